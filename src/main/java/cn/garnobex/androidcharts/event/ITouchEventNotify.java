package cn.garnobex.androidcharts.event;

import cn.garnobex.androidcharts.view.GridChart;

/**
 * Publisher side of chart touch events: subscribers are removed by position, so positions shift
 * after each removal.
 */
public interface ITouchEventNotify {

	/**
	 * 订阅的消息触发
	 * 
	 * @param gridChart
	 *            也可以是其他类型图形
	 */
	public void notifyEventAll(GridChart gridChart);

	/**
	 * 增加订阅
	 */
	public void addNotify(ITouchEventResponse touchEventResponse);

	/**
	 * 删除订阅
	 * 
	 * @param position
	 *            订阅位置
	 */
	public void removeNotify(int position);

	/**
	 * 删除所有订阅
	 */
	public void removeAllNotify();
}
