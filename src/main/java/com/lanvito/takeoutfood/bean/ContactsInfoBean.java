/*
 * Three public strings for a contact's name, phone and email, with no defaults.
 */
package com.lanvito.takeoutfood.bean;

public class ContactsInfoBean {
    public String name;
    public String phone;
    public String email;
}
