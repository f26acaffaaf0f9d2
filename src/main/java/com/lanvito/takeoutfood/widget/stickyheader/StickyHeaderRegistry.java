package com.lanvito.takeoutfood.widget.stickyheader;

import java.util.HashMap;
import java.util.Map;

/**
 * Which list item classes have a sticky header, and the header model class of each.
 */
public final class StickyHeaderRegistry {

    private static final Map<Class<?>, Class<? extends BaseStickyHeaderModel>> TRANSFERS = new HashMap<>();

    private StickyHeaderRegistry() {
    }

    public static <T> void registerTransfer(Class<T> itemClass, Class<? extends BaseStickyHeaderModel> modelClass) {
        TRANSFERS.put(itemClass, modelClass);
    }

    /** A new header model for the item, bound to it; null when its class has none. */
    @SuppressWarnings("unchecked")
    public static <T> BaseStickyHeaderModel<T> newModel(Object item) {
        if (item == null) {
            return null;
        }
        Class<? extends BaseStickyHeaderModel> modelClass = TRANSFERS.get(item.getClass());
        if (modelClass == null) {
            return null;
        }
        try {
            BaseStickyHeaderModel<T> model = modelClass.newInstance();
            model.setData((T) item);
            return model;
        } catch (Exception e) {
            return null;
        }
    }
}
