package com.lanvito.takeoutfood.bean;

//app升级信息bean
public class UpgradeInfo {
	public int ver;         //apk版本代号
	public int promptSwitch;// 是否弹提示窗讯息:0/(1:提示)
	public String apk;      //b.apk路径是android版本的连接
	public String apkSign;	//apkMd5是apkMD5的加密后比较
	/**
	 * Only 0 and 1 are described for this flag.
	 */
	public int apkForce;    //apk用户相应升级apk:0/1（0提示升级可选择不升级,1：强制升级）
	public int apkOpen;		//apk是否可以打开(1:可以打开，：0不能打开)
	/**
	 * Unlike apk, the ios entry has no matching signature field.
	 */
	public String ios;      // 同apk
	public int iosForce;
	public int iosOpen; //i0s是否可以打开:1是,0否
	
}
