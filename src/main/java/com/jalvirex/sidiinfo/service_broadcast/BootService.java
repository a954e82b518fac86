/*
 * A BasicService subclass with no added behaviour; onBind returns null, so it cannot be bound.
 */
package com.jalvirex.sidiinfo.service_broadcast;

import android.content.Intent;
import android.os.IBinder;

import com.jalvirex.adf.core.BasicService;

public class BootService extends BasicService {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
