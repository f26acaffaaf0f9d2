/*
 * Handles the reply to a favorite toggle on the restaurant details screen. On errorCode 0 it flips
 * the fav flag locally, on the main restaurant if one is loaded, otherwise on the drink
 * restaurant, and passes the restaurant to chageColltion. On any other code it toasts the message.
 * Failures are left to the base class with the NetErrorListener that was supplied.
 */
package com.lanvito.takeoutfood.ui.activity;

import com.lanvito.takeoutfood.bean.resp.BaseResp;
import com.lanvito.takeoutfood.listener.NetErrorListener;
import com.lanvito.takeoutfood.utils.BaseCallback;

class FavoriteToggleCallback extends BaseCallback<BaseResp>
{
    final RestaurantDetailsActivity activity;

    FavoriteToggleCallback(RestaurantDetailsActivity activity, NetErrorListener errorHandler)
    {
        super(errorHandler);
        this.activity = activity;
    }


    @Override
    public void onSuccess(BaseResp result)
    {
        if (result.errorCode == 0)
        {
            if (activity.mainRestDetils != null)
            {
                boolean isFav = activity.mainRestDetils.fav == 1 ? true : false;
                // Any fav value other than 1 counts as not favorite and becomes 1. For example, 1
                // becomes 0, while 0 or 2 becomes 1.
                activity.mainRestDetils.fav = !isFav ? 1 : 0;
                activity.chageColltion(activity.mainRestDetils);
            }
            else if (activity.mainRestDetils == null && activity.drinkRestDetils != null)
            {
                boolean isFav = activity.drinkRestDetils.fav == 1 ? true : false;
                activity.drinkRestDetils.fav = !isFav ? 1 : 0;
                activity.chageColltion(activity.drinkRestDetils);
            }
        }
        else
        {
            activity.toast(result.message);
        }
    }


    @Override
    public void onFail(Throwable error)
    {
        super.onFail(error);
    }
}
