package com.lanvito.takeoutfood.widget.linkageRl.bean;

import java.io.Serializable;

/**
 * One row of the linked category lists: a group header (isHeader, header) or an item of a group
 * (info, whose group names the header it belongs to).
 */
public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> implements Serializable {

    public boolean isHeader;
    public String header;
    public T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.info = info;
    }

    /** An item's title and the title of its group. */
    public static class ItemInfo implements Serializable {
        private String title;
        private String group;

        public ItemInfo(String title, String group) {
            this.title = title;
            this.group = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
