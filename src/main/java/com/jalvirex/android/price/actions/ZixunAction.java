/*
 * Builds the callback for news results. On code 0, a StockActivity context reloads through the
 * singleton's initData. A ZixunMoreActivity context instead receives the list cached under
 * "ZixunInfoRuquest" and is then told that data arrived. Codes 2 and 5 show a long toast for any
 * context, one asking the user to retry the network and one saying the item is unavailable.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.ZixunMoreActivity;
import com.jalvirex.android.price.beans.NewsInfo;
import com.jalvirex.sidiinfo.constants.ActionConstant;

/**
 * 此类负责接收服务器返回的资讯信息
 */
public class ZixunAction implements ActionConstant {
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle data) {
				// Case 1 only shows the error view when the caller is the stock screen; codes 3 and 4 are
				// ignored.
				switch (what) {
					case 0:
						if (context instanceof StockActivity) {
							StockActivity.getInstance().initData();
						} else if (context instanceof ZixunMoreActivity) {
							((ZixunMoreActivity) context).setNewsInfoList((java.util.List<NewsInfo>) DataCache.getInstance().getCache().getCacheItem("ZixunInfoRuquest"));
							((ZixunMoreActivity) context).OnReceiveData();
						}
						break;
					case 1:
						if (context instanceof StockActivity) {
							((StockActivity) context).llLoadingDataError.setVisibility(View.VISIBLE);
						}
						break;
					case 2:
						Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
						break;
					case 5:
						Toast.makeText(context, "暂无该资讯", Toast.LENGTH_LONG).show();
						break;
				}
			}
		};
	}
}
