package com.lanvito.takeoutfood.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears emoji from the end of the text after every edit and keeps the caret at the end.
 */
class EmojiDeleteWatcher implements TextWatcher {
    final EditText editText;

    EmojiDeleteWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only runs once the caret is past index 1, so at least two chars exist to delete.
        if (editText.getSelectionStart() - 1 > 0) {
            if (EmojiUtils.containsEmoji(s.toString())) {
                // Editing here fires this watcher again, so deletion repeats until no emoji
                // remains or the text gets too short.
                editText.getText().delete(s.length() - 2, s.length());
            }
        }
        editText.setSelection(editText.getText().toString().length());
    }
}
