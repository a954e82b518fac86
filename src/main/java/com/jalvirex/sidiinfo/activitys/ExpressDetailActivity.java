/*
 * Shows one express article passed in as the Parcelable extra "expressInfo". It fills in the page
 * title, the article title, a source line with the publish date, and the article body rendered as
 * HTML. It puts an empty "otherPeopleList" into the member cache if that key is absent. It then
 * requests the article's details with funcid 205001 and the article id, and attaches one
 * controller to the back button, four action layouts and the list. The four setup steps share one
 * try block, so any exception is logged and the remaining steps are skipped.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemCustRequest;
import com.jalvirex.sidiinfo.controllers.infoFragment.ExpressDetailController;
import com.jalvirex.sidiinfo.entitys.ExpressInfo;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;

import java.util.ArrayList;

/**
 * 上证实时速递详情页
 */
public class ExpressDetailActivity extends BasicActivity {
    // 控件
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvDate;
    private TextView tvArticleTitle;
    private TextView tvPublishDay;
    private TextView tvContent;
    private ListView lv_info_other;
    private LinearLayout ll_data_loading;
    private LinearLayout layCollect;
    private LinearLayout layOppose;
    private LinearLayout laySupport;
    private LinearLayout layComment;

    // 缓存对象
    private MemberCache memberCache = DataCache.getInstance().getCache();
    // 控制器
    private ExpressDetailController expressDetailController;
    // 上证实时读盘对象
    private ExpressInfo expressInfo;
    /**
     * This list is stored in the cache only when the key is absent; otherwise the list already
     * cached stays in place.
     */
    private ArrayList<InfoActivityOtherPeopleEntity> otherPeopleList = new ArrayList<InfoActivityOtherPeopleEntity>();
    // 页面跳转通信信息类
    private Intent intent;
    // 参数类
    private Parameter parameter;

    protected void onDestroy() {
        super.onDestroy();
        MyApplication.remove(this);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.add(this);
        setContentView(R.layout.express_detail_info);
        // Example: if no "expressInfo" extra was passed, initCtrl throws at getTitle(), so
        // requestOpInfo and setListener never run and even the back button gets no listener.
        try {
            findViews();
            initCtrl();
            requestOpInfo();
            setListener();
        } catch (Exception e) {
            Logger.info(ExpressDetailActivity.class, "上证实时速递祥情界面异常!", e);
        }
    }

    private void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        tvPublishDay = (TextView) findViewById(R.id.tv_publish_day);
        tvContent = (TextView) findViewById(R.id.tv_content);
        lv_info_other = (ListView) findViewById(R.id.lv_info_other);
        ll_data_loading = (LinearLayout) findViewById(R.id.ll_data_loading);
        layCollect = (LinearLayout) findViewById(R.id.lay_collect);
        laySupport = (LinearLayout) findViewById(R.id.lay_support);
        layOppose = (LinearLayout) findViewById(R.id.lay_oppose);
        layComment = (LinearLayout) findViewById(R.id.lay_comment);
    }

    private void initCtrl() {
        intent = getIntent();
        // getParcelableExtra returns null when the extra is missing.
        expressInfo = intent.getParcelableExtra("expressInfo");
        tvTitle.setText("上证实时速递祥情");

        if (!Utilities.isEmptyAsString(expressInfo.getTitle())) {
            tvArticleTitle.setText(expressInfo.getTitle());
        }
        if (!Utilities.isEmptyAsString(expressInfo.getPublishDate())) {
            // Shown only when a publish date exists; the source label comes first, then the date.
            String playShare = "来源:上证报 " + expressInfo.getPublishDate();
            tvPublishDay.setText(playShare);
        }
        // Six &nbsp; entities indent the start of the body, and the content is parsed as HTML so
        // its tags render. A null content shows as the text "null".
        tvContent.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
                + "&nbsp;&nbsp;" + expressInfo.getContent()));
        if (memberCache.getCacheItem("otherPeopleList") == null) {
            memberCache.addCacheItem("otherPeopleList", otherPeopleList);
        }

    }

    private void setListener() {
        expressDetailController = new ExpressDetailController();
        registerListener(1, ivBack, expressDetailController);
        registerListener(1, layCollect, expressDetailController);
        registerListener(1, laySupport, expressDetailController);
        registerListener(1, layOppose, expressDetailController);
        registerListener(1, layComment, expressDetailController);
        // The list uses a different registration code (2) from the back button and the four
        // layouts (1).
        registerListener(2, lv_info_other, expressDetailController);
    }

    /**
     * 获取某期栏目文章的信息
     */
    private void requestOpInfo() {
        // Skips the request when no entity is held.
        if (expressInfo != null) {
            parameter = new Parameter();
            parameter.addParameter("funcid", "205001");
            parameter.addParameter("article_id", expressInfo.getArticleId()); // 该数据从传递过来的实体中获取
            // Passes this activity along with the parameters to the request.
            startTask(new InfoItemCustRequest(parameter, this));
        }
    }

    public ExpressInfo getExpressInfo() {
        return expressInfo;
    }

    public ListView getLv_info_other() {
        return lv_info_other;
    }

    public LinearLayout getLl_data_loading() {
        return ll_data_loading;
    }

}
