package com.lanvito.takeoutfood.p08;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.activity.PersonalActivity;
import com.lanvito.takeoutfood.ui.activity.RestaurantMemoActivity;

import org.junit.Test;

/** P08 job 14: add a restaurant memo, then delete it with a long press. */
public class RestaurantMemoTest extends P08TestBase {
    @Test
    public void memoIsAddedAndDeleted() throws Exception {
        TestLogin.signUp("13900000014", "pass01");
        PersonalActivity profile = openProfile();
        click(profile, R.id.markView);
        RestaurantMemoActivity memos = follow(RestaurantMemoActivity.class);
        RecyclerView list = memos.findViewById(R.id.recyclerView);
        waitFor("the memo list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        layout(list);
        View footer = list.getChildAt(0);
        click(footer.findViewById(R.id.btn_save));
        ((TextView) footer.findViewById(R.id.editText)).setText("No chilli please");
        click(footer.findViewById(R.id.btn_save));
        waitFor("the new memo", () -> list.getAdapter().getItemCount() == 2);
        layout(list);
        TextView memo = list.getChildAt(0).findViewById(R.id.title);
        assertEquals("No chilli please", memo.getText().toString());
        screenshot(memos, "p08-restaurant-memos");

        memo.performLongClick();
        idle();
        click(latestDialog().findViewById(R.id.dialogRightBtn));
        waitFor("the memo to go", () -> list.getAdapter().getItemCount() == 1);
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }
}
