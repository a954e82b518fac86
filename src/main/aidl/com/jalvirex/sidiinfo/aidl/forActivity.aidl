package com.jalvirex.sidiinfo.aidl;

interface forActivity {
	void updateDaodu();
}
