package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class Limit implements Serializable {
    public String name;// 名称
    public String warn;// 错误提示
    public String remark;// 提示信息
    /**
     * type is a String, so compare it with "2", not with the int 2.
     */
    public String type;    // 0:type 1:input 2:select 3:radio 4:check 5:range
    public List<LimitData> data;// 选项内容
}
