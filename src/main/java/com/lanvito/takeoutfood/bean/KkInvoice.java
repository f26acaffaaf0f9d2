/*
 * Holds four invoice strings: invoiceNo, invoiceFlag, invoiceTitle and invoiceNumber.
 */
package com.lanvito.takeoutfood.bean;

public class KkInvoice {
    public String invoiceNo;
    public String invoiceFlag;
    public String invoiceTitle;
    public String invoiceNumber;
}
