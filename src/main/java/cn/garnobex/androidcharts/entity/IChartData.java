/*
 * Indexed, appendable source of chart items of type T.
 */
package cn.garnobex.androidcharts.entity;

/**
 * Data source of a chart.
 */
public interface IChartData<T> {
	int size();

	T get(int i);

	boolean hasData();

	boolean hasNoData();

	void add(T data);
}
