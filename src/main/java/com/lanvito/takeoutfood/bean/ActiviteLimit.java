/*
 * Serializable description of a named operation centre, holding a cascading address tree in data
 * together with priority, type, warn and remark values.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class ActiviteLimit implements Serializable {

    public String name;  //运营中心的名字
    public List<CascadeAddress> data;  //支持级联显示
    public int priority;
    public int type;
    public String warn;
    public String remark;

}
