/*
 * Fetches the product setup for each subscription the caller passes in and stores the results in
 * the shared member cache. Each loop pass posts function number 205037 with that subscription's
 * product_id. A response with error code 0 and at least one row becomes an
 * InformationProductEntity added to mMyProductEntities. After the loop the whole list goes into
 * the cache under "my_product_list". No callback is sent on success, and only error code -2
 * triggers a transfer, so callers read the list from the cache after handler() returns.
 */
package com.jalvirex.sidiinfo.callbacks;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.entitys.InformationProductEntity;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class InformationProductRequest implements CallBack.SchedulerCallBack {

    private Parameter param;
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    private String url = null;
    private byte[] buff = null;
    private String data;
    private ArrayList<MySubscriptionEntity> mMySubscriptionEntities = null;
    /**
     * Builds up across every product in one handler() call, and is the object stored in the cache.
     */
    private ArrayList<InformationProductEntity> mMyProductEntities = new ArrayList<InformationProductEntity>();

    /**
     * The list must not be null, because handler() iterates it directly.
     */
    public InformationProductRequest(
            ArrayList<MySubscriptionEntity> mySubscriptionEntities) {
        this.mMySubscriptionEntities = mySubscriptionEntities;
        param = new Parameter();
    }

    @Override
    public void handler(MessageAction messageAction) {
        // A single HttpRequest and a single Parameter serve every product in the loop.
        HttpRequest httpRequest = new HttpRequest();
        url = ConfigStore.getConfigValue("system", "URL_HTTP");
        param.addParameter("funcid", "205037");
        User.getInstance().addUniqueLoginParam(param);
        // Each product has its own try, so one failing product is logged and skipped while the
        // rest still load.
        for (MySubscriptionEntity entity : mMySubscriptionEntities) {
            try {
                // The same Parameter is reused on each pass, with this subscription's product_id
                // added before the post.
                param.addParameter("product_id",
                        entity.getProductId());
                buff = httpRequest.post(url, param);
                if (null != buff) {
                    data = new String(buff, ConfigStore
                            .getConfigValue("system",
                                    "CHARSET"));
                    final DefaultResults defaultResults = new DefaultResults(
                            data);
                    final int errorCode = defaultResults
                            .errorCode();
                    // The message is read but not used, because no error text is passed on.
                    defaultResults.errorMessage();
                    Log.w(InformationProductRequest.class
                            .getName(), "资讯产品配置信息：" + data);
                    if (0 == errorCode) {
                        // A successful response with no rows adds nothing for that product.
                        if (defaultResults.size() > 0) {
                            InformationProductEntity informationProductEntity = new InformationProductEntity();
                            // 免费阅读设置
                            informationProductEntity
                                    .setProductId(defaultResults
                                            .getInteger("product_id"));
                            informationProductEntity
                                    .setCreateDate(defaultResults
                                            .getString("create_date"));
                            informationProductEntity
                                    .setFreePostpone(defaultResults
                                            .getInteger("free_postpone"));
                            // Each unit field keeps only its first character. An empty or null
                            // string throws, and the generic catch then drops this product. The
                            // keys must match the server's response names exactly as written.
                            informationProductEntity.setFreePostponeUnit(defaultResults.getString(
                                                    "free_postpne_unit").charAt(0));
                            informationProductEntity.setFullRead(defaultResults.getString("full_read").charAt(0));
                            informationProductEntity.setGiftPostpone(defaultResults.getInteger("give_postpone"));
                            informationProductEntity.setGiftPostponeUnit(defaultResults.getString("give_postpone_unit").charAt(0));
                            informationProductEntity.setProductName(defaultResults.getString("product_name"));
                            informationProductEntity.setTrialTimeLimit(defaultResults.getInteger("probation_term"));
                            informationProductEntity.setTrialTimeLimitUnit(defaultResults.getString("probation_term_unit").charAt(0));
                            informationProductEntity.setVipPostpone(defaultResults.getInteger("vip_postpone"));
                            informationProductEntity.setVipPostponeUnit(defaultResults.getString("vip_postpone_unit").charAt(0));
                            //测试版延期设置
                            informationProductEntity.setTestPostpone(defaultResults.getInteger("test_postpone"));
                            informationProductEntity.setTestPostponeUnit(defaultResults.getString("test_post_unit").charAt(0));
                            //试用版延期设置
                            informationProductEntity.setTrialPostpone(defaultResults.getInteger("probation_postpone"));
                            informationProductEntity.setTrialPostponeUnit(defaultResults.getString("probation_postpone_unit").charAt(0));
                            // The entity is added only after every field is set, so a product that
                            // fails partway never enters the list.
                            mMyProductEntities.add(informationProductEntity);
                        }

                    } else {
                        // 如果code为-2则表示帐号在其他地方登陆，
                        // 该情况下不显示原error_msg，提示用户帐号在其他地方登陆
                        if (-2 == errorCode) {
                            LoginOtherPlaceAction loginOtherPlaceAction = new LoginOtherPlaceAction();
                            // The -2 check runs for each product, so several products can each
                            // send tag 4, and the loop keeps going afterwards.
                            messageAction.transferAction(
                                    4, null,
                                    loginOtherPlaceAction.update());
                        }
                    }
                } else {
                    Logger.info(InformationProductRequest.class, "获取数据失败");
                }
            } catch (UnsupportedEncodingException e) {
                Logger.info(InformationProductRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
            } catch (Exception e) {
                Logger.info(InformationProductRequest.class, "获取资讯要闻信息时出现异常", e);
            }
        }
        // Runs after the loop even when every product failed, in which case the cache gets an
        // empty list.
        memberCache.addCacheItem("my_product_list", mMyProductEntities);
    }

}
