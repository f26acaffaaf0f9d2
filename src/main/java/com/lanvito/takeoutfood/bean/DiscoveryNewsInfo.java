/*
 * Serializable address-style record (id, image URL, name, road) that also carries a list of
 * NewsInfo items.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoveryNewsInfo implements Serializable {
    public String addrId;
    public String addrImg;//图片url
    public String addrName;//搜索名字
    public String addrRoad;
    public List<NewsInfo> news;
}
