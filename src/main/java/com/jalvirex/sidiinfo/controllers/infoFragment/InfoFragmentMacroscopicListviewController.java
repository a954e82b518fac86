/*
 * Opens the article detail screen for a tapped row of the macroscopic list. The host fragment must
 * be set through setMacroscopicFragment before any tap, because it supplies both the context and
 * the startActivity call. The list is read from the shared member cache under
 * "infoMacroscopicList" at tap time. The row's product id is mapped to a display name and sent to
 * InfoActivity along with the article and product ids.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.activitys.InfoActivity;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;

import java.util.ArrayList;

public class InfoFragmentMacroscopicListviewController extends ListenerControllerAdapter implements AdapterView.OnItemClickListener {
	public final static int LISTVIEW_ONTEMCLICK = 0x0005;
	public final static int LISTVIEW_ONSCROLL = 0x0006;
	private Fragment macroscopicFragment;
	private String page;
	DataCache cache = DataCache.getInstance();
	MemberCache memberCache = cache.getCache();

	/**
	 * This must be called before the first tap. Without it onItemClick dereferences a null
	 * fragment.
	 */
	public void setMacroscopicFragment(Fragment macroscopicFragment) {
		this.macroscopicFragment = macroscopicFragment;
	}

	@Override
	public void register(int token, View view) {
		switch (token) {
			// Only item clicks are wired. The LISTVIEW_ONSCROLL token falls to default and
			// attaches nothing.
			case LISTVIEW_ONTEMCLICK:
				ListView listView = (ListView) view;
				listView.setOnItemClickListener(this);
				break;
			default:
				break;
		}
	}

	//ListView条目点击事件
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		//从缓存中取出数据的集合
		@SuppressWarnings("unchecked")
		ArrayList<InfoListEntity> infoMacroscopicList = (ArrayList<InfoListEntity>) memberCache.getCacheItem("infoMacroscopicList");
		// Row i corresponds to cached element i - 1 because row 0 is not data. Tapping row 2 reads
		// element 1.
		int pId = infoMacroscopicList.get(i - 1).getProduct_id();
		String product_name = null;
		if(pId == 2){
			product_name = "上证早知道";

		}else if(pId == 3){
			product_name = "上证决策参考";

		}else if(pId == 4){
			product_name = "上证实时速递";

		}else if(pId == 13){
			product_name = "上证特供";

		}else if(pId == 14){
			product_name = "上证盘前宝";

		}
		// getActivity() is only non-null while the fragment is attached, so taps must arrive on an
		// attached fragment.
		Intent intent = new Intent(macroscopicFragment.getActivity(), InfoActivity.class);
		intent.putExtra("article_id",infoMacroscopicList.get(i-1).getArticle_id());
		intent.putExtra("product_id",String.valueOf(pId));
		intent.putExtra("productName",product_name);
		intent.putExtra("from", "from_mainactivity");
		macroscopicFragment.startActivity(intent);
	}
}
