/*
 * Shows the system message list. It binds the views, sets a fixed title, starts SystemMsgRequest,
 * and routes back-button and list events to SystemMsgController. Opening the screen also clears
 * the "have_new_sys_msg" flag in the private "UPDATE_HISTORY" preferences. The getters expose the
 * list and the empty-message hint to the code that fills them.
 */
package com.jalvirex.sidiinfo.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.SystemMsgRequest;
import com.jalvirex.sidiinfo.controllers.activity.SystemMsgController;

public class SystemMsgActivity extends BasicActivity{

    //component
    private ImageButton mBack;
    private TextView mTitle, mNoMsgHint;
    private ListView mMsgs;

    //data
    private SystemMsgController mController = new SystemMsgController();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_msg_activity);

        //initialize component
        mBack = (ImageButton) findViewById(R.id.ib_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mMsgs = (ListView) findViewById(R.id.lv_system_msg);
        mNoMsgHint = (TextView) findViewById(R.id.tv_no_system_msg);

        //initialize data
        mTitle.setText("上证特供");

        //request
        startTask(new SystemMsgRequest());

        //add listener
        registerListener(7974913, mBack, mController);
        // Back uses the same code as the buttons on other screens; the ListView is registered with
        // its own code, and both go to mController.
        registerListener(7974916, mMsgs, mController);

        /**set the newest system message isn't new.*/
        SharedPreferences preferences = getSharedPreferences("UPDATE_HISTORY", Context.MODE_PRIVATE);
        // The flag is cleared on every open, before the request completes; commit writes
        // synchronously, and its boolean result is ignored.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("have_new_sys_msg", false);
        editor.commit();


    }

    public TextView getmNoMsgHint() {
        return mNoMsgHint;
    }

    public ListView getmMsgs() {
        return mMsgs;
    }

}
