/*
 * Mutable holder with no logic; ischeck is kept as text rather than a boolean, so callers compare
 * its string value, and id stays null until set.
 */
package com.jalvirex.android.price.beans;

/**
 * One row of the quickmenu table.
 */
public class QuickMenuInFo {

	private Integer id;
	private String menuName;
	private String ischeck;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

}
