/*
 * A plain Service with no behaviour; onBind returns null, so binding fails.
 */
package com.jalvirex.sidiinfo.service_broadcast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CheckService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
