/*
 * Fills a list view with labelled price rows, where each SingleWuDangInfo carries a label from
 * getItemName and a quote object from getWuDangInfo. getView matches the label against ten
 * strings, 卖5 to 卖1 and 买1 to 买5, to choose which getSellN/getSellValumeN or getBuyN/getBuyValumeN
 * pair goes into the row's two value cells. Row views are inflated once and then recycled through
 * a ViewHolder kept in each view's tag. Each price is coloured by comparing it with getYesterday:
 * below is green, equal is neutral and above is red. Volumes always use the neutral colour, and
 * zero values are shown as "--"; a row with no quote object shows "--" in both cells.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.sidiinfo.R;

import java.util.List;

/**
 * Keeps the caller's list by reference and never calls notifyDataSetChanged itself, so code that
 * changes the list must notify the list view before rows rebind with the new data.
 */
public class SingleWuDangAdapter1 extends BaseAdapter
{

    /**
     * Created once from the constructor's context and used only when the list view supplies no
     * recycled row to reuse.
     */
    private LayoutInflater mInflater;
    
    /**
     * May be null; getCount then reports 0, so the list view asks for no rows and getView is never
     * reached.
     */
    private List<SingleWuDangInfo> singleWuDangInfoList;
    
    /**
     * Resources taken from the context in the constructor; getView reads the three row colours
     * from it on every call.
     */
    Resources resource;
    
    private Context context;

    /**
     * Caches the three TextViews of a newly inflated row so a recycled row skips its findViewById
     * lookups; exactly one instance is stored in each row view's tag.
     */
    class ViewHolder
    {
        TextView tvName;

        /**
         * Price cell, filled with Utility.formatDouble2PointTwo and then coloured by comparing the
         * same getter with getYesterday.
         */
        TextView tvValue1;

        /**
         * Volume cell; every branch that writes it sets the neutral colour first, so it has no red
         * or green state.
         */
        TextView tvValue2;


    }

    /**
     * Resolves the inflater and resources once here so getView does not look them up per row; the
     * list is kept exactly as given, including null.
     */
    public SingleWuDangAdapter1(List<SingleWuDangInfo> singleWuDangInfoList,
            Context context)
    {
        super();
        this.singleWuDangInfoList = singleWuDangInfoList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        resource = context.getResources();
    }

    @Override
    public int getCount()
    {
        // This is the only null guard on the list; getItem and getView index it directly and rely
        // on the list view calling them only for positions below this count.
        return singleWuDangInfoList == null ? 0 : singleWuDangInfoList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return singleWuDangInfoList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so an id follows the slot, not the item, once the list is
        // reordered.
        return position;
    }

    /**
     * Reuses convertView when given, binds one row and returns it; any exception during binding is
     * logged and the view is returned as it stands, so a failed row shows partly updated or older
     * cells instead of stopping the list.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;

        // All three colour lists are fetched before any branch so every path below can use them;
        // the variable black holds the R.color.white resource and serves as the neutral colour for
        // equal prices, zeros and volumes.
        ColorStateList red = resource.getColorStateList(R.color.red);

        ColorStateList green = resource.getColorStateList(R.color.green);
        
        ColorStateList black = resource.getColorStateList(R.color.white);

        try
        {

            // A null convertView means no row is available for reuse, so a new one is inflated;
            // inflating with a null parent returns the row unattached and leaves adding it to the
            // list view.
            if (convertView == null)
            {

                convertView = mInflater.inflate(
                R.layout.single_wudang_item1, null);

                holder = new ViewHolder();
                
                holder.tvName = (TextView) convertView.
                findViewById(R.id.tv_name);
                holder.tvValue1 = (TextView) convertView.
                findViewById(R.id.tv_value1);
                holder.tvValue2 = (TextView) convertView.
                findViewById(R.id.tv_value2);

                // Storing the holder in the tag lets the else branch recover the same three
                // TextViews when this view is handed back for reuse.
                convertView.setTag(holder);
            }
            else
            {
                // Assumes any recycled view was inflated by the branch above; a view carrying
                // another tag type throws ClassCastException, which the catch below logs.
                holder = (ViewHolder) convertView.getTag();
            }
            

            // Indexes the caller's list directly; the position is valid only while the list has
            // not shrunk since the list view last read getCount.
            SingleWuDangInfo singleWuDangInfo = this.singleWuDangInfoList.
            get(position);
            // A null element skips all binding, so the row keeps what the recycled view last
            // showed, or the layout's own text when newly inflated.
            if(singleWuDangInfo!=null)
            {

                // Two paths follow: with a quote object the labelled price and volume are written,
                // without one both value cells are set to "--".
                if (singleWuDangInfo.getWuDangInfo() != null)
                {
                    
                    // An empty label skips the whole row, so tvName and both value cells keep
                    // whatever the recycled view last showed.
                    if (!Utilities.isEmptyAsString(singleWuDangInfo.getItemName()))
                    {
                        
                        // The label cell is written only on this path and on the no-quote path
                        // below, each time before the value cells.
                        holder.tvName.setText(singleWuDangInfo.getItemName());
                        
                        // The label alone chooses which getter pair is read; a label outside the
                        // ten strings matched here leaves both value cells untouched, so a
                        // recycled view keeps its previous values and colours.
                        if("卖5".equals(singleWuDangInfo.getItemName()))
                        {
                            
                            // The emptiness check runs on the price turned into a String by
                            // concatenation with an empty string, and decides whether the price
                            // cell is written at all.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell5()+""))
                            {
                                
                                // Text is written before the colour checks because the zero case
                                // below may replace it with "--".
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getSell5()));
                                // Worked example with getYesterday 10.00: a getSell5 of 9.98 takes
                                // this branch and turns green, 10.00 takes the equal branch and
                                // stays neutral, and 10.02 falls to the last branch and turns red.
                                if(singleWuDangInfo.getWuDangInfo().getSell5()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    // A zero price is caught only inside the below branch; if
                                    // getYesterday is also 0, the equal branch runs instead and
                                    // the formatted zero stays visible in the neutral colour.
                                    if(singleWuDangInfo.getWuDangInfo().getSell5()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        // Below getYesterday and not zero: green, for example 9.98
                                        // against 10.00.
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getSell5()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    // Equal to getYesterday: neutral colour, and the formatted
                                    // price written above stays as the text.
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    // Above getYesterday: red, for example 10.02 against 10.00.
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // The volume is checked on its own, so if this check fails the volume
                            // cell keeps its earlier text even though the price was updated.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume5()+""))
                            {
                                // Setting the neutral colour here resets any colour the recycled
                                // view carried in this cell.
                                holder.tvValue2.setTextColor(black);
                                // Unlike the other nine labels, this volume is cast to int and
                                // printed directly instead of going through
                                // Utility.formatFiveVolume, so the fraction is dropped: 1234.7
                                // shows as 1234.
                                holder.tvValue2.setText((int) singleWuDangInfo.getWuDangInfo().getSellValume5()+"");
                                // Checked after setText so a zero volume ends as "--"; the colour
                                // has already been set, so both cases share it.
                                if(singleWuDangInfo.getWuDangInfo().getSellValume5()==0)
                                {

                                    holder.tvValue2.setText("--");
                                }
                            }
                            
                            
                        }
                        else if("卖4".equals(singleWuDangInfo.getItemName()))
                        {
                            // 卖4 follows the same rules as 卖5, reading getSell4 for the price cell
                            // and getSellValume4 for the volume cell.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell4()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getSell4()));
                                // For example, getSell4 12.30 against getYesterday 12.10 is
                                // neither below nor equal, so it reaches the last branch and turns
                                // red.
                                if(singleWuDangInfo.getWuDangInfo().getSell4()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getSell4()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getSell4()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // From this label on, every volume goes through
                            // Utility.formatFiveVolume, and a zero is still replaced with "--"
                            // afterwards.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume4()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                // The formatted text is written first and then overwritten only
                                // when the raw volume equals 0.
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume4()));
                                if(singleWuDangInfo.getWuDangInfo().getSellValume4()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                                                
                        }
                        else if("卖3".equals(singleWuDangInfo.getItemName()))
                        {

                            // 卖3 reads getSell3 and getSellValume3 under the same colour and zero
                            // rules.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell3()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getSell3()));
                                // For example, getSell3 8.45 against getYesterday 8.50 is below
                                // and not zero, so it turns green.
                                if(singleWuDangInfo.getWuDangInfo().getSell3()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getSell3()==0)
                                    {
                                        // Here "--" is written before the colour, the reverse of
                                        // the other labels; the cell ends in the same state either
                                        // way.
                                        holder.tvValue1.setText("--");
                                        holder.tvValue1.setTextColor(black);
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getSell3()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // Same volume handling as 卖4: neutral colour, formatted volume, then
                            // "--" if the raw value is 0.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume3()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume3()));
                                if(singleWuDangInfo.getWuDangInfo().getSellValume3()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                              
                        }
                        else if("卖2".equals(singleWuDangInfo.getItemName()))
                        {
                            // 卖2 reads getSell2 and getSellValume2 under the same rules.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell2()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getSell2()));
                                // For example, getSell2 5.00 against getYesterday 5.00 skips this
                                // branch and takes the equal branch, so it shows 5.00 in the
                                // neutral colour.
                                if(singleWuDangInfo.getWuDangInfo().getSell2()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getSell2()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getSell2()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // A zero getSellValume2 is first formatted and then replaced with
                            // "--", so the formatter's output for 0 never stays on screen.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume2()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume2()));
                                if(singleWuDangInfo.getWuDangInfo().getSellValume2()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                            
                        }
                        else if("卖1".equals(singleWuDangInfo.getItemName()))
                        {
                            // 卖1 reads getSell1 and getSellValume1 under the same rules.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSell1()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getSell1()));
                                // For example, getSell1 0 against getYesterday 7.20 is below, and
                                // the zero check inside turns the cell into "--" in the neutral
                                // colour.
                                if(singleWuDangInfo.getWuDangInfo().getSell1()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getSell1()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getSell1()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // Same volume handling as the other sell labels from 卖4 down.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getSellValume1()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume1()));
                                if(singleWuDangInfo.getWuDangInfo().getSellValume1()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                            
                        }
                        else if("买1".equals(singleWuDangInfo.getItemName()))
                        {
                            // The buy labels use getBuy1 to getBuy5 and getBuyValume1 to
                            // getBuyValume5, compared with the same getYesterday as the sell
                            // labels.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy1()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getBuy1()));
                                // For example, getBuy1 3.20 against getYesterday 3.25 is below and
                                // not zero, so it shows green.
                                if(singleWuDangInfo.getWuDangInfo().getBuy1()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getBuy1()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getBuy1()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // Same volume handling as the sell labels, so buy and sell volumes
                            // look alike apart from 卖5.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume1()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume1()));
                                if(singleWuDangInfo.getWuDangInfo().getBuyValume1()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }


                            
                        }
                        else if("买2".equals(singleWuDangInfo.getItemName()))
                        {
                            // 买2 reads getBuy2 and getBuyValume2 under the same rules.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy2()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getBuy2()));
                                // For example, getBuy2 3.30 against getYesterday 3.25 reaches the
                                // last branch and turns red.
                                if(singleWuDangInfo.getWuDangInfo().getBuy2()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getBuy2()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getBuy2()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // A zero getBuyValume2 ends as "--" in the neutral colour.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume2()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume2()));
                                if(singleWuDangInfo.getWuDangInfo().getBuyValume2()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                            
                        }
                        else if("买3".equals(singleWuDangInfo.getItemName()))
                        {
                            // 买3 reads getBuy3 and getBuyValume3 under the same rules.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy3()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getBuy3()));
                                // For example, getBuy3 equal to getYesterday takes the equal
                                // branch, so the neutral colour is used and the number stays
                                // visible.
                                if(singleWuDangInfo.getWuDangInfo().getBuy3()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getBuy3()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getBuy3()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // Same volume handling as 买2.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume3()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume3()));
                                if(singleWuDangInfo.getWuDangInfo().getBuyValume3()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                            
                        }
                        else if("买4".equals(singleWuDangInfo.getItemName()))
                        {
                            // 买4 reads getBuy4 and getBuyValume4 under the same rules.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy4()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getBuy4()));
                                // For example, getBuy4 0 against a positive getYesterday shows
                                // "--"; against a getYesterday of 0 it shows the formatted zero in
                                // the neutral colour.
                                if(singleWuDangInfo.getWuDangInfo().getBuy4()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getBuy4()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                               
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getBuy4()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // Same volume handling as 买3.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume4()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume4()));
                                if(singleWuDangInfo.getWuDangInfo().getBuyValume4()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                                                
                        }
                        else if("买5".equals(singleWuDangInfo.getItemName()))
                        {
                            // 买5 is the last label matched; any other label leaves the value cells
                            // as they were.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuy5()+""))
                            {
                                holder.tvValue1.setText(Utility.
                                formatDouble2PointTwo(singleWuDangInfo.
                                getWuDangInfo().getBuy5()));
                                // For example, getBuy5 2.99 against getYesterday 3.00 turns green.
                                if(singleWuDangInfo.getWuDangInfo().getBuy5()<singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    if(singleWuDangInfo.getWuDangInfo().getBuy5()==0)
                                    {
                                        holder.tvValue1.setTextColor(black);                              
                                        holder.tvValue1.setText("--");
                                    }
                                    else
                                    {
                                        holder.tvValue1.setTextColor(green);
                                    }
                                }
                                else if(singleWuDangInfo.getWuDangInfo().getBuy5()==singleWuDangInfo.getWuDangInfo().getYesterday())
                                {
                                    
                                    holder.tvValue1.setTextColor(black);                             
                                }
                                else
                                {
                                    holder.tvValue1.setTextColor(red);
                                }
                                
                            }
                            // Same volume handling as the other buy labels.
                            if(!Utilities.isEmptyAsString(singleWuDangInfo.getWuDangInfo().getBuyValume5()+""))
                            {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume5()));
                                if(singleWuDangInfo.getWuDangInfo().getBuyValume5()==0)
                                {
                                    holder.tvValue2.setText("--");
                                }
                            }
                            
                        }
                        
                    }  
                }
                else
                {
                    // Without a quote object, a non-empty label gets "--" in both cells in the
                    // neutral colour, which also clears any red or green a recycled view carried.
                    if (!Utilities.isEmptyAsString(singleWuDangInfo.getItemName()))
                    {
                        
                        holder.tvName.setText(singleWuDangInfo.getItemName());
                        holder.tvValue1.setTextColor(black);  
                        holder.tvValue1.setText("--");
                        holder.tvValue2.setTextColor(black);
                        holder.tvValue2.setText("--");
                        
                    }
                    else
                    {
                        if("卖4".equals(singleWuDangInfo.getItemName()))
                        {
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);                               
                            holder.tvValue1.setText("--");
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("卖3".equals(singleWuDangInfo.getItemName()))
                        {
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("卖2".equals(singleWuDangInfo.getItemName()))
                        {
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("卖1".equals(singleWuDangInfo.getItemName()))
                        {
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("买1".equals(singleWuDangInfo.getItemName()))
                        {                          
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("买2".equals(singleWuDangInfo.getItemName()))
                        {                        
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");;
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("买3".equals(singleWuDangInfo.getItemName()))
                        {                   
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");;
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("买4".equals(singleWuDangInfo.getItemName()))
                        {                         
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");;
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        else if("买5".equals(singleWuDangInfo.getItemName()))
                        {                        
                            holder.tvName.setText(singleWuDangInfo.getItemName());
                            holder.tvValue1.setTextColor(black);
                            holder.tvValue1.setText("--");;
                            holder.tvValue2.setTextColor(black);
                            holder.tvValue2.setText("--");
                        }
                        
                    }                    
                }
            }
            
        }
        catch(Exception e)
        {
            // Logs with the adapter's class and the exception; the message is fixed text and does
            // not say which position failed.
            Logger.info(getClass(), "AddGroupInfoAdapter异常!", e);
        }
        // If inflation itself threw, convertView is still null here, so null is returned for that
        // position.
        return convertView;
    }

}
