/*
 * Adapts string toggle events to order loading: each set string goes straight to the branch
 * fragment's loadOrder, while a clear event does nothing.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.listener.StringToggleListener;

 class BranchListenerAdapter implements StringToggleListener {
         final BranchFragment fragment;

     BranchListenerAdapter(BranchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringSet(String str, boolean isChange) {
        fragment.loadOrder(str);
    }

    @Override
    public void onStringClear(String str, boolean isChange) {

    }
}
