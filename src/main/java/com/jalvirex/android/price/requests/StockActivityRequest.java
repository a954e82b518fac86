/*
 * Requests a stock quote with function 20000 from the system/URL_HTTP_ server. Each row of the
 * results array is a positional array of twenty values, mapped into one PriceInfo bean with most
 * prices and rates rounded to two decimals by format. When errorNo is 0, the bean is cached under
 * StockActivityRequest and under that key plus the stock_list parameter, and a flag-1 bundle goes
 * out with code 0. Every failure (a server error, a null body or an exception) is reported with
 * code 1 and a msg, and error_code is present only for the server error.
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
import com.jalvirex.android.price.beans.PriceInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取股票行情信息
 * 
 */
public class StockActivityRequest implements CallBack.SchedulerCallBack
{
    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private Parameter mParam = null;
    private String mResult;

    public StockActivityRequest( Parameter param )
    {
        mParam = param;
    }

    public void handler( MessageAction messageAction )
    {
        // Unlike the news requests, this uses URL_HTTP_ and the camel-case errorNo and errorInfo
        // keys.
        mUrl = ConfigStore.getConfigValue( "system", "URL_HTTP_" );
        // Adds funcno to the caller's Parameter itself, so a Parameter reused after this call
        // still carries it.
        mParam.addParameter( "funcno", "20000" );
        StockActivityAction action = new StockActivityAction();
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
                    // Created once, outside the loop, so each row overwrites the same fields. With
                    // several rows the cached bean holds the last row's values; with none it stays
                    // as constructed but is still cached and reported as success.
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
                            // The current price is stored as received, without format rounding.
                            bean.setNow( array2.getDouble( 3 ) );
                            bean.setUp( format( array2.getDouble( 4 ) ) );

                            // Ratios arrive as fractions and are scaled to percent before
                            // rounding, e.g. 0.01234 becomes 1.234 and then 1.23; flux and hsl
                            // follow the same path.
                            bean.setUppercent( format( array2.getDouble( 5 ) * 100 ) );
                            bean.setOpen( format( array2.getDouble( 6 ) ) );
                            bean.setYesterday( format( array2.getDouble( 7 ) ) );

                            bean.setAmount( array2.getString( 8 ) );
                            bean.setFlux( format( array2.getDouble( 9 ) * 100 ) );
                            bean.setHigh( format( array2.getDouble( 10 ) ) );
                            bean.setLow( format( array2.getDouble( 11 ) ) );

                            bean.setVolume( array2.getString( 12 ) );

                            // setInside receives the rounded value as text, e.g. 1234.567 becomes
                            // 1234.57 and then "1234.57".
                            bean.setInside( String.valueOf( format( Double.valueOf( array2.getDouble( 13 ) ) ) ) );
                            bean.setOutside( format( Double.valueOf( array2.getDouble( 14 ) ) ) );
                            bean.setZsz( array2.getString( 15 ) );
                            // prg is rounded twice: format1 cuts it to one decimal and format
                            // parses that back, e.g. 12.34 gives "12.3" and then 12.3.
                            bean.setPrg( format( Double.valueOf( format1( array2.getDouble( 16 ) ) ) ) );
                            bean.setLtsz( array2.getString( 17 ) );
                            bean.setHsl( format( array2.getDouble( 18 ) * 100 ) );
                            bean.setType( array2.getString( 19 ) );
                        }
                    }

                    mCache.addCacheItem( "StockActivityRequest", bean );
                    mCache.addCacheItem( "StockActivityRequest" + mParam.getString( "stock_list" ), bean );

                    Bundle bundle = new Bundle();
                    bundle.putInt( "flag", 1 );
                    messageAction.transferAction( 0, bundle, action.update() );
                }
                else
                {
                    Bundle bundle = new Bundle();
                    bundle.putString( "error_code", String.valueOf( errorNo ) );
                    bundle.putString( "msg", errorInfo );
                    messageAction.transferAction( 1, bundle, action.update() );
                }
            }
            else
            {
                // An empty response or an exception is logged and reported to messageAction as a
                // failure.
                Logger.info( PriceHuShenOtherRequest.class, "获取数据失败" );
                Bundle bundle = new Bundle();
                bundle.putString( "msg", "获取数据失败" );
                messageAction.transferAction( 1, bundle, action.update() );
            }
        }
        catch ( Exception e )
        {
            Logger.info( PriceHuShenOtherRequest.class, "异常", e );
            Bundle bundle = new Bundle();
            bundle.putString( "msg", "异常" );
            messageAction.transferAction( 1, bundle, action.update() );
        }
    }

    /**
     * Rounds to two decimals through DecimalFormat's default HALF_EVEN mode, e.g. 2.345 becomes
     * 2.34 and 2.355 becomes 2.36, and parses the text back; formatting always uses a dot
     * separator regardless of the device locale.
     */
    public double format( double src )
    {

        DecimalFormat df = new DecimalFormat( "#" + ".00", new DecimalFormatSymbols( Locale.US ) );
        return Double.valueOf( df.format( src ) );
    }

    /**
     * Formats to at most one decimal with the default locale's symbols; the # pattern drops a zero
     * fraction, e.g. 3.0 gives "3" and 3.46 gives "3.5".
     */
    public String format1( double src )
    {

        DecimalFormat df = new DecimalFormat( "#" + ".#" );
        return df.format( src );
    }

}
