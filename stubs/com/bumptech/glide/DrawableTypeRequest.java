// Replacement for Glide (com.bumptech.glide) 3.x, under the names this app calls: only the members this app calls.
package com.bumptech.glide;

/** DrawableTypeRequest under its real name: what load(...) returns. */
public class DrawableTypeRequest<ModelType> extends g_2<ModelType> {
    DrawableTypeRequest(RequestManager manager, ModelType model) {
        super(manager, model);
    }
}
