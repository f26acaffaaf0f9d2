/*
 * Node in a chain linked backward: each node holds one sticky header model and a link to the
 * previous node. Both fields are mutable and stay null until they are set.
 */
package com.lanvito.takeoutfood.widget.stickyheader;

public class StickyHeaderNode<T> {

    private BaseStickyHeaderModel<T> mModel;
    private StickyHeaderNode<T> mPrevNode;

    public BaseStickyHeaderModel<T> getStickyHeaderModel() {
        return mModel;
    }

    public StickyHeaderNode<T> getPrevNode() {
        return mPrevNode;
    }

    public void setStickyHeaderModel(BaseStickyHeaderModel<T> model) {
        mModel = model;
    }

    public void setPrevNode(StickyHeaderNode<T> prevNode) {
        mPrevNode = prevNode;
    }
}
