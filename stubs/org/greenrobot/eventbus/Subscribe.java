// Replacement for the EventBus library (org.greenrobot:eventbus 3.2.0); only the members this app calls.
package org.greenrobot.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;

    /** If true, delivers the most recent sticky event (posted with postSticky) on registration. */
    boolean sticky() default false;

    /** Higher priorities receive an event first, within the same thread mode. */
    int priority() default 0;
}
