/*
 * Turns a list of InfoActivityOtherPeopleEntity rows into list items with a product icon, a title,
 * a category label, a hidden product name and a formatted time. Each field is set inside its own
 * try block, so a failure on one field leaves the others bound. The list can be swapped through
 * setAlist, and views are reused through a ViewHolder kept in the view tag. getItem returns the
 * position, not the entity.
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
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.tools.ProductIconHelper;
import com.jalvirex.sidiinfo.tools.TimeTool;

import java.util.ArrayList;

public class InfoActivityOtherPeopleAdapter extends BaseAdapter {

    public LayoutInflater mInflater = null;
    public ArrayList<InfoActivityOtherPeopleEntity> alist = null;
    Context context;

    public InfoActivityOtherPeopleAdapter( Context context, ArrayList<InfoActivityOtherPeopleEntity> entity)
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

    public ArrayList<InfoActivityOtherPeopleEntity> getAlist() {
        return alist;
    }

    /**
     * Swapping the list does not refresh the view. The caller must call notifyDataSetChanged.
     */
    public void setAlist(ArrayList<InfoActivityOtherPeopleEntity> alist) {
        this.alist = alist;
    }

    @Override
    public Object getItem(int arg0) {
        // Returns the boxed position, not the entity.
        return arg0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(null == convertView)
        {
            holder = new ViewHolder();
            convertView = mInflater.inflate( R.layout.infoactivity_listview_item, null);
            holder.img = ((ImageView) convertView.findViewById(R.id.img_other));
            holder.title = (TextView) convertView.findViewById(R.id.tv_other_title);
            holder.feilei = (TextView) convertView.findViewById(R.id.tv_other_feilei);//分类名称
            holder.time = (TextView) convertView.findViewById(R.id.tv_other_time);
            holder.product_name = (TextView) convertView.findViewById(R.id.tv_other_product_name);//产品名称
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();

        }
        InfoActivityOtherPeopleEntity item = alist.get( position );
        // A null item leaves every view of a recycled row showing the earlier item's content.
        if(item!= null){
            // 设置图标
            try {
                String strProductId = item.getProduct_id();
                // The product id is parsed with new Integer(String). A null or non-numeric id
                // throws, the exception is caught, and the previous icon stays.
                holder.img.setImageResource(ProductIconHelper.getProductDrawableId(new Integer(strProductId)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置标题
            try {
                holder.title.setText( "           "+item.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 展示分类名称
            try {
                // The label is made visible first because a recycled row may have been set to GONE
                // for an earlier item. Categories "1", "2" and "3" map to the macro, industry and
                // company labels, and any other value hides the label. A null category throws in
                // equals, and the catch then leaves the label visible with its old text.
                holder.feilei.setVisibility(View.VISIBLE);
                if (item.getCategory().equals("1")) {
                    holder.feilei.setText("[宏观]");
                }else if(item.getCategory().equals("2")){
                    holder.feilei.setText("[产业]");
                }else if(item.getCategory().equals("3")) {
                    holder.feilei.setText("[公司]");
                }else{
                    holder.feilei.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 展示产品名称
            try {
                holder.product_name.setText(item.getProduct_name());
                // INVISIBLE keeps the view's space in the layout, unlike GONE, so the set text is
                // never seen.
                holder.product_name.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 展示时间
            try {
                // If formatting fails, the catch leaves the previous time text in place.
                String  dateTime =  TimeTool.dateFormatTool(  item.getTime() );
                holder.time.setText(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    class ViewHolder{
        public ImageView img;
        public TextView title;
        public TextView feilei;
        public TextView time;
        public TextView product_name;
    }

}
