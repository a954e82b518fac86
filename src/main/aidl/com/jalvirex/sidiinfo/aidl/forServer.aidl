package com.jalvirex.sidiinfo.aidl;

import com.jalvirex.sidiinfo.aidl.forActivity;

interface forServer {
	void register(forActivity cb);
}
