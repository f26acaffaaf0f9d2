package com.lanvito.takeoutfood.bean;

/**
 * A reply whose data the caller does not read.
 */
public class Empty {
}
