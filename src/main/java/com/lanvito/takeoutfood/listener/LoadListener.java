package com.lanvito.takeoutfood.listener;

/**
 * Marks a page that loads its list in pages (the branch orders page); its answers come through the
 * refresh layout's own listeners.
 */
public interface LoadListener {
}
