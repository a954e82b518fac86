/*
 * Handles request code 4 by starting an asynchronous request, turning each row of the
 * DefaultResults reply into an InfoListEntity and merging new rows into the list cached as
 * infoMacroscopicList. On success the merged cached list goes to the caller on the main thread
 * with flag 2. On failure the failure object is passed through with flag 4.
 */
package com.jalvirex.sidiinfo.v3.engine;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.v3.http.ApiHttpRequest;
import com.jalvirex.sidiinfo.v3.http.MyApiRequestCallBack;
import com.jalvirex.sidiinfo.v3.http.Parameters;

import java.util.ArrayList;
import java.util.List;

public class InfoMacServiceImpl extends InfoBaseService {

	MemberCache mCache = DataCache.getInstance().getCache();


	@Override
	public void requestServerRouter(int requestCode, Parameters paramers,
			ApiHttpRequest apiHttpRequest) {
		this.apiHttpRequest = apiHttpRequest;
		this.requestCode = requestCode;
		switch (requestCode) {
		case 4:
			getInfo(paramers);
			break;

		default:
			break;
		}

	}

	protected void getInfo(Parameters paramers) {
		startRequest(paramers, new MyApiRequestCallBack() {

			@SuppressWarnings("unchecked")
			@Override
			public void success(Object obj) {
				// Parsed rows not yet in the cached "infoMacroscopicList" are added to it; a null
				// cache item throws here.
				List<InfoListEntity> list = processDefaultResults(obj);
				List<InfoListEntity> mlist = (List<InfoListEntity>) DataCache.getInstance().getCache()
						.getCacheItem("infoMacroscopicList");
				for (InfoListEntity infoListEntity : list) {
					// contains uses InfoListEntity's equals, so rows equal to one already cached
					// are skipped and a repeated reply adds nothing.
					if (!mlist.contains(infoListEntity)) {
						mlist.add(infoListEntity);
					}
				}
				// The cached list object itself is passed, not a copy of it.
				processInMainThread(mlist, 2);
			}

			@Override
			public void failer(Object obj) {
				processInMainThread(obj, 4);

			}

		});
	}

	public List<InfoListEntity> processDefaultResults(Object mResultDataCash) {
		// The reply is cast directly; any other type throws ClassCastException.
		DefaultResults defaultResults = (DefaultResults) mResultDataCash;
		List<InfoListEntity> infoListEntity = new ArrayList<InfoListEntity>();

		// do-while reads the current row before advancing, so an empty result returns here
		// instead of producing one entity of empty fields.
		if (defaultResults.size() == 0) {
			return infoListEntity;
		}
		// Each pass reads the current row's fields by column name, and next() ends the loop once
		// it returns false. A reply of three rows yields three entities in row order.
		do {
			InfoListEntity infoMacroscopicEntity = new InfoListEntity();

			infoMacroscopicEntity.setTitle(defaultResults.getString("title"));
			infoMacroscopicEntity.setCategory(defaultResults
					.getInteger("category"));
			infoMacroscopicEntity.setArticle_id(defaultResults
					.getInteger("article_id"));
			infoMacroscopicEntity.setCur_page(defaultResults
					.getInteger("cur_page"));
			infoMacroscopicEntity.setTotal_page(defaultResults
					.getInteger("total_page"));
			infoMacroscopicEntity.setStock_codes(defaultResults
					.getString("stock_codes"));
			// publish_date is stored as the entity's time.
			infoMacroscopicEntity.setTime(defaultResults
					.getString("publish_date"));
			infoMacroscopicEntity.setProduct_id(defaultResults
					.getInteger("product_id"));
			infoMacroscopicEntity.setDirection(defaultResults
					.getInteger("direction"));
			infoMacroscopicEntity.setKeyword(defaultResults
					.getString("keyword"));
			infoMacroscopicEntity.setIndex_ids(defaultResults
					.getString("index_ids"));
			
			infoListEntity.add(infoMacroscopicEntity);
		} while (defaultResults.next());

		return infoListEntity;
	}

}
