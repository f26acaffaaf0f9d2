/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 */
package com.lanvito.takeoutfood.server;

public class DiscoveryHandler {
    private final Store store;

    DiscoveryHandler(Store store) {
        this.store = store;
    }

    void register(Router r) {
    }

    static String page(Store store, String path) {
        return "<html><body></body></html>";
    }
}
