package com.jalvirex.sidiinfo.service_broadcast;

interface IWatchService {
	String watch();
}
