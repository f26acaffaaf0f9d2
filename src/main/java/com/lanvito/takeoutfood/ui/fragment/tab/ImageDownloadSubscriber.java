/*
 * On subscription, downloads one image at original size with Glide and emits that file. Because
 * get() blocks, this must run off the main thread; a thrown error reaches the observer's onError.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

class ImageDownloadSubscriber implements ObservableOnSubscribe<File> { final RestaurantFragment fragment; final String url; ImageDownloadSubscriber(RestaurantFragment fragment, String url){this.fragment=fragment;this.url=url;} @Override public void subscribe(ObservableEmitter<File> e) throws Exception { File file = Glide.with(fragment).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get(); e.onNext(file); e.onComplete(); } }
