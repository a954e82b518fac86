/*
 * Posts the caller's profile Parameter under function number 205032 and reports the result through
 * EditUserProfileAction. On error code 0 it copies the "email" value it sent into the cached
 * UserEntity, so callers must put that parameter in. Error code -2 goes to LoginOtherPlaceAction
 * with tag 4, any other error code goes out as tag 1 with a bundle, and a null response or an
 * exception goes out as tag 2.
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
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;

import java.io.UnsupportedEncodingException;

/**
 * 修改用户的详细信息
 * 
 * 
 */
public class EditUserProfileRequest implements CallBack.SchedulerCallBack {

	/**
	 * Owned by the caller and changed here, because handler() adds funcid and the login parameters
	 * to it.
	 */
	private Parameter mParam;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private String mUrl = null;
	private byte[] mBuff = null;
	private String mResult;

	public EditUserProfileRequest(Parameter param) {
		this.mParam = param;
	}

	@Override
	public void handler(final MessageAction actionManager) {

		// 获取URL地址
		mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");

		// 获取动作回调对象
		EditUserProfileAction action = new EditUserProfileAction();

		// 添加功能号
		mParam.addParameter("funcid", "205032");
		
		// The login parameters are added after funcid, onto the same object the caller passed in.
		User.getInstance().addUniqueLoginParam(mParam);


		try {
			HttpRequest httpRequest = new HttpRequest();
			mBuff = httpRequest.post(mUrl, mParam);
			if (null != mBuff) {
				mResult = new String(mBuff, ConfigStore.getConfigValue(
						"system", "CHARSET"));
				DefaultResults defaultResults = new DefaultResults(mResult);
				int errorCode = defaultResults.errorCode();
				String errorMessage = defaultResults.errorMessage();
				if (0 == errorCode) {
					// 更新缓存
					UserEntity user = User.getInstance().getUser();
					// The cache takes the email from the request parameters rather than from the
					// response, so it matches what was sent.
					user.setEmail(mParam.getString("email"));
					actionManager.transferAction(0, null,
							action.update());
				} else {
					// 如果code为-2则表示帐号在其他地方登陆，
					// 该情况下不显示原error_msg，提示用户帐号在其他地方登陆
					if (-2 == errorCode) {
						LoginOtherPlaceAction loginOtherPlaceAction = new LoginOtherPlaceAction();
						// No bundle is passed, because LoginOtherPlaceAction handles tag 4 without
						// reading one.
						actionManager.transferAction(4,
								null, loginOtherPlaceAction.update());
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("error_code", String.valueOf(errorCode));
						bundle.putString("msg", errorMessage);
						actionManager.transferAction(1, bundle,
								action.update());
					}
				}

			} else {
				Logger.info(EditUserProfileRequest.class, "获取数据失败");
				actionManager.transferAction(2, null, action.update());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(EditUserProfileRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			Logger.info(EditUserProfileRequest.class, "异常", e);
			actionManager.transferAction(2, null, action.update());
		}
	}
}
