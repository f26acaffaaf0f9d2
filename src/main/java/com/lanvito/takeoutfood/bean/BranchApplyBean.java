/*
 * Holds a branch's id, name and full address as strings.
 */
package com.lanvito.takeoutfood.bean;

public class BranchApplyBean {
    public String branchId;//id
    public String branchName;//名称
    public String address;//详细地址
}
