/*
 * Per-branch result of applying promotions: branch identity and type, amounts with their text
 * forms, promo status, pre-order flag, branch total, promoted cart lines and applied promotions.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class PromoBranchApplyBean implements Serializable {

    public String branchId;
    public String branchName;
    public String branchCardItemTotal;
    public float deliveryFee;
    public float cutleryPackFee;
    public String branchType;
    public String branchPromoStatus;
    public int crossRiver;
    public String cutleryPackStr;
    public String blackCardStr;
    /**
     * blackCardFee and branchCardItemTotal are strings, unlike the float fees, so they must be
     * parsed before any arithmetic.
     */
    public String blackCardFee;
    public String deliveryStr;
    public String branchPromoStr;
    public int preOrderFlag;
    public float branchTotal;
    public List<PromoCartBean> promoCart;
    public List<PromoApplyBean> promoApply;
}
