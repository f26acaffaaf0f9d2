/*
 * Response listing the delivery days that can be chosen, each with a day label, a date and its
 * time slots.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class DeliveryTimeResp extends BaseResp {
    /**
     * data : [{"day":"今天","date":"2016-12-22","time":["11:30 - 12:00","12:00 - 12:30","12:30 - 13:00"]},{"day":"明天","date":"2016-12-23","time":["12:00 - 12:30","12:30 - 13:00"]}]
     */
   public List<DataTime> data;

    public static class DataTime implements IPickerViewData{
        /**
         * day : 今天
         * date : 2016-12-22
         * time : ["11:30 - 12:00","12:00 - 12:30","12:30 - 13:00"]
         */
        public String day;
        public String date;
        public List<String> time;
        /**
         * Gives the picker its display text for one entry: only the day label, such as the
         * sample's "today" value; date and time slots are not shown.
         */
        @Override
        public String getPickerViewText() {
            return this.day;
        }
    }
}
