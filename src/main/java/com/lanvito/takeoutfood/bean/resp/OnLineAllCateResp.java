/*
 * Models a two-level category tree. data holds a count and a list of top-level categories, each
 * with an id, a picture, a name and a subData list of child entries that also record a ParentID.
 * The child class extends BaseGroupedItem.ItemInfo, so children can be passed wherever that type
 * is accepted. DataBean, ListBean and SubDataBean are inner rather than static classes, so each
 * instance belongs to an instance of its enclosing class.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.widget.linkageRl.bean.BaseGroupedItem;

import java.util.List;

public class OnLineAllCateResp extends BaseResp {


    /**
     * data : {"count":4,"list":[{"categoryId":"01","picture":"","name":"INDIAN","subData":[{"ParentID":"00000","categoryId":"01","picture":"","name":"Indian1"},{"ParentID":"01","categoryId":"02","picture":"","name":"Indian2"},{"ParentID":"01","categoryId":"03","picture":"","name":"Indian3"}]},{"categoryId":"02","picture":"","name":"Asial","subData":[{"ParentID":"02","categoryId":"01","picture":"","name":"Asia1"},{"ParentID":"02","categoryId":"02","picture":"","name":"Asia2"}]},{"categoryId":"03","picture":"","name":"Vietam","subData":[{"ParentID":"03","categoryId":"01","picture":"","name":"Vietam1"},{"ParentID":"03","categoryId":"02","picture":"","name":"Vietam2"},{"ParentID":"03","categoryId":"03","picture":"","name":"Vietam3"}]},{"categoryId":"04","picture":"","name":"China","subData":[{"ParentID":"04","categoryId":"01","picture":"","name":"China1"},{"ParentID":"04","categoryId":"02","picture":"","name":"China2"}]}]}
     */

    public DataBean data;

    /**
     * Being non-static, a DataBean can only be created through an OnLineAllCateResp instance, as
     * in resp.new DataBean().
     */
    public class DataBean {
        /**
         * count : 4
         * list : [{"categoryId":"01","picture":"","name":"INDIAN","subData":[{"ParentID":"00000","categoryId":"01","picture":"","name":"Indian1"},{"ParentID":"01","categoryId":"02","picture":"","name":"Indian2"},{"ParentID":"01","categoryId":"03","picture":"","name":"Indian3"}]},{"categoryId":"02","picture":"","name":"Asial","subData":[{"ParentID":"02","categoryId":"01","picture":"","name":"Asia1"},{"ParentID":"02","categoryId":"02","picture":"","name":"Asia2"}]},{"categoryId":"03","picture":"","name":"Vietam","subData":[{"ParentID":"03","categoryId":"01","picture":"","name":"Vietam1"},{"ParentID":"03","categoryId":"02","picture":"","name":"Vietam2"},{"ParentID":"03","categoryId":"03","picture":"","name":"Vietam3"}]},{"categoryId":"04","picture":"","name":"China","subData":[{"ParentID":"04","categoryId":"01","picture":"","name":"China1"},{"ParentID":"04","categoryId":"02","picture":"","name":"China2"}]}]
         */

        public Integer count;
        /**
         * count is separate from list.size(). In the sample both are 4, but nothing here keeps
         * them in step.
         */
        public List<ListBean> list;

        public class ListBean {
            /**
             * categoryId : 01
             * picture :
             * name : INDIAN
             * subData : [{"ParentID":"00000","categoryId":"01","picture":"","name":"Indian1"},{"ParentID":"01","categoryId":"02","picture":"","name":"Indian2"},{"ParentID":"01","categoryId":"03","picture":"","name":"Indian3"}]
             */

            public String categoryId;
            public String picture;
            public String name;
            public List<SubDataBean> subData;

            /**
             * In the sample, child categoryId values such as 01 repeat under different parents, so
             * categoryId alone does not single out a child.
             */
            public class SubDataBean extends BaseGroupedItem.ItemInfo{
                /**
                 * ParentID : 00000
                 * categoryId : 01
                 * picture :
                 * name : Indian1
                 */

                public String ParentID;
                public String categoryId;
                public String picture;
                public String name;

                /**
                 * Passes info and groupId straight to the ItemInfo constructor. It assigns none of
                 * this class's own fields, so ParentID, categoryId, picture and name stay null
                 * until set. No no-argument constructor exists.
                 */
                public SubDataBean(String info, String groupId) {
                    super(info, groupId);
                }
            }
        }
    }
}
