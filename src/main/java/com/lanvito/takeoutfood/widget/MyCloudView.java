/*
 * Loops four inflated views sliding horizontally across the screen. The constructor creates
 * RenderHandler before calling initView, because initView adds the views and posts message 0 to
 * that handler. Handling the message runs doAnimate, which starts one 60 s translation per view
 * with staggered delays. When clodeTwo's animation ends, it posts message 0 again unless destroyed
 * is set, so rounds repeat until ondeatory runs.
 */
package com.lanvito.takeoutfood.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.utils.ScreenUtils;

/**
 * 四朵云从屏幕左侧向右平移飘过的动画视图
 */
public class MyCloudView extends RelativeLayout {

	/**
	 * Created with the no-argument Handler constructor, so it uses the looper of the thread that
	 * builds this view, and doAnimate runs on that thread.
	 */
	private RenderHandler renderHandler;
	private View clodeTwo, clodethre, clodefor, clodeOne;
	private Context mContext;
	/**
	 * Set by ondeatory and read only in clodeTwo's end listener, where it stops the next round
	 * from being scheduled.
	 */
	private boolean destroyed;

	public MyCloudView(Context context) {
		this( context, null );
	}

	private void initView() {


		clodeTwo = LayoutInflater.from( mContext ).inflate( R.layout.cloud_two, null );
		clodethre = LayoutInflater.from( mContext ).inflate( R.layout.cloud_thre, null );
		clodefor = LayoutInflater.from( mContext ).inflate( R.layout.cloud_for, null );
		clodeOne = LayoutInflater.from( mContext ).inflate( R.layout.cloud_one, null );

		// clodeOne is added last, so it draws above the others. The three hidden views become
		// visible only when their delayed animators start.
		addView( clodeTwo );
		addView( clodefor );
		addView( clodethre );

		addView( clodeOne );
		clodeTwo.setVisibility( View.INVISIBLE );
		clodethre.setVisibility( View.INVISIBLE );
		clodefor.setVisibility( View.INVISIBLE );

		// Posted rather than called directly, so the first round starts after the current message
		// finishes.
		renderHandler.sendEmptyMessage( 0 );

	}

	/**
	 * Clears the pending start message and stops new rounds. Animators that are already running continue.
	 */
	public void ondeatory() {
		destroyed = true;
		renderHandler.removeMessages( 0 );
	}

	public MyCloudView(Context context, AttributeSet attrs) {
		this( context, attrs, 0 );

	}

	public MyCloudView(Context context, AttributeSet attrs, int defStyle) {
		super( context, attrs, defStyle );

		mContext = context;

		renderHandler = new RenderHandler();
		initView();


	}

	public class RenderHandler extends Handler {

		/**
		 * 依次启动四朵云的平移动画，第二朵结束后重新开始一轮
		 */
		private void doAnimate() {

			clodeOne.clearAnimation();
			clodeTwo.clearAnimation();
			clodethre.clearAnimation();
			int screenWidth = ScreenUtils.getScreenWidth( mContext );
			int dx0d = clodeOne.getMeasuredWidth();
			// Each view moves from one screen width left of its position to its own width plus one
			// screen width right. For example, a 1080 px screen and a 300 px view give -1080 to
			// 1380, which is 2460 px over 60 s at a steady 41 px/s.
			ObjectAnimator animator = ObjectAnimator.ofFloat( clodeOne, "translationX", -screenWidth, dx0d + screenWidth );
			animator.setInterpolator( new LinearInterpolator() );
			animator.setDuration( 60000 );
			animator.addListener( new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {

					animation.cancel();
				}
			} );
			animator.start();
			int dx0 = clodeTwo.getMeasuredWidth();
			animator = ObjectAnimator.ofFloat( clodeTwo, "translationX", -screenWidth, dx0 + screenWidth );
			animator.setInterpolator( new LinearInterpolator() );
			animator.setDuration( 60000 );
			animator.addListener( new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					if (!destroyed) {
						// Only this listener schedules the next round, so a new round starts every
						// 80 s: 20 s delay plus 60 s duration.
						renderHandler.sendEmptyMessage( 0 );
					}

					animation.cancel();
				}

				@Override
				public void onAnimationStart(Animator animation) {
					clodeTwo.setVisibility( View.VISIBLE );
				}
			} );
			// Per-round timeline: clodeOne runs 0–60 s, clodeTwo 20–80 s, clodethre 35–95 s and
			// clodefor 45–105 s. The next round is posted at 80 s, while the last two views are
			// still moving.
			animator.setStartDelay( 20000 );
			animator.start();
			int dx = clodethre.getMeasuredWidth();
			animator = ObjectAnimator.ofFloat( clodethre, "translationX", -screenWidth, dx + screenWidth );
			animator.setInterpolator( new LinearInterpolator() );
			animator.setDuration( 60000 );
			animator.addListener( new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {

					animation.cancel();
				}

				@Override
				public void onAnimationStart(Animator animation) {
					clodethre.setVisibility( View.VISIBLE );
				}
			} );
			animator.setStartDelay( 35000 );
			animator.start();

			int dx1 = clodefor.getMeasuredWidth();
			animator = ObjectAnimator.ofFloat( clodefor, "translationX", -screenWidth, dx1 + screenWidth );
			animator.setInterpolator( new LinearInterpolator() );
			animator.setDuration( 60000 );
			animator.addListener( new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					animation.cancel();
				}

				@Override
				public void onAnimationStart(Animator animation) {
					clodefor.setVisibility( View.VISIBLE );
				}



			} );
			animator.setStartDelay( 45000 );
			animator.start();


		}

		@Override
		public void handleMessage(Message msg) {
			// Only what 0 triggers work; any other message is ignored.
			switch (msg.what) {
				case 0:
					doAnimate();
					break;
			}
		}

	}
}
