/*
 * Posts the request parameters to the address configured as URL_HTTP_CW, decodes the reply with
 * the configured charset and parses it as JSON. When error_no is 0, each entry of the first
 * result's data array becomes a StkNewsInfo; the list is stored in the shared member cache and
 * status 0 is sent through the message action. A nonzero error_no is sent as status 1 with
 * error_code and msg in a Bundle, and a null reply body or any exception is sent as status 2.
 * Every report carries the result of a new NewsMoreAction's update().
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.NewsMoreAction;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance wraps one Parameter. The fields mUrl, mBuff and mResult are overwritten by every
 * handler call and are read only inside it.
 */
public class NewsMoreRequest implements CallBack.SchedulerCallBack
{
    private Parameter mParam;
    /**
     * The cache is taken from the DataCache singleton when the object is built, so the list
     * written under the key below is visible to any reader of that key in the same cache.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;

    public NewsMoreRequest(Parameter param)
    {
        mParam = param;
    }

    @Override
    public void handler(MessageAction messageAction)
    {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_CW");
        NewsMoreAction action = new NewsMoreAction();

        try
        {
            HttpRequest request = new HttpRequest();
            // A null return is handled below as a failed fetch, while an exception thrown by the
            // post goes to the catch block and becomes status 2.
            mBuff = request.post(mUrl, mParam);

            if (null != mBuff)
            {
                mResult = new String(mBuff, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                JSONObject jObject = new JSONObject(mResult);

                // getInt and getString throw when the key is missing, so a reply without error_no
                // or error_info ends in the catch block as status 2.
                int error_code = jObject.getInt("error_no");
                String msg = jObject.getString("error_info");

                if (error_code == 0)
                {
                    JSONArray arrayJsonArray = jObject.getJSONArray("results");
                    // The list is created before the emptiness checks, so an empty results or data
                    // array still caches an empty list and reports success.
                    List<StkNewsInfo> mNewsInfo = new ArrayList<StkNewsInfo>();

                    if (arrayJsonArray.length() > 0)
                    {
                        // Only the first element of results is read; any further elements are
                        // ignored.
                        JSONObject jo = arrayJsonArray.getJSONObject(0);
                        JSONArray ja = jo.getJSONArray("data");

                        if (ja.length() > 0)
                        {
                            for (int i = 0; i < ja.length(); i++)
                            {
                                JSONObject infoString = ja.getJSONObject(i);
                                StkNewsInfo stockInfo = new StkNewsInfo();

                                // Each of these getString calls throws when its key is absent,
                                // which stops the whole parse instead of skipping one entry.
                                String guid = infoString.getString("guid");
                                String author = infoString.getString("author");
                                String title = infoString.getString("title");
                                String articleid = infoString.getString("articleid");
                                String source = infoString.getString("source");

                                String gathertime = infoString.getString("gathertime");
                                String lastmodifytime = infoString
                                        .getString("lastmodifytime");
                                String createdate = infoString.getString("createdate");
                                String gatheruptime = infoString.getString("gatheruptime");

                                // An entry whose gathertime is empty is dropped entirely rather
                                // than added with blank fields.
                                if (gathertime.length() > 0)
                                {
                                    // 跟今天比较
                                    int compareDate = DateUtil.compareDate(gathertime);
                                    // str becomes the short display form of gathertime; if
                                    // compareDate returns anything other than 1, 0 or -1, the
                                    // default branch leaves it empty.
                                    String str = "";

                                    // 系统时间大于接口返回的时间
                                    // 获取前一天的时间和接口返回时间判断
                                    
                                    switch (compareDate)
                                    {

                                    // These substrings need gathertime to have at least 16
                                    // characters in case 0 and 10 in the others; a shorter value
                                    // throws, and the whole request reports status 2.
                                    case 1:

                                        // 时间不等于当前时间
                                        str = gathertime.substring(0, 10);
                                        break;
                                    // substring(11, 16) keeps the five characters at indices 11 to
                                    // 15, whereas case 1 keeps indices 0 to 9.
                                    case 0:

                                        // 时间等于当前时间
                                        str = gathertime.substring(11, 16);
                                        break;
                                    case -1:
                                        // For a gathertime that compareDate places on the other
                                        // side, this second check picks between the fixed label
                                        // and the first ten characters.
                                        boolean compareDate1 = DateUtil
                                                .compare_date1(gathertime);
                                        if (compareDate1)
                                        {

                                            // 是前一天的时间
                                            str = "昨天";
                                        }
                                        else
                                        {

                                            // 其他时间
                                            str = gathertime.substring(0, 10);
                                        }

                                        break;

                                    default:

                                        break;
                                    }

                                    if (null != articleid)
                                        stockInfo.setArticleid(articleid);
                                    if (null != author)
                                        stockInfo.setAuthor(author);
                                    if (null != createdate)
                                        stockInfo.setCreatedate(createdate);
                                    if (null != gathertime)
                                        stockInfo.setGathertime(gathertime);
                                    // The gatheruptime field receives the derived display string
                                    // str, not the raw gatheruptime value read above.
                                    if (null != gatheruptime)
                                        stockInfo.setGatheruptime(str);
                                    if (null != guid)
                                        stockInfo.setGuid(guid);
                                    if (null != lastmodifytime)
                                        stockInfo.setLastmodifytime(lastmodifytime);
                                    if (null != source)
                                        stockInfo.setSource(source);
                                    if (null != title)
                                        stockInfo.setTitle(title);

                                    mNewsInfo.add(stockInfo);
                                }
                            }

                        }
                    }

                    // The list is written under this key even when it is empty, replacing any
                    // earlier list.
                    mCache.addCacheItem("StockDetailsActivityNews1Request", mNewsInfo);
                    messageAction.transferAction(0, null,
                            action.update());

                }
                else
                {
                    // The server's error code is sent as a string alongside its message.
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(error_code));
                    bundle.putString("msg", msg);
                    messageAction.transferAction(1, bundle,
                            action.update());
                }

            }
            else
            {
                Logger.info(PriceHuShenOtherRequest.class, "获取数据失败");
                messageAction.transferAction(2, null,
                        action.update());
            }

        } catch (Exception e)
        {
            Logger.info(PriceHuShenOtherRequest.class, "异常", e);
            messageAction.transferAction(2, null,
                    action.update());
        }
    }
}
