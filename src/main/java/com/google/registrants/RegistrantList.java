/*
 * Keeps registrants under one lock and sends each AsyncResult out to all of them as Handler
 * messages.
 */
package com.google.registrants;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通知接收者列表
 */
public class RegistrantList {

	private final List<Registrant> registrants = new ArrayList<Registrant>();

	public synchronized void add(Registrant r) {
		registrants.add(r);
	}

	/**
	 * Matches by Handler identity and drops every registrant of that Handler, however many were
	 * added.
	 */
	public synchronized void remove(Handler target) {
		for (Iterator<Registrant> it = registrants.iterator(); it.hasNext();) {
			if (it.next().target == target) {
				it.remove();
			}
		}
	}

	/**
	 * Holding the lock while posting makes add and remove wait until the loop ends. A Handler
	 * added twice gets two messages.
	 */
	public synchronized void notifyRegistrants(AsyncResult ar) {
		for (Registrant r : registrants) {
			r.notifyResult(ar);
		}
	}
}
