package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.price.beans.XjllbInfo;
import com.jalvirex.android.price.controllers.CashFlowController;

import java.util.ArrayList;

/**
 * Screen for one company's cash-flow statement; a report type (annual, interim, Q1, Q3) is shown
 * one period at a time, with a matching comparison list for year-on-year figures.
 */
public class CashFlowActivity extends BasicActivity{
	
	private String titleName;
	private String year;
	private ArrayList<XjllbInfo> xjllbInfoList;
	private ArrayList<XjllbInfo> tongBiList;
	private CashFlowController cashFlowController;
	public Handler mHandler;
	private LinearLayout llLoadingError;
	private int page;
	/**当前查询类型*/
	private int queryType;
	
	/**
	 * Message codes: 0 first load succeeded, 1 load failed, 2 to 5 switch to annual, interim,
	 * first-quarter and third-quarter views; other codes are ignored.
	 */
	class MyHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
			case 0:							//初始化请求成功
				// Show the content layout before binding so the bound views are the visible ones.
				switchLC(1);				//切换页面
				bindAll(msg);
				break;
			case 1:							//请求失败
				// On failure the error layout is shown, and a listener is attached to it so the
				// request can be retried through the controller.
				switchLC(2);				//切换页面
				registerListener(6, llLoadingError ,cashFlowController);	//注册监听事件
				break;
			case 2:							//年报
				switchLC(1);
				bindYear();
				break;
			case 3:							//中报
				switchLC(1);
				bindMiddle();
				break;
			case 4:							//一季报
				switchLC(1);
				bindFirstSeason();
				break;
			case 5:							//三季报
				switchLC(1);
				bindThirdSeason();
				break;
			}
		}
		
	}
	
	/**
	 * Picks the annual-report period for the given page (0 is the first entry in the list) and
	 * pushes it with its comparison to setData.
	 */
	public void yearData(ArrayList<XjllbInfo> xjllbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		// Only the first four entries are picked up; entries past index 3 are ignored, so a list
		// of six still offers just pages 0 to 3.
		for(int i = 0; i < xjllbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = xjllbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = xjllbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = xjllbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = xjllbInfoList.get(i);
				break;
			}
		}
		// The comparison list is matched to the main list by position, so entry i here must be the
		// year-on-year counterpart of entry i above.
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		// Only pages 0 to 3 show anything; any other page, or a page whose entry or comparison
		// entry is missing, leaves year, titleName and the displayed data unchanged.
		switch(page) {
		case 0:
			// Both the period and its comparison must be present; if the comparison list is
			// shorter, the page is skipped instead of shown with half its data.
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				// Title is the entry's year plus the report label, e.g. year "2012" gives
				// "2012年报".
				titleName = year + "年报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "年报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "年报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "年报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Same selection as yearData, for interim reports; the first parameter holds the cash-flow
	 * entries despite its name.
	 */
	public void middleData(ArrayList<XjllbInfo> zcfzbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		for(int i = 0 ; i < zcfzbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = zcfzbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = zcfzbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = zcfzbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = zcfzbInfoList.get(i);
				break;
			}
		}
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		switch(page) {
		case 0:
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				titleName = year + "中报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "中报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "中报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "中报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Same selection as yearData, for first-quarter reports.
	 */
	public void firstSeasonData(ArrayList<XjllbInfo> xjllbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		for(int i = 0; i < xjllbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = xjllbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = xjllbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = xjllbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = xjllbInfoList.get(i);
				break;
			}
		}
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		switch(page) {
		case 0:
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "一季报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	/**
	 * Same selection as yearData, for third-quarter reports.
	 */
	public void thirdSeasonData(ArrayList<XjllbInfo> xjllbInfoList,
			ArrayList<XjllbInfo> tongBiList, int page) {
		XjllbInfo xjllbInfo1 = null, xjllbInfo2 = null, xjllbInfo3 = null, xjllbInfo4 = null;
		XjllbInfo tongbiInfo1 = null, tongbiInfo2 = null, tongbiInfo3 = null, tongbiInfo4 = null;
		for(int i = 0; i < xjllbInfoList.size(); i++) {
			switch(i) {
			case 0:
				xjllbInfo1 = xjllbInfoList.get(i);
				break;
			case 1:
				xjllbInfo2 = xjllbInfoList.get(i);
				break;
			case 2:
				xjllbInfo3 = xjllbInfoList.get(i);
				break;
			case 3:
				xjllbInfo4 = xjllbInfoList.get(i);
				break;
			}
		}
		for(int i = 0; i < tongBiList.size(); i++) {
			switch(i) {
			case 0:
				tongbiInfo1 = tongBiList.get(i);
				break;
			case 1:
				tongbiInfo2 = tongBiList.get(i);
				break;
			case 2:
				tongbiInfo3 = tongBiList.get(i);
				break;
			case 3:
				tongbiInfo4 = tongBiList.get(i);
				break;
			}
		}
		switch(page) {
		case 0:
			if(xjllbInfo1 != null && tongbiInfo1 != null) {
				year = xjllbInfo1.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo1, tongbiInfo1, page);
			}
			break;
		case 1:
			if(xjllbInfo2 != null && tongbiInfo2 != null) {
				year = xjllbInfo2.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo2, tongbiInfo2, page);
			}
			break;
		case 2:
			if(xjllbInfo3 != null && tongbiInfo3 != null) {
				year = xjllbInfo3.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo3, tongbiInfo3, page);
			}
			break;
		case 3:
			if(xjllbInfo4 != null && tongbiInfo4 != null) {
				year = xjllbInfo4.getYear();
				titleName = year + "三季报";
				setData(xjllbInfo4, tongbiInfo4, page);
			}
			break;
		}
	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Page is an index into the current report list and is expected to stay between 0 and 3 for
	 * anything to be shown.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public int getQueryType() {
		return queryType;
	}

	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

}
