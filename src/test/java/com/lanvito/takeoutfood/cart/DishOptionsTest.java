/*
 * Opens the options sheet of item 1001 from its detail page and drives it through its views, plus
 * private fields read by reflection. The first test picks a size, two extras and a quantity of 2,
 * and checks the total. It then passes the sheet's result back to the detail page by hand and
 * checks the server cart line. The other two tests check that the add button refuses while a
 * required group is empty: once at the start, and once after a pick in a second required group,
 * added to the server's menu data, is taken back.
 */
package com.lanvito.takeoutfood.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.bean.Food;
import com.lanvito.takeoutfood.bean.Garnish;
import com.lanvito.takeoutfood.account.TestLogin;
import com.lanvito.takeoutfood.ui.activity.FoodDetailActivity;
import com.lanvito.takeoutfood.ui.activity.FoodDetailDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Choose a dish's size, extras and the quantity in the options sheet, then it goes to the cart. */
public class DishOptionsTest extends DishTestBase {
    @Test
    public void chosenSizeAndCountReachTheCart() throws Exception {
        TestLogin.signIn();
        emptyCart(BRANCH);
        FoodDetailActivity dish = openDish(openRestaurant(), "1001");
        waitFor("the dish detail", () -> dish.findViewById(R.id.options_view).getVisibility() == View.VISIBLE);
        click(dish, R.id.options_view);
        // The start request is kept so the sheet's result can later be delivered against its
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(dish).peekNextStartedActivityForResult();
        FoodDetailDialogActivity options = follow(FoodDetailDialogActivity.class);

        // rowWithText matches a row whose text starts with the name followed by "(", so the size
        // row is found whatever the bracket holds.
        click(rowWithText(options.findViewById(R.id.rv_garnishes), R.id.relative_item_garnish, "大份"));
        // the extras take up to three picks: egg and cheese
        for (String extra : new String[] {"加蛋", "加芝士"}) {
            click(((View) find(options.findViewById(R.id.rv_garnishes), extra).getParent()).findViewById(R.id.mIvItemAdd));
        }
        // The sheet's own add button brings the quantity to the 2 used in the total below.
        click((View) field(options, "mIvItemAdd"));
        TextView total = (TextView) field(options, "mTvTotalPrice");
        assertEquals("¥76", total.getText().toString()); // (28 + 5 + 2 + 3) × 2
        screenshot(options, "dish-options");
        click((View) field(options, "mTvAddCart"));

        assertTrue(options.isFinishing());
        ShadowActivity result = shadowOf(options);
        // receiveResult hands the sheet's result code and intent to the detail page, as if the
        // sheet had returned to it.
        shadowOf(dish).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
        // 2 is the quantity chosen in the sheet.
        waitFor("the dish with its size in the stand-in cart", () -> countOf(AddToCartTest.serverCartQuiet(BRANCH), "1001") == 2);
        Food line = AddToCartTest.serverCartQuiet(BRANCH).get(0);
        java.util.Set<String> picked = new java.util.HashSet<>();
        for (Garnish g : line.selectedGarnishs) picked.add(g.name);
        // Comparing sets checks the names regardless of the order in which the garnishes are
        // stored.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("大份", "加蛋", "加芝士")), picked);
    }

    @Test
    public void requiredSizeMustBeChosenFirst() throws Exception {
        TestLogin.signIn();
        FoodDetailActivity dish = openDish(openRestaurant(), "1001");
        waitFor("the dish detail", () -> dish.findViewById(R.id.options_view).getVisibility() == View.VISIBLE);
        click(dish, R.id.options_view);
        FoodDetailDialogActivity options = follow(FoodDetailDialogActivity.class);
        // No size has been chosen yet: the tap must raise a dialog, keep the sheet open and set no
        // result intent.
        click((View) field(options, "mTvAddCart"));
        android.app.Dialog hint = latestDialog();
        assertTrue(hint != null && hint.isShowing());
        assertTrue(!options.isFinishing());
        assertEquals(null, shadowOf(options).getResultIntent());
    }

    /** With a second required group (pick-several), a pick there taken back leaves it empty: the sheet asks for it again. */
    @Test
    public void aRequiredPickTakenBackIsAskedForAgain() throws Exception {
        TestLogin.signIn();
        // Edits the server's stored menu for item 1001 before the dish is opened, so the sheet
        // loads the changed groups.
        com.google.gson.JsonArray required = server().store.food(server().store.restaurant(BRANCH), "1001").getAsJsonArray("require");
        // each choice names its group, as the pick-one rows keep one pick per group by it
        for (com.google.gson.JsonElement size : required.get(0).getAsJsonObject().getAsJsonArray("garnish")) {
            size.getAsJsonObject().addProperty("subChoiceId", "100103");
        }
        // Appends a second required group, 100104, with one garnish whose subChoiceId points back
        // to that group.
        required.add(com.google.gson.JsonParser.parseString("{\"choiceId\":\"100104\",\"name\":\"配菜\",\"garnish\":"
                + "[{\"choiceId\":\"1001041\",\"name\":\"黄瓜\",\"subisSingeselect\":1,\"subChoiceId\":\"100104\"}]}"));
        FoodDetailActivity dish = openDish(openRestaurant(), "1001");
        waitFor("the dish detail", () -> dish.findViewById(R.id.options_view).getVisibility() == View.VISIBLE);
        click(dish, R.id.options_view);
        FoodDetailDialogActivity options = follow(FoodDetailDialogActivity.class);
        View cucumber = (View) find(options.findViewById(R.id.rv_garnishes), "黄瓜").getParent();
        click(cucumber.findViewById(R.id.iv_item_add));
        click((View) field(options, "mTvAddCart")); // the size is still missing
        latestDialog().dismiss();
        // Removing the group's only garnish leaves the second group empty again.
        click(cucumber.findViewById(R.id.iv_item_minus));
        click(rowWithText(options.findViewById(R.id.rv_garnishes), R.id.relative_item_garnish, "大份"));
        click((View) field(options, "mTvAddCart"));
        assertTrue(!options.isFinishing());
        // The dialog now names the second group, so taking the pick back must have cleared it.
        assertTrue(dialogShowing("配菜") != null);
    }

    /**
     * Depth-first search that returns the first view with id rowId whose subtree holds matching
     * text, or null if there is none.
     */
    static View rowWithText(View root, int rowId, String text) {
        if (root.getId() == rowId && hasText(root, text)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = rowWithText(g.getChildAt(i), rowId, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static boolean hasText(View v, String text) {
        // Requires the name followed by "(", so a name that is only the prefix of a longer name
        // does not match.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text + "(")) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, not its superclasses, so the field
        // must be declared there; setAccessible lets a private field be read.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
