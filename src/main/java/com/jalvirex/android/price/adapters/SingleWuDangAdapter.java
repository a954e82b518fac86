/*
 * Binds a list of SingleWuDangInfo entries to list rows, each row showing an item name, a price
 * and a volume read from that entry's getWuDangInfo() object. The row's item name decides which
 * pair of fields is read: the labels 卖1 to 卖5 read sellN with sellValumeN, and 买1 to 买5 read buyN
 * with buyValumeN. Prices are formatted through DateFormatUtil.twoPointForDouble and colored from
 * the wudang_sell or wudang_buy color resource, while volumes are cast to int and shown as plain
 * text. getView recycles row views through a ViewHolder kept as each view's tag, and any exception
 * during binding is logged instead of being thrown into the list.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.sidiinfo.R;

import java.util.List;

/**
 * 单个五档数据适配器
 *
 */
public class SingleWuDangAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list reference as given, so whatever that list holds when the
     * list view next asks for rows is what gets shown; it may be null, which getCount treats as an
     * empty list.
     */
    private List<SingleWuDangInfo> singleWuDangInfoList;

    /**
     * Kept for resolving the sell and buy color resources on every bind in getView, in addition to
     * creating the inflater below.
     */
    private Context context;

    /**
     * Created once from the context in the constructor and reused for every new row, so inflation
     * never looks up the service again.
     */
    private LayoutInflater mInflater;

    /**
     * Neither argument is checked; the context must be non-null because LayoutInflater.from uses
     * it immediately, while a null list is tolerated by getCount.
     */
    public SingleWuDangAdapter(List<SingleWuDangInfo> singleWuDangInfoList,
            Context context) {
        this.singleWuDangInfoList = singleWuDangInfoList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never calls getItem or getView in that
        // case; otherwise there is exactly one row per list entry, null entries included.
        return singleWuDangInfoList == null ? 0 : this.singleWuDangInfoList
                .size();
    }

    @Override
    public Object getItem(int position) {

        // No null or bounds guard: this relies on the list being non-null and on position being
        // below getCount, and it returns the SingleWuDangInfo at that index.
        return this.singleWuDangInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the row id, so ids follow list order and change whenever entries
        // are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The whole bind is wrapped so that a failure in any getter, cast, inflation or resource
        // lookup is logged by the catch below rather than crashing the list.
        try {
            ViewHolder holder;
            // A null convertView means the list has no recycled row to offer, so a new one is
            // inflated and its three TextViews are looked up once.
            if (convertView == null) {
                // Inflated with a null root, so the row comes back unattached and the list view
                // adds it to itself.
                convertView = mInflater.inflate(R.layout.single_wudang_item,
                        null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView
                        .findViewById(R.id.tv_name);
                holder.tvValue1 = (TextView) convertView
                        .findViewById(R.id.tv_value1);
                holder.tvValue2 = (TextView) convertView
                        .findViewById(R.id.tv_value2);
                // Storing the holder as the tag lets every later call that receives this row back
                // skip the three findViewById lookups.
                convertView.setTag(holder);
            } else {
                // Recycled row: the tag is expected to be the ViewHolder set in the branch above,
                // which holds because rows are only created there.
                holder = (ViewHolder) convertView.getTag();
            }
            // Indexed the same way as getItem; a null entry skips all binding and the row is
            // returned with its views unchanged.
            SingleWuDangInfo sinleWuDangs = this.singleWuDangInfoList
                    .get(position);
            if (sinleWuDangs != null) {
                // Utilities.isEmptyAsString gates the whole row, so an entry without a name gets
                // no name, price or volume set at all.
                if (!Utilities.isEmptyAsString(sinleWuDangs.getItemName())) {
                    holder.tvName.setText(sinleWuDangs.getItemName());
                    // Dispatch is an exact string match on the item name against the ten labels in
                    // turn; a name matching none of them gets only its name shown.
                    if ("卖5".equals(sinleWuDangs.getItemName())) {
                        // The numeric price is concatenated with an empty string so that the
                        // string-based check from Utilities can be applied to it.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSell5() + "")) {
                            // For sell rows the formatted price text is set first and the color
                            // afterwards, both on the same tvValue1 view.
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getSell5()));
                            // The level price is compared with getYesterday(), and when it is not
                            // greater, with zero; each of these paths resolves R.color.wudang_sell
                            // through the context's resources.
                            if (sinleWuDangs.getWuDangInfo().getSell5() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_sell));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getSell5() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                }
                            }
                        }
                        // The volume is checked and bound independently of the price, so a row can
                        // still get its volume when the price check fails, and the other way
                        // round.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSellValume5() + "")) {
                            // The int cast is followed by appending an empty string, because
                            // passing a bare int to setText would be read as a string resource id;
                            // a volume of 1200.6 would therefore show as 1200.
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getSellValume5() + "");
                        }
                    } else if ("卖4".equals(sinleWuDangs.getItemName())) {
                        // The 卖4 row follows the same steps as 卖5 above, reading getSell4 for the
                        // price and getSellValume4 for the volume.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSell4() + "")) {
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getSell4()));
                            if (sinleWuDangs.getWuDangInfo().getSell4() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_sell));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getSell4() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                }
                            }
                        }
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSellValume4() + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getSellValume4() + "");
                        }
                    } else if ("卖3".equals(sinleWuDangs.getItemName())) {
                        // The 卖3 row reads getSell3 and getSellValume3 with the same formatting
                        // and the wudang_sell color.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSell3() + "")) {
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getSell3()));
                            if (sinleWuDangs.getWuDangInfo().getSell3() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_sell));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getSell3() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                }
                            }
                        }
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSellValume3() + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getSellValume3() + "");
                        }
                    } else if ("卖2".equals(sinleWuDangs.getItemName())) {
                        // The 卖2 row reads getSell2 and getSellValume2 with the same formatting
                        // and the wudang_sell color.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSell2() + "")) {
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getSell2()));
                            if (sinleWuDangs.getWuDangInfo().getSell2() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_sell));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getSell2() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                }
                            }
                        }
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSellValume2() + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getSellValume2() + "");
                        }
                    } else if ("卖1".equals(sinleWuDangs.getItemName())) {
                        // The 卖1 row reads getSell1 and getSellValume1, the last of the five sell
                        // levels handled here.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSell1() + "")) {
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getSell1()));
                            if (sinleWuDangs.getWuDangInfo().getSell1() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_sell));
                            } else {

                                if (sinleWuDangs.getWuDangInfo().getSell1() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_sell));
                                }
                            }
                        }
                        // Same int cast and string conversion as the other sell volumes, here
                        // applied to getSellValume1.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getSellValume1() + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getSellValume1() + "");
                        }
                    } else if ("买1".equals(sinleWuDangs.getItemName())) {
                        // Buy rows use the same checks as sell rows but take their color from
                        // R.color.wudang_buy, and they set the color before the price text rather
                        // than after.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuy1() + "")) {
                            // Same yesterday comparison followed by the zero check as on the sell
                            // side, now for getBuy1, with each path resolving wudang_buy.
                            if (sinleWuDangs.getWuDangInfo().getBuy1() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_buy));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getBuy1() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                }
                            }
                            // The price text is set only after the color, inside the same check,
                            // so a failed check leaves both the text and the color of tvValue1
                            // unchanged.
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getBuy1()));
                        }
                        // getBuyValume1 is checked separately from the price, like the sell
                        // volumes, and bound into the second value column.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuyValume1()
                                + "")) {
                            // Cast to int and turned into text for the same resource-id reason as
                            // the sell volumes.
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getBuyValume1() + "");
                        }
                    } else if ("买2".equals(sinleWuDangs.getItemName())) {
                        // The 买2 row reads getBuy2 and getBuyValume2, following the 买1 steps
                        // exactly.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuy2() + "")) {
                            // For example, with buy2 at 10.5 and yesterday at 10.2 the
                            // greater-than test holds, wudang_buy is applied, then the formatted
                            // 10.5 is set; a buyValume2 of 300.0 then shows as 300.
                            if (sinleWuDangs.getWuDangInfo().getBuy2() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_buy));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getBuy2() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                }
                            }
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getBuy2()));
                        }
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuyValume2()
                                + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getBuyValume2() + "");
                        }
                    } else if ("买3".equals(sinleWuDangs.getItemName())) {
                        // The 买3 row reads getBuy3 and getBuyValume3 in the same color-then-text
                        // order.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuy3() + "")) {
                            if (sinleWuDangs.getWuDangInfo().getBuy3() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_buy));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getBuy3() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                }
                            }
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getBuy3()));
                        }
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuyValume3()
                                + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getBuyValume3() + "");
                        }
                    } else if ("买4".equals(sinleWuDangs.getItemName())) {
                        // The 买4 row reads getBuy4 and getBuyValume4 in the same color-then-text
                        // order.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuy4() + "")) {
                            if (sinleWuDangs.getWuDangInfo().getBuy4() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_buy));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getBuy4() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                }
                            }
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getBuy4()));
                        }
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuyValume4()
                                + "")) {
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getBuyValume4() + "");
                        }
                    } else if ("买5".equals(sinleWuDangs.getItemName())) {
                        // The 买5 row reads getBuy5 and getBuyValume5 and is the final label
                        // checked; any other name falls through with only tvName set.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuy5() + "")) {
                            if (sinleWuDangs.getWuDangInfo().getBuy5() > sinleWuDangs
                                    .getWuDangInfo().getYesterday()) {
                                holder.tvValue1.setTextColor(context
                                        .getResources().getColor(
                                                R.color.wudang_buy));
                            } else {
                                if (sinleWuDangs.getWuDangInfo().getBuy5() == 0) {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                } else {
                                    holder.tvValue1.setTextColor(context
                                            .getResources().getColor(
                                                    R.color.wudang_buy));
                                }
                            }
                            holder.tvValue1
                                    .setText(DateFormatUtil
                                            .twoPointForDouble(sinleWuDangs
                                                    .getWuDangInfo().getBuy5()));
                        }
                        // Last volume binding in the chain; like every other one here it is cast
                        // to int before display.
                        if (!Utilities.isEmptyAsString(sinleWuDangs
                                .getWuDangInfo().getBuyValume5()
                                + "")) {
                            // Sets the fifth buy volume as a whole-number string in tvValue2.
                            holder.tvValue2
                                    .setText((int) sinleWuDangs.getWuDangInfo()
                                            .getBuyValume5() + "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logged at info level along with the exception, and execution continues to the
            // return, so the row keeps whatever binding completed before the failure.
            Logger.info(getClass(), "AddGroupInfoAdapter异常!", e);
        }
        // Returns the new or recycled row so the list view can display it at this position.
        return convertView;
    }

    /**
     * Caches the three TextViews of one row so a recycled row can be rebound without searching its
     * view tree; as a non-static inner class, each holder also keeps a reference to its adapter.
     */
    class ViewHolder {

        /**
         * Receives the item name, which is also the label that picks the fields used for the other
         * two columns.
         */
        TextView tvName;

        /**
         * Price column, filled with the formatted price and colored by the row's sell or buy
         * color.
         */
        TextView tvValue1;

        /**
         * Volume column, filled with the level's volume as a whole number.
         */
        TextView tvValue2;
    }
}
