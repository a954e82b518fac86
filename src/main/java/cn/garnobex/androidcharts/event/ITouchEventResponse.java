/*
 * Callback that is handed the GridChart concerned when it is notified.
 */
package cn.garnobex.androidcharts.event;

import cn.garnobex.androidcharts.view.GridChart;

/**
 * Subscriber side of chart touch events.
 */
public interface ITouchEventResponse {
	public void notifyEvent(GridChart gridChart);
}
