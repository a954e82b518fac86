/*
 * Posts a request to a configured HTTP endpoint and parses the JSON reply into two lists of
 * XjllbInfo records, one from the "data" array and one from the "compareDate" array. It then hands
 * both lists to a MessageAction inside a Bundle. handler drives the whole flow. getdData and
 * getdTongBiData each fill one record, but they read their source element from the shared jsonItem
 * and jsonArray fields, which handler sets just before each call, so they depend on running inside
 * handler's loops. Parse state lives in instance fields rather than locals, so the three methods
 * share it and it persists between calls to handler.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.XjllbDetailAction;
import com.jalvirex.android.price.beans.XjllbInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance is built around one Parameter, which supplies both the body for the post and the
 * "count" value that gates delivery. handler is the only method that starts network work.
 */
public
class XjllbYearRequest implements CallBack.SchedulerCallBack
{
	/**
	 * Fixed at construction. handler checks it only after a reply with error_no 0 has been parsed,
	 * so the HTTP post is made even when count rules out delivery.
	 */
	private int count;
	/**
	 * Passed by reference to the post on every handler call, so changes made to this same object
	 * before handler runs are what gets sent. The constructor reads "count" from it only once.
	 */
	private Parameter parameter;
	/**
	 * Created once per instance in the constructor and reused by every handler call on that
	 * instance.
	 */
	private HttpRequest httpRequest;
	/**
	 * Field initializers run before the constructor body, so this lookup on the DataCache
	 * singleton happens before parameter is stored.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	/**
	 * Holds error_no from the latest reply. Only the value 0 leads on to parsing the arrays.
	 */
	private int errorCode;
	/**
	 * Raw reply body from the post. It is decoded into json with the charset named by the
	 * "CHARSET" config key.
	 */
	private byte[] bytes;
	private String json;
	private int page;
	/**
	 * Record being filled from the "data" array. A new instance is made for each element, so each
	 * list entry is a distinct object.
	 */
	private XjllbInfo yearInfo;
	/**
	 * The whole reply object. handler reads error_no, error_info, data and compareDate from it.
	 */
	private JSONObject jsonObject;
	/**
	 * Shared with both fill methods, which test its length. handler points it first at "data" and
	 * then at "compareDate", so during the second loop it no longer refers to the data array.
	 */
	private JSONArray jsonArray;
	/**
	 * The element being converted. handler must assign it before calling getdData or
	 * getdTongBiData, because neither method takes the element as an argument.
	 */
	private JSONObject jsonItem ;
	private String errorMessage;
	/**
	 * Replaced with a new list only when "data" has at least one element. On an empty array this
	 * field is left as it was before the call, and that value is what goes into the bundle.
	 */
	private ArrayList<XjllbInfo> xjllbInfoList;
    private XjllbInfo xjllbInfo;
    /**
     * Same rule as the data list, driven by "compareDate": it is replaced only when that array has
     * at least one element.
     */
    private ArrayList<XjllbInfo> tongBiList;
    /**
     * Recreated for each successful delivery, so a bundle already handed to the action is not
     * reused by a later call.
     */
    private Bundle bundle;
    /**
     * Record being filled from the "compareDate" array, the counterpart of yearInfo in the first
     * loop.
     */
    private XjllbInfo tongbiInfo ;
	/**
	 * new Integer(String) parses the "count" string in base 10, and the result is unboxed into the
	 * int field. For example, "3" gives 3 and "-2" gives -2, which later suppresses delivery. A
	 * non-numeric value such as "3.0" or "abc" throws NumberFormatException here, before any
	 * request is made.
	 */
	public XjllbYearRequest(Parameter parameter)
	{
		this.parameter = parameter;
		this.httpRequest = new HttpRequest();
		this.page = -1;
		this.count = new Integer(parameter.getString("count"));
	}
	
	/**
	 * Runs the whole request on the caller's thread: post, decode, parse, then report through
	 * action. Result codes passed to transferAction: 1 means failure (no response, a nonzero
	 * error_no, or any exception), 2 means success with a bundle. count <= 0 sends nothing.
	 */
	public
	void handler(MessageAction action)
	{   
		
		// One try block covers the post, decoding and top-level parsing. An exception from the
		// post, an unsupported charset name, or a JSONException from a missing error_no,
		// error_info, data or compareDate key all end in the catch below with code 1.
		try
		{
			// The endpoint comes from the "URL_HTTP_CW" key of the "system" config group. It is
			// looked up on each handler call, so a config change takes effect on the next request.
			bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_CW"), this.parameter);
			// A null body is reported here before decoding. Without this check the null would
			// reach new String and end in the catch with the same code 1, but with a log entry.
			if (bytes == null)
			{
				// 请求http出现异常.
				action.transferAction(1, new Bundle(), new XjllbDetailAction());
				return;
			}
			
			// Decoding uses the configured "CHARSET" value rather than the platform default, so
			// the reply bytes must be encoded the way that config names.
			json = new String(bytes, ConfigStore.getConfigValue("system", "CHARSET"));
			jsonObject = new JSONObject(json);
			// getInt also coerces a numeric string, so an error_no sent as "0" counts as success.
			// A missing key throws and is reported as code 1 by the catch.
			errorCode = jsonObject.getInt("error_no");
			// getString throws when the key is absent, so error_info must be present in every
			// reply, including successful ones.
			errorMessage = jsonObject.getString("error_info");
		
			// Only error_no 0 continues. Any other value, for example -1 or 5, takes the else
			// branch below and reports code 1.
			if (errorCode == 0)
			{
				 
				// The count test comes after error_no is checked. As a result, a server error
				// still yields code 1 even when count is 0 or negative, and only a successful
				// reply is held back by this test.
				if (count > 0)
				{
					// getJSONArray throws if "data" is absent or not an array, which ends in the
					// catch with code 1. An empty array is accepted and simply skips the loop.
					jsonArray= jsonObject.getJSONArray("data");
				 	
					// With an empty "data" array no new list is built, and the elements loop below
					// does not run.
					if (jsonArray.length() > 0)
					{
						// A fresh list for this reply, so entries from an earlier handler call on
						// this instance are not mixed in.
						xjllbInfoList = new ArrayList<XjllbInfo>();
						// Array order is kept: element 0 of "data" becomes entry 0 of the list,
						// element 1 becomes entry 1, and so on.
						for (int i=0;i < jsonArray.length() ;i++)
						{
							// This assignment must come before getdData, because getdData reads
							// the element from this field rather than from an argument.
							jsonItem = jsonArray.getJSONObject(i);
							yearInfo = new XjllbInfo();
							// getdData reports its own failures to action and returns normally, so
							// this loop continues after a bad element and the record is still
							// added. All keys are read before any setter runs, so a record whose
							// read failed carries none of that element's values.
							getdData(yearInfo,action);
							xjllbInfoList.add(yearInfo);
						}
					} 
					// jsonArray is repointed only after the data loop ends, because getdData tests
					// jsonArray on every call. "compareDate" is required too: if it is absent, the
					// catch reports code 1 even though "data" parsed.
					jsonArray = jsonObject.getJSONArray("compareDate");
					// Same empty-array rule as for "data": an empty "compareDate" skips the loop
					// and leaves tongBiList as it was.
					if(jsonArray.length() > 0)
					{
						
						tongBiList = new ArrayList<XjllbInfo>();
						// i runs over the compareDate elements. jsonArray now refers to that
						// array, which is what the length test inside getdTongBiData sees.
						for (int i=0;i < jsonArray.length() ;i++)
						{
							// Same field hand-off as in the first loop, now feeding
							// getdTongBiData.
							jsonItem = jsonArray.getJSONObject(i);
							// A new record per element, so no two entries in tongBiList share an
							// instance.
							tongbiInfo = new XjllbInfo();
							// Failures inside getdTongBiData are reported from there and do not
							// stop this loop; the record is added either way.
							getdTongBiData(tongbiInfo,action);
							tongBiList.add(tongbiInfo);
						}	
					}
					// The bundle is built even when a fill method has already sent code 1 during
					// the loops. The action can therefore receive a failure and then this success
					// within one handler call.
					bundle = new Bundle();
					// The receiving side must use the keys "xjllbInfoList" and "tongBiList" to
					// read the lists back. putParcelableArrayList only accepts lists of Parcelable
					// elements, so XjllbInfo must implement Parcelable for this to compile.
					bundle.putParcelableArrayList("xjllbInfoList", xjllbInfoList);
					bundle.putParcelableArrayList("tongBiList", tongBiList);
					// Code 2 is sent from this line only, after both arrays have been processed,
					// and only when error_no is 0 and count is positive.
					action.transferAction(2, bundle, new XjllbDetailAction());
				} 
				else
				{
					// By this point the reply has already been fetched, decoded and checked; only
					// the delivery to action is skipped.
					return;
				}
				
			}
			else
			{
				// A nonzero error_no is reported with an empty Bundle, so the error_info text read
				// above does not travel with it.
				action.transferAction(1, new Bundle(), new XjllbDetailAction());
			}
		} 
		catch (Exception e)
		{
			// Exceptions from the post, decoding or top-level parsing are logged with the
			// exception attached and then reported as code 1, rather than propagating to whoever
			// called handler.
			Logger.info(getClass(), "获取现金流量表数据异常!", e);
			action.transferAction(1, new Bundle(), new XjllbDetailAction());
		}
	}
	
 
 
	// Fills the given info from the current array element in jsonItem.
	public void  getdData(XjllbInfo info ,MessageAction action){
		// Every key of jsonItem is read into a local first, and only then are the setters called.
		// A missing key therefore throws before info is touched, and a failed read leaves info
		// exactly as the caller created it.
		try {
			// When called from handler this test always passes, because handler only enters its
			// loop for a non-empty array. It checks the array field, not the element, so it says
			// nothing about whether jsonItem holds the expected keys.
			if (jsonArray.length() > 0){
					  // getString throws JSONException when a key is absent and turns non-string
					  // values into text. A number 12.5 in the reply, for example, is stored as
					  // "12.5", so every figure on the record is a string.
					  String loanAdvance=jsonItem.getString("loan_advance");			
					  String borrowingFromCbank=jsonItem.getString("borrowing_from_cbank");
					  String borrowingCbank=jsonItem.getString("borrowing_cbank");
					  String customerDeposit=jsonItem.getString("customer_deposit");		
					  String tradeAndOtherFinancial=jsonItem.getString("trade_and_other_financial");		
					  String mechanismOfStoring=jsonItem.getString("mechanism_of_storing");	
					  String withdrawInstitutions=jsonItem.getString("withdraw_institutions");		
					  String putdownInflows=jsonItem.getString("putdown_inflows");	
					  String netBackItem=jsonItem.getString("net_back_item");		 			
					  String theDisposalIncrease=jsonItem.getString("the_disposal_increase");			  
					  String comnissionInterest=jsonItem.getString("comnission_interest");			  
					  String interestReceived=jsonItem.getString("interest_received");		
					  String receivePoundage=jsonItem.getString("receive_poundage");		
					  String financialIncomeReceived=jsonItem.getString("financial_income_received");			  
					  String ntermediateCash=jsonItem.getString("ntermediate_cash");
					  String exchangeGain=jsonItem.getString("exchange_gain");			  
					  String otherNono=jsonItem.getString("other_nono");
					  String theDepositReceived=jsonItem.getString("the_deposit_received");					
					  String receiveTheTrustFunds=jsonItem.getString("receive_the_trust_funds");			
					  String preciousMetal=jsonItem.getString("precious_metal");			
					  String cashDiscountReceived=jsonItem.getString("cash_discount_received");			
					  String crsgstoor=jsonItem.getString("crsgstoor");			
					  String refundLevies=jsonItem.getString("refund_levies");			
					  String otherLiab=jsonItem.getString("other_liab");	
					  String uncollectibles=jsonItem.getString("uncollectibles");	
					  String collections=jsonItem.getString("collections");	
					  String mortgageAsset=jsonItem.getString("mortgage_asset");	
					  String ncfotocl=jsonItem.getString("ncfotocl");		
					  String cashInflows=jsonItem.getString("cash_inflows");	
					  // This key has a capital letter, and org.json key lookup is case-sensitive,
					  // so the reply must spell it exactly this way or the read throws.
					  String depsitoLegal=jsonItem.getString("depsito_Legal");			
					  String depositCash=jsonItem.getString("deposit_cash");		
					  String otherDepositCash=jsonItem.getString("other_deposit_cash");	
					  String fundLending=jsonItem.getString("fund_lending");		
					  String repayBankLoan=jsonItem.getString("repay_bank_loan");	
					  String payDeposit=jsonItem.getString("pay_deposit");			
					  String reduceAmount=jsonItem.getString("reduce_amount");		
					  String repayNetAmountC=jsonItem.getString("repay_net_amount_c");			  
					  String repayNetAmountG=jsonItem.getString("repay_net_amount_g");			  
					  String payNetAmount=jsonItem.getString("pay_net_amount");			  
					  String handleTradeCash=jsonItem.getString("handle_trade_cash");		 
					  String commissionInterest=jsonItem.getString("commission_interest");			  
					  String interestPayment=jsonItem.getString("interest_payment");		 	
					  String commission=jsonItem.getString("commission");			  
					  String payrollPay=jsonItem.getString("payroll_pay");	
					  String taxPay=jsonItem.getString("tax_pay");		 	 
					  String operExpense=jsonItem.getString("oper_expense");	
					  String financingNetAmount=jsonItem.getString("financing_net_amount");			  
					  String discountCash=jsonItem.getString("discount_cash");		
					  String chargeOinterestBack=jsonItem.getString("charge_ointerest_back");			  
					  String authorizeReduceCash=jsonItem.getString("authorize_reduce_cash");			  
					  String metalCash=jsonItem.getString("metal_cash");			 
					  String crsgsOper=jsonItem.getString("crsgs_oper");		
					  String borrowOtherAccount=jsonItem.getString("borrow_other_account");			  
					  String otherReduceCash=jsonItem.getString("other_reduce_cash");			  
					  String otherReceivableCash=jsonItem.getString("other_receivable_cash");	
					  String payActivitiesCash=jsonItem.getString("pay_activities_cash");								  
					  String businessActivitiesCash=jsonItem.getString("business_activities_cash");			  
					  String businessProduceCash=jsonItem.getString("business_produce_cash");		
					  String investing=jsonItem.getString("investing");			  
					  String recoupingCapitalOutlay=jsonItem.getString("recouping_capital_outlay");			  
					  String invIncome=jsonItem.getString("inv_income");			  
					  String profitCash=jsonItem.getString("profit_cash");		
					  String debentureInterestIncome=jsonItem.getString("debenture_interest_income");		
					  String intangibleOtherFixed=jsonItem.getString("intangible_other_fixed");		
					  String lteQuityInv=jsonItem.getString("lte_quity_inv");		
					  String subcompanyNetCash=jsonItem.getString("subcompany_net_cash");		
					  String investmentActivityCash=jsonItem.getString("investment_activity_cash");			  
					  // This key and "cash_inflows" above are separate entries; each must be
					  // present on its own in every element.
					  String totalCashInflows=jsonItem.getString("total_cash_inflows");			  
					  String paymentInvestment=jsonItem.getString("payment_investment");				
					  String rightInvestmentCash=jsonItem.getString("right_investment_cash");			  
					  String bondInvestmenCash=jsonItem.getString("bond_investmen_cash");			  
					  String subcompanyJointInvestment=jsonItem.getString("subcompany_joint_investment");			  
					  String constructionProgress=jsonItem.getString("construction_progress");			  
					  String fixedIntangibleOtherLongterm=jsonItem.getString("fixed_intangible_other_longterm");			  
					  String subsidiaryNetCash=jsonItem.getString("subsidiary_net_cash");			  
					  String payActivitiesPayment=jsonItem.getString("pay_activities_payment");			  
					  String outflowInvestmentActivities=jsonItem.getString("outflow_investment_activities");			  
					  String investmentActivitiesCashFlow=jsonItem.getString("investment_activities_cash_flow");			  
					  String cashFlows=jsonItem.getString("cash_flows");			  
					  String cashReceivedByInvestors=jsonItem.getString("cash_received_by_investors");			  
					  String ecuritisedAssetsCash=jsonItem.getString("ecuritised_assets_cash");			  
					  String cashReceivedIssueBonds=jsonItem.getString("cash_received_issue_bonds");			  
					  String  debtReceivedCash=jsonItem.getString("debt_received_cash");			  
					  String moreEquityReceivedCash=jsonItem.getString("more_equity_received_cash");	
					  String activitiesCashReceived=jsonItem.getString("activities_cash_received");		
					  String inflowFinancingActivities=jsonItem.getString("inflow_financing_activities");	
					  String repaymentDebtPayCash=jsonItem.getString("repayment_debt_pay_cash");			  
					  String   dividendProfitCash=jsonItem.getString("dividend_profit_cash");			  
					  String   payProfitCash=jsonItem.getString("pay_profit_cash");			  
					  String   payNewIssues=jsonItem.getString("pay_new_issues");			  
					  String   activitiesCashPayment=jsonItem.getString("activities_cash_payment");			  
					  String  outflowFinancingActivities     =jsonItem.getString("outflow_financing_activities");			  
					  // Every key in this block is required. A reply that omits even one of them
					  // makes the whole element fail, and none of its values reach info.
					  String netCashFlow     =jsonItem.getString("net_cash_flow");
					  String andCashEquivalent  =jsonItem.getString("and_cash_equivalent");			  
					  String cashEquivalents     =jsonItem.getString("cash_equivalents");			  
					  String beginEquivalent     =jsonItem.getString("begin_equivalent");			  
					  String finalBalanceEquivalent     =jsonItem.getString("final_balance_equivalent");			  
					  String supplement     =jsonItem.getString("supplement");			  
					  String profitReconciliation     =jsonItem.getString("profit_reconciliation");			  
					  String minorityShareholders     =jsonItem.getString("minority_shareholders");			  
					  String provisionProvision     =jsonItem.getString("provision_provision");			  
					  String planBadDebt     =jsonItem.getString("plan_bad_debt");			  
					  String   provisionForLoanLosses   =jsonItem.getString("provision_for_loan_losses");			  
					  String tradeToStore      =jsonItem.getString("trade_to_store");			 
					  String fixedOilProduct      =jsonItem.getString("fixed_oil_product");			  
					  String investmentDepreciation      =jsonItem.getString("investment_depreciation");			  
					  String  intangibleOtherAsset     =jsonItem.getString("intangible_other_asset");			  
					  String amortizationIntangibleAssets      =jsonItem.getString("amortization_intangible_assets");			  
					  String longtermPrepaidExpenses      =jsonItem.getString("longterm_prepaid_expenses");			  
					  String  ntangibleOtherLong     =jsonItem.getString("ntangible_other_long");			  
					  String  loseProfit     =jsonItem.getString("lose_profit");			  
					  String  ofFixedAssets     =jsonItem.getString("of_fixed_assets");			  
					  String  finaCost      =jsonItem.getString("fina_cost");			  
					  String   investmentLoss     =jsonItem.getString("investment_loss");			  
					  String   fairValgain     =jsonItem.getString("fair_valgain");			  
					  String   exchangeLosses     =jsonItem.getString("exchange_losses");			  
					  // Another case-sensitive key with a leading capital letter; the local keeps
					  // the same capitalization and is passed to setDerivativesTrading below.
					  String   DerivativesTrading     =jsonItem.getString("Derivatives_trading");			  
					  String   discountBack     =jsonItem.getString("discount_back");			  
					  String   decreaseInventory     =jsonItem.getString("decrease_inventory");			  
					  String    decreaseLoan    =jsonItem.getString("decrease_loan");			  
					  String   inflowOfBankDeposit     =jsonItem.getString("inflow_of_bank_deposit");			  
					  String   netLendingMoney     =jsonItem.getString("net_lending_money");			  
					  String   theEstimatedDebts     =jsonItem.getString("the_estimated_debts");			  
					  String   cancelAfterVerification     =jsonItem.getString("cancel_after_verification");			  
					  String   deferredTaxAssets     =jsonItem.getString("deferred_tax_assets");			  
					  String    incomeTaxLiabilities    =jsonItem.getString("income_tax_liabilities");			  
					  String   ofOperatingReceivables     =jsonItem.getString("of_operating_receivables");			  
					  String    populationIncrease    =jsonItem.getString("population_increase");			  
					  String   otherAssetsToReduce     =jsonItem.getString("other_assets_to_reduce");			  
					  String    theOtherLiabilities    =jsonItem.getString("the_other_liabilities");			  
					  String   other     =jsonItem.getString("other");			  
					  String   cashInvestment     =jsonItem.getString("cash_investment");			  
					  String   atPaydownDebt     =jsonItem.getString("at_paydown_debt");			  
					  String   withInvestmentRepayment     =jsonItem.getString("with_investment_repayment");			  
					  String   inFixedAssets     =jsonItem.getString("in_fixed_assets");			  
					  String  conversionOfDebt   =jsonItem.getString("conversion_of_debt");			  
					  String  maturedWithinAYear   =jsonItem.getString("matured_within_a_year");			  
					  String   fixedAssetsUnder   =jsonItem.getString("fixed_assets_under");			  
					  // Key with a leading capital letter; it feeds setOtherNotInvolveCash below
					  // through this local.
					  String  OtherNotInvolveCash   =jsonItem.getString("Other_not_involve_cash");			  
					  String moneyEquivalent    =jsonItem.getString("money_equivalent");			  
					  String  endingBalance    =jsonItem.getString("ending_balance");			  
					  String   theEndingBalanceOfCash   =jsonItem.getString("the_ending_balance_of_cash");			  
					  String   ofCashEquivalents   =jsonItem.getString("of_cash_equivalents");			  
					  String  refundOfTaxAndLevies   =jsonItem.getString("refund_of_tax_and_levies");			  
					  String    cashIncreased  =jsonItem.getString("cash_increased");
					  // year is read as a string like the other keys, and nothing here checks its
					  // format or the order of years across elements.
					  String	year = jsonItem.getString("year");
					  
					  // Setters run in the same order as the reads. Because every value is already
					  // held in a local, no step of this block can fail on a missing key.
					  info.setLoanAdvance(loanAdvance);
					  info.setBorrowingFromCbank(borrowingFromCbank);
					  info.setBorrowingCbank(borrowingCbank);
					  info.setCustomerDeposit(customerDeposit);
					  info.setTradeAndOtherFinancial(tradeAndOtherFinancial);
					  info.setMechanismOfStoring(mechanismOfStoring);
					  info.setWithdrawInstitutions(withdrawInstitutions);
					  info.setPutdownInflows(putdownInflows);
					  info.setNetBackItem(netBackItem);
					  info.setTheDisposalIncrease(theDisposalIncrease);
					  info.setComnissionInterest(comnissionInterest);
					  info.setInterestReceived(interestReceived);
					  info.setReceivePoundage(receivePoundage);
					  info.setFinancialIncomeReceived(financialIncomeReceived);
					  info.setNtermediateCash(ntermediateCash);
					  info.setExchangeGain(exchangeGain);
					  info.setOtherNono(otherNono);
					  info.setTheDepositReceived(theDepositReceived);
					  info.setReceiveTheTrustFunds(receiveTheTrustFunds);
					  info.setPreciousMetal(preciousMetal);
					  info.setCashDiscountReceived(cashDiscountReceived);
					  info.setCrsgstoor(crsgstoor);
					  info.setRefundLevies(refundLevies);
					  info.setOtherLiab(otherLiab);
					  info.setUncollectibles(uncollectibles);
					  info.setCollections(collections);
					  info.setMortgageAsset(mortgageAsset);
					  info.setNcfotocl(ncfotocl);
					  info.setCashInflows(cashInflows);
					  info.setDepsitoLegal(depsitoLegal);
					  info.setDepositCash(depositCash);
					  info.setOtherDepositCash(otherDepositCash);
					  info.setFundLending(fundLending);
					  info.setRepayBankLoan(repayBankLoan);
					  info.setPayDeposit(payDeposit);
					  info.setReduceAmount(reduceAmount);
					  info.setRepayNetAmountC(repayNetAmountC);
					  info.setRepayNetAmountG(repayNetAmountG);
					  info.setPayNetAmount(payNetAmount);
					  info.setHandleTradeCash(handleTradeCash);
					  info.setCommissionInterest(commissionInterest);
					  info.setInterestPayment(interestPayment);
					  info.setCommission(commission);
					  info.setPayrollPay(payrollPay);
					  info.setTaxPay(taxPay);
					  info.setOperExpense(operExpense);
					  info.setFinancingNetAmount(financingNetAmount);
					  info.setDiscountCash(discountCash);
					  info.setChargeOinterestBack(chargeOinterestBack);
					  info.setAuthorizeReduceCash(authorizeReduceCash);
					  info.setMetalCash(metalCash);
					  info.setCrsgsOper(crsgsOper);
					  info.setBorrowOtherAccount(borrowOtherAccount);
					  info.setOtherReduceCash(otherReduceCash);
					  info.setOtherReceivableCash(otherReceivableCash); 
					  info.setPayActivitiesCash(payActivitiesCash);
					  info.setBusinessActivitiesCash(businessActivitiesCash);
					  info.setBusinessProduceCash(businessProduceCash);
					  info.setInvesting(investing);
					  info.setRecoupingCapitalOutlay(recoupingCapitalOutlay);
					  info.setInvIncome(invIncome);
					  info.setProfitCash(profitCash);
				 	  // Each setter receives the local read from the key of the matching name, so
				 	  // adding a field means adding both a read above and a setter here.
				 	  info.setDebentureInterestIncome(debentureInterestIncome);
					  info.setIntangibleOtherFixed(intangibleOtherFixed);
					  info.setLteQuityInv(lteQuityInv);
					  info.setSubcompanyNetCash(subcompanyNetCash);
					  info.setInvestmentActivityCash(investmentActivityCash);
					  info.setTotalCashInflows(totalCashInflows);
					  info.setPaymentInvestment(paymentInvestment);
					  info.setRightInvestmentCash(rightInvestmentCash);
					  info.setBondInvestmenCash(bondInvestmenCash);
					  info.setSubcompanyJointInvestment(subcompanyJointInvestment);
					  info.setConstructionProgress(constructionProgress);
					  info.setFixedIntangibleOtherLongterm(fixedIntangibleOtherLongterm);
					  info.setSubsidiaryNetCash(subsidiaryNetCash);
					  info.setPayActivitiesPayment(payActivitiesPayment);
					  info.setOutflowInvestmentActivities(outflowInvestmentActivities);
					  info.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
					  info.setCashFlows(cashFlows);
					  info.setCashReceivedByInvestors(cashReceivedByInvestors);
					  info.setEcuritisedAssetsCash(ecuritisedAssetsCash);
					  info.setCashReceivedIssueBonds(cashReceivedIssueBonds);
					  info.setDebtReceivedCash(debtReceivedCash);
					  info.setMoreEquityReceivedCash(moreEquityReceivedCash);
					  info.setActivitiesCashReceived(activitiesCashReceived);
					  info.setInflowFinancingActivities(inflowFinancingActivities);
					  info.setRepaymentDebtPayCash(repaymentDebtPayCash);
					  info.setDividendProfitCash(dividendProfitCash);
					  info.setPayProfitCash(payProfitCash);
					  info.setPayNewIssues(payNewIssues );
					  info.setActivitiesCashPayment(activitiesCashPayment);
					  info.setOutflowFinancingActivities(outflowFinancingActivities);
					  info.setNetCashFlow(netCashFlow );
					  info.setAndCashEquivalent(andCashEquivalent);
					  info.setCashEquivalents(cashEquivalents);
					  info.setBeginEquivalent(beginEquivalent);
					  info.setFinalBalanceEquivalent(finalBalanceEquivalent );
					  info.setSupplement(supplement);
					  info.setProfitReconciliation(profitReconciliation    );
					  info.setMinorityShareholders(minorityShareholders );
					  info.setProvisionProvision(provisionProvision );
					  info.setPlanBadDebt(planBadDebt );
					  info.setProvisionForLoanLosses(  provisionForLoanLosses);
					  info.setTradeToStore(tradeToStore );
					  info.setFixedOilProduct(fixedOilProduct    );
					  info.setInvestmentDepreciation(investmentDepreciation  );
					  info.setIntangibleOtherAsset(intangibleOtherAsset );
					  info.setAmortizationIntangibleAssets(amortizationIntangibleAssets    );
					  info.setLongtermPrepaidExpenses(longtermPrepaidExpenses   );
					  info.setNtangibleOtherLong(ntangibleOtherLong);
					  info.setLoseProfit(loseProfit );
					  info.setOfFixedAssets(ofFixedAssets );
					  info.setFinaCost(finaCost);
					  info.setInvestmentLoss(investmentLoss);
					  info.setFairValgain(fairValgain);
					  info.setExchangeLosses(exchangeLosses );
					  // The capitalized local from "Derivatives_trading" is passed through
					  // unchanged.
					  info.setDerivativesTrading(DerivativesTrading    );
					  info.setDiscountBack(discountBack  );
					  info.setDecreaseInventory(decreaseInventory);
					  info.setDecreaseLoan(decreaseLoan);
					  info.setInflowOfBankDeposit(inflowOfBankDeposit);
					  info.setNetLendingMoney(netLendingMoney);
					  info.setTheEstimatedDebts(theEstimatedDebts);
					  info.setCancelAfterVerification(cancelAfterVerification);
					  info.setDeferredTaxAssets(deferredTaxAssets);
					  info.setIncomeTaxLiabilities(incomeTaxLiabilities   );
					  info.setOfOperatingReceivables(ofOperatingReceivables );
					  info.setPopulationIncrease(populationIncrease   );
					  info.setOtherAssetsToReduce(otherAssetsToReduce);
					  info.setTheOtherLiabilities(theOtherLiabilities);
					  info.setOther(other);
					  info.setCashInvestment(cashInvestment);
					  info.setAtPaydownDebt(atPaydownDebt);
					  info.setWithInvestmentRepayment(withInvestmentRepayment);
					  info.setInFixedAssets(inFixedAssets);
					  info.setConversionOfDebt(conversionOfDebt  );
					  info.setMaturedWithinAYear(maturedWithinAYear  ); 
					  info.setFixedAssetsUnder( fixedAssetsUnder );
					  info.setOtherNotInvolveCash(OtherNotInvolveCash);
					  info.setMoneyEquivalent(moneyEquivalent   );
					  info.setEndingBalance(endingBalance  );
					  info.setTheEndingBalanceOfCash(theEndingBalanceOfCash );
					  info.setOfCashEquivalents(ofCashEquivalents );
					  info.setRefundOfTaxAndLevies(refundOfTaxAndLevies );
					  info.setCashIncreased(cashIncreased);
					  // year is set last, after all the figures, so a record that reaches this
					  // line has every field from its element.
					  info.setYear(year);
			 }else{
				 action.transferAction(1, new Bundle(), new XjllbDetailAction());
				return;
			}
			
		} catch (Exception e) {
			// The failure is logged and sent as code 1 to the same action, and the exception is
			// not rethrown. handler therefore continues with the next element and still adds this
			// record to its list.
			Logger.info(XjllbYearRequest.class, "现金流量表json 数据解析异常！", e);
			action.transferAction(1, new Bundle(), new XjllbDetailAction());
		}
	}

	
	
    // Fills the given info from the current array element in jsonItem.
    public void  getdTongBiData(XjllbInfo info ,MessageAction action){
		// Reads the same keys in the same order and calls the same setters as getdData, so a key
		// added to one method must be added to the other for records in both lists to carry it. A
		// failed read here also leaves info untouched.
		try {
			// From handler, jsonArray here is the "compareDate" array, which handler only loops
			// over when it is non-empty.
			if (jsonArray.length() > 0){
					  // Same getString rules as in getdData: an absent key throws, and numbers
					  // become their text form.
					  String loanAdvance=jsonItem.getString("loan_advance");			
					  String borrowingFromCbank=jsonItem.getString("borrowing_from_cbank");
					  String borrowingCbank=jsonItem.getString("borrowing_cbank");
					  String customerDeposit=jsonItem.getString("customer_deposit");		
					  String tradeAndOtherFinancial=jsonItem.getString("trade_and_other_financial");		
					  String mechanismOfStoring=jsonItem.getString("mechanism_of_storing");	
					  String withdrawInstitutions=jsonItem.getString("withdraw_institutions");		
					  String putdownInflows=jsonItem.getString("putdown_inflows");	
					  String netBackItem=jsonItem.getString("net_back_item");		 			
					  String theDisposalIncrease=jsonItem.getString("the_disposal_increase");			  
					  String comnissionInterest=jsonItem.getString("comnission_interest");			  
					  String interestReceived=jsonItem.getString("interest_received");		
					  String receivePoundage=jsonItem.getString("receive_poundage");		
					  String financialIncomeReceived=jsonItem.getString("financial_income_received");			  
					  String ntermediateCash=jsonItem.getString("ntermediate_cash");
					  String exchangeGain=jsonItem.getString("exchange_gain");			  
					  String otherNono=jsonItem.getString("other_nono");
					  String theDepositReceived=jsonItem.getString("the_deposit_received");					
					  String receiveTheTrustFunds=jsonItem.getString("receive_the_trust_funds");			
					  String preciousMetal=jsonItem.getString("precious_metal");			
					  String cashDiscountReceived=jsonItem.getString("cash_discount_received");			
					  String crsgstoor=jsonItem.getString("crsgstoor");			
					  String refundLevies=jsonItem.getString("refund_levies");			
					  String otherLiab=jsonItem.getString("other_liab");	
					  String uncollectibles=jsonItem.getString("uncollectibles");	
					  String collections=jsonItem.getString("collections");	
					  String mortgageAsset=jsonItem.getString("mortgage_asset");	
					  String ncfotocl=jsonItem.getString("ncfotocl");		
					  String cashInflows=jsonItem.getString("cash_inflows");	
					  // Same case-sensitive key as in getdData; a reply using other capitalization
					  // in the compareDate elements fails here.
					  String depsitoLegal=jsonItem.getString("depsito_Legal");			
					  String depositCash=jsonItem.getString("deposit_cash");		
					  String otherDepositCash=jsonItem.getString("other_deposit_cash");	
					  String fundLending=jsonItem.getString("fund_lending");		
					  String repayBankLoan=jsonItem.getString("repay_bank_loan");	
					  String payDeposit=jsonItem.getString("pay_deposit");			
					  String reduceAmount=jsonItem.getString("reduce_amount");		
					  String repayNetAmountC=jsonItem.getString("repay_net_amount_c");			  
					  String repayNetAmountG=jsonItem.getString("repay_net_amount_g");			  
					  String payNetAmount=jsonItem.getString("pay_net_amount");			  
					  String handleTradeCash=jsonItem.getString("handle_trade_cash");		 
					  String commissionInterest=jsonItem.getString("commission_interest");			  
					  String interestPayment=jsonItem.getString("interest_payment");		 	
					  String commission=jsonItem.getString("commission");			  
					  String payrollPay=jsonItem.getString("payroll_pay");	
					  String taxPay=jsonItem.getString("tax_pay");		 	 
					  String operExpense=jsonItem.getString("oper_expense");	
					  String financingNetAmount=jsonItem.getString("financing_net_amount");			  
					  String discountCash=jsonItem.getString("discount_cash");		
					  String chargeOinterestBack=jsonItem.getString("charge_ointerest_back");			  
					  String authorizeReduceCash=jsonItem.getString("authorize_reduce_cash");			  
					  String metalCash=jsonItem.getString("metal_cash");			 
					  String crsgsOper=jsonItem.getString("crsgs_oper");		
					  String borrowOtherAccount=jsonItem.getString("borrow_other_account");			  
					  String otherReduceCash=jsonItem.getString("other_reduce_cash");			  
					  String otherReceivableCash=jsonItem.getString("other_receivable_cash");	
					  String payActivitiesCash=jsonItem.getString("pay_activities_cash");								  
					  String businessActivitiesCash=jsonItem.getString("business_activities_cash");			  
					  String businessProduceCash=jsonItem.getString("business_produce_cash");		
					  String investing=jsonItem.getString("investing");			  
					  String recoupingCapitalOutlay=jsonItem.getString("recouping_capital_outlay");			  
					  String invIncome=jsonItem.getString("inv_income");			  
					  String profitCash=jsonItem.getString("profit_cash");		
					  String debentureInterestIncome=jsonItem.getString("debenture_interest_income");		
					  String intangibleOtherFixed=jsonItem.getString("intangible_other_fixed");		
					  String lteQuityInv=jsonItem.getString("lte_quity_inv");		
					  String subcompanyNetCash=jsonItem.getString("subcompany_net_cash");		
					  String investmentActivityCash=jsonItem.getString("investment_activity_cash");			  
					  String totalCashInflows=jsonItem.getString("total_cash_inflows");			  
					  String paymentInvestment=jsonItem.getString("payment_investment");				
					  String rightInvestmentCash=jsonItem.getString("right_investment_cash");			  
					  String bondInvestmenCash=jsonItem.getString("bond_investmen_cash");			  
					  String subcompanyJointInvestment=jsonItem.getString("subcompany_joint_investment");			  
					  String constructionProgress=jsonItem.getString("construction_progress");			  
					  String fixedIntangibleOtherLongterm=jsonItem.getString("fixed_intangible_other_longterm");			  
					  String subsidiaryNetCash=jsonItem.getString("subsidiary_net_cash");			  
					  String payActivitiesPayment=jsonItem.getString("pay_activities_payment");			  
					  String outflowInvestmentActivities=jsonItem.getString("outflow_investment_activities");			  
					  String investmentActivitiesCashFlow=jsonItem.getString("investment_activities_cash_flow");			  
					  String cashFlows=jsonItem.getString("cash_flows");			  
					  String cashReceivedByInvestors=jsonItem.getString("cash_received_by_investors");			  
					  String ecuritisedAssetsCash=jsonItem.getString("ecuritised_assets_cash");			  
					  String cashReceivedIssueBonds=jsonItem.getString("cash_received_issue_bonds");			  
					  String  debtReceivedCash=jsonItem.getString("debt_received_cash");			  
					  String moreEquityReceivedCash=jsonItem.getString("more_equity_received_cash");	
					  String activitiesCashReceived=jsonItem.getString("activities_cash_received");		
					  String inflowFinancingActivities=jsonItem.getString("inflow_financing_activities");	
					  String repaymentDebtPayCash=jsonItem.getString("repayment_debt_pay_cash");			  
					  String   dividendProfitCash=jsonItem.getString("dividend_profit_cash");			  
					  String   payProfitCash=jsonItem.getString("pay_profit_cash");			  
					  String   payNewIssues=jsonItem.getString("pay_new_issues");			  
					  String   activitiesCashPayment=jsonItem.getString("activities_cash_payment");			  
					  String  outflowFinancingActivities     =jsonItem.getString("outflow_financing_activities");			  
					  String netCashFlow     =jsonItem.getString("net_cash_flow");
					  String andCashEquivalent  =jsonItem.getString("and_cash_equivalent");			  
					  String cashEquivalents     =jsonItem.getString("cash_equivalents");			  
					  String beginEquivalent     =jsonItem.getString("begin_equivalent");			  
					  String finalBalanceEquivalent     =jsonItem.getString("final_balance_equivalent");			  
					  String supplement     =jsonItem.getString("supplement");			  
					  String profitReconciliation     =jsonItem.getString("profit_reconciliation");			  
					  String minorityShareholders     =jsonItem.getString("minority_shareholders");			  
					  String provisionProvision     =jsonItem.getString("provision_provision");			  
					  String planBadDebt     =jsonItem.getString("plan_bad_debt");			  
					  String   provisionForLoanLosses   =jsonItem.getString("provision_for_loan_losses");			  
					  String tradeToStore      =jsonItem.getString("trade_to_store");			 
					  String fixedOilProduct      =jsonItem.getString("fixed_oil_product");			  
					  String investmentDepreciation      =jsonItem.getString("investment_depreciation");			  
					  String  intangibleOtherAsset     =jsonItem.getString("intangible_other_asset");			  
					  String amortizationIntangibleAssets      =jsonItem.getString("amortization_intangible_assets");			  
					  String longtermPrepaidExpenses      =jsonItem.getString("longterm_prepaid_expenses");			  
					  String  ntangibleOtherLong     =jsonItem.getString("ntangible_other_long");			  
					  String  loseProfit     =jsonItem.getString("lose_profit");			  
					  String  ofFixedAssets     =jsonItem.getString("of_fixed_assets");			  
					  String  finaCost      =jsonItem.getString("fina_cost");			  
					  String   investmentLoss     =jsonItem.getString("investment_loss");			  
					  String   fairValgain     =jsonItem.getString("fair_valgain");			  
					  String   exchangeLosses     =jsonItem.getString("exchange_losses");			  
					  // Capitalized key, read exactly as in getdData.
					  String   DerivativesTrading     =jsonItem.getString("Derivatives_trading");			  
					  String   discountBack     =jsonItem.getString("discount_back");			  
					  String   decreaseInventory     =jsonItem.getString("decrease_inventory");			  
					  String    decreaseLoan    =jsonItem.getString("decrease_loan");			  
					  String   inflowOfBankDeposit     =jsonItem.getString("inflow_of_bank_deposit");			  
					  String   netLendingMoney     =jsonItem.getString("net_lending_money");			  
					  String   theEstimatedDebts     =jsonItem.getString("the_estimated_debts");			  
					  String   cancelAfterVerification     =jsonItem.getString("cancel_after_verification");			  
					  String   deferredTaxAssets     =jsonItem.getString("deferred_tax_assets");			  
					  String    incomeTaxLiabilities    =jsonItem.getString("income_tax_liabilities");			  
					  String   ofOperatingReceivables     =jsonItem.getString("of_operating_receivables");			  
					  String    populationIncrease    =jsonItem.getString("population_increase");			  
					  String   otherAssetsToReduce     =jsonItem.getString("other_assets_to_reduce");			  
					  String    theOtherLiabilities    =jsonItem.getString("the_other_liabilities");			  
					  String   other     =jsonItem.getString("other");			  
					  String   cashInvestment     =jsonItem.getString("cash_investment");			  
					  String   atPaydownDebt     =jsonItem.getString("at_paydown_debt");			  
					  String   withInvestmentRepayment     =jsonItem.getString("with_investment_repayment");			  
					  String   inFixedAssets     =jsonItem.getString("in_fixed_assets");			  
					  String  conversionOfDebt   =jsonItem.getString("conversion_of_debt");			  
					  String  maturedWithinAYear   =jsonItem.getString("matured_within_a_year");			  
					  String   fixedAssetsUnder   =jsonItem.getString("fixed_assets_under");			  
					  // Capitalized key, read exactly as in getdData.
					  String  OtherNotInvolveCash   =jsonItem.getString("Other_not_involve_cash");			  
					  String moneyEquivalent    =jsonItem.getString("money_equivalent");			  
					  String  endingBalance    =jsonItem.getString("ending_balance");			  
					  String   theEndingBalanceOfCash   =jsonItem.getString("the_ending_balance_of_cash");			  
					  String   ofCashEquivalents   =jsonItem.getString("of_cash_equivalents");			  
					  String  refundOfTaxAndLevies   =jsonItem.getString("refund_of_tax_and_levies");			  
					  String    cashIncreased  =jsonItem.getString("cash_increased");
					  // year for the comparison record, read as a string with no format check.
					  String	year = jsonItem.getString("year");
					  
					  // As in getdData, every value is already in a local, so this block of
					  // setters cannot fail on a missing key.
					  info.setLoanAdvance(loanAdvance);
					  info.setBorrowingFromCbank(borrowingFromCbank);
					  info.setBorrowingCbank(borrowingCbank);
					  info.setCustomerDeposit(customerDeposit);
					  info.setTradeAndOtherFinancial(tradeAndOtherFinancial);
					  info.setMechanismOfStoring(mechanismOfStoring);
					  info.setWithdrawInstitutions(withdrawInstitutions);
					  info.setPutdownInflows(putdownInflows);
					  info.setNetBackItem(netBackItem);
					  info.setTheDisposalIncrease(theDisposalIncrease);
					  info.setComnissionInterest(comnissionInterest);
					  info.setInterestReceived(interestReceived);
					  info.setReceivePoundage(receivePoundage);
					  info.setFinancialIncomeReceived(financialIncomeReceived);
					  info.setNtermediateCash(ntermediateCash);
					  info.setExchangeGain(exchangeGain);
					  info.setOtherNono(otherNono);
					  info.setTheDepositReceived(theDepositReceived);
					  info.setReceiveTheTrustFunds(receiveTheTrustFunds);
					  info.setPreciousMetal(preciousMetal);
					  info.setCashDiscountReceived(cashDiscountReceived);
					  info.setCrsgstoor(crsgstoor);
					  info.setRefundLevies(refundLevies);
					  info.setOtherLiab(otherLiab);
					  info.setUncollectibles(uncollectibles);
					  info.setCollections(collections);
					  info.setMortgageAsset(mortgageAsset);
					  info.setNcfotocl(ncfotocl);
					  info.setCashInflows(cashInflows);
					  info.setDepsitoLegal(depsitoLegal);
					  info.setDepositCash(depositCash);
					  info.setOtherDepositCash(otherDepositCash);
					  info.setFundLending(fundLending);
					  info.setRepayBankLoan(repayBankLoan);
					  info.setPayDeposit(payDeposit);
					  info.setReduceAmount(reduceAmount);
					  info.setRepayNetAmountC(repayNetAmountC);
					  info.setRepayNetAmountG(repayNetAmountG);
					  info.setPayNetAmount(payNetAmount);
					  info.setHandleTradeCash(handleTradeCash);
					  info.setCommissionInterest(commissionInterest);
					  info.setInterestPayment(interestPayment);
					  info.setCommission(commission);
					  info.setPayrollPay(payrollPay);
					  info.setTaxPay(taxPay);
					  info.setOperExpense(operExpense);
					  info.setFinancingNetAmount(financingNetAmount);
					  info.setDiscountCash(discountCash);
					  info.setChargeOinterestBack(chargeOinterestBack);
					  info.setAuthorizeReduceCash(authorizeReduceCash);
					  info.setMetalCash(metalCash);
					  info.setCrsgsOper(crsgsOper);
					  info.setBorrowOtherAccount(borrowOtherAccount);
					  info.setOtherReduceCash(otherReduceCash);
					  info.setOtherReceivableCash(otherReceivableCash); 
					  info.setPayActivitiesCash(payActivitiesCash);
					  info.setBusinessActivitiesCash(businessActivitiesCash);
					  info.setBusinessProduceCash(businessProduceCash);
					  info.setInvesting(investing);
					  info.setRecoupingCapitalOutlay(recoupingCapitalOutlay);
					  info.setInvIncome(invIncome);
					  info.setProfitCash(profitCash);
				 	  info.setDebentureInterestIncome(debentureInterestIncome);
					  info.setIntangibleOtherFixed(intangibleOtherFixed);
					  info.setLteQuityInv(lteQuityInv);
					  info.setSubcompanyNetCash(subcompanyNetCash);
					  info.setInvestmentActivityCash(investmentActivityCash);
					  info.setTotalCashInflows(totalCashInflows);
					  info.setPaymentInvestment(paymentInvestment);
					  info.setRightInvestmentCash(rightInvestmentCash);
					  info.setBondInvestmenCash(bondInvestmenCash);
					  info.setSubcompanyJointInvestment(subcompanyJointInvestment);
					  info.setConstructionProgress(constructionProgress);
					  info.setFixedIntangibleOtherLongterm(fixedIntangibleOtherLongterm);
					  info.setSubsidiaryNetCash(subsidiaryNetCash);
					  info.setPayActivitiesPayment(payActivitiesPayment);
					  info.setOutflowInvestmentActivities(outflowInvestmentActivities);
					  info.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
					  info.setCashFlows(cashFlows);
					  info.setCashReceivedByInvestors(cashReceivedByInvestors);
					  info.setEcuritisedAssetsCash(ecuritisedAssetsCash);
					  info.setCashReceivedIssueBonds(cashReceivedIssueBonds);
					  info.setDebtReceivedCash(debtReceivedCash);
					  info.setMoreEquityReceivedCash(moreEquityReceivedCash);
					  info.setActivitiesCashReceived(activitiesCashReceived);
					  info.setInflowFinancingActivities(inflowFinancingActivities);
					  info.setRepaymentDebtPayCash(repaymentDebtPayCash);
					  info.setDividendProfitCash(dividendProfitCash);
					  info.setPayProfitCash(payProfitCash);
					  info.setPayNewIssues(payNewIssues );
					  info.setActivitiesCashPayment(activitiesCashPayment);
					  info.setOutflowFinancingActivities(outflowFinancingActivities);
					  info.setNetCashFlow(netCashFlow );
					  info.setAndCashEquivalent(andCashEquivalent);
					  info.setCashEquivalents(cashEquivalents);
					  info.setBeginEquivalent(beginEquivalent);
					  info.setFinalBalanceEquivalent(finalBalanceEquivalent );
					  info.setSupplement(supplement);
					  info.setProfitReconciliation(profitReconciliation    );
					  info.setMinorityShareholders(minorityShareholders );
					  info.setProvisionProvision(provisionProvision );
					  info.setPlanBadDebt(planBadDebt );
					  info.setProvisionForLoanLosses(  provisionForLoanLosses);
					  info.setTradeToStore(tradeToStore );
					  info.setFixedOilProduct(fixedOilProduct    );
					  info.setInvestmentDepreciation(investmentDepreciation  );
					  info.setIntangibleOtherAsset(intangibleOtherAsset );
					  info.setAmortizationIntangibleAssets(amortizationIntangibleAssets    );
					  info.setLongtermPrepaidExpenses(longtermPrepaidExpenses   );
					  info.setNtangibleOtherLong(ntangibleOtherLong);
					  info.setLoseProfit(loseProfit );
					  info.setOfFixedAssets(ofFixedAssets );
					  info.setFinaCost(finaCost);
					  info.setInvestmentLoss(investmentLoss);
					  info.setFairValgain(fairValgain);
					  info.setExchangeLosses(exchangeLosses );
					  info.setDerivativesTrading(DerivativesTrading    );
					  info.setDiscountBack(discountBack  );
					  info.setDecreaseInventory(decreaseInventory);
					  info.setDecreaseLoan(decreaseLoan);
					  info.setInflowOfBankDeposit(inflowOfBankDeposit);
					  info.setNetLendingMoney(netLendingMoney);
					  info.setTheEstimatedDebts(theEstimatedDebts);
					  info.setCancelAfterVerification(cancelAfterVerification);
					  info.setDeferredTaxAssets(deferredTaxAssets);
					  info.setIncomeTaxLiabilities(incomeTaxLiabilities   );
					  info.setOfOperatingReceivables(ofOperatingReceivables );
					  info.setPopulationIncrease(populationIncrease   );
					  info.setOtherAssetsToReduce(otherAssetsToReduce);
					  info.setTheOtherLiabilities(theOtherLiabilities);
					  info.setOther(other);
					  info.setCashInvestment(cashInvestment);
					  info.setAtPaydownDebt(atPaydownDebt);
					  info.setWithInvestmentRepayment(withInvestmentRepayment);
					  info.setInFixedAssets(inFixedAssets);
					  info.setConversionOfDebt(conversionOfDebt  );
					  info.setMaturedWithinAYear(maturedWithinAYear  ); 
					  info.setFixedAssetsUnder( fixedAssetsUnder );
					  info.setOtherNotInvolveCash(OtherNotInvolveCash);
					  info.setMoneyEquivalent(moneyEquivalent   );
					  info.setEndingBalance(endingBalance  );
					  info.setTheEndingBalanceOfCash(theEndingBalanceOfCash );
					  info.setOfCashEquivalents(ofCashEquivalents );
					  info.setRefundOfTaxAndLevies(refundOfTaxAndLevies );
					  info.setCashIncreased(cashIncreased);
					  // year is set last, so a record that reaches this line has every field from
					  // its compareDate element.
					  info.setYear(year);
			 }else{
				 action.transferAction(1, new Bundle(), new XjllbDetailAction());
				return;
			}
			
		} catch (Exception e) {
			// Logged and sent as code 1, with the same message as in getdData, so the log alone
			// does not show which of the two arrays held the bad element.
			Logger.info(XjllbYearRequest.class, "现金流量表json 数据解析异常！", e);
			action.transferAction(1, new Bundle(), new XjllbDetailAction());
		}
	}
}
