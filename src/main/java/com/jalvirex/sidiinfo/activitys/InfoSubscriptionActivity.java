/*
 * Shows the published content of one subscribed product for one publish date, and lets the user
 * switch to another date from a popup date picker. onCreate reads the product id, name and date
 * from the launching intent, binds a list adapter to a list held in the shared member cache, and
 * starts a background request whose task type depends on the numeric product id. A picked date
 * goes through the member cache under "datechoose" until the confirm button sends it as a new
 * request. A panel shown when no user id is known offers login or one-tap registration by SMS;
 * receivers registered here handle its send and delivery results and are unregistered in
 * onDestroy. The share buttons build a shortened excerpt of the content text and hand it to the
 * share helper.
 */
package com.jalvirex.sidiinfo.activitys;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.InfoGuShiTongAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSubscriptionActivityChooseDateCustReqest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSubscriptionActivityCustReqest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoSubscriptionActivityGSTCustReqest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.fragments.InfoFragment;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.Tools;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the touch and gesture listeners so touches on the scroll view and the list reach the
 * gesture detector. Implements Onekey_register so the registration click can ask this activity to
 * register the SMS result receivers, and OnClickListener for the share-platform buttons.
 */
public class InfoSubscriptionActivity extends BasicActivity implements
		OnTouchListener, OnGestureListener, Onekey_register, OnClickListener {

	// ====
	private String date_choose;
	private DatePicker datePicker;
	/**
	 * Inflated once in onCreate and used as the PopupWindow content. The picker and its confirm
	 * and cancel buttons are looked up inside this view, not in the activity layout.
	 */
	private View datepickerView;
	private LayoutInflater lInflater;
	private Button button_on, button_off;
	private String product_name;
	private PopupWindow datePpwid;
	private LinearLayout layout_date;
	private ImageView img;
	private ProgressDialog progressDialog;
	private ImageView img_yuedu_return;
	private TextView tv_product_name;
	/**
	 * Seeded from the publish date in onCreate with Calendar's zero-based month. After the user
	 * picks a date that is not rejected, month holds monthOfYear + 1 instead.
	 */
	private int year, month, day;
	private RelativeLayout mContentLayout;
	private TextView mText;

	/**
	 * Direction values; mDirection starts at DIRECTION_NEXT.
	 */
	public static final int DIRECTION_NEXT = 1;
	public static final int DIRECTION_PRE = 2;

	private String product_id;
	private String mPublishDate;

	private TextView tv_date;
	/**
	 * Copied from the intent's date in onCreate and not changed afterwards. It is the latest date
	 * the picker accepts.
	 */
	private String mLatestPublishDate;

	/**
	 * Page counter paired with mDateHistory; page 1 is the date the activity was opened with.
	 */
	public int mCurrentPage = 1;
	public int mDirection = DIRECTION_NEXT;
	private String mainactivity_isExist;
	/**
	 * Maps a page number to the publish date shown on that page; onCreate records page 1 right
	 * after the first request starts.
	 */
	public HashMap<Integer, String> mDateHistory = new HashMap<Integer, String>();
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	// ---guShiTong
	private InfoGuShiTongAdapter infoGuShiTongAdapter;
	private ListView lv_gst;
	private ArrayList<Map<String, String>> arrayList;

	/**
	 * Built with this activity as the listener, so every gesture callback below decides what the
	 * detector reports to onTouch.
	 */
	private GestureDetector mGestureDetector = new GestureDetector(this);

	/**
	 * Set to the newest instance in onCreate and read back through getInstance; it stays null
	 * until an instance has been created.
	 */
	private static InfoSubscriptionActivity mActivity;
	private ImageView shareView;

	/**
	 * Reads its inputs from the launching intent, so the intent must carry "product_id",
	 * "productName" and "date". The first request starts before the progress dialog and the picker
	 * are built.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored both statically and in the application's list; onDestroy removes it from that
		// list.
		mActivity = this;
		MyApplication.add(this);
		setContentView(R.layout.info_subscription_activity);
		lInflater = LayoutInflater.from(this);
		datepickerView = lInflater.inflate(R.layout.date_picker, null);
		// The shared list is stored only when the cache has none. Later instances therefore bind
		// their adapter to the same cached list object, not to their own guShiTongList field.
		if (memberCache.getCacheItem("guShiTongList") == null) {
			memberCache.addCacheItem("guShiTongList", guShiTongList);
		}
		arrayList = (ArrayList<Map<String, String>>) memberCache
				.getCacheItem("guShiTongList");
		infoGuShiTongAdapter = new InfoGuShiTongAdapter(this, arrayList);
		lv_gst = (ListView) findViewById(R.id.lv_gst);
		lv_gst.setAdapter(infoGuShiTongAdapter);

		// ===exchange
		mScrollView = (ScrollView) findViewById(R.id.yuedu_scorrview);
		// ==date
		layout_date = (LinearLayout) findViewById(R.id.layout_date);
		datePicker = (DatePicker) datepickerView
				.findViewById(R.id.date_picker);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_product_name = (TextView) findViewById(R.id.tv_title_dy);
		img = (ImageView) findViewById(R.id.img);
		img_yuedu_return = (ImageView) findViewById(R.id.img_yuedu_return);
		button_on = (Button) datepickerView.findViewById(R.id.button_on);
		button_off = (Button) datepickerView.findViewById(R.id.button_off);

		// 内容
		mContentLayout = (RelativeLayout) findViewById(R.id.rl_content);
		mText = (TextView) findViewById(R.id.text);

		shareView = (ImageView) findViewById(R.id.share);
		findViewById(R.id.qqzone).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.tentcent).setOnClickListener(this);
		findViewById(R.id.sina).setOnClickListener(this);
		findViewById(R.id.wechat).setOnClickListener(this);
		findViewById(R.id.wechat_q).setOnClickListener(this);

		Display display = getWindowManager().getDefaultDisplay();

		DisplayMetrics dm = new DisplayMetrics();

		display.getMetrics(dm);
		int H = dm.heightPixels;

		zb_dangban = (LinearLayout) findViewById(R.id.zb_dangban);
		login = (Button) findViewById(R.id.login);
		onekey_register = (Button) findViewById(R.id.onekey_register);
		// The login/register panel is at least 30% of the screen height minus 45 pixels. For
		// example, a 1280-pixel screen gives (1280 - 45) * 0.3 = 370.5, which is cast to 370.
		zb_dangban.setMinimumHeight((int) ((H - 45) * 0.3));
		Intent intent = getIntent();
		product_id = intent.getStringExtra("product_id");
		product_name = intent.getStringExtra("productName");
		mainactivity_isExist = intent.getStringExtra("mainactivity_isExist");
		infoGuShiTongAdapter.setProductName(product_name);
		// Trimmed before use, because this same string becomes the request's publish_date, page 1
		// of the date history and the seed for the picker.
		mPublishDate = intent.getStringExtra("date").trim();

		mLatestPublishDate = mPublishDate;
		// Product names containing this marker are shown under a fixed title; every other name is
		// shown as given.
		if (product_name.contains("股时通")) {
			tv_product_name.setText("上证实时速递");
		} else {
			tv_product_name.setText(product_name);
		}
		// Starts the request for the intent's date before the date history is filled in.
		getData();
		mDateHistory.put(mCurrentPage, mPublishDate);

		progressDialog = new ProgressDialog(InfoSubscriptionActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setTitle("提示");
		progressDialog.setMessage("数据加载中...");
		progressDialog.setIndeterminate(false);

		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);

		// 获取当前日历
		final Calendar c = Calendar.getInstance();
		// If the date cannot be parsed, the calendar keeps the current time and the picker opens
		// on today.
		try {
			c.setTime(Utilities.parseStringToDateTime(mPublishDate, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		// Each change rebuilds the date as "yyyy-MM-dd 23:59:59". Month index 2 and day 5 give
		// "...-03-05 23:59:59". The result is then checked against the latest publish date.
		datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker datePicker2, int year, int monthOfYear,
					int dayOfMonth) {
				String dayOfMonthStr;
				if (dayOfMonth < 10) {
					dayOfMonthStr = "0" + dayOfMonth;
				} else {
					dayOfMonthStr = String.valueOf(dayOfMonth);
				}
				String dt = String.valueOf(year)
						+ "-"
						+ Utilities.lpad(String.valueOf(monthOfYear + 1), 2,
								'0') + "-" + dayOfMonthStr + " 23:59:59";
				// When Utilities.laterDate reports the picked day as later than
				// mLatestPublishDate, the picker is reset to the calendar's date and this listener
				// is attached again. The chosen date then falls back to that calendar date, so a
				// rejected pick never reaches the cache.
				if (Utilities.laterDate(dt, mLatestPublishDate)) {
					datePicker2.init(c.get(Calendar.YEAR),
							c.get(Calendar.MONTH),
							c.get(Calendar.DAY_OF_MONTH), this);
					InfoSubscriptionActivity.this.setTitle(mPublishDate);
					date_choose = Utilities.parseDateTimeToString(c.getTime(),
							false);
				} else {
					InfoSubscriptionActivity.this.year = year;
					InfoSubscriptionActivity.this.month = monthOfYear + 1;
					InfoSubscriptionActivity.this.day = dayOfMonth;
					date_choose = dt;
				}
				// The confirm button reads this cache item, which carries the choice from the
				// picker to the request.
				memberCache.addCacheItem("datechoose", date_choose);
			}
		});

		// 取出布局文件中的可控容器
		ViewGroup layoutview = (ViewGroup) datePicker.getChildAt(0);

		// 循环寻找 layoutview 中可用的子容器
		for (int i = 0; i < layoutview.getChildCount(); i++) {

			// 如果 layoutview 中的子容器是另一个容器
			if (layoutview.getChildAt(i) instanceof ViewGroup) {

				// 将其强制转换
				ViewGroup linearlayout = (ViewGroup) layoutview.getChildAt(i);

				// 循环寻找 linearlayout 中可用的子容器
				for (int j = 0; j < linearlayout.getChildCount(); j++) {

					// 取得 linearlayout 中的每一个子容器
					View pickerchild = linearlayout.getChildAt(j);

					// 如果它是一个 EditText （这是我们要控制的容器）
					if (pickerchild instanceof EditText) {

						// 关闭它的功能
						((EditText) pickerchild).setEnabled(false);
					}
				}
			}
		}

		// The popup is full width and only as tall as the picker layout. The layout_date click
		// shows it.
		datePpwid = new PopupWindow(datepickerView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setListeners();
		// product_id has to be a numeric string here and in getData's switch, because both parse
		// it.
		InfoFragment.setLastReadTime(this, Integer.parseInt(product_id));
	}

	/**
	 * When the product fails Tools.checkAuth and the activity came from a push, the user only sees
	 * a toast and no request is made. Otherwise funcid 205008 is sent with the current publish
	 * date. Ids 2, 3 and 14 use the general request, 4 and 13 use the list request that feeds
	 * lv_gst, and any other id starts nothing.
	 */
	private void getData() {
		if (!Tools.checkAuth(product_id)
				&& getIntent().getBooleanExtra("push", false)) {
			Toast.makeText(getApplicationContext(), "无法查看，请检查是否登录或者订阅!",
					Toast.LENGTH_LONG).show();
		} else {
			Parameter parameter = new Parameter();
			parameter.addParameter("funcid", "205008");
			parameter.addParameter("product_id", product_id);
			parameter.addParameter("publish_date", mPublishDate);
			switch (Short.valueOf(product_id)) {
			case 2:
				startTask(new InfoSubscriptionActivityCustReqest(parameter, getApplicationContext()));
				break;
			case 3:
				startTask(new InfoSubscriptionActivityCustReqest(parameter, getApplicationContext()));
				break;
			case 14:
				startTask(new InfoSubscriptionActivityCustReqest(parameter, getApplicationContext()));
				break;
			case 4:
				startTask(new InfoSubscriptionActivityGSTCustReqest(parameter));
				break;
			case 13:
				startTask(new InfoSubscriptionActivityGSTCustReqest(parameter));
				break;
			default:
				break;
			}
		}
	}

	private void setListeners() {
		// Both scrolling views pass their touches to onTouch, which forwards them to the gesture
		// detector.
		mScrollView.setOnTouchListener(this);
		mScrollView.setLongClickable(true);
		lv_gst.setOnTouchListener(this);
		lv_gst.setLongClickable(true);
		img_yuedu_return.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String from = getIntent().getStringExtra("from");
				String mainactivity_isExist = getIntent().getStringExtra(
						"mainactivity_isExist");
				// Only a notification launch whose intent says the main activity does not exist
				// starts LaunchRequest(-1) instead of finishing. Every other combination,
				// including missing extras, just finishes.
				if (from != null && mainactivity_isExist != null
						&& from.equals("from_notification")
						&& mainactivity_isExist.equals("isExist")) {
					finish();
				} else if (from != null && mainactivity_isExist != null
						&& from.equals("from_notification")
						&& mainactivity_isExist.equals("notExist")) {
					startTask(new LaunchRequest(-1,
							getApplicationContext()));
				} else {
					finish();
				}
			}
		});
		// ===choose date
		button_on.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Takes the date the picker listener stored. An empty value sends nothing, but the
				// popup is dismissed in every case.
				String str = (String) memberCache
						.getStringCacheItem("datechoose");
				Parameter parameter1 = new Parameter();
				parameter1.addParameter("funcid", "205008");
				parameter1.addParameter("product_id", product_id);
				parameter1.addParameter("publish_date", str);
				if (!str.equals("")) {
					startTask(new InfoSubscriptionActivityChooseDateCustReqest(
							parameter1));
					progressDialog.show();
				}
				datePpwid.dismiss();
			}
		});

		button_off.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				datePpwid.dismiss();

			}
		});

		layout_date.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A background is set before showing so the popup can respond to outside touches.
				// The focus and outside-touch flags are applied by update after the popup is
				// shown.
				datePpwid.setBackgroundDrawable(new BitmapDrawable());
				datePpwid.showAsDropDown(v, 0, 0);
				datePpwid.setFocusable(true);
				datePpwid.setOutsideTouchable(true);
				datePpwid.update();

			}
		});

		// ===================================button on login zhuceyijian

		onekey_register.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The field is checked first, then the clicked button's parent. The local variable
				// hides the field name, and both must be visible before an SMS is sent.
				if (zb_dangban.getVisibility() == View.VISIBLE) {
					LinearLayout zb_dangban = (LinearLayout) v.getParent();
					if (zb_dangban.getVisibility() == View.VISIBLE) {
						final ProgressDialog waitDialog = new ProgressDialog(
								v.getContext());
						waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						waitDialog.setTitle("一键注册");
						waitDialog.setMessage("正在发送短信。。。");
						waitDialog.setCancelable(true);

						String SENT = "sms_sent";
						String DELIVERED = "sms_delivered";
						// These broadcasts carry the actions that initReceiver filters on. The
						// receivers are registered before sendTextMessage so no result broadcast
						// arrives before a receiver is listening.
						PendingIntent sentPI = PendingIntent.getBroadcast(
								v.getContext(), 0, new Intent(SENT), 0);
						PendingIntent deliveredPI = PendingIntent
								.getBroadcast(v.getContext(), 0, new Intent(
										DELIVERED), 0);
						((Onekey_register) (v.getContext()))
								.initReceiver(new Onekey_receiver() {
									@Override
									public void receive(Context context,
											Intent intent, int resultCode) {
										// A successful send only logs, and the wait dialog stays
										// open until the delivery result. A failed send shows a
										// toast, opens MainActivity and finishes this activity.
										switch (resultCode) {
										case Activity.RESULT_OK:
											Log.i("====>", "Activity.RESULT_OK");
											break;
										default:
											Toast.makeText(context, "短信发送失败",
													Toast.LENGTH_SHORT).show();
											waitDialog.dismiss();
											final Intent intent1 = new Intent(
													context, MainActivity.class);
											context.startActivity(intent1);
											((Activity) (context)).finish();
										}
									}
								}, new Onekey_receiver() {
									@Override
									public void receive(Context context,
											Intent intent, int resultCode) {
										// On successful delivery, the "sended" property is written
										// inside a transaction and the login screen opens.
										// Canceled delivery only shows a toast. In every case the
										// dialog closes and the activity finishes.
										switch (resultCode) {
										case Activity.RESULT_OK:
											Toast.makeText(context, "短信发送成功",
													Toast.LENGTH_SHORT).show();
											PropertiesDao pdao = new PropertiesDao(
													context);
											pdao.beginTrans();
											pdao.insertOrUpdate("sended",
													"sended", null, true);
											pdao.commit();
											Intent intent1 = new Intent(
													context,
													MoreUserLoginActivity.class);
											((InfoSubscriptionActivity) context)
													.startActivity(intent1);

											break;
										case Activity.RESULT_CANCELED:
											Toast.makeText(context, "服务器未收到短信", Toast.LENGTH_SHORT).show();
											break;
										default:
											break;
										}
										waitDialog.dismiss();
										((Activity) (context)).finish();
									}
								});

						SmsManager sms = SmsManager.getDefault();
						// The message body is "register," followed by the IMEI held in the member
						// cache.
						String content = "register";
						MemberCache mCache = DataCache.getInstance()
								.getCache();
						content += "," + mCache.getStringCacheItem("IMEI");
						sms.sendTextMessage("5550100", null, content,
								sentPI, deliveredPI);
						waitDialog.show();
					}

				}
			}
		});
		// ===================================button on login denglu
		login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(),
						MoreUserLoginActivity.class);
				v.getContext().startActivity(intent);
				((InfoSubscriptionActivity) (v.getContext())).finish();
			}
		});
		// Toggles the share-platform row; share also hides it once a platform is picked.
		shareView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View view = findViewById(R.id.share_ll);
				if (view != null && view.getVisibility() == View.VISIBLE) {
					view.setVisibility(View.GONE);
			} else {
				view.setVisibility(View.VISIBLE);
			}
		}
	});
	}

	// ===================================reciever
	BroadcastReceiver sentPI;
	/**
	 * Holds the receivers created by initReceiver (sentPI above and this one) so onDestroy can
	 * unregister them. They stay null until the registration button has been used.
	 */
	BroadcastReceiver deliveredPI;

	/**
	 * Wraps each callback in a receiver that passes along the result code set for the SMS pending
	 * intent, such as Activity.RESULT_OK, and registers it for its action.
	 */
	@Override
	public void initReceiver(final Onekey_receiver sentAction,
			final Onekey_receiver deliveredAction) {
		String SENT = "sms_sent";
		String DELIVERED = "sms_delivered";
		sentPI = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				sentAction.receive(context, intent, getResultCode());
			}
		};
		deliveredPI = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				deliveredAction.receive(context, intent, getResultCode());
			}
		};
		registerReceiver(sentPI, new IntentFilter(SENT));
		registerReceiver(deliveredPI, new IntentFilter(DELIVERED));
	}

	/**
	 * Rechecked on every resume, so the panel hides once a login elsewhere has set a user id.
	 * ShareSDK is initialised again each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// ====================显示挡板
		UserEntity entity = User.getInstance().getUser();
		if (entity != null && entity.getUserid() != null) {
			zb_dangban.setVisibility(View.GONE);
		} else {
			zb_dangban.setVisibility(View.VISIBLE);
		}
		ShareSDK.initSDK(getApplicationContext());
	}

	/**
	 * Unregisters the SMS receivers only if they were ever created.
	 */
	@Override
	protected void onDestroy() {
		MyApplication.remove(this);
		super.onDestroy();
		if (sentPI != null)
			unregisterReceiver(sentPI);
		if (deliveredPI != null)
			unregisterReceiver(deliveredPI);
	}

	/**
	 * Reloads for the new intent's product and date with the same id-to-task mapping as getData,
	 * using string comparison. It updates the title and date label, but not mPublishDate,
	 * mLatestPublishDate or the picker.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		product_id = intent.getStringExtra("product_id");
		product_name = intent.getStringExtra("productName");
		tv_product_name.setText(product_name);
		mainactivity_isExist = intent.getStringExtra("mainactivity_isExist");
		String date = intent.getStringExtra("date").trim();
		tv_date.setText(date);
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205008");
		parameter.addParameter("product_id", product_id);
		parameter.addParameter("publish_date", date);
		if (product_id.equals(String.valueOf(4))
				|| product_id.equals(String.valueOf(13))) {
			startTask(new InfoSubscriptionActivityGSTCustReqest(parameter));
		} else if (product_id.equals(String.valueOf(2))
				|| product_id.equals(String.valueOf(3))
				|| product_id.equals(String.valueOf(14))) {
			startTask(new InfoSubscriptionActivityCustReqest(parameter, getApplicationContext()));
		}
	}

	/**
	 * Every gesture callback returns false, so the detector never reports a gesture as handled.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;

	}

	/**
	 * Returns the detector's result. Since no callback claims a gesture, the touch is left for the
	 * view to handle.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * Requests content for the given date with the date-choice task and shows the loading dialog
	 * until that task's handling closes it.
	 */
	private void sendDataRequest(String endDate) {
		final Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "205008");
		parameter.addParameter("product_id", product_id);
		parameter.addParameter("publish_date", endDate);
		Logger.info(InfoSubscriptionActivity.class, "On Fling end_date: "
				+ endDate);
		Log.e("product_id1111111111", product_id + "");
		startTask(new InfoSubscriptionActivityChooseDateCustReqest(parameter));
		progressDialog.show();
	}

	/**
	 * These getters expose the activity's dialog, views and adapter to code that holds the
	 * instance, such as through getInstance.
	 */
	public ProgressDialog getProgressDialog() {
		return progressDialog;
	}

	public TextView getTv_date() {
		return tv_date;
	}

	public InfoGuShiTongAdapter getInfoGuShiTongAdapter() {
		return infoGuShiTongAdapter;
	}

	public ListView getLv_gst() {
		return lv_gst;
	}

	public ScrollView getmScrollView() {
		return mScrollView;
	}

	public String getProduct_name() {
		return product_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	/**
	 * The hardware back key always finishes directly, without the notification check made by the
	 * on-screen return button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	// ---------------------挡板--------------------------//
	private LinearLayout zb_dangban;
	private Button login;
	private Button onekey_register;
	// ---------------------内容部分----------------------//
	private ScrollView mScrollView;
	private ArrayList<Map<String, String>> guShiTongList = new ArrayList<Map<String, String>>();

	/**
	 * Returns the static instance in both branches, so the result is null only before any onCreate
	 * has run.
	 */
	public static InfoSubscriptionActivity getInstance() {
		if (mActivity != null) {
			return mActivity;
		} else {
			return null;
		}
	}

	/**
	 * Maps each platform button to the platform key string that share passes on to the share
	 * helper.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qqzone:
			share("QZone");
			break;
		case R.id.wechat_q:
			share("WechatMoments");
			break;
		case R.id.wechat:
			share("Wechat");
			break;
		case R.id.qq:
			share("QQ");
			break;
		case R.id.sina:
			share("SinaWeibo");
			break;
		case R.id.tentcent:
			share("TencentWeibo");
			break;
		default:
			break;
		}

	}

	/**
	 * Hides the platform row, then returns without sharing when the content text is empty. Title,
	 * links, image and product id are all filled in from this activity's fields.
	 */
	private void share(String palatform) {
		View view = findViewById(R.id.share_ll);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
		String text = mText.getText().toString();
		if ("".equals(text))
			return;
		MyShareParameters parameters = new MyShareParameters();
		parameters.setClickUrl(MyShare.apkLinkUrl);
		String title = product_name;
		parameters.setNormalTitle(title);
		parameters.setComment("给您提供最新最快最好的股票咨询");
		parameters.setImagePath("");
		parameters.setImageUrl(MyShare.logoLinkUrl);
		parameters.setOriName(getString(R.string.app_name));
		parameters.setShareSiteName(parameters.getOriName());
		parameters.setShareSiteUrl(MyShare.apkLinkUrl);

		// Two cuts in a row mean the excerpt keeps at most 50 characters. A 120-character text is
		// first cut to 100 plus "......", then to its first 50 plus "...... ". A 30-character text
		// stays whole and gets "...... " appended.
		if (text.length() > 100) {//截取100字符
			text = text.substring(0, 100) + "......";
		}
		text = text.substring(0, text.length() > 50 ? 50 : text.length())
				+ "...... ";
		text += "更多详情请点击 " + MyShare.apkLinkUrl
				+ " 下载登录" + parameters.getOriName()+"app";
		parameters.setShareText(text);
		parameters.setUrlTitle(MyShare.apkLinkUrl);
		parameters.setProductId(product_id);
		// The publish time shared is whatever the date label currently shows.
		parameters.setPubTime(tv_date.getText().toString());
		parameters.setFullRead(true);
		parameters.setPlatForm(palatform);
		MyShare.showShare(this, parameters);
	}
}
