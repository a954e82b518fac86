/*
 * Lets an item report a high value and a low value as doubles.
 */
package cn.garnobex.androidcharts.entity;

public interface IMeasurable {
	double getHigh();

	double getLow();
}
