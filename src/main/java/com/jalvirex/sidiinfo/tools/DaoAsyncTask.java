/*
 * Runs a caller-supplied DaoCallBack on the AsyncTask background thread, with no parameters,
 * progress or result; callBack must be non-null when the task executes.
 */
package com.jalvirex.sidiinfo.tools;

import android.os.AsyncTask;

public class DaoAsyncTask extends AsyncTask<Void, Void, Void> {
	
	public DaoCallBack callBack;
	
	public DaoAsyncTask(DaoCallBack callBack){
		this.callBack = callBack;
	}

	public interface DaoCallBack{
		void doInBackground();
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		callBack.doInBackground();
		return null;
	}

}
