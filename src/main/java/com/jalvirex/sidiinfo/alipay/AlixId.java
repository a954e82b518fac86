/*
 * Integer request codes for the Alipay plugin flow, each BASE_ID plus an offset: pay 1, install
 * check 2, download failed 3, reinstall 4.
 */
package com.jalvirex.sidiinfo.alipay;

public final class AlixId {
    public static final int BASE_ID = 0;
    // 重新下载插件
    public static final int RQF_DOWNLOAD_FAILED = BASE_ID + 3;
    // 进行安装检测
    public static final int RQF_INSTALL_CHECK = BASE_ID + 2;
    // 不需要重新下载，直接重新安装。
    public static final int RQF_INSTALL_WITHOUT_DOWNLOAD = BASE_ID + 4;
    // 进行支付流程
    public static final int RQF_PAY = BASE_ID + 1;

}
