/*
 * Shows news items in a ListView, each row with an icon and label chosen by product id, the title,
 * and a time passed through TimeTool.dateFormatTool. The list given to the constructor is kept by
 * reference, so changes the caller makes appear once the view redraws, and getCount treats a null
 * list as empty. Rows reuse a recycled view's holder from its tag.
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
import com.jalvirex.sidiinfo.tools.TimeTool;

import java.util.List;

/**
 * 宏观中心适配器继承BaseAdapter类,并重写里面的方法
 */
public class InfoMacroscopicAdapter extends BaseAdapter 
{  
    public LayoutInflater mInflater = null; // 用于添加View
    /**
     * Held by reference, not copied; the caller owns it and must keep positions in range for
     * getView.
     */
    public List<InfoListEntity> alist = null;  
    Context context;  

    
    public InfoMacroscopicAdapter(Context context,List<InfoListEntity> alist)
    {  
        this.mInflater = LayoutInflater.from(context);
        this.alist =alist;  
        this.context = context;  
    }  
    
    @Override  
    public int getCount()
    {  
        return alist == null ? 0 : alist.size();  
    }  
    
    @Override  
    public Object getItem(int position) 
    {  
        // Returns the position, not the entity.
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
    	InfoListEntity item = alist.get(position);
        ViewHolder holder;  
        // A new row inflates info_listview_item once and stores its views in the tag, so later
        // reuse skips the findViewById lookups.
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
        String dateTime;
        // Ids other than 2, 3, 4, 13 and 14 leave the icon and label from the recycled row.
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
    	
    	// Only the time goes through TimeTool; the title is shown as stored.
    	dateTime = TimeTool.dateFormatTool(item.getTime());//格式化时间
        holder.time.setText(dateTime);
        return convertView;  
    } 

    class ViewHolder 
    { 
        public TextView title;  
        public TextView feilei;  
        public TextView time;
        public ImageView img; 
    }
}
