/*
 * Presents a name followed by its addresses as one indexed list.
 */
package com.lanvito.takeoutfood.bean;

import java.util.List;

public class ShareAddress {
	public String name;
	public List<Address> address;
	
	/**
	 * Index 0 returns name and index i returns address i-1. With two addresses, indexes 0 to 2 are
	 * valid and 3 makes List.get throw.
	 */
	public Object getItem(int index)
	{
		if(index == 0)
			return name; 
		else
			return address.get(index-1);
	}

	public int getItemCount()
	{
		return address.size() + 1;
	}
}
