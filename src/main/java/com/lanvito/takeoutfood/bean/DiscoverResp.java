/*
 * Response extending BaseResp with one page in data: an id, names and titles with English
 * variants, a reminder, a page count and a list of H5 modules.
 */
package com.lanvito.takeoutfood.bean;

import com.lanvito.takeoutfood.bean.resp.BaseResp;

import java.util.List;

public class DiscoverResp extends BaseResp {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String name;
        public String title;
        public String name_en;
        public String title_en;
        public String remind;
        public int page_count;
        public List<H5ModulesBean> modules;

    }
}
