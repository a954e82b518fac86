/*
 * Shows the user's feedback history and sends new suggestions. onCreate puts an empty list in the
 * shared member cache under feedBackActivityList and binds the same list to the adapter. For a
 * logged-in user it also shows the loading view and requests the first page of history. The
 * requests started here can reach the list view and adapter through the public getters. Sending
 * puts the trimmed text in the input's tag and clears the box, so the sent text can still be read
 * after the field is emptied.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.MoreFeedBackAdapter;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.MoreFeedBackActivityCustRequest;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.MoreFeedBackSendCustRequest;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.util.ArrayList;

/**
 * 意见反馈界面: 用户自己的建议及答复, 以及提交新建议
 */
public class MoreFeedbackActivity extends BasicActivity {

	/**
	 * Shared cache, taken when the activity object is constructed.
	 */
	MemberCache memberCache = DataCache.getInstance().getCache();

	private ListView lv_feedback;
	private EditText et_comment;
	private MoreFeedBackAdapter feedBackActivityAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_feedback_activity);
		ArrayList<CommentActivityEntity> list = new ArrayList<CommentActivityEntity>();
		// The same list object goes to the cache and to the adapter, so rows added to the cached
		// list appear once the adapter is notified.
		memberCache.addCacheItem("feedBackActivityList", list);
		lv_feedback = (ListView) findViewById(R.id.lv_feedback);
		et_comment = (EditText) findViewById(R.id.et_comment);
		feedBackActivityAdapter = new MoreFeedBackAdapter(this, list);
		lv_feedback.setAdapter(feedBackActivityAdapter);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 提交的内容放在输入框的tag中, 成功后由回调加到列表里
				String suggestion = et_comment.getText().toString().trim();
				et_comment.setTag(suggestion);
				et_comment.setText("");
				// The text is sent even when it is empty after trimming; no check is made here.
				Parameter parameter = new Parameter();
				parameter.addParameter("funcid", "205028");
				parameter.addParameter("suggestion", suggestion);
				startTask(new MoreFeedBackSendCustRequest(parameter));
			}
		});
		// 游客没有自己的反馈记录
		if (User.getInstance().getUser().getUserid() != null) {
			// The loading view is shown here and is not hidden anywhere in this class.
			findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
			Parameter parameter = new Parameter();
			parameter.addParameter("funcid", "205029");
			// Only the first page of at most 50 rows is requested; this screen never asks for
			// later pages.
			parameter.addParameter("cur_page", "1");
			parameter.addParameter("row_num", "50");
			startTask(new MoreFeedBackActivityCustRequest(parameter));
		}
	}

	public ListView getLv_feedback() {
		return lv_feedback;
	}

	public MoreFeedBackAdapter getFeedBackActivityAdapter() {
		return feedBackActivityAdapter;
	}
}
