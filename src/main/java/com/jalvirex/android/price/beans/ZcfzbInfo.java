/*
 * Holds one balance-sheet record as plain text, one String per line item plus a year label, and
 * lets Android flatten it into a Parcel and rebuild it from one. Callers fill an instance through
 * the no-argument constructor and the setters, or CREATOR rebuilds it from a Parcel through the
 * Parcel constructor. writeToParcel sends every field with writeString, and the Parcel constructor
 * reads them back with readString in exactly the same order. The Parcel carries no field names, so
 * those two lists must always change together. No value is parsed, checked or summed: totals such
 * as total assets and total liabilities are kept as given, not computed from the items.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 资产负债表信息
 */

public class ZcfzbInfo implements Parcelable{

	/**
	 * Every line item is a String that stays null until a setter or the Parcel constructor assigns
	 * it. No member converts it to a number, so whatever text the caller supplies, empty strings
	 * and signs included, is what the getters return and what writeToParcel sends. Fields are
	 * declared in the same order writeToParcel writes them, which helps keep the declaration,
	 * write and read lists aligned.
	 */
	private String cashDepositincBank;	//吸收存款及存放同业
	
	private String cash;			//货币资金
	
	/**
	 * This is a separate slot from borrowingFromCbank in the liability block; setting one never
	 * fills the other, and each has its own place in the parcel order.
	 */
	private String cashOincentralBank;			//向中央银行借款
	
	private String settlementProvision;				//结算备付金
	
	private String preciousMetal;						//贵金属
	
	/**
	 * This field is distinct from depositinOtherBank further down, whose name differs only in the
	 * case of one letter. Each has its own accessor pair and its own parcel position, so an edit
	 * must pick the right one.
	 */
	private String depositInOtherBank;				//存放同业款项
	
	private String tradePaymentDown;				//交易性金融资产
	
	private String callLoanToBanks;						//拆出资金
	
	private String putdownTheFinancialCompany;					//放出短期资金
	
	private String depositsInCorrespondentBanks; 				//存放同业和其它金融机构款项净额
	
	private String theNoteIssuingFund;                			//应收票据净额
	
	private String derifinaAsset;                               //衍生金融资产
	
	/**
	 * This is a separate field from tradFinaliab on the liability side, with its own accessors and
	 * its own parcel position.
	 */
	private String tradfinaAsset;                		        //交易性金融负债
	
	private String purchasedResellFinaAsset;                	//买入返售金融资产
	
	private  String discount;                                   //贴现
	
	private String billPurchased;                				//应收票据及应收账款(新会计准则中为应收票据，而新会计准则中增加了应收款项融资)
	
	private String accountRec;                                  //应收账款
	
	private String advanceTosupplier;                           //预收账款
	
	private  String interestRec;                                //应收利息
	
	private String loanAdvance;                					//发放贷款和垫款
	
	private String loanLossReserve;             				//贷款损失准备
	
	private String  agencyAssets;               				//代理业务资产
	
	private String avaiSaleFinaAsset;                			//可供出售金融资产
	
	private String heldMaturityInv;              				//持有至到期投资
	
	private String otherRec;                    				//其他应收账款
	
	private String ltaCcountRec;                				//长期应收账款
	
	private String lteQuityInv;                 				//长期股权投资
	
	/**
	 * investmentInSubsidiaries and invProperty are adjacent and are written and read in this
	 * order. Swapping them in only one of the parcel methods would exchange their values after a
	 * round trip.
	 */
	private  String investmentInSubsidiaries;    				//投资性房地产
	
	private String invProperty;                 				//投资性房地产
	
	private String investmentFundsReceivable;                   //投资款应收净额
	
	private  String unamortizedExpense;                         //长期待摊费用
	
	/**
	 * fixedConstruction and liquidationFixedAsset are two independent fields, each with its own
	 * accessors and parcel slot; a value set on one is never visible through the other.
	 */
	private  String fixedConstruction;                          //固定资产清理
	
	private  String fixedAssets;                                //固定资产
	
	private String constructionProjects;                        //在建工程
	
	private String liquidationFixedAsset;                		//固定资产清理
	
	private String intangibleAsset;                				//无形资产
	
	private  String goodWill;                					//商誉
	
	private String ltdeferredAsset;                				//长期待摊费用
	
	private  String pendingADebtAssets;							//待处理的资产
	
	private String deferredTaxesDebit;                          //递延所得税资产
	
	/**
	 * This is the asset-side deferredIncome. The liability side has its own deferredIncomeD, and
	 * the two never share a value.
	 */
	private String deferredIncome;                				//递延收益
	
	private String lossSpecialPreparation;           			//其他资产
	
	/**
	 * Total assets are stored exactly as supplied, not summed from the items above, so this value
	 * can disagree with them and no error is raised. It is the last asset-side slot in the parcel
	 * order, just before borrowingFromCbank.
	 */
	private String totalasset;
	
	private String borrowingFromCbank;						//向中央银行借款
	
	private String issuingMonetaryDebt;								//发行同业存单
	
	/**
	 * This field is written and read between issuingMonetaryDebt and depositinOtherBank. Its
	 * capitalised name is only spelling and has no effect on the parcel layout.
	 */
	private String InterbankDepositBorrowed;					//同业存放款项
	
	private String depositinOtherBank;							//存入其他同业款项
	
	private String depositBank;									//吸收存款及存放同业款项
	
	private String correspondentBanks;							//同业和其它金融机构存放款项
	
	private String foreignGovernmentLoans;						//外国政府借款
	
	private String deriFinaliab;								//衍生金融负债

	private String tradFinaliab;			               //交易性金融负债
	
	private String soldFinaAsset;                              //卖出回购金融资产
	
	private  String clientDeposit;                               //代理买卖证券款
	
	private String billFinancing;                                	   //卖出回购票据
	
	private String shouldTemporaryDeposit;                        	   //应付暂收款
	
	private String accruedExpense;                                	   //预提费用
	
	private  String certificatesIssued;								//应付票据
	
	private String remitDeposit;									//应付信托款
	
	private  String payrollpay;                                    //应付工资
	
	private  String welfarePayable;                                //应付福利费
	
	private String taxpay;                                    	   //应交税金
	
	private  String interestPayable;                               //应付利息
	
	private String accountPay;                                //应付账款
	
	private String specialPay;                                //专项应付款
	
	private String dividendpay;                               //应付股利
	
	private String otherAccountPay;                          //其他应付款
	
	private String liabilBusiness;                            //预计负债
	
	/**
	 * anticipationLiab and liabilBusiness are separate fields; a value set through one setter is
	 * not returned by the other getter.
	 */
	private  String anticipationLiab;                           //预计负债
	
	private String deferredIncomeD;                           //递延收益
	
	private String ltaCcountPay;                              //长期应付款(如房地产中的预收账款中的预收工程款项)
	
	private  String debtPayable;                              //应付债券(主要是长期负债)
	
	/**
	 * This slot is written right after debtPayable and before deferredTaxLiab. Like its
	 * neighbours, it is free text with no validation.
	 */
	private  String bondPay;
	
	private String deferredTaxLiab;                           //递延所得税负债
	
	private  String otherLiab;                                //其他负债
	
	/**
	 * This is a stored total, not computed from the liability fields above. It ends the liability
	 * block, and shareCapital follows it in both parcel methods.
	 */
	private String totalLiab;                                 //总负债

	private  String shareCapital;                             //股本(实收资本)
	
	private String captitalReserve;                           //资本公积金
	
	private String availableLosses;                      //可供出售金融资产的变动损益(累计)
	
	private String forFairAssets;                            //公允价值变动损益(累计)
	
	/**
	 * The value is kept exactly as given. The class applies no sign, so any subtraction the label
	 * implies is up to whoever reads the value.
	 */
	private  String inventoryShare;                    //减:库存股
	
	private String surplusReserve;                      //盈余公积金
	
	private String generalRiskProvision;                 //一般风险准备金
	
	private String theCompensation;                   //弥补以前年度亏损
	
	private String unappropriatedProfit;                 //未分配利润
	
	private String distributeCash;                            //拟分配现金股利
	
	private String diffConversionFc;                  //外币报表折算价差(折算差额?)
	
	private String changeReserve;                            //股权投资准备
	
	private String otherReserve;                              //其他储备
	
	private String belongToRights;                          //归属于母公司股东权益(归属于母公司所有者权益)
	
	private String minorityInterest;                              //少数股东权益
	
	private  String quityParentCom;                             //所有者权益(股东权益)合计
	
	/**
	 * The grand total is kept as text. Nothing checks it against totalLiab and quityParentCom, so
	 * a caller that needs that identity must parse and compare the values itself.
	 */
	private String liabilitiesRights;                           //负债和股东权益总计
	
	/**
	 * The year is free text with no format rule in this class. It is the last value in the parcel
	 * order, so new fields appended after it on both sides keep every earlier position intact.
	 */
	private String year;
	
	//////////////////////////////////Getter and Setter Start/////////////////////////

	public String getCashDepositincBank() {
		// Getters hand back the stored reference directly. A field that was never set, or was
		// written to the parcel as null, comes back as null rather than an empty string, so
		// display code should guard for that.
		return cashDepositincBank;
	}

	public void setCashDepositincBank(String cashDepositincBank) {
		// Setters accept any value, including null, with no trimming or parsing; the next
		// writeToParcel call sends this exact text.
		this.cashDepositincBank = cashDepositincBank;
	}

	/**
	 * Values are text, so ordering them with compareTo is lexical: "9".compareTo("10") is positive
	 * even though 9 is smaller than 10. Parse the text before comparing or summing.
	 */
	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public String getCashOincentralBank() {
		return cashOincentralBank;
	}

	public void setCashOincentralBank(String cashOincentralBank) {
		this.cashOincentralBank = cashOincentralBank;
	}

	public String getSettlementProvision() {
		return settlementProvision;
	}

	public void setSettlementProvision(String settlementProvision) {
		this.settlementProvision = settlementProvision;
	}

	public String getPreciousMetal() {
		return preciousMetal;
	}

	public void setPreciousMetal(String preciousMetal) {
		this.preciousMetal = preciousMetal;
	}

	/**
	 * This getter reads the field with an upper-case I; getDepositinOtherBank further down reads a
	 * different field.
	 */
	public String getDepositInOtherBank() {
		return depositInOtherBank;
	}

	public void setDepositInOtherBank(String depositInOtherBank) {
		this.depositInOtherBank = depositInOtherBank;
	}

	public String getTradePaymentDown() {
		return tradePaymentDown;
	}

	public void setTradePaymentDown(String tradePaymentDown) {
		this.tradePaymentDown = tradePaymentDown;
	}

	public String getCallLoanToBanks() {
		return callLoanToBanks;
	}

	public void setCallLoanToBanks(String callLoanToBanks) {
		this.callLoanToBanks = callLoanToBanks;
	}

	public String getPutdownTheFinancialCompany() {
		return putdownTheFinancialCompany;
	}

	public void setPutdownTheFinancialCompany(String putdownTheFinancialCompany) {
		this.putdownTheFinancialCompany = putdownTheFinancialCompany;
	}

	public String getDepositsInCorrespondentBanks() {
		return depositsInCorrespondentBanks;
	}

	public void setDepositsInCorrespondentBanks(String depositsInCorrespondentBanks) {
		this.depositsInCorrespondentBanks = depositsInCorrespondentBanks;
	}

	public String getTheNoteIssuingFund() {
		return theNoteIssuingFund;
	}

	public void setTheNoteIssuingFund(String theNoteIssuingFund) {
		this.theNoteIssuingFund = theNoteIssuingFund;
	}

	public String getDerifinaAsset() {
		return derifinaAsset;
	}

	public void setDerifinaAsset(String derifinaAsset) {
		this.derifinaAsset = derifinaAsset;
	}

	/**
	 * This pair reaches the asset-side field only; tradFinaliab has its own getTradFinaliab and
	 * setTradFinaliab.
	 */
	public String getTradfinaAsset() {
		return tradfinaAsset;
	}

	public void setTradfinaAsset(String tradfinaAsset) {
		this.tradfinaAsset = tradfinaAsset;
	}

	public String getPurchasedResellFinaAsset() {
		return purchasedResellFinaAsset;
	}

	public void setPurchasedResellFinaAsset(String purchasedResellFinaAsset) {
		this.purchasedResellFinaAsset = purchasedResellFinaAsset;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getBillPurchased() {
		return billPurchased;
	}

	public void setBillPurchased(String billPurchased) {
		this.billPurchased = billPurchased;
	}

	public String getAccountRec() {
		return accountRec;
	}

	public void setAccountRec(String accountRec) {
		this.accountRec = accountRec;
	}

	public String getAdvanceTosupplier() {
		return advanceTosupplier;
	}

	public void setAdvanceTosupplier(String advanceTosupplier) {
		this.advanceTosupplier = advanceTosupplier;
	}

	public String getInterestRec() {
		return interestRec;
	}

	public void setInterestRec(String interestRec) {
		this.interestRec = interestRec;
	}

	public String getLoanAdvance() {
		return loanAdvance;
	}

	public void setLoanAdvance(String loanAdvance) {
		this.loanAdvance = loanAdvance;
	}

	public String getLoanLossReserve() {
		return loanLossReserve;
	}

	public void setLoanLossReserve(String loanLossReserve) {
		this.loanLossReserve = loanLossReserve;
	}

	public String getAgencyAssets() {
		return agencyAssets;
	}

	public void setAgencyAssets(String agencyAssets) {
		this.agencyAssets = agencyAssets;
	}

	public String getAvaiSaleFinaAsset() {
		return avaiSaleFinaAsset;
	}

	public void setAvaiSaleFinaAsset(String avaiSaleFinaAsset) {
		this.avaiSaleFinaAsset = avaiSaleFinaAsset;
	}

	public String getHeldMaturityInv() {
		return heldMaturityInv;
	}

	public void setHeldMaturityInv(String heldMaturityInv) {
		this.heldMaturityInv = heldMaturityInv;
	}

	public String getOtherRec() {
		return otherRec;
	}

	public void setOtherRec(String otherRec) {
		this.otherRec = otherRec;
	}

	public String getLtaCcountRec() {
		return ltaCcountRec;
	}

	public void setLtaCcountRec(String ltaCcountRec) {
		this.ltaCcountRec = ltaCcountRec;
	}

	public String getLteQuityInv() {
		return lteQuityInv;
	}

	public void setLteQuityInv(String lteQuityInv) {
		this.lteQuityInv = lteQuityInv;
	}

	public String getInvestmentInSubsidiaries() {
		return investmentInSubsidiaries;
	}

	public void setInvestmentInSubsidiaries(String investmentInSubsidiaries) {
		this.investmentInSubsidiaries = investmentInSubsidiaries;
	}

	public String getInvProperty() {
		return invProperty;
	}

	public void setInvProperty(String invProperty) {
		this.invProperty = invProperty;
	}

	public String getInvestmentFundsReceivable() {
		return investmentFundsReceivable;
	}

	public void setInvestmentFundsReceivable(String investmentFundsReceivable) {
		this.investmentFundsReceivable = investmentFundsReceivable;
	}

	public String getUnamortizedExpense() {
		return unamortizedExpense;
	}

	public void setUnamortizedExpense(String unamortizedExpense) {
		this.unamortizedExpense = unamortizedExpense;
	}

	/**
	 * This pair reaches fixedConstruction only; getLiquidationFixedAsset and
	 * setLiquidationFixedAsset reach the other field.
	 */
	public String getFixedConstruction() {
		return fixedConstruction;
	}

	public void setFixedConstruction(String fixedConstruction) {
		this.fixedConstruction = fixedConstruction;
	}

	public String getFixedAssets() {
		return fixedAssets;
	}

	public void setFixedAssets(String fixedAssets) {
		this.fixedAssets = fixedAssets;
	}

	public String getConstructionProjects() {
		return constructionProjects;
	}

	public void setConstructionProjects(String constructionProjects) {
		this.constructionProjects = constructionProjects;
	}

	public String getLiquidationFixedAsset() {
		return liquidationFixedAsset;
	}

	public void setLiquidationFixedAsset(String liquidationFixedAsset) {
		this.liquidationFixedAsset = liquidationFixedAsset;
	}

	public String getIntangibleAsset() {
		return intangibleAsset;
	}

	public void setIntangibleAsset(String intangibleAsset) {
		this.intangibleAsset = intangibleAsset;
	}

	public String getGoodWill() {
		return goodWill;
	}

	public void setGoodWill(String goodWill) {
		this.goodWill = goodWill;
	}

	public String getLtdeferredAsset() {
		return ltdeferredAsset;
	}

	public void setLtdeferredAsset(String ltdeferredAsset) {
		this.ltdeferredAsset = ltdeferredAsset;
	}

	public String getPendingADebtAssets() {
		return pendingADebtAssets;
	}

	public void setPendingADebtAssets(String pendingADebtAssets) {
		this.pendingADebtAssets = pendingADebtAssets;
	}

	public String getDeferredTaxesDebit() {
		return deferredTaxesDebit;
	}

	public void setDeferredTaxesDebit(String deferredTaxesDebit) {
		this.deferredTaxesDebit = deferredTaxesDebit;
	}

	public String getDeferredIncome() {
		return deferredIncome;
	}

	public void setDeferredIncome(String deferredIncome) {
		this.deferredIncome = deferredIncome;
	}

	public String getLossSpecialPreparation() {
		return lossSpecialPreparation;
	}

	public void setLossSpecialPreparation(String lossSpecialPreparation) {
		this.lossSpecialPreparation = lossSpecialPreparation;
	}

	/**
	 * Returns the stored total-assets text. Nothing recomputes it when individual asset setters
	 * change, so updating an item leaves this value as it was.
	 */
	public String getTotalasset() {
		return totalasset;
	}

	public void setTotalasset(String totalasset) {
		this.totalasset = totalasset;
	}

	/**
	 * This getter reads only borrowingFromCbank, never cashOincentralBank.
	 */
	public String getBorrowingFromCbank() {
		return borrowingFromCbank;
	}

	public void setBorrowingFromCbank(String borrowingFromCbank) {
		this.borrowingFromCbank = borrowingFromCbank;
	}

	public String getIssuingMonetaryDebt() {
		return issuingMonetaryDebt;
	}

	public void setIssuingMonetaryDebt(String issuingMonetaryDebt) {
		this.issuingMonetaryDebt = issuingMonetaryDebt;
	}

	/**
	 * The accessor names follow the same bean pattern as the rest even though the field itself
	 * starts with a capital letter.
	 */
	public String getInterbankDepositBorrowed() {
		return InterbankDepositBorrowed;
	}

	public void setInterbankDepositBorrowed(String interbankDepositBorrowed) {
		// No this. prefix is needed here: the parameter starts lower case and the field upper
		// case, so the parameter does not shadow the field.
		InterbankDepositBorrowed = interbankDepositBorrowed;
	}

	/**
	 * Reads the field with a lower-case i, not the one behind getDepositInOtherBank; the two
	 * getters differ only by the case of one letter.
	 */
	public String getDepositinOtherBank() {
		return depositinOtherBank;
	}

	public void setDepositinOtherBank(String depositinOtherBank) {
		this.depositinOtherBank = depositinOtherBank;
	}

	public String getDepositBank() {
		return depositBank;
	}

	public void setDepositBank(String depositBank) {
		this.depositBank = depositBank;
	}

	public String getCorrespondentBanks() {
		return correspondentBanks;
	}

	public void setCorrespondentBanks(String correspondentBanks) {
		this.correspondentBanks = correspondentBanks;
	}
	
	public String getForeignGovernmentLoans() {
		return foreignGovernmentLoans;
	}

	public void setForeignGovernmentLoans(String foreignGovernmentLoans) {
		this.foreignGovernmentLoans = foreignGovernmentLoans;
	}

	public String getDeriFinaliab() {
		return deriFinaliab;
	}

	public void setDeriFinaliab(String deriFinaliab) {
		this.deriFinaliab = deriFinaliab;
	}

	public String getTradFinaliab() {
		return tradFinaliab;
	}

	public void setTradFinaliab(String tradFinaliab) {
		this.tradFinaliab = tradFinaliab;
	}

	public String getSoldFinaAsset() {
		return soldFinaAsset;
	}

	public void setSoldFinaAsset(String soldFinaAsset) {
		this.soldFinaAsset = soldFinaAsset;
	}

	public String getClientDeposit() {
		return clientDeposit;
	}

	public void setClientDeposit(String clientDeposit) {
		this.clientDeposit = clientDeposit;
	}

	public String getBillFinancing() {
		return billFinancing;
	}

	public void setBillFinancing(String billFinancing) {
		this.billFinancing = billFinancing;
	}

	public String getShouldTemporaryDeposit() {
		return shouldTemporaryDeposit;
	}

	public void setShouldTemporaryDeposit(String shouldTemporaryDeposit) {
		this.shouldTemporaryDeposit = shouldTemporaryDeposit;
	}

	public String getAccruedExpense() {
		return accruedExpense;
	}

	public void setAccruedExpense(String accruedExpense) {
		this.accruedExpense = accruedExpense;
	}

	public String getCertificatesIssued() {
		return certificatesIssued;
	}

	public void setCertificatesIssued(String certificatesIssued) {
		this.certificatesIssued = certificatesIssued;
	}

	public String getRemitDeposit() {
		return remitDeposit;
	}

	public void setRemitDeposit(String remitDeposit) {
		this.remitDeposit = remitDeposit;
	}

	public String getPayrollpay() {
		return payrollpay;
	}

	public void setPayrollpay(String payrollpay) {
		this.payrollpay = payrollpay;
	}

	public String getWelfarePayable() {
		return welfarePayable;
	}

	public void setWelfarePayable(String welfarePayable) {
		this.welfarePayable = welfarePayable;
	}

	public String getTaxpay() {
		return taxpay;
	}

	public void setTaxpay(String taxpay) {
		this.taxpay = taxpay;
	}

	public String getInterestPayable() {
		return interestPayable;
	}

	public void setInterestPayable(String interestPayable) {
		this.interestPayable = interestPayable;
	}

	public String getAccountPay() {
		return accountPay;
	}

	public void setAccountPay(String accountPay) {
		this.accountPay = accountPay;
	}

	public String getSpecialPay() {
		return specialPay;
	}

	public void setSpecialPay(String specialPay) {
		this.specialPay = specialPay;
	}

	public String getDividendpay() {
		return dividendpay;
	}

	public void setDividendpay(String dividendpay) {
		this.dividendpay = dividendpay;
	}

	public String getOtherAccountPay() {
		return otherAccountPay;
	}

	public void setOtherAccountPay(String otherAccountPay) {
		this.otherAccountPay = otherAccountPay;
	}

	public String getLiabilBusiness() {
		return liabilBusiness;
	}

	public void setLiabilBusiness(String liabilBusiness) {
		this.liabilBusiness = liabilBusiness;
	}

	public String getAnticipationLiab() {
		return anticipationLiab;
	}

	public void setAnticipationLiab(String anticipationLiab) {
		this.anticipationLiab = anticipationLiab;
	}

	/**
	 * Returns the liability-side value set through setDeferredIncomeD, never the asset-side
	 * deferredIncome.
	 */
	public String getDeferredIncomeD() {
		return deferredIncomeD;
	}

	public void setDeferredIncomeD(String deferredIncomeD) {
		this.deferredIncomeD = deferredIncomeD;
	}

	public String getLtaCcountPay() {
		return ltaCcountPay;
	}

	public void setLtaCcountPay(String ltaCcountPay) {
		this.ltaCcountPay = ltaCcountPay;
	}

	public String getDebtPayable() {
		return debtPayable;
	}

	public void setDebtPayable(String debtPayable) {
		this.debtPayable = debtPayable;
	}

	/**
	 * bondPay and debtPayable are independent; setting one leaves the other untouched.
	 */
	public String getBondPay() {
		return bondPay;
	}

	public void setBondPay(String bondPay) {
		this.bondPay = bondPay;
	}

	public String getDeferredTaxLiab() {
		return deferredTaxLiab;
	}

	public void setDeferredTaxLiab(String deferredTaxLiab) {
		this.deferredTaxLiab = deferredTaxLiab;
	}

	public String getOtherLiab() {
		return otherLiab;
	}

	public void setOtherLiab(String otherLiab) {
		this.otherLiab = otherLiab;
	}

	/**
	 * Returns the total as it was set; changing any individual liability field later leaves it
	 * unchanged.
	 */
	public String getTotalLiab() {
		return totalLiab;
	}

	public void setTotalLiab(String totalLiab) {
		this.totalLiab = totalLiab;
	}

	public String getShareCapital() {
		return shareCapital;
	}

	public void setShareCapital(String shareCapital) {
		this.shareCapital = shareCapital;
	}

	public String getCaptitalReserve() {
		return captitalReserve;
	}

	public void setCaptitalReserve(String captitalReserve) {
		this.captitalReserve = captitalReserve;
	}

	public String getAvailableLosses() {
		return availableLosses;
	}

	public void setAvailableLosses(String availableLosses) {
		this.availableLosses = availableLosses;
	}

	public String getForFairAssets() {
		return forFairAssets;
	}

	public void setForFairAssets(String forFairAssets) {
		this.forFairAssets = forFairAssets;
	}

	/**
	 * The getter returns the text as stored, with no sign applied by this class.
	 */
	public String getInventoryShare() {
		return inventoryShare;
	}

	public void setInventoryShare(String inventoryShare) {
		this.inventoryShare = inventoryShare;
	}

	public String getSurplusReserve() {
		return surplusReserve;
	}

	public void setSurplusReserve(String surplusReserve) {
		this.surplusReserve = surplusReserve;
	}

	public String getGeneralRiskProvision() {
		return generalRiskProvision;
	}

	public void setGeneralRiskProvision(String generalRiskProvision) {
		this.generalRiskProvision = generalRiskProvision;
	}

	public String getTheCompensation() {
		return theCompensation;
	}

	public void setTheCompensation(String theCompensation) {
		this.theCompensation = theCompensation;
	}

	/**
	 * Negative figures, if supplied, stay in whatever textual form the caller used; nothing
	 * normalises them.
	 */
	public String getUnappropriatedProfit() {
		return unappropriatedProfit;
	}

	public void setUnappropriatedProfit(String unappropriatedProfit) {
		this.unappropriatedProfit = unappropriatedProfit;
	}

	public String getDistributeCash() {
		return distributeCash;
	}

	public void setDistributeCash(String distributeCash) {
		this.distributeCash = distributeCash;
	}

	public String getDiffConversionFc() {
		return diffConversionFc;
	}

	public void setDiffConversionFc(String diffConversionFc) {
		this.diffConversionFc = diffConversionFc;
	}

	public String getChangeReserve() {
		return changeReserve;
	}

	public void setChangeReserve(String changeReserve) {
		this.changeReserve = changeReserve;
	}

	public String getOtherReserve() {
		return otherReserve;
	}

	public void setOtherReserve(String otherReserve) {
		this.otherReserve = otherReserve;
	}

	public String getBelongToRights() {
		return belongToRights;
	}

	public void setBelongToRights(String belongToRights) {
		this.belongToRights = belongToRights;
	}

	public String getMinorityInterest() {
		return minorityInterest;
	}

	public void setMinorityInterest(String minorityInterest) {
		this.minorityInterest = minorityInterest;
	}

	public String getQuityParentCom() {
		return quityParentCom;
	}

	public void setQuityParentCom(String quityParentCom) {
		this.quityParentCom = quityParentCom;
	}

	public String getLiabilitiesRights() {
		return liabilitiesRights;
	}

	public void setLiabilitiesRights(String liabilitiesRights) {
		this.liabilitiesRights = liabilitiesRights;
	}

	public String getYear() {
		return year;
	}

	/**
	 * The year is stored without parsing; this class never merges or compares two records, even
	 * when their year values are equal.
	 */
	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * This static shortcut returns the CREATOR field below. It gives the same instance every time
	 * and needs no object, because CREATOR is set when the class is initialised.
	 */
	public static Parcelable.Creator<ZcfzbInfo> getCreator() {
		return CREATOR;
	}

	//////////////////////////////////Getter and Setter End/////////////////////////
	
	public ZcfzbInfo() {
	}
	
	/**
	 * attention! 在将该ZcfzbInfo对象写入到Parcel中时的顺序应该和从Parcel中读取出来的顺序一致
	 */
	public ZcfzbInfo(Parcel parcel){

		// Reads must follow writeToParcel one for one, because a Parcel stores these strings back
		// to back with no names. If the read into cash were deleted, cashOincentralBank would
		// receive cash's text and every later field would shift by one. year would then hold the
		// liabilitiesRights value, and the written year would stay unread. CREATOR calls this
		// constructor with the parcel positioned at this object's first string.
		this.cashDepositincBank = parcel.readString();//吸收存款及存放同业
		this.cash = parcel.readString();
		this.cashOincentralBank = parcel.readString();
		this.settlementProvision = parcel.readString();//结算备付金
		this.preciousMetal = parcel.readString();//贵金属
		this.depositInOtherBank = parcel.readString();//存放同业款项
		this.tradePaymentDown = parcel.readString();//交易性金融资产
		this.callLoanToBanks = parcel.readString();//拆出资金
		this.putdownTheFinancialCompany = parcel.readString();
		this.depositsInCorrespondentBanks = parcel.readString();//存放同业和其它金融机构款项净额
		this.theNoteIssuingFund = parcel.readString();//应收票据净额
		this.derifinaAsset = parcel.readString();//衍生金融资产
		this.tradfinaAsset = parcel.readString();//交易性金融负债
		this.purchasedResellFinaAsset = parcel.readString();//买入返售金融资产
		this.discount = parcel.readString();
		this.billPurchased = parcel.readString();
		this.accountRec = parcel.readString();
		this.advanceTosupplier = parcel.readString();
		this.interestRec = parcel.readString();
		this.loanAdvance = parcel.readString();
		this.loanLossReserve = parcel.readString();
		this.agencyAssets = parcel.readString();
		this.avaiSaleFinaAsset = parcel.readString();
		this.heldMaturityInv = parcel.readString();
		this.otherRec = parcel.readString();
		this.ltaCcountRec = parcel.readString();
		this.lteQuityInv = parcel.readString();
		this.investmentInSubsidiaries = parcel.readString();
		this.invProperty = parcel.readString();
		this.investmentFundsReceivable = parcel.readString();
		this.unamortizedExpense = parcel.readString();
		this.fixedConstruction = parcel.readString();
		this.fixedAssets = parcel.readString();
		this.constructionProjects = parcel.readString();
		this.liquidationFixedAsset = parcel.readString();
		this.intangibleAsset = parcel.readString();
		this.goodWill = parcel.readString();
		this.ltdeferredAsset = parcel.readString();
		this.pendingADebtAssets = parcel.readString();
		this.deferredTaxesDebit = parcel.readString();
		this.deferredIncome = parcel.readString();
		this.lossSpecialPreparation = parcel.readString();
		// These are the last asset-side reads; the next read starts the liability block with
		// borrowingFromCbank, exactly as writeToParcel orders it.
		this.totalasset = parcel.readString();
		this.borrowingFromCbank = parcel.readString();
		this.issuingMonetaryDebt = parcel.readString();
		this.InterbankDepositBorrowed = parcel.readString();
		// This reads depositinOtherBank, the lower-case-i field, which is distinct from
		// depositInOtherBank read near the top. Each read must stay at its own position.
		this.depositinOtherBank = parcel.readString();
		this.depositBank = parcel.readString();
		this.correspondentBanks = parcel.readString();
		this.foreignGovernmentLoans = parcel.readString();
		this.deriFinaliab = parcel.readString();
		this.tradFinaliab = parcel.readString();
		this.soldFinaAsset = parcel.readString();
		this.clientDeposit = parcel.readString();
		this.billFinancing = parcel.readString();
		this.shouldTemporaryDeposit = parcel.readString();
		this.accruedExpense = parcel.readString();
		this.certificatesIssued = parcel.readString();
		this.remitDeposit = parcel.readString();
		this.payrollpay = parcel.readString();
		this.welfarePayable = parcel.readString();
		this.taxpay = parcel.readString();
		this.interestPayable = parcel.readString();
		this.accountPay = parcel.readString();
		this.specialPay = parcel.readString();
		this.dividendpay = parcel.readString();
		this.otherAccountPay = parcel.readString();
		this.liabilBusiness = parcel.readString();
		this.anticipationLiab = parcel.readString();
		this.deferredIncomeD = parcel.readString();
		this.ltaCcountPay = parcel.readString();
		this.debtPayable = parcel.readString();
		this.bondPay = parcel.readString();
		this.deferredTaxLiab = parcel.readString();
		this.otherLiab = parcel.readString();
		// totalLiab closes the liability reads, and shareCapital opens the equity block, matching
		// the write order.
		this.totalLiab = parcel.readString();
		this.shareCapital = parcel.readString();
		this.captitalReserve = parcel.readString();
		this.availableLosses = parcel.readString();
		this.forFairAssets = parcel.readString();
		this.inventoryShare = parcel.readString();
		this.surplusReserve = parcel.readString();
		this.generalRiskProvision = parcel.readString();
		this.theCompensation = parcel.readString();
		this.unappropriatedProfit = parcel.readString();
		this.distributeCash = parcel.readString();
		this.diffConversionFc = parcel.readString();
		this.changeReserve = parcel.readString();
		this.otherReserve = parcel.readString();
		this.belongToRights = parcel.readString();
		this.minorityInterest = parcel.readString();
		this.quityParentCom = parcel.readString();
		this.liabilitiesRights = parcel.readString();
		// year is read last because it is written last. A new field should be added after it in
		// this constructor and in writeToParcel at the same time.
		this.year = parcel.readString();
	}

	@Override
	public int describeContents() {
		// Zero reports that no field holds a file descriptor, which holds here because every field
		// is a String.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Every field is sent with writeString in declaration order, which is the contract the
		// Parcel constructor depends on. A null field is written as a null marker that readString
		// returns as null, so unset values survive the round trip as null instead of becoming
		// empty strings.
		dest.writeString(this.cashDepositincBank);
		dest.writeString(this.cash);
		dest.writeString(this.cashOincentralBank);
		dest.writeString(this.settlementProvision);
		dest.writeString(this.preciousMetal);
		dest.writeString(this.depositInOtherBank);
		dest.writeString(this.tradePaymentDown);
		dest.writeString(this.callLoanToBanks);
		dest.writeString(this.putdownTheFinancialCompany);
		dest.writeString(this.depositsInCorrespondentBanks);
		dest.writeString(this.theNoteIssuingFund);
		dest.writeString(this.derifinaAsset);
		dest.writeString(this.tradfinaAsset);
		dest.writeString(this.purchasedResellFinaAsset);
		dest.writeString(this.discount);
		dest.writeString(this.billPurchased);
		dest.writeString(this.accountRec);
		dest.writeString(this.advanceTosupplier);
		dest.writeString(this.interestRec);
		dest.writeString(this.loanAdvance);
		dest.writeString(this.loanLossReserve);
		dest.writeString(this.agencyAssets);
		dest.writeString(this.avaiSaleFinaAsset);
		dest.writeString(this.heldMaturityInv);
		dest.writeString(this.otherRec);
		dest.writeString(this.ltaCcountRec);
		dest.writeString(this.lteQuityInv);
		dest.writeString(this.investmentInSubsidiaries);
		dest.writeString(this.invProperty);
		dest.writeString(this.investmentFundsReceivable);
		dest.writeString(this.unamortizedExpense);
		dest.writeString(this.fixedConstruction);
		dest.writeString(this.fixedAssets);
		dest.writeString(this.constructionProjects);
		dest.writeString(this.liquidationFixedAsset);
		dest.writeString(this.intangibleAsset);
		dest.writeString(this.goodWill);
		dest.writeString(this.ltdeferredAsset);
		dest.writeString(this.pendingADebtAssets);
		dest.writeString(this.deferredTaxesDebit);
		dest.writeString(this.deferredIncome);
		dest.writeString(this.lossSpecialPreparation);
		// totalasset is sent as stored, not recomputed, so the receiving copy keeps whatever total
		// the sender had, even if it differs from the items.
		dest.writeString(this.totalasset);
		dest.writeString(this.borrowingFromCbank);
		dest.writeString(this.issuingMonetaryDebt);
		dest.writeString(this.InterbankDepositBorrowed);
		dest.writeString(this.depositinOtherBank);
		dest.writeString(this.depositBank);
		dest.writeString(this.correspondentBanks);
		dest.writeString(this.foreignGovernmentLoans);
		dest.writeString(this.deriFinaliab);
		dest.writeString(this.tradFinaliab);
		dest.writeString(this.soldFinaAsset);
		dest.writeString(this.clientDeposit);
		dest.writeString(this.billFinancing);
		dest.writeString(this.shouldTemporaryDeposit);
		dest.writeString(this.accruedExpense);
		dest.writeString(this.certificatesIssued);
		dest.writeString(this.remitDeposit);
		dest.writeString(this.payrollpay);
		dest.writeString(this.welfarePayable);
		dest.writeString(this.taxpay);
		dest.writeString(this.interestPayable);
		dest.writeString(this.accountPay);
		dest.writeString(this.specialPay);
		dest.writeString(this.dividendpay);
		dest.writeString(this.otherAccountPay);
		dest.writeString(this.liabilBusiness);
		dest.writeString(this.anticipationLiab);
		dest.writeString(this.deferredIncomeD);
		dest.writeString(this.ltaCcountPay);
		dest.writeString(this.debtPayable);
		dest.writeString(this.bondPay);
		dest.writeString(this.deferredTaxLiab);
		dest.writeString(this.otherLiab);
		// This write is the boundary between liability and equity writes. A field inserted near
		// here must be inserted at the same place in the Parcel constructor.
		dest.writeString(this.totalLiab);
		dest.writeString(this.shareCapital);
		dest.writeString(this.captitalReserve);
		dest.writeString(this.availableLosses);
		dest.writeString(this.forFairAssets);
		dest.writeString(this.inventoryShare);
		dest.writeString(this.surplusReserve);
		dest.writeString(this.generalRiskProvision);
		dest.writeString(this.theCompensation);
		dest.writeString(this.unappropriatedProfit);
		dest.writeString(this.distributeCash);
		dest.writeString(this.diffConversionFc);
		dest.writeString(this.changeReserve);
		dest.writeString(this.otherReserve);
		dest.writeString(this.belongToRights);
		dest.writeString(this.minorityInterest);
		dest.writeString(this.quityParentCom);
		dest.writeString(this.liabilitiesRights);
		// This is the last write, and nothing else is appended. When several objects share one
		// parcel, the next object's data begins right after year.
		dest.writeString(this.year);
		
	}
	
	
	
	/**
	 * Android looks this field up by the exact name CREATOR when unparcelling, as in
	 * readParcelable or when a Bundle is read back. It must stay public, static and final with
	 * this name.
	 */
	public static final Parcelable.Creator<ZcfzbInfo> CREATOR = new Parcelable.Creator<ZcfzbInfo>() {  
        // 实现from(创建)Parcel数据  
        public ZcfzbInfo createFromParcel(Parcel source) {  
        	// Builds the object through the Parcel constructor, which consumes exactly the strings
        	// writeToParcel wrote. That leaves source positioned at whatever was written after
        	// this object.
        	ZcfzbInfo zcfzbInfo = new ZcfzbInfo(source);  
            return zcfzbInfo;  
        }  
  
        // 创建指定长度的ZcfzbInfo数组  
        public ZcfzbInfo[] newArray(int size) {  
            // Returns an array whose slots are all null; the Parcel code fills them when it reads
            // a typed array of these objects.
            return new ZcfzbInfo[size];  
        }  
  
    };  

	
}
