/*
 * Serializable request body that carries a list of user addresses to edit.
 */
package com.lanvito.takeoutfood.bean.request;

import com.lanvito.takeoutfood.bean.Address;

import java.io.Serializable;
import java.util.List;

public class EditAddressRequset implements Serializable{

    public List<Address> userAddress;
}
