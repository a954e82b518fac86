/*
 * Displays the comments for one article. onCreate makes sure a list is cached under
 * commentActivityList and binds a CommentActivityAdapter to that cached list. It wires the comment
 * and return images to a CommentActivityController, which also receives the input field and this
 * activity. It then starts a CommentActivityCustRequest for the article id from the intent.
 * onDestroy empties the cached list.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.CommentActivityAdapter;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.CommentActivityCustRequest;
import com.jalvirex.sidiinfo.controllers.activity.CommentActivityController;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;

import java.util.ArrayList;

public class CommentActivity extends BasicActivity {

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * Cached only if no list is stored yet; otherwise this instance's list goes unused and the
	 * cached one is shown.
	 */
	private ArrayList<CommentActivityEntity> commentActivityList = new ArrayList<CommentActivityEntity>();
	private EditText et_comment;
	private ImageView img_comment;
	private ListView lv_comment;
	private ImageView img_return;
	private CommentActivityAdapter commentActivityAdapter;
	private CommentActivityController commentActivityController;

	/**
	 * Exposes the adapter bound to the cached list.
	 */
	public CommentActivityAdapter getCommentActivityAdapter() {
		return commentActivityAdapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_activity);
		// The first instance stores its own list; later instances reuse the list already in the
		// cache, so the adapter always shows the same shared list object.
		if (memberCache.getCacheItem("commentActivityList") == null) {
			memberCache.addCacheItem("commentActivityList", commentActivityList);
		}
		ArrayList<CommentActivityEntity> alist = (ArrayList<CommentActivityEntity>) memberCache
				.getCacheItem("commentActivityList");
		// article_id is null if the intent lacks it, and is then sent as other_id unchanged.
		String article_id = getIntent().getStringExtra("article_id");
		et_comment = (EditText) findViewById(R.id.et_comment);
		img_comment = (ImageView) findViewById(R.id.img_comment);
		lv_comment = (ListView) findViewById(R.id.lv_comment);
		img_return = (ImageView) findViewById(R.id.img_return);
		commentActivityAdapter = new CommentActivityAdapter(this, alist);
		lv_comment.setAdapter(commentActivityAdapter);
		commentActivityController = new CommentActivityController();
		commentActivityController.setEt_comment(et_comment);
		commentActivityController.setCommentActivity(this);
		// Both images share event code 1 and one controller instance.
		registerListener(1, img_comment,
				commentActivityController);
		registerListener(1, img_return,
				commentActivityController);
		Parameter parameter = new Parameter();
	
		// The request sends funcid 205014, the article id as other_id, and comment_type 0.
		parameter.addParameter("funcid", "205014");
		parameter.addParameter("other_id", article_id);
		parameter.addParameter("comment_type", "0");
		startTask(new CommentActivityCustRequest(parameter));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ArrayList<CommentActivityEntity> list = (ArrayList<CommentActivityEntity>) memberCache
				.getCacheItem("commentActivityList");
		// Clears the list in place rather than removing it, so the cache keeps the same list
		// object, now empty, for the next instance.
		list.clear();

	}

}
