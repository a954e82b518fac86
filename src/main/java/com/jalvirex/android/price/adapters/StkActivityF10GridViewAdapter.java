/*
 * Shows the title of each StkNewsInfo as one row of the zixun_main_listview_item layout in the
 * TextView found by item_tv_f10. New rows are inflated and given a ListItemView holder in their
 * tag, and recycled rows read that holder back.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.sidiinfo.R;

import java.util.List;

public class StkActivityF10GridViewAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;
	Context mContext;
	public List<StkNewsInfo> otherList;
	/**
	 * One holder field shared by every call and reassigned in each getView before use, so it only
	 * points at the row being bound.
	 */
	private ListItemView mListItemView;

	public StkActivityF10GridViewAdapter(Context context,List<StkNewsInfo> otherLists){
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.otherList = otherLists;
	}
	
	public int getCount() {
		return otherList.size();
	}

	public Object getItem(int position) {
		return otherList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	public final class  ListItemView{
        public TextView tltle;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView ==null){
		  if (convertView == null) {    
              mListItemView = new ListItemView();     
              //获取list_item布局文件的视图    
            convertView = mInflater.inflate(R.layout.zixun_main_listview_item, null);
		  }
		  //获取控件对象    
          mListItemView.tltle= (TextView)convertView.findViewById(R.id.item_tv_f10);
          //设置控件集到convertView    
          convertView.setTag(mListItemView);
		 }else{
			 mListItemView = (ListItemView)convertView.getTag();   
		 }
		  // A null title skips setText, so a recycled row keeps the title it showed before.
		  if(otherList.get(position).getTitle()!=null)
			  mListItemView.tltle.setText(otherList.get(position).getTitle());	  
		return convertView;
	}
	
	
}
