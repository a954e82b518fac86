/*
 * Handles the comment screen's clicks. The return button closes the activity. The comment button
 * hides the keyboard, checks the typed text and the logged-in user, then starts a comment request.
 * The activity must call setCommentActivity and setEt_comment, then register each view with an
 * event type. onClick reads both fields without null checks. The touch and menu callbacks return
 * false, and the RadioGroup callback does nothing.
 */
package com.jalvirex.sidiinfo.controllers.activity;

import android.content.Context;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CommentActivity;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemCommentCustRequest;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

public class CommentActivityController extends ListenerControllerAdapter
		implements OnClickListener, OnTouchListener, OnMenuItemClickListener,
		OnCheckedChangeListener {

	/** 注册单击事件 */
	public static final int ON_CLICK = 1;
	/** 注册菜单点击事件 */
	public static final int ON_MENUCLICK = 2;
	/** 注册touch事件 */
	public static final int ON_TOUCH = 3;
	/** 注册RadioGroup选中事件 */
	public static final int RADIOGROUP_ONCHECK = 4;

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();
	//context
	private CommentActivity commentActivity;
	/**
	 * This is the comment input box. onClick uses its window token to hide the keyboard and reads
	 * its text, so it must be set before the comment button can be clicked.
	 */
	private EditText et_comment;
	
	public void setEt_comment(EditText et_comment) {
		this.et_comment = et_comment;
	}

	public void setCommentActivity(CommentActivity commentActivity) {
		this.commentActivity = commentActivity;
	}


	// 注册事件
	public void register(int eventType, View view) {

		// Each event type attaches this controller as the matching listener. For
		// RADIOGROUP_ONCHECK the view must be a RadioGroup or the cast throws ClassCastException.
		// An unknown event type is ignored silently.
		switch (eventType) {
		case ON_CLICK:
			view.setOnClickListener((OnClickListener) this);
			break;
		case ON_MENUCLICK:
			((MenuItem) view).setOnMenuItemClickListener(this);
			break;
		case ON_TOUCH:
			view.setOnTouchListener(this);
			break;
		case RADIOGROUP_ONCHECK:
			((RadioGroup) view).setOnCheckedChangeListener(this);
			break;
		default:
			break;

		}

	}

	/**
	 * Returning false tells Android the menu click was not consumed, so default menu handling
	 * still runs.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem arg0) {
		return false;
	}

	/**
	 * Returning false lets touch events continue to the view's own handling, such as click
	 * detection.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return false;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int view_id) {
		switch (view_id) {

		}

	}

	@Override
	public void onClick(View view) {
		Parameter parameter;
		switch (view.getId()) {
		case R.id.img_return:
			commentActivity.finish();
			break;

		// The keyboard is hidden before the text is validated, so it closes even when the comment
		// is rejected.
		case R.id.img_comment:
			// 收起软键盘
			InputMethodManager imm = (InputMethodManager) commentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0) ;
						
			// Trimming makes whitespace-only input count as empty. For example, "   " becomes ""
			// and shows the empty-comment toast, while "  ok " is sent as "ok".
			String content = et_comment.getText().toString().trim();

			if (content.equals("")) {
				Toast.makeText(getContext(), "评论内容不能为空，请您填写需要评论的内容！",
						Toast.LENGTH_SHORT).show();

			} else {
				// A user object without a user ID counts as not logged in. In that case the else
				// branch shows a toast and sends nothing.
				UserEntity user = User.getInstance().getUser();
                    if (user != null && user.getUserid()!= null){
                    // The article ID comes from the activity's launching intent. If that extra is
                    // absent it is null, and null is added as other_id.
                    String article_id = commentActivity.getIntent().getStringExtra("article_id");

				parameter = new Parameter();
				// The request is keyed by "funcid", the key named by Function.FUNC_ID. Its fixed
				// values "205013" and comment_type "0" are sent as given.
				parameter.addParameter("funcid", "205013");
				parameter.addParameter("other_id", article_id);
				parameter.addParameter("user_id", user.getUserid());
				parameter.addParameter("comment_type", "0");
				parameter.addParameter("content", content);

                        // The request runs on the framework's task scheduler. This method returns
                        // right away and neither waits for nor reads the result. The typed text is
                        // not cleared here.
                        getTaskScheduler().start(new InfoItemCommentCustRequest(
                                parameter));


			}else{
				Toast.makeText(getContext(), "您还未登录，不能评论，请在更多中登录！", Toast.LENGTH_SHORT).show();
			}
		}
			
			break;
		default:
			break;
		}

	}

}
