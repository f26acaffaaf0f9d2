package com.lanvito.takeoutfood.widget;

import com.lanvito.takeoutfood.listener.WXImgPickerPresenter;

/**
 * The WeChat-style image picker presenter that AddReviewActivity picks review photos with. It
 * looks and behaves like the one the other pickers use, so it takes everything from that one.
 */
public class WeChatPresenter extends WXImgPickerPresenter {
}
