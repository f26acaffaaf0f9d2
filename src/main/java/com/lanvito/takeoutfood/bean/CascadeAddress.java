/*
 * Tree node for cascading address pickers: a value plus subData, a list of child nodes of the same
 * type, so nesting can reach any depth.
 */
package com.lanvito.takeoutfood.bean;

import java.io.Serializable;
import java.util.List;

public class CascadeAddress implements Serializable {

    public String value;
    public List<CascadeAddress> subData;
}
