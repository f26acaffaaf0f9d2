/*
 * Contract for items that expose a name string and an int item type.
 */
package com.lanvito.takeoutfood.widget.stickyheader;

public interface Naming {
    String getName();
    int getItemType();
}
