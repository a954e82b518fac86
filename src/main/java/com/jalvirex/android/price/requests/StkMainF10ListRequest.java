/*
 * Posts the caller's parameters to the server configured under system/URL_HTTP_CW, decodes the
 * reply with the configured charset and turns each entry of the top-level results array into a
 * StkNewsInfo news item. When error_no is 0, the list is handed to the StockActivity singleton and
 * stored in the shared cache under StockDetailsActivityNews3Request. The 200104 branch of
 * StockActivityNewsRequest writes that same key, so whichever request runs last wins. The outcome
 * reaches the caller through messageAction.transferAction with a StockActivityAction update.
 * Success sends code 0 with flag 2, a server error sends 1 with error_code and msg, and a null
 * body or any thrown exception sends 2 with no bundle.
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
public class StkMainF10ListRequest implements CallBack.SchedulerCallBack
{
    /**
     * Cache taken from the DataCache singleton when the request is built; only the success path
     * writes to it.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private Parameter mParam = null;
    private String mResult;

    /**
     * The Parameter is kept as given and posted unchanged by handler.
     */
    public StkMainF10ListRequest( Parameter param )
    {
        mParam = param;
    }

    /**
     * Does all the work in one synchronous call: post, JSON parse, mapping and report. A missing
     * error_no, error_info or results key, or a missing string field in any entry, makes org.json
     * throw JSONException. That exception lands in the catch and is reported as code 2, not as a
     * server error.
     */
    public void handler( MessageAction messageAction )
    {
        mUrl = ConfigStore.getConfigValue( "system", "URL_HTTP_CW" );
        StockActivityAction action = new StockActivityAction();
        try
        {
            HttpRequest request = new HttpRequest();
            // A null buffer counts as a failed fetch and takes the else branch, which reports code
            // 2.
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
                    // An empty results array is not an error: the empty list is still published,
                    // cached and reported as success.
                    if ( resultsArr.length() > 0 )
                    {
                        for ( int i = 0; i < resultsArr.length(); i++ )
                        {
                            JSONObject dataObj = resultsArr.getJSONObject( i );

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

                            // Entries whose gathertime is empty are dropped entirely, so the list
                            // can be shorter than results. None of their fields are copied.
                            if ( gathertime.length() > 0 )
                            {
                                // Only the return values -1, 0 and 1 set a label; any other value
                                // leaves str empty, and that empty string is still stored below.
                                int date_compare = DateUtil.compareDate( gathertime );
                                String str = "";
                                switch ( date_compare )
                                {
                                    case -1:
                                        // When compare_date1 returns true the label is the literal
                                        // 昨天 (yesterday); otherwise it is the first ten characters
                                        // of gathertime.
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
                                        // Takes the five characters at indexes 11 to 15. A
                                        // gathertime shorter than 16 characters throws
                                        // StringIndexOutOfBoundsException, so the catch reports
                                        // code 2 and the whole list is discarded.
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
                                    // The gatheruptime slot receives the display label str built
                                    // above; the raw gatheruptime value only decides whether this
                                    // setter runs.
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

                    // The activity gets the list before the cache write and before the update is
                    // dispatched.
                    StockActivity.getInstance().setNewsInfoList( list );

                    mCache.addCacheItem( "StockDetailsActivityNews3Request", list );

                    Bundle bundle = new Bundle();
                    bundle.putInt( "flag", 2 );
                    messageAction.transferAction( 0, bundle, action.update() );
                }
                else
                {
                    Bundle bundle = new Bundle();
                    // The server's numeric code travels as a string under error_code, next to its
                    // error_info text under msg.
                    bundle.putString( "error_code", String.valueOf( error_no ) );
                    bundle.putString( "msg", error_info );
                    messageAction.transferAction( 1, bundle, action.update() );
                }
            }
            else
            {
                Logger.info( PriceHuShenOtherRequest.class, "获取数据失败" );
                // No bundle is attached to this failure, whereas StockActivityNewsRequest sends
                // flag 2 with its failures.
                messageAction.transferAction( 2, null, action.update() );
            }
        }
        catch ( Exception e )
        {
            Logger.info( PriceHuShenOtherRequest.class, "异常", e );
            messageAction.transferAction( 2, null, action.update() );
        }
    }

}
