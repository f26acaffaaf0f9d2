/*
 * Groups a list of Address entries under a header and footer string for a sectioned list. The
 * constructor and setChildren keep the caller's list by reference, so changes made to that list
 * show here.
 */
package com.lanvito.takeoutfood.bean;

import java.util.ArrayList;

public class GroupEntity {
    private int mType;
    private String header;
    private String footer;
    private ArrayList<Address> children;

    /**
     * The type code stays 0 until setType is called.
     */
    public GroupEntity(String header, String footer, ArrayList<Address> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public ArrayList<Address> getChildren() {
        return children;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public void setChildren(ArrayList<Address> children) {
        this.children = children;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }


    public void setType(int type) {
        mType = type;
    }
}
