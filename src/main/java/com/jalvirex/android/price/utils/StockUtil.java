/*
 * Builds a moving average of closes with a running sum over a sliding window; every element must
 * be an OHLCEntity, since each one is cast to read its close.
 */
package com.jalvirex.android.price.utils;

import java.util.ArrayList;
import java.util.List;

import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

public class StockUtil {

	/** Moving average of the closes over days bars, one value per bar. */
	public static List<DateValueEntity> calcMA(List<IStickEntity> ohlcs, int days) {
		List<DateValueEntity> ma = new ArrayList<DateValueEntity>();
		double sum = 0;
		for (int i = 0; i < ohlcs.size(); i++) {
			sum += ((OHLCEntity) ohlcs.get(i)).getClose();
			if (i >= days) {
				sum -= ((OHLCEntity) ohlcs.get(i - days)).getClose();
			}
			// Early bars divide by i + 1, so they average only the bars seen so far: with days 5
			// and closes 10, 20 the values are 10, then 15.
			ma.add(new DateValueEntity(sum / Math.min(i + 1, days), (int) ohlcs.get(i).getDate()));
		}
		return ma;
	}
}
