/*
 * Reuses FAQAdapter unchanged for the feedback list, so rows, the empty-reply placeholder and
 * setAlist all behave the same as there.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;

import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

/**
 * 意见反馈列表: 用户的建议及客服答复, 行的样式与常见问题相同
 */
public class MoreFeedBackAdapter extends FAQAdapter {

	public MoreFeedBackAdapter(Context context, ArrayList<CommentActivityEntity> alist) {
		super(context, alist);
	}
}
