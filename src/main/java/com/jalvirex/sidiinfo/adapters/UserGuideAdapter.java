/*
 * Feeds a ViewPager one guide page per drawable id in the array, so the page count equals the
 * array length. Each page shows its image and a button that opens MainActivity and finishes the
 * current activity. Pages are created and added on demand and removed again when the pager drops
 * them.
 */
package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;

public class UserGuideAdapter extends PagerAdapter {

    private int[] mUserGuideImgs;
    private Context mContext;

    public UserGuideAdapter(Context context, int[] userGuideImgs) {
        this.mUserGuideImgs = userGuideImgs;
        this.mContext = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pairs with instantiateItem, which added this same view and returned it as the page key.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new page and returns the view itself as its key, which is why
        // isViewFromObject compares by identity.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(mContext).inflate(
                R.layout.vp_item_user_guide, null);
        ImageView userGuideImg = (ImageView) view.findViewById(R.id.iv_user_guide_img);
        Button btnLogin = (Button) view.findViewById(R.id.btn_user_guide_bottom);
        userGuideImg.setImageResource(mUserGuideImgs[position]);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BasicActivity, since it is cast and finished right after
                // MainActivity starts.
                mContext.startActivity(new Intent(mContext, MainActivity.class));
                ((BasicActivity) mContext).finish();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return mUserGuideImgs.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
