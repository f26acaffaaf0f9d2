package com.lanvito.takeoutfood.widget;

import java.util.List;

/**
 * The tag adapter of LanvitoTagFlowLayout: the FlowLayout library's TagAdapter under the app's own
 * name (one view per tag, setSelectedList for the tags selected at first).
 */
public abstract class TagAdapter<T> extends com.zhy.view.flowlayout.TagAdapter<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
    }

    public TagAdapter(T[] datas) {
        super(datas);
    }
}
