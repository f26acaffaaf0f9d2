/*
 * Two-value enum naming a vertical or horizontal orientation.
 */
package com.lanvito.takeoutfood.bean;

public enum Orientation {
	VERTICAL,
	HORIZONTAL
}
