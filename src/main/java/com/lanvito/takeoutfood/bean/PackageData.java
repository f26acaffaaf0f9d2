/*
 * Declares no fields or methods, so it carries no data.
 */
package com.lanvito.takeoutfood.bean;

public class PackageData {
}
