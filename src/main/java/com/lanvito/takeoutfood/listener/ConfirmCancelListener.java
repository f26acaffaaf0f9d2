/*
 * A pair of callbacks, one for each of the two dialog choices.
 */
package com.lanvito.takeoutfood.listener;

/**
 * 确定与取消的回调监听
 */
public interface ConfirmCancelListener {
    void onConfirm();
    void onCancel();
}
