/*
 * Empty-message view for LoadSir that only supplies the layout_no_message layout.
 */
package com.lanvito.takeoutfood.widget.loading;

import com.kingja.loadsir.callback.Callback;
import com.lanvito.takeoutfood.R;

public class NoMessageCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_no_message;
    }
}
