/*
 * Declares an empty package-private class with no fields, constructors or methods.
 */
package com.lanvito.takeoutfood.utils;

class EmptyHolder {
}
