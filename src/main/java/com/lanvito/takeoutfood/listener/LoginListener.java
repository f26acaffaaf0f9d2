package com.lanvito.takeoutfood.listener;

/**
 * 登录结果的回调接口
 */
public interface LoginListener {

    //登录成功
    void onLoginSucc();

    //登录失败
    void onLoginEoor();
}
