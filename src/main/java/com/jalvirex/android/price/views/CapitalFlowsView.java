/*
 * Draws a ring chart from title/value/color entries. Each slice's arc is its value over the total,
 * starting at 12 o'clock and going clockwise, with a legend column to the right and a white disc
 * drawn over the middle. setData stores the list and redraws; the size setters only affect the
 * next draw.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import java.util.List;

/**
 * 资金流向饼图: a ring of the slices' shares, the title and share of each slice listed beside
 * it, and the heading 资金流向 in the middle.
 */
public class CapitalFlowsView extends View {

	private List<TitleValueColorEntity> data;
	private int screenWidth;
	private int textFontSize = 20;
	private int titleFontSize = 16;
	private int capitalflowsSize = 12;

	public CapitalFlowsView(Context context) {
		super(context);
	}

	public CapitalFlowsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (data == null || data.size() == 0) {
			return;
		}
		float sum = 0;
		for (TitleValueColorEntity e : data) {
			sum += e.getValue();
		}
		// Example: width 400 and height 200 give radius 96 and centre (100, 100), so the legend
		// starts at x 216.
		int width = screenWidth > 0 ? Math.min(screenWidth, getWidth()) : getWidth();
		float radius = Math.min(width / 2f, getHeight()) / 2f - 4;
		float cx = radius + 4;
		float cy = getHeight() / 2f;
		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		float start = -90;
		// Legend baselines are textFontSize apart, starting half the block above cy: four rows at
		// size 20 start from 60 and land on 80, 100, 120 and 140.
		float textY = cy - data.size() * textFontSize / 2f;
		for (TitleValueColorEntity e : data) {
			// A zero total draws no arcs and shows 0%. Percents are rounded one by one, so three
			// equal slices each show 33%.
			float sweep = sum > 0 ? 360 * e.getValue() / sum : 0;
			paint.setColor(e.getColor());
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
			paint.setTextSize(titleFontSize);
			textY += textFontSize;
			// The legend text takes the slice's colour, because the paint colour was just set for
			// the arc.
			canvas.drawText(e.getTitle() + " " + Math.round(sum > 0 ? 100 * e.getValue() / sum : 0) + "%", cx + radius + 20, textY, paint);
		}
		paint.setColor(Color.WHITE);
		canvas.drawCircle(cx, cy, radius / 2, paint);
		paint.setColor(Color.GRAY);
		paint.setTextSize(capitalflowsSize);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("资金流向", cx, cy + capitalflowsSize / 2f, paint);
	}

	public void setData(List<TitleValueColorEntity> data) {
		this.data = data;
		invalidate();
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setTextFontSize(int textFontSize) {
		this.textFontSize = textFontSize;
	}

	public void setTitleFontSize(int titleFontSize) {
		this.titleFontSize = titleFontSize;
	}

	public void setCapitalflowsSize(int capitalflowsSize) {
		this.capitalflowsSize = capitalflowsSize;
	}
}
