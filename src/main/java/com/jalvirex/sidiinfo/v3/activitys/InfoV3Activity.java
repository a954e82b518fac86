/*
 * Hosts the five information pages in a ViewPager with a matching row of radio-button tabs, and
 * keeps the two in step in both directions. Checking a tab moves the pager, and swiping to a page
 * checks its tab; the pageSelectd flag stops that second path from moving the pager again.
 * onCreate also builds a popup menu view and seeds empty shared-cache lists that the pages later
 * read by key.
 */
package com.jalvirex.sidiinfo.v3.activitys;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.ui.FloatMenu;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.ui.MyViewPager;
import com.jalvirex.sidiinfo.v3.MyViewPagerAdapter;

import java.util.ArrayList;

public class InfoV3Activity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener,
		ViewPager.OnPageChangeListener {

	/** TabWidget */
	private RadioGroup mRadioGroup;

	private RadioButton mLasteInfoRb;

	private RadioButton mMacInfoRb;

	private RadioButton mTradeInfoRb;

	private RadioButton mSingleInfoRb;

	private RadioButton mAttentionInfoRb;

	private ImageButton mRankInfoIb;
	private RadioGroup info_radiogroup_ppwind;
	private RadioButton rb_alls;
	private RadioButton rb_zao;
	private RadioButton rb_juece;
	private RadioButton rb_gu;
	private RadioButton rb_tg;
	private RadioButton rb_pan;
	private RadioButton rbSearch;
	private FloatMenu floatMenu;
	private MyViewPager mViewPager;
	/**
	 * True only while onPageSelected is checking a tab, so onCheckedChanged can tell that the
	 * change came from the pager.
	 */
	boolean pageSelectd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_info_v3);

		mRadioGroup = (RadioGroup) findViewById(R.id.rg_info);
		mLasteInfoRb = (RadioButton) findViewById(R.id.rb_all);
		mMacInfoRb = (RadioButton) findViewById(R.id.rb_macroscopic);
		mTradeInfoRb = (RadioButton) findViewById(R.id.rb_trade);
		mSingleInfoRb = (RadioButton) findViewById(R.id.rb_single);
		mAttentionInfoRb = (RadioButton) findViewById(R.id.rb_attention);

		mRankInfoIb = (ImageButton) findViewById(R.id.rg_rank);

		mViewPager = (MyViewPager) findViewById(R.id.mypager);
		// With five pages, a limit of 5 keeps every page alive once created instead of rebuilding
		// the pages away from the current one.
		mViewPager.setOffscreenPageLimit(5);
		mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
		mViewPager.setCurrentItem(0);

		// Listeners are registered after setCurrentItem(0), so that initial selection does not
		// pass through onPageSelected.
		initListener();
		initPopAndCacheItem();
	}

	private void initListener() {
		mRadioGroup.setOnCheckedChangeListener(this);
		mRankInfoIb.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(this);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_all:
			// rb_all jumps to page 0 without smooth scrolling; the other tabs scroll smoothly to
			// their pages.
			mLasteInfoRb.requestFocus();
			// Skipped when the check came from onPageSelected, since the pager is already on that
			// page.
			if (!pageSelectd)
				mViewPager.setCurrentItem(0, false);
			break;
		case R.id.rb_macroscopic:
			mMacInfoRb.requestFocus();
			if (!pageSelectd)
				mViewPager.setCurrentItem(1);
			break;
		case R.id.rb_trade:
			mTradeInfoRb.requestFocus();
			if (!pageSelectd)
				mViewPager.setCurrentItem(2);
			break;
		case R.id.rb_single:
			mSingleInfoRb.requestFocus();
			if (!pageSelectd)
				mViewPager.setCurrentItem(3);
			break;
		case R.id.rb_attention:
			mAttentionInfoRb.requestFocus();
			if (!pageSelectd)
				mViewPager.setCurrentItem(4);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rg_rank:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Worked example: swiping to page 2 sets the flag, and checking mTradeInfoRb makes the
		// group call onCheckedChanged with rb_trade. That call only requests focus, and then the
		// flag is cleared.
		pageSelectd = true;
		switch (arg0) {
		case 0:
			mLasteInfoRb.setChecked(true);
			break;
		case 1:
			mMacInfoRb.setChecked(true);
			break;
		case 2:
			mTradeInfoRb.setChecked(true);
			break;
		case 3:
			mSingleInfoRb.setChecked(true);
			break;
		case 4:
			mAttentionInfoRb.setChecked(true);
			break;
		default:
			break;
		}
		// Cleared so that later tab taps by the user move the pager again.
		pageSelectd = false;
	}

	public void initPopAndCacheItem() {
		// The popup view's buttons are looked up and wrapped in a FloatMenu here; this method
		// attaches no listeners to them.
		View ppView = View.inflate(this, R.layout.info_ppwindow, null);
		info_radiogroup_ppwind = (RadioGroup) ppView.findViewById(R.id.info_rg_ppwind);
		rb_alls = (RadioButton) ppView.findViewById(R.id.rb_info_pp_all);
		rb_zao = (RadioButton) ppView.findViewById(R.id.rb_info_pp_zao);
		rb_juece = (RadioButton) ppView.findViewById(R.id.rb_info_pp_jue);
		rb_gu = (RadioButton) ppView.findViewById(R.id.rb_info_pp_gu);
		rb_tg = (RadioButton) ppView.findViewById(R.id.rb_info_pp_tg);
		rb_pan = (RadioButton) ppView.findViewById(R.id.rb_info_pp_gg);
		rbSearch = (RadioButton) ppView.findViewById(R.id.rb_info_pp_search);
		floatMenu = new FloatMenu(ppView, -2, -2, true);

		// Each key gets an empty ArrayList only when it has no item, so lists already cached are
		// kept rather than replaced.
		MemberCache memberCache = DataCache.getInstance().getCache();
		// 初始化订阅信息缓存对象
        if (memberCache.getCacheItem("subscriptionList") == null) {
            memberCache.addCacheItem("subscriptionList", new ArrayList<>());
        }
		// 初始化宏观信息缓存对象
        if (memberCache.getCacheItem("infoMacroscopicList") == null) {
            // InfoMacFragment reads this key and casts it to ArrayList.
            memberCache.addCacheItem("infoMacroscopicList", new ArrayList<>());
        }
		// 初始化交易信息缓存对象
        if (memberCache.getCacheItem("infoTradeList") == null) {
            memberCache.addCacheItem("infoTradeList", new ArrayList<>());
        }
		// 初始化个股信息缓存对象
        if (memberCache.getCacheItem("infoSingleList") == null) {
            memberCache.addCacheItem("infoSingleList", new ArrayList<>());
        }
		//初始化关注缓存对象
        if (memberCache.getCacheItem("attentionList") == null) {
            memberCache.addCacheItem("attentionList", new ArrayList<>());
        }

	}
}
