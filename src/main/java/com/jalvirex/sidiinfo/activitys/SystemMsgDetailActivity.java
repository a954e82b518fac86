/*
 * Shows one system message in detail. It reads "msg_id" from the intent extras and passes it
 * unchanged, whatever its type, to SystemMsgDetailRequest. The back button just finishes the
 * activity. The getters expose the message title, time and content views to whatever fills them
 * with the fetched message.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.callbacks.SystemMsgDetailRequest;

public class SystemMsgDetailActivity extends BasicActivity{
    //component
    private TextView mTitle, mMsgTitle, mTime, mContent;
    private ImageButton mBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_msg_detail_activity);
        //initialize component
        mBack = (ImageButton) findViewById(R.id.ib_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mTime = (TextView) findViewById(R.id.tv_system_msg_time);
        mMsgTitle = (TextView) findViewById(R.id.tv_system_msg_title);
        mContent = (TextView) findViewById(R.id.tv_system_msg_content);

        //initialize the data
        mTitle.setText("经典资讯回顾");

        //request
        Parameter parameter = new Parameter();
        // getExtras() is null when the activity starts without extras, so callers must supply a
        // "msg_id" extra; Bundle.get keeps the value's original type.
        parameter.addParameter("msg_id", getIntent().getExtras().get("msg_id"));
        startTask(new SystemMsgDetailRequest(parameter));

        //add listener
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the activity that started it.
                finish();
            }
        });

    }


    public TextView getmMsgTitle() {
        return mMsgTitle;
    }

    public TextView getmTime() {
        return mTime;
    }

    public TextView getmContent() {
        return mContent;
    }

}
