/*
 * Rebuilds StickyHeaderLayoutManager.SavedState objects from a Parcel and allocates typed arrays
 * of them, acting as the Parcelable creator for that saved state.
 */
package com.lanvito.takeoutfood.libs.stickyheaders;

import android.os.Parcel;
import android.os.Parcelable;

class SavedStateCreator  implements Parcelable.Creator<StickyHeaderLayoutManager.SavedState> {
    @Override
    public StickyHeaderLayoutManager.SavedState createFromParcel(Parcel in) {
        return new StickyHeaderLayoutManager.SavedState(in);
    }

    @Override
    public StickyHeaderLayoutManager.SavedState[] newArray(int size) {
        return new StickyHeaderLayoutManager.SavedState[size];
    }
}
