/*
 * Filters emoji out of EditText input and caps text by UTF-8 byte length. The add… methods attach
 * a separate TextWatcher to each field: EmojiDeleteWatcher, which calls back into containsEmoji,
 * or ByteLimitTextWatcher. containsEmoji, isEmojiChar and truncateToBytes work only on strings.
 */
package com.lanvito.takeoutfood.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class EmojiUtils {

    public static void addEmojiFilter(EditText editText) {
        editText.addTextChangedListener(new EmojiDeleteWatcher(editText));
    }

    public static void addByteLimitWatcher(EditText editText, int maxLengthInBytes) {
        editText.addTextChangedListener(new ByteLimitTextWatcher(editText, maxLengthInBytes));
    }

    /**
     * Each field gets its own watcher instance. An empty list does nothing.
     */
    public static void addEmojiFilterToAll(List<EditText> editList) {
        for (EditText editText : editList) {
            editText.addTextChangedListener(new EmojiDeleteWatcher(editText));
        }
    }

    /**
     * A null or empty source returns false. Otherwise the source is split into pieces, and the
     * method returns true at the first piece for which isEmojiChar holds.
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        // Splits between chars and skips an empty leading element of the result.
        String[] strings = source.split("");
        int skip = strings.length > 0 && strings[0].isEmpty() ? 1 : 0;
        String[] dest = new String[strings.length - skip];
        System.arraycopy(strings, skip, dest, 0, dest.length);
        for (String codePoint : dest) {
            if (isEmojiChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A leading high surrogate counts only when it is followed by a low surrogate and the combined
     * code point lies in 0x1d000–0x1f77f. For a non-surrogate start, a two-char piece counts when
     * its second char is 0x20e3, and a single char counts when it falls in the listed ranges or
     * values.
     */
    private static boolean isEmojiChar(String source) {
        char hs = source.charAt(0);
        if (0xd800 <= hs && hs <= 0xdbff) {
            if (source.length() > 1) {
                char ls = source.charAt(1);
                // Combine the surrogate pair into a code point
                int uc = ((hs - 0xd800) * 0x400) + (ls - 0xdc00) + 0x10000;
                return (0x1d000 <= uc) && (uc <= 0x1f77f);
            }
            return false;
        } else {
            return source.length() > 1 ? source.charAt(1) == 0x20e3 : (0x2100 <= hs && hs <= 0x27ff) && hs != 0x263b
                    || (0x2b05 <= hs && hs <= 0x2b07)
                    || (0x2934 <= hs && hs <= 0x2935)
                    || (0x3297 <= hs && hs <= 0x3299)
                    || hs == 0xa9
                    || hs == 0xae
                    || hs == 0x303d
                    || hs == 0x3030
                    || hs == 0x2b55
                    || hs == 0x2b1c
                    || hs == 0x2b1b
                    || hs == 0x2b50
                    || hs == 0x231a
                    || hs == 0x0
                    || hs == 0x9
                    || hs == 0xa
                    || hs == 0xd;
        }
    }

    /**
     * Returns null or text that already fits unchanged. Otherwise it keeps the longest char prefix
     * whose estimated UTF-8 size is within maxBytes. If the encoding is unavailable, the input is
     * returned as is.
     */
    public static String truncateToBytes(String input, int maxBytes) {
        try {
            if (input == null || input.getBytes("utf-8").length <= maxBytes) {
                return input;
            }
            int byteCount = 0;
            char[] chars = input.toCharArray();
            int i = 0;
            // Each char is estimated at 1, 2 or 3 bytes by its value, and each surrogate char
            // counts as 3. For example, "aé中" with maxBytes 4 gives running totals of 1, 3 and
            // then 6. Since 6 exceeds 4, the loop breaks at i = 2 and the result is "aé".
            for (char ch : chars) {
                if (ch >= 0x0000 && ch <= 0x007F) {
                    byteCount += 1;
                } else if (ch >= 0x0080 && ch <= 0x07FF) {
                    byteCount += 2;
                } else if (ch >= 0x0800) {
                    byteCount += 3;
                }
                if (byteCount > maxBytes) {
                    break;
                }
                i++;
            }
            // If the cut falls right after a high surrogate, it moves back by one char so that a
            // surrogate pair is never split.
            if (i > 0 && Character.isHighSurrogate(chars[i - 1])) {
                i--;
            }
            return String.valueOf(chars, 0, i);
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    /** addEmojiFilter under the name some callers use. */
    public static void filterEmoji(EditText editText) {
        addEmojiFilter(editText);
    }

    /** Limits the text to maxLength bytes (addByteLimitWatcher). */
    public static void setMaxLength(EditText editText, int maxLength) {
        addByteLimitWatcher(editText, maxLength);
    }
}
