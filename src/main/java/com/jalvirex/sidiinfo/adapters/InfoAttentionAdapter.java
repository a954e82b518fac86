/*
 * Lists news items with a product icon, a product label, a title and the raw time text, and can
 * narrow the list to a single product. The adapter keeps two references: originalData, the list
 * given to the constructor, and alist, the list actually shown. setShowWhich always resets alist
 * to originalData and, for any choice other than SHOW_ALL, replaces it with a new filtered list,
 * so filters never stack. Neither the constructor nor the filter copies the entities, and nothing
 * here notifies the view after a filter change.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.tools.ProductIconHelper;

import java.util.ArrayList;

/**
 *资讯中心适配器继承BaseAdapter类,并重写里面的方法
 */
public class InfoAttentionAdapter extends BaseAdapter 
{  
    public LayoutInflater mInflater = null; // 用于添加View
    public ArrayList<InfoListEntity> alist = null;  
    Context context;  
    public static final int SHOW_ALL = 0;// 全部
    public static final int SHOW_EARLY_KONOW = 1;// 早知道
    public static final int SHOW_STATEGY = 2;// 策略参考
    public static final int SHOW_GST = 3;// 股市通
    public static final int SHOW_TG = 4;// 投顾
    public static final int SHOW_GG = 5;// 盘前宝公告

    /**
     * Current filter; SHOW_ALL means alist is the unfiltered list.
     */
    private int showWhich = SHOW_ALL;
    
    /**
     * The same list object passed to the constructor, not a copy, so changes the caller makes show
     * up after the next setShowWhich.
     */
    private ArrayList<InfoListEntity> originalData;
    
    public InfoAttentionAdapter(Context context,ArrayList<InfoListEntity> alist)
    {  
        this.mInflater = LayoutInflater.from(context);
        this.alist =alist;  
        this.context = context;  
        originalData=alist;
    }  
    
    @Override  
    public int getCount()
    {  
        return alist == null ? 0 : alist.size();  
    }  
    
    @Override  
    public Object getItem(int position) 
    {  
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) 
    {  
        return position;  
    }  
 
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) 
    {   
    	// The item is read before the view is prepared, so position must be within alist.
    	InfoListEntity item = alist.get(position);
        ViewHolder holder;  
        if (convertView == null) 
        {  
            holder = new ViewHolder();  
            convertView = mInflater.inflate(R.layout.info_listview_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img_all);
            holder.title = (TextView) convertView.findViewById(R.id.tv_all);
            holder.feilei = (TextView) convertView.findViewById(R.id.tv_feilei);
            
            holder.time = (TextView) convertView.findViewById(R.id.text_time);  
            convertView.setTag(holder);
        } 
        else
        {
            holder = (ViewHolder) convertView.getTag();  
        }  
        // With a non-empty list this test is always true, so every row is filled.
        if (alist.size()>=1||position<alist.size()) 
        {
			// Only product ids 2, 3, 4, 13 and 14 set the icon and label; any other id leaves the
			// recycled view's previous icon and label in place.
			if (item.getProduct_id() == 2)      // 上证早知道
            {    
				holder.img.setImageResource(ProductIconHelper.getProductDrawableId(2));  
                holder.feilei.setText("上证早知道");
            }else if (item.getProduct_id() ==3) 
            { // 上证决策参考
            	holder.img.setImageResource(ProductIconHelper.getProductDrawableId(3));  
                holder.feilei.setText("上证决策参考");
            }else if (item.getProduct_id() ==4) 
            { // 上证实时速递
            	holder.img.setImageResource(ProductIconHelper.getProductDrawableId(4));  
                holder.feilei.setText("上证实时速递");
            }else if (item.getProduct_id() ==13)
            { // 上证特供
            	holder.img.setImageResource(ProductIconHelper.getProductDrawableId(13));  
                holder.feilei.setText("上证特供");
            }else if (item.getProduct_id() ==14) 
            { // 盘前宝公告
            	holder.img.setImageResource(ProductIconHelper.getProductDrawableId(14));  
                holder.feilei.setText("上证盘前宝");
            }
            holder.title.setText(item.getTitle()); 
            // The time is shown as received, without the TimeTool formatting that the other news
            // adapters apply.
            holder.time.setText(item.getTime());     
        }
        return convertView;  
    }  
    
     
    /**
     * 只保留所选产品的资讯
     */
    private void filterData() {
        int strProductId;// 提出产品的id
        ArrayList<InfoListEntity> filterdData = new ArrayList<InfoListEntity>();
        
        for (InfoListEntity data : alist) // 遍历所有数据中每项的产品id
        {              
        	strProductId = data.getProduct_id();
            // Each filter constant maps to one product id: SHOW_EARLY_KONOW to 2, SHOW_STATEGY to
            // 3, SHOW_GST to 4, SHOW_TG to 13 and SHOW_GG to 14. A showWhich with no case, such as
            // 9, matches nothing and empties the list.
            switch (showWhich) {

            case SHOW_EARLY_KONOW:// 显示某项资讯
                // 显示所属产品为早知道的资讯、将这些资讯放入filterdData集合中
            	if (strProductId == 2) 
            		filterdData.add(data);
                break;
            case SHOW_STATEGY:
            	if (strProductId == 3) 
            		filterdData.add(data);
                break;
            case SHOW_GST:
            	if (strProductId == 4) 
            		filterdData.add(data);
            	break;
            case SHOW_TG:
            	if (strProductId == 13) 
            		filterdData.add(data);
            	break;
            case SHOW_GG:
            	if (strProductId == 14) 
            		filterdData.add(data);
            	break;
            }
        } 
        // Replaces only alist; originalData keeps the full list for the next filter.
        alist = filterdData;// 将集合中的数据替换到集合alist中
    }
    
    public int getShowWhich() {
    	
        return showWhich;
    }

    public void setShowWhich(int showWhich) {
    	// Resetting first makes each call filter from the full list; for example SHOW_GST followed
    	// by SHOW_TG yields the product 13 items, not an empty list.
    	alist=originalData;
        this.showWhich = showWhich;
        if (showWhich != SHOW_ALL)
            filterData();      
    }
   
    
    class ViewHolder 
    { 
        public TextView title;  
        public TextView feilei;  
        public TextView time;
        public ImageView img; 
    }
}
