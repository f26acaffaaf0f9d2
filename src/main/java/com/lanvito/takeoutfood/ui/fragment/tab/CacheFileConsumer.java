package com.lanvito.takeoutfood.ui.fragment.tab;

import android.text.TextUtils;

import com.lanvito.takeoutfood.utils.BitmapUtils;
import com.lanvito.takeoutfood.utils.CryptoUtils;

import io.reactivex.functions.Consumer;

import java.io.File;

// Stores the downloaded image unless a matching cached file already exists.
class CacheFileConsumer implements Consumer<File> { final RestaurantFragment fragment; final String url; CacheFileConsumer(RestaurantFragment fragment, String url){this.fragment=fragment;this.url=url;} @Override public void accept(File file) throws Exception { File[] cache = BitmapUtils.getImageDir().listFiles(); boolean flag = false; if (cache != null && cache.length > 0) { for (File cacheFile : cache) { String cacheFileName = cacheFile.getName(); int dot = cacheFileName.lastIndexOf('.'); if (dot > 0) { cacheFileName = cacheFileName.substring(0, dot); } if (TextUtils.equals(CryptoUtils.md5(url), cacheFileName)) { flag = true; break; } } } if (!flag) { String extensionName = url.substring(url.lastIndexOf(".") + 1);; boolean isGif = false; isGif = extensionName.equals("gif") ? true : false; BitmapUtils.copyFileToAlbum(file,CryptoUtils.md5(url),isGif); } } }
