/*
 * Holds a set-meal checkout view under data: a Coupon, the PackageDetail, a list of
 * BranchApplyBean entries and a float paymentAmount.
 */
package com.lanvito.takeoutfood.bean.resp;

import com.lanvito.takeoutfood.bean.BranchApplyBean;
import com.lanvito.takeoutfood.bean.Coupon;
import com.lanvito.takeoutfood.bean.PackageDetail;

import java.util.List;

public class PackageViewOrderRes extends BaseResp{

    public DataBean data;

    public static class DataBean {
        public Coupon coupon;
        public PackageDetail setMealInfo;
        public List<BranchApplyBean> branchApply;
        public float paymentAmount;
    }
}
