/*
 * Builds the account and settings page. After inflation each row and button is looked up and
 * registered with the hosting MainActivity against one MoreFragmentController, which is given this
 * fragment and can reach the account widgets through the getters at the end. Every resume
 * refreshes the account texts from the User singleton and the update badge from shared
 * preferences. Every stop writes a logged-in user to the local database.
 */
package com.jalvirex.sidiinfo.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.controllers.moreFragment.MoreFragmentController;
import com.jalvirex.sidiinfo.sz.Db.UserOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.Serializable;

public class MoreFragment extends Fragment implements Serializable {
	
	private LinearLayout mSystemMsg, user_ying_lay, user_info_lay, mMsgNotice;
	private Button mUserRegister;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	private Button but_exit_app;
	private ImageView mNewSysMsgHint, mUpdateHint;
	private TextView tv_feedback,tv_version_info, user_login,  user_name,
			user_guide, mSplash ;
	private LinearLayout  mProductIntroduce,mTuijian, mRecommendFriend;
	private User user = User.getInstance();;
	private MoreFragmentController moreFragmentController;
	View view;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.more_fragment, container, false);
		initWhenCreateView(view);
		return view;
	}
	/**
	 * Runs once per inflated view. It casts the host to MainActivity, so the fragment can only be
	 * attached to that activity; any other host throws ClassCastException here.
	 */
	private void initWhenCreateView(View view) {
		user_ying_lay = (LinearLayout) view.findViewById(R.id.user_ying_lay);
		user_info_lay = (LinearLayout) view.findViewById(R.id.user_info_lay);
		mMsgNotice = (LinearLayout) view.findViewById(R.id.ll_msg_notice);
		user_login = (TextView) view.findViewById(R.id.user_login);
		user_guide = (TextView) view.findViewById(R.id.user_guide);
		user_name = (TextView) view.findViewById(R.id.user_name);
		mUserRegister = (Button) view.findViewById(R.id.btn_user_register);
		mProductIntroduce = (LinearLayout) view.findViewById(R.id.ll_product_introduce);
		mTuijian = (LinearLayout) view.findViewById(R.id.ll_tuijian);
		tv_feedback = (TextView) view.findViewById(R.id.tv_feedback);
		tv_version_info = (TextView) view.findViewById(R.id.tv_version_info);
		but_exit_app = (Button) view.findViewById(R.id.but_exit_app);
		mSplash = (TextView) view.findViewById(R.id.tv_splash);
		mUpdateHint = (ImageView) view.findViewById(R.id.iv_have_new_update);
		
		// A new controller is made for each created view, and setMoreFragment hands it this
		// fragment so it can act on the widgets found above.
		moreFragmentController = new MoreFragmentController();
		moreFragmentController.setMoreFragment(this);
		MainActivity activity = ((MainActivity)getActivity());
		// Registration happens here rather than in onCreate because the views exist only once
		// onCreateView has inflated them.
		activity.registerListener(1, user_login, moreFragmentController);
		activity.registerListener(1, user_info_lay, moreFragmentController);
		activity.registerListener(1, mMsgNotice, moreFragmentController);
		activity.registerListener(1, user_ying_lay, moreFragmentController);
		activity.registerListener(1, user_guide, moreFragmentController);
		activity.registerListener(1, tv_feedback, moreFragmentController);
		activity.registerListener(1, but_exit_app, moreFragmentController);
		activity.registerListener(1, tv_version_info, moreFragmentController);
		activity.registerListener(1, mUserRegister, moreFragmentController);
		activity.registerListener(1, mUserRegister, moreFragmentController);
		activity.registerListener(1, mProductIntroduce, moreFragmentController);
		activity.registerListener(1, mTuijian, moreFragmentController);
		mSystemMsg = (LinearLayout) view.findViewById(R.id.ll_system_msg);
		mRecommendFriend = (LinearLayout) view.findViewById(R.id.ll_recommend_friend);
		activity.registerListener(1, mSystemMsg, moreFragmentController);
		activity.registerListener(1, mRecommendFriend, moreFragmentController);
	}
	/**
	 * Called from onResume, so a login or logout made on another screen shows when the user comes
	 * back. A non-null user id marks a logged-in user: the name is shown, the login text reads
	 * "switch account" and the register button and splash text are hidden. Otherwise the texts
	 * read "log in/register" and "guest", and the visibility of those two views is left as it is.
	 */
	private void initSettings() {
		UserEntity loginList = user.getUser();
		if (loginList.getUserid() != null) {
			user_name.setText(loginList.getUsername());
			user_login.setText("切换账户");
			mUserRegister.setVisibility(View.GONE);
			mSplash.setVisibility(View.GONE);
		} else {
			user_login.setText("登录/注册");
			user_name.setText("游客");
		}
		// The flag comes from the private "UPDATE_HISTORY" preferences and defaults to false when
		// missing, which hides the badge. INVISIBLE keeps the badge's space in the layout.
		SharedPreferences historyVersion = getActivity().getSharedPreferences(
				"UPDATE_HISTORY", Context.MODE_PRIVATE);
		boolean isHaveNewVersion = historyVersion.getBoolean("SETTING_HAVE_NEW_UPDATE", false);
		if (isHaveNewVersion) {
			mUpdateHint.setVisibility(View.VISIBLE);
		} else {
			mUpdateHint.setVisibility(View.INVISIBLE);
		}

	}
	@Override
	public void onResume() {
		super.onResume();
		initSettings();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Only a logged-in user is written: the entity and its id must both be non-null. The write
		// runs inside one begin/commit pair before the DAO is closed. Any exception is caught and
		// dropped, so a failed write does not stop the fragment from stopping.
		UserEntity userentity = User.getInstance().getUser();
		if (userentity != null) {
			try {
				if (userentity.getUserid() != null) {
					UserOpenDao userdao = UserOpenDao.getInstance();
					userdao.beginTrans();
					userdao.insert(userentity, true);
					userdao.commit();
					userdao.close();
				}
			} catch (Exception e) {
			}
		}
	}
	/**
	 * These getters return null until onCreateView has run initWhenCreateView.
	 */
	public Button getmUserRegister() {
		return mUserRegister;
	}
	public TextView getUser_name() {
		return user_name;
	}
	public TextView getUser_login() {
		return user_login;
	}
	
}
