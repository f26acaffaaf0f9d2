/*
 * Memo entry held in lists by both Order and User.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class RestMemo implements Serializable {
    public String memoId; // 临时数据没有memId
    public String memoDesc; // 用户自己输入的文本
    public boolean isTempRestMemo;
    public boolean checked; // picked in the memo list
    /**
     * The constructor sets only the text and the temporary flag, so memoId stays null and checked
     * stays false until something sets them.
     */
    public RestMemo(String memoDesc, boolean isTempRestMemo) {
        this.memoDesc = memoDesc;
        this.isTempRestMemo = isTempRestMemo;
    }
}
