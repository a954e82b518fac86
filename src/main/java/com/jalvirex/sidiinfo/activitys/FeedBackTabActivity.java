/*
 * Hosts two tabs, each running its own activity: a feedback screen and the FAQ list. A RadioGroup
 * in the layout switches between them by index, and an image button closes the screen. The order
 * of the addTab calls sets the tab indices, so the switch in the radio listener must stay in step
 * with that order.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.jalvirex.sidiinfo.R;

public class FeedBackTabActivity extends TabActivity
{
    private ImageView mBack;
    private RadioGroup mTabSwitch;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.feed_back_tab_activity);
        mBack = (ImageView)this.findViewById(R.id.img_return);
        mTabSwitch = (RadioGroup)this.findViewById(R.id.rg_tab_switch);
        /** TabHost加载处 **/
        TabHost tabHost = getTabHost();
        TabHost.TabSpec spec;
        Intent intent;
        /** 将每一个新的intent作为一个独立的tab选项卡加到主activity中了 **/
        intent = new Intent().setClass(this, MoreFeedbackActivity.class);
        // This tab is added first, so it is index 0, and the FAQ tab added next is index 1.
        spec = tabHost.newTabSpec("feedback").setIndicator("意见反馈").setContent(intent);
        tabHost.addTab(spec);
        intent = new Intent().setClass(this, FAQActivity.class);
        spec = tabHost.newTabSpec("usualQuestion").setIndicator("常见问题").setContent(intent);
        tabHost.addTab(spec);
        // Opens on the feedback tab, matching index 0 in the radio listener.
        tabHost.setCurrentTab(0);
        mBack.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View view)
            {
                // Finishing the TabActivity closes the whole tabbed screen, not just the current
                // tab.
                FeedBackTabActivity.this.finish();

            }
        });
        mTabSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Maps each radio button id to a tab index; any other id leaves the current tab
                // unchanged.
                switch (checkedId)
                {
                    case R.id.rb_feedback:
                        tabHost.setCurrentTab(0);
                        break;
                    case R.id.rb_usual_question:
                        tabHost.setCurrentTab(1);
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
