/*
 * Wrapper whose only content is one Address, held in addr.
 */
package com.lanvito.takeoutfood.bean;

public class AddressInfo {

    public Address addr;
}
