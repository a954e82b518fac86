/*
 * Handles the UI events of a market quotes screen whose ViewPager holds four pages: index quotes
 * (0), industries (1), single stocks (2) and an optional page (3) with a stock list and an
 * industry list. The fragment first hands its views over through the setters and then calls
 * register() to attach this controller as the listener for each view. Radio buttons and pager
 * pages stay in step: checking a button moves the pager, and selecting a page checks the matching
 * button. Handlers share state through MemberCache. The "optional_tag" string and several cached
 * lists decide each time whether to start a request on the task scheduler or only to switch which
 * views are visible.
 */
package com.jalvirex.sidiinfo.controllers.conjunctureFragment;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalSingleAdapter;
import com.jalvirex.sidiinfo.adapters.ConjunctureOptionalTradeAdapter;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureDapanCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureOptionalSingleCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureOptionalTradeCustRequest;
import com.jalvirex.sidiinfo.callbacks.conjuncture_callbacks.ConjunctureTradeCustRequest;
import com.jalvirex.sidiinfo.entitys.ConjunctureDapanEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureSingleEntity;
import com.jalvirex.sidiinfo.entitys.ConjunctureTradeEntity;
import com.jalvirex.sidiinfo.fragments.ConjunctureFragment;
import com.jalvirex.sidiinfo.pullDownView.PullDownView;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.v3.uitl.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 升级行情热门大盘Controller
 */
public class ConjunctureFragmentController extends ListenerControllerAdapter implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    /**
     *注册事件
     */
    public static final int ON_CLICK = 1;
    /**
     * Each of these flags makes register() cast the view to a different type, so a view passed
     * with GRIDVIEW_ONTEMCLICK, RADIOGROUP_ONCHECK or VIEWPAGE_SELECT must really be a GridView,
     * RadioGroup or ViewPager, or the cast throws ClassCastException.
     */
    public static final int GRIDVIEW_ONTEMCLICK = 2;
    public static final int ON_TOUCH = 3;
    public static final int RADIOGROUP_ONCHECK = 4;
    public static final int VIEWPAGE_SELECT = 5;

    /**
     * Read again from the cache each time the index button is checked; a size of 0 means no index
     * quotes have been loaded yet, and a request is sent.
     */
    private ArrayList<ConjunctureDapanEntity> conjunctureDapanList;
    /**
     * Hidden whenever an optional list is shown, or when it turns out there is nothing to show.
     */
    private LinearLayout optional_layout;
    /**
     * Page indices used by both onCheckedChanged and onPageSelected: 0 index, 1 industries, 2
     * single stocks, 3 optional.
     */
    private ViewPager conjunctureViewPager;
    private RadioButton rb_market_index, rb_stock_single, rb_zx, rb_manage_trade;
    private ConjunctureFragment conjunctureFragment;

    private TextView tv_change_optional;

    /**
     * Its click, which has the id R.id.zixuan_change_lay, switches the optional page between the
     * stock list and the industry list. It is hidden when the user has no optional entries.
     */
    private LinearLayout zixuan_change_lay;

    private ListView lv_optional_single_stock;
    /**
     * Field initializers run in declaration order, so cache must come before memberCache, and
     * memberCache before the two list fields below that read from it.
     */
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    /**
     * These two list references are read from the cache once, when the controller is constructed.
     * Later size checks use these same references and do not look the key up again.
     */
    private ArrayList<ConjunctureSingleEntity> conjunctureOptionalSingleList = (ArrayList<ConjunctureSingleEntity>) memberCache.getCacheItem("conjunctureOptionalSingleList");

    private ArrayList<ConjunctureTradeEntity> conjunctureOptionalTradeList = (ArrayList<ConjunctureTradeEntity>) memberCache.getCacheItem("conjunctureOptionalTradeList");
    private ListView lv_optional_trade_stock;

    //个股
    private ListView lv_hq_single;
    /**
     * Receives focus when page 2 is selected.
     */
    private PullDownView singleStockPullDownView;
    //行业列表
    private ListView lv_trade_stock;
    //管理行业布局
    private LinearLayout manage_trade_layout;
    //大盘
    private ListView lv_dapan;

    /**
     * Entries of zixuanStockList are maps with "market" and "stock_code" keys, and entries of
     * zixuanTradeList have an "industry_code" key. Both are reloaded from the cache at the start
     * of onClick and of the rb_zx branch.
     */
    private ArrayList<Map<String, String>> zixuanStockList;
    private ArrayList<Map<String, String>> zixuanTradeList;

    /**
     * A flag outside 1–5 matches no case and attaches nothing. The setters must already have run,
     * because the handlers use the injected views directly.
     */
    public void register(int flag, View view) {

        switch (flag) {
            case ON_CLICK:
                ((View) view).setOnClickListener(this);
                break;
            case GRIDVIEW_ONTEMCLICK:
                ((GridView) view).setOnItemClickListener(this);
                break;
            case ON_TOUCH:
                ((View) view).setOnTouchListener(this);
                break;
            case RADIOGROUP_ONCHECK:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
            case VIEWPAGE_SELECT:
                ((ViewPager) view).setOnPageChangeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // optional_tag records which optional list is on screen: "false" for the stock list,
        // "true" for the industry list. A tap switches to the other list, so "true" leads to the
        // stock branch and "false" to the industry branch.
        String optional_tag = memberCache.getStringCacheItem("optional_tag");
        zixuanStockList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("zixuanStockList");
        zixuanTradeList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("zixuanTradeList");
        LinearLayout zixuan_single_layout = conjunctureFragment.getZixuan_single_layout();
        LinearLayout zixuan_trade_layout = conjunctureFragment.getZixuan_trade_layout();

        // Only a user object with a non-null user id may switch lists; otherwise the code shows a
        // toast and changes no views.
        UserEntity entity = User.getInstance().getUser();
        switch (v.getId()) {
            case R.id.zixuan_change_lay:
                if (entity != null && entity.getUserid() != null) {
                    if (optional_tag.equals("true")) {
                        // The user has selected neither stocks nor industries. The empty stock
                        // list is shown, the switch control is hidden, and the tag becomes "false"
                        // so it matches what is on screen.
                        if ((zixuanStockList == null || zixuanStockList.size() == 0) && (zixuanTradeList == null || zixuanTradeList.size() == 0)) {
                            Toast.makeText(conjunctureFragment.getActivity(), "您尚未自选相关股票！", Toast.LENGTH_SHORT).show();
                            lv_optional_single_stock.setVisibility(View.VISIBLE);
                            lv_optional_trade_stock.setVisibility(View.GONE);
                            optional_layout.setVisibility(View.GONE);
                            zixuan_change_lay.setVisibility(View.GONE);
                            optional_tag = "false";
                            memberCache.addCacheItem("optional_tag", optional_tag);
                        } else {
                            // A request is sent only when no optional stock quotes are held yet.
                            // Otherwise the held list is shown directly.
                            if (conjunctureOptionalSingleList.size() == 0) {
                                StringBuffer sb_stock = new StringBuffer();
                                if (zixuanStockList != null && zixuanStockList.size() != 0) {
                                    // Builds "market:code" pairs joined by "|". For example,
                                    // entries (m1, c1) and (m2, c2) give "m1:c1|m2:c2".
                                    for (int i = 0; i < zixuanStockList.size(); i++) {
                                        // The last entry is appended without a trailing "|", so
                                        // the list has exactly one separator fewer than it has
                                        // entries.
                                        if (i == zixuanStockList.size() - 1) {
                                            sb_stock.append(zixuanStockList.get(i).get("market") + ":" + zixuanStockList.get(i).get("stock_code"));
                                        } else {
                                            sb_stock.append(zixuanStockList.get(i).get("market") + ":" + zixuanStockList.get(i).get("stock_code") + "|");
                                        }
                                    }
                                    // trim only strips surrounding whitespace; the separators are
                                    // already correct from the loop.
                                    String stock = sb_stock.toString().trim();
                                    Logger.info(getClass(), "个股类表" + stock);
                                    Parameter param = new Parameter();
                                    param.addParameter("funcno", "20000");
                                    param.addParameter("version", "1");
                                    param.addParameter("stock_list", stock);
                                    param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                                    // The request runs through the task scheduler. This path does
                                    // not change list visibility or the tag here.
                                    getTaskScheduler().start(new ConjunctureOptionalSingleCustRequest(param));
                                } else {
                                    // Stocks are empty but industries are not. The empty stock
                                    // list is still shown, and the tag is updated to "false".
                                    lv_optional_single_stock.setVisibility(View.VISIBLE);
                                    lv_optional_trade_stock.setVisibility(View.GONE);
                                    optional_layout.setVisibility(View.GONE);
                                    optional_tag = "false";
                                    memberCache.addCacheItem("optional_tag", optional_tag);
                                }
                            } else {
                                // Quotes are already held, so the stock list is shown without a
                                // request and the tag is set to "false".
                                lv_optional_single_stock.setVisibility(View.VISIBLE);
                                lv_optional_trade_stock.setVisibility(View.GONE);
                                optional_layout.setVisibility(View.GONE);
                                optional_tag = "false";
                                memberCache.addCacheItem("optional_tag", optional_tag);
                            }
                        }
                        // On every stock-branch outcome, including the toast case, the stock
                        // header layout is shown and the industry header is hidden.
                        zixuan_trade_layout.setVisibility(View.GONE);
                        zixuan_single_layout.setVisibility(View.VISIBLE);
                    } else if (optional_tag.equals("false")) {
                        // Unlike the stock branch, only the industry list decides the toast here.
                        // A non-empty stock list with no industries still shows the toast and the
                        // empty industry list.
                        if ((zixuanTradeList == null || zixuanTradeList.size() == 0)) {
                            Toast.makeText(conjunctureFragment.getActivity(), "您尚未自选相关行业！", Toast.LENGTH_SHORT).show();
                            lv_optional_trade_stock.setVisibility(View.VISIBLE);
                            lv_optional_single_stock.setVisibility(View.GONE);
                            optional_layout.setVisibility(View.GONE);
                            optional_tag = "true";
                            memberCache.addCacheItem("optional_tag", optional_tag);
                        } else {
                            // A request is sent only when no optional industry quotes are held
                            // yet.
                            if (conjunctureOptionalTradeList.size() == 0) {
                                StringBuffer sb_trade = new StringBuffer();
                                if (zixuanTradeList != null && zixuanTradeList.size() != 0) {
                                    Log.e("行业自选个数", String.valueOf(zixuanTradeList.size()));
                                    // Joins industry codes with "|". For example, codes a, b and c
                                    // give "a|b|c".
                                    for (int i = 0; i < zixuanTradeList.size(); i++) {
                                        if (i == zixuanTradeList.size() - 1) {
                                            sb_trade.append(zixuanTradeList.get(i).get("industry_code"));
                                        } else {
                                            sb_trade.append(zixuanTradeList.get(i).get("industry_code") + "|");
                                        }
                                    }
                                    String trade = sb_trade.toString().trim();
                                    Log.e("行业类表", trade);
                                    Parameter param = new Parameter();
                                    param.addParameter("funcno", "20100");
                                    param.addParameter("version", "1");
                                    param.addParameter("bk_list", trade);
                                    // The asynchronous request leaves visibility and the tag
                                    // unchanged here.
                                    getTaskScheduler().start(new ConjunctureOptionalTradeCustRequest(param));
                                } else {
                                    // Shows the industry list and records "true" as the current
                                    // tag.
                                    lv_optional_trade_stock.setVisibility(View.VISIBLE);
                                    lv_optional_single_stock.setVisibility(View.GONE);
                                    optional_layout.setVisibility(View.GONE);
                                    optional_tag = "true";
                                    memberCache.addCacheItem("optional_tag", optional_tag);
                                }
                            } else {
                                lv_optional_trade_stock.setVisibility(View.VISIBLE);
                                lv_optional_single_stock.setVisibility(View.GONE);
                                optional_layout.setVisibility(View.GONE);
                                optional_tag = "true";
                                memberCache.addCacheItem("optional_tag", optional_tag);
                            }
                        }
                        // On every industry-branch outcome the industry header layout is shown and
                        // the stock header is hidden.
                        zixuan_single_layout.setVisibility(View.GONE);
                        zixuan_trade_layout.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Not logged in: the toast is the only effect, and the tag and views stay as
                    // they were.
                    Toast.makeText(conjunctureFragment.getActivity(), "您尚未登录，不能查看自选！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:

                break;
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each button moves the pager to its page and then loads that page's data if it has none
        // yet.
        switch (checkedId) {

            case R.id.rb_market_index:
                // An empty cached index list triggers a request whose stock_list comes from the
                // "system"/"STOCK_INDEX" config value. The pager still moves to page 0 whether or
                // not a request starts.
                conjunctureDapanList = (ArrayList<ConjunctureDapanEntity>) memberCache.getCacheItem("conjunctureDapanList");
                Logger.info(getClass(), conjunctureDapanList.size() + "");
                if (conjunctureDapanList.size() == 0) {
                    Parameter param = new Parameter();
                    String stocklist = ConfigStore.getConfigValue(
                            "system", "STOCK_INDEX");
                    param.addParameter("funcno", "20000");
                    param.addParameter("version", "1");
                    param.addParameter("stock_list", stocklist);
                    param.addParameter("field",
                            "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                    getTaskScheduler().start(new ConjunctureDapanCustRequest(param));
                }
                conjunctureViewPager.setCurrentItem(0);
                Logger.info(getClass(), "进入大盘");
                break;
            case R.id.rb_stock_single:
                // A cached curPage_singstock of 0 means no page of single stocks has been loaded
                // yet. The first page is then requested with 14 rows per page, starting at page 1.
                conjunctureViewPager.setCurrentItem(2);
                int curPage_singstock = memberCache.getIntegerCacheItem("curPage_singstock");
                Log.e("radiobutton第一次切换刷新cuPage_singlestock", Integer.toString(curPage_singstock));
                if (curPage_singstock == 0) {
                    Parameter param = new Parameter();
                    param.addParameter("funcno", "21000");
                    param.addParameter("version", "1");
                    param.addParameter("sort", "1");
                    param.addParameter("order", "0");
                    param.addParameter("rowOfPage", "14");
                    param.addParameter("curPage", "1");
                    param.addParameter("type", "9:0");
                    param.addParameter("name", "沪深A股");
                    param.addParameter("field",
                            "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                    getTaskScheduler().start(new ConjunctureCustRequest(param));
                }
                break;
            case R.id.rb_manage_trade:
                conjunctureViewPager.setCurrentItem(1);
                List<ConjunctureTradeEntity> list = (List<ConjunctureTradeEntity>) memberCache.getCacheItem("conjunctureTradeList");


                // When the cached name is empty, this button only moves the pager: no request is
                // sent and no visibility changes.
                String conjunctureTradeName = memberCache.getStringCacheItem("conjunctureTradeName");
                Log.e("hhhhh", conjunctureTradeName);
                if (!conjunctureTradeName.equals("")) {
                    // With no industry quotes held, the code requests them for the cached name.
                    // Otherwise the industry list is shown in place of manage_trade_layout.
                    if (list.size() == 0) {
                        Parameter parameter = new Parameter();
                        parameter.addParameter("funcno", "20100");
                        parameter.addParameter("version", "1");
                        parameter.addParameter("bk_list", conjunctureTradeName);
                        getTaskScheduler().start(new ConjunctureTradeCustRequest(parameter));
                    } else {
                        lv_trade_stock.setVisibility(View.VISIBLE);
                        manage_trade_layout.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rb_zx:
                // The tag is read in the same sense as in onClick, but here it picks the list that
                // is already current: "false" shows stocks and "true" shows industries.
                conjunctureViewPager.setCurrentItem(3);

                ConjunctureOptionalTradeAdapter conjunctureOptionalTradeAdapter = conjunctureFragment.getConjunctureOptionalTradeAdapter();
                ConjunctureOptionalSingleAdapter conjunctureOptionalSingleAdapter = conjunctureFragment.getConjunctureOptionalSingleAdapter();
                String optional_tag = memberCache.getStringCacheItem("optional_tag");
                UserEntity entity = User.getInstance().getUser();
                zixuanStockList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("zixuanStockList");
                zixuanTradeList = (ArrayList<Map<String, String>>) memberCache.getCacheItem("zixuanTradeList");

                if (entity != null && entity.getUserid() != null) {
                    if (optional_tag.equals("false")) {
                        // This differs from onClick. A null stock list here skips the toast and
                        // goes on to the else branch, and a null industry list counts as
                        // empty.
                        if ((zixuanStockList != null && zixuanStockList.size() == 0) && (zixuanTradeList == null || zixuanTradeList.size() == 0)) {
                            Toast.makeText(conjunctureFragment.getActivity(), "您尚未自选相关股票！", Toast.LENGTH_SHORT).show();
                            optional_layout.setVisibility(View.GONE);
                            zixuan_change_lay.setVisibility(View.GONE);
                        } else {

                            // With no optional stock quotes held and at least one stock selected,
                            // a request is sent. Otherwise nothing needs loading.
                            if ((conjunctureOptionalSingleList != null && conjunctureOptionalSingleList.size() == 0)) {
                                StringBuffer sb_stock = new StringBuffer();
                                if (zixuanStockList != null && zixuanStockList.size() != 0) {
                                    for (int i = 0; i < zixuanStockList.size(); i++) {
                                        if (i == zixuanStockList.size() - 1) {
                                            sb_stock.append(zixuanStockList.get(i).get("market") + ":" + zixuanStockList.get(i).get("stock_code"));
                                        } else {
                                            sb_stock.append(zixuanStockList.get(i).get("market") + ":" + zixuanStockList.get(i).get("stock_code") + "|");
                                        }
                                    }
                                    String stock = sb_stock.toString().trim();
                                    Parameter param = new Parameter();
                                    param.addParameter("funcno", "20000");
                                    param.addParameter("version", "1");
                                    param.addParameter("stock_list", stock);
                                    param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                                    getTaskScheduler().start(new ConjunctureOptionalSingleCustRequest(param));
                                } else {
                                    // No stocks are selected, so there is nothing to request. The
                                    // optional layout is hidden and the tag stays "false".
                                    optional_layout.setVisibility(View.GONE);
                                    optional_tag = "false";
                                    memberCache.addCacheItem("optional_tag", optional_tag);
                                }

                            } else {

                                optional_layout.setVisibility(View.GONE);
                                optional_tag = "false";
                                memberCache.addCacheItem("optional_tag", optional_tag);
                            }
                            // The switch control is shown whenever the toast case was not taken,
                            // so the user can move to the industry list.
                            zixuan_change_lay.setVisibility(View.VISIBLE);
                        }
                        // The adapter is refreshed on every path of this branch, including right
                        // after a request starts. It redraws from whatever data it holds at that
                        // moment.
                        conjunctureOptionalSingleAdapter.notifyDataSetChanged();

                        // The stock list is made visible even when the toast was shown.
                        lv_optional_single_stock.setVisibility(View.VISIBLE);
                        lv_optional_trade_stock.setVisibility(View.GONE);

                    } else if (optional_tag.equals("true")) {
                        // Any exception in the industry branch is caught and printed. Visibility
                        // then stays however far the branch got.
                        try {
                            // Here a null in either list counts as nothing selected, and both
                            // lists must be empty for the toast.
                            if ((zixuanTradeList == null || zixuanStockList == null) || (zixuanTradeList.size() == 0 && zixuanStockList.size() == 0)) {
                                Toast.makeText(conjunctureFragment.getActivity(), "您尚未自选相关行业！", Toast.LENGTH_SHORT).show();
                                optional_layout.setVisibility(View.GONE);
                                zixuan_change_lay.setVisibility(View.GONE);
                            } else {
                                // With no optional industry quotes held, a request is built from
                                // the industry codes when any exist.
                                if (conjunctureOptionalTradeList.size() == 0) {

                                    StringBuffer sb_trade = new StringBuffer();
                                    if (zixuanTradeList != null && zixuanTradeList.size() != 0) {
                                        Log.e("行业自选个数", String.valueOf(zixuanTradeList.size()));
                                        // Same "|" joining as in onClick, for example "a|b|c" for
                                        // three codes.
                                        for (int i = 0; i < zixuanTradeList.size(); i++) {
                                            if (i == zixuanTradeList.size() - 1) {
                                                sb_trade.append(zixuanTradeList.get(i).get("industry_code"));
                                            } else {
                                                sb_trade.append(zixuanTradeList.get(i).get("industry_code") + "|");
                                            }
                                        }

                                        String trade = sb_trade.toString().trim();
                                        Log.e("行业类表", trade);
                                        Parameter param = new Parameter();
                                        param.addParameter("funcno", "20100");
                                        param.addParameter("version", "1");
                                        param.addParameter("bk_list", trade);
                                        getTaskScheduler().start(new ConjunctureOptionalTradeCustRequest(param));
                                    } else {
                                        // No industries are selected even though stocks are. The
                                        // code shows the industry list and keeps the tag "true".
                                        lv_optional_trade_stock.setVisibility(View.VISIBLE);
                                        lv_optional_single_stock.setVisibility(View.GONE);
                                        optional_layout.setVisibility(View.GONE);
                                        optional_tag = "true";
                                        memberCache.addCacheItem("optional_tag", optional_tag);
                                    }

                                } else {
                                    // Industry quotes are already held, so they are shown without
                                    // a request.
                                    lv_optional_trade_stock.setVisibility(View.VISIBLE);
                                    lv_optional_single_stock.setVisibility(View.GONE);
                                    optional_layout.setVisibility(View.GONE);
                                    optional_tag = "true";
                                    memberCache.addCacheItem("optional_tag", optional_tag);
                                }
                                // The switch control is shown when at least one list is non-null
                                // and non-empty, letting the user move to the stock list.
                                zixuan_change_lay.setVisibility(View.VISIBLE);
                            }
                            // After every path except an exception, the industry list is shown and
                            // its adapter refreshed.
                            lv_optional_trade_stock.setVisibility(View.VISIBLE);
                            lv_optional_single_stock.setVisibility(View.GONE);
                            conjunctureOptionalTradeAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                } else {
                    // Not logged in: besides the toast, the optional layout is hidden, so page 3
                    // shows neither header layout.
                    Toast.makeText(conjunctureFragment.getActivity(), "您尚未登录，不能查看自选！", Toast.LENGTH_SHORT).show();
                    optional_layout.setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }

    }

    /**
     * Empty body, so item clicks on views registered with GRIDVIEW_ONTEMCLICK have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Returning false leaves the touch event unconsumed, so the view's own click and scroll
     * handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }

    // 滑动改变状态顶栏
    @Override
    public void onPageSelected(int arg0) {
        // Maps the selected page index back to its radio button. If the button belongs to the
        // registered RadioGroup, checking it fires onCheckedChanged, so a swipe runs the same
        // loading checks as a tap. Page 3 requests no focus.
        switch (arg0) {
            case 0:
                rb_market_index.setChecked(true);
                lv_dapan.requestFocus();
                break;
            case 1:
                rb_manage_trade.setChecked(true);
                lv_trade_stock.requestFocus();

                break;
            case 2:
                rb_stock_single.setChecked(true);
                singleStockPullDownView.requestFocus();
                break;
            case 3:
                rb_zx.setChecked(true);
                break;
            default:

                break;
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * The setters below are how the fragment hands over its views and itself. Each field they fill
     * is used directly by the handlers, so all of them must be set before register() attaches
     * listeners.
     */
    public void setOptional_layout(LinearLayout optional_layout) {
        this.optional_layout = optional_layout;
    }

    public void setLv_optional_single_stock(
            ListView lv_optional_single_stock) {
        this.lv_optional_single_stock = lv_optional_single_stock;
    }

    public void setConjunctureViewPager(ViewPager conjunctureViewPager) {
        this.conjunctureViewPager = conjunctureViewPager;
    }

    public void setRb_market_index(RadioButton rb_market_index) {
        this.rb_market_index = rb_market_index;
    }

    public void setRb_stock_single(RadioButton rb_stock_single) {
        this.rb_stock_single = rb_stock_single;
    }

    public void setRb_zx(RadioButton rb_zx) {
        this.rb_zx = rb_zx;
    }

    public void setRb_manage_trade(RadioButton rb_manage_trade) {
        this.rb_manage_trade = rb_manage_trade;
    }

    /**
     * The fragment provides the Activity for toasts, the two optional header layouts used by
     * onClick, and the two optional adapters refreshed in the rb_zx branch.
     */
    public void setConjunctureFragment(ConjunctureFragment conjunctureFragment) {
        this.conjunctureFragment = conjunctureFragment;
    }

    public void setLv_trade_stock(ListView lv_trade_stock) {
        this.lv_trade_stock = lv_trade_stock;
    }

    public void setManage_trade_layout(LinearLayout manage_trade_layout) {
        this.manage_trade_layout = manage_trade_layout;
    }

    public void setLv_dapan(ListView lv_dapan) {
        this.lv_dapan = lv_dapan;
    }

    public void setSingleStockPullDownView(PullDownView singleStockPullDownView) {
        this.singleStockPullDownView = singleStockPullDownView;
    }

    public void setTv_change_optional(TextView tv_change_optional) {
        this.tv_change_optional = tv_change_optional;
    }

    /**
     * Returns the industry list view that the handlers show and hide on the optional page.
     */
    public ListView getLv_optional_trade_stock() {
        return lv_optional_trade_stock;
    }

    public void setLv_optional_trade_stock(ListView lv_optional_trade_stock) {
        this.lv_optional_trade_stock = lv_optional_trade_stock;
    }

    public void setZixuan_change_lay(LinearLayout zixuan_change_lay) {
        this.zixuan_change_lay = zixuan_change_lay;
    }

}
