package com.jalvirex.android.price.activities;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.price.beans.ZcfzbInfo;

import java.util.ArrayList;

/**
 * Four public loaders share one pattern: yearData, middleData, firstSeasonData and thirdSeasonData
 * differ only in the suffix appended to titleName. Each shows one column (page 0 to 3) from two
 * parallel lists.
 */
public class BalanceSheetActivity extends BasicActivity {
	private ArrayList<ZcfzbInfo> zcfzbInfoList;
	private ArrayList<ZcfzbInfo> tongBiList;
	
	private String year;
	private String titleName;
	
	/**
	 * Both lists must be non-null, or size() throws. Only indexes 0 to 3 are read, so entries past
	 * the fourth are ignored. The entry at index page in zcfzbInfoList is paired with the entry at
	 * the same index in tongBiList. The lists must therefore be in the same order.
	 */
	public void yearData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		// This copies up to four entries into locals. A short list leaves the remaining locals
		// null, and that null is what the page checks below rely on.
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		
		// The page selects the column. Any page outside 0 to 3 falls to default and changes
		// nothing.
		switch (page) {
		case 0:
			
			// If either the period entry or its year-on-year entry is missing, this returns before
			// year or titleName is written. The previous title and data stay in place, and setData
			// is not called. For example, with three entries in each list, page 3 does nothing.
			if (null==firstYear||null==firstTongBi) {
				return;
			} else {
				// year and titleName are assigned before setData. The new values are already in
				// the fields when setData runs.
				year = firstYear.getYear();
				// The title is the entry's year followed by this method's report-kind suffix. A
				// null getYear() would turn into the text "null" through string concatenation.
				titleName = year+"\u5e74\u62a5";
				setData(firstYear, firstTongBi, page);	
			}
			
			break;
		case 1:
			if (null==secondYear||null==secondTongBi) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u5e74\u62a5";
				setData(secondYear, secondTongBi, page);
			}
			
			break;
		case 2:	
			if (null==thirdYear||null==thirdTongBi) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u5e74\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}
			
			break;
		case 3:
			if (null==fourthYear||null==fourthTongBi) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u5e74\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}
			
			break;

		default:
			break;
		}	
	}
	
	/**
	 * This is the same as yearData except for the titleName suffix. Changes to the selection logic
	 * must be made in all four methods.
	 */
	public void middleData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){//中报
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		// The page handling matches yearData: an unknown page or a missing entry in either list
		// leaves the fields untouched.
		switch (page) {
		case 0:
			if (null==firstYear||null==firstTongBi) {
				return;
			} else {
				year = firstYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(firstYear, firstTongBi, page);
			}
			
			break;
		case 1:
			
			if ((null==secondYear)||(null==secondTongBi)) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(secondYear, secondTongBi, page);
			}
			
			break;
		case 2:
			
			if ((null==thirdYear)||(null==thirdTongBi)) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}
			
			break;
		case 3:
			
			if ((null==fourthYear)||(null==fourthTongBi)) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u4e2d\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}
			
			break;

		default:
			break;
		}	
	}
	
	/**
	 * This is the same as yearData except for the titleName suffix.
	 */
	public void firstSeasonData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){//一季报
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		
		// The page handling matches yearData: an unknown page or a missing entry in either list
		// leaves the fields untouched.
		switch (page) {
		case 0:
			if ((null==firstYear)||(null==firstTongBi)) {
				return;
			} else {
				year = firstYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(firstYear, firstTongBi, page);
			}
			
			break;
		case 1:
			
			if ((null==secondYear)||(null==secondTongBi)) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(secondYear, secondTongBi, page);
			}
			
			break;
		case 2:
			
			if ((null==thirdYear)||(null==thirdTongBi)) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}
			
			break;
		case 3:
			
			if ((null==fourthYear)||(null==fourthTongBi)) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u4e00\u5b63\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}
			
			break;

		default:
			break;
		}	
	}
	
	/**
	 * This is the same as yearData except for the titleName suffix.
	 */
	public void thirdSeasonData(ArrayList<ZcfzbInfo> zcfzbInfoList,ArrayList<ZcfzbInfo> tongBiList,int page){//三季报
		ZcfzbInfo firstYear = null;
		ZcfzbInfo secondYear = null;
		ZcfzbInfo thirdYear = null;
		ZcfzbInfo fourthYear = null;
		
		ZcfzbInfo firstTongBi = null;
		ZcfzbInfo secondTongBi = null;
		ZcfzbInfo thirdTongBi = null;
		ZcfzbInfo fourthTongBi = null;
		
		for (int i = 0; i < zcfzbInfoList.size(); i++) {
			switch (i) {
			case 0:
				firstYear = zcfzbInfoList.get(i);
				break;
			case 1:
				secondYear = zcfzbInfoList.get(i);
				break;
			case 2:
				thirdYear = zcfzbInfoList.get(i);
				break;
			case 3:
				fourthYear = zcfzbInfoList.get(i);
				break;

			default:
				break;
			}
		}
		
		//拿同比数据
		for (int i = 0; i < tongBiList.size(); i++) {
			switch (i) {
			case 0:
				firstTongBi = tongBiList.get(i);
				break;
			case 1:
				secondTongBi = tongBiList.get(i);
				break;
			case 2:
				thirdTongBi = tongBiList.get(i);
				break;
			case 3:
				fourthTongBi = tongBiList.get(i);
				break;

			default:
				break;
			}
		}
		
		// The page handling matches yearData: an unknown page or a missing entry in either list
		// leaves the fields untouched.
		switch (page) {
		case 0:
			if ((null==firstYear)||(null==firstTongBi)) {
				return;
			} else {
				year = firstYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(firstYear, firstTongBi, page);
			}

			break;
		case 1:

			if ((null==secondYear)||(null==secondTongBi)) {
				return;
			} else {
				year = secondYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(secondYear, secondTongBi, page);
			}

			break;
		case 2:

			if ((null==thirdYear)||(null==thirdTongBi)) {
				return;
			} else {
				year = thirdYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(thirdYear, thirdTongBi, page);
			}

			break;
		case 3:

			if ((null==fourthYear)||(null==fourthTongBi)) {
				return;
			} else {
				year = fourthYear.getYear();
				titleName = year+"\u4e09\u5b63\u62a5";
				setData(fourthYear, fourthTongBi, page);
			}

			break;

		default:
			break;
		}	
	}
	

}
