package com.lanvito.takeoutfood.listener;

/**
 * GidSearchListener under the name the address page implements: told the POI a search by id found.
 */
public interface OnAddressSearchListener extends GidSearchListener {
}
