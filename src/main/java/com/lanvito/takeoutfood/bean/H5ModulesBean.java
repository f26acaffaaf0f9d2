/*
 * Describes one page module with its index, name, type, link and share flag. The content is kept
 * as a raw Gson JsonElement, so its JSON shape is not fixed by this class.
 */
package com.lanvito.takeoutfood.bean;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class H5ModulesBean implements Serializable {

    /**
     * index : 1
     * name :
     * type : image
     * urlType :
     */

    public String index;
    public String name;
    public String type;
    public String url;
    public String urlType;
    public JsonElement content;
    public int isShare;
}
