/*
 * Models a garnish or attribute choice that can nest child choices in garnish, with min and max
 * selection counts, prices and select flags. Instances sort by the numeric value of choiceId.
 */
package com.lanvito.takeoutfood.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 配菜(商品详情页续详情的预选属性)
 */
public class Garnish implements Serializable, Comparable<Garnish> {
    public String choiceId;
    public String name;
    public int isSingeselect;//0：多选属性， 1：单选属性
    public int garnishCount;
    public int chooseMin;
    public int chooseMax;
    public float garnishPrice;
    public int soldout;
    public int mustChooseint;
    public List<Garnish> garnish;
    public boolean isLast;
    public boolean isFather;
    public int detailFlg;

    public int subchooseMin;
    public int subchooseMax;
    public boolean isSelect;
    public int subgarnishCount;
    public float subgarnishPrice;
    public int subisSingeselect;//0：多选属性， 1：单选属性
    public String subChoiceId;
    public String subname;//配菜名称

    // 按 choiceId 的数值大小排序
    @Override
    public int compareTo(@NonNull Garnish o) {
        // Both ids must parse as numbers, since Double.parseDouble throws NumberFormatException on
        // text and NullPointerException on null. Example: "10" against "9" compares 10 > 9 and
        // returns 1, where a string compare would put "10" first.
        if (Double.parseDouble(this.choiceId) > Double.parseDouble(o.choiceId)) {
            return 1;
        } else if (Double.parseDouble(this.choiceId) < Double.parseDouble(o.choiceId)) {
            return -1;
        }
        return 0;
    }
}
