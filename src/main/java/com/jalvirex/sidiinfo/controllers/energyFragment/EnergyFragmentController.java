/*
 * Drives the energy screen's period and list controls over shared cache state. A tap on
 * tv_deadline opens a FloatMenu built on ppView, and a tap on tv_pn re-requests the first page of
 * the energy list. A radio change requests that page for the chosen period, relabels tv_deadline
 * and closes the menu. Every request reads tag_np from the cache and the user's product-and-date
 * string from CompetenceHelper, then hands a funcid 205019 Parameter to the task scheduler. The
 * setters must supply the views these handlers read before any event arrives.
 */
package com.jalvirex.sidiinfo.controllers.energyFragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.Energy_callbacks.EnergyNegativeCustRequest;
import com.jalvirex.sidiinfo.callbacks.Energy_callbacks.EnergyPositiveCustRequest;
import com.jalvirex.sidiinfo.fragments.EnergyFragment;
import com.jalvirex.sidiinfo.tools.CompetenceHelper;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.Map;

public class EnergyFragmentController extends ListenerControllerAdapter implements View.OnClickListener,View.OnTouchListener ,MenuItem.OnMenuItemClickListener ,RadioGroup.OnCheckedChangeListener
{
	/**
	 * Event ids accepted by register; each one picks which listener interface of this object is
	 * attached to the given view.
	 */
	public static final int ON_CLICK = 1;
	public static final int ON_MENUCLICK = 2;
	public static final int ON_TOUCH = 3;
	public static final int RADIOGROUP_ONCHECK = 4;


	private ListView lv_n_energy,lv_p_energy;
	private TextView tv_deadline;
	private TextView tv_pn;
	private LinearLayout energy_layout;
	private FloatMenu floatMenu;
	private View ppView; 
	private EnergyFragment energyFragment;
	
	
	private RadioGroup energy_radiogroup_ppwind;
	
	
	private ArrayList<Map<String,String>> zixuanStockList;
	private ArrayList<Map<String,String>> zixuanTradeList;
	
	/**
	 * 读取缓存
	 */
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	
	
	/**
	 * These setters inject views built by the fragment; of them, tv_deadline, ppView and floatMenu
	 * are the ones the handlers here read.
	 */
	public void setEnergyFragment(EnergyFragment energyFragment)
	{
		this.energyFragment = energyFragment;
	}
	public void setLv_p_energy(ListView lv_p_energy)
	{
		this.lv_p_energy = lv_p_energy;
	}
	public void setLv_n_energy(ListView lv_n_energy)
	{
		this.lv_n_energy = lv_n_energy;
	}
	public void setEnergy_layout(LinearLayout energy_layout)
	{
		this.energy_layout = energy_layout;
	}
	public void setTv_deadline(TextView tv_deadline)
	{
		this.tv_deadline = tv_deadline;
	}
	public void setTv_pn(TextView tv_pn)
	{
		this.tv_pn = tv_pn;
	}
	public void setFloatMenu(FloatMenu floatMenu){
		this.floatMenu = floatMenu;
	}
	public void setPpView(View ppView){
		this.ppView = ppView;
	}
	
	public void setEnergy_radiogroup_ppwind(RadioGroup radioGroup){
		this.energy_radiogroup_ppwind = radioGroup;
	}
	


	/**
	 * ON_MENUCLICK and RADIOGROUP_ONCHECK cast the argument, so the object passed must really be a
	 * MenuItem or a RadioGroup, or a ClassCastException is thrown; unknown ids are ignored.
	 */
	@Override
	public void register(int eventId, View view) {
		switch (eventId) {
		case ON_CLICK:
			view.setOnClickListener(this);
			break;
			
		case ON_MENUCLICK:
			((MenuItem)view).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
		case RADIOGROUP_ONCHECK:
			((RadioGroup)view).setOnCheckedChangeListener(this);
			break;
			

		default:
			break;
		}
	}
	
	/**
	 * tag_np and tag_deadline are read on every click, before the view id is checked, so both must
	 * already be in the cache for any click, even one on tv_deadline.
	 */
	@Override
	public void onClick(View v)
	{
		ArrayList positiveEnergyList = (ArrayList) memberCache.getCacheItem("positiveEnergyList");//正能量数据启动服务获取的数据
		
		String np = memberCache.getStringCacheItem("tag_np").toString();
		//期限
		String deadline = memberCache.getStringCacheItem("tag_deadline").toString();
		String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();
		switch (v.getId()) {
		case R.id.tv_deadline:
			// A new menu is built on each tap and replaces the field, so onCheckedChanged closes
			// the most recently opened menu.
			floatMenu = new FloatMenu(ppView, -2, -2, true);
			floatMenu.setBackgroundDrawable(new BitmapDrawable());
			floatMenu.surfacedByDropDown(tv_deadline);
			
			break;
			
		case R.id.tv_pn:
			Log.e("deadline----------期限", deadline + "------正负能量---" + np);
			// Only the exact strings positive and negative send a request. Here positive pairs
			// direction 1 with EnergyPositiveCustRequest, and negative pairs direction 0 with
			// EnergyNegativeCustRequest. Both always ask for page 1 of 10 rows; later pages come
			// from the scroll loading in EnergyPositiveListviewController.
			if (np.equals("positive")) {//==”正能量“
				Log.e("deadline----------期限", deadline + "------正能量11---" + np);
				Parameter parameter1 = new Parameter();
				parameter1.addParameter("funcid", "205019");
				parameter1.addParameter("direction", "1");
				parameter1.addParameter("date_term", deadline);
				parameter1.addParameter("cur_page", "1");
				parameter1.addParameter("row_num", "10");
				parameter1.addParameter("product_and_date", strProductIdAndDate);
				getTaskScheduler().start(new EnergyPositiveCustRequest(parameter1));
			} else if (np.equals("negative")) {//==”负能量“
				Log.e("deadline----------期限", deadline + "------负能量00---" + np);
			
				Parameter parameter2 = new Parameter();
				parameter2.addParameter("funcid", "205019");
				parameter2.addParameter("direction", "0");
				parameter2.addParameter("date_term", deadline);
				parameter2.addParameter("cur_page", "1");
				parameter2.addParameter("product_and_date", strProductIdAndDate);
				parameter2.addParameter("row_num", "10");
				getTaskScheduler().start(new EnergyNegativeCustRequest(parameter2));
			}
			
			break;
		default:
			break;
		}
	}

	/**
	 * Here a cached tag_np of negative sends direction 1 via EnergyPositiveCustRequest, and
	 * positive sends direction 0 via EnergyNegativeCustRequest, always page 1 of 10 rows. The
	 * label update and menu close run for any tag_np value, even when no request was sent.
	 */
	@Override
	public void onCheckedChanged(RadioGroup checkId, int checkedId)
	{
					String tagnp = memberCache.getStringCacheItem("tag_np").toString();
					String strProductIdAndDate = CompetenceHelper.getUserProductIdAndDate();
					// Each radio id maps to a date_term code and a label. week sends 0 and shows
					// 一天内, one_month sends 1 and shows 一周内, three_month sends 2 and shows 两周内, and
					// half_year sends 3 and shows 半年内.
					switch (checkedId) {
					case R.id.rb_energy_pp_week:
						
						final String week = "0";
						if(tagnp.equals("negative")){//当前是负能量
				   				Parameter parameter1 = new Parameter();
				   				parameter1.addParameter("funcid", "205019");
				   				parameter1.addParameter("direction", "1");
				   				parameter1.addParameter("date_term", week);
				   				parameter1.addParameter("product_and_date", strProductIdAndDate);
				   				parameter1.addParameter("cur_page", "1");
				   				parameter1.addParameter("row_num", "10");
								getTaskScheduler().start(new EnergyPositiveCustRequest(parameter1));
						} else if (tagnp.equals("positive")) {//==”正能量“
							Parameter parameter2 = new Parameter();
			   				parameter2.addParameter("funcid", "205019");
			   				parameter2.addParameter("direction", "0");
			   				parameter2.addParameter("date_term", week);
			   				parameter2.addParameter("product_and_date", strProductIdAndDate);
			   				parameter2.addParameter("cur_page", "1");
			   				parameter2.addParameter("row_num", "10");
							getTaskScheduler().start(new EnergyNegativeCustRequest(parameter2));
						}
						tv_deadline.setText("一天内");
						// floatMenu must already be set, by setFloatMenu or a tv_deadline tap,
						// before a radio change arrives, or this call throws a
						// NullPointerException.
						floatMenu.close();
						
						
						
						break;
						
					case R.id.rb_energy_pp_one_month:
						String one_month = "1";
						if(tagnp.equals("negative")){//当前是负能量
				   				Parameter parameter1 = new Parameter();
				   				parameter1.addParameter("funcid", "205019");
				   				parameter1.addParameter("direction", "1");
				   				parameter1.addParameter("date_term", one_month);
				   				parameter1.addParameter("product_and_date", strProductIdAndDate);
				   				parameter1.addParameter("cur_page", "1");
				   				parameter1.addParameter("row_num", "10");
								getTaskScheduler().start(new EnergyPositiveCustRequest(parameter1));
						} else if (tagnp.equals("positive")) {//==”正能量“
							Parameter parameter2 = new Parameter();
			   				parameter2.addParameter("funcid", "205019");
			   				parameter2.addParameter("direction", "0");
			   				parameter2.addParameter("product_and_date", strProductIdAndDate);
			   				parameter2.addParameter("date_term", one_month);
			   				parameter2.addParameter("cur_page", "1");
			   				parameter2.addParameter("row_num", "10");
							getTaskScheduler().start(new EnergyNegativeCustRequest(parameter2));
						}
						tv_deadline.setText("一周内");
						floatMenu.close();
						
						break;
						
					case R.id.rb_energy_pp_three_month:
						String three_month = "2";
						if(tagnp.equals("negative")){//当前是负能量
				   				Parameter parameter1 = new Parameter();
				   				parameter1.addParameter("funcid", "205019");
				   				parameter1.addParameter("direction", "1");
				   				parameter1.addParameter("product_and_date", strProductIdAndDate);
				   				parameter1.addParameter("date_term", three_month);
				   				parameter1.addParameter("cur_page", "1");
				   				parameter1.addParameter("row_num", "10");
								getTaskScheduler().start(new EnergyPositiveCustRequest(parameter1));
						} else if (tagnp.equals("positive")) {//==”正能量“
							Parameter parameter2 = new Parameter();
			   				parameter2.addParameter("funcid", "205019");
			   				parameter2.addParameter("direction", "0");
			   				parameter2.addParameter("date_term", three_month);
			   				parameter2.addParameter("cur_page", "1");
			   				parameter2.addParameter("product_and_date", strProductIdAndDate);
			   				parameter2.addParameter("row_num", "10");
							getTaskScheduler().start(new EnergyNegativeCustRequest(parameter2));
						}
						tv_deadline.setText("两周内");
						floatMenu.close();
						
						break;
						
					case R.id.rb_energy_pp_half_year:
						String half_year = "3";
						if(tagnp.equals("negative")){//当前是负能量
				   				Parameter parameter1 = new Parameter();
				   				parameter1.addParameter("funcid", "205019");
				   				parameter1.addParameter("direction", "1");
				   				parameter1.addParameter("date_term", half_year);
				   				parameter1.addParameter("product_and_date", strProductIdAndDate);
				   				parameter1.addParameter("cur_page", "1");
				   				parameter1.addParameter("row_num", "10");
								getTaskScheduler().start(new EnergyPositiveCustRequest(parameter1));
						} else if (tagnp.equals("positive")) {//==”正能量“
							Parameter parameter2 = new Parameter();
			   				parameter2.addParameter("funcid", "205019");
			   				parameter2.addParameter("direction", "0");
			   				parameter2.addParameter("date_term", half_year);
			   				parameter2.addParameter("cur_page", "1");
			   				parameter2.addParameter("product_and_date", strProductIdAndDate);
			   				parameter2.addParameter("row_num", "10");
							getTaskScheduler().start(new EnergyNegativeCustRequest(parameter2));
						}
						tv_deadline.setText("半年内");
						floatMenu.close();
						
						break;

					default:
						break;
					}

	}

	/**
	 * Returning false leaves the menu item click unconsumed, so Android's default handling still
	 * runs.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem arg0)
	{
		return false;
	}

	/**
	 * Returning false means the touch is not consumed, so the view's own touch and click handling
	 * still run.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		return false;
	}
	

	
}
