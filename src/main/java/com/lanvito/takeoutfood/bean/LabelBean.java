/*
 * Styles one tag label with its text and its background, font and border colour strings.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class LabelBean implements Serializable {
    public String bgColor;
    public String fontColor;
    public String borderColor;
    public String tagName;
}
