package com.lanvito.takeoutfood.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list's letter index: a SideIndexBar whose letters are the sections the city list has.
 */
public class CitySideIndexBar extends SideIndexBar {

    public CitySideIndexBar(Context context) {
        super(context);
    }

    public CitySideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmIndexItems(List<String> indexItems) {
        mIndexItems = indexItems == null ? new ArrayList<String>() : indexItems;
        invalidate();
    }
}
