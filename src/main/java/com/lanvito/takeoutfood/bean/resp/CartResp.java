package com.lanvito.takeoutfood.bean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to re-ordering an online-shop order: what changed since the order was placed
 * (products no longer available, prices changed, a checkout warning).
 */
public class CartResp extends BaseResp {
    public Data data;

    public static class Data {
        public Warning warning;
        public FoodRecalcPrice foodRecalcPrice;

        /** A product of the cart. */
        public static class CartFood {
            public String foodId;
            public String foodName;
            /** The price change; below 0 the price went down. */
            public float foodPriceChanged;
        }

        /** One changed product: the product, its names and whether the shop removed it (1). */
        public static class PriceChange {
            public CartFood food;
            public int type;
            public String name;
            public String nameEn;
            public int restDeleted;
        }

        public static class Warning {
            public List<CartFood> itemsNotAvailable = new ArrayList<>();
            public List<PriceChange> itemsPriceChanged = new ArrayList<>();
            public String checkoutWarning;
        }

        /** The recalculated prices of the cart's products. */
        public static class FoodRecalcPrice {
            public List<CartFood> foods = new ArrayList<>();

            /**
             * Completes the warning from the recalculated prices: every changed product gets a
             * product entry, with the price change the recalculation found for it.
             */
            public void handleOrderRcdWarning(Warning warning) {
                if (warning == null || warning.itemsPriceChanged == null) {
                    return;
                }
                for (PriceChange change : warning.itemsPriceChanged) {
                    if (change.food == null) {
                        change.food = new CartFood();
                        change.food.foodName = change.name;
                    }
                    if (foods == null) {
                        continue;
                    }
                    for (CartFood recalculated : foods) {
                        if (recalculated.foodId != null && recalculated.foodId.equals(change.food.foodId)) {
                            change.food.foodPriceChanged = recalculated.foodPriceChanged;
                        }
                    }
                }
            }
        }
    }
}
