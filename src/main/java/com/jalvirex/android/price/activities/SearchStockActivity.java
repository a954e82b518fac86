/*
 * Shows a stock search screen that opens on the saved search history and, as the user types with a
 * custom on-screen keyboard, runs a quick search and lists the results. Every text change goes
 * through the text watcher into LoadData, which either starts SingleStockQuickSearchRequest or
 * reloads the history. mHandler reads the full result list from the shared cache under
 * "SearchStockRequest" and shows the first ten rows. The list's load-more callback then pages
 * through that cached list ten rows at a time, and curPageSize records how many rows have been
 * shown. A static reference to the live activity lets other code reach the handler through
 * getInstance and getmHandler, and the keyboard layout is added to the window manager in onCreate
 * and removed in onDestroy.
 */
package com.jalvirex.android.price.activities;

import android.graphics.PixelFormat;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.adapters.SearchStockListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.SearchStockController;
import com.jalvirex.android.price.db.DBHistoryManager;
import com.jalvirex.android.price.requests.SearchStockRequest;
import com.jalvirex.android.price.requests.SingleStockQuickSearchRequest;
import com.jalvirex.android.price.utils.KeyboardUtil;
import com.jalvirex.android.price.views.customlistview.CustomListView;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SearchStockActivity extends BasicActivity {
	
	private TextView mTvHistory;
	private TextView mTvClearHistory;
	
	private KeyboardView mKeyboardView;
	private LinearLayout mInputLayout;

	private LayoutInflater mInflater;
	private WindowManager mWinManager;
	private WindowManager.LayoutParams mParams;
	private TextWatcher textWatcher ;
	private MemberCache mCache;
	private SearchStockController mController;
	public SearchStockListViewAdapter mAdapter;
	/**
	 * Set in onCreate and never cleared here, so getInstance returns the most recently created
	 * instance even after it has finished.
	 */
	static SearchStockActivity mActivity = null;
	public CustomListView searchListview  ;
	public EditText sesrch_edittext ;
	private String mEditContent;
	public Button search_goback;
	public DBHistoryManager dbManager ;
	public KeyboardUtil keyboardUtil;
	public ImageView search_imageview;
	public ProgressBar sesrch_pro;
	private LinearLayout footerView;
	public static final int CUR_PAGE_SIZE = 10;
	/**
	 * Rows shown so far from the cached results: reset to CUR_PAGE_SIZE on every text change and
	 * raised by 10 on each load-more; when it equals CUR_PAGE_SIZE, setOther replaces the list
	 * instead of appending.
	 */
	public int curPageSize = 10;
    /**
     * Despite its name the value is 0, and it is the only flag setOther acts on.
     */
    public static final int ONE = 0;
    /**
     * The adapter holds this exact list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    public List<PriceInfo> dataList = new ArrayList<PriceInfo>();
    /**
     * Full result set last read from the cache in mHandler; onLoadMore cuts later pages out of it.
     */
    private List<PriceInfo> mCachedataList = new ArrayList<PriceInfo>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_stock_main);
		mCache = DataCache.getInstance().getCache();
		mController = new SearchStockController();
		mInflater = LayoutInflater.from(this);
		mEditContent = "";
        textWatcher = new MyFindContactTextWatcher();
        dbManager = new DBHistoryManager(SearchStockActivity.this);
        mActivity = this;
        // init must run before the keyboard setup because it assigns sesrch_edittext, which
        // KeyboardUtil receives, and before searchhistory because it creates mAdapter.
        init();
        
        // On a fresh instance these fields are null, so the keyboard layout is inflated once here
        // and later shown as a separate window.
        if (mInputLayout == null) {
        	mInputLayout = (LinearLayout) mInflater.inflate(R.layout.keyborarview, null);
			mKeyboardView = (KeyboardView) mInputLayout.findViewById(R.id.keyboard_view);
		}
        
        if (mWinManager == null) {
            mWinManager = (WindowManager) getSystemService(getApplication().WINDOW_SERVICE);
        }
		
        if (mParams == null) {
            // Full width, content height and gravity BOTTOM, so the keyboard overlay sits at the
            // bottom of the screen above the activity.
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION, 520,
                    PixelFormat.TRANSLUCENT);
            mParams.gravity = Gravity.BOTTOM;
        }
		
		keyboardUtil = new KeyboardUtil(this, sesrch_edittext, mInputLayout,"SearchStockActivity");
		if (keyboardUtil.isKeyShow() == false) {
			keyboardUtil.setKeyShow(true);
			keyboardUtil.showKeyboard();
		} 
		
		// If addView fails the error is only printed and the screen still opens without the
		// overlay keyboard.
		try {
			mWinManager.addView(mInputLayout, mParams);
		} catch (Exception e) {
			e.printStackTrace();
		}  
		// Returning true consumes the touch, so touching the field only brings up the custom
		// keyboard and skips the field's normal touch handling.
		sesrch_edittext.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				keyboardUtil.setKeyShow(true);
				keyboardUtil.showKeyboard();
				return true;
			}
		});
		// Loaded last so the list starts out filled with the saved searches.
		searchhistory();
	}
 /* 刷新历史记录adapter*/
	@Override
	protected void onResume() {
		super.onResume();
		mAdapter.notifyDataSetChanged();
	}
	/*加载历史记录 */
	public void searchhistory() {
		dataList.clear();
		mAdapter.notifyDataSetChanged();
		List<PriceInfo> resultList = new ArrayList<PriceInfo>();
		DBHistoryManager dbManager = new DBHistoryManager(mActivity);
		Long countHistor = dbManager.countSearchHistor();
		if (countHistor != null && countHistor > 0) {
			// The count is queried a second time here to size the page.
			resultList = dbManager.findDataForPage(0, Integer.valueOf(""
					+ dbManager.countSearchHistor()));

			if (resultList != null && resultList.size() > 0) {
				mTvHistory.setVisibility(View.VISIBLE);
				mTvClearHistory.setVisibility(View.VISIBLE);
				for (int i = 0; i < resultList.size(); i++) {
					dataList.add(i, resultList.get(i));
				}
				if (dataList != null && dataList.size() > 0) {
					mAdapter.notifyDataSetChanged();
				}
			}
		} else {
			mTvHistory.setVisibility(View.GONE);
			mTvClearHistory.setVisibility(View.GONE);
		}
	}
	/*为各个控件注册监听*/
	public void init() {
		/*获取清除历史记录 的footerview*/
		footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.
				search_stock_listview_footer, null);
		mTvClearHistory = (TextView) footerView.findViewById(R.id.tv_clear_history);
		search_goback = (Button) findViewById(R.id.search_goback);
		sesrch_edittext = (EditText) findViewById(R.id.sesrch_edittext);
        sesrch_edittext.addTextChangedListener(textWatcher);

        // Together with the reflective call below, this keeps the system keyboard from opening, so
        // only the custom keyboard is used; any reflection failure is only printed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		
		try {
			Method setShowSoftInputOnFocus;
			setShowSoftInputOnFocus = sesrch_edittext.getClass().getMethod("setShowSoftInputOnFocus",
					boolean.class);
			setShowSoftInputOnFocus.setAccessible(true);
			setShowSoftInputOnFocus.invoke(sesrch_edittext, false);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		searchListview = (CustomListView) findViewById(R.id.sesrch_listview);
		// Both gestures start off; mHandler turns load-more on only when a result set has more
		// than ten rows.
		searchListview.setPullRefreshEnable(false);
		searchListview.setPullLoadEnable(false);
		searchListview.setXListViewListener(mIXListViewListener);
		sesrch_pro = (ProgressBar) findViewById(R.id.sesrch_pro);
		search_imageview = (ImageView) findViewById(R.id.search_imageview);
		mAdapter = new SearchStockListViewAdapter(this,dataList);
		searchListview.addFooterView(footerView);
		searchListview.setAdapter(mAdapter);
		mAdapter.notifyDataSetChanged();
		// Click and item handling for these views is delegated to mController through
		// registerListener.
		registerListener(7974913, search_goback,mController);
		registerListener(7974916, searchListview,mController);
		mTvHistory = (TextView) findViewById(R.id.tv_history);
		registerListener(7974913, mTvClearHistory,mController);
		LinearLayout seacher_layout = (LinearLayout) findViewById(R.id.seacher_layout);
		registerListener(7974913, seacher_layout,mController);
		// Touching the layout or the list hides the custom keyboard; the listener returns false,
		// so the touch still reaches the views.
		seacher_layout.setOnTouchListener(mOnTouchListener);
		searchListview.setOnTouchListener(mOnTouchListener);
	}
	/*加载数据 */
	public void LoadData() {
		if(mEditContent.length() > 0){
			mTvHistory.setVisibility(View.GONE);
			mTvClearHistory.setVisibility(View.GONE);
			search_imageview.setVisibility(View.GONE);
			sesrch_pro.setVisibility(View.VISIBLE);
			QuickLoadData(mEditContent);
			
		}else if(mEditContent.length() <= 0){
			searchListview.setPullLoadEnable(false);
			searchhistory();
			Toast toast = Toast.makeText(SearchStockActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}
	/*编辑框 字符 监听 */
	class MyFindContactTextWatcher implements TextWatcher {
        String TAG = "TAG";
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            Log.d(TAG, "beforeTextChanged...");
        }
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            Log.d(TAG, "onTextChanged...");
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            Log.d(TAG, "onTextChanged...");
            // Resetting before the search makes the next result replace the list instead of being
            // appended to it.
            curPageSize = CUR_PAGE_SIZE;
            mEditContent = sesrch_edittext.getText().toString();
            LoadData();
        }
    }
	/*远程加载数据 */
	public void searchStockByKey(String value) {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", String.valueOf("1"));
		parameter.addParameter("type", "0:1:2:3:4:5:6:7:8:9:10:11:12:13:14:15:16:17:18:19:20:64:65:66");
		parameter.addParameter("q", String.valueOf(value));
		parameter.addParameter("count", String.valueOf("40"));
		parameter.addParameter("field", String.valueOf("22:23:24:28:21:9"));
		parameter.addParameter("is_start", String.valueOf("0"));
		startTask(new SearchStockRequest(parameter));
	}
	/*获取单例 */
	public static SearchStockActivity getInstance(){
		if (mActivity != null) {
			return mActivity;
		}else{
			return null;
		}
		
	}
	/**
	 * Every message first restores the search icon and hides the progress bar. what 0 shows cached
	 * search results, and what 2 adds history entries passed in msg.obj.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			search_imageview.setVisibility(View.VISIBLE);
			sesrch_pro.setVisibility(View.GONE);
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				List<PriceInfo> resultList = new ArrayList<PriceInfo>();
				mCachedataList = (List) mCache
						.getCacheItem("SearchStockRequest");
				if (mCachedataList != null && mCachedataList.size() > 0) {
					// With 25 cached results the first 10 are shown and load-more is turned on;
					// with 6 results all six are shown and load-more stays off.
					if (mCachedataList.size() <= CUR_PAGE_SIZE) {
						searchListview.setPullLoadEnable(false);
						for (int i = 0; i < mCachedataList.size(); i++) {
							resultList.add(mCachedataList.get(i));
						}
					} else if(mCachedataList.size() > CUR_PAGE_SIZE){
						searchListview.setPullLoadEnable(true);
						for (int i = 0; i < CUR_PAGE_SIZE; i++) {
							resultList.add(mCachedataList.get(i));
						}
					}
				}
				
				// curPageSize equals CUR_PAGE_SIZE after a text change, so setOther clears the old
				// rows before adding these.
				setOther(ONE,resultList);
			
			// A list that is still empty after the merge disables load-more and shows the no-data
			// toast.
			if(dataList != null && dataList.size() != 0){
				mAdapter.notifyDataSetChanged();
				
			}else{
				searchListview.setPullLoadEnable(false);
				Toast toast = Toast.makeText(SearchStockActivity.this, "无数据,请检查股票信息输入是否正确！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				mAdapter.notifyDataSetChanged();
			}
				break;
			case 2:
				List<PriceInfo> searchHistory = (List<PriceInfo>) msg.obj;
				mTvHistory.setVisibility(View.VISIBLE);
				mTvClearHistory.setVisibility(View.VISIBLE);
				// Inserting at index i places the entries, in their original order, ahead of any
				// rows already in dataList, which is not cleared first.
				for (int i = 0; i < searchHistory.size(); i++) {
					dataList.add(i, searchHistory.get(i));
				}
				if (dataList != null && dataList.size() > 0) {
					mAdapter.notifyDataSetChanged();
				}
				break;

			default:
				break;
			}
		};
	};
	/* 处理 搜索条件变化后的接口回调 */
	public void setOther(int flag, List<PriceInfo> dataList) {
		switch (flag) {

		case ONE:
			if (curPageSize == CUR_PAGE_SIZE) {
				this.dataList.clear();
			}
			for (int j = 0; j < dataList.size(); j++) {
				this.dataList.add(dataList.get(j));

			}
			break;
		default:
			break;
		}
	}
	/*获取Handler */
	public Handler getmHandler() {
		return mHandler;
	}
	/*加载更多*/
	private CustomListView.IXListViewListener mIXListViewListener = new CustomListView.IXListViewListener() {

		@Override
		public void onRefresh() {
			
		}

		@Override
		public void onLoadMore() {
			// With 25 cached rows, the first call sets curPageSize to 20 and takes indices 10 to
			// 19. The second call sets it to 30; since 25 < 30 it takes indices 20 to 24 and turns
			// load-more off.
			curPageSize = curPageSize + 10;
			List<PriceInfo> otherList = new ArrayList<PriceInfo>();
			
			if(mCachedataList != null && mCachedataList.size() > 0){
				int listSize = mCachedataList.size();
				/* 取出下一页的数据 */
				if(listSize >= curPageSize){
					for (int i = curPageSize - CUR_PAGE_SIZE; i < curPageSize; i++) {
						otherList.add(mCachedataList.get(i));
					}
				}else if(listSize < curPageSize){
					for (int i = curPageSize - CUR_PAGE_SIZE; i < listSize; i++) {
						otherList.add(mCachedataList.get(i));
					}
				}
				
				// A page with fewer than ten rows means the cached list has run out.
				if (otherList.size() < 10) {
					searchListview.setPullLoadEnable(false);
				} else {
					searchListview.setPullLoadEnable(true);
				}
			}
			
			// curPageSize is now above CUR_PAGE_SIZE, so setLvadapter appends this page.
			setLvadapter(otherList);
		}
	};
	/*触摸时隐藏自定义键盘 */
	public View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (keyboardUtil.isKeyShow()) {
				keyboardUtil.setKeyShow(false);
				keyboardUtil.hideKeyboard();
			} 
			return false;
		}
	};
	/*按键监听 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent kVent) {
        boolean bol = false;
        // If the custom keyboard is showing, Back only hides it, and a second Back finishes the
        // screen; either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil.isKeyShow()) {
                keyboardUtil.setKeyShow(false);
                keyboardUtil.hideKeyboard();
            } else {
            	mActivity.finish();
            }
            bol = true;
        } else {
            bol = super.onKeyDown(keyCode, kVent);
        }
        return bol;
    }
	/* 窗口销毁 */
	@Override
	protected void onDestroy() {
		// The keyboard was added to the window manager directly, not through the layout, so it has
		// to be removed here before the activity goes away.
		mWinManager.removeView(mInputLayout);
		super.onDestroy();
	}
	/*前端快速搜索 */
	public void QuickLoadData(String value) {
		// Sends the typed text and this activity as "context" to SingleStockQuickSearchRequest.
		Parameter parameter = new Parameter();
		parameter.addParameter("key", value);
		parameter.addParameter("context", this);
		startTask(new SingleStockQuickSearchRequest(parameter));
	}
	/*加载adapter */
	private void setLvadapter(List<PriceInfo> cacheList){
		setOther(0, cacheList);

		if (dataList != null && dataList.size() != 0) {
			mAdapter.notifyDataSetChanged();
		} else {
			Toast toast = Toast.makeText(SearchStockActivity.this,
					"无数据,请检查股票信息输入是否正确！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			mAdapter.notifyDataSetChanged();
		}
	}
}
