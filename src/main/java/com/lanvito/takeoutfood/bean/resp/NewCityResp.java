/*
 * Holds the city-picker response. data is a list of groups, each with a section string and
 * CityListBean entries carrying ids, names, a center coordinate string, a phone number and the
 * takeout switch.
 */
package com.lanvito.takeoutfood.bean.resp;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

//选择城市接口
public class NewCityResp extends BaseResp {

	public List<DataBean> data;

	public static class DataBean {

		public String section;
		public List<CityListBean> list;

		public static class CityListBean implements Serializable {
			/**
			 * cityId : 1
			 * cityName : 广州
			 * cityCenter : 113.321439,23.125178
			 * csrPhone : 020-00000
			 * takeoutStatus : 1 //0或者1, 1打开, 0关闭
			 * section : H
			 */

			public String section;
			public String cityName;
			public String cityCode;
			public String iCityID;
			public String sCityName;
			public int cityId;
			public String cityCenter;
			public String cityCenterGdId;
			public String csrPhone;
			//0或者1, 1打开, 0关闭
			public int takeoutStatus;
			public Integer showIosAppEvaluateAlert;

			/**
			 * Reads only the city's own section, never the group's. A null or empty value gives
			 * "#". Otherwise the first character is uppercased if it is an ASCII letter, so "h"
			 * gives "H" and "hk" gives "H". Anything else, such as "1", gives "#".
			 */
			public String getSection() {
				if (TextUtils.isEmpty(section)){
					return "#";
				}
				String s=section.substring(0,1);
				if(Pattern.compile("[a-zA-Z]").matcher(s).matches()){
					return s.toUpperCase();
				}else {
					return "#";
				}

			}
		}
	}
}
