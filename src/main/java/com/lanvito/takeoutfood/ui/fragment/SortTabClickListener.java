/*
 * Click handler for one sort tab of a SortTabAdapter. It maps the tab title at position to the
 * fragment's sort code, restarts paging at 0 with loadProducts(false), and moves the indicator to
 * that tab.
 */
package com.lanvito.takeoutfood.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.lanvito.takeoutfood.R;

class SortTabClickListener implements View.OnClickListener {

    final SortTabAdapter controller;
    final int position;
    final ImageView arrowView;

    SortTabClickListener(SortTabAdapter sortTabAdapter, int position, ImageView imageView) {
        this.controller = sortTabAdapter;
        this.position = position;
        this.arrowView = imageView;
    }

    @Override
    public void onClick(View view) {
        // Tabs are matched by their shown text against string resources, so the check follows the
        // current locale's strings.
        if (this.controller.fragment.sortTab.get(this.position).equals(
                this.controller.fragment.getString(R.string.price))) {
            // The price tab toggles between the two price sort orders.
            if (this.controller.fragment.isDown) {
                this.controller.fragment.isDown = false;
                this.controller.fragment.sort = 3;
                this.arrowView.setImageResource(R.drawable.pic_arrow_d);
            } else {
                // Example: after the price tab is deselected isDown is false, so the first click
                // lands here with sort 2 and pic_arrow_g. A second click takes the branch above,
                // giving sort 3 and pic_arrow_d.
                this.controller.fragment.sort = 2;
                this.controller.fragment.isDown = true;
                this.arrowView.setImageResource(R.drawable.pic_arrow_g);
            }
        } else if (this.controller.fragment.sortTab.get(this.position).equals(
                this.controller.fragment.getString(R.string.text_possibility))) {
            this.controller.fragment.sort = 4;
        } else {
            // Any other tab uses its position plus one, e.g. position 0 gives sort 1 and position
            // 1 gives sort 2.
            this.controller.fragment.sort = this.position + 1;
        }
        this.controller.fragment.currentPage = 0;
        this.controller.fragment.loadProducts(false);
        this.controller.fragment.fragmentContainerHelper.handlePageSelected(this.position);
    }
}
