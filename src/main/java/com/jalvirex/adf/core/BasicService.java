package com.jalvirex.adf.core;

import android.app.Service;

/**
 * 应用服务的基类
 */
public abstract class BasicService extends Service {
}
