/*
 * Shows the user's subscription list, backed by a list kept in the shared MemberCache under
 * "moresubscriptionList", so its entries outlive a single visit to this screen. On create it binds
 * an adapter to that cached list. It then either shows the list directly or, for a logged-in user
 * whose cached list is still empty, starts a MoreSubscriptionRequest to fetch it. The public
 * getters expose the list view, adapter and placeholder layout so other code can refresh or toggle
 * them.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.MoreSubscriptionAdapter;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.MoreSubscriptionRequest;
import com.jalvirex.sidiinfo.controllers.moreFragment.SubscribeProductController;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;
import java.util.HashMap;

public class MoreSubscriptionActivity extends BasicActivity {
    private ImageView img_return;
    private ProgressDialog progressDialog;
    private LinearLayout subscription_layout;
    private ListView lv_subscription;
    private MoreSubscriptionAdapter moreSubscriptionAdapter;

    public ListView getLv_subscription() {
        return lv_subscription;
    }

    public MoreSubscriptionAdapter getMoreSubscriptionAdapter(){
        return moreSubscriptionAdapter;
    }
    public LinearLayout getSubscription_layout() {
        return subscription_layout;
    }

    /**
     * Process-wide cache shared with the other activities; this class reads and writes only the
     * "moresubscriptionList" entry.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    /**
     * Stored in the cache only the first time; on later creations the list already cached is used
     * and this one stays empty.
     */
    private ArrayList<HashMap<String,String>> moresubscriptionList = new ArrayList<HashMap<String,String>>();
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_ying_shi_bao);
        // Seeds the cache once so the read below never returns null; the check keeps a list that
        // is already filled from being replaced.
        if (memberCache.getCacheItem("moresubscriptionList") == null) {
            memberCache.addCacheItem("moresubscriptionList", moresubscriptionList);
        }
        final ArrayList<HashMap<String,String>>  subList = (ArrayList<HashMap<String,String>>) memberCache.getCacheItem("moresubscriptionList");

        img_return = (ImageView) findViewById(R.id.user_return);
        lv_subscription = (ListView)findViewById(R.id.lv_subscription_more);
        subscription_layout = (LinearLayout) findViewById(R.id.subscription_layout);
        // The adapter wraps the cached list itself, so filling that list and notifying the adapter
        // updates the view.
        moreSubscriptionAdapter = new MoreSubscriptionAdapter(this,subList);
        lv_subscription.setAdapter(moreSubscriptionAdapter);
        // 判断用户是否在线
        UserEntity entity = User.getInstance()
                .getUser();
        // With no logged-in user (no entity or no id), the list is shown as it is, the placeholder
        // layout is hidden, and no request is made.
        if (entity == null || entity.getUserid() == null) {
            lv_subscription.setVisibility(View.VISIBLE);
            subscription_layout.setVisibility(View.GONE);
        } else {
            // Fetches only when nothing is cached yet; a second visit with 5 cached rows skips the
            // request and just shows them. While the request runs, both views keep their layout
            // visibility.
            if (subList.size() == 0) {
                String user_id = entity.getUserid();
                Parameter parameter = new Parameter();
                parameter.addParameter("funcid", "205037");
                parameter.addParameter("user_id", user_id);
                startTask(new MoreSubscriptionRequest(parameter));
            } else {
                lv_subscription.setVisibility(View.VISIBLE);
                subscription_layout.setVisibility(View.GONE);
            }
        }
        SubscribeProductController subscribeProductController = new SubscribeProductController();
        // Click type 1 on the return image goes to the controller, which is given no reference to
        // this activity.
        registerListener(1, img_return,
                subscribeProductController);

    }


}
