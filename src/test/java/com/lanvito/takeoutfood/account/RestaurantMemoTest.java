/*
 * Adds a memo through the footer row of the restaurant memo list and removes it with a long press
 * and a dialog confirm. The adapter count tracks each step: one with the footer alone, two after
 * the add, one again after the delete.
 */
package com.lanvito.takeoutfood.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantMemoActivity;

import org.junit.Test;

/** Add a restaurant memo, then delete it with a long press. */
public class RestaurantMemoTest extends AccountTestBase {
    @Test
    public void memoIsAddedAndDeleted() throws Exception {
        TestLogin.signUp("13900000014", "pass01");
        PersonalActivity profile = openProfile();
        click(profile, R.id.markView);
        RestaurantMemoActivity memos = follow(RestaurantMemoActivity.class);
        RecyclerView list = memos.findViewById(R.id.recyclerView);
        // A new account has no memos, so the only item is the footer row with the edit box.
        waitFor("the memo list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        idle(); // the list lays out its rows in the room it has
        View footer = list.getChildAt(0);
        // An empty save is tried first; the later count of two shows that it added nothing.
        click(footer.findViewById(R.id.btn_save));
        ((TextView) footer.findViewById(R.id.editText)).setText("No chilli please");
        click(footer.findViewById(R.id.btn_save));
        waitFor("the new memo", () -> list.getAdapter().getItemCount() == 2);
        idle(); // the list lays out its rows in the room it has
        // The new memo sits at position 0, above the footer.
        TextView memo = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("No chilli please", memo.getText().toString());
        assertTrue(memo.isShown() && memo.getHeight() > 0);
        screenshot(memos, "restaurant-memos");

        memo.performLongClick();
        idle();
        // The right-hand dialog button confirms the deletion.
        click(latestDialog().findViewById(R.id.dialogRightBtn));
        waitFor("the memo to go", () -> list.getAdapter().getItemCount() == 1);
    }

}
