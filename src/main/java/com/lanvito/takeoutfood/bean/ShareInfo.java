/*
 * Title, picture and content strings for each of several share targets; the plain friends target
 * has no content field.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable{
	public String friendsTitle;
	public String friendsPicture;
	public String weChatFriendsTitle;
	public String qqfriendsPicture;
	public String weChatFriendsPicture;
	public String qqfriendsTitle;
	public String qqfriendsContent;
	public String qzoneTitle;
	public String qzoneContent;
	public String weChatFriendsContent;
	public String qzonePicture;

}
