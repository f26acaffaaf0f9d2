/*
 * Holds advertising slots. data lists DataBean slots, each with a type, a display position, left
 * and right labels, and a pictures list of PicturesBean banners. Each banner carries an image, a
 * link, and login, click-icon and share settings. Both nested classes implement Serializable, as
 * the outer class does.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.ShareInfo;

import java.io.Serializable;
import java.util.List;

public class OnlineAdListResp extends BaseResp implements Serializable {


    /**
     * errorCode :
     * message :
     * data : [{"pictureSize":"16CF","isEEntry":1,"name":"","type":7,"position":1,"rightName":"","pictures":[{"picture":"8476c644a0f784bf6bd4232c3fada978","pictureUrl":"","name":"Banner1","pictureSize":"325CD4A8BFD9","isEEntry":1,"needLogin":false,"type":7,"isShare":0}]},{"pictureSize":"16CF","isEEntry":1,"name":"","type":7,"leftName":"test","position":2,"pictures":[{"picture":"250f0a55186720f4116d4cd533b1b580","pictureUrl":"","name":"Banner2","pictureSize":"325CD4A8BFD9","isEEntry":1,"needLogin":false,"type":2,"isShare":0}]}]
     */

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * pictureSize : 16CF
         * isEEntry : 1
         * name :
         * type : 7
         * position : 1
         * rightName :
         * pictures : [{"picture":"8476c644a0f784bf6bd4232c3fada978","pictureUrl":"","name":"Banner1","pictureSize":"325CD4A8BFD9","isEEntry":1,"needLogin":false,"type":7,"isShare":0}]
         * leftName : test
         */
        //每个Box的总长度
        public String pictureSize;
        /**
         * Typed as String although the sample shows 1, so compare it as text such as "1", not as a
         * number.
         */
        public String isEEntry;
        //应该是Box的title
        public String name;
        //7是Box ,1是single
        public Integer type;
        //广告的显示位置
        public Integer position;

        //这个应该是分享图片的名称
        public String rightName;

        // bannner的部分控制点
        public String leftName;

        //每一个box中的Banner
        public List<PicturesBean> pictures;


        public static class PicturesBean implements Serializable {
            /**
             * picture : 8476c644a0f784bf6bd4232c3fada978
             * pictureUrl :
             * name : Banner1
             * pictureSize : 325CD4A8BFD9
             * isEEntry : 1
             * needLogin : false
             * type : 7
             * isShare : 0
             */
            //广告的image
            public String picture;
            public String pictureUrl;
            //广告的Title 没有，为空字符串
            public String name;
            public String pictureSize;
            //0是不显示可点击图标，1是显示可点击图标
            public String isEEntry;
            //广告是否需要登录，0是不需要登录  1需要登录
            public Boolean needLogin;
            //广告特征  2是带链接的广告，点击可跳转， 7是左右滑动的广告位
            public Integer type;
            //Banner是否能被分享    0是不能被分享，1是能被分享
            public int isShare;

            /**
             * The banner's ShareInfo, null when absent. Nothing here ties its presence to isShare.
             */
            public ShareInfo shareContext;
        }
    }
}
