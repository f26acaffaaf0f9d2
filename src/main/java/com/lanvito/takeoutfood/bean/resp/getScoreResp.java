/*
 * Carries reviews: DataBean has a reviewMessage and a list of ListBean entries, each one review
 * with order number, ratings, texts, reply, dates and a picture list.
 */
package com.lanvito.takeoutfood.bean.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class getScoreResp extends BaseResp{

    public DataBean data;

    public static class DataBean implements Serializable{

        public String reviewMessage;

        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String orderNo;
            public String environment;
            /**
             * reviewPoint is an int and star a float, while taste, service and environment are
             * strings.
             */
            public int reviewPoint;
            public String setMealName;
            public float star;
            public String taste;
            public String reply;
            public String createDate;
            public String service;
            public String setMealID;
            public String userName;
            public String userReviewFlag;
            public String userReview;
            public String createDateold;
            public String branchId;
            public String content;
            public String title;
            public ArrayList<String> reviewPicture;
        }
    }
}
