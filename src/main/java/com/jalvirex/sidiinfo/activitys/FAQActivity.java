/*
 * Shows a list of frequently asked questions. onCreate binds a ListView to an adapter over
 * mFAQData, then starts a background FAQRequest task with paging and date-range parameters.
 * Getters and a setter expose the views, adapter and list so that code outside this class can fill
 * the list and update the screen.
 */
package com.jalvirex.sidiinfo.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.R;
import com.jalvirex.sidiinfo.adapters.FAQAdapter;
import com.jalvirex.sidiinfo.callbacks.more_callbacks.FAQRequest;
import com.jalvirex.sidiinfo.entitys.CommentActivityEntity;
import com.jalvirex.sidiinfo.sz.system.Time;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 常见问题界面Activity
 * 
 */
public class FAQActivity extends BasicActivity
{
    private ListView mFAQList;
    private View mLoadingView;
    private FAQAdapter mListAdapter;
    private ArrayList<CommentActivityEntity> mFAQData = new ArrayList<CommentActivityEntity>();
    private Time time = Time.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.usual_question_activity);
        mFAQList = (ListView) findViewById(R.id.lv_usual_questions);
        mLoadingView = findViewById(R.id.layout_loading);
        // The adapter holds the mFAQData list object, so rows added to that same list show up once
        // the adapter is refreshed.
        mListAdapter = new FAQAdapter(this, mFAQData);
        mFAQList.setAdapter(mListAdapter);
        // The request starts only after the adapter is attached, so returned rows have a list to
        // land in.
        this.sendDataRequest();
    }

    private void sendDataRequest()
    {
        // This is a 24-hour pattern, so three in the afternoon is sent as 15:00:00; the end date
        // is the current moment as read from Time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateSendString = sdf.format(time.getDate());
        Parameter parameter = new Parameter();
        parameter.addParameter("funcid", "205027");
        parameter.addParameter("start_date", "2013-01-01 15:00:00");
        parameter.addParameter("end_date", dateSendString);
        // Asks for the first page with at most 50 rows.
        parameter.addParameter("cur_page", "1");
        parameter.addParameter("row_num", "50");
        this.startTask(new FAQRequest(parameter));
    }

    public ListView getmFAQList()
    {
        return mFAQList;
    }

    public View getmLoadingView()
    {
        return mLoadingView;
    }

    public FAQAdapter getmListAdapter()
    {
        return mListAdapter;
    }

    public ArrayList<CommentActivityEntity> getmFAQData()
    {
        return mFAQData;
    }

    public void setmFAQData(ArrayList<CommentActivityEntity> mFAQData)
    {
        this.mFAQData = mFAQData;
    }
}
