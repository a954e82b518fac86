/*
 * Holds chart items of type T in an ArrayList and answers size, indexed get and whether any item
 * is held; items enter by the list constructor or by add.
 */
package cn.garnobex.androidcharts.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于ArrayList的图表数据源
 * @param <T> 基于T型Entity的图表
 */
public class ListChartData<T> implements IChartData<T> {
	private List<T> datas = new ArrayList<T>();

	@Override
	public int size() {
		return datas.size();
	}

	@Override
	public T get(int i) {
		return datas.get(i);
	}

	@Override
	public boolean hasData() {
		return datas != null && datas.size()>0;
	}
	
	@Override
	public boolean hasNoData() {
		return !hasData();
	}

	@Override
	public void add(T data) {
		// A null or empty list is replaced with a new ArrayList before the append, so the first
		// item always lands at index 0.
		if(datas == null || datas.size() == 0){
			datas = new ArrayList<T>();
		}
		datas.add(data);
	}
	
	public ListChartData(){
	}
	
	/**
	 * Copies the given items in their order; passing null makes addAll throw NullPointerException.
	 */
	public ListChartData(List<T> data){
		datas.addAll(data);
	}

}
