/*
 * Holds only an empty package-private class with no members.
 */
package com.lanvito.takeoutfood.api;

class PackageMarker {}
