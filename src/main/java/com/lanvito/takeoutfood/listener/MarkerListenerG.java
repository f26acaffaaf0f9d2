/*
 * An interface with no members, serving purely as a marker type.
 */
package com.lanvito.takeoutfood.listener;

public interface MarkerListenerG {

}
