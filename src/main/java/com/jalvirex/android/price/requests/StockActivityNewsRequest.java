/*
 * Fetches stock news from the system/URL_HTTP_CW server and maps the items under results[0].data
 * into StkNewsInfo beans, labelling gathertime the same way StkMainF10ListRequest does. Where the
 * list goes depends on the funcNo parameter. Values 200100 and 200102 both replace the
 * StockActivity news list and fill the cache keys StockDetailsActivityNews1Request and
 * StockDetailsActivityNews2Request respectively. Value 200104 only fills
 * StockDetailsActivityNews3Request, and any other value stores nothing yet still reports success.
 * Each report goes through messageAction.transferAction with a StockActivityAction update; success
 * and both failure paths carry flag 2, and a server error carries error_code and msg.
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
import com.jalvirex.android.price.actions.StockActivityAction;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取资讯信息
 * 
 */
public class StockActivityNewsRequest implements CallBack.SchedulerCallBack
{
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private Parameter mParam = null;
    private String mResult;

    /**
     * The Parameter is kept by reference and read again after parsing for funcNo, so it must hold
     * one of the three known values for the list to be stored anywhere.
     */
    public StockActivityNewsRequest( Parameter param )
    {
        mParam = param;
    }

    /**
     * Runs synchronously: the post, parse, mapping and report all finish before it returns. A
     * missing JSON key makes org.json throw JSONException, which ends in the code-2 report.
     */
    public void handler( MessageAction messageAction )
    {
        mUrl = ConfigStore.getConfigValue( "system", "URL_HTTP_CW" );
        StockActivityAction action = new StockActivityAction();
        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post( mUrl, mParam );
            if ( mBuff != null )
            {
                mResult = new String( mBuff, ConfigStore.getConfigValue( "system", "CHARSET" ) );
                JSONObject obj = new JSONObject( mResult );

                int error_no = obj.getInt( "error_no" );
                String error_info = obj.getString( "error_info" );

                if ( error_no == 0 )
                {
                    JSONArray resultsArr = obj.getJSONArray( "results" );
                    List<StkNewsInfo> list = new ArrayList<StkNewsInfo>();
                    if ( resultsArr.length() > 0 )
                    {
                        // Only the first element of results is read and any further elements are
                        // ignored. Its data array, not results itself, holds the news items.
                        JSONObject resultObj = resultsArr.getJSONObject( 0 );
                        JSONArray dataArr = resultObj.getJSONArray( "data" );
                        // An empty results or data array yields an empty list, which is still
                        // routed by funcNo and reported as success.
                        if ( dataArr.length() > 0 )
                        {
                            for ( int i = 0; i < dataArr.length(); i++ )
                            {
                                JSONObject dataObj = dataArr.getJSONObject( i );

                                StkNewsInfo bean = new StkNewsInfo();

                                String guid = dataObj.getString( "guid" );
                                String author = dataObj.getString( "author" );
                                String title = dataObj.getString( "title" );
                                String articleid = dataObj.getString( "articleid" );
                                String source = dataObj.getString( "source" );
                                String gathertime = dataObj.getString( "gathertime" );
                                String lastmodifytime = dataObj.getString( "lastmodifytime" );
                                String createdate = dataObj.getString( "createdate" );
                                String gatheruptime = dataObj.getString( "gatheruptime" );

                                // Items with an empty gathertime are skipped, so nothing from them
                                // reaches a bean or the list.
                                if ( gathertime.length() > 0 )
                                {
                                    int date_compare = DateUtil.compareDate( gathertime );
                                    String str = "";
                                    // Label rules for a gathertime in yyyy-MM-dd HH:mm:ss form: 0
                                    // keeps HH:mm (indexes 11 to 15), and 1 keeps the yyyy-MM-dd
                                    // prefix. -1 gives 昨天 when compare_date1 returns true and the
                                    // prefix otherwise, and any other result leaves the label
                                    // empty.
                                    switch ( date_compare )
                                    {
                                        case -1:
                                            if ( DateUtil.compare_date1( gathertime ) )
                                            {
                                                str = "昨天";
                                            }
                                            else
                                            {
                                                str = gathertime.substring( 0, 10 );
                                            }
                                            break;
                                        case 0:
                                            // A gathertime under 16 characters throws here; the
                                            // catch then reports code 2 and the items gathered so
                                            // far are lost.
                                            str = gathertime.substring( 11, 16 );
                                            break;
                                        case 1:
                                            str = gathertime.substring( 0, 10 );
                                            break;
                                        default:
                                            break;
                                    }

                                    if ( null != articleid )
                                    {
                                        bean.setArticleid( articleid );
                                    }
                                    if ( null != author )
                                    {
                                        bean.setAuthor( author );
                                    }
                                    if ( null != createdate )
                                    {
                                        bean.setCreatedate( createdate );
                                    }
                                    if ( null != gathertime )
                                    {
                                        bean.setGathertime( gathertime );
                                    }
                                    if ( null != gatheruptime )
                                    {
                                        // Stores the derived label, not the raw gatheruptime
                                        // string.
                                        bean.setGatheruptime( str );
                                    }
                                    if ( null != guid )
                                    {
                                        bean.setGuid( guid );
                                    }
                                    if ( null != lastmodifytime )
                                    {
                                        bean.setLastmodifytime( lastmodifytime );
                                    }
                                    if ( null != source )
                                    {
                                        bean.setSource( source );
                                    }
                                    if ( null != title )
                                    {
                                        bean.setTitle( title );
                                    }
                                    list.add( bean );

                                }
                            }
                        }
                    }

                    // The key read is funcNo with a capital N. The list has already been fully
                    // built before this routing step runs.
                    if ( mParam.getString( "funcNo" ).equals( "200100" ) )
                    {
                        // 200100 and 200102 both overwrite the same activity list; only the cache
                        // key tells them apart.
                        StockActivity.getInstance().setNewsInfoList( list );
                        mCache.addCacheItem( "StockDetailsActivityNews1Request", list );
                    }
                    else if ( mParam.getString( "funcNo" ).equals( "200102" ) )
                    {
                        StockActivity.getInstance().setNewsInfoList( list );
                        mCache.addCacheItem( "StockDetailsActivityNews2Request", list );
                    }
                    else if ( mParam.getString( "funcNo" ).equals( "200104" ) )
                    {
                        // 200104 only updates the cache and leaves the StockActivity list as it
                        // was; StkMainF10ListRequest writes this same key.
                        mCache.addCacheItem( "StockDetailsActivityNews3Request", list );
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt( "flag", 2 );
                    // Sent for every funcNo, including unrecognised ones that stored nothing.
                    messageAction.transferAction( 0, bundle, action.update() );
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString( "error_code", String.valueOf( error_no ) );
                    bundle.putString( "msg", error_info );
                    messageAction.transferAction( 1, bundle, action.update() );
                }
            }
            else
            {
                Bundle bundle = new Bundle();
                // Unlike StkMainF10ListRequest, this failure report still carries flag 2, as does
                // the one in the catch below.
                bundle.putInt( "flag", 2 );
                Logger.info( PriceHuShenOtherRequest.class, "获取数据失败" );
                messageAction.transferAction( 2, bundle, action.update() );
            }
        }
        catch ( Exception e )
        {
            Logger.info( PriceHuShenOtherRequest.class, "异常", e );
            Bundle bundle = new Bundle();
            bundle.putInt( "flag", 2 );
            messageAction.transferAction( 2, bundle, action.update() );
        }
    }

}
