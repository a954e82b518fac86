/*
 * Holds one information product's subscription settings as a plain mutable bean: product identity,
 * purchase date, trial length and several postponement periods, each amount paired with a
 * single-character unit code. The static constants give fixed product ids with their display
 * names, plus the char codes expected in the fullRead and unit fields. Nothing here converts
 * amounts or validates codes. Every setter stores its argument as given, and callers must read
 * each amount together with its unit.
 */
package com.jalvirex.sidiinfo.entitys;

/**
 * 资讯产品实体类
 */
public final class InformationProductEntity {

    /**
     * Each product id constant is a short paired with the display-name constant that follows it.
     * productId is an int, so a comparison against these widens the short.
     */
    public static final short ID_STRATEGY  = 3;    // 上证决策参考ID
    public static final String NAME_STRATEGY = "上证决策参考";

    public static final short ID_SINGAL = 14;     // 上证盘前宝ID
    public static final String NAME_SINGAL = "上证盘前宝";

    public static final short ID_EARLY_KNOW = 2;    // 上证早知道ID
    public static final String NAME_EARLY_KNOW = "上证早知道";

    public static final short ID_TIME = 4;        // 上证实时速递ID
    public static final String NAME_TIME = "上证实时速递";

    public static final short ID_CLASSIC = 13;
    public static final String NAME_CLASSIC = "上证特供";

    /**
     * 试读设置,完整
     */
    public static final char FULL_READ_YES = '1';

    /**
     * 试读设置,不完整
     */
    public static final char FULL_READ_NO = '0';

    /**
     * 时间单位-分钟
     */
    public static final char TIME_UNIT_MINUTE = '0';

    /**
     * 时间单位-天
     */
    public static final char TIME_UNIT_DAY = '1';

    /**
     * 时间单位-月
     */
    public static final char TIME_UNIT_MONTH = '2';

    /**
     * 时间单位-年
     */
    public static final char TIME_UNIT_YEAR = '3';

    /**
     * 时间单位-小时
     */
    public static final char TIME_UNIT_HOUR = '4';


    /**
     * 资讯产品未阅读文章数
     */
    private int unreadcount;
    /**
     * The unread count defaults to 0 until it is set, so a fresh bean reads as having nothing
     * unread.
     */
    public int getUnreadcount() {
        return unreadcount;
    }
    public void setUnreadcount(int unreadcount) {
        this.unreadcount = unreadcount;
    }

    /**
     * 资讯产品最新一篇文章的最后阅读时间
     */
    private String lastreadtime;
    /**
     * The last-read time is kept as a raw string: no format is checked, and null means it was
     * never set.
     */
    public String getLastreadtime() {
        return lastreadtime;
    }
    public void setLastreadtime(String lastreadtime) {
        this.lastreadtime = lastreadtime;
    }

    /**
     * 产品ID
     */
    private int productId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 购买日
     */
    private String createDate;

    /**
     * 试读时长
     */
    private int trialTimeLimit;

    /**
     * 试读单位
     */
    private char trialTimeLimitUnit;

    /**
     * 是否完整试读（0：不完整，1：完整）
     */
    private char fullRead;

    /**
     * 试读后延期
     */
    private int freePostpone;

    /**
     * 试读后延期单位
     */
    private char freePostponeUnit;

    /**
     * 测试人员帐号延期
     */
    private int testPostpone;

    /**
     * 测试人员延期单位
     */
    private char testPostponeUnit;

    /**
     * 赠送延期
     */
    private int giftPostpone;

    /**
     * 赠送延期单位
     */
    private char giftPostponeUnit;

    /**
     * 试用账号延期
     */
    private int trialPostpone;

    /**
     * 试用账号延期单位
     */
    private char trialPostponeUnit;

    /**
     * 会员续费延期
     */
    private int vipPostpone;

    /**
     * 会员续费延期单位
     */
    private char vipPostponeUnit;

    /**
     * Unlike the postponement amounts above, the delay time has no paired unit field.
     */
    private int delaytime;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The purchase date is likewise an unparsed string.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The trial length has no meaning without getTrialTimeLimitUnit. For example, 7 with
     * TIME_UNIT_DAY ('1') reads as seven days, while 7 with TIME_UNIT_MINUTE ('0') reads as seven
     * minutes.
     */
    public int getTrialTimeLimit() {
        return trialTimeLimit;
    }

    public void setTrialTimeLimit(int trialTimeLimit) {
        this.trialTimeLimit = trialTimeLimit;
    }

    public char getTrialTimeLimitUnit() {
        return trialTimeLimitUnit;
    }

    public void setTrialTimeLimitUnit(char trialTimeLimitUnit) {
        this.trialTimeLimitUnit = trialTimeLimitUnit;
    }

    public char getFullRead() {
        return fullRead;
    }

    public void setFullRead(char fullRead) {
        this.fullRead = fullRead;
    }

    /**
     * Each postponement kind (free, test, gift, trial, VIP) follows the same pattern: an int
     * amount and a char unit with their own setters. Changing one without the other changes the
     * meaning.
     */
    public int getFreePostpone() {
        return freePostpone;
    }

    public void setFreePostpone(int freePostpone) {
        this.freePostpone = freePostpone;
    }

    public char getFreePostponeUnit() {
        return freePostponeUnit;
    }

    public void setFreePostponeUnit(char freePostponeUnit) {
        this.freePostponeUnit = freePostponeUnit;
    }

    public int getTestPostpone() {
        return testPostpone;
    }

    public void setTestPostpone(int testPostpone) {
        this.testPostpone = testPostpone;
    }

    public char getTestPostponeUnit() {
        return testPostponeUnit;
    }

    public void setTestPostponeUnit(char testPostponeUnit) {
        this.testPostponeUnit = testPostponeUnit;
    }

    public int getGiftPostpone() {
        return giftPostpone;
    }

    public void setGiftPostpone(int giftPostpone) {
        this.giftPostpone = giftPostpone;
    }

    public char getGiftPostponeUnit() {
        return giftPostponeUnit;
    }

    public void setGiftPostponeUnit(char giftPostponeUnit) {
        this.giftPostponeUnit = giftPostponeUnit;
    }

    public int getTrialPostpone() {
        return trialPostpone;
    }

    public void setTrialPostpone(int trialPostpone) {
        this.trialPostpone = trialPostpone;
    }

    public char getTrialPostponeUnit() {
        return trialPostponeUnit;
    }

    public void setTrialPostponeUnit(char trialPostponeUnit) {
        this.trialPostponeUnit = trialPostponeUnit;
    }

    public int getVipPostpone() {
        return vipPostpone;
    }

    public void setVipPostpone(int vipPostpone) {
        this.vipPostpone = vipPostpone;
    }

    public char getVipPostponeUnit() {
        return vipPostponeUnit;
    }

    public void setVipPostponeUnit(char vipPostponeUnit) {
        this.vipPostponeUnit = vipPostponeUnit;
    }
    /**
     * 设置延时时间
     */
    public void setDelaytime(int delaytime) {
        this.delaytime = delaytime;
    }
    /**
     * 获取延时时间
     */
    public int getDelaytime() {
        return delaytime;
    }
}
