package com.lanvito.takeoutfood.bean;

import java.util.List;

public class FeedBackRequest {

    /**
     * Sent as text, e.g. "4" for a feature suggestion, not the int 4.
     */
    public String type;//1- 招聘合作 2-美食好店推荐 3- 修改信息 4-功能建议 5-其它建议 6-举报内容提交
    public List<String> select_item;//多选项
    public String content;//输入内容
    public List<String> img_list;//图片集合
    public String link_man;//联系人
    public String link_phone;//联系电话
    public String order_no;//订单id

}
