/*
 * Carries update info: prompt texts, download URL, apkSign, newest version and int flags isForce,
 * dayTip and promptButton, while needUpgrade is a String.
 */
package com.lanvito.takeoutfood.bean.resp;

/*
 * 类说明：更新内容
 */
public class UpgradeInfoResp extends BaseResp{
    public Data data;

    public static class Data{
        public String prompt;
        public int isForce;
        public int dayTip;
        public String downloadUrl;
        public String apkSign;
        public String needUpgrade;
        public String remindTitle;
        public String buttonTitle;
        public int promptButton;
        public String newestVersion;
    }
}
