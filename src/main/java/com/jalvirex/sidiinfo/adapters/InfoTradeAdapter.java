/*
 * Reuses InfoSingleAdapter unchanged for the trade news list, so every row and every behavior
 * comes from the parent.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;

import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.List;

/**
 * 行业资讯列表适配器, 行与个股列表相同
 */
public class InfoTradeAdapter extends InfoSingleAdapter {

	public InfoTradeAdapter(Context context, List<InfoListEntity> alist) {
		super(context, alist);
	}
}
