/*
 * Plain View subclass with the code and XML-inflation constructors, adding no drawing or behaviour
 * of its own.
 */
package com.jalvirex.sidiinfo.sz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LastnewsView extends View{

	public LastnewsView(Context context) {
		super(context);
	}
	
	public LastnewsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
