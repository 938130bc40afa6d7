/*
 * Serializable pair of a title and its option strings, the same name and value shape that
 * SelectActivity reads from its option beans.
 */
package com.brameria.appropriatepeople.information.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ErJiBean implements Serializable {
	private static final long serialVersionUID = 200102449386186566L;
	public String name;
	public ArrayList<String> value;
	@Override
	public String toString() {
		return "ErJiBean [name=" + name + ", value=" + value + "]";
	}
	
}
