/*
 * Creates the UI-thread callback that shows the result of favouriting an article. Key "true" adds
 * one to the number shown in the collect_num TextView and shows a success toast, key "two" shows a
 * toast saying the article is already collected, and any other key changes nothing. InfoActivity
 * is matched by exact class, while ExpressDetailActivity is matched with instanceof, which also
 * accepts subclasses. If the counter text is not a number, parsing throws, the exception is
 * printed, and neither the text nor the toast changes.
 */
package com.jalvirex.sidiinfo.callbacks.info_callbacks;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.ExpressDetailActivity;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.tools.ToastUtil;

/**
 * 资讯详情页里的收藏回调处理类
 */
public class InfoItemCollectCustMessageAction {

    /**
     * 返回数据处理
     * @return
     */
	public CallBack.MessageCallBack custInfo(){
		// Each call returns a new callback with no state of its own, so it acts only on the bundle
		// it is given.
		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle bundle) {
				try {
					String infoItemFavPushKey = bundle.getString("key");
                    // Class equality skips subclasses of InfoActivity, which then get no update.
                    if(context.getClass().equals(InfoActivity.class))
                    {
                    InfoActivity activity = (InfoActivity) context;
                        if (infoItemFavPushKey.equals("true")) {
                            TextView tv = (TextView) activity.findViewById(R.id.collect_num);// 文章收藏数
                            String collect_num = tv.getText().toString();
                            // The counter text is parsed, increased and written back; for example,
                            // "12" becomes "13".
                            int coll_num = Integer.parseInt(collect_num);
                            collect_num = String.valueOf(coll_num + 1);
                            tv.setText(collect_num);
                            Toast toast = Toast.makeText(activity.getBaseContext(), "收藏成功！", Toast.LENGTH_SHORT);
                            toast.show();
                        } else if (infoItemFavPushKey.equals("two")) {
                            Toast toast1 = Toast.makeText(activity.getBaseContext(), "您已收藏，不能重复收藏！", Toast.LENGTH_SHORT);
                            toast1.show();
                        }
                    }

                    // This check runs separately from the InfoActivity one, and instanceof here
                    // lets subclasses of ExpressDetailActivity through.
                    if(context instanceof ExpressDetailActivity)
                    {
                        ExpressDetailActivity expressDetailActivity=(ExpressDetailActivity)context;
                        if(infoItemFavPushKey.equals("true"))
                        {
                            TextView tv = (TextView) expressDetailActivity.findViewById(R.id.collect_num);// 文章收藏数
                            String collect_num = tv.getText().toString();
                            int coll_num = Integer.parseInt(collect_num);
                            collect_num = String.valueOf(coll_num + 1);
                            tv.setText(collect_num);
                            // This screen shows its toasts through ToastUtil instead of building a
                            // Toast directly.
                            ToastUtil.showToastInfo(expressDetailActivity, "收藏成功！");
                        } else if (infoItemFavPushKey.equals("two")) {
                            ToastUtil.showToastInfo(expressDetailActivity, "您已收藏，不能重复收藏！");
                        }
                    }
				} catch (NumberFormatException e) {
					// Only number-parse failures are caught; the printed trace is the only sign
					// that the counter was left unchanged.
					e.printStackTrace();
				}
			}
		};
	}
}
