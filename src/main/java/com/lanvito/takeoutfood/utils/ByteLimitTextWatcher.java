/*
 * Caps an EditText's content by encoded byte length rather than by character count. onTextChanged
 * cuts oversized text with EmojiUtils.truncateToBytes and puts the cursor back, and
 * afterTextChanged moves the cursor to the end whenever the text fits.
 */
package com.lanvito.takeoutfood.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

class ByteLimitTextWatcher implements TextWatcher {
  /**
   * The watcher must be attached to this same view, because onTextChanged reads and rewrites this
   * view's text rather than the CharSequence it is given.
   */
  final EditText editText;

  /**
   * Compared with the length of getBytes(), which uses UTF-8 on Android: "é" counts as 2 bytes, so
   * six of them (12 bytes) exceed a limit of 10.
   */
  final int maxBytes;

  ByteLimitTextWatcher(EditText editText, int maxBytes) {
    this.editText = editText;
    this.maxBytes = maxBytes;
  }

  @Override public void afterTextChanged(Editable s) {
    byte[] bytes = s.toString().getBytes();
    int len = bytes.length;
    if (len <= maxBytes) {
      editText.setSelection(s.toString().length());
    }
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    Editable editable = editText.getText();
    int length = editable.toString().getBytes().length;
    if (length > maxBytes) {
      int selectEndIndex = Selection.getSelectionEnd(editable);
      String limitText = EmojiUtils.truncateToBytes(editable.toString(), maxBytes);
      editText.setText(limitText);
      editable = editText.getText();
      int newLen = editable.length();
      // The saved cursor end may lie past the shortened text; an end of 12 with 10 characters left
      // is moved to 10.
      if (selectEndIndex > newLen) {
        selectEndIndex = editable.length();
      }
      Selection.setSelection(editable, selectEndIndex);
    }
  }
}
