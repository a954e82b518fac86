/*
 * Returns a callback that shows the result of an oppose request on a detail screen. Key "true"
 * increments the number shown in oppose_num by one and confirms, and key "two" tells the user the
 * action was already done. InfoActivity is matched by exact class and shown with Toast;
 * ExpressDetailActivity is matched with instanceof and shown with ToastUtil. Any other key does
 * nothing.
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

public class InfoItemOpposetCustMessageAction
{

	public CallBack.MessageCallBack custInfo()
	{

		return new CallBack.MessageCallBack()
		{

			public void handler(Context context, int what, Bundle bundle)
			{
				try
				{
					String key = bundle.getString("key");
					if(context.getClass().equals(InfoActivity.class)){
						InfoActivity activity = (InfoActivity) context;
						if (key.equals("true"))
						{
							TextView tv_oppose_num = (TextView) activity.findViewById(R.id.oppose_num);
							String numText = tv_oppose_num.getText().toString();
							// The count comes from the text currently on screen. For example, "7"
							// becomes "8". Non-numeric text throws NumberFormatException, which is
							// caught below, so the count and the toast are both skipped.
							int count = Integer.parseInt(numText);
							String oppose = String.valueOf(count + 1);
							tv_oppose_num.setText(oppose);
							Toast.makeText(activity.getBaseContext(), "反对成功!", Toast.LENGTH_SHORT).show();
						}else if (key.equals("two")) {
							Toast.makeText(activity.getBaseContext(), "您已经进行过对应操作，不能重复操作!", Toast.LENGTH_SHORT).show();
						}
					}
					// A separate check rather than an else, so a context matching both tests would
					// be handled twice.
					if(context instanceof ExpressDetailActivity){
						ExpressDetailActivity activity = (ExpressDetailActivity) context;
						if (key.equals("true"))
						{
						
							TextView tv_oppose_num = (TextView) activity.findViewById(R.id.oppose_num);
							String numText = tv_oppose_num.getText().toString();
							int count = Integer.parseInt(numText);
							String oppose = String.valueOf(count + 1);
							tv_oppose_num.setText(oppose);
							ToastUtil.showToastInfo(context, "反对成功!");
						}else if (key.equals("two")) {
							ToastUtil.showToastInfo(context, "您已经进行过对应操作，不能重复操作!");
						}
					}
				} catch (NumberFormatException e)
				{
					e.printStackTrace();
				}

			}
		};
	}
}
