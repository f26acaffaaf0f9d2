/*
 * A restaurant's cover video record: restaurant, video and user ids, the user name, and paths to
 * the cover image and the video.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

/**
 * 门店封面视频
 */
public class RestaurantVideo implements Serializable {

    public String restaurantId;  // 门店编号
    public String restaurantVideoId;  // 视频编号
    public String userId; // 用户ID
    public String userName; // 用户姓名
    public String restaurantVideoImgPath; // 封面图片路径
    public String restaurantVideoPath; //  封面视频路径
}
