/*
 * Serializable status entry made of three strings: the status value, a name and an update date.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class DeliveryStatus implements Serializable {

    public String status;
    public String name;
    public String updateDate;
}
