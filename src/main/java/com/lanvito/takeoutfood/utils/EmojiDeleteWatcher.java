package com.lanvito.takeoutfood.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears emoji from the newly entered text after every edit and keeps the caret at the end.
 */
class EmojiDeleteWatcher implements TextWatcher {
    final EditText editText;
    private int changeStart;
    private int changeCount;

    EmojiDeleteWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only runs once the caret is past index 1.
        if (editText.getSelectionStart() - 1 > 0) {
            int changeEnd = changeStart + changeCount;
            if (changeCount > 0 && EmojiUtils.containsEmoji(s.subSequence(changeStart, changeEnd).toString())) {
                // Editing here fires this watcher again; only the just-entered chars are removed.
                changeCount = 0;
                editText.getText().delete(changeStart, changeEnd);
            }
        }
        editText.setSelection(editText.getText().toString().length());
    }
}
