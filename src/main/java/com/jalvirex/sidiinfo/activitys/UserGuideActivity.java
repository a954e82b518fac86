package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.UserGuideAdapter;

/**
 * Shows the first-run guide as a swipeable pager, one page per drawable passed to the adapter.
 */
public class UserGuideActivity extends BasicActivity {
    private ViewPager mViewPager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_guide_activity);

        mViewPager = (ViewPager) findViewById(R.id.vp_user_guide);
        // Page order follows this array; adding or reordering guide images only needs a change
        // here.
        UserGuideAdapter adapter = new UserGuideAdapter(this, new int[]{R.drawable.user_guide1,R.drawable.user_guide2,R.drawable.user_guide3,R.drawable.user_guide4});
        mViewPager.setAdapter(adapter);
    }
}
