/*
 * Callback that receives the loaded addresses as a map keyed by integer.
 */
package com.lanvito.takeoutfood.listener;

import com.lanvito.takeoutfood.bean.Address;

import java.util.HashMap;

/**
 * 地址集合获取后的回调
 */
public interface AddressMapListener {
    void onAddressesLoaded(HashMap<Integer, Address> addresses);
}
