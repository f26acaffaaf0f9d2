/*
 * Response whose data is the merged list of discovery-page news items.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.DiscoveryNewsInfo;

import java.util.ArrayList;

/**
 * 发现页列表数据，多种消息合并在一起
 */

public class DiscoveryListResp extends BaseResp{
    public ArrayList<DiscoveryNewsInfo> data;
}
