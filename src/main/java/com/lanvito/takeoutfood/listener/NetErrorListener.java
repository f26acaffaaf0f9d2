package com.lanvito.takeoutfood.listener;

/**
 * 网络错误的回调接口
 */
public interface NetErrorListener {

    //网络错误提示
    void showError();

    //无网络的提示
    void showNoNet();
}
