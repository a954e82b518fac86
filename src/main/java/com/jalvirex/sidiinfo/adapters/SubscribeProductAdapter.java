/*
 * Spinner adapter over a caller-supplied list of strings, to which the constructor appends two
 * payment choices, Alipay and WeChat Pay; items are read straight from that list.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SubscribeProductAdapter extends ArrayAdapter<Object> {
    private Context mContext;
    private LayoutInflater mInflater;
    List<String> listClass;

    public List<String> getListClass() {
        return listClass;
    }

    public SubscribeProductAdapter(Context context, List<String> listClass) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        this.mContext = context;
        this.listClass = listClass;
        // Appends to the caller's own list, so building two adapters on one list adds the labels
        // twice.
        this.listClass.add("  支付宝支付");
        this.listClass.add("  微信支付");
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return listClass.size();
    }

    @Override
    public String getItem(int position) {
        return listClass.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below relies on simple_spinner_item's root being a TextView.
            convertView = mInflater.inflate(android.R.layout.simple_spinner_item, null);
        }
        ((TextView) convertView).setText(listClass.get(position));
        return convertView;
    }

}
