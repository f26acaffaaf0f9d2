/*
 * Forms a tree of option values, where each value may nest further LimitData options in subData.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class LimitData implements Serializable {
    // 值
    public String value;
    // 子选项
    public List<LimitData> subData;
}
