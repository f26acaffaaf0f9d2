/*
 * Backend stand-in (not app code): a small working replacement of the app's backend for local runs.
 * Handler: one endpoint's work; answers the JSON envelope of the app's bean/resp classes.
 */
package com.lanvito.takeoutfood.server;

import com.google.gson.JsonObject;

public interface Handler {
    JsonObject handle(Req r) throws Exception;
}
