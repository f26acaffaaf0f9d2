/*
 * Holds product tabs. data lists entries with a name, a material id and type, a sort order, a
 * favorite id, two category strings and a type code.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;
import java.util.List;

public class ProductCateResp extends BaseResp implements Serializable {


    /**
     * errorCode :
     * message :
     * data : [{"categoryTwo":"","sortType":5,"materialId":"cm0","name":"大牌美妆","materialType":"1","favoriteId":"","categoryOne":"","type":3},{"categoryTwo":"","sortType":6,"materialId":"ky0","name":"精品女鞋","materialType":"1","favoriteId":"","categoryOne":"","type":3},{"categoryTwo":"","sortType":1,"materialId":"all","name":"猜你喜欢","materialType":"1","favoriteId":"","categoryOne":"","type":1},{"categoryTwo":"","sortType":2,"materialId":"ttq","name":"天天抢","materialType":"1","favoriteId":"","categoryOne":"","type":1},{"categoryTwo":"","sortType":3,"materialId":"jhs","name":"聚划算","materialType":"1","favoriteId":"","categoryOne":"","type":1},{"categoryTwo":"","sortType":7,"materialId":"xxzb","name":"星耀直播","materialType":"2","favoriteId":"","categoryOne":"","type":2}]
     */

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * categoryTwo :
         * sortType : 5
         * materialId : cm0
         * name : 大牌美妆
         * materialType : 1
         * favoriteId :
         * categoryOne :
         * type : 3
         */

        public String categoryTwo;
        /**
         * sortType is an Integer that is neither checked for uniqueness nor ordered. The sample
         * arrives as 5, 6, 1, 2, 3, 7, so a caller that wants that order must sort the entries
         * itself.
         */
        public Integer sortType;
        public String materialId;
        public String name;
        /**
         * materialType is a String, "1" or "2" in the sample, while type is an Integer, so compare
         * each with the matching kind of value.
         */
        public String materialType;
        public String favoriteId;
        public String categoryOne;
        public Integer type;
    }
}
