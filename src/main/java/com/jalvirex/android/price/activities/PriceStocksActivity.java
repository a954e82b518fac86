/*
 * Lists stock quotes page by page in a pull-to-refresh list, filtered by the "type" extra and
 * titled by the "title" extra of the launching intent. onCreate builds the adapter over
 * dataDownList, init wires the views and a category popup, and DownLoadDate sends a
 * PriceStocksRequest for the current page, order and type through startTask. setdata merges a page
 * of results into dataDownList, and OnReceiveData then redraws the list and ends the pull state.
 * onRefresh, onLoadMore and setOrder move curPage and reload. The registered views send their
 * events to mController.
 */
package com.jalvirex.android.price.activities;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.adapters.PriceHuShenListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceStocksControllers;
import com.jalvirex.android.price.requests.PriceStocksRequest;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.sidiinfo.R;

import java.util.ArrayList;
import java.util.List;

public class PriceStocksActivity extends BasicActivity implements CustomListView.IXListViewListener{

	 public LinearLayout type_linearlayout;
	 private ImageView up_down;
	 public TextView stock_type;
	 public TextView stock_zxb;
	 public TextView stock_cyb;
	 public TextView stock_sz_a;
	 public TextView stock_sz_b;
	 public TextView stock_sh_a;
	 public TextView stock_sh_b;
	 public TextView stock_sanban;
	 public TextView stocks_title;
	 public ImageView stocks_goback;
	 private CustomListView customListView;
	 /**
	  * Rows handed to the adapter at construction; setdata replaces its contents for page 1 and
	  * appends to it for later pages.
	  */
	 public List<PriceInfo> dataDownList = new ArrayList<PriceInfo>();
	 private PriceHuShenListViewAdapter mAdapter;
	 public PopupWindow popupWindow;
	 private View ppwindowview;
	 private LayoutInflater lInflater;
	 public PriceStocksControllers mController = new PriceStocksControllers();
	 /**
	  * Page number sent as curPage, starting at 1; onRefresh and setOrder reset it to 1, and
	  * onLoadMore increments it before each request.
	  */
	 public int curPage = 1;
	 public String type = "";
	 public String title = "";
	 /**
	  * Sort direction sent as order, toggled between 0 and 1 by setOrder; 0 shows the down arrow
	  * and 1 the up arrow.
	  */
	 public int order = 0;
	 public static final int ONE = 0;
	 public static final int TWO = 2;
	 private static final int ROWOFPAGE = 15;
	 static PriceStocksActivity mActivity = null;
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.price_stocks);
		  mActivity = this;
		  // A missing extra leaves type null, which String.valueOf in DownLoadDate sends as the
		  // text "null".
		  type = getIntent().getStringExtra("type");
		  title = getIntent().getStringExtra("title");
		  lInflater = LayoutInflater.from(this);
		  // The adapter must exist before init, which attaches it to customListView.
		  mAdapter = new PriceHuShenListViewAdapter(this,dataDownList);
		  init();
		  DownLoadDate();
	 }
	 public void init(){
				  // The category options live in a separate popup layout, so their views are found
				  // on ppwindowview rather than on the activity layout.
				  ppwindowview = lInflater.inflate(R.layout.price_stock_popupwindow, null);
				  stock_sz_a = (TextView) ppwindowview.findViewById(R.id.stock_sz_a);
				  stock_sz_b = (TextView) ppwindowview.findViewById(R.id.stock_sz_b);
				  stock_sh_a = (TextView) ppwindowview.findViewById(R.id.stock_sh_a);
				  stock_sh_b = (TextView) ppwindowview.findViewById(R.id.stock_sh_b);
				  stock_zxb  = (TextView) ppwindowview.findViewById(R.id.stock_zxb);
				  stock_cyb  = (TextView) ppwindowview.findViewById(R.id.stock_cyb);
				  stock_sanban  = (TextView) ppwindowview.findViewById(R.id.stock_sanban);
				  // The last argument makes the popup focusable; with the background drawable set
				  // and outside touch enabled, a touch outside the popup dismisses it.
				  popupWindow = new PopupWindow(ppwindowview, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
				  popupWindow.setBackgroundDrawable(new BitmapDrawable());
				  popupWindow.setOutsideTouchable(true);
				  stock_type = (TextView) this.findViewById(R.id.stock_type);
				  customListView = (CustomListView) this.findViewById(R.id.customListView);
				  customListView.setAdapter(mAdapter);
				  customListView.setPullLoadEnable(true);
				  customListView.setXListViewListener(this);
				  up_down = (ImageView) this.findViewById(R.id.up_down);
				  // Sets the arrow to match the initial order; a value other than 0 or 1 leaves
				  // the image unchanged.
				  if(order == 1){
						up_down.setImageResource(R.drawable.common_functionbar_arrow_up);
					}else if(order == 0){
							 up_down.setImageResource(R.drawable.common_functionbar_arrow_down);
						}
				  type_linearlayout = (LinearLayout) this.findViewById(R.id.type_linearlayout);
				  stocks_goback = (ImageView) this.findViewById(R.id.stocks_goback);
				  stocks_title = (TextView) this.findViewById(R.id.stocks_title);
				  stocks_title.setText(title);
				  // Must run last, after every view field it registers has been assigned.
				  setListener();
	 }
	 private void setListener() {
		 // Each clickable view is registered with mController under the same event code; only
		 // customListView uses a different code.
		 registerListener(7974913, stock_type, mController);
		 registerListener(7974913, stock_sz_a, mController);
		 registerListener(7974913, stock_sz_b, mController);
		 registerListener(7974913, stock_sh_a, mController);
		 registerListener(7974913, stock_sh_b, mController);
		 registerListener(7974913, stock_zxb, mController);
		 registerListener(7974913, stock_cyb, mController);
		 registerListener(7974913, stock_sanban, mController);
		 registerListener(7974913, type_linearlayout, mController);
		 registerListener(7974916, customListView, mController);
		 registerListener(7974913, stocks_goback, mController);
	}
	/**
	 * Every request re-sends all query values from the current fields, so callers change curPage,
	 * order or type first and then call this.
	 */
	public void DownLoadDate(){
		       Parameter parameter = new Parameter();
		       parameter.addParameter("version", String.valueOf("1"));
		       parameter.addParameter("sort", String.valueOf("1"));
		       parameter.addParameter("order", String.valueOf(order));
		       parameter.addParameter("curPage", String.valueOf(curPage));
		       parameter.addParameter("rowOfPage", String.valueOf(ROWOFPAGE));
		       parameter.addParameter("type", String.valueOf(type));
		       parameter.addParameter("field", String.valueOf("22:23:24:2:1:21:12"));
		       PriceStocksRequest mpriceStocksRequest = new PriceStocksRequest(parameter); 
		       startTask(mpriceStocksRequest);
		 }
          /**
          * 修改up_down的顺序问题
          */
          public void setOrder(){
           // Only 0 and 1 are toggled; any other value keeps order and arrow as they are, yet the
           // list still reloads from page 1.
           if(order == 1){
       		   order = 0;
       		   up_down.setImageResource(R.drawable.common_functionbar_arrow_down);
       	   }else if(order == 0){
       		       order = 1;
       		       up_down.setImageResource(R.drawable.common_functionbar_arrow_up);
       	      }
       	   // A new order makes the loaded pages stale, so paging restarts at 1 and setdata will
       	   // clear the old rows.
       	   curPage = 1;
       	   DownLoadDate();
	   }
          
          public void setdata(List<PriceInfo> priceInfo){
        	  // curPage decides the merge: for page 1 the old rows are dropped, and for page 2 and
        	  // later the new rows are appended after them.
        	  if(curPage == 1){
        		   dataDownList.clear();
        	  }
        	  for(int i=0;i < priceInfo .size();i++){
        		  dataDownList.add(priceInfo.get(i));
        	  }
          }
          public void OnReceiveData(){
        	  mAdapter.notifyDataSetChanged();
        	  // For page 1 (first load, refresh or new order), the refresh state is stopped and
        	  // load-more is enabled again; for later pages, load-more is stopped and refresh is
        	  // enabled again.
        	  if(curPage == 1){
        		   customListView.enableToPullDowning();
        		   customListView.setPullLoadEnable(true);
        		   customListView.stopRefresh();
        	  }else{
        		   customListView.enableToPullDowning();
        		   customListView.stopLoadMore();
        		   customListView.setPullRefreshEnable(true);
        	      }
          }
	@Override
	public void onRefresh() {
	    curPage = 1;
	    DownLoadDate();
	}
	@Override
	public void onLoadMore() {
		       // The page number advances before the request, so the first load-more after the
		       // initial load asks for page 2.
		       curPage++;
	           DownLoadDate();
	}
   public static PriceStocksActivity getInstance() {
		return mActivity != null ? mActivity : null;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes at once here, with no confirmation press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
