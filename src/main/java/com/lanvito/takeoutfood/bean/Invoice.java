/*
 * Carries invoice strings, a flag and an int type. The constructor sets all five fields at once,
 * and the fields stay public so they can change later.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;

public class Invoice implements Serializable {
    public String fapiaoNo;
    public String invoice;
    public String invoiceNumber;
    public String invoiceFlag;
    public int invoiceType;

    public Invoice(String fapiaoNo, String invoice, String invoiceNumber, String invoiceFlag, int invoiceType) {
        this.fapiaoNo = fapiaoNo;
        this.invoice = invoice;
        this.invoiceNumber = invoiceNumber;
        this.invoiceFlag = invoiceFlag;
        this.invoiceType = invoiceType;
    }
}
