/*
 * Hosts four child activities as swipeable pages of a ViewPager, with a row of four text tabs and
 * a cursor image that jumps under the selected tab. Each tab tap or swipe runs a first-time load
 * on that page's singleton activity, later only a refresh, and cancels the timer tasks of the
 * other pages. The activity also owns an edit popup holding a drag-sort list of saved stocks read
 * through DBManager; reordering writes new sort positions back. onCreate schedules a local
 * stock-list update, either a full download service or an incremental request, gated by the last
 * update date kept in SharedPreferences.
 */
package com.jalvirex.android.price.activities;

import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.DragSortListViewAdapter;
import com.jalvirex.android.price.adapters.PriceViewPagerAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceActivityControllers;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.others.DownloadStockService;
import com.jalvirex.android.price.requests.AddOptionalRequest;
import com.jalvirex.android.price.requests.UpdateStockIncrementallyRequest;
import com.jalvirex.android.price.requests.stkStateDateRequest;
import com.jalvirex.android.price.views.CustomViewPager;
import com.jalvirex.android.price.views.dragsortlist.DragSortListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.Time;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;

public class PriceActivity extends BasicActivity {
    /**
     * Set in onCreate so getInstance can hand the live activity to other classes; it stays null
     * until the first onCreate runs.
     */
    private static PriceActivity mActivity = null;
    public DBManager mDbManager;
    /**
     * Page that was selected before the current change; onPageSelected uses it as the start point
     * of the cursor animation and then overwrites it.
     */
    private int currIndex = 0;
    private ArrayList<View> list;
    private LayoutInflater lInflater;
    public TextView tvTitle; // 行情
    private TextView tvOptional; // 自选
    private TextView tvHushen; // 沪深
    private TextView tvExponent; // 指数
    private TextView tvMore; // 更多

    /**
     * Static so the pager can be reached without an instance; findData reads its current item, so
     * initPagerViewer must have run before initDragSortListView.
     */
    public static CustomViewPager sContentPager = null;
    public ImageView ivSearch; // 搜索
    public ImageView ivHead; // 刷新
    public ImageView ivEdit; // 编辑
    public ImageView goback_btn; // 返回
    public ImageView ivDelet; // 删除
    public CheckBox cbCheckAll; // 全选
    public PopupWindow popupWindow;
    private View ppwindowview;
    public DragSortListView listview;
    public DragSortListViewAdapter madapter;
    public List<PriceInfo> arrayList;
    public ColorStateList white;
    public ColorStateList gray;
    public TextView tvDeletNum;
    public LinearLayout llCodeSort;
    private RadioGroup rgBottomInfo;
    private Resources resource;
    /**
     * Runs the four page activities inside this one; the pages are created in initPagerViewer and
     * destroyed in onDestroy.
     */
    private LocalActivityManager manager = null;
    private static final int FLING_MIN_DISTANCE = 100;

    private int offset = 0;// 动画图片偏移量
    private int bmpW;// 动画图片宽度
    /**
     * First-visit flags, one per page (business is the fourth); once a flag is true, later visits
     * only refresh instead of loading from scratch.
     */
    private boolean exponent = false;
    private boolean optional = false;
    private boolean hushen = false;
    private boolean business = false;
    private Time time = Time.getInstance();

    public RelativeLayout rlCheckAll;
    public RelativeLayout rlDeletAll;
    public ImageView imageView;
    /**
     * When a drag ends on a new row, for example dropping row 0 of [A, B, C] onto row 2, the
     * adapter becomes [B, C, A]; the check marks are moved to match, and every row's sort value is
     * rewritten (B=0, C=1, A=2).
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                PriceInfo item = new PriceInfo();
                item = madapter.getItem(from);

                madapter.remove(item);
                madapter.insert(item, to);

                // Keeps each checkbox with its moved item; without this a checked row would leave
                // its mark on whichever row now sits in its old position.
                listview.moveCheckState(from, to);
                upDataDB();
            }
        }
    };
    /**
     * Receives the clicks registered in setListener and initDragSortListView.
     */
    private PriceActivityControllers mControllers = new PriceActivityControllers();

    /**
     * Shared cache: onCreate stores a code list here and onDestroy removes two other keys.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private long mExitTime;
    private ImageView mNewHint;

    /**
     * Returns the static field, so callers get null before the first onCreate.
     */
    public static PriceActivity getInstance() {
        if (mActivity != null) {
            return mActivity;
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_main);
        // Issued first, before any view is bound, so the request is already running while the rest
        // of the screen is set up.
        stkStateDate();
        mActivity = this;
        lInflater = LayoutInflater.from(this);
        // Three fixed codes are cached under STOCK_CODE_LIST for other screens to read.
        List<String> codeList = new ArrayList<String>();
        codeList.add("SH000001");
        codeList.add("SZ399001");
        codeList.add("SZ399006");
        mCache.addCacheItem("STOCK_CODE_LIST", codeList);

        // The second argument puts the manager in single mode; the saved state is passed on so the
        // page activities receive their create event.
        manager = new LocalActivityManager(this, true);
        manager.dispatchCreate(savedInstanceState);
        resource = getResources();

        // The selected tab gets the gray list and the others get the white list, whatever colours
        // the resources hold.
        white = resource.getColorStateList(R.color.grayLittet);
        gray = resource.getColorStateList(R.color.nav_font_df);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivSearch = (ImageView) findViewById(R.id.market_search);
        ivHead = (ImageView) findViewById(R.id.market_refresh);
        ivEdit = (ImageView) findViewById(R.id.price_edit_btn);
        goback_btn = (ImageView) findViewById(R.id.goback_btn);
        llCodeSort = (LinearLayout) findViewById(R.id.price_mian_sort);
        View root = findViewById(R.id.ll_root);
        root.setLongClickable(true);
        ivEdit.setVisibility(View.VISIBLE);
        goback_btn.setVisibility(View.GONE);
        mNewHint = (ImageView) findViewById(R.id.tv_new_hint);
        // Order matters: InitImageView sets offset and bmpW before initPagerViewer builds the page
        // listener whose fields read them, and the pager must exist before initDragSortListView
        // calls findData.
        InitImageView();
        initTextView();
        initPagerViewer();
        initDragSortListView();
        setListener();
        initData();
    }

    /**
     * Every header button and the sort bar route their clicks to mControllers; the bottom radio
     * group uses onlistener instead.
     */
    private void setListener() {
        registerListener(7974913, ivSearch, mControllers);// 搜索
        registerListener(7974913, ivHead, mControllers);// 刷新
        registerListener(7974913, ivEdit, mControllers);// 编辑
        registerListener(7974913, goback_btn, mControllers);// 返回
        registerListener(7974913, llCodeSort, mControllers);
        rgBottomInfo = (RadioGroup) findViewById(R.id.rg_bottom_info);
        rgBottomInfo.setOnCheckedChangeListener(onlistener);

    }

    /**
     * Loads the saved stocks first, because the adapter is built on arrayList, then inflates the
     * popup and binds its list, check-all box and delete controls.
     */
    public void initDragSortListView() {
        findData();

        ppwindowview = lInflater.inflate(R.layout.optional_edit, null);
        ppwindowview.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(ppwindowview, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // The popup is built focusable, then set non-focusable, so key events such as Back still
        // reach the activity, which is how onKeyDown can close it.
        popupWindow.setFocusable(false);

        listview = (DragSortListView) ppwindowview.findViewById(R.id.list);
        madapter = new DragSortListViewAdapter(this, R.layout.optional_edit_list_item, arrayList);
        listview.setAdapter(madapter);

        listview.setDropListener(onDrop);

        cbCheckAll = (CheckBox) ppwindowview.findViewById(R.id.check_all);
        tvDeletNum = (TextView) ppwindowview.findViewById(R.id.delet_textview);
        ivDelet = (ImageView) ppwindowview.findViewById(R.id.delet_image);
        rlCheckAll = (RelativeLayout) ppwindowview.findViewById(R.id.check_layout);
        rlDeletAll = (RelativeLayout) ppwindowview.findViewById(R.id.delet_layout);

        registerListener(7974913, rlDeletAll, mControllers);// 删除
        // Delete starts disabled; upDataChecked enables it once at least one row is checked.
        rlDeletAll.setClickable(false);
        registerListener(7974913, rlCheckAll, mControllers);// 全选
    }

    /**
     * Replaces mDbManager and arrayList on every call, so the adapter only sees the new list if it
     * is rebuilt afterwards.
     */
    public void findData() {
        mDbManager = new DBManager(this);
        arrayList = new ArrayList<PriceInfo>();
        // The optional count is converted to an int through its string form and passed as the
        // second argument, with 0 as the first.
        arrayList = mDbManager.findAllDataForSort(0, Integer.valueOf("" + mDbManager.countOptional()));
        if (!arrayList.isEmpty()) {
            if (sContentPager.getCurrentItem() == 0) {
                ivEdit.setVisibility(View.VISIBLE);
                goback_btn.setVisibility(View.GONE);
            }
            // Clears every check mark so the edit popup opens with nothing selected.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).setCheckBoxBooean(false);
            }
        } else {
            ivEdit.setVisibility(View.GONE);
            goback_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Tab 0 starts selected; each label gets a listener holding its fixed page index 0 to 3.
     */
    private void initTextView() {

        tvOptional = (TextView) findViewById(R.id.market_optional);
        tvHushen = (TextView) findViewById(R.id.market_hushen);
        tvExponent = (TextView) findViewById(R.id.market_exponent);
        tvMore = (TextView) findViewById(R.id.market_stock);

        tvOptional.setTextColor(gray);
        tvHushen.setTextColor(white);
        tvExponent.setTextColor(white);
        tvMore.setTextColor(white);

        tvOptional.setOnClickListener(new MyOnClickListener(0));
        tvHushen.setOnClickListener(new MyOnClickListener(1));
        tvExponent.setOnClickListener(new MyOnClickListener(2));
        tvMore.setOnClickListener(new MyOnClickListener(3));
    }

    /**
     * 初始化Viewer
     */

    private void initPagerViewer() {
        // Paging is turned on explicitly; the four pages come from child activities, not from
        // layouts.
        sContentPager = (CustomViewPager) findViewById(R.id.viewpage);
        sContentPager.setPagingEnabled(true);

        list = new ArrayList<View>();
        Intent intent_optional = new Intent(this, PriceOptionalActivity.class);
        Intent intent_hushen = new Intent(this, PriceHuShenActivity.class);
        Intent intent_exponent = new Intent(this, PriceExponentActivity.class);
        Intent intent_business = new Intent(this, PriceBusinessActivity.class);
        // The letters A to D are the ids under which the manager keeps each child; page order here
        // fixes tab indexes 0 to 3.
        list.add(getView("A", intent_optional));
        list.add(getView("B", intent_hushen));
        list.add(getView("C", intent_exponent));
        list.add(getView("D", intent_business));
        sContentPager.setAdapter(new PriceViewPagerAdapter(list));

        sContentPager.setCurrentItem(0);

        // The listener is created here, so its fields one, two and three are computed from offset
        // and bmpW as they are at this moment.
        sContentPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Sizes the cursor to a quarter of the screen width and 5 pixels high, then places it at the
     * first tab.
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.cursor);

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int ActivityWidth = wm.getDefaultDisplay().getWidth();// 获取分辨率宽度
        bmpW = ActivityWidth / 4;// 获取图片宽度

        LinearLayout.LayoutParams cursor = new LinearLayout.LayoutParams(ActivityWidth / 4, 5);
        imageView.setLayoutParams(cursor);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Both widths come from the same display, so for a width of 1080, bmpW is 270 and offset
        // is (270 - 270) / 2 = 0.
        offset = (screenW / 4 - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * Handles a tap on one tab: runs that page's first load or refresh, cancels other pages'
     * tasks, then switches the pager.
     */
    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {

            switch (index) {
                case 0:

                    if (!arrayList.isEmpty()) {
                        ivEdit.setVisibility(View.VISIBLE);
                        goback_btn.setVisibility(View.GONE);
                    }

                    // The first visit calls init and queryLatestData; any later tap only calls
                    // calculateTimeDiff.
                    if (!optional) {
                        optional = true;
                        PriceOptionalActivity.getInstance().init();
                        PriceOptionalActivity.getInstance().queryLatestData();
                    } else {
                        PriceOptionalActivity.getInstance().calculateTimeDiff();
                    }
                    // Only the task is cancelled here, and only when both task and timer exist;
                    // onPause cancels the timer as well.
                    if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
                        PriceExponentActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
                        PriceHuShenActivity.getInstance().myTimerTask.cancel();
                    }
                    break;
                case 1:
                    ivEdit.setVisibility(View.GONE);
                    if (!hushen) {
                        hushen = true;
                        PriceHuShenActivity.getInstance().llLoading.setVisibility(View.VISIBLE);
                        PriceHuShenActivity.getInstance().llLoadingError.setVisibility(View.GONE);
                        PriceHuShenActivity.getInstance().customizationScrollView.setVisibility(View.GONE);
                        PriceHuShenActivity.getInstance().DownLoadAll();
                    } else {
                        PriceHuShenActivity.getInstance().calculateTimeDiff();
                    }
                    if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
                        PriceExponentActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceOptionalActivity.getInstance().myTimerTask != null && PriceOptionalActivity.getInstance().timer != null) {
                        PriceOptionalActivity.getInstance().myTimerTask.cancel();
                    }
                    break;
                case 2:
                    ivEdit.setVisibility(View.GONE);
                    if (!exponent) {
                        exponent = true;
                        PriceExponentActivity.getInstance().llLoading.setVisibility(View.VISIBLE);
                        PriceExponentActivity.getInstance().llLoadingError.setVisibility(View.GONE);
                        PriceExponentActivity.getInstance().customizationScrollView.setVisibility(View.GONE);
                        PriceExponentActivity.getInstance().DownLoadDate();
                    } else {
                        PriceExponentActivity.getInstance().calculateTimeDiff();
                    }
                    if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
                        PriceHuShenActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceOptionalActivity.getInstance().myTimerTask != null && PriceOptionalActivity.getInstance().timer != null) {
                        PriceOptionalActivity.getInstance().myTimerTask.cancel();
                    }
                    break;
                case 3:
                    ivEdit.setVisibility(View.GONE);
                    if (!business) {
                        business = true;
                        PriceBusinessActivity.getInstance().downLoad();
                    }
                    if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
                        PriceHuShenActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
                        PriceExponentActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceOptionalActivity.getInstance().myTimerTask != null && PriceOptionalActivity.getInstance().timer != null) {
                        PriceOptionalActivity.getInstance().myTimerTask.cancel();
                    }

                    break;
            }
            // When index differs from the current page this also fires onPageSelected, which sees
            // the flag already set and calls calculateTimeDiff, so a first tap both loads and
            // refreshes.
            sContentPager.setCurrentItem(index);

        }
    }

    /**
     * Reacts to swipes and to setCurrentItem: loads or refreshes the new page, cancels some timer
     * tasks, recolours the tabs and moves the cursor.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Tab positions are multiples of one tab width plus two margins; with offset 0 and bmpW
         * 270 they are 270, 540 and 810 for tabs 1 to 3.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量
        int three = one * 3;

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            // Each case builds an animation from the old tab's position to the new one; the start
            // position is chosen by currIndex.
            Animation animation = null;
            switch (index) {
                case 0:
                    if (!arrayList.isEmpty()) {
                        ivEdit.setVisibility(View.VISIBLE);
                    }
                    if (!optional) {
                        optional = true;
                        PriceOptionalActivity.getInstance().init();
                        PriceOptionalActivity.getInstance().queryLatestData();
                    } else {
                        PriceOptionalActivity.getInstance().calculateTimeDiff();
                    }
                    if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
                        PriceExponentActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
                        PriceHuShenActivity.getInstance().myTimerTask.cancel();
                    }
                    // Going back to tab 0 ends at x = 0, while leaving tab 0 starts from offset;
                    // with offset 0 both points match.
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);

                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);

                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, 0, 0, 0);
                    }
                    tvOptional.setTextColor(gray);
                    tvHushen.setTextColor(white);
                    tvExponent.setTextColor(white);
                    tvMore.setTextColor(white);
                    break;
                case 1:
                    ivEdit.setVisibility(View.GONE);
                    if (!hushen) {
                        hushen = true;
                        PriceHuShenActivity.getInstance().llLoading.setVisibility(View.VISIBLE);
                        PriceHuShenActivity.getInstance().llLoadingError.setVisibility(View.GONE);
                        PriceHuShenActivity.getInstance().customizationScrollView.setVisibility(View.GONE);
                        PriceHuShenActivity.getInstance().DownLoadAll();
                    } else {
                        PriceHuShenActivity.getInstance().calculateTimeDiff();
                    }
                    if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
                        PriceExponentActivity.getInstance().myTimerTask.cancel();
                    }
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, one, 0, 0);
                    } else if (currIndex == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    } else if (currIndex == 3) {
                        animation = new TranslateAnimation(three, one, 0, 0);
                    }
                    tvOptional.setTextColor(white);
                    tvHushen.setTextColor(gray);
                    tvExponent.setTextColor(white);
                    tvMore.setTextColor(white);
                    break;
                case 2:
                    ivEdit.setVisibility(View.GONE);
                    if (!exponent) {
                        exponent = true;
                        PriceExponentActivity.getInstance().llLoading.setVisibility(View.VISIBLE);
                        PriceExponentActivity.getInstance().llLoadingError.setVisibility(View.GONE);
                        PriceExponentActivity.getInstance().customizationScrollView.setVisibility(View.GONE);
                        PriceExponentActivity.getInstance().DownLoadDate();
                    } else {
                        PriceExponentActivity.getInstance().calculateTimeDiff();
                    }
                    if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
                        PriceHuShenActivity.getInstance().myTimerTask.cancel();
                    }
                    if (currIndex == 3) {
                        animation = new TranslateAnimation(three, two, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    } else if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, two, 0, 0);
                    }
                    tvOptional.setTextColor(white);
                    tvHushen.setTextColor(white);
                    tvExponent.setTextColor(gray);
                    tvMore.setTextColor(white);
                    break;
                case 3:
                    ivEdit.setVisibility(View.GONE);
                    if (!business) {
                        business = true;
                        PriceBusinessActivity.getInstance().downLoad();
                    }
                    if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
                        PriceHuShenActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
                        PriceExponentActivity.getInstance().myTimerTask.cancel();
                    }
                    if (PriceOptionalActivity.getInstance().myTimerTask != null && PriceOptionalActivity.getInstance().timer != null) {
                        PriceOptionalActivity.getInstance().myTimerTask.cancel();
                    }
                    if (currIndex == 2) {
                        animation = new TranslateAnimation(two, three, 0, 0);
                    } else if (currIndex == 1) {
                        animation = new TranslateAnimation(one, three, 0, 0);
                    } else if (currIndex == 0) {
                        animation = new TranslateAnimation(offset, three, 0, 0);
                    }
                    tvOptional.setTextColor(white);
                    tvHushen.setTextColor(white);
                    tvExponent.setTextColor(white);
                    tvMore.setTextColor(gray);
                    break;
            }
            // Stored before the animation starts, so the next selection animates from this tab.
            currIndex = index;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            // A zero duration with fill-after makes the cursor jump to the new tab and stay there,
            // for example from 0 to 540 when moving from tab 0 to tab 2.
            animation.setDuration(0);
            imageView.startAnimation(animation);

        }
    }

    /**
     * Starts or reuses the child under the given id and uses its window's decor view as the page
     * content.
     */
    private View getView(String id, Intent intent) {
        return manager.startActivity(id, intent).getDecorView();
    }

    /**
     * Back while the edit popup is showing leaves edit mode instead of leaving the screen; any
     * other key, or Back with no popup, goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!popupWindow.isShowing()) {
                onKeyDown = super.onKeyDown(keyCode, event);
            } else {
                PriceOptionalActivity.getInstance().init();
                goback_btn.setVisibility(View.GONE);
                ivEdit.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                ivHead.setVisibility(View.VISIBLE);
                llCodeSort.setVisibility(View.GONE);
                // Check marks are cleared so reopening the popup starts with nothing selected,
                // matching the reset delete label and icon below.
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).setCheckBoxBooean(false);
                }
                tvTitle.setText("行情");
                cbCheckAll.setChecked(false);
                tvDeletNum.setText("删除");
                ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);

                popupWindow.dismiss();
                // Returning true consumes Back so the activity is not finished.
                onKeyDown = true;
            }
        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }

        return onKeyDown;
    }

    /**
     * Counts checked rows to set the delete button's state, its label such as 删除(3), and its icon,
     * then syncs the check-all box.
     */
    public void upDataChecked() {
        int count = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).isCheckBoxBooean()) {
                count += 1;
            }
        }
        if (count > 0) {
            rlDeletAll.setClickable(true);
            tvDeletNum.setText("删除(" + count + ")");
            ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_img);
        } else {
            rlDeletAll.setClickable(false);
            tvDeletNum.setText("删除");
            ivDelet.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
        }

        // The box is checked only when every row is checked; with an empty list both counts are
        // zero, so it is set checked.
        if (count == arrayList.size()) {
            cbCheckAll.setChecked(true);
        } else {
            cbCheckAll.setChecked(false);
        }
    }

    /**
     * Each row's sort value becomes its list position, with one database update per row, so a drop
     * in a list of n rows makes n writes.
     */
    public void upDataDB() {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSort(i);
            mDbManager.updateOptional(arrayList.get(i));
        }
    }

    /**
     * Sends one request carrying a version parameter; its result is handled by the request class.
     */
    public void stkStateDate() {
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        startTask(new stkStateDateRequest(parameter));
    }

    /**
     * Builds the market, stock code and operation type parameters, then adds the logged-in user's
     * key and id.
     */
    public void AddOptionalDate(String market, String stockCode, String operateType) {
        Parameter parameter = new Parameter();
        parameter.addParameter("market", market);
        parameter.addParameter("stock_code", stockCode);
        parameter.addParameter("operate_type", operateType);
        UserEntity user = User.getInstance().getUser();
        // With no user or no user id nothing is sent.
        if (user != null) {
            if (user.getUserid() != null) {
                String uniqueKey = user.getUnique_key();
                String userId = user.getUserid();

                if (uniqueKey != null || uniqueKey != "" && userId != null || userId != "") {
                    parameter.addParameter("uniqueKey", uniqueKey);
                    parameter.addParameter("user_id", userId);
                }
                startTask(new AddOptionalRequest(parameter));
            }
        }
    }

    /**
     * Lets the first onResume on page 0 run a full load, while later resumes only re-init and
     * query.
     */
    boolean isFristOnResume = true;

    /**
     * Refreshes whichever page is showing before the base resume runs; page 3 gets no refresh
     * here, and the red point is checked each time.
     */
    @Override
    protected void onResume() {
        setRedPointVisivility();
        int i = sContentPager.getCurrentItem();

        switch (i) {
            case 0:
                if (isFristOnResume) {
                    isFristOnResume = false;
                    PriceOptionalActivity.getInstance().DownLoadDate();
                } else {
                    PriceOptionalActivity.getInstance().init();
                    PriceOptionalActivity.getInstance().queryLatestData();
                }
                break;
            case 1:
                // The field is reset to 0 before the full reload of the page.
                PriceHuShenActivity.getInstance().priceHuShen = 0;
                PriceHuShenActivity.getInstance().DownLoadAll();
                break;
            case 2:
                PriceExponentActivity.getInstance().DownLoadDate();
                break;
            default:
                break;
        }

        super.onResume();
    }

    /**
     * Stops the timer and the task for pages 0 to 2 when the screen leaves the foreground; page 3
     * has none to stop.
     */
    @Override
    protected void onPause() {
        Log.i("protected void onPause() ", "priceactivity");
        if (PriceExponentActivity.getInstance().myTimerTask != null && PriceExponentActivity.getInstance().timer != null) {
            Log.i("protected void onPause() ", "priceactivity--------------1");
            PriceExponentActivity.getInstance().timer.cancel();
            PriceExponentActivity.getInstance().myTimerTask.cancel();
        }
        if (PriceHuShenActivity.getInstance().myTimerTask != null && PriceHuShenActivity.getInstance().timer != null) {
            Log.i("protected void onPause() ", "priceactivity--------------2");
            PriceHuShenActivity.getInstance().timer.cancel();
            PriceHuShenActivity.getInstance().myTimerTask.cancel();
        }
        if (PriceOptionalActivity.getInstance().myTimerTask != null && PriceOptionalActivity.getInstance().timer != null) {
            Log.i("protected void onPause() ", "priceactivity--------------3");
            PriceOptionalActivity.getInstance().timer.cancel();
            PriceOptionalActivity.getInstance().myTimerTask.cancel();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The pages end with the hub, so they release what they registered.
        manager.dispatchDestroy(isFinishing());
        super.onDestroy();
        new ArrayList<List<String>>();
        // Drops two cache entries when the screen goes away; STOCK_CODE_LIST, added in onCreate,
        // is not removed here.
        mCache.remove("OptionalStk");
        mCache.remove("PriceAllOptionalRequest");
    }

    /**
     * The flag defaults to true when never saved, so the hint stays visible; this method only
     * hides it and never shows it again.
     */
    private void setRedPointVisivility() {
        SharedPreferences preferences = getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
        boolean isRedPointVisible = preferences.getBoolean("is_point_visible", true);

        if (!isRedPointVisible) {
            mNewHint.setVisibility(View.GONE);
        }
    }
    /**
     * 底部导航点击监听事件
     */
    RadioGroup.OnCheckedChangeListener onlistener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            // Any other id falls through with no action.
            switch (checkedId) {

                // Each bottom tab returns a flag naming a target screen to the caller and finishes
                // this activity.
                case R.id.tb_info:// 资讯
                    Intent intent = new Intent();
                    // 把返回数据存入Intent
                    intent.putExtra("FRAGEMENT_FLAG", "infoFragment");
                    // 设置返回数据
                    setResult(RESULT_OK, intent);
                    PriceActivity.this.finish();
                    // Zero resources turn off the close animation, so the switch looks like a tab
                    // change.
                    PriceActivity.this.overridePendingTransition(0, 0);
                    break;
                case R.id.tb_subscription:// 自选股
                    Intent intent1 = new Intent();
                    // 把返回数据存入Intent
                    intent1.putExtra("FRAGEMENT_FLAG", "energyFragment");
                    // 设置返回数据
                    setResult(RESULT_OK, intent1);
                    PriceActivity.this.finish();
                    PriceActivity.this.overridePendingTransition(0, 0);
                    break;
                case R.id.tb_more:// 更多
                    Intent intent2 = new Intent();
                    // 把返回数据存入Intent
                    intent2.putExtra("FRAGEMENT_FLAG", "moreFragment");
                    // 设置返回数据
                    setResult(RESULT_OK, intent2);
                    PriceActivity.this.finish();
                    PriceActivity.this.overridePendingTransition(0, 0);
                    break;

            }
        }

    };

    /*
     * 初始化本地股票数据
     */
    private Handler mHandler = new Handler();

    /**
     * Counts the stored stocks and, 2 seconds later on the main thread, starts either the full
     * download or the incremental update.
     */
    public void initData() {
        StockInfoDao dao = new StockInfoDao(this);
        if (dao.getStockCount() < 9000) { // 当股票个数小于9000的时候，进行股票数据的全量更新
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    pullAllStockData();
                }
            }, 2000);
        } else { // 当股票个数不小于9000，认为在之前已经对股票信息进行过全量提取，则进行股票的增量更新
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    updateStockIncrementally();
                }
            }, 2000);
        }
    }

    /**
     * Takes the current time string, removes its colons and compares it as a number with 930; for
     * a time such as 09:45 that gives 945, which passes, while 09:15 gives 915, which fails.
     */
    private static boolean isNewStockUpdated() { // 增量更新的时间限制，每日9:30之后才能进入股票的增量更新
        Time time = Time.getInstance();
        int currentTime = Integer.parseInt(Utilities.parseTimeToString(time.getDate(), false).replace(":", ""));
        return !(currentTime < 930);
    }

    // 从服务器获取最新的股票信息，然后与本地原有的股票信息比较，获取发生变化的部分
    private void updateStockIncrementally() {
        // Runs only after the cutoff time and only when the stored date is empty or differs from
        // today.
        if (isNewStockUpdated()) {
            String strDate = Utilities.parseDateTimeToString(time.getDate(), false);
            // 判断更新日期是否是旧的，如果是就更新，否则没必要更新
            if ("".equals(loadLastUpdateDate()) || !strDate.equals(loadLastUpdateDate())) {
                Parameter parameter = new Parameter();
                // The start date is the last stored date with its dashes removed;
                // saveUpdateStockDate writes that value.
                String startDate = loadLastUpdateDate().replace("-", "");
                parameter.addParameter("startDate", startDate);

                startTask(new UpdateStockIncrementallyRequest(parameter));
            }
        }
    }

    // 拉取全部股票数据
    public void pullAllStockData() {
        // Uses the same date guard as the incremental path, so at most one full download is
        // started per day once the date has been saved.
        String strDate = Utilities.parseDateTimeToString(time.getDate(), false);
        // 判断更新日期是否是旧的，如果是就更新，否则没必要更新
        if ("".equals(loadLastUpdateDate()) || !strDate.equals(loadLastUpdateDate())) {
            // The download itself runs in a service, not on this screen.
            Intent intent = new Intent(this, DownloadStockService.class);
            startService(intent);
        }

    }

    // 将本次获取股票信息的时间保存下来
    public void saveUpdateStockDate() {
        // Stores today's date string under the key that loadLastUpdateDate reads.
        String strDate = Utilities.parseDateTimeToString(time.getDate(), false);
        SharedPreferences sp = getSharedPreferences("LoadStkDate", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEd = sp.edit();
        spEd.putString("strDate", strDate);
        // commit writes synchronously, so a read right after this sees the new date.
        spEd.commit();
    }

    // 加载上一次拉取股票信息的时间
    public String loadLastUpdateDate() {
        // Returns an empty string when no date has been saved yet, which both update paths treat
        // as needing an update.
        SharedPreferences sp = getSharedPreferences("LoadStkDate", Context.MODE_PRIVATE);
        return sp.getString("strDate", "");
    }
}
