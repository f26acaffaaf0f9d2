/*
 * Restoring scrolls back to the saved row with its saved top offset. A state of another type, or
 * one saved with no visible row, leaves the scroll position as it is.
 */
package com.lanvito.takeoutfood.libs.stickyheaders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of a StickyHeaderAdapter2 list; its saved state is the first visible row
 * and its offset, restored through SavedStateCreator.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super((Context) null);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState();
        state.firstPosition = findFirstVisibleItemPosition();
        // With no visible row, findFirstVisibleItemPosition gives -1, so no view is looked up and
        // the offset stays 0.
        android.view.View first = state.firstPosition < 0 ? null : findViewByPosition(state.firstPosition);
        state.firstOffset = first == null ? 0 : first.getTop();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState saved = (SavedState) state;
            // -1, the default when nothing was visible, skips the scroll.
            if (saved.firstPosition >= 0) {
                scrollToPositionWithOffset(saved.firstPosition, saved.firstOffset);
            }
        }
    }

    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        int firstPosition = -1;
        int firstOffset;

        SavedState() {
        }

        /**
         * Reads the two ints in the order writeToParcel writes them; changing one order without
         * the other swaps position and offset.
         */
        SavedState(Parcel in) {
            firstPosition = in.readInt();
            firstOffset = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(firstPosition);
            dest.writeInt(firstOffset);
        }
    }
}
