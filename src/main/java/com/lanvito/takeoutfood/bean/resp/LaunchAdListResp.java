/*
 * Response listing splash ads. Each has a category, name, last show time, frequency, hours, share
 * and entry flags, a date range, week days, a Wi-Fi flag, images and per-day time limits.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Image;
import com.lanvito.takeoutfood.bean.ShareInfo;

import java.util.List;

/**
 * 闪屏广告列表
 */

public class LaunchAdListResp extends BaseResp {


    public List<Data> data;

    public static class Data {


        public int catagory;
        public String name;
        /**
         * A long, while dateStart and dateEnd are Strings, so convert them to one form before
         * comparing.
         */
        public long lastShowTime;
        public int frequency;
        public float hours;
        public int isShare;
        public int isEEntry;
        public ShareInfo shareContext;
        public String dateStart;
        public String dateEnd;
        public String applyWeekDay;

        public boolean isWifi;

        public List<Image> images;

        /**
         * 投放从周二到周三 这个数据是 [[1,1,2],[2,1,3]]
         * 0 不投放


         去掉星期天
         最后是拿当前时间所有星期判断，之后拿当前时间判断
         */
        public List<List<String>> dayTimeLimit;
    }
}
