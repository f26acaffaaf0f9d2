/*
 * Groups address details, delivery and location texts, an int promotion amount and a list of
 * Promotion entries.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class SaleInfo implements Serializable {

    public String addrId;
    public String addrImg;
    public String addrName;
    public String addrRoad;
    public String areaId;
    public String delivery;
    public String location;
    public int promotionAmount;
    public List<Promotion> promotions;
}
