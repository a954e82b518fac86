/*
 * Opens the article detail screen for a tapped row of the attention list. The list is read from
 * the shared cache under "attentionList" on every tap, so it always reflects the latest stored
 * list. The row's product id is mapped to a display name and passed to InfoActivity together with
 * the article and product ids.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.ArrayList;

public class InfoFragmentAttentionController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener {


    public final static int ON_ITEMCLICK = 0x0001;


    @Override
    public void register(int token, View view) {
        switch (token) {
            case ON_ITEMCLICK:
                ListView listView = (ListView) view;
                listView.setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        @SuppressWarnings("unchecked")
        ArrayList<InfoListEntity> infoENtityList = (ArrayList<InfoListEntity>) DataCache.getInstance().getCache().getCacheItem("attentionList");
        // Row 0 of the ListView holds no data, so row i maps to list element i - 1. For example,
        // tapping row 1 reads element 0.
        int product_id = infoENtityList.get(i - 1).getProduct_id();

        // Product ids other than 2, 3, 4 and 14 leave the name null, and that null is still put
        // into the intent.
        String product_name = null;
        if (product_id == 2) {
            product_name = "上证早知道";

        } else if (product_id == 3) {
            product_name = "上证决策参考";

        } else if (product_id == 4) {
            product_name = "上证实时速递";

        } else if (product_id == 14) {
            product_name = "上证盘前宝";

        }


        Intent intent = new Intent(getContext(), InfoActivity.class);
        intent.putExtra("article_id", infoENtityList.get(i - 1).getArticle_id());
        intent.putExtra("product_id", String.valueOf(infoENtityList.get(i - 1).getProduct_id()));
        intent.putExtra("productName", product_name);
        // The "from" extra carries the same value that the macroscopic and single controllers
        // send.
        intent.putExtra("from", "from_mainactivity");
        getContext().startActivity(intent);
    }
}
