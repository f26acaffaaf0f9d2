/*
 * A showcase entry: a type code, names, link and image strings, entry, share and login flags,
 * restaurant ids held in one string, share content and a list of sized pictures.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class ShowCase implements Serializable {

	public static class Picture implements Serializable
	{
		public String url;
		public int width;
		public int height;
	}
	
	public int type; //1.h5: 2原生 3.网页
	public String name;
	public String link;
	public String useImg;
	public String cname;
	public String subText;
	public String images;
	public int isEEntry;
	public int isShare;
	public int needLogin; // 是否登录才可以使用
	public String restaurantIDs;
	public ShareInfo shareContext;
	public List<Picture> imgList;
}
