package com.jalvirex.android.price.interfaces;

import com.jalvirex.android.price.views.TwoXYGridChartView;

/**
 * 图表触屏控制,事件处理通知(触发)接口
 *
 *
 */
public interface ITouchEventNotifyX {

	/**
	 * 增加事件处理类
	 * 
	 * @param notify
	 */
	public void addNotify(ITouchEventResponseX notify);

	/**
	 * 触发全部通知事件
	 * 
	 * @param view
	 */
	public void notifyEventAll(TwoXYGridChartView view);

	/**
	 * 删除指定通知事件
	 * 
	 * @param index
	 */
	public void removeNotify(int index);

	/**
	 * 删除全部通知事件
	 */
	public void removeAllNotify();
}
