/*
 * Mutable holder for a grid item's name and two int values, with getters, setters and a toString.
 * Unlike most beans here it is not Serializable, so it cannot travel as a serializable intent
 * extra.
 */
package com.brameria.appropriatepeople.information.bean;

public class GridViewBean {
	public String name;
	public int constansTwo;
	public int contansOne;

	/**
	 * Parameters come in the order name, contansOne, constansTwo, while the fields are declared
	 * with constansTwo first. Callers must follow the parameter order, because swapping the two
	 * ints compiles silently.
	 */
	public GridViewBean(String name, int contansOne,int constansTwo) {
		super();
		this.name = name;
		this.constansTwo = constansTwo;
		this.contansOne=contansOne;
	}
	public GridViewBean(){
		
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getConstansTwo() {
		return constansTwo;
	}

	public void setConstansTwo(int constansTwo) {
		this.constansTwo = constansTwo;
	}
	public int getContansOne() {
		return contansOne;
	}

	public void setContansOne(int contansOne) {
		this.contansOne = contansOne;
	}
	@Override
	public String toString() {
		return "GridViewBean [name=" + name + ", constansTwo=" + constansTwo
				+ ", contansOne=" + contansOne + "]";
	}

	
}
