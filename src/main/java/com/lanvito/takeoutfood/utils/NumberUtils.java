/*
 * Parses text into boxed numbers and turns every failure into zero. null, non-numeric text and
 * out-of-range integers all give 0; for example, parseInt("12.5") and parseInt("3000000000") both
 * return 0.
 */
package com.lanvito.takeoutfood.utils;

public class NumberUtils {

    public static Double parseDouble(String s) {
        Double d = 0.0d;
        try {
            d = Double.parseDouble(s);
        } catch (Exception e) {
        }
        return d;
    }

    public static Float parseFloat(String s) {
        Float f = 0f;
        try {
            f = Float.parseFloat(s);
        } catch (Exception e) {
        }
        return f;
    }

    public static Integer parseInt(String string) {
        Integer i = 0;
        try {
            i = Integer.parseInt(string);
        } catch (Exception e) {
        }
        return i;
    }
}
