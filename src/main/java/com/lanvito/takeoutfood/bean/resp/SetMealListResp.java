/*
 * Carries set meals grouped by category: each ListBean names a group with its level-one and
 * level-two categories, type and display settings, and holds SetMealListBean entries with price,
 * original price, ids and picture.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.util.List;

/*
 * 类说明：套餐列表返回数据
 */
public class SetMealListResp extends BaseResp {
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String name;
            public String categoryLevelOne;
            public String categoryLevelTwo;
            public String setMealType;
            public int recommendType;
            public int displayPeriod;
            public List<SetMealListBean> setMealList;

            public static class SetMealListBean {
                /**
                 * rank and recommendType are boxed Integer and can be null, unlike the int fields
                 * of ListBean, which hold 0 when unset.
                 */
                public Integer rank;
                public Integer recommendType; //推荐类型
                public float price;
                public float originalPrice;
                public String setMealId;
                public String brand;
                public String name;
                public String surl;
                public String categoryId;
                public String picture;
                public String branchId;
                public String fromType; //来源类型
                public String lCityId;
                public String setMealType;
            }
        }
    }
}
