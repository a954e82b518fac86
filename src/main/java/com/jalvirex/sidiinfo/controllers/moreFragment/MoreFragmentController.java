/*
 * Handles clicks, checkbox changes and radio selections on the settings screen. register wires
 * this object to a view by type code. onClick opens the matching activity or logs the user out,
 * and the two onCheckedChanged overloads send notification preference updates to the server. Each
 * path treats the user as logged in when the User singleton holds an entity with a non-null user
 * id. Logout clears the local database tables, cached watchlist entries, stored user rows, cached
 * news and subscription lists, then resets the fragment's login label and user name.
 * setMoreFragment must run before any click, because most branches use the fragment to build and
 * start intents.
 */
package com.jalvirex.sidiinfo.controllers.moreFragment;

import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.android.application.MyApplication;
import com.jalvirex.android.price.db.DBManager;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.activitys.CheckUpdateActivity;
import com.jalvirex.sidiinfo.activitys.FeedBackTabActivity;
import com.jalvirex.sidiinfo.activitys.JianJieActivity;
import com.jalvirex.sidiinfo.activitys.MainActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserInfoActivity;
import com.jalvirex.sidiinfo.activitys.MoreUserLoginActivity;
import com.jalvirex.sidiinfo.activitys.MsgNoticeActivity;
import com.jalvirex.sidiinfo.activitys.MySubscriptionActivity;
import com.jalvirex.sidiinfo.activitys.ProductIntroduceActivity;
import com.jalvirex.sidiinfo.activitys.QuickRegisterActivity;
import com.jalvirex.sidiinfo.activitys.RecommendFriendActivity;
import com.jalvirex.sidiinfo.activitys.SystemMsgActivity;
import com.jalvirex.sidiinfo.activitys.UserGuideActivity;
import com.jalvirex.sidiinfo.baidu.push.MyPushMessageReceiver;
import com.jalvirex.sidiinfo.callbacks.info_callbacks.LaunchRequest;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.UserInfoModifyRequest;
import com.jalvirex.sidiinfo.entitys.InfoListEntity;
import com.jalvirex.sidiinfo.entitys.MySubscriptionEntity;
import com.jalvirex.sidiinfo.fragments.MoreFragment;
import com.jalvirex.sidiinfo.sz.Db.PropertiesDao;
import com.jalvirex.sidiinfo.sz.Db.UserOpenDao;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;
import com.jalvirex.sidiinfo.sz.system.User;
import com.jalvirex.sidiinfo.sz.views.manager.LastnewsManager;
import com.jalvirex.sidiinfo.tools.CacheTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreFragmentController extends ListenerControllerAdapter implements
        android.view.View.OnClickListener, View.OnTouchListener, CompoundButton.OnCheckedChangeListener, MenuItem.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * These are the type codes for register; VIEWPAGE_SELECT and ONPULLDOWN_LISTENER have no case
     * there, so views registered with them get no listener.
     */
    public final static int ON_CLICK = 1;
    public final static int ON_MENUCLICK = 2;
    public final static int ON_TOUCH = 3;
    public final static int RADIOGROUP_ONCHECK = 4;
    public final static int VIEWPAGE_SELECT = 5;
    public final static int ONPULLDOWN_LISTENER = 6;
    public final static int ON_CHANGE = 7;



    /**
     * This fragment hosts the buttons and is set through setMoreFragment; it is used to launch
     * activities and to update the login label and user name text.
     */
    public MoreFragment moreFragment;
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    /**
     * The User singleton is taken once when the controller is created; its getUser() result
     * decides whether a branch counts as logged in.
     */
    User usermana = User.getInstance();

    public void setMoreFragment(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    @Override
    public void register(int type, View view) {
        // The view must match the type, because ON_MENUCLICK casts it to MenuItem,
        // RADIOGROUP_ONCHECK to RadioGroup and ON_CHANGE to CheckBox, and a mismatch fails the
        // cast.
        switch (type) {
            case ON_CLICK:
                view.setOnClickListener(this);
                break;
            case ON_MENUCLICK:
                ((MenuItem) view).setOnMenuItemClickListener(this);
                break;
            case ON_TOUCH:
                view.setOnTouchListener(this);
                break;
            case RADIOGROUP_ONCHECK:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;
            case ON_CHANGE:
                ((CheckBox) view).setOnCheckedChangeListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        DialogFrame frame = new DialogFrame(getContext());

        switch (v.getId()) {

            // 用户登录
            case R.id.user_login:
                // Login is started from the fragment's activity, while most other screens here are
                // started through the fragment itself.
                Intent intent0 = new Intent(moreFragment.getActivity(), MoreUserLoginActivity.class);
                moreFragment.getActivity().startActivity(intent0);
                break;
            // 快速注册
            case R.id.btn_user_register:
                Intent intent1 = new Intent(moreFragment.getActivity(), QuickRegisterActivity.class);
                moreFragment.startActivity(intent1);
                break;
            // 个人资料
            case R.id.user_info_lay:
                // Profile, subscriptions and message notice all require a logged-in user; without
                // a user id a short toast is shown and nothing is opened.
                if (usermana != null && usermana.getUser().getUserid() != null) {
                    Intent intent2 = new Intent(moreFragment.getActivity(), MoreUserInfoActivity.class);
                    // The profile screen receives the current user id as the user_id extra.
                    intent2.putExtra("user_id", usermana.getUser().getUserid());
                    moreFragment.startActivity(intent2);
                } else {
                    Toast.makeText(moreFragment.getActivity(), " 请您登录后再查看个人资料! ", Toast.LENGTH_SHORT).show();
                }
                break;
            // 我的订阅
            case R.id.user_ying_lay:
                if (usermana != null && usermana.getUser().getUserid() != null) {
                    Intent intent3 = new Intent(moreFragment.getActivity(), MySubscriptionActivity.class);
                    moreFragment.startActivity(intent3);
                } else {
                    Toast.makeText(moreFragment.getActivity(), " 请您登录后再查看我的订阅 ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_msg_notice:
                if(usermana != null && usermana.getUser().getUserid() != null){
                    Intent intent4 = new Intent(moreFragment.getActivity(), MsgNoticeActivity.class);
                    moreFragment.startActivity(intent4);
                }else{
                    Toast.makeText(moreFragment.getActivity(), " 请您登录后再进行消息通知的设置! ", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_product_introduce:
                Intent product = new Intent(moreFragment.getActivity(), ProductIntroduceActivity.class);
                moreFragment.startActivity(product);
                break;
            case R.id.ll_tuijian:
                Intent jianjie = new Intent(moreFragment.getActivity(), JianJieActivity.class);
                moreFragment.startActivity(jianjie);
                break;
            case R.id.ll_system_msg:
                moreFragment.startActivity(new Intent(moreFragment.getActivity(), SystemMsgActivity.class));
                break;
            case R.id.ll_recommend_friend:
                moreFragment.startActivity(new Intent(moreFragment.getActivity(), RecommendFriendActivity.class));
                break;
            // 使用指南
            case R.id.user_guide:
                Intent i = new Intent(moreFragment.getActivity(), UserGuideActivity.class);
                moreFragment.startActivity(i);
                break;
            // 意见反馈
            case R.id.tv_feedback:
                Intent intent = new Intent(moreFragment.getActivity(),
                        FeedBackTabActivity.class);
                moreFragment.startActivity(intent);
                break;
            // 检查更新
            case R.id.tv_version_info:
                // The update check is launched with the controller's own context rather than
                // through the fragment.
                getContext().startActivity(new Intent(getContext(),CheckUpdateActivity.class));
                break;
            //注销
            case R.id.but_exit_app:

                // Logout only runs for a logged-in user. It first wipes the DBManager tables and
                // drops the two cached watchlist entries, then hands off to
                // cancelLogin(UserEntity) to clear the session.
                if (usermana != null && usermana.getUser().getUserid() != null) {
                            DBManager mDbManager = new DBManager(moreFragment.getActivity().getApplicationContext());
                            mDbManager.clearTableData();
                            memberCache.remove("OptionalStk");
                            memberCache.remove("PriceAllOptionalRequest");
                            cancelLogin(usermana.getUser());
                }else {
                    Toast.makeText(getContext(), "您当前未登录，无须注销", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ib_back:
                ((BasicActivity)getContext()).finish();
                break;
        }
    }
    /**
     * This overload takes a login map. It deletes stored properties in the login category, empties
     * the cached subscription list in place, resets the loginList and unique_key entries and gives
     * the push receiver a fresh empty subscription list. It then asks MainActivity to run a
     * LaunchRequest and resets the labels.
     */
    private void cancelLogin(HashMap<String, String> loginList) {
        PropertiesDao dao = new PropertiesDao(getContext());
        dao.deleteByCategory("login");
        @SuppressWarnings("unchecked")
        List<MySubscriptionEntity> subscriptionEntities = (List<MySubscriptionEntity>) memberCache.getCacheItem("MY_SUBSCRIPTION_LIST");
        subscriptionEntities.clear();
        memberCache.addCacheItem("loginList", null);
        memberCache.addCacheItem("unique_key", "");
        MyPushMessageReceiver.mSubscriptionEntities = new ArrayList<MySubscriptionEntity>();
        ((MainActivity) getContext()).startTask(new LaunchRequest (
                33, getContext()));
        Toast.makeText(getContext(), "您已经退出当前登录", Toast.LENGTH_SHORT).show();
        moreFragment.getUser_login().setText("登录");
        moreFragment.getUser_name().setText("游客");
    }

    /**
     * Clears the session in a fixed order: signs out the User singleton, clears CacheTool, flags
     * the latest news for refresh and deletes all UserOpenDao rows. After that it empties
     * subscriptions and cached lists and resets the on-screen labels.
     */
    private void cancelLogin(UserEntity userentity) {

        User.getInstance().exit(null);
        CacheTool.clear();
        MyApplication.refreshLasteNews=true;
        // Begin, deleteAll, commit and close stay in this order so the deletion is committed
        // before the DAO is closed.
        UserOpenDao dao = UserOpenDao.getInstance();
        dao.beginTrans();
        dao.deleteAll();
        dao.commit();
        dao.close();

        // Subscriptions are read through the singleton after exit(null), and the null check covers
        // an entity that holds no subscription list.
        @SuppressWarnings("unchecked")
        List<MySubscriptionEntity> subscriptionEntities=User.getInstance().getUser().getSubscriptions();
        if(subscriptionEntities!= null)
            subscriptionEntities.clear();
        // loginList is set to null and unique_key to an empty string rather than removed, so later
        // reads of these keys return those values.
        memberCache.addCacheItem("loginList", null);
        memberCache.addCacheItem("unique_key", "");
        LastnewsManager mana=LastnewsManager.getInstance();
        mana.mnewsData.clear();
        Toast.makeText(getContext(), "您已经退出当前登录", Toast.LENGTH_SHORT).show();

        moreFragment.getUser_login().setText("登录");
        moreFragment.getUser_name().setText("游客");

        // Clears the entity passed in by onClick, after the labels have been set back to the guest
        // texts.
        userentity.clear();

        // The four cached info lists are emptied in place rather than removed, so anything else
        // holding the same list objects sees them empty; each key may be absent, which the null
        // checks cover.
        ArrayList<InfoListEntity> mList = (ArrayList<InfoListEntity>) memberCache
                .getCacheItem("infoMacroscopicList");
        ArrayList<InfoListEntity> tList = (ArrayList<InfoListEntity>) memberCache
                .getCacheItem("infoTradeList");
        ArrayList<InfoListEntity> sList = (ArrayList<InfoListEntity>) memberCache
                .getCacheItem("infoSingleList");
        ArrayList<InfoListEntity> attList = (ArrayList<InfoListEntity>) memberCache
                .getCacheItem("attentionList");
        if(mList != null)
            mList.clear();
        if(tList != null)
            tList.clear();
        if(sList != null)
            sList.clear();
        if(attList != null)
            attList.clear();
    }
    /**
     * Menu clicks and touches are not handled here, and returning false leaves the event
     * unconsumed for default handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Handles the notification checkbox; any other button id falls through the switch and does
        // nothing.
        UserEntity userentity = User.getInstance().getUser();
        DialogFrame frame = new DialogFrame(getContext());

        switch (buttonView.getId()) {
            case R.id.user_notify_top:
                // Without a logged-in user the prompt is shown and the box is set to the negation
                // of isClickable(), which unchecks a clickable box.
                if (userentity == null || userentity.getUserid() == null) {
                    frame.prompt("请先登录");
                    buttonView.setChecked(!buttonView.isClickable());
                    return;
                }

                if (userentity != null && userentity.getUserid() != null) {
                    String notify = "";
                    // Checked maps to "0" and unchecked to "1". The request is sent only when this
                    // differs from the stored head_notice; for example, checking the box while
                    // head_notice is 1 sends head_notice 0 with funcid 205032.
                    if (buttonView.isChecked()) {
                        notify = "0";
                    } else {
                        notify = "1";
                    }
                    if (!notify.equals(String.valueOf(userentity.getHead_notice()))) {
                        Parameter parameter = new Parameter();
                        parameter.addParameter("funcid", "205032");
                        parameter.addParameter("user_id", userentity.getUserid());
                        parameter.addParameter("head_notice", notify);
                        getTaskScheduler().start(new UserInfoModifyRequest(parameter));
                    }
                } else {
                    frame.alert("提示", "由于网络原因,未能更新您的设置,请尝试重新登录", null);
                }
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        UserEntity userentity = User.getInstance().getUser();
        DialogFrame frame = new DialogFrame(getContext());

        // Reads the group's current checked id instead of the checkedId argument. Each option
        // sends sent_sms_state only when it differs from the stored state; for example, choosing
        // user_notify_all while the state is 0 sends 1.
        if (userentity != null && userentity.getUserid() != null) {
            switch (group.getCheckedRadioButtonId()) {

                // 仅重要信息提醒
                case R.id.user_notify_important:
                    if (userentity.getSent_sms_state() != 0) {
                        Parameter parameter = new Parameter();
                        parameter.addParameter("funcid", "205032");
                        parameter.addParameter("user_id", userentity.getUserid());
                        parameter.addParameter("sent_sms_state", "0");
                        getTaskScheduler().start(new UserInfoModifyRequest(parameter));
                    }
                    break;
                case R.id.user_notify_all:
                    if (userentity.getSent_sms_state() != 1) {
                        Parameter parameter = new Parameter();
                        parameter.addParameter("funcid", "205032");
                        parameter.addParameter("user_id", userentity.getUserid());
                        parameter.addParameter("sent_sms_state", "1");
                        getTaskScheduler().start(new UserInfoModifyRequest(parameter));
                    }
                    break;
                default:
            }
        } else {
            // When no user id is present, the user gets an alert dialog instead of a login prompt.
            frame.alert("提示", "由于网络原因,未能更新您的信息,请尝试重新登录", null);
        }
    }


}
