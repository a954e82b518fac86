/*
 * Carries one period's income-statement and profit-distribution figures for a listed company as
 * plain text fields, with one getter and setter per field. Besides the general lines it holds
 * items labelled for banks (interest and commission), securities firms and insurers, so for a
 * given company many fields may stay null. No value is parsed, computed or checked. The object
 * only stores what its setters are given, and every field starts as null because there is no
 * constructor that assigns them.
 */
package com.jalvirex.android.price.beans;

/**
 * 利润分配信息
 */
public class ProfitInfo {
    /**
     * Each figure is a String, so sums, comparisons or sign checks need parsing by the caller, who
     * must also allow for null and for text that is not a number.
     */
    private String operatingProfit ; //营业利润
    private String  netProfit;//净利润
    private String  totalOperatingRevenue; //营业收入合计
    private String  basicEps ;//基本每股收益

    /**
     * moperingRowthRate has no label. It is stored and returned as is.
     */
    private String  moperingRowthRate ;
    /**
     * This is a year-on-year figure per its label, stored as text like the rest. Any percent sign
     * or scale is whatever the source supplied.
     */
    private String  netProfitYoy ;//  净利润同比
    /**
     * operRevenue and totalOperatingRevenue are distinct fields with separate accessors, so
     * filling one leaves the other null.
     */
    private String  operRevenue;//   营业收入
    /**
     * The interest and commission lines that follow each come as income, expense and net. Nothing
     * here keeps net equal to income minus expense, so a caller must not assume it.
     */
    private String  interestNetIncome; //   利息净收入
    private String  interestIncome  ;//   利息收入
    private String  interestExpense ;//   利息支出
    private String  commissionNetIncome ;//   手续费及佣金净收入
    private String  commissionIncome;//   手续费及佣金收入
    private String  commissionExpense;//   手续费及佣金支出
    /**
     * Its label marks it as a sub-item ('其中') of the commission figures rather than a separate
     * total.
     */
    private String  interBusinessNetIncome ;//   其中：渠道返佣收入
    private String  interBusinessIncome;//   互联网平台服务收入
    private String  interBusinessSpending ;//   互联网平台服务支出
    private String  netTradingRevenues;//   交易及非交易业务收入
    private String  tradingIevenues;//   交易业务收入

    /**
     * invIncome and its associate and joint-venture part are stored as separate text. Nothing here
     * keeps the part within the total.
     */
    private String  invIncome;//   投资收益
    private String  ajEntInvIncome;//   联营企业和合营企业的投资收益
    private String  fairValGain ;//   公允价值变动损益
    private String  exchangeGain;//   外汇收益
    private String  otherOperRevenue ;//   其他营业收入
    /**
     * operExpense and the cost lines after it are held independently of operProfit. No code here
     * derives profit from revenue minus expense.
     */
    private String  operExpense;//   营业支出
    private String  businessTaxSurtax;//   营业税金及附加
    private String  operAdminExpense ; //   营业及管理费用
    private String  assetImpairmentLoss;//   资产减值损失
    private String  depreciationCost ;//   折旧与摊销
    private String  doubtfulAccount ; //   坏账准备
    private String  otherOperCost; //   其他营业成本
    /**
     * operProfit has the same label as operatingProfit at the top of the class, but it is its own
     * field, reached only through getOperProfit and setOperProfit.
     */
    private String  operProfit; //   营业利润
    private String  nonOperRevenue; //   营业外收入
    private String  nonOperExpense; //   营业外支出
    /**
     * totalProfit, incomeTaxExpense and minorityInterest are independent. Nothing recomputes
     * totalProfit when its parts change.
     */
    private String  totalProfit ; //   利润总额
    private String  incomeTaxExpense ; //   所得税
    private String  minorityInterest; //   少数股东损益

    /**
     * The distribution block starts here. Its values are not linked to the profit lines above.
     */
    private String  profitAvailableDistribution; //   可供分配利润
    private String  surplusReserve; //   盈余公积
    private String  statutoryPublicWelfareFund;//   法定公益金
    private String  generalRisk ;//   一般风险


    //证券公司
    private String  trustCompensation ;//   受托客户赔偿准备
    /**
     * This belongs to the group labelled for securities firms, which other companies' records may
     * leave null.
     */
    private String  distriProfitsShareholders ;//   归属于母公司所有者的利润分配
    private String  prefeStockDiviPayable ;//   优先股股息应付
    private String  generalRiskProvision ;//   一般风险准备

    //保险公司
    private String  comStockDiviPayable;//   普通股股息应付
    /**
     * This belongs to the group labelled for insurers, which starts with comStockDiviPayable.
     */
    private String  diviTransCapital;//   股息转增资本
    private String  retainedEarning ; //   未分配利润
    private String  diviPs ;//   每股派现

    //基本和稀释每股收益
    private String  dilutedEps ;//   稀释每股收益

    /**
     * finaCost sits outside the labelled groups and is the last field with an accessor pair.
     */
    private String  finaCost ;//   财务费用

    /**
     * The accessors start with totalOperatingRevenue, although it is declared third. Each getter
     * returns exactly what its setter last stored, or null if the setter never ran.
     */
    public String getTotalOperatingRevenue() {
        return totalOperatingRevenue;
    }

    public void setTotalOperatingRevenue(String totalOperatingRevenue) {
        this.totalOperatingRevenue = totalOperatingRevenue;
    }

    /**
     * Reads operatingProfit, the top-level figure. The detailed operProfit further down is a
     * different field.
     */
    public String getOperatingProfit() {
        return operatingProfit;
    }

    public void setOperatingProfit(String operatingProfit) {
        this.operatingProfit = operatingProfit;
    }

    public String getNetProfit() {
        return netProfit;
    }

    public void setNetProfit(String netProfit) {
        this.netProfit = netProfit;
    }

    public String getBasicEps() {
        return basicEps;
    }

    public void setBasicEps(String basicEps) {
        this.basicEps = basicEps;
    }

    /**
     * The accessor pair keeps the field's spelling, so callers use getMoperingRowthRate and
     * setMoperingRowthRate.
     */
    public String getMoperingRowthRate() {
        return moperingRowthRate;
    }

    public void setMoperingRowthRate(String moperingRowthRate) {
        this.moperingRowthRate = moperingRowthRate;
    }

    public String getNetProfitYoy() {
        return netProfitYoy;
    }

    public void setNetProfitYoy(String netProfitYoy) {
        this.netProfitYoy = netProfitYoy;
    }

    /**
     * Returns operRevenue only. It does not fall back to totalOperatingRevenue when this value is
     * null.
     */
    public String getOperRevenue() {
        return operRevenue;
    }

    public void setOperRevenue(String operRevenue) {
        this.operRevenue = operRevenue;
    }

    public String getInterestNetIncome() {
        return interestNetIncome;
    }

    public void setInterestNetIncome(String interestNetIncome) {
        this.interestNetIncome = interestNetIncome;
    }

    public String getInterestIncome() {
        return interestIncome;
    }

    public void setInterestIncome(String interestIncome) {
        this.interestIncome = interestIncome;
    }

    public String getInterestExpense() {
        return interestExpense;
    }

    public void setInterestExpense(String interestExpense) {
        this.interestExpense = interestExpense;
    }

    public String getCommissionNetIncome() {
        return commissionNetIncome;
    }

    public void setCommissionNetIncome(String commissionNetIncome) {
        this.commissionNetIncome = commissionNetIncome;
    }

    public String getCommissionIncome() {
        return commissionIncome;
    }

    public void setCommissionIncome(String commissionIncome) {
        this.commissionIncome = commissionIncome;
    }

    public String getCommissionExpense() {
        return commissionExpense;
    }

    public void setCommissionExpense(String commissionExpense) {
        this.commissionExpense = commissionExpense;
    }

    public String getInterBusinessNetIncome() {
        return interBusinessNetIncome;
    }

    public void setInterBusinessNetIncome(String interBusinessNetIncome) {
        this.interBusinessNetIncome = interBusinessNetIncome;
    }

    public String getInterBusinessIncome() {
        return interBusinessIncome;
    }

    public void setInterBusinessIncome(String interBusinessIncome) {
        this.interBusinessIncome = interBusinessIncome;
    }

    public String getInterBusinessSpending() {
        return interBusinessSpending;
    }

    public void setInterBusinessSpending(String interBusinessSpending) {
        this.interBusinessSpending = interBusinessSpending;
    }

    public String getNetTradingRevenues() {
        return netTradingRevenues;
    }

    public void setNetTradingRevenues(String netTradingRevenues) {
        this.netTradingRevenues = netTradingRevenues;
    }

    /**
     * The accessor names follow the field spelling tradingIevenues, so renaming the field means
     * updating both methods and their callers together.
     */
    public String getTradingIevenues() {
        return tradingIevenues;
    }

    public void setTradingIevenues(String tradingIevenues) {
        this.tradingIevenues = tradingIevenues;
    }

    public String getInvIncome() {
        return invIncome;
    }

    public void setInvIncome(String invIncome) {
        this.invIncome = invIncome;
    }

    public String getAjEntInvIncome() {
        return ajEntInvIncome;
    }

    public void setAjEntInvIncome(String ajEntInvIncome) {
        this.ajEntInvIncome = ajEntInvIncome;
    }

    public String getFairValGain() {
        return fairValGain;
    }

    public void setFairValGain(String fairValGain) {
        this.fairValGain = fairValGain;
    }

    public String getExchangeGain() {
        return exchangeGain;
    }

    public void setExchangeGain(String exchangeGain) {
        this.exchangeGain = exchangeGain;
    }

    public String getOtherOperRevenue() {
        return otherOperRevenue;
    }

    public void setOtherOperRevenue(String otherOperRevenue) {
        this.otherOperRevenue = otherOperRevenue;
    }

    public String getOperExpense() {
        return operExpense;
    }

    public void setOperExpense(String operExpense) {
        this.operExpense = operExpense;
    }

    public String getBusinessTaxSurtax() {
        return businessTaxSurtax;
    }

    public void setBusinessTaxSurtax(String businessTaxSurtax) {
        this.businessTaxSurtax = businessTaxSurtax;
    }

    public String getOperAdminExpense() {
        return operAdminExpense;
    }

    public void setOperAdminExpense(String operAdminExpense) {
        this.operAdminExpense = operAdminExpense;
    }

    public String getAssetImpairmentLoss() {
        return assetImpairmentLoss;
    }

    public void setAssetImpairmentLoss(String assetImpairmentLoss) {
        this.assetImpairmentLoss = assetImpairmentLoss;
    }

    public String getDepreciationCost() {
        return depreciationCost;
    }

    public void setDepreciationCost(String depreciationCost) {
        this.depreciationCost = depreciationCost;
    }

    public String getDoubtfulAccount() {
        return doubtfulAccount;
    }

    public void setDoubtfulAccount(String doubtfulAccount) {
        this.doubtfulAccount = doubtfulAccount;
    }

    public String getOtherOperCost() {
        return otherOperCost;
    }

    public void setOtherOperCost(String otherOperCost) {
        this.otherOperCost = otherOperCost;
    }

    /**
     * Returns operProfit, not operatingProfit, so a value set through setOperatingProfit is not
     * visible here.
     */
    public String getOperProfit() {
        return operProfit;
    }

    public void setOperProfit(String operProfit) {
        this.operProfit = operProfit;
    }

    public String getNonOperRevenue() {
        return nonOperRevenue;
    }

    public void setNonOperRevenue(String nonOperRevenue) {
        this.nonOperRevenue = nonOperRevenue;
    }

    public String getNonOperExpense() {
        return nonOperExpense;
    }

    public void setNonOperExpense(String nonOperExpense) {
        this.nonOperExpense = nonOperExpense;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    /**
     * Storing a new total here leaves operProfit, nonOperRevenue and incomeTaxExpense untouched.
     * If these are shown together, the caller must keep them consistent.
     */
    public void setTotalProfit(String totalProfit) {
        this.totalProfit = totalProfit;
    }

    public String getIncomeTaxExpense() {
        return incomeTaxExpense;
    }

    public void setIncomeTaxExpense(String incomeTaxExpense) {
        this.incomeTaxExpense = incomeTaxExpense;
    }

    public String getMinorityInterest() {
        return minorityInterest;
    }

    public void setMinorityInterest(String minorityInterest) {
        this.minorityInterest = minorityInterest;
    }

    public String getProfitAvailableDistribution() {
        return profitAvailableDistribution;
    }

    public void setProfitAvailableDistribution(String profitAvailableDistribution) {
        this.profitAvailableDistribution = profitAvailableDistribution;
    }

    public String getSurplusReserve() {
        return surplusReserve;
    }

    public void setSurplusReserve(String surplusReserve) {
        this.surplusReserve = surplusReserve;
    }

    public String getStatutoryPublicWelfareFund() {
        return statutoryPublicWelfareFund;
    }

    public void setStatutoryPublicWelfareFund(String statutoryPublicWelfareFund) {
        this.statutoryPublicWelfareFund = statutoryPublicWelfareFund;
    }

    /**
     * generalRisk and generalRiskProvision are separate fields with separate accessors. Setting
     * one does not fill the other.
     */
    public String getGeneralRisk() {
        return generalRisk;
    }

    public void setGeneralRisk(String generalRisk) {
        this.generalRisk = generalRisk;
    }

    public String getTrustCompensation() {
        return trustCompensation;
    }

    public void setTrustCompensation(String trustCompensation) {
        this.trustCompensation = trustCompensation;
    }

    public String getDistriProfitsShareholders() {
        return distriProfitsShareholders;
    }

    public void setDistriProfitsShareholders(String distriProfitsShareholders) {
        this.distriProfitsShareholders = distriProfitsShareholders;
    }

    public String getPrefeStockDiviPayable() {
        return prefeStockDiviPayable;
    }

    public void setPrefeStockDiviPayable(String prefeStockDiviPayable) {
        this.prefeStockDiviPayable = prefeStockDiviPayable;
    }

    public String getGeneralRiskProvision() {
        return generalRiskProvision;
    }

    public void setGeneralRiskProvision(String generalRiskProvision) {
        this.generalRiskProvision = generalRiskProvision;
    }

    public String getComStockDiviPayable() {
        return comStockDiviPayable;
    }

    public void setComStockDiviPayable(String comStockDiviPayable) {
        this.comStockDiviPayable = comStockDiviPayable;
    }

    public String getDiviTransCapital() {
        return diviTransCapital;
    }

    public void setDiviTransCapital(String diviTransCapital) {
        this.diviTransCapital = diviTransCapital;
    }

    public String getRetainedEarning() {
        return retainedEarning;
    }

    public void setRetainedEarning(String retainedEarning) {
        this.retainedEarning = retainedEarning;
    }

    /**
     * This is per-share payout text. No code here relates it to the dividend-payable fields.
     */
    public String getDiviPs() {
        return diviPs;
    }

    public void setDiviPs(String diviPs) {
        this.diviPs = diviPs;
    }

    /**
     * dilutedEps has no link to basicEps, so each must be set on its own.
     */
    public String getDilutedEps() {
        return dilutedEps;
    }

    public void setDilutedEps(String dilutedEps) {
        this.dilutedEps = dilutedEps;
    }

    public String getFinaCost() {
        return finaCost;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the old value without
     * checks.
     */
    public void setFinaCost(String finaCost) {
        this.finaCost = finaCost;
    }
}
