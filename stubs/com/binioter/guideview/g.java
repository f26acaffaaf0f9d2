/* Replacement for GuideView (com.binioter.guideview): only the members this app calls. */
package com.binioter.guideview;

/** Guide under its obfuscated name; createGuide returns it. */
public class g extends Guide {
    g(GuideBuilder builder) {
        super(builder);
    }
}
