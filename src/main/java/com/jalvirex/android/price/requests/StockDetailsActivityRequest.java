/*
 * Fetches a stock quote with function 20000 from system/URL_HTTP_ for the details screen and maps
 * the positional rows of results into one PriceInfo bean. Its eighteen-column layout differs from
 * StockActivityRequest from index 13 on. When errorNo is 0, the bean is cached under
 * StockDetailsActivityRequest alone, with the stock_list parameter appended, and with the code
 * field of the StockDetailsActivity singleton appended. A flag-1 bundle then goes out with code 0.
 * Server errors are reported with code 1, error_code and msg, while a null body or any exception
 * is reported with code 2 and no bundle.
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
import com.jalvirex.android.price.actions.StockDetailsActivityAction;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取股票中的信息
 * 
 */
public class StockDetailsActivityRequest implements CallBack.SchedulerCallBack
{
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private Parameter mParam = null;
    private String mResult;

    public StockDetailsActivityRequest( Parameter param )
    {
        mParam = param;
    }

    public void handler( MessageAction messageAction )
    {
        mUrl = ConfigStore.getConfigValue( "system", "URL_HTTP_" );
        // Writes funcno into the caller's Parameter, so the change outlives this call.
        mParam.addParameter( "funcno", "20000" );
        StockDetailsActivityAction action = new StockDetailsActivityAction();
        try
        {
            HttpRequest request = new HttpRequest();
            mBuff = request.post( mUrl, mParam );
            if ( mBuff != null )
            {
                mResult = new String( mBuff, ConfigStore.getConfigValue( "system", "CHARSET" ) );
                JSONObject obj = new JSONObject( mResult );

                int errorNo = obj.getInt( "errorNo" );
                String errorInfo = obj.getString( "errorInfo" );

                if ( errorNo == 0 )
                {
                    // One bean serves all rows, so later rows overwrite earlier ones, and an empty
                    // results array still caches this unfilled bean.
                    PriceInfo bean = new PriceInfo();

                    JSONArray array = obj.getJSONArray( "results" );
                    if ( array.length() > 0 )
                    {
                        for ( int i = 0; i < array.length(); i++ )
                        {
                            JSONArray array2 = array.getJSONArray( i );

                            bean.setName( array2.getString( 0 ) );
                            bean.setMarket( array2.getString( 1 ) );
                            bean.setCode( array2.getString( 2 ) );
                            bean.setNow( array2.getDouble( 3 ) );
                            bean.setUp( format( array2.getDouble( 4 ) ) );

                            bean.setUppercent( format( array2.getDouble( 5 ) * 100 ) );
                            bean.setOpen( format( array2.getDouble( 6 ) ) );
                            bean.setYesterday( format( array2.getDouble( 7 ) ) );

                            bean.setAmount( array2.getString( 8 ) );
                            bean.setFlux( format( array2.getDouble( 9 ) * 100 ) );
                            bean.setHigh( format( array2.getDouble( 10 ) ) );
                            bean.setLow( format( array2.getDouble( 11 ) ) );

                            bean.setVolume( array2.getString( 12 ) );

                            // Index 13 here is hsl, rounded but not scaled by 100 as
                            // StockActivityRequest scales its hsl at index 18; prg and volrate are
                            // stored unrounded.
                            bean.setHsl( format( array2.getDouble( 13 ) ) );
                            bean.setType( array2.getString( 14 ) );
                            bean.setPrg( array2.getDouble( 15 ) );

                            bean.setVolrate( array2.getDouble( 16 ) );
                            bean.setZsz( array2.getString( 17 ) );
                        }
                    }

                    mCache.addCacheItem( "StockDetailsActivityRequest", bean );

                    mCache.addCacheItem( "StockDetailsActivityRequest"
                            + mParam.getString( "stock_list" ), bean );

                    // The activity's code field is read when the reply is parsed, not when the
                    // request was made.
                    mCache.addCacheItem( "StockDetailsActivityRequest"
                            + StockDetailsActivity.getInstance().code, bean );

                    Bundle bundle = new Bundle();
                    bundle.putInt( "flag", 1 );
                    messageAction.transferAction( 0, bundle,
                            action.update() );
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString( "error_code", String.valueOf( errorNo ) );
                    bundle.putString( "msg", errorInfo );
                    messageAction.transferAction( 1, bundle,
                            action.update() );
                }
            }
            else
            {
                Logger.info( PriceHuShenOtherRequest.class, "获取数据失败" );
                messageAction.transferAction( 2, null, action.update() );
            }
        }
        catch ( Exception e )
        {
            Logger.info( PriceHuShenOtherRequest.class, "异常", e );
            messageAction.transferAction( 2, null, action.update() );
        }
    }

    /**
     * Same two-decimal rounding as StockActivityRequest.format: formatted with US symbols under
     * #.00 and parsed back, e.g. 1.2345 gives "1.23" and then 1.23, and 0.5 gives ".50" and then
     * 0.5.
     */
    public double format( double src )
    {

        DecimalFormat df = new DecimalFormat( "#" + ".00", new DecimalFormatSymbols( Locale.US ) );
        return Double.valueOf( df.format( src ) );
    }

}
