/*
 * Carries a two-level category tree: DataBean has a count and a list of top categories, each with
 * name, desc, categoryId and subData children holding the same three fields.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

public class SetCategoryResp extends BaseResp {

    public DataBean data;

    public static class DataBean {
        public Integer count;
        public List<ListBean> list;

        public static class ListBean {
            public String name;
            public String desc;
            public String categoryId;
            public List<SubDataBean> subData;

            public static class SubDataBean {
                public String name;
                public String desc;
                public String categoryId;
            }
        }
    }
}
