/*
 * Keeps one shared Net instance that reads server time from the Date header of a configured HTTP
 * endpoint, checks device connectivity, posts form parameters to that same endpoint and flattens
 * the JSON reply into a single string map. getUserDataParse chains getDataOnLine and parseJSON,
 * and parseJSON hands off to parseObj or parseArray, which call each other for nested values.
 * getNetTime writes into the shared Time instance. isNetworkConnected needs setContext to have
 * been called first, or it logs and returns false.
 */
package com.jalvirex.sidiinfo.sz.system;

import com.jalvirex.adf.tools.ConfigStore;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Net {
    /**
     * Created lazily by getInstance; initNet replaces it unconditionally, so a direct call
     * discards any context set on the previous instance.
     */
    static Net net ;
    Time time;
    boolean isnet;

    public boolean isIsnet() {
        return isnet;
    }
    public void setIsnet(boolean isnet) {
        this.isnet = isnet;
    }
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    private Net() {
    }

    synchronized public static void initNet() {
        net = new Net();
    }

    /**
     * Synchronized on the class, so threads racing on the first call all receive the same
     * instance.
     */
    synchronized public static Net getInstance() {
        if (net == null) {
            initNet();
        }
        return net;
    }
    /**
     * Performs blocking network I/O on the calling thread with a 5 second connect timeout. It
     * pairs the server timestamp with a System.nanoTime reading so later elapsed time can be
     * measured from that point. On IOException it falls back to the device clock; on a malformed
     * URL the Time fields are left unchanged.
     */
    public void getNetTime() {
        time = Time.getInstance();
        long time_ = 0;
        try {
            URL url = new URL(urlpath);
            URLConnection uc;
            uc = url.openConnection();
            HttpURLConnection huc = (HttpURLConnection) uc;
            huc.setConnectTimeout(5000);
            huc.connect();
            // getDate returns 0 when the response has no Date header, so nettime can end up as 0
            // rather than falling back to the device clock.
            time_ = huc.getDate();
            time.nettime = time_;
            time.starttime = System.nanoTime();
            Log.e("Net初始化函数","网络时间："+ new Date(time.nettime)); 
        } catch (MalformedURLException e) {
            Log.e("getNetTime", "url解析出错");

            e.printStackTrace();
        } catch (IOException e) {
            Log.e("getNetTime", "获取网络时间失败");
            time.nettime = System.currentTimeMillis();
            time.starttime = System.nanoTime();

            e.printStackTrace();
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED; it returns false when the context,
     * the manager or the array is null, or when no entry is connected.
     */
    public boolean isNetworkConnected() {
        boolean isNetworkConnected = false;
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo[] mNetworkInfos = mConnectivityManager
                        .getAllNetworkInfo();
                if (mNetworkInfos != null) {
                    for (int i = 0; i < mNetworkInfos.length; i++) {
                        if (mNetworkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                            isNetworkConnected = true;
                            break;
                        }
                    }
                }
            }
        } else {
            Log.e("NetManager", "Context is null");
        }
        return isNetworkConnected;
    }

    /**
     * Read once at class initialization from the "system" config section; both getNetTime and
     * getDataOnLine use it.
     */
    public static final String urlpath = ConfigStore.getConfigValue("system", "URL_HTTP");

    public HashMap<String, String> getUserDataParse(Parameter param) {

        String json = getDataOnLine(param);
        HashMap<String, String> map = parseJSON(json);

        return map;
    }

    /**
     * Sends every parameter as a UTF-8 form POST and returns the body only on status 200; other
     * statuses and every caught exception give null.
     */
    public String getDataOnLine(Parameter param) {

        String response = null;
        String pairlist = "";

        String[] names = param.getParameterNames();
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        for (int i = 0; i < names.length; i++) {
            BasicNameValuePair pair = new BasicNameValuePair(names[i],
                    param.getString(names[i]));
            params.add(pair);

            if (i == names.length - 1) {
                pairlist += pair;
            } else {
                pairlist += pair + "&";
            }
        }

        try {
            HttpPost httpPost = new HttpPost(urlpath);
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

            HttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpPost);

            // A non-200 reply leaves response null, which parseJSON turns into an empty map.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                response = EntityUtils.toString(httpResponse.getEntity());
            }
        } catch (UnsupportedEncodingException e) {
            Log.e("getDataOnLine", "返回的数据并非utf-8编码");
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            Log.e("getDataOnLine", "client请求出错");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("getDataOnLine", "io操作出错");
            e.printStackTrace();
        }

        return response;
    }

    /***
     * 解析json数组
     */
    public HashMap<String, String> parseArray(JSONArray array) {
        // Merges each element's flattened map in order, so later elements overwrite earlier keys:
        // [{"id":"1"},{"id":"2"}] yields id=2. An element that is not an object throws
        // JSONException, and only that element is skipped.
        HashMap<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject obj = array.getJSONObject(i);

                map.putAll(parseObj(obj));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /***
     * 解析json对象
     */
    public HashMap<String, String> parseObj(JSONObject obj) {
        // Flattens recursively: string, number and boolean values are stored as text under their
        // own key, while nested objects and arrays are merged into the same level. A nested key
        // can therefore overwrite an outer one, depending on key order. JSON null values match no
        // branch and are dropped. A JSONException ends the loop and returns the keys collected so
        // far.
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            Iterator<String> it = obj.keys();

            while (it.hasNext()) {
                String name = it.next();

                Object Obj = obj.get(name);
                if (Obj instanceof String || Obj instanceof Number || Obj instanceof Boolean) {

                    map.put(name, obj.getString(name));
                } else if (Obj instanceof JSONArray) {

                    map.putAll(parseArray(((JSONArray) Obj)));
                } else if (Obj instanceof JSONObject) {

                    map.putAll(parseObj((JSONObject) Obj));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    /***
     * 解析整个json
     */
    public HashMap<String, String> parseJSON(String json) {
        // Chooses the parser by the first character only. Any other start, including leading
        // whitespace, returns an empty map, as do null, empty input and a parse error.
        HashMap<String, String> map = new HashMap<String, String>();

        if (json == null || json.length() == 0) {
            return map;
        }
        if (json.charAt(0) == '{') {

            try {
                map.putAll(parseObj(new JSONObject(json)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (json.charAt(0) == '[') {

            try {
                map.putAll(parseArray(new JSONArray(json)));
            } catch (JSONException e) {
                Log.e("parseJSON", "json解析出错");
                e.printStackTrace();
            }
        }
        return map;
    }

}
