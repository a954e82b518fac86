/*
 * Turns a tap on the energy-line view into an action chosen by the stock code given to the
 * constructor. SH:000001 and codes containing SZ or SH start an EnergyDapanRequest through the
 * task scheduler, tagged dapan or gegu. Codes containing BK open ConjunctureTradeActivity with the
 * code as the stock_code extra. register attaches the click listener and onClick makes the choice.
 */
package com.jalvirex.sidiinfo.controllers.energyFragment;

import android.content.Intent;
import android.view.View;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.activitys.ConjunctureTradeActivity;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.EnergyDapanRequest;

/**
 * 能量线界面的控制器
 */
public class EnergyController extends ListenerControllerAdapter implements View.OnClickListener{

	public static final int ON_CLICK = 1;
	
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private String stock_code;
	
	//构造方法 能量线判断是什么请求类型时需要传递参数
	public EnergyController(String stock_code){
		this.stock_code = stock_code;
	}
	
	@Override
	public void register(int eventId, View view) {
		switch (eventId) {
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
			
		default:
			break;
		}
	}

	/**
	 * The checks run in order, so a code containing both SH and BK takes a request branch. Because
	 * && binds tighter than ||, the middle test matches any code containing SH, or any code
	 * containing SZ other than SH:000001. A code with none of SH, SZ or BK does nothing, and a
	 * null code throws.
	 */
	@Override
	public void onClick(View v) {
		//判断是大盘
		if(stock_code.equals("SH:000001")){
			Parameter param = new Parameter();
			param.addParameter("funcno", "20000");
	    	param.addParameter("version", "1");
	    	param.addParameter("stock_list", "SH:000001");
	    	param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
	    	getTaskScheduler().start(new EnergyDapanRequest(param,"dapan"));
		}else if(!stock_code.equals("SH:000001") && stock_code.contains("SZ") || stock_code.contains("SH")){
			//个股
			Parameter param = new Parameter();
			param.addParameter("funcno", "20000");
	    	param.addParameter("version", "1");
	    	param.addParameter("stock_list", stock_code);
	    	param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
	    	getTaskScheduler().start(new EnergyDapanRequest(param,"gegu"));
		}else if(stock_code.contains("BK")){
			//当判断是板块的时候  直接跳转到板块交易界面即可
	    	Intent intent = new Intent(getContext(), ConjunctureTradeActivity.class);
			intent.putExtra("stock_code", stock_code);
			getContext().startActivity(intent); 
		}
	}

	
}
