/* Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;
import com.scwang.smartrefresh.layout.b.e;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A plain layout that holds its content. A pull down at the top of the content starts a refresh,
 * a pull up at its end loads more; either calls the listener the app set, and the app ends the
 * state with finishRefresh (b) / finishLoadMore (d).
 */
public class SmartRefreshLayout extends FrameLayout
        implements com.scwang.smartrefresh.layout.api.RefreshLayout, com.scwang.smartrefresh.layout.a.RefreshLayout {
    private Object refreshListener;
    private Object loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout a(OnRefreshListener listener) {
        setOnRefreshListener(listener);
        return this;
    }

    public SmartRefreshLayout a(OnLoadMoreListener listener) {
        setOnLoadMoreListener(listener);
        return this;
    }

    public SmartRefreshLayout a(OnRefreshLoadMoreListener listener) {
        setOnRefreshLoadMoreListener(listener);
        return this;
    }

    public SmartRefreshLayout a(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout a(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout a(e listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout b() {
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout c() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout d() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout e() {
        noMoreData = false;
        return this;
    }

    @Override
    public SmartRefreshLayout f(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout g(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout h(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout i(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean a(int delayed) {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        if (delayed > 0) {
            handler.postDelayed(this::startRefresh, delayed);
        } else {
            startRefresh();
        }
        return true;
    }

    private void startRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return;
        }
        refreshing = true;
        noMoreData = false;
        if (refreshListener instanceof d_2) {
            d_2 listener = (d_2) refreshListener;
            listener.onRefresh((j) this);
            listener.onRefresh((com.scwang.smartrefresh.layout.a.RefreshLayout) this);
            listener.onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) this);
        } else if (refreshListener instanceof OnRefreshListener) {
            ((OnRefreshListener) refreshListener).onRefresh(this);
        } else {
            refreshing = false;
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadMore || noMoreData) {
            return;
        }
        loading = true;
        if (loadMoreListener instanceof b_2) {
            b_2 listener = (b_2) loadMoreListener;
            listener.onLoadMore((j) this);
            listener.onLoadMore((com.scwang.smartrefresh.layout.a.RefreshLayout) this);
            listener.onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) this);
        } else if (loadMoreListener instanceof OnLoadMoreListener) {
            ((OnLoadMoreListener) loadMoreListener).onLoadMore(this);
        } else {
            loading = false;
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = content();
            if (dy > touchSlop && enableRefresh && (content == null || !content.canScrollVertically(-1))) {
                return true;
            }
            if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                startRefresh();
            } else if (dy < -touchSlop) {
                startLoadMore();
            }
            return true;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }
}
