/*
 * Background task that asks the server for the current user's subscriptions (funcid 205037) and
 * passes the outcome to MySubscriptionAction's callback. handler builds the parameters, posts
 * them, decodes the reply with the configured charset and turns each result row into a
 * MySubscriptionEntity. The status passed to transferAction selects the receiving branch: 0 with
 * the list and the original "from" value, 1 for -20503702, 2 when nothing came back, 3 for
 * -20503701, and 4 via LoginOtherPlaceAction for -2. Exceptions are only logged and send no
 * callback.
 */
package com.jalvirex.sidiinfo.callbacks;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 *
 * @className MySubscriptionRequest
 *
 * @description 获取我的订阅信息请求
 *
 */
public class MySubscriptionRequest implements CallBack.SchedulerCallBack{
	
	//数据缓存管理
	DataCache cache = DataCache.getInstance(); 
	MemberCache memberCache = cache.getCache();
	//请求的服务器url
	private String url = null;
	//请求返回数据
	private byte[] buff = null;
	//传递的接口参数
	private Parameter param;
	//服务器返回的数据
	private String data;
	//我的订阅列表
	private ArrayList<MySubscriptionEntity> mMySbuscriptions;
	
	/**
	 * 构造方法，保存参数
	 */
	public MySubscriptionRequest(Parameter param){
		// param may be null; handler then builds a fresh Parameter.
		this.param = param;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		// 构建请求数据
		String userId = User.getInstance().getUser().getUserid();
		String from ="";
		// The caller's "from" marker is removed before posting, so it is not sent to the server,
		// and is kept locally to be returned in the result bundle. With a null param it stays
		// empty, which the action treats as "start the information request".
		if(null == param){
			param = new Parameter();
		}else{
			from = param.getString("from");
			param.removeParameter("from");
		}
		param.addParameter("user_id", userId);
		param.addParameter("funcid", "205037");
		//添加多处登录验证信息
		User.getInstance().addUniqueLoginParam(param);
		// 获取数据
		try{
			HttpRequest mRequest = new HttpRequest();
			buff = mRequest.post(url, param);
			MySubscriptionAction mac = new MySubscriptionAction();
			if(null != buff){
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				Logger.info(MySubscriptionRequest.class, "我的订阅请求结果：" + data);
				DefaultResults results = new DefaultResults(data);
				int errorCode = results.errorCode();
				String errorMessage = results.errorMessage();
				switch(errorCode){
					case 0:
						if(results.size() > 0){
							mMySbuscriptions = new ArrayList<MySubscriptionEntity>();
							// The current row is read before next() is called, so the first row is
							// taken before the first advance. An empty "type" string makes
							// charAt(0) throw; the outer catch then logs it and no callback is
							// sent.
							do{
								//订阅对象
								MySubscriptionEntity mySubscriptionEntity = new MySubscriptionEntity();
								//产品id
								mySubscriptionEntity.setProductId(results.getInteger("product_id"));
								//类型
								mySubscriptionEntity.setType(results.getString("type").charAt(0));
								//用户id
								mySubscriptionEntity.setUserId(results.getInteger("user_id"));
								//结束日期
								mySubscriptionEntity.setEndDate(results.getString("end_date"));
								//开始日期
								mySubscriptionEntity.setStartDate(results.getString("begin_date"));
								//订阅时间
								mySubscriptionEntity.setSubscribeDate(results.getString("subscribe_date"));
								//将订阅对象加入订阅集合
								mMySbuscriptions.add(mySubscriptionEntity);
							}while(results.next());
						}
						Bundle data = new Bundle();
						// The list is wrapped in an outer list because the action reads element 0
						// of "data". When no rows came back, that element is whatever
						// mMySbuscriptions already held (null on a new instance), and the action
						// then leaves the user's list unchanged.
						ArrayList<ArrayList<MySubscriptionEntity>> bigList= new ArrayList<ArrayList<MySubscriptionEntity>>(); 
						bigList.add(mMySbuscriptions);
						data.putSerializable("data", bigList);
						data.putString("from", from);
						action.transferAction(0, data, mac.update());
						break;
					case -2:
						action.transferAction(4, null, new LoginOtherPlaceAction().update());
					break;
					case -20503701:
						action.transferAction(3, null, mac.update());
						break;
				}
				// This check runs after the switch, so this code gets status 1. Any other nonzero
				// code outside the switch sends no callback at all.
				if(-20503702 == errorCode){
					Bundle data1 = new Bundle();
					data1.putString("error_code", String.valueOf(errorCode));
					data1.putString("msg", errorMessage);
					action.transferAction(1, data1, mac.update());
				}
			}else{
				Logger.info(MySubscriptionRequest.class, "获取数据失败");
				// A null body from post is reported as status 2, the "network" prompt on the UI
				// side.
				action.transferAction(2, null, mac.update());
			}
		}catch(UnsupportedEncodingException e)
    	{
			Logger.info(MySubscriptionRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
    	}catch(Exception e)
    	{
    		Logger.info(MySubscriptionRequest.class, "获取资讯要闻信息时出现异常", e);
    	}
	}

}
