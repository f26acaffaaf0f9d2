// Replacement for AMap search (com.amap.api:search 7.9.0), whose place search needs AMap's servers: it searches a
// small place list held by the backend stand-in's data (seed.json). Only the members this app calls.
package com.amap.api.services.core;

public class ServiceSettings {
    public static final String CHINESE = "zh-CN";
    public static final String ENGLISH = "en";

    private static final ServiceSettings INSTANCE = new ServiceSettings();
    private String language = CHINESE;

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    /** The language answers are asked for in; the place list holds one language, so it is only kept. */
    public void setLanguage(String language) {
        this.language = language;
    }
}
