package com.jalvirex.sidiinfo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.CommentActivityOpposeCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.CommentActivitySupportCustRequest;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.TimeTool;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;

/**
 * Lists comments on an activity, with a floor number and support and oppose buttons on each row.
 */
public class  CommentActivityAdapter extends BaseAdapter {

	/**
	 * Holds the row's child views so recycled rows skip the findViewById lookups; img is never
	 * assigned here.
	 */
	class ViewHolder {

		public TextView floor_id;// 楼层
		public TextView user_name;// 用户名
		public TextView comment_time;// 评论时间
		public TextView comment_support;// 支持人数
		public TextView comment_oppose;// 反对人数
		public TextView comment_content;// 评论内容
		public ImageView img;// 图像
		public LinearLayout lay_comment_oppose;
		public LinearLayout lay_comment_support;

	}

	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();			
	public LayoutInflater mInflater = null;
	public ArrayList<CommentActivityEntity> alist = null;
	Context context;

	public CommentActivityAdapter(Context context,
			ArrayList<CommentActivityEntity> alist) {
		mInflater = LayoutInflater.from(context);
		this.alist = alist;
		this.context = context;
	}
	
	/**
	 * A null list shows as empty rather than failing.
	 */
	public int getCount() {
		return alist == null ? 0 : alist.size();
	}

	/**
	 * Returns the position, not the entity, so callers of getItem get an Integer.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * The click listeners are rebuilt on every bind so a recycled row always acts on the comment
	 * now shown in it.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final CommentActivityEntity entity = alist.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.comment_activity_item,
					null);
			holder.floor_id = (TextView) convertView
					.findViewById(R.id.floor_id);
			holder.user_name = (TextView) convertView
					.findViewById(R.id.user_name);
			holder.comment_time = (TextView) convertView
					.findViewById(R.id.comment_time);
			holder.comment_support = (TextView) convertView
					.findViewById(R.id.comment_support);
			holder.comment_oppose = (TextView) convertView
					.findViewById(R.id.comment_oppose);
			holder.comment_content = (TextView) convertView
					.findViewById(R.id.comment_content);
			holder.lay_comment_oppose = (LinearLayout) convertView
					.findViewById(R.id.lay_comment_oppose);
			holder.lay_comment_support = (LinearLayout) convertView
					.findViewById(R.id.lay_comment_support);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The floor number is 1-based, so position 0 shows as "#1".
		holder.floor_id.setText("#" + String.valueOf(position + 1));
		holder.user_name.setText(entity.getName() + "   ");
		// The counts are passed as they come from the entity; if the getter returns a number
		// rather than text, setText reads it as a resource id.
		holder.comment_support.setText(entity.getSupport_num());
		holder.comment_oppose.setText(entity.getOppose_num());
		// The leading spaces act as a first-line indent for the comment body.
		holder.comment_content.setText("     " + entity.getContent());
		String datetime = TimeTool.dateFormatTool(entity.getCreate_date());
		holder.comment_time.setText(datetime);
		// Opposing needs a logged-in user with a user id; without one only a toast is shown.
		holder.lay_comment_oppose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				UserEntity userentity = User.getInstance().getUser();
				Log.e("反对", String.valueOf(userentity == null));
				if (userentity != null && userentity.getUserid() != null) {
					String user_id = userentity.getUserid();
					Parameter requestParam = new Parameter();
					// The same function id serves both votes; operate_type picks the vote: "1" is
					// oppose here, "0" is support below.
					requestParam.addParameter("funcid", "205015");
					requestParam.addParameter("user_id", user_id);
					requestParam.addParameter("operate_type", "1");
					requestParam.addParameter("comment_id",
							entity.getComment_id());
					((BasicActivity) context)
							.startTask(new CommentActivityOpposeCustRequest(
									requestParam));
				} else {
					Toast.makeText(context, "您尚未登录,不能进行反对操作！", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		// Mirrors the oppose handler but sends operate_type "0" and a support request.
		holder.lay_comment_support.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UserEntity userentity = User.getInstance().getUser();
				if (userentity != null && userentity.getUserid() != null) {
					String user_id = userentity.getUserid();
					Parameter requestParam = new Parameter();
					requestParam.addParameter("funcid", "205015");
					requestParam.addParameter("user_id", user_id);
					requestParam.addParameter("operate_type", "0");
					requestParam.addParameter("comment_id",
							entity.getComment_id());

					((BasicActivity) context)
							.startTask(new CommentActivitySupportCustRequest(
									requestParam));
				} else {
					Toast.makeText(context, "您尚未登录,不能进行支持操作！", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});

		return convertView;
	}

}
