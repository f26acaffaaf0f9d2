/*
 * Right-button handler for the remove-order confirmation dialog. It removes the order identified
 * by the content string captured from NewOrderActionListener.
 */
package com.lanvito.takeoutfood.ui.fragment.tab;

import com.lanvito.takeoutfood.widget.PublicDialog;

class ConfirmClickListener extends PublicDialog.OnButtonClickListener { final NewOrderActionListener parent; final String content; ConfirmClickListener(NewOrderActionListener parent, String content){this.parent=parent;this.content=content;} @Override public void onRightClick() {parent.fragment.removeOrder(content);} }
