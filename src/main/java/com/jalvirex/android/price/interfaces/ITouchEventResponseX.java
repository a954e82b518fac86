/*
 * The single callback through which a responder receives the TwoXYGridChartView whose touch event
 * is being notified.
 */
package com.jalvirex.android.price.interfaces;

import com.jalvirex.android.price.views.TwoXYGridChartView;

/**
 * 图表触屏控制,处理通知事件（响应）
 *
 *
 */
public interface ITouchEventResponseX {

	public void notifyEvent(TwoXYGridChartView view);
}
