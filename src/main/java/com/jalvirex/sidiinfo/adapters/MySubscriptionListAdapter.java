/*
 * Lists each information product from the Product singleton as a row with its display name, the
 * current user's subscription tier and end date, and a subscribe button. Subscriptions come from
 * the User singleton at construction and can be replaced through setmMySubscriptionList. getView
 * matches them to each product by id and checks them against the current time from the Time
 * singleton. Rows alternate backgrounds. The button opens SubscribeProductActivity for that
 * product, first starting a PartnerConfigRequest when no Alipay partner is set.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.SubscribeProductActivity;
import com.jalvirex.sidiinfo.alipay.PartnerConfig;
import com.jalvirex.sidiinfo.callbacks.PartnerConfigRequest;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.system.Product;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;
import java.util.List;

public class MySubscriptionListAdapter extends BaseAdapter {

    /**
     * getView indexes this list, read from the Product singleton when the adapter is built, while
     * getCount reads the singleton again; positions stay in range only while both give the same
     * entries.
     */
    ArrayList<InformationProductEntity> product = Product.getInstance().getEntitys();

    /**
     * Static, so all instances share these drawables and each new adapter reloads them from its
     * own context.
     */
    private static Drawable mOddLineBg;
    private static Drawable mTransparent;
    private List<MySubscriptionEntity> mMySubscriptionList;
    private Time time = Time.getInstance();

    Context mContext;

    /**
     * Reads subscriptions from the User singleton, so getUser() must return a user here or
     * construction fails.
     */
    public MySubscriptionListAdapter(Context context, List<InformationProductEntity> productEntities) {
        mContext = context;
        mOddLineBg = context.getResources().getDrawable(R.color.backgroud);
        mTransparent = context.getResources().getDrawable(R.color.transparent);
        mMySubscriptionList = User.getInstance().getUser().getSubscriptions();

    }

    @Override
    public int getCount() {
        ArrayList<InformationProductEntity> product = Product.getInstance().getEntitys();
        return product.size();
    }

    /**
     * 重新设置当前用户的信息产品订阅数据
     *
     * @param subscriptions
     */
    public void setmMySubscriptionList(List<MySubscriptionEntity> subscriptions){
        // Only the reference changes; rows already drawn keep their labels until getView runs for
        // them again.
        mMySubscriptionList = subscriptions;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the product entity.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InformationProductEntity entity = product.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_item_my_subscription, null);
            holder.endDate = (TextView) convertView.findViewById(R.id.tv_end_date);
            holder.productName = (TextView) convertView.findViewById(R.id.tv_product_name);
            holder.productType = (TextView) convertView.findViewById(R.id.tv_product_type);
            holder.subscribe = (Button) convertView.findViewById(R.id.btn_subscribe);
            // The holder rides on the row's tag, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置奇数偶数订单颜色
        if ((position + 1) % 2 == 0) {
            // Example: position 1 gives (1+1)%2 == 0, so the second, fourth and later
            // even-numbered rows get the background colour and position 0 stays transparent.
            convertView.setBackgroundDrawable(mOddLineBg);
        } else {
            convertView.setBackgroundDrawable(mTransparent);
        }
        //填充视图界面
        if (entity != null) {
            if (entity.getProductName() != null) {
                // Any product name containing this phrase is shown under a fixed replacement title
                // instead of its own.
                if(entity.getProductName().contains("股时通")){
                    holder.productName.setText("上证实时速递");
                }else {
                    holder.productName.setText(entity.getProductName());
                }
            }
            //当前时间
            String strTime = Utilities.parseDateTimeToString(time.getDate(), true);
            //信息产品类型，截至日期
            String strProductType = "", strEndDate = "";
            //是否订阅此产品
            boolean isSub = false;
            // A null list shows every row as the free tier with a dash for the end date.
            if ( mMySubscriptionList != null && !mMySubscriptionList.equals("")) {
                for (MySubscriptionEntity sub : mMySubscriptionList) {
                    // A subscription counts only if its product id equals this row's and
                    // Utilities.laterDate accepts its end date at midnight against the current
                    // time; the break below keeps the first such match.
                    if (Utilities.laterDate(sub.getEndDate() + " 00:00:00", strTime) && sub.getProductId() == entity.getProductId()) {
                        isSub = true;
                        // Type codes are compared as characters: '1' VIP, '4' gift, '3' test, '0'
                        // trial; any other code still sets isSub but leaves both labels empty.
                        switch (sub.getType()) {
                            case '1':
                                //productType = VIP类型
                                strEndDate = sub.getEndDate();
                                strProductType = "VIP版";
                                break;
                            case '4':
                                //productType = 赠送版
                                strEndDate = sub.getEndDate();
                                strProductType = "赠送版";
                                break;
                            case '3':
                                strEndDate = sub.getEndDate();
                                strProductType = "测试版";
                                break;
                            case '0':
                                //productType = 试用版
                                strEndDate = sub.getEndDate();
                                strProductType = "试用版";
                                break;
                            default:
                                break;

                        }
                        break;
                    }
                }

                if (isSub) {
                    //如果已订阅此信息产品，则查看用户订阅信息订阅类型，和（订阅）有效期至
                    holder.productType.setText(strProductType);
                    holder.endDate.setText(strEndDate);
                } else {
                    // No current subscription for this product, so the row shows the free tier and
                    // no end date.
                    holder.productType.setText("免费版");
                    holder.endDate.setText("——");
                }
            } else {
                holder.productType.setText("免费版");
                holder.endDate.setText("——");
            }
        }



        //点击订阅
        holder.subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty partner id the context must be a BasicActivity so the config
                // request can start; the subscribe screen is opened in both cases.
                if (Utilities.isEmptyAsString(PartnerConfig.getInstance().getPartner())) {
                    ((BasicActivity) mContext).startTask(new PartnerConfigRequest());
                }
                Intent intent = new Intent();
                intent.putExtra("product_id", entity.getProductId());
                intent.setClass(mContext, SubscribeProductActivity.class);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds a row's four child views; one is created per inflated row and reused through the view
     * tag.
     */
    class ViewHolder {
        TextView productName;
        TextView productType;
        TextView endDate;
        Button subscribe;
    }

}
