/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.lanvito.takeoutfood.bean;

public class CacheFoodBean {

}
