/*
 * Serializable description of one promotion: its id, name, text, image address and strategy type.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class BranchDescript implements Serializable {
    public String promoId;//活动id
    public String promoName;//活动名称
    public String descript;//描述
    public String strategyImgSrc; //图片地址
    public String strategyType;

}
