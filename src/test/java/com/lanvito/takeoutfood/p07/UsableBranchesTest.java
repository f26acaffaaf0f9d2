package com.lanvito.takeoutfood.p07;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanvito.takeoutfood.adapter.PackCanUseResListAdapter;
import com.lanvito.takeoutfood.ui.activity.PackageUseResListActivity;

import org.junit.Test;

/** P07 job 6: the branches where a restaurant's packages can be used. */
public class UsableBranchesTest extends P07Base {
    @Test
    public void listsTheBranchesThatTakeThePackage() throws Exception {
        startApp();
        Intent i = new Intent(app, PackageUseResListActivity.class); // as PackageFragment opens it: the restaurant's id
        i.putExtra("setMealId", "10011");
        PackageUseResListActivity a = launch(i);
        waitFor("the branches", () -> { try { // the screen sets its adapter when the answer arrives
            PackCanUseResListAdapter l = (PackCanUseResListAdapter) field(a, "adapter");
            return l != null && l.getItemCount() > 0;
        } catch (Exception e) { throw new RuntimeException(e); } });
        PackCanUseResListAdapter list = (PackCanUseResListAdapter) field(a, "adapter");
        assertEquals(1, list.getItemCount());
        assertEquals("10011", list.getItems().get(0).branchId);
    }
}
