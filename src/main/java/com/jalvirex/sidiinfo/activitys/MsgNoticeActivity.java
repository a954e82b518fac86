/*
 * Notification settings screen with a checkbox for the top notice and a radio group choosing
 * between important and all messages. Changes to these are handled by one MoreFragmentController.
 * After the listeners are wired, initSetting copies the logged-in user's stored flags into the
 * controls, or clears them when nobody is logged in.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.controllers.moreFragment.MoreFragmentController;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

/**
 * 消息提醒、消息推送
 */
public class MsgNoticeActivity extends BasicActivity {

    private CheckBox user_notify_top;
    private RadioButton user_notify_important;
		private RadioButton user_notify_all;
	private RadioGroup rg_advice;
	private ImageButton mBack;
	private MoreFragmentController moreFragmentController;

    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_notice);

        user_notify_top = (CheckBox) findViewById(R.id.user_notify_top);
				user_notify_important = (RadioButton) findViewById(R.id.user_notify_important);
				user_notify_all = (RadioButton) findViewById(R.id.user_notify_all);
				rg_advice = (RadioGroup) findViewById(R.id.rg_advice);
				mBack = (ImageButton) findViewById(R.id.ib_back);

        moreFragmentController = new MoreFragmentController();
        // Each widget uses a different listener type: 7 for the checkbox, 4 for the radio group
        // and 1 for the back button.
        registerListener(7,
                user_notify_top, moreFragmentController);
            registerListener(4, rg_advice, moreFragmentController);
            registerListener(1, mBack, moreFragmentController);
        // Runs after registration, so the state changes it makes happen with the listeners already
        // attached.
        initSetting();
    }

    private void initSetting() {
        User user = null;
        UserEntity userentity = null;
        user = User.getInstance();
        userentity = user.getUser();

        // When logged out, both radio buttons and the checkbox are unchecked.
        if (userentity == null || userentity.getUserid() == null) {
            user_notify_important.setChecked(false);
						user_notify_all.setChecked(false);
            user_notify_top.setChecked(false);
        } else {

				user_notify_important.setEnabled(true);

					user_notify_all.setEnabled(true);
					if (userentity != null && userentity.getUserid() != null) {
                // A head_notice of 0 turns the checkbox on; any other value leaves it in its
                // layout state rather than clearing it.
                if (userentity.getHead_notice() == 0) {
                    if (!user_notify_top.isChecked()) {
							user_notify_top.setChecked(true);
                    }
                } if (userentity.getSent_sms_state() == 0) {
                    if (rg_advice.getCheckedRadioButtonId() != R.id.user_notify_important) {
                        rg_advice.check(R.id.user_notify_important);
                    }
                } else {
										if (rg_advice.getCheckedRadioButtonId() != R.id.user_notify_all) {
											rg_advice.check(R.id.user_notify_all);
										}
                }
            }

        }
    }

}
