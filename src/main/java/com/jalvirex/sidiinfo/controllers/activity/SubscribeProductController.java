/*
 * Drives the product subscription screen. It acts as the click and checked-change listener for the
 * activity's views, remembers which package checkbox is selected in mCurrentPackId, and updates
 * the activity's count and total-price labels as the user steps counts up or down. Selecting a
 * package unchecks the other packages, zeroes the other rows' counters and leaves only the
 * selected row's step buttons clickable. On either pay button it checks that the selected count is
 * non-zero. For a paid package it then builds an OrderEntity from the on-screen labels, caches it,
 * and either opens WXPayActivity or starts an order request; for the trial package it starts a
 * trial application request instead. All counts and prices live as text in the activity's views,
 * so that text must parse as numbers once any trailing 元 is removed.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.activitys.WXPayActivity;
import com.jalvirex.sidiinfo.callbacks.ApplyTrialVersionRequest;
import com.jalvirex.sidiinfo.callbacks.OrderRequest;
import com.jalvirex.sidiinfo.entitys.OrderEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * The controller keeps no counts of its own: it reads and writes the activity's widgets through
 * getters, and only the selected package id persists between events.
 */
public class SubscribeProductController extends ListenerControllerAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	 /**
	  * Cache taken from the DataCache singleton; both pay paths write the order and the package id
	  * into it.
	  */
	 MemberCache mCache = DataCache.getInstance().getCache();
	 private SubscribeProductActivity mActivity;
	 /**
	  * Id of the selected package checkbox, starting as per-month; check, calculatePackCount and
	  * getOrder all branch on it, so it must match the checked box.
	  */
	 private int	  mCurrentPackId = R.id.cb_by_month;
	 /**
	  * Clock singleton that supplies the order date in getOrder.
	  */
	 private Time time = Time.getInstance();
	
	/**
	 * Called once per view with an event type and binds this controller as that view's listener;
	 * an event type other than these two leaves the view unbound.
	 */
	@Override
	public void register( int eventType, View view )
	{
		switch( eventType )
		{
			case 7974913: // click events
				view.setOnClickListener( this );
				break;
			
			// The cast needs the view to be a CompoundButton, otherwise a ClassCastException is
			// thrown.
			case 7974914: // checked-change events
				((CompoundButton) view).setOnCheckedChangeListener( this );
				break;
		}
	}
	
	
	 /**
	  * Looks up the activity from the context again on every click, then dispatches on the clicked
	  * view's id.
	  */
	 @Override     
	public void onClick(View v)
	{
		mActivity = (SubscribeProductActivity)getContext();
		UserEntity user = User.getInstance().getUser();
		switch( v.getId() )
		{
			case R.id.ib_back:
				if(mActivity != null)
	           	mActivity.finish();
				break;
			case R.id.ib_increase_by_day://按日订阅
				// Counts are stored as label text, so Integer.valueOf throws NumberFormatException
				// unless the text is a plain integer. For example, day text "2" becomes "3", and
				// calculatePackCount then refreshes the summary.
				String day = mActivity.getmSubCountByDay().getText().toString();
				Logger.info(SubscribeProductController.class,"按月订阅+1" + String.valueOf(Integer.valueOf(day) + 1));
				mActivity.getmSubCountByDay().setText(String.valueOf(Integer.valueOf(day) + 1));
				calculatePackCount(mActivity);
				break;
			case R.id.ib_decrease_by_day:
				day = mActivity.getmSubCountByDay().getText().toString();
				// The decrement is refused only when the text is exactly "0", which keeps counts
				// at zero or above; a toast says the count cannot go below 0, and the totals are
				// recomputed in either case.
				if(!day.equals("0"))
				mActivity.getmSubCountByDay().setText(String.valueOf(Integer.valueOf(day) - 1));
				else
					Toast.makeText(getContext(), "订阅数量不能小于0",Toast.LENGTH_SHORT).show();
				calculatePackCount(mActivity);
				break;
			case R.id.ib_increase_by_month://按月订阅
				String month = mActivity.getmSubCountByMonth().getText().toString();
				Logger.info(SubscribeProductController.class,"按月订阅+1" + String.valueOf(Integer.valueOf(month) + 1));
	           	mActivity.getmSubCountByMonth().setText(String.valueOf(Integer.valueOf(month) + 1));
	           	calculatePackCount(mActivity);
				break;
			case R.id.ib_decrease_by_month:
				month = mActivity.getmSubCountByMonth().getText().toString();
				if(!month.equals("0"))
				mActivity.getmSubCountByMonth().setText(String.valueOf(Integer.valueOf(month) - 1));
				else
					Toast.makeText(getContext(), "订阅数量不能小于0",Toast.LENGTH_SHORT).show();
				calculatePackCount(mActivity);
				break;
			case R.id.ib_increase_by_year://按年订阅
				String year = mActivity.getmSubCountByYear().getText().toString();
				mActivity.getmSubCountByYear().setText(String.valueOf(Integer.valueOf(year) + 1));
				Logger.info(SubscribeProductController.class,"按年订阅+1" + String.valueOf(Integer.valueOf(year) + 1));
				calculatePackCount(mActivity);
				break;
			case R.id.ib_decrease_by_year:
				year = mActivity.getmSubCountByYear().getText().toString();
				if(!year.equals("0"))
				mActivity.getmSubCountByYear().setText(String.valueOf(Integer.valueOf(year) - 1));
				else
					Toast.makeText(getContext(), "订阅数量不能小于0",Toast.LENGTH_SHORT).show();
				calculatePackCount(mActivity);
				break;
			case R.id.btn_wechat_wxpay://微信支付
				// Pay path through WXPayActivity. It is blocked with a toast when check finds the
				// selected package's count is zero.
				if(!check(mActivity))
				{
					Toast.makeText(mActivity,"您的套餐数量为0，不能进行订阅", Toast.LENGTH_SHORT).show();
					break;
				}
				if(mCurrentPackId!=R.id.cb_trial_version)
				{
					
					// A price of 0 from getOrder is taken to mean prices were not loaded, and the
					// user is asked to reopen the screen. Note that getOrder reads the unit price
					// label, not the computed total.
					OrderEntity order = getOrder(mActivity);
					if(0==order.getPrice())
					{
						Toast.makeText(mActivity,"因为网络问题，没有获取到价格信息，请重新进入订阅界面进行订阅", Toast.LENGTH_LONG).show();
						break;
					}
					// The order and package id go into the shared cache before the payment
					// activity is started.
					mCache.addCacheItem("ORDER", order);
					mCache.addCacheItem("PACKAGE_ID", mCurrentPackId);
					Parameter params = new Parameter();
					params.addParameter("order_cycle", String.valueOf(order.getOrderCycle()));
					params.addParameter("order_date", order.getOrderDate());
					params.addParameter("order_num", String.valueOf(order.getOrderNum()));
					params.addParameter("price", String.valueOf(order.getPrice()));
					params.addParameter("product_id", String.valueOf(order.getProductId()));
					params.addParameter("user_id", String.valueOf(order.getUserId()));
					Intent intent = new Intent();
					intent.setClass(mActivity, WXPayActivity.class);
					mActivity.startActivity(intent);
				}else{
					// Trial package: no order is built, and the request carries only the product
					// id and the user id.
					Parameter oparam = new Parameter();
					oparam.addParameter("product_id", String.valueOf(mActivity.getmProductId()));
					oparam.addParameter("user_id", user.getUserid());
					mActivity.startTask(new ApplyTrialVersionRequest(oparam));
				}
			break;
			case R.id.btn_confirm_and_pay://确认并支付
			{
				// Same count check, price check and order building as the branch above, but the
				// order is sent as an OrderRequest task on the activity while a progress message
				// is shown.
				if(!check(mActivity))
				{
					Toast.makeText(mActivity,"您的套餐数量为0，不能进行订阅", Toast.LENGTH_SHORT).show();
					break;
				}
				if(mCurrentPackId!=R.id.cb_trial_version)
				{
					OrderEntity order = getOrder(mActivity);
					if(0==order.getPrice())
					{
						Toast.makeText(mActivity,"因为网络问题，没有获取到价格信息，请重新进入订阅界面进行订阅", Toast.LENGTH_LONG).show();
						break;
					}
					mCache.addCacheItem("ORDER", order);
					mCache.addCacheItem("PACKAGE_ID", mCurrentPackId);
					Parameter params = new Parameter();
					params.addParameter("order_cycle", String.valueOf(order.getOrderCycle()));
					params.addParameter("order_date", order.getOrderDate());
					params.addParameter("order_num", String.valueOf(order.getOrderNum()));
					params.addParameter("price", String.valueOf(order.getPrice()));
					params.addParameter("product_id", String.valueOf(order.getProductId()));
					params.addParameter("user_id", String.valueOf(order.getUserId()));
					OrderRequest  req = new OrderRequest(params);
					((SubscribeProductActivity)getContext()).startTask(req);
					((SubscribeProductActivity)getContext()).showProgress("正在生成订单...");
				}else{
					Parameter oparam = new Parameter();
					oparam.addParameter("product_id", String.valueOf(mActivity.getmProductId()));
					oparam.addParameter("user_id", user.getUserid());
					mActivity.startTask(new ApplyTrialVersionRequest(oparam));
				}
			}
				break;
		}

	}

	 /**
	  * 检查套餐数量
	  */
	private boolean check(SubscribeProductActivity activity)
	{
		// Returns false only when day, month or year is selected and that row's count text is
		// exactly "0". The trial package and any other id pass. For example, month selected with
		// count "0" gives false, while "1" gives true.
		boolean  b = false;
		switch(mCurrentPackId)
		{
			
			case R.id.cb_by_day:
			{
				String count = activity.getmSubCountByDay().getText().toString();
				if(!count.equals("0"))
				{
					b = true;
				}
			}
				break;
			
			case R.id.cb_by_month:
			{
				String count = activity.getmSubCountByMonth().getText().toString();
				if(!count.equals("0"))
				{
					b = true;
				}
			}
				break;
			
			case R.id.cb_by_year:
			{
				String count = activity.getmSubCountByYear().getText().toString();
				if(!count.equals("0"))
				{
					b = true;
				}
			}
				break;
			
			case R.id.cb_trial_version:
			{
				b = true;
			}
				break;
				
			default:
				b = true;
		}
		return  b;
	}
	/**
	 * Makes the package checkboxes act like a radio group. Only checked events do anything, so if
	 * the setChecked(false) calls below reach this listener for the other boxes, they return
	 * without effect.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		
		if (isChecked) {
			mActivity = (SubscribeProductActivity)getContext();
			switch(buttonView.getId())
			{
				case R.id.cb_by_day:
					// Records the selection and unchecks the other packages. It then makes only
					// this row's step buttons clickable, resets the summary to zero days, and
					// clears the month and year counters so that check and calculatePackCount see
					// only this row. Red backgrounds mark the active buttons and gray marks the
					// rest.
					mCurrentPackId = R.id.cb_by_day;
					mActivity.getmSubByMonth().setChecked(false);
					mActivity.getmSubByYear().setChecked(false);
					mActivity.getmTrialVersion().setChecked(false);
					
					mActivity.getmYearDecrease().setClickable(false);
					mActivity.getmYearIncrease().setClickable(false);
					mActivity.getmMonthDecrease().setClickable(false);
					mActivity.getmMonthIncrease().setClickable(false);
					mActivity.getmDayDecrease().setClickable(true);
					mActivity.getmDayIncrease().setClickable(true);
					
					mActivity.getmPackCount().setText("0天");
					mActivity.getmPriceCount().setText("0.00元");
					mActivity.getmSubCountByYear().setText("0");
					mActivity.getmSubCountByMonth().setText("0");
					mActivity.getmYearIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmYearDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
		    		
		    		mActivity.getmDayIncrease().setBackgroundResource(R.drawable.btn_increase_red);
		    		mActivity.getmDayDecrease().setBackgroundResource( R.drawable.btn_decrease_red);
		    		mActivity.getmMonthIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmMonthDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
					break;
				case R.id.cb_by_month:
					// Same pattern for months: the summary resets to 0 months, and the day and
					// year counters are cleared.
					mCurrentPackId = R.id.cb_by_month;
					mActivity.getmSubByYear().setChecked(false);
					mActivity.getmTrialVersion().setChecked(false);
					mActivity.getmSubByDay().setChecked(false);
					
					mActivity.getmYearDecrease().setClickable(false);
					mActivity.getmYearIncrease().setClickable(false);
					mActivity.getmMonthDecrease().setClickable(true);
					mActivity.getmMonthIncrease().setClickable(true);
					mActivity.getmDayDecrease().setClickable(false);
					mActivity.getmDayIncrease().setClickable(false);
					
					mActivity.getmPackCount().setText("0个月");
					mActivity.getmPriceCount().setText("0.00元");
					mActivity.getmSubCountByYear().setText("0");
					mActivity.getmSubCountByDay().setText("0");
					
					mActivity.getmYearIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmYearDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
		    		mActivity.getmDayIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmDayDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
		    		mActivity.getmMonthIncrease().setBackgroundResource(R.drawable.btn_increase_red);
		    		mActivity.getmMonthDecrease().setBackgroundResource( R.drawable.btn_decrease_red);
					break;
				case R.id.cb_by_year:
					// Same pattern for years; the year step buttons are also set enabled as well
					// as clickable.
					mCurrentPackId = R.id.cb_by_year;
					mActivity.getmSubByMonth().setChecked(false);
					mActivity.getmTrialVersion().setChecked(false);
					mActivity.getmSubByDay().setChecked(false);
					
					mActivity.getmYearDecrease().setClickable(true);
					mActivity.getmYearIncrease().setClickable(true);
					mActivity.getmYearDecrease().setEnabled(true);
					mActivity.getmYearIncrease().setEnabled(true);
					mActivity.getmMonthDecrease().setClickable(false);
					mActivity.getmMonthIncrease().setClickable(false);
					mActivity.getmDayDecrease().setClickable(false);
					mActivity.getmDayIncrease().setClickable(false);
					
					mActivity.getmPackCount().setText("0年");
					mActivity.getmPriceCount().setText("0.00元");
					mActivity.getmSubCountByMonth().setText("0");
					mActivity.getmSubCountByDay().setText("0");
					
					mActivity.getmMonthIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmMonthDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
		    		
		    		mActivity.getmYearIncrease().setBackgroundResource(R.drawable.btn_increase_red);
		    		mActivity.getmYearDecrease().setBackgroundResource( R.drawable.btn_decrease_red);
		    		mActivity.getmDayIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmDayDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
					break;
				case R.id.cb_trial_version:
					// Trial makes every step button unclickable and shows the trial label with a
					// zero total; calculatePackCount has no case for it, so later steps leave this
					// summary as it is.
					mCurrentPackId = R.id.cb_trial_version;
					mActivity.getmSubByYear().setChecked(false);
					mActivity.getmSubByMonth().setChecked(false);
					mActivity.getmTrialVersion().setChecked(false);
					mActivity.getmSubByDay().setChecked(false);
					
					mActivity.getmYearDecrease().setClickable(false);
					mActivity.getmYearIncrease().setClickable(false);
					mActivity.getmMonthDecrease().setClickable(false);
					mActivity.getmMonthIncrease().setClickable(false);
					mActivity.getmDayDecrease().setClickable(false);
					mActivity.getmDayIncrease().setClickable(false);					
					
					
					mActivity.getmPackCount().setText("试用版");
					mActivity.getmPriceCount().setText("0.00元");
					mActivity.getmSubCountByMonth().setText("0");
					mActivity.getmSubCountByYear().setText("0");
					
					mActivity.getmMonthIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmMonthDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
		    		
		    		mActivity.getmYearIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmYearDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
		    		mActivity.getmDayIncrease().setBackgroundResource(R.drawable.btn_increase_gray);
		    		mActivity.getmDayDecrease().setBackgroundResource( R.drawable.btn_decrease_gray);
					break;
			}
		}

	}
	
	/**
	 * Recomputes the summary labels for the selected package as the count text plus its unit, and
	 * the count times the unit price with any 元 removed. Example: month count "3" and price "20元"
	 * give "3个月" and 3.0 * 20.0, shown as "60.0元". Double.valueOf throws NumberFormatException on
	 * text that is not numeric.
	 */
	private void calculatePackCount(SubscribeProductActivity activity){
		String packCount;
		String yearCount;
		String dayCount;
		switch(mCurrentPackId)
		{
			
			case R.id.cb_by_day:
				dayCount =  activity.getmSubCountByDay().getText().toString();
				String price =  activity.getmDayPrice().getText().toString();
				if(price.contains("元"))
				price = price.replace("元", "");
				activity.getmPackCount().setText(dayCount + "天");
				activity.getmPriceCount().setText((Double.valueOf(dayCount) * Double.valueOf(price)) +"元"); 
				
				break;
			
			case R.id.cb_by_month:
				packCount =  activity.getmSubCountByMonth().getText().toString();
				String monthPrice = activity.getmMonthPrice().getText().toString();
				if(monthPrice.contains("元"))
					monthPrice = monthPrice.replace("元", "");
				activity.getmPackCount().setText(packCount + "个月");
				activity.getmPriceCount().setText(Double.valueOf(packCount)*Double.valueOf(monthPrice)+"元");
				break;
			
			case R.id.cb_by_year:
				yearCount =  activity.getmSubCountByYear().getText().toString();
				String yearPrice = activity.getmYearPrice().getText().toString();
				if(yearPrice.contains("元"))
					yearPrice = yearPrice.replace("元", "");
				activity.getmPackCount().setText(yearCount + "年");
				activity.getmPriceCount().setText(Double.valueOf(yearCount) * Double.valueOf(yearPrice) + "元");
				break;
		}
		
		
	}
	
	/**
	 * Builds the order from the logged-in user, the activity's product id and the current date. A
	 * year order gets cycle '1' and a month order '0', each with the unit price from its label and
	 * the row count as the order number. For any other selection, cycle, price and number are not
	 * set here.
	 */
	private OrderEntity getOrder(SubscribeProductActivity activity) {
		OrderEntity order = new OrderEntity();
		UserEntity user = User.getInstance().getUser();
		// The user id is stored as text, so it must parse as an integer or Integer.valueOf throws.
		order.setUserId(Integer.valueOf(user.getUserid()));
		order.setProductId(activity.getmProductId());
		// The date comes from the shared Time instance, formatted by Utilities.
		order.setOrderDate(Utilities.parseDateTimeToString(time.getDate(), true));
		if(R.id.cb_by_year == mCurrentPackId){
			order.setOrderCycle('1');
			String yearPriceStr = activity.getmYearPrice().getText().toString();
			if(yearPriceStr.contains("元")){
				yearPriceStr = yearPriceStr.replace("元","");
			}
			order.setPrice(Double.valueOf(yearPriceStr));
			order.setOrderNum(Integer.valueOf(activity.getmSubCountByYear().getText().toString()));
		}else if(R.id.cb_by_month == mCurrentPackId){
			order.setOrderCycle('0');
			String monthPriceStr = activity.getmMonthPrice().getText().toString();
			if(monthPriceStr.contains("元")){
				monthPriceStr  = monthPriceStr.replace("元","");
			}
			order.setPrice(Double.valueOf(monthPriceStr));
			order.setOrderNum(Integer.valueOf(activity.getmSubCountByMonth().getText().toString()));
		}
		return order;
	}
}
