/*
 * Turns a list of EnergyEntity rows into list items: a red bracketed product label in front of the
 * title, the stock code and name, a percentage rise, and a formatted publish date. On every bind
 * it registers a click controller, keyed by the row's stock code, on three of the item's views
 * through the hosting MainActivity. Views are reused through a ViewHolder kept in the view tag.
 * getItem returns the position, not the entity.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.controllers.energyFragment.EnergyController;
import com.jalvirex.sidiinfo.entitys.EnergyEntity;
import com.jalvirex.sidiinfo.tools.TimeTool;

import java.util.ArrayList;

public class EnergyAdapter extends BaseAdapter {

    public LayoutInflater mInflater = null;
    public ArrayList<EnergyEntity> alist = null;
    /**
     * Must be a MainActivity, since getView casts it to register listeners.
     */
    Context context;

    public EnergyAdapter( Context context, ArrayList<EnergyEntity> entity)
    {
        super();
        mInflater = LayoutInflater.from(context);
        alist = entity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return alist == null ? 0 : alist.size();
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the position boxed as an Integer, so callers get a number rather than the
        // EnergyEntity.
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	EnergyEntity item = alist.get(position);
        ViewHolder holder;
        if(null == convertView)
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate( R.layout.energy_listview_item, null);
            holder.product_name = ((TextView) convertView.findViewById(R.id.tv_energy_product_name));
            holder.title = ((TextView) convertView.findViewById(R.id.tv_energy_title));
            holder.publish_date =  (TextView) convertView.findViewById(R.id.tv_energy_time);
            holder.uppcent =  (TextView) convertView.findViewById(R.id.tv_energy_zhengfu);
            
            holder.stock_code = (TextView) convertView.findViewById(R.id.tv_energy_stock_code);
            holder.stock_name = (TextView) convertView.findViewById(R.id.tv_energy_stock_name);
            
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        
        // This local shadows the field. The cast throws ClassCastException if the adapter was
        // built with some other Context.
        MainActivity context =(MainActivity) this.context;
        	
	        // Names containing one fixed substring are shown under a fixed label. Every other name
	        // is shown as-is in brackets. Html.fromHtml renders the font tag in red, and the title
	        // shown after it in the same view is parsed as HTML too.
	        if(item.getProduct_name().contains("股时通")){
	        	holder.product_name.setText(Html.fromHtml("<font color=red>[上证实时速递]</font>"+item.getTitle()));
	        	
	        }else{
	        	holder.product_name.setText(Html.fromHtml("<font color=red>["+item.getProduct_name()+"]</font>"+item.getTitle()));
	        }
        
        
        holder.stock_code.setText(item.getStock_code());
        holder.stock_name.setText(item.getStock_name());
        // The value is wrapped in a prefix and a "%" suffix, so it is expected without a percent
        // sign: "3.2" becomes the prefix followed by "3.2%".
        holder.uppcent.setText("涨幅"+item.getUppcent()+"%");
       
       String dateTime =  TimeTool.dateFormatTool(  item.getPublish_date() );
        
        holder.publish_date.setText(dateTime);
        // Registration runs on every bind with a new EnergyController for the current stock code,
        // so a recycled view gets the controller of the row it now shows. All three calls pass the
        // same first argument, 1.
        context.registerListener(1, holder.stock_name, 
        		new EnergyController(item.getStock_code()));
        context.registerListener(1, holder.stock_code, 
        		new EnergyController(item.getStock_code()));
        context.registerListener(1, holder.uppcent, 
        		new EnergyController(item.getStock_code()));
        return convertView;
    }

    class ViewHolder{
        public TextView title;
        public TextView product_name;
        public TextView publish_date;
        public TextView uppcent;
        public TextView stock_code;
        public TextView stock_name;
    }
    
}
