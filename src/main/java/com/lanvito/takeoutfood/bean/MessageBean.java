/*
 * Represents one inbox message with Chinese and English titles and content, send timing, read
 * state and link targets. getSection returns mTime as a section key.
 */
package com.lanvito.takeoutfood.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    public int _id;
    public String activity_id;
    public String content;
    public String content_en;
    public String create_time;
    public String discover_id;
    public int external_id;
    public String merchant_id;
    public int message_id;
    public String picture;
    public String restaurant_id;
    public String send_time;
    public int send_time_type;//0 立刻  1 定时
    public int unread;
    public String title_en;
    public String title;
    public int url_type;
    public int is_read;

    public String file;//H5 相关字段
    public String page_count;//H5 相关字段
    public String set_meal_id;
    public String set_meal_city;

    /**
     * These three are separate from title, content and send_time, and nothing in this class fills
     * them from those fields.
     */
    public String mTitle;
    public String mContent;
    public String mTime;

    public List<String> send_type;
    public List<String> internal_message_type;


    public String getSection() {
        // Turns a null or empty mTime into "", so the result is never null. For example, mTime
        // "Today" is returned as "Today".
        if (TextUtils.isEmpty(mTime)) {
            return "";
        }
        return mTime;
    }
}
