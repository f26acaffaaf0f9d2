/*
 * Holds card details as strings: number, scheme, brand, funding method, expiry and issuer.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class MasterCard implements Serializable {
    public String number;
    public String scheme;
    public String brand;
    public String fundingMethod;
    public String expiry;
    public String issuer;
}
