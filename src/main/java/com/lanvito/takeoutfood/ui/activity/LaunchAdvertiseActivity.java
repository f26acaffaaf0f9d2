/*
 * Shows one cached launch advertisement full screen for a per-image number of seconds, then moves
 * on. The ad list is read as JSON from shared preferences. Normal launches take the first entry
 * that passes its date range and frequency rule, while a back check-in launch only accepts
 * frequency-3 entries whose first picture equals the passed URL. showImage draws a locally cached
 * file, writes display state back to preferences and starts the countdown, whose end or the skip
 * button leads to goMainAc. Tapping the image opens the ad's target, logging in first when
 * required.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Image;
import com.lanvito.takeoutfood.bean.ShareInfo;
import com.lanvito.takeoutfood.bean.resp.LaunchAdListResp;
import com.lanvito.takeoutfood.config.AppConstants;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.ui.LanvitoWebViewActivity;
import com.lanvito.takeoutfood.utils.AppCache;
import com.lanvito.takeoutfood.utils.AppUtils;
import com.lanvito.takeoutfood.utils.CryptoUtils;
import com.lanvito.takeoutfood.utils.DateHelper;
import com.lanvito.takeoutfood.utils.JsonUtils;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.LoginManager;
import com.lanvito.takeoutfood.utils.RateLimiter;
import com.lanvito.takeoutfood.utils.SchemeRouter;
import com.lanvito.takeoutfood.utils.SpUtils;
import com.lanvito.takeoutfood.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.request.DisplayHelper;

/**
 * 开屏广告
 */
public class LaunchAdvertiseActivity extends BaseActivity {
	@BindView(R.id.iv_advertise)
	SketchImageView mIvAdvertise;
	@BindView(R.id.btn_skip)
	Button          mBtnSkip;
	@BindView(R.id.tv_wifi)
	TextView        mTvWifi;
	/**
	 * Stay time in seconds of the image last shown; onResume restarts the countdown from it.
	 */
	int deyTime;
	private boolean             isBackCheckIn;
	private String              BackCheckInUrl;
	private Disposable mdDisposable;
	/**
	 * Stays true until onPause stops a running countdown, so onResume does not start a second
	 * countdown right after showImage has started one.
	 */
	private boolean isFirst = true;

	private List<LaunchAdListResp.Data> data;
	/**
	 * Rotation counter for frequency-2 entries, read from preferences under the CryptoUtils.md5
	 * key of firstImage's picture and written back incremented by showImage.
	 */
	private int                         count;
	private Image                       firstImage;
	private String                      imagesStr;

	@Override protected int getContentViewId() {return R.layout.activity_launch_advertise;}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.applyFullscreen(this);

	}

	@Override protected void onActivityCreate(Bundle savedInstanceState) {
		MobclickAgent.onEvent(this, "openAD+" + AppCache.getCurrentLandmark().city);
		mBtnSkip.setOnClickListener(v -> goMainAc());
		isBackCheckIn = getIntent().getBooleanExtra("isBackCheckIn", false);
		BackCheckInUrl = getIntent().getStringExtra("BackCheckInUrl");
		imagesStr = SpUtils.getStringOrEmpty("launchAdvertiseUrls");
		data = JsonUtils.fromJson2(imagesStr, new LaunchAdTypeToken(this).getType());
		if (!LocaleUtils.isEmptyList(data)) {
			if (isBackCheckIn) {
				showNextAd();
				return;
			}
			// Entries are tried in stored order and the first one tryShowAd accepts wins; the
			// screen moves on without an ad only when the last entry also fails.
			for (int i = 0; i < data.size(); i++) {
				if (!tryShowAd(data.get(i), data.get(i).frequency, data.get(i).images)) {
					//没有符合条件的广告
					if (i == data.size() - 1) goMainAc();
				} else {
					break;
				}
			}
		} else {
			goMainAc();
		}
	}

	// 返回签入，展示广告
	private void showNextAd() {
		for (int i = 0; i < data.size(); i++) {
			if (tryShowBackCheckInAd(data.get(i), data.get(i).frequency, data.get(i).images)) {
				break;
			} else {//没有符合条件的广告
				if (i == data.size() - 1) {
					goMainAc();
					break;
				}
			}
		}
	}

	/**
	 * For a normal launch MainActivity starts with showDialog set and this activity is left
	 * running; for a back check-in the activity just finishes.
	 */
	public void goMainAc() {
		if (!isBackCheckIn) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("showDialog", true);
			startActivity(intent);
		} else {
			finish();
		}
	}

	@Override protected void onDestroy() {
		if (mdDisposable != null) {
			mdDisposable.dispose();
			mdDisposable = null;
		}
		super.onDestroy();
	}

	@Override protected void onPause() {
		super.onPause();
		if (mdDisposable != null) {
			isFirst = false;
			mdDisposable.dispose();
			mdDisposable = null;
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// Restarts from the full stay time rather than the seconds left, or runs for one second
		// when deyTime is not positive.
		if (deyTime > 0 && !isFirst) {
			startCountdown(deyTime);
		} else if (!isFirst) {
			startCountdown(1);
		}
	}

	private boolean tryShowAd(LaunchAdListResp.Data data, int frequency, List<Image> images) {
		if (!DateHelper.isWithinDateRange(data.dateStart, data.dateEnd)) return false;
		if (frequency == 1) {
			// 展示今天尚未展示过的图片
			for (Image image : images) {
				// Each picture's key holds the date it was last shown, written by showImage; the
				// first picture not shown today is used.
				String time = SpUtils.getStringOrEmpty(image.picture);
				if (TextUtils.isEmpty(time) || !TextUtils.equals(time, DateHelper.getTodayDate())) {
					showImage(data, image);
					return true;
				}
			}
		} else if (frequency == 2) {// 按展示次数轮播
			int size = images.size();
			firstImage = images.get(0);
			// Example: with three images and a stored count of 7, index 7 % 3 = 1 is shown and
			// showImage then stores 8.
			count = SpUtils.getInt(CryptoUtils.md5(firstImage.picture));
			showImage(data, images.get(count % size));
			return true;
		} else if (frequency == 3) {
			showImage(data, images.get(0));
			data.lastShowTime = System.currentTimeMillis();
			SpUtils.putString("launchAdvertiseUrls", JsonUtils.toJson2(this.data));
		}
		// Reached for frequency 1 when every picture was already shown today, for frequency 3
		// after its image is shown, and for any other frequency.
		return false;
	}

	private boolean tryShowBackCheckInAd(LaunchAdListResp.Data data, int frequency, List<Image> images) {
		//返回签入，只展示指定广告
		if (data.frequency == 3 && TextUtils.equals(BackCheckInUrl, images.get(0).picture)) {
			showImage(data, images.get(0));
			data.lastShowTime = System.currentTimeMillis();
			SpUtils.putString("launchAdvertiseUrls", JsonUtils.toJson2(this.data));
			return true;
		}
		return false;
	}

	private void showImage(LaunchAdListResp.Data data, Image image) {
		File file = new File(AppConstants.cacheDir + "/" + CryptoUtils.md5(image.picture) + ".jpg");
		File file2 = new File(AppConstants.cacheDir + "/" + CryptoUtils.md5(image.picture) + ".gif");
		// The picture must already be cached as a jpg or gif named by the CryptoUtils.md5 of its
		// URL; with neither file, the back action runs and no countdown starts.
		if (!file.exists() && !file2.exists()) {
			onBackPressed();
			return;
		}
		if (image.stayTime > 3) {
			mBtnSkip.setVisibility(View.VISIBLE);
		} else {
			mBtnSkip.setVisibility(View.INVISIBLE);
		}
		mIvAdvertise.getOptions().setDecodeGifImage(true);
		file = file.exists() ? file : file2.exists() ? file2 : null;
		if (file != null) {
			DisplayHelper disDisplayHelper = Sketch.with(this).display(file.getAbsolutePath(), mIvAdvertise);
			disDisplayHelper.decodeGifImage();
			disDisplayHelper.commit();
		}
		if (data.isWifi) {
			mTvWifi.setVisibility(View.VISIBLE);
		} else {
			mTvWifi.setVisibility(View.GONE);
		}
		SpUtils.putString(image.picture, DateHelper.getTodayDate());
		// Only a frequency-2 pick sets firstImage, so only that path advances the stored rotation
		// counter.
		if (null != firstImage && !firstImage.picture.isEmpty()) {
			SpUtils.putInt(CryptoUtils.md5(firstImage.picture), ++count);
		}
		deyTime = image.stayTime;
		startCountdown(image.stayTime);
		mIvAdvertise.setOnClickListener(view -> {
			// Taps are ignored while RateLimiter throttles this view id, and needLogin values
			// other than 0 and 1 make a tap do nothing.
			if (!RateLimiter.isThrottled(view.getId())) {
				if (image.needLogin == 1) {
					openAdTarget(data, image, true);
				} else if (image.needLogin == 0) {
					openAdTarget(data, image, false);
				}
			}
		});
	}

	private void startCountdown(int deyTime) {
		if (mdDisposable != null) {
			mdDisposable.dispose();
			mdDisposable = null;
		}
		// Emits deyTime ticks on the main thread, one per second starting at once, then completes:
		// for a stay of 5, ticks 0 to 4 arrive at seconds 0 to 4 and GoMainAction runs after the
		// last one.
		mdDisposable = Flowable
				.intervalRange(0L, deyTime, 0L, 1L, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(new CountdownConsumer(this, deyTime))
				.doOnComplete(new GoMainAction(this))
				.subscribe();

	}

	private void openAdTarget(LaunchAdListResp.Data data, Image image, boolean isLogin) {
		if (TextUtils.isEmpty(image.url)) return;
		// 若以sherpas开头，前往sherpas特定的页面
		if (image.url.startsWith("lanvito://")) {
			SchemeRouter.openSchemeUrl(this, image.url, "1");
			finish();
			return;
		}
		Intent intent;
		// Activity-page URLs open in PmsShowCaseActivity with sharing extras; any other URL opens
		// in LanvitoWebViewActivity titled with the entry's name.
		if (!TextUtils.isEmpty(image.url) && image.url.contains("/app/act/index.html")) {
			intent = new Intent(this, PmsShowCaseActivity.class);
			intent.putExtra("surl", image.url);
			intent.putExtra("loadUrl", image.url);
			intent.putExtra("fromType", "1");
			ShareInfo shareInfo = data.shareContext;
			if (shareInfo != null) {
				intent.putExtra("share_info", shareInfo);
			}
			intent.putExtra("is_share", data.isShare);
		} else {
			intent = new Intent(this, LanvitoWebViewActivity.class);
			intent.putExtra("web_title", data.name);
			intent.putExtra("loadUrl", image.url);
			ShareInfo shareInfo = data.shareContext;
			if (shareInfo != null) {
				intent.putExtra("share_info", shareInfo);
			}
			intent.putExtra("fromType", "1");
			intent.putExtra("is_share", data.isShare);
			intent.putExtra("intent_is_Entry", data.isEEntry);
		}
		// When login is needed and the user is signed out, the prepared intent is handed to
		// LaunchLoginListener instead of being started here.
		if (!isLogin || UserPrefs.isLoggedIn()) {
			startActivity(intent);
			finish();
		} else {
			LoginManager.getInstance(this).login(null, new LaunchLoginListener(this, intent));
		}
	}
}
