/*
 * Lets code read the date of any entity as an int.
 */
package cn.garnobex.androidcharts.entity;

/**
 * An entity with a date, as a yyyyMMdd number.
 */
public interface IHasDate {
	int getDate();
}
