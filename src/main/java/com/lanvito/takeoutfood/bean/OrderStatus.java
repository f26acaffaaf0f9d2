/*
 * The three states an OrderTimeLineModel entry can carry.
 */
package com.lanvito.takeoutfood.bean;

public enum OrderStatus {
	COMPLETED,
	ACTIVE,
	INACTIVE
}
