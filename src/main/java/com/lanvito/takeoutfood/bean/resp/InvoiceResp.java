/*
 * Response whose data is a list of Invoice entries.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.Invoice;

import java.util.List;

public class InvoiceResp extends BaseResp{
    public List<Invoice> data;
}
