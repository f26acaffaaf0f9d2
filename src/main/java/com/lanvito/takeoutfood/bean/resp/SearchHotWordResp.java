/*
 * Carries hot search words as a plain list of strings.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

/*
 * 类说明：热门搜索数据返回实体类
 */
public class SearchHotWordResp extends BaseResp {
    public List<String> data;
}
