/*
 * Carries dish search results as a list of SearchFood items.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.SearchFood;

import java.util.List;

/*
 * 类说明：菜品搜索数据返回实体类
 */
public class SearchResp extends BaseResp{
    public List<SearchFood> data;
}
