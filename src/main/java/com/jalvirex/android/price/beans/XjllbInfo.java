/*
 * Holds one cash flow statement as flat String line items: operating, investing and financing
 * blocks, then supplementary reconciliation items and a closing date. It is carried between
 * Android components as a Parcelable. An instance is filled either through setters after the
 * no-argument constructor, or in one pass by the Parcel constructor, which CREATOR calls when a
 * parcel is unpacked. writeToParcel and the Parcel constructor walk every field in one fixed order
 * with no field names in the stream, so a value is known only by its position. No accessor
 * converts, validates or derives anything, so subtotals and net figures are stored as supplied.
 */
package com.jalvirex.android.price.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 现金流量表
 * 
 */
public class XjllbInfo implements Parcelable {

	// ----------------------------------------经营活动产生的现金流量________________________________________

	private String loanAdvance;

	/**
	 * Kept apart from borrowingCbank below despite the near-identical name. Each has its own
	 * accessors and its own parcel position, second and third respectively, so the two never share
	 * a value.
	 */
	private String borrowingFromCbank;

	private String borrowingCbank;

	/**
	 * Like every field, this holds text that is never parsed. A formatted value such as "1,234.56"
	 * or a placeholder such as "--" passes through the setters and a parcel round trip unchanged,
	 * and any arithmetic happens outside the class.
	 */
	private String customerDeposit;// 客户存款

	private String tradeAndOtherFinancial;// 同业及其他金融机构存放

	private String mechanismOfStoring;

	private String withdrawInstitutions;// 向其他金融机构拆入资金净增加额

	private String putdownInflows;

	private String netBackItem;

	private String theDisposalIncrease;

	/**
	 * A separate field from commissionInterest further down, at parcel position 11 against 41.
	 * getComnissionInterest and getCommissionInterest therefore return different values, and
	 * exchanging the two names anywhere would move data between them.
	 */
	private String comnissionInterest;// 收取利息及手续费

	private String interestReceived;

	private String receivePoundage;// 收取手续费及佣金的现金

	private String financialIncomeReceived;

	/**
	 * Used under this name as it stands; its accessors keep the same spelling, and it is the
	 * fifteenth string written and read.
	 */
	private String ntermediateCash;

	private String exchangeGain;// 外汇买卖收益

	private String otherNono;

	private String theDepositReceived;// 收取现金保证金存款

	private String receiveTheTrustFunds;

	private String preciousMetal;// 贵金属租赁净增加额

	private String cashDiscountReceived;

	/**
	 * Used under this name as it stands; it is the twenty-second string written and read.
	 */
	private String crsgstoor;

	private String refundLevies;// 收到的税费返还

	private String otherLiab;

	private String uncollectibles;

	private String collections;

	private String mortgageAsset;// 处置抵债资产增加额

	private String ncfotocl;

	/**
	 * Stored as supplied: no code here sums the inflow items above into it, so calling
	 * setCustomerDeposit with "100" leaves this subtotal unchanged. Keeping it consistent with its
	 * items falls to whoever fills the bean.
	 */
	private String cashInflows;// 经营活动现金流入小计

	/**
	 * depsitoLegal and depositCash below are independent slots at positions 30 and 31; the class
	 * does not tie one to the other.
	 */
	private String depsitoLegal;// 存放中央银行和同业款项净增加额

	private String depositCash;// 存放中央银行款项净增加额

	private String otherDepositCash;

	private String fundLending;

	private String repayBankLoan;

	private String payDeposit;

	private String reduceAmount;

	/**
	 * repayNetAmountC and repayNetAmountG below differ only in the last letter, yet they are two
	 * independent fields at positions 37 and 38. Mixing up their setters goes unnoticed at compile
	 * time because both take a String.
	 */
	private String repayNetAmountC;// 客户贷款及垫款净增加额

	private String repayNetAmountG;

	private String payNetAmount;

	private String handleTradeCash;// 处置交易类金融资产净减少额

	/**
	 * Spelled with an m and distinct from comnissionInterest above. Swapping the two in
	 * writeToParcel but not in the Parcel constructor would exchange their values after a round
	 * trip.
	 */
	private String commissionInterest;

	private String interestPayment;

	private String commission;

	private String payrollPay;

	private String taxPay;

	private String operExpense;

	private String financingNetAmount;

	private String discountCash;

	private String chargeOinterestBack;

	private String authorizeReduceCash;// 授信操作资金净减少额

	private String metalCash;

	private String crsgsOper;

	private String borrowOtherAccount;// 拆借其他金融机构款项净减少额

	private String otherReduceCash;

	private String otherReceivableCash;

	private String payActivitiesCash;// 支付其他与经营活动有关的现金

	/**
	 * Paired with cashInflows, this frames the operating block. With inflows of "500" and outflows
	 * of "300" the net would be 200, but the class neither checks businessProduceCash against them
	 * nor fills it from them.
	 */
	private String businessActivitiesCash;// 经营活动现金流出小计

	/**
	 * Last operating item: the investing fields follow it in declaration order, in the Parcel
	 * constructor and in writeToParcel alike.
	 */
	private String businessProduceCash;// 经营活动产生的现金流量净额

	// ______________________________________投资活动产生的现金流量________________________________

	private String investing;// 收回投资收到的现金

	private String recoupingCapitalOutlay;

	private String invIncome;// 投资收益收到的现金

	private String profitCash;

	private String debentureInterestIncome;

	private String intangibleOtherFixed;

	/**
	 * Used under this name as it stands; the accessors are getLteQuityInv and setLteQuityInv.
	 */
	private String lteQuityInv;

	private String subcompanyNetCash;

	/**
	 * investmentActivityCash and totalCashInflows are two separate fields at positions 67 and 68;
	 * neither is computed from the items declared before them.
	 */
	private String investmentActivityCash;

	private String totalCashInflows;

	private String paymentInvestment;

	private String rightInvestmentCash;

	private String bondInvestmenCash;

	private String subcompanyJointInvestment;

	private String constructionProgress;

	private String fixedIntangibleOtherLongterm;

	private String subsidiaryNetCash;

	private String payActivitiesPayment;// 支付的其他与投资活动有关的现金

	private String outflowInvestmentActivities;

	/**
	 * Independent of the investing inflow and outflow fields; nothing keeps it equal to their
	 * difference.
	 */
	private String investmentActivitiesCashFlow;// 投资活动产生的现金流量净额

	// ---------------------------------------------筹资活动产生的现金流量-----------------------------------------------------

	private String cashFlows;

	/**
	 * Financing item at position 80. Like the rest of the block, it is not summed into
	 * inflowFinancingActivities by this class.
	 */
	private String cashReceivedByInvestors;

	private String ecuritisedAssetsCash;// 收到证券化资产收到的现金

	private String cashReceivedIssueBonds;// 发行债券收到的现金

	private String debtReceivedCash;

	private String moreEquityReceivedCash;// 增发股份收到的现金

	private String activitiesCashReceived;// 收到的其他与筹资活动有关的现金

	private String inflowFinancingActivities;// 筹资活动现金流入小计

	private String repaymentDebtPayCash;// 偿还债务支付的现金

	private String dividendProfitCash;// 分配股利、利润或偿付利息支付的现金

	/**
	 * Per its note, this is a part of dividendProfitCash, not a further outflow. A caller
	 * totalling the financing outflows itself would count it twice by adding both.
	 */
	private String payProfitCash;// 其中，子公司支付给少数股东的股利、利润

	private String payNewIssues;// 发行新股支付的发行费用

	private String activitiesCashPayment;// 支付的其他与筹资活动有关的现金

	private String outflowFinancingActivities;// 筹资活动现金流出小计

	/**
	 * Not derived from inflowFinancingActivities and outflowFinancingActivities. A screen that
	 * shows all three shows whatever the source sent, even if they disagree.
	 */
	private String netCashFlow;// 筹资活动产生的现金流量净额

	/**
	 * Stored as its own figure at position 94, between the financing net and cashEquivalents;
	 * nothing adds it into cashEquivalents here.
	 */
	private String andCashEquivalent;// 汇率变动对现金的影响

	private String cashEquivalents;// 现金及现金等价物净增加额

	/**
	 * beginEquivalent, cashEquivalents and finalBalanceEquivalent are unrelated strings as far as
	 * this class goes. A beginning of "10", an increase of "5" and an ending of "20" are stored as
	 * given, with no check that 10 plus 5 gives the ending balance.
	 */
	private String beginEquivalent;// 期初现金及现金等价物余额

	private String finalBalanceEquivalent;// 期末现金及现金等价物余额

	/**
	 * Stored like any item although it heads a block. It may be null or empty without affecting
	 * the fields after it, because each parcel slot is separate.
	 */
	private String supplement;// 补充资料

	private String profitReconciliation;// 将净利润调节为经营活动现金流量

	/**
	 * First of the items declared after profitReconciliation. Each of these is an independent
	 * string, and no running total is kept.
	 */
	private String minorityShareholders;

	private String provisionProvision;

	/**
	 * Separate from provisionForLoanLosses just below; both are plain strings, at positions 102
	 * and 103.
	 */
	private String planBadDebt;// 信用损失准备

	private String provisionForLoanLosses;

	private String tradeToStore;

	private String fixedOilProduct;

	private String investmentDepreciation;

	private String intangibleOtherAsset;

	private String amortizationIntangibleAssets;

	private String longtermPrepaidExpenses;

	private String ntangibleOtherLong;

	private String loseProfit;

	private String ofFixedAssets;

	private String finaCost;

	private String investmentLoss;

	private String fairValgain;

	private String exchangeLosses;

	/**
	 * Capitalised unlike its neighbours, which is why its setter can assign it without this. It
	 * sits at parcel position 117.
	 */
	private String DerivativesTrading;

	private String discountBack;

	private String decreaseInventory;

	private String decreaseLoan;

	private String inflowOfBankDeposit;

	private String netLendingMoney;// 拆出资金净增加额

	private String theEstimatedDebts;

	private String cancelAfterVerification;

	private String deferredTaxAssets;

	private String incomeTaxLiabilities;

	private String ofOperatingReceivables;

	private String populationIncrease;

	private String otherAssetsToReduce;

	private String theOtherLiabilities;

	/**
	 * Generic name; its accessors are getOther and setOther, and it sits at position 131 among the
	 * reconciliation items.
	 */
	private String other;

	private String cashInvestment;

	/**
	 * Used under this name as it stands, like withInvestmentRepayment and inFixedAssets after it;
	 * together they take positions 133 to 135.
	 */
	private String atPaydownDebt;

	private String withInvestmentRepayment;

	private String inFixedAssets;

	private String conversionOfDebt;

	private String maturedWithinAYear;

	private String fixedAssetsUnder;

	/**
	 * Capitalised like DerivativesTrading, with the same effect on its setter; position 139.
	 */
	private String OtherNotInvolveCash;

	private String moneyEquivalent;

	/**
	 * endingBalance and theEndingBalanceOfCash are two separate fields at positions 141 and 142,
	 * besides finalBalanceEquivalent at 97; the class keeps no link between them.
	 */
	private String endingBalance;

	private String theEndingBalanceOfCash;

	private String ofCashEquivalents;

	/**
	 * A separate field from refundLevies in the operating block, at positions 144 and 23; each
	 * accessor reaches only its own value.
	 */
	private String refundOfTaxAndLevies;

	/**
	 * Held apart from cashEquivalents; the class does not relate the two.
	 */
	private String cashIncreased;// 补充资料__现金增加额

	/**
	 * Held as text, so no date format is imposed or checked. It is the last value written and
	 * read, so a new field has to be added at one matching position in both writeToParcel and the
	 * Parcel constructor. Otherwise every value after that point lands in the wrong field.
	 */
	private String year;//补充资料-----截止日期

	/**
	 * Leaves every field null until set. A bean parcelled in that state still works, because
	 * writeString accepts null and readString gives null back.
	 */
	public XjllbInfo() {
	}

	/**
	 * Reads strictly by position, mirroring writeToParcel one call for one call. Skipping the read
	 * of borrowingFromCbank, for example, would put its value into borrowingCbank and shift every
	 * later field by one, ending with year taking the value of cashIncreased.
	 */
	public XjllbInfo(Parcel source) {
		// Position 1, taken from wherever the parcel's data position stands, which is just past
		// anything written to the parcel before this object.
		loanAdvance = source.readString();
		borrowingFromCbank = source.readString();
		borrowingCbank= source.readString();
		customerDeposit= source.readString();
		tradeAndOtherFinancial= source.readString();
		mechanismOfStoring = source.readString();
		withdrawInstitutions= source.readString();
		putdownInflows= source.readString();
		netBackItem= source.readString();
		theDisposalIncrease= source.readString();
		comnissionInterest= source.readString();
		interestReceived= source.readString();
		receivePoundage= source.readString();
		financialIncomeReceived= source.readString();
		ntermediateCash= source.readString();
		exchangeGain= source.readString();
		otherNono = source.readString();
		theDepositReceived= source.readString();
		receiveTheTrustFunds= source.readString();
		preciousMetal= source.readString();
		cashDiscountReceived= source.readString();
		crsgstoor = source.readString();
		refundLevies= source.readString();
		otherLiab= source.readString();
		uncollectibles = source.readString();
		collections = source.readString();
		mortgageAsset = source.readString();
		ncfotocl = source.readString();
		// Position 29: the operating inflow subtotal is read here whether or not the items before
		// it were null.
		cashInflows= source.readString();
		depsitoLegal= source.readString();
		depositCash= source.readString();
		otherDepositCash = source.readString();
		fundLending= source.readString();
		repayBankLoan = source.readString();
		payDeposit= source.readString();
		reduceAmount= source.readString();
		repayNetAmountC= source.readString();
		repayNetAmountG= source.readString();
		payNetAmount= source.readString();
		handleTradeCash= source.readString();
		commissionInterest= source.readString();
		interestPayment = source.readString();
		commission= source.readString();
		payrollPay= source.readString();
		taxPay = source.readString();
		operExpense = source.readString();
		financingNetAmount = source.readString();
		discountCash= source.readString();
		chargeOinterestBack= source.readString();
		authorizeReduceCash= source.readString();
		metalCash= source.readString();
		crsgsOper= source.readString();
		borrowOtherAccount=source.readString();
		otherReduceCash= source.readString();
		otherReceivableCash= source.readString();
		payActivitiesCash= source.readString();
		businessActivitiesCash= source.readString();
		businessProduceCash= source.readString();
		// Position 59 opens the investing block; it must stay aligned with the write of investing.
		investing= source.readString();
		recoupingCapitalOutlay = source.readString();
		invIncome= source.readString();
		profitCash = source.readString();
		debentureInterestIncome = source.readString();
		intangibleOtherFixed= source.readString();
		lteQuityInv= source.readString();
		subcompanyNetCash= source.readString();
		investmentActivityCash= source.readString();
		totalCashInflows= source.readString();
		paymentInvestment =source.readString();
		rightInvestmentCash= source.readString();
		bondInvestmenCash = source.readString();
		subcompanyJointInvestment = source.readString();
		constructionProgress= source.readString();
		fixedIntangibleOtherLongterm = source.readString();
		subsidiaryNetCash = source.readString();
		payActivitiesPayment = source.readString();
		outflowInvestmentActivities = source.readString();
		investmentActivitiesCashFlow = source.readString();
		// Position 79 opens the financing block.
		cashFlows= source.readString();
		cashReceivedByInvestors= source.readString();
		ecuritisedAssetsCash = source.readString();
		cashReceivedIssueBonds= source.readString();
		debtReceivedCash= source.readString();
		moreEquityReceivedCash = source.readString();
		activitiesCashReceived = source.readString();
		inflowFinancingActivities= source.readString();
		repaymentDebtPayCash = source.readString();
		dividendProfitCash = source.readString();
		payProfitCash= source.readString();
		payNewIssues = source.readString();
		activitiesCashPayment= source.readString();
		outflowFinancingActivities = source.readString();
		netCashFlow= source.readString();
		andCashEquivalent = source.readString();
		cashEquivalents= source.readString();
		beginEquivalent = source.readString();
		finalBalanceEquivalent= source.readString();
		// Position 98 begins the supplementary items, which run on to year at position 146.
		supplement = source.readString();
		profitReconciliation = source.readString();
		minorityShareholders = source.readString();
		provisionProvision = source.readString();
		planBadDebt= source.readString();
		provisionForLoanLosses= source.readString();
		tradeToStore= source.readString();
		fixedOilProduct= source.readString();
		investmentDepreciation = source.readString();
		intangibleOtherAsset= source.readString();
		amortizationIntangibleAssets =source.readString();
		longtermPrepaidExpenses= source.readString();
		ntangibleOtherLong= source.readString();
		loseProfit= source.readString();
		ofFixedAssets= source.readString();
		finaCost= source.readString();
		investmentLoss = source.readString();
		fairValgain= source.readString();
		exchangeLosses= source.readString();
		// Position 117 goes straight into the capitalised field; no this. is needed because the
		// constructor has no parameter with that name.
		DerivativesTrading = source.readString();
		discountBack= source.readString();
		decreaseInventory= source.readString();
		decreaseLoan= source.readString();
		inflowOfBankDeposit= source.readString();
		netLendingMoney= source.readString();
		theEstimatedDebts= source.readString();
		cancelAfterVerification= source.readString();
		deferredTaxAssets = source.readString();
		incomeTaxLiabilities= source.readString();
		ofOperatingReceivables= source.readString();
		populationIncrease = source.readString();
		otherAssetsToReduce= source.readString();
		theOtherLiabilities = source.readString();
		other = source.readString();
		cashInvestment= source.readString();
		atPaydownDebt = source.readString();
		withInvestmentRepayment = source.readString();
		inFixedAssets= source.readString();
		conversionOfDebt= source.readString();
		maturedWithinAYear= source.readString();
		fixedAssetsUnder= source.readString();
		// Position 139, assigned directly to the capitalised field for the same reason.
		OtherNotInvolveCash= source.readString();
		moneyEquivalent = source.readString();
		endingBalance= source.readString();
		theEndingBalanceOfCash= source.readString();
		ofCashEquivalents= source.readString();
		refundOfTaxAndLevies= source.readString();
		cashIncreased = source.readString();
		// The final read; after it the parcel's position lies past this object, ready for whatever
		// was written next.
		year= source.readString();
	}
	/**
	 * Getters hand back the stored reference unchanged, including null when nothing was set.
	 * Strings cannot be modified, so callers cannot alter the bean through the returned value.
	 */
	public String getLoanAdvance() {
		return loanAdvance;
	}

	/**
	 * Setters take any String, null or empty included, without checks; whatever is set here is
	 * exactly what writeToParcel will send.
	 */
	public void setLoanAdvance(String loanAdvance) {
		this.loanAdvance = loanAdvance;
	}

	public String getBorrowingFromCbank() {
		return borrowingFromCbank;
	}

	public void setBorrowingFromCbank(String borrowingFromCbank) {
		this.borrowingFromCbank = borrowingFromCbank;
	}

	public String getBorrowingCbank() {
		return borrowingCbank;
	}

	public void setBorrowingCbank(String borrowingCbank) {
		this.borrowingCbank = borrowingCbank;
	}

	public String getCustomerDeposit() {
		return customerDeposit;
	}

	public void setCustomerDeposit(String customerDeposit) {
		this.customerDeposit = customerDeposit;
	}

	public String getTradeAndOtherFinancial() {
		return tradeAndOtherFinancial;
	}

	public void setTradeAndOtherFinancial(String tradeAndOtherFinancial) {
		this.tradeAndOtherFinancial = tradeAndOtherFinancial;
	}

	public String getMechanismOfStoring() {
		return mechanismOfStoring;
	}

	public void setMechanismOfStoring(String mechanismOfStoring) {
		this.mechanismOfStoring = mechanismOfStoring;
	}

	public String getWithdrawInstitutions() {
		return withdrawInstitutions;
	}

	public void setWithdrawInstitutions(String withdrawInstitutions) {
		this.withdrawInstitutions = withdrawInstitutions;
	}

	public String getPutdownInflows() {
		return putdownInflows;
	}

	public void setPutdownInflows(String putdownInflows) {
		this.putdownInflows = putdownInflows;
	}

	public String getNetBackItem() {
		return netBackItem;
	}

	public void setNetBackItem(String netBackItem) {
		this.netBackItem = netBackItem;
	}

	public String getTheDisposalIncrease() {
		return theDisposalIncrease;
	}

	public void setTheDisposalIncrease(String theDisposalIncrease) {
		this.theDisposalIncrease = theDisposalIncrease;
	}

	/**
	 * The accessor keeps the field's spelling, so callers must write getComnissionInterest to
	 * reach position 11; getCommissionInterest reaches position 41.
	 */
	public String getComnissionInterest() {
		return comnissionInterest;
	}

	public void setComnissionInterest(String comnissionInterest) {
		this.comnissionInterest = comnissionInterest;
	}

	public String getInterestReceived() {
		return interestReceived;
	}

	public void setInterestReceived(String interestReceived) {
		this.interestReceived = interestReceived;
	}

	public String getReceivePoundage() {
		return receivePoundage;
	}

	public void setReceivePoundage(String receivePoundage) {
		this.receivePoundage = receivePoundage;
	}

	public String getFinancialIncomeReceived() {
		return financialIncomeReceived;
	}

	public void setFinancialIncomeReceived(String financialIncomeReceived) {
		this.financialIncomeReceived = financialIncomeReceived;
	}

	/**
	 * The accessor name follows the field as spelled, ntermediateCash; no alias exists under
	 * another spelling.
	 */
	public String getNtermediateCash() {
		return ntermediateCash;
	}

	public void setNtermediateCash(String ntermediateCash) {
		this.ntermediateCash = ntermediateCash;
	}

	public String getExchangeGain() {
		return exchangeGain;
	}

	public void setExchangeGain(String exchangeGain) {
		this.exchangeGain = exchangeGain;
	}

	public String getOtherNono() {
		return otherNono;
	}

	public void setOtherNono(String otherNono) {
		this.otherNono = otherNono;
	}

	public String getTheDepositReceived() {
		return theDepositReceived;
	}

	public void setTheDepositReceived(String theDepositReceived) {
		this.theDepositReceived = theDepositReceived;
	}

	public String getReceiveTheTrustFunds() {
		return receiveTheTrustFunds;
	}

	public void setReceiveTheTrustFunds(String receiveTheTrustFunds) {
		this.receiveTheTrustFunds = receiveTheTrustFunds;
	}

	public String getPreciousMetal() {
		return preciousMetal;
	}

	public void setPreciousMetal(String preciousMetal) {
		this.preciousMetal = preciousMetal;
	}

	public String getCashDiscountReceived() {
		return cashDiscountReceived;
	}

	public void setCashDiscountReceived(String cashDiscountReceived) {
		this.cashDiscountReceived = cashDiscountReceived;
	}

	public String getCrsgstoor() {
		return crsgstoor;
	}

	public void setCrsgstoor(String crsgstoor) {
		this.crsgstoor = crsgstoor;
	}

	public String getRefundLevies() {
		return refundLevies;
	}

	public void setRefundLevies(String refundLevies) {
		this.refundLevies = refundLevies;
	}

	public String getOtherLiab() {
		return otherLiab;
	}

	public void setOtherLiab(String otherLiab) {
		this.otherLiab = otherLiab;
	}

	public String getUncollectibles() {
		return uncollectibles;
	}

	public void setUncollectibles(String uncollectibles) {
		this.uncollectibles = uncollectibles;
	}

	public String getCollections() {
		return collections;
	}

	public void setCollections(String collections) {
		this.collections = collections;
	}

	public String getMortgageAsset() {
		return mortgageAsset;
	}

	public void setMortgageAsset(String mortgageAsset) {
		this.mortgageAsset = mortgageAsset;
	}

	public String getNcfotocl() {
		return ncfotocl;
	}

	public void setNcfotocl(String ncfotocl) {
		this.ncfotocl = ncfotocl;
	}

	/**
	 * Returns only what was last set or unparcelled; it is not a sum of the getters above it.
	 */
	public String getCashInflows() {
		return cashInflows;
	}

	/**
	 * Recomputes nothing: businessActivitiesCash and businessProduceCash keep their earlier values
	 * after this call.
	 */
	public void setCashInflows(String cashInflows) {
		this.cashInflows = cashInflows;
	}

	public String getDepsitoLegal() {
		return depsitoLegal;
	}

	public void setDepsitoLegal(String depsitoLegal) {
		this.depsitoLegal = depsitoLegal;
	}

	public String getDepositCash() {
		return depositCash;
	}

	public void setDepositCash(String depositCash) {
		this.depositCash = depositCash;
	}

	public String getOtherDepositCash() {
		return otherDepositCash;
	}

	public void setOtherDepositCash(String otherDepositCash) {
		this.otherDepositCash = otherDepositCash;
	}

	public String getFundLending() {
		return fundLending;
	}

	public void setFundLending(String fundLending) {
		this.fundLending = fundLending;
	}

	public String getRepayBankLoan() {
		return repayBankLoan;
	}

	public void setRepayBankLoan(String repayBankLoan) {
		this.repayBankLoan = repayBankLoan;
	}

	public String getPayDeposit() {
		return payDeposit;
	}

	public void setPayDeposit(String payDeposit) {
		this.payDeposit = payDeposit;
	}

	public String getReduceAmount() {
		return reduceAmount;
	}

	public void setReduceAmount(String reduceAmount) {
		this.reduceAmount = reduceAmount;
	}

	/**
	 * getRepayNetAmountC and getRepayNetAmountG below read different fields, at positions 37 and
	 * 38.
	 */
	public String getRepayNetAmountC() {
		return repayNetAmountC;
	}

	public void setRepayNetAmountC(String repayNetAmountC) {
		this.repayNetAmountC = repayNetAmountC;
	}

	public String getRepayNetAmountG() {
		return repayNetAmountG;
	}

	public void setRepayNetAmountG(String repayNetAmountG) {
		this.repayNetAmountG = repayNetAmountG;
	}

	public String getPayNetAmount() {
		return payNetAmount;
	}

	public void setPayNetAmount(String payNetAmount) {
		this.payNetAmount = payNetAmount;
	}

	public String getHandleTradeCash() {
		return handleTradeCash;
	}

	public void setHandleTradeCash(String handleTradeCash) {
		this.handleTradeCash = handleTradeCash;
	}

	public String getCommissionInterest() {
		return commissionInterest;
	}

	public void setCommissionInterest(String commissionInterest) {
		this.commissionInterest = commissionInterest;
	}

	public String getInterestPayment() {
		return interestPayment;
	}

	public void setInterestPayment(String interestPayment) {
		this.interestPayment = interestPayment;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getPayrollPay() {
		return payrollPay;
	}

	public void setPayrollPay(String payrollPay) {
		this.payrollPay = payrollPay;
	}

	public String getTaxPay() {
		return taxPay;
	}

	public void setTaxPay(String taxPay) {
		this.taxPay = taxPay;
	}

	public String getOperExpense() {
		return operExpense;
	}

	public void setOperExpense(String operExpense) {
		this.operExpense = operExpense;
	}

	public String getFinancingNetAmount() {
		return financingNetAmount;
	}

	public void setFinancingNetAmount(String financingNetAmount) {
		this.financingNetAmount = financingNetAmount;
	}

	public String getDiscountCash() {
		return discountCash;
	}

	public void setDiscountCash(String discountCash) {
		this.discountCash = discountCash;
	}

	public String getChargeOinterestBack() {
		return chargeOinterestBack;
	}

	public void setChargeOinterestBack(String chargeOinterestBack) {
		this.chargeOinterestBack = chargeOinterestBack;
	}

	public String getAuthorizeReduceCash() {
		return authorizeReduceCash;
	}

	public void setAuthorizeReduceCash(String authorizeReduceCash) {
		this.authorizeReduceCash = authorizeReduceCash;
	}

	public String getMetalCash() {
		return metalCash;
	}

	public void setMetalCash(String metalCash) {
		this.metalCash = metalCash;
	}

	public String getCrsgsOper() {
		return crsgsOper;
	}

	public void setCrsgsOper(String crsgsOper) {
		this.crsgsOper = crsgsOper;
	}

	public String getBorrowOtherAccount() {
		return borrowOtherAccount;
	}

	public void setBorrowOtherAccount(String borrowOtherAccount) {
		this.borrowOtherAccount = borrowOtherAccount;
	}

	public String getOtherReduceCash() {
		return otherReduceCash;
	}

	public void setOtherReduceCash(String otherReduceCash) {
		this.otherReduceCash = otherReduceCash;
	}

	public String getOtherReceivableCash() {
		return otherReceivableCash;
	}

	public void setOtherReceivableCash(String otherReceivableCash) {
		this.otherReceivableCash = otherReceivableCash;
	}

	public String getPayActivitiesCash() {
		return payActivitiesCash;
	}

	public void setPayActivitiesCash(String payActivitiesCash) {
		this.payActivitiesCash = payActivitiesCash;
	}

	public String getBusinessActivitiesCash() {
		return businessActivitiesCash;
	}

	public void setBusinessActivitiesCash(String businessActivitiesCash) {
		this.businessActivitiesCash = businessActivitiesCash;
	}

	/**
	 * Returns the stored operating net as given; it is not recalculated from getCashInflows and
	 * getBusinessActivitiesCash.
	 */
	public String getBusinessProduceCash() {
		return businessProduceCash;
	}

	public void setBusinessProduceCash(String businessProduceCash) {
		this.businessProduceCash = businessProduceCash;
	}

	public String getInvesting() {
		return investing;
	}

	public void setInvesting(String investing) {
		this.investing = investing;
	}

	public String getRecoupingCapitalOutlay() {
		return recoupingCapitalOutlay;
	}

	public void setRecoupingCapitalOutlay(String recoupingCapitalOutlay) {
		this.recoupingCapitalOutlay = recoupingCapitalOutlay;
	}

	public String getInvIncome() {
		return invIncome;
	}

	public void setInvIncome(String invIncome) {
		this.invIncome = invIncome;
	}

	public String getProfitCash() {
		return profitCash;
	}

	public void setProfitCash(String profitCash) {
		this.profitCash = profitCash;
	}

	public String getDebentureInterestIncome() {
		return debentureInterestIncome;
	}

	public void setDebentureInterestIncome(String debentureInterestIncome) {
		this.debentureInterestIncome = debentureInterestIncome;
	}

	public String getIntangibleOtherFixed() {
		return intangibleOtherFixed;
	}

	public void setIntangibleOtherFixed(String intangibleOtherFixed) {
		this.intangibleOtherFixed = intangibleOtherFixed;
	}

	public String getLteQuityInv() {
		return lteQuityInv;
	}

	public void setLteQuityInv(String lteQuityInv) {
		this.lteQuityInv = lteQuityInv;
	}

	public String getSubcompanyNetCash() {
		return subcompanyNetCash;
	}

	public void setSubcompanyNetCash(String subcompanyNetCash) {
		this.subcompanyNetCash = subcompanyNetCash;
	}

	public String getInvestmentActivityCash() {
		return investmentActivityCash;
	}

	public void setInvestmentActivityCash(String investmentActivityCash) {
		this.investmentActivityCash = investmentActivityCash;
	}

	public String getTotalCashInflows() {
		return totalCashInflows;
	}

	public void setTotalCashInflows(String totalCashInflows) {
		this.totalCashInflows = totalCashInflows;
	}

	public String getPaymentInvestment() {
		return paymentInvestment;
	}

	public void setPaymentInvestment(String paymentInvestment) {
		this.paymentInvestment = paymentInvestment;
	}

	public String getRightInvestmentCash() {
		return rightInvestmentCash;
	}

	public void setRightInvestmentCash(String rightInvestmentCash) {
		this.rightInvestmentCash = rightInvestmentCash;
	}

	public String getBondInvestmenCash() {
		return bondInvestmenCash;
	}

	public void setBondInvestmenCash(String bondInvestmenCash) {
		this.bondInvestmenCash = bondInvestmenCash;
	}

	public String getSubcompanyJointInvestment() {
		return subcompanyJointInvestment;
	}

	public void setSubcompanyJointInvestment(String subcompanyJointInvestment) {
		this.subcompanyJointInvestment = subcompanyJointInvestment;
	}

	public String getConstructionProgress() {
		return constructionProgress;
	}

	public void setConstructionProgress(String constructionProgress) {
		this.constructionProgress = constructionProgress;
	}

	public String getFixedIntangibleOtherLongterm() {
		return fixedIntangibleOtherLongterm;
	}

	public void setFixedIntangibleOtherLongterm(String fixedIntangibleOtherLongterm) {
		this.fixedIntangibleOtherLongterm = fixedIntangibleOtherLongterm;
	}

	public String getSubsidiaryNetCash() {
		return subsidiaryNetCash;
	}

	public void setSubsidiaryNetCash(String subsidiaryNetCash) {
		this.subsidiaryNetCash = subsidiaryNetCash;
	}

	public String getPayActivitiesPayment() {
		return payActivitiesPayment;
	}

	public void setPayActivitiesPayment(String payActivitiesPayment) {
		this.payActivitiesPayment = payActivitiesPayment;
	}

	public String getOutflowInvestmentActivities() {
		return outflowInvestmentActivities;
	}

	public void setOutflowInvestmentActivities(String outflowInvestmentActivities) {
		this.outflowInvestmentActivities = outflowInvestmentActivities;
	}

	/**
	 * Same rule for the investing net: stored, not computed from the inflow and outflow getters.
	 */
	public String getInvestmentActivitiesCashFlow() {
		return investmentActivitiesCashFlow;
	}

	public void setInvestmentActivitiesCashFlow(String investmentActivitiesCashFlow) {
		this.investmentActivitiesCashFlow = investmentActivitiesCashFlow;
	}

	public String getCashFlows() {
		return cashFlows;
	}

	public void setCashFlows(String cashFlows) {
		this.cashFlows = cashFlows;
	}

	public String getCashReceivedByInvestors() {
		return cashReceivedByInvestors;
	}

	public void setCashReceivedByInvestors(String cashReceivedByInvestors) {
		this.cashReceivedByInvestors = cashReceivedByInvestors;
	}

	/**
	 * The accessor follows the field's spelling, ecuritisedAssetsCash, so a lookup must use that
	 * exact name.
	 */
	public String getEcuritisedAssetsCash() {
		return ecuritisedAssetsCash;
	}

	public void setEcuritisedAssetsCash(String ecuritisedAssetsCash) {
		this.ecuritisedAssetsCash = ecuritisedAssetsCash;
	}

	public String getCashReceivedIssueBonds() {
		return cashReceivedIssueBonds;
	}

	public void setCashReceivedIssueBonds(String cashReceivedIssueBonds) {
		this.cashReceivedIssueBonds = cashReceivedIssueBonds;
	}

	public String getDebtReceivedCash() {
		return debtReceivedCash;
	}

	public void setDebtReceivedCash(String debtReceivedCash) {
		this.debtReceivedCash = debtReceivedCash;
	}

	public String getMoreEquityReceivedCash() {
		return moreEquityReceivedCash;
	}

	public void setMoreEquityReceivedCash(String moreEquityReceivedCash) {
		this.moreEquityReceivedCash = moreEquityReceivedCash;
	}

	public String getActivitiesCashReceived() {
		return activitiesCashReceived;
	}

	public void setActivitiesCashReceived(String activitiesCashReceived) {
		this.activitiesCashReceived = activitiesCashReceived;
	}

	public String getInflowFinancingActivities() {
		return inflowFinancingActivities;
	}

	public void setInflowFinancingActivities(String inflowFinancingActivities) {
		this.inflowFinancingActivities = inflowFinancingActivities;
	}

	public String getRepaymentDebtPayCash() {
		return repaymentDebtPayCash;
	}

	public void setRepaymentDebtPayCash(String repaymentDebtPayCash) {
		this.repaymentDebtPayCash = repaymentDebtPayCash;
	}

	public String getDividendProfitCash() {
		return dividendProfitCash;
	}

	public void setDividendProfitCash(String dividendProfitCash) {
		this.dividendProfitCash = dividendProfitCash;
	}

	/**
	 * Returns only this component figure. dividendProfitCash is read through its own getter and,
	 * per its note, already includes it.
	 */
	public String getPayProfitCash() {
		return payProfitCash;
	}

	public void setPayProfitCash(String payProfitCash) {
		this.payProfitCash = payProfitCash;
	}

	public String getPayNewIssues() {
		return payNewIssues;
	}

	public void setPayNewIssues(String payNewIssues) {
		this.payNewIssues = payNewIssues;
	}

	public String getActivitiesCashPayment() {
		return activitiesCashPayment;
	}

	public void setActivitiesCashPayment(String activitiesCashPayment) {
		this.activitiesCashPayment = activitiesCashPayment;
	}

	public String getOutflowFinancingActivities() {
		return outflowFinancingActivities;
	}

	public void setOutflowFinancingActivities(String outflowFinancingActivities) {
		this.outflowFinancingActivities = outflowFinancingActivities;
	}

	/**
	 * Despite its general name, this is the net figure stored in the financing block at position
	 * 93. The operating and investing nets come from getBusinessProduceCash and
	 * getInvestmentActivitiesCashFlow.
	 */
	public String getNetCashFlow() {
		return netCashFlow;
	}

	public void setNetCashFlow(String netCashFlow) {
		this.netCashFlow = netCashFlow;
	}

	public String getAndCashEquivalent() {
		return andCashEquivalent;
	}

	public void setAndCashEquivalent(String andCashEquivalent) {
		this.andCashEquivalent = andCashEquivalent;
	}

	public String getCashEquivalents() {
		return cashEquivalents;
	}

	public void setCashEquivalents(String cashEquivalents) {
		this.cashEquivalents = cashEquivalents;
	}

	public String getBeginEquivalent() {
		return beginEquivalent;
	}

	public void setBeginEquivalent(String beginEquivalent) {
		this.beginEquivalent = beginEquivalent;
	}

	/**
	 * Read from its own field; not computed from getBeginEquivalent and getCashEquivalents.
	 */
	public String getFinalBalanceEquivalent() {
		return finalBalanceEquivalent;
	}

	public void setFinalBalanceEquivalent(String finalBalanceEquivalent) {
		this.finalBalanceEquivalent = finalBalanceEquivalent;
	}

	public String getSupplement() {
		return supplement;
	}

	public void setSupplement(String supplement) {
		this.supplement = supplement;
	}

	public String getProfitReconciliation() {
		return profitReconciliation;
	}

	public void setProfitReconciliation(String profitReconciliation) {
		this.profitReconciliation = profitReconciliation;
	}

	public String getMinorityShareholders() {
		return minorityShareholders;
	}

	public void setMinorityShareholders(String minorityShareholders) {
		this.minorityShareholders = minorityShareholders;
	}

	public String getProvisionProvision() {
		return provisionProvision;
	}

	public void setProvisionProvision(String provisionProvision) {
		this.provisionProvision = provisionProvision;
	}

	public String getPlanBadDebt() {
		return planBadDebt;
	}

	public void setPlanBadDebt(String planBadDebt) {
		this.planBadDebt = planBadDebt;
	}

	public String getProvisionForLoanLosses() {
		return provisionForLoanLosses;
	}

	public void setProvisionForLoanLosses(String provisionForLoanLosses) {
		this.provisionForLoanLosses = provisionForLoanLosses;
	}

	public String getTradeToStore() {
		return tradeToStore;
	}

	public void setTradeToStore(String tradeToStore) {
		this.tradeToStore = tradeToStore;
	}

	public String getFixedOilProduct() {
		return fixedOilProduct;
	}

	public void setFixedOilProduct(String fixedOilProduct) {
		this.fixedOilProduct = fixedOilProduct;
	}

	public String getInvestmentDepreciation() {
		return investmentDepreciation;
	}

	public void setInvestmentDepreciation(String investmentDepreciation) {
		this.investmentDepreciation = investmentDepreciation;
	}

	public String getIntangibleOtherAsset() {
		return intangibleOtherAsset;
	}

	public void setIntangibleOtherAsset(String intangibleOtherAsset) {
		this.intangibleOtherAsset = intangibleOtherAsset;
	}

	public String getAmortizationIntangibleAssets() {
		return amortizationIntangibleAssets;
	}

	public void setAmortizationIntangibleAssets(String amortizationIntangibleAssets) {
		this.amortizationIntangibleAssets = amortizationIntangibleAssets;
	}

	public String getLongtermPrepaidExpenses() {
		return longtermPrepaidExpenses;
	}

	public void setLongtermPrepaidExpenses(String longtermPrepaidExpenses) {
		this.longtermPrepaidExpenses = longtermPrepaidExpenses;
	}

	/**
	 * The accessor name follows the field spelling ntangibleOtherLong and is distinct from
	 * getIntangibleOtherAsset and getIntangibleOtherFixed.
	 */
	public String getNtangibleOtherLong() {
		return ntangibleOtherLong;
	}

	public void setNtangibleOtherLong(String ntangibleOtherLong) {
		this.ntangibleOtherLong = ntangibleOtherLong;
	}

	public String getLoseProfit() {
		return loseProfit;
	}

	public void setLoseProfit(String loseProfit) {
		this.loseProfit = loseProfit;
	}

	public String getOfFixedAssets() {
		return ofFixedAssets;
	}

	public void setOfFixedAssets(String ofFixedAssets) {
		this.ofFixedAssets = ofFixedAssets;
	}

	public String getFinaCost() {
		return finaCost;
	}

	public void setFinaCost(String finaCost) {
		this.finaCost = finaCost;
	}

	public String getInvestmentLoss() {
		return investmentLoss;
	}

	public void setInvestmentLoss(String investmentLoss) {
		this.investmentLoss = investmentLoss;
	}

	public String getFairValgain() {
		return fairValgain;
	}

	public void setFairValgain(String fairValgain) {
		this.fairValgain = fairValgain;
	}

	public String getExchangeLosses() {
		return exchangeLosses;
	}

	public void setExchangeLosses(String exchangeLosses) {
		this.exchangeLosses = exchangeLosses;
	}

	public String getDerivativesTrading() {
		return DerivativesTrading;
	}

	/**
	 * The parameter starts with a lowercase d, so it does not shadow the capitalised field and the
	 * plain assignment reaches DerivativesTrading. A parameter named DerivativesTrading would
	 * shadow it and need this. to avoid assigning the parameter to itself.
	 */
	public void setDerivativesTrading(String derivativesTrading) {
		DerivativesTrading = derivativesTrading;
	}

	public String getDiscountBack() {
		return discountBack;
	}

	public void setDiscountBack(String discountBack) {
		this.discountBack = discountBack;
	}

	public String getDecreaseInventory() {
		return decreaseInventory;
	}

	public void setDecreaseInventory(String decreaseInventory) {
		this.decreaseInventory = decreaseInventory;
	}

	public String getDecreaseLoan() {
		return decreaseLoan;
	}

	public void setDecreaseLoan(String decreaseLoan) {
		this.decreaseLoan = decreaseLoan;
	}

	public String getInflowOfBankDeposit() {
		return inflowOfBankDeposit;
	}

	public void setInflowOfBankDeposit(String inflowOfBankDeposit) {
		this.inflowOfBankDeposit = inflowOfBankDeposit;
	}

	public String getNetLendingMoney() {
		return netLendingMoney;
	}

	public void setNetLendingMoney(String netLendingMoney) {
		this.netLendingMoney = netLendingMoney;
	}

	public String getTheEstimatedDebts() {
		return theEstimatedDebts;
	}

	public void setTheEstimatedDebts(String theEstimatedDebts) {
		this.theEstimatedDebts = theEstimatedDebts;
	}

	public String getCancelAfterVerification() {
		return cancelAfterVerification;
	}

	public void setCancelAfterVerification(String cancelAfterVerification) {
		this.cancelAfterVerification = cancelAfterVerification;
	}

	public String getDeferredTaxAssets() {
		return deferredTaxAssets;
	}

	public void setDeferredTaxAssets(String deferredTaxAssets) {
		this.deferredTaxAssets = deferredTaxAssets;
	}

	public String getIncomeTaxLiabilities() {
		return incomeTaxLiabilities;
	}

	public void setIncomeTaxLiabilities(String incomeTaxLiabilities) {
		this.incomeTaxLiabilities = incomeTaxLiabilities;
	}

	public String getOfOperatingReceivables() {
		return ofOperatingReceivables;
	}

	public void setOfOperatingReceivables(String ofOperatingReceivables) {
		this.ofOperatingReceivables = ofOperatingReceivables;
	}

	public String getPopulationIncrease() {
		return populationIncrease;
	}

	public void setPopulationIncrease(String populationIncrease) {
		this.populationIncrease = populationIncrease;
	}

	public String getOtherAssetsToReduce() {
		return otherAssetsToReduce;
	}

	public void setOtherAssetsToReduce(String otherAssetsToReduce) {
		this.otherAssetsToReduce = otherAssetsToReduce;
	}

	public String getTheOtherLiabilities() {
		return theOtherLiabilities;
	}

	public void setTheOtherLiabilities(String theOtherLiabilities) {
		this.theOtherLiabilities = theOtherLiabilities;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getCashInvestment() {
		return cashInvestment;
	}

	public void setCashInvestment(String cashInvestment) {
		this.cashInvestment = cashInvestment;
	}

	public String getAtPaydownDebt() {
		return atPaydownDebt;
	}

	public void setAtPaydownDebt(String atPaydownDebt) {
		this.atPaydownDebt = atPaydownDebt;
	}

	public String getWithInvestmentRepayment() {
		return withInvestmentRepayment;
	}

	public void setWithInvestmentRepayment(String withInvestmentRepayment) {
		this.withInvestmentRepayment = withInvestmentRepayment;
	}

	public String getInFixedAssets() {
		return inFixedAssets;
	}

	public void setInFixedAssets(String inFixedAssets) {
		this.inFixedAssets = inFixedAssets;
	}

	public String getConversionOfDebt() {
		return conversionOfDebt;
	}

	public void setConversionOfDebt(String conversionOfDebt) {
		this.conversionOfDebt = conversionOfDebt;
	}

	public String getMaturedWithinAYear() {
		return maturedWithinAYear;
	}

	public void setMaturedWithinAYear(String maturedWithinAYear) {
		this.maturedWithinAYear = maturedWithinAYear;
	}

	public String getFixedAssetsUnder() {
		return fixedAssetsUnder;
	}

	public void setFixedAssetsUnder(String fixedAssetsUnder) {
		this.fixedAssetsUnder = fixedAssetsUnder;
	}

	public String getOtherNotInvolveCash() {
		return OtherNotInvolveCash;
	}

	/**
	 * Same pattern as setDerivativesTrading: the lowercase parameter leaves the field
	 * OtherNotInvolveCash visible without this.
	 */
	public void setOtherNotInvolveCash(String otherNotInvolveCash) {
		OtherNotInvolveCash = otherNotInvolveCash;
	}

	public String getMoneyEquivalent() {
		return moneyEquivalent;
	}

	public void setMoneyEquivalent(String moneyEquivalent) {
		this.moneyEquivalent = moneyEquivalent;
	}

	public String getEndingBalance() {
		return endingBalance;
	}

	public void setEndingBalance(String endingBalance) {
		this.endingBalance = endingBalance;
	}

	public String getTheEndingBalanceOfCash() {
		return theEndingBalanceOfCash;
	}

	public void setTheEndingBalanceOfCash(String theEndingBalanceOfCash) {
		this.theEndingBalanceOfCash = theEndingBalanceOfCash;
	}

	public String getOfCashEquivalents() {
		return ofCashEquivalents;
	}

	public void setOfCashEquivalents(String ofCashEquivalents) {
		this.ofCashEquivalents = ofCashEquivalents;
	}

	public String getRefundOfTaxAndLevies() {
		return refundOfTaxAndLevies;
	}

	public void setRefundOfTaxAndLevies(String refundOfTaxAndLevies) {
		this.refundOfTaxAndLevies = refundOfTaxAndLevies;
	}

	public String getCashIncreased() {
		return cashIncreased;
	}

	public void setCashIncreased(String cashIncreased) {
		this.cashIncreased = cashIncreased;
	}

	public String getYear() {
		return year;
	}

	/**
	 * Accepts any text; nothing checks that it is a date or parses it.
	 */
	public void setYear(String year) {
		this.year = year;
	}

	/**
	 * Returns the same static instance as CREATOR, so both ways of getting a creator build objects
	 * through the Parcel constructor.
	 */
	public static Parcelable.Creator<XjllbInfo> getCreator() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		// Zero means the parcelled form holds no file descriptors, which matches writeToParcel
		// writing only strings.
		return 0;
	}

	/**
	 * Writes each field as one string in declaration order and ignores flags, since no field is
	 * itself Parcelable. The order must stay identical to the reads in the Parcel constructor. A
	 * null field is written as a null marker and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Position 1; the first readString in the Parcel constructor consumes it.
		dest.writeString(loanAdvance);
		dest.writeString(borrowingFromCbank);
		dest.writeString(borrowingCbank);
		dest.writeString(customerDeposit);
		dest.writeString(tradeAndOtherFinancial);
		dest.writeString(mechanismOfStoring);
		dest.writeString(withdrawInstitutions);
		dest.writeString(putdownInflows);
		dest.writeString(netBackItem);
		dest.writeString(theDisposalIncrease);
		dest.writeString(comnissionInterest);
		dest.writeString(interestReceived);
		dest.writeString(receivePoundage);
		dest.writeString(financialIncomeReceived);
		dest.writeString(ntermediateCash);
		dest.writeString(exchangeGain);
		dest.writeString(otherNono);
		dest.writeString(theDepositReceived);
		dest.writeString(receiveTheTrustFunds);
		dest.writeString(preciousMetal);
		dest.writeString(cashDiscountReceived);
		dest.writeString(crsgstoor);
		dest.writeString(refundLevies);
		dest.writeString(otherLiab);
		dest.writeString(uncollectibles);
		dest.writeString(collections);
		dest.writeString(mortgageAsset);
		dest.writeString(ncfotocl);
		// Position 29, the operating inflow subtotal.
		dest.writeString(cashInflows);
		dest.writeString(depsitoLegal);
		dest.writeString(depositCash);
		dest.writeString(otherDepositCash);
		dest.writeString(fundLending);
		dest.writeString(repayBankLoan);
		dest.writeString(payDeposit);
		dest.writeString(reduceAmount);
		dest.writeString(repayNetAmountC);
		dest.writeString(repayNetAmountG);
		dest.writeString(payNetAmount);
		dest.writeString(handleTradeCash);
		// Position 41, the commissionInterest slot; comnissionInterest went out at position 11.
		dest.writeString(commissionInterest);
		dest.writeString(interestPayment);
		dest.writeString(commission);
		dest.writeString(payrollPay);
		dest.writeString(taxPay);
		dest.writeString(operExpense);
		dest.writeString(financingNetAmount);
		dest.writeString(discountCash);
		dest.writeString(chargeOinterestBack);
		dest.writeString(authorizeReduceCash);
		dest.writeString(metalCash);
		dest.writeString(crsgsOper);
		dest.writeString(borrowOtherAccount);
		dest.writeString(otherReduceCash);
		dest.writeString(otherReceivableCash);
		dest.writeString(payActivitiesCash);
		dest.writeString(businessActivitiesCash);
		dest.writeString(businessProduceCash);
		// Position 59; must line up with the read of investing.
		dest.writeString(investing);
		dest.writeString(recoupingCapitalOutlay);
		dest.writeString(invIncome);
		dest.writeString(profitCash);
		dest.writeString(debentureInterestIncome);
		dest.writeString(intangibleOtherFixed);
		dest.writeString(lteQuityInv);
		dest.writeString(subcompanyNetCash);
		dest.writeString(investmentActivityCash);
		dest.writeString(totalCashInflows);
		dest.writeString(paymentInvestment);
		dest.writeString(rightInvestmentCash);
		dest.writeString(bondInvestmenCash);
		dest.writeString(subcompanyJointInvestment);
		dest.writeString(constructionProgress);
		dest.writeString(fixedIntangibleOtherLongterm);
		dest.writeString(subsidiaryNetCash);
		dest.writeString(payActivitiesPayment);
		dest.writeString(outflowInvestmentActivities);
		dest.writeString(investmentActivitiesCashFlow);
		// Position 79, start of the financing block.
		dest.writeString(cashFlows);
		dest.writeString(cashReceivedByInvestors);
		dest.writeString(ecuritisedAssetsCash);
		dest.writeString(cashReceivedIssueBonds);
		dest.writeString(debtReceivedCash);
		dest.writeString(moreEquityReceivedCash);
		dest.writeString(activitiesCashReceived);
		dest.writeString(inflowFinancingActivities);
		dest.writeString(repaymentDebtPayCash);
		dest.writeString(dividendProfitCash);
		dest.writeString(payProfitCash);
		dest.writeString(payNewIssues);
		dest.writeString(activitiesCashPayment);
		dest.writeString(outflowFinancingActivities);
		// Position 93, the financing net.
		dest.writeString(netCashFlow);
		dest.writeString(andCashEquivalent);
		dest.writeString(cashEquivalents);
		dest.writeString(beginEquivalent);
		dest.writeString(finalBalanceEquivalent);
		// Position 98, start of the supplementary items.
		dest.writeString(supplement);
		dest.writeString(profitReconciliation);
		dest.writeString(minorityShareholders);
		dest.writeString(provisionProvision);
		dest.writeString(planBadDebt);
		dest.writeString(provisionForLoanLosses);
		dest.writeString(tradeToStore);
		dest.writeString(fixedOilProduct);
		dest.writeString(investmentDepreciation);
		dest.writeString(intangibleOtherAsset);
		dest.writeString(amortizationIntangibleAssets);
		dest.writeString(longtermPrepaidExpenses);
		dest.writeString(ntangibleOtherLong);
		dest.writeString(loseProfit);
		dest.writeString(ofFixedAssets);
		dest.writeString(finaCost);
		dest.writeString(investmentLoss);
		dest.writeString(fairValgain);
		dest.writeString(exchangeLosses);
		// The capitalised field is written directly at position 117, the same position at which
		// the constructor assigns it.
		dest.writeString(DerivativesTrading);
		dest.writeString(discountBack);
		dest.writeString(decreaseInventory);
		dest.writeString(decreaseLoan);
		dest.writeString(inflowOfBankDeposit);
		dest.writeString(netLendingMoney);
		dest.writeString(theEstimatedDebts);
		dest.writeString(cancelAfterVerification);
		dest.writeString(deferredTaxAssets);
		dest.writeString(incomeTaxLiabilities);
		dest.writeString(ofOperatingReceivables);
		dest.writeString(populationIncrease);
		dest.writeString(otherAssetsToReduce);
		dest.writeString(theOtherLiabilities);
		dest.writeString(other);
		dest.writeString(cashInvestment);
		dest.writeString(atPaydownDebt);
		dest.writeString(withInvestmentRepayment);
		dest.writeString(inFixedAssets);
		dest.writeString(conversionOfDebt);
		dest.writeString(maturedWithinAYear);
		dest.writeString(fixedAssetsUnder);
		// Position 139, written from the capitalised field.
		dest.writeString(OtherNotInvolveCash);
		dest.writeString(moneyEquivalent);
		dest.writeString(endingBalance);
		dest.writeString(theEndingBalanceOfCash);
		dest.writeString(ofCashEquivalents);
		dest.writeString(refundOfTaxAndLevies);
		dest.writeString(cashIncreased);
		// Position 146, the last string for this object; adding a field after it in both methods
		// leaves every earlier position as it is.
		dest.writeString(year);
	}
	
	
	/**
	 * The framework finds this public static final field by the name CREATOR when unparcelling, so
	 * its name and modifiers have to stay as they are.
	 */
	public static final Creator<XjllbInfo> CREATOR = new Creator<XjllbInfo>() {
		@Override
		public XjllbInfo createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, which consumes exactly the strings
			// writeToParcel produced for one instance. A parcel that holds further data therefore
			// stays aligned for the next read.
			return new XjllbInfo(source);
		}

		@Override
		public XjllbInfo[] newArray(int size) {
			// Elements start as null; a size of zero gives an empty array, and a negative size
			// throws NegativeArraySizeException.
			return new XjllbInfo[size];
		}
	};
}
