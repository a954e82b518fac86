/*
 * Handles clicks on the article detail screen: back, collect, support, oppose and comment. onClick
 * first refreshes the activity, the current ExpressInfo and the logged-in user, then dispatches by
 * view id. The private action methods depend on those fields, so they must only run through
 * onClick. Collect, support and oppose build the same four-key Parameter and differ only in the
 * operate value and the request class started on the task scheduler. Each of the three needs a
 * user with a non-null id; without one it shows a toast instead. Comment needs no login and opens
 * CommentActivity with the article id.
 */
package com.jalvirex.sidiinfo.controllers.infoFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CommentActivity;
import com.jalvirex.sidiinfo.activitys.ExpressDetailActivity;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemCollectCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemOpposeCustRequest;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.InfoItemSupportCustRequest;
import com.jalvirex.sidiinfo.entitys.ExpressInfo;
import com.jalvirex.sidiinfo.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.tools.ToastUtil;

import java.util.ArrayList;

public class ExpressDetailController extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener {

    private
    ExpressDetailActivity expressDetailActivity;
    public final static int ON_CLICK_LISTENER = 0x0001;

    public final static int ON_ITEM_CLICK_LISTENER = 0x0002;

    private ExpressInfo expressInfo;
    private Intent intent;
    private Parameter parameter;

    /**
     * The cache is read once, when the controller is built. The user is read again on each click,
     * so a later login is seen by collect, support and oppose.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    @SuppressWarnings("unchecked")
    private ArrayList<InfoActivityOtherPeopleEntity> otherList = (ArrayList<InfoActivityOtherPeopleEntity>) mCache.getCacheItem("otherPeopleList");
    UserEntity entity = User.getInstance().getUser();
    @Override
    public void register(int token, View view) {

        // Tokens other than the two constants attach nothing.
        switch (token) {

            case ON_CLICK_LISTENER:

                view.setOnClickListener(this);

                break;

            case ON_ITEM_CLICK_LISTENER:

                ListView listView = (ListView) view;

                listView.setOnItemClickListener(this);

                break;

        }

    }

    @Override
    public void onClick(View view) {

        // Clicks from any other host context are ignored. The three fields set here are what the
        // action methods below read.
        if (getContext() instanceof ExpressDetailActivity) {

            expressDetailActivity = (ExpressDetailActivity) getContext();
            expressInfo = expressDetailActivity.getExpressInfo();
            entity = User.getInstance().getUser();

            switch (view.getId()) {

                case R.id.iv_back:    //返回上个页面

                    expressDetailActivity.finish();

                    break;

                case R.id.lay_collect:    //收藏

                    collect();

                    break;

                case R.id.lay_support:   //点赞

                    support();

                    break;

                case R.id.lay_oppose:   //反对

                    oppose();

                    break;

                case R.id.lay_comment:   //留言

                    comment();

                    break;

            }

        }

    }

    //收藏方法
    private void collect() {
        // Both a null user and a user with a null id count as logged out and get the toast.
        if(entity != null && entity.getUserid()!=null) {
            String user_id = entity.getUserid();
            String funcid = "205003";
            String article_id = expressInfo.getArticleId();
            // Operate "1" is what marks this request as a collect. funcid, article_id and user_id
            // are built the same way in support and oppose.
            String operate = "1";
            parameter = new Parameter();
            parameter.addParameter("funcid", funcid);
            parameter.addParameter("article_id", article_id);
            parameter.addParameter("user_id", user_id);
            parameter.addParameter("operate", operate);

            // The request runs through the scheduler, and handling of its response belongs to
            // InfoItemCollectCustRequest.
            getTaskScheduler().start(new InfoItemCollectCustRequest(parameter));
        }else {
            ToastUtil.showToastInfo(getContext(), "您还没有登录，不能收藏！");
        }
    }

    //点赞方法
    private void support() {
        if(entity != null && entity.getUserid()!=null) {
            String user_id = entity.getUserid();
            String funcid = "205003";
            String article_id = expressInfo.getArticleId();
            // Operate "2" together with InfoItemSupportCustRequest is what separates support from
            // collect.
            String operate = "2";
            parameter = new Parameter();
            parameter.addParameter("funcid", funcid);
            parameter.addParameter("article_id", article_id);
            parameter.addParameter("user_id", user_id);
            parameter.addParameter("operate", operate);
            getTaskScheduler().start(new InfoItemSupportCustRequest(parameter));
        }else {
            ToastUtil.showToastInfo(getContext(), "您还没有登录，不能支持！");
        }
    }

    //反对方法
    private void oppose() {
        if(entity != null && entity.getUserid()!=null) {
            String user_id = entity.getUserid();
            String funcid = "205003";
            String article_id = expressInfo.getArticleId();
            // Operate "3" together with InfoItemOpposeCustRequest marks an oppose.
            String operate = "3";
            parameter = new Parameter();
            parameter.addParameter("funcid", funcid);
            parameter.addParameter("article_id", article_id);
            parameter.addParameter("user_id", user_id);
            parameter.addParameter("operate", operate);
            getTaskScheduler().start(new InfoItemOpposeCustRequest(parameter));
        }else {
            ToastUtil.showToastInfo(getContext(), "您还没有登录，不能反对！");
        }

    }

    //留言方法
    private void comment() {

        // This method uses the activity and article cached by the last onClick. It does not check
        // login, so guests can open the comment screen.
        intent = new Intent(expressDetailActivity, CommentActivity.class);

        intent.putExtra("article_id", expressInfo.getArticleId());

        expressDetailActivity.startActivity(intent);

    }


    /**
     * Item clicks are accepted by this listener but do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

}
