/*
 * Precomputed EventBus subscriber index: a static map from each listed activity or fragment class
 * to the handler methods EventBus should register for it, each given by method name, event type,
 * delivery thread and, for some, priority and stickiness. LanvitoApplication adds it to the
 * builder before installing the default bus, so registering one of these classes looks up its
 * handlers here instead of scanning the class by reflection. The map is filled once in the static
 * initializer and only read afterwards.
 */
package com.lanvito.takeoutfood;

import com.lanvito.takeoutfood.bean.Address;
import com.lanvito.takeoutfood.bean.ChangeTabEvent;
import com.lanvito.takeoutfood.bean.CloseLoginEvent;
import com.lanvito.takeoutfood.bean.DisMessageEvent;
import com.lanvito.takeoutfood.bean.MessageBean;
import com.lanvito.takeoutfood.bean.MessageEvent;
import com.lanvito.takeoutfood.bean.OrderListBean;
import com.lanvito.takeoutfood.bean.resp.HeartMessageResp;
import com.lanvito.takeoutfood.ui.activity.DiscoveryWebActivity;
import com.lanvito.takeoutfood.ui.activity.LoginActivity;
import com.lanvito.takeoutfood.ui.activity.MainActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantDetailsActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantPackageActivity;
import com.lanvito.takeoutfood.ui.fragment.PackageOrderFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.BranchFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.DiscoveryFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.MineFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.NewOrderFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.OnlineFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.OrderFragment;
import com.lanvito.takeoutfood.ui.fragment.tab.RestaurantFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus subscriber index for the app's subscriber classes.
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Written only during class initialisation and only read after that, so lookups never run
     * while the plain HashMap is being changed.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The boolean asks EventBus to also check superclasses for subscribers. Each method name
        // is looked up on the class exactly as written here, so renaming a handler without
        // changing its entry makes EventBus throw when that class registers.
        putIndex(new SimpleSubscriberInfo(RestaurantDetailsActivity.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("refreshUserType", MessageEvent.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(LoginActivity.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("closeLogin", CloseLoginEvent.class, ThreadMode.MAIN),
                }));

        // Priority 0 with sticky true: on registration the fragment at once receives the last
        // MessageBean posted as sticky, as well as later posts.
        putIndex(new SimpleSubscriberInfo(OnlineFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("ShowOnlineMeaage", MessageBean.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("receiveAddress", Address.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(DiscoveryWebActivity.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("reloadDsicovery", MessageEvent.class, ThreadMode.MAIN),
                }));

        // With String as the event type, this handler receives any String posted on the bus,
        // including the last sticky String when the fragment registers.
        putIndex(new SimpleSubscriberInfo(OrderFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("onStickyMessageEvent", String.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("refreshOrderList", MessageEvent.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(PackageOrderFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("refreshOrderList", MessageEvent.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(BranchFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("onStickyMessageEvent", String.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("refreshOrderList", MessageEvent.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(DiscoveryFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("reloadDsicovery", MessageEvent.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(NewOrderFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("refreshOrderList", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("go2Detail", OrderListBean.class, ThreadMode.MAIN),
                }));

        // All three MessageEvent handlers receive every MessageEvent posted; EventBus itself does
        // not choose between them by the event's content.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("recordRedDot", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("refreshMineFragmentRedDot", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("refreshOrderList", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("changeTab", ChangeTabEvent.class, ThreadMode.MAIN),
                }));

        // setCouponRedDot is sticky, so a MessageEvent posted sticky before MineFragment registers
        // still reaches it, while refreshUser only gets events posted after registration.
        putIndex(new SimpleSubscriberInfo(MineFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("setCouponRedDot", MessageEvent.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("refreshUser", MessageEvent.class, ThreadMode.MAIN),
                }));

        // Seven handlers, five of them on MessageEvent; only ShowMeaage is sticky and receives the
        // last sticky HeartMessageResp when the fragment registers.
        putIndex(new SimpleSubscriberInfo(RestaurantFragment.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("receiveAddress", Address.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("changeLogin", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("LoginOut", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("refreshData", MessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("ShowMeaage", HeartMessageResp.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo("clearMessage", DisMessageEvent.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo("refreshIndexData", MessageEvent.class, ThreadMode.MAIN),
                }));

        putIndex(new SimpleSubscriberInfo(RestaurantPackageActivity.class, true,
                new SubscriberMethodInfo[] {
                        new SubscriberMethodInfo("receiveAddress", Address.class, ThreadMode.MAIN),
                }));

    }

    /**
     * Keyed by subscriber class, so a second entry for the same class would replace the first
     * rather than merge their methods.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for classes not listed, which makes EventBus fall back to reflection for them;
     * a listed class gets the same shared info object on every call.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
