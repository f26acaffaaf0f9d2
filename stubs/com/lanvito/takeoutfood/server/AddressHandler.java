/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 */
package com.lanvito.takeoutfood.server;

public class AddressHandler {
    private final Store store;

    AddressHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }

}
