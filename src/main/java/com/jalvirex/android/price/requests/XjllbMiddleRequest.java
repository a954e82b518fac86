/*
 * Posts the request parameters to a configured HTTP endpoint and turns the JSON reply into two
 * lists of XjllbInfo records for an XjllbDetailAction. The constructor fixes the parameters and
 * the count taken from them. handler posts, decodes the bytes with the configured charset, checks
 * error_no and, when count is positive, walks the data array and then the compareDate array. For
 * each element, handler stores the element and its array in shared fields and calls getdData or
 * getdTongBiData, which copy that element into a fresh XjllbInfo. The two lists travel together in
 * one Bundle with code 3, and each error path sends code 1 with an empty Bundle.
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
 * 现金流量表中间件
 */
public class XjllbMiddleRequest implements CallBack.SchedulerCallBack {
	/**
	 * Created once per instance, so every handler call on this object posts through the same
	 * HttpRequest.
	 */
	private HttpRequest httpRequest;
	private Parameter parameter;
	/**
	 * Raw reply of the latest post; being a field, it outlives the call and is replaced on the
	 * next one.
	 */
	private byte[] bytes;
	/**
	 * The reply bytes decoded as text, which is the input to the JSONObject parse.
	 */
	private String json;
	/**
	 * jsonObject is the whole reply. jsonObject1 is the array element being copied: handler sets
	 * it and both helper methods read it, since they take no element argument.
	 */
	private JSONObject jsonObject,jsonObject1;
	/**
	 * Holds whichever array handler is walking, first data and then compareDate. The helpers test
	 * its length, so it must be the array jsonObject1 came from whenever they run.
	 */
	private JSONArray jsonArray;
	/**
	 * Each list is created only when its array has at least one element. Otherwise the field keeps
	 * whatever an earlier handler call on this object left, which is null before any such call,
	 * and that value is what goes into the Bundle.
	 */
	private ArrayList<XjllbInfo> xjllbInfoList,tongBiList;
	/**
	 * count comes from the parameter entry named count and decides whether the arrays are read.
	 * errorCode holds the reply's error_no.
	 */
	private int errorCode, count,page;
	private String errorMessage;
	/**
	 * Scratch references to the record being filled. Each loop step assigns a new XjllbInfo, so no
	 * two list entries share an instance.
	 */
	private XjllbInfo middleInfo,xjllbInfo,tongbiInfo;
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Built fresh on each pass that reaches the code 3 transfer.
	 */
	private Bundle bundle;

	/**
	 * Stores the parameters, creates the HttpRequest used by handler and parses count up front.
	 * The parse runs here, outside handler's try block, so a bad count makes the constructor throw
	 * instead of leading to a code 1 transfer.
	 */
	public XjllbMiddleRequest(Parameter parameter) {
		this.parameter = parameter;
		httpRequest = new HttpRequest();
		page=-1;
		// new Integer(String) accepts only a signed decimal: "4" gives 4 and "-1" gives -1, while
		// "4.0" or " 4" throws NumberFormatException.
		count = new Integer(parameter.getString("count"));
	}

	/**
	 * Runs one request. The transfers this method makes itself are: code 3 with both lists after
	 * error_no 0 and a positive count, and code 1 with an empty Bundle after a null reply, a
	 * non-zero error_no or any exception it catches.
	 */
	@Override
	public void handler(MessageAction action) {
		try {
			// The URL is read from config on each call, under section system and key URL_HTTP_CW.
			// The same Parameter object from the constructor is sent every time.
			bytes = httpRequest.post(ConfigStore.getConfigValue("system",
					"URL_HTTP_CW"), parameter);
			// A null body skips all parsing and goes straight to the code 1 branch at the bottom.
			if (bytes != null) {
				// Decodes with the charset named by system/CHARSET. An unknown charset name raises
				// UnsupportedEncodingException, which the catch turns into a code 1 transfer.
				json = new String(bytes, ConfigStore.getConfigValue("system",
						"CHARSET"));
				// Text that is not a JSON object makes this constructor throw JSONException, which
				// also ends in the catch.
				jsonObject = new JSONObject(json);
				// getInt throws when error_no is absent or cannot be read as a number. A numeric
				// string such as "0" is read the same as the number 0.
				errorCode = jsonObject.getInt("error_no");
				// This read comes before the branch, so a reply without error_info throws here and
				// ends in code 1 even when error_no is 0.
				errorMessage = jsonObject.getString("error_info");
				// Only an error_no of exactly 0 leads to parsing. For example, error_no 0 with
				// count 4 continues, while error_no 2 or -1 takes the else branch.
				if (errorCode == 0) {
					// A count of 0 or below leaves both arrays unread; for example, a count
					// parameter of "0" skips the data and compareDate loops.
					if (count > 0) {
						// getJSONArray throws if data is missing or not an array, so control goes
						// to the catch before compareDate is ever looked up.
						jsonArray = jsonObject.getJSONArray("data");
						// An empty data array creates no list and no XjllbInfo.
						if (jsonArray.length() > 0) {
							// A new list on each pass, so records from an earlier call are not
							// mixed into this one.
							xjllbInfoList = new ArrayList<XjllbInfo>();
							for (int i = 0; i < jsonArray.length(); i++) {
								// Must be set before getdData runs, because getdData reads this
								// field instead of taking the element as an argument. Moving this
								// line after the call would copy the previous element again.
								jsonObject1 = jsonArray.getJSONObject(i);
								middleInfo = new XjllbInfo();
								// getdData catches its own exceptions. A bad element is logged and
								// answered with a code 1 transfer inside it, and then this loop
								// carries on.
								getdData(middleInfo, action);
								// Added whether or not getdData filled it, in array order. For
								// example, a data array of three elements gives a list of three
								// records at indexes 0 to 2.
								xjllbInfoList.add(middleInfo);
							}

						}
						// Overwrites the shared jsonArray, which is why the data loop must finish
						// first. A missing compareDate key throws here and ends in code 1, even
						// though data was already parsed.
						jsonArray=jsonObject.getJSONArray("compareDate");
						// An empty compareDate array leaves tongBiList unassigned during this
						// call.
						if (jsonArray.length() > 0) {
							tongBiList = new ArrayList<XjllbInfo>();
							for (int i = 0; i < jsonArray.length(); i++) {
								// Same hand-off as in the data loop: the element goes into the
								// shared field that getdTongBiData reads.
								jsonObject1 = jsonArray.getJSONObject(i);
								tongbiInfo = new XjllbInfo();
								// Failures are dealt with inside getdTongBiData, so the loop
								// continues and the record is still added.
								getdTongBiData(tongbiInfo, action);
								tongBiList.add(tongbiInfo);
							}

						}
						
						// putParcelableArrayList takes a list of Parcelable items, so XjllbInfo
						// has to implement Parcelable for these calls to compile.
						bundle = new Bundle();
						// The data records go under the key xjllbInfoList.
						bundle.putParcelableArrayList("xjllbInfoList",
								xjllbInfoList);
						// The compareDate records go under the separate key tongBiList. Either
						// list may be null at this point if its array was empty, and Bundle stores
						// the null as the value.
						bundle.putParcelableArrayList("tongBiList",
								tongBiList);
						// The only code 3 transfer, sent after both arrays have been walked. Every
						// transfer in this class passes a newly created XjllbDetailAction.
						action.transferAction(3, bundle,
								new XjllbDetailAction());
					}
				} else {
					// Every non-zero error code produces a code 1 transfer, and errorMessage
					// is read but not forwarded.
					action.transferAction(1, new Bundle(),
							new XjllbDetailAction());
				}

			} else {
				// Reached when post returned null. No parsing is attempted, and the same
				// empty-Bundle code 1 transfer as the error_no branch is sent.
				action.transferAction(1, new Bundle(),
						new XjllbDetailAction());
			}

		} catch (Exception e) {
			// Catches any Exception from posting, decoding, parsing or the code 3 transfer call
			// itself. The log entry records this class and the exception before the code 1
			// transfer.
			Logger.info(this.getClass(), "获取现金流量表数据异常!", e);
			action.transferAction(1, new Bundle(),
					new XjllbDetailAction());
		}
	}

	/**
	 * Copies one element of the data array, held in the shared jsonObject1, into info by reading
	 * each key into a local and then calling the matching setter. It returns nothing: the result
	 * reaches the caller only through info. Any exception is logged and answered with a code 1
	 * transfer here rather than thrown to handler.
	 */
	public void getdData(XjllbInfo info, MessageAction action) {
		try {
			// The length of the shared jsonArray, not the element, decides between copying and the
			// code 1 transfer. jsonArray therefore has to be the array that jsonObject1 was taken
			// from.
			if (jsonArray.length() > 0) {
				// jsonObject1 is set by the caller to the current array element
				String loan_advance = jsonObject1.getString("loan_advance");
				// Each getString throws JSONException when its key is absent. All reads come
				// before the first setter, so one missing key leaves info with none of these
				// values set.
				String borrowing_from_cbank = jsonObject1.getString("borrowing_from_cbank");
				String borrowing_cbank = jsonObject1.getString("borrowing_cbank");
				String customer_deposit = jsonObject1.getString("customer_deposit");
				String trade_and_other_financial = jsonObject1.getString("trade_and_other_financial");
				String mechanism_of_storing = jsonObject1.getString("mechanism_of_storing");
				String withdraw_institutions = jsonObject1.getString("withdraw_institutions");
				String putdown_inflows = jsonObject1.getString("putdown_inflows");
				String net_back_item = jsonObject1.getString("net_back_item");
				String the_disposal_increase = jsonObject1.getString("the_disposal_increase");
				// comnission_interest, spelled with an n, is a different key from
				// commission_interest read further down. The reply must carry both.
				String comnission_interest = jsonObject1.getString("comnission_interest");
				String interest_received = jsonObject1.getString("interest_received");
				String receive_poundage = jsonObject1.getString("receive_poundage");
				String financial_income_received = jsonObject1.getString("financial_income_received");
				String ntermediate_cash = jsonObject1.getString("ntermediate_cash");
				String exchange_gain = jsonObject1.getString("exchange_gain");
				String other_nono = jsonObject1.getString("other_nono");
				String the_deposit_received = jsonObject1.getString("the_deposit_received");
				String receive_the_trust_funds = jsonObject1.getString("receive_the_trust_funds");
				String precious_metal = jsonObject1.getString("precious_metal");
				String cash_discount_received = jsonObject1.getString("cash_discount_received");
				// crsgstoor here and crsgs_oper later are read exactly as spelled and are two
				// distinct keys.
				String crsgstoor = jsonObject1.getString("crsgstoor");
				String refund_levies = jsonObject1.getString("refund_levies");
				String other_liab = jsonObject1.getString("other_liab");
				String uncollectibles = jsonObject1.getString("uncollectibles");
				String collections = jsonObject1.getString("collections");
				String mortgage_asset = jsonObject1.getString("mortgage_asset");
				String ncfotocl = jsonObject1.getString("ncfotocl");
				String cash_inflows = jsonObject1.getString("cash_inflows");
				// Keys are case-sensitive, so depsito_Legal must arrive with the capital L exactly
				// as written.
				String depsito_Legal = jsonObject1.getString("depsito_Legal");
				String deposit_cash = jsonObject1.getString("deposit_cash");
				String other_deposit_cash = jsonObject1.getString("other_deposit_cash");
				String fund_lending = jsonObject1.getString("fund_lending");
				String repay_bank_loan = jsonObject1.getString("repay_bank_loan");
				String pay_deposit = jsonObject1.getString("pay_deposit");
				String reduce_amount = jsonObject1.getString("reduce_amount");
				String repay_net_amount_c = jsonObject1.getString("repay_net_amount_c");
				String repay_net_amount_g = jsonObject1.getString("repay_net_amount_g");
				String pay_net_amount = jsonObject1.getString("pay_net_amount");
				String handle_trade_cash = jsonObject1.getString("handle_trade_cash");
				// This is separate from comnission_interest above, and each value goes to its own
				// setter.
				String commission_interest = jsonObject1.getString("commission_interest");
				String interest_payment = jsonObject1.getString("interest_payment");
				String commission = jsonObject1.getString("commission");
				String payroll_pay = jsonObject1.getString("payroll_pay");
				String tax_pay = jsonObject1.getString("tax_pay");
				String oper_expense = jsonObject1.getString("oper_expense");
				String financing_net_amount = jsonObject1.getString("financing_net_amount");
				String discount_cash = jsonObject1.getString("discount_cash");
				String charge_ointerest_back = jsonObject1.getString("charge_ointerest_back");
				String authorize_reduce_cash = jsonObject1.getString("authorize_reduce_cash");
				String metal_cash = jsonObject1.getString("metal_cash");
				String crsgs_oper = jsonObject1.getString("crsgs_oper");
				String borrow_other_account = jsonObject1.getString("borrow_other_account");
				String other_reduce_cash = jsonObject1.getString("other_reduce_cash");
				String other_receivable_cash = jsonObject1.getString("other_receivable_cash");
				String pay_activities_cash = jsonObject1.getString("pay_activities_cash");
				String business_activities_cash = jsonObject1.getString("business_activities_cash");
				String business_produce_cash = jsonObject1.getString("business_produce_cash");
				String investing = jsonObject1.getString("investing");
				// From here the locals switch to camelCase while the JSON keys stay in snake_case;
				// for example, recouping_capital_outlay feeds recoupingCapitalOutlay. Only the key
				// string matters for parsing.
				String recoupingCapitalOutlay = jsonObject1.getString("recouping_capital_outlay");
				String invIncome = jsonObject1.getString("inv_income");
				String profitCash = jsonObject1.getString("profit_cash");
				String debentureInterestIncome = jsonObject1.getString("debenture_interest_income");
				String intangibleOtherFixed = jsonObject1.getString("intangible_other_fixed");
				String lteQuityInv = jsonObject1.getString("lte_quity_inv");
				String subcompanyNetCash = jsonObject1.getString("subcompany_net_cash");
				String investmentActivityCash = jsonObject1.getString("investment_activity_cash");
				String totalCashInflows = jsonObject1.getString("total_cash_inflows");
				String paymentInvestment = jsonObject1.getString("payment_investment");
				String rightInvestmentCash = jsonObject1.getString("right_investment_cash");
				String bondInvestmenCash = jsonObject1.getString("bond_investmen_cash");
				String subcompanyJointInvestment = jsonObject1.getString("subcompany_joint_investment");
				String constructionProgress = jsonObject1.getString("construction_progress");
				String fixedIntangibleOtherLongterm = jsonObject1.getString("fixed_intangible_other_longterm");
				String subsidiaryNetCash = jsonObject1.getString("subsidiary_net_cash");
				String payActivitiesPayment = jsonObject1.getString("pay_activities_payment");
				String outflowInvestmentActivities = jsonObject1.getString("outflow_investment_activities");
				String investmentActivitiesCashFlow = jsonObject1.getString("investment_activities_cash_flow");
				String cashFlows = jsonObject1.getString("cash_flows");
				String cashReceivedByInvestors = jsonObject1.getString("cash_received_by_investors");
				String ecuritisedAssetsCash = jsonObject1.getString("ecuritised_assets_cash");
				String cashReceivedIssueBonds = jsonObject1.getString("cash_received_issue_bonds");
				String debtReceivedCash = jsonObject1.getString("debt_received_cash");
				String moreEquityReceivedCash = jsonObject1.getString("more_equity_received_cash");
				String activitiesCashReceived = jsonObject1.getString("activities_cash_received");
				String inflowFinancingActivities = jsonObject1.getString("inflow_financing_activities");
				String repaymentDebtPayCash = jsonObject1.getString("repayment_debt_pay_cash");
				String dividendProfitCash = jsonObject1.getString("dividend_profit_cash");
				String payProfitCash = jsonObject1.getString("pay_profit_cash");
				String payNewIssues = jsonObject1.getString("pay_new_issues");
				String activitiesCashPayment = jsonObject1.getString("activities_cash_payment");
				String outflowFinancingActivities = jsonObject1.getString("outflow_financing_activities");
				String netCashFlow = jsonObject1.getString("net_cash_flow");
				String andCashEquivalent = jsonObject1.getString("and_cash_equivalent");
				String cashEquivalents = jsonObject1.getString("cash_equivalents");
				String beginEquivalent = jsonObject1.getString("begin_equivalent");
				String finalBalanceEquivalent = jsonObject1.getString("final_balance_equivalent");
				String supplement = jsonObject1.getString("supplement");
				String profitReconciliation = jsonObject1.getString("profit_reconciliation");
				String minorityShareholders = jsonObject1.getString("minority_shareholders");
				String provisionProvision = jsonObject1.getString("provision_provision");
				String planBadDebt = jsonObject1.getString("plan_bad_debt");
				String provisionForLoanLosses = jsonObject1.getString("provision_for_loan_losses");
				String tradeToStore = jsonObject1.getString("trade_to_store");
				String fixedOilProduct = jsonObject1.getString("fixed_oil_product");
				String investmentDepreciation = jsonObject1.getString("investment_depreciation");
				String intangibleOtherAsset = jsonObject1.getString("intangible_other_asset");
				String amortizationIntangibleAssets = jsonObject1.getString("amortization_intangible_assets");
				String longtermPrepaidExpenses = jsonObject1.getString("longterm_prepaid_expenses");
				String ntangibleOtherLong = jsonObject1.getString("ntangible_other_long");
				String loseProfit = jsonObject1.getString("lose_profit");
				String ofFixedAssets = jsonObject1.getString("of_fixed_assets");
				String finaCost = jsonObject1.getString("fina_cost");
				String investmentLoss = jsonObject1.getString("investment_loss");
				String fairValgain = jsonObject1.getString("fair_valgain");
				String exchangeLosses = jsonObject1.getString("exchange_losses");
				// The key starts with a capital D, Derivatives_trading. A reply that spells it in
				// lowercase throws here.
				String DerivativesTrading = jsonObject1.getString("Derivatives_trading");
				String discountBack = jsonObject1.getString("discount_back");
				String decreaseInventory = jsonObject1.getString("decrease_inventory");
				String decreaseLoan = jsonObject1.getString("decrease_loan");
				String inflowOfBankDeposit = jsonObject1.getString("inflow_of_bank_deposit");
				String netLendingMoney = jsonObject1.getString("net_lending_money");
				String theEstimatedDebts = jsonObject1.getString("the_estimated_debts");
				String cancelAfterVerification = jsonObject1.getString("cancel_after_verification");
				String deferredTaxAssets = jsonObject1.getString("deferred_tax_assets");
				String incomeTaxLiabilities = jsonObject1.getString("income_tax_liabilities");
				String ofOperatingReceivables = jsonObject1.getString("of_operating_receivables");
				String populationIncrease = jsonObject1.getString("population_increase");
				String otherAssetsToReduce = jsonObject1.getString("other_assets_to_reduce");
				String theOtherLiabilities = jsonObject1.getString("the_other_liabilities");
				String other = jsonObject1.getString("other");
				String cashInvestment = jsonObject1.getString("cash_investment");
				String atPaydownDebt = jsonObject1.getString("at_paydown_debt");
				String withInvestmentRepayment = jsonObject1.getString("with_investment_repayment");
				String inFixedAssets = jsonObject1.getString("in_fixed_assets");
				String conversionOfDebt = jsonObject1.getString("conversion_of_debt");
				String maturedWithinAYear = jsonObject1.getString("matured_within_a_year");
				String fixedAssetsUnder = jsonObject1.getString("fixed_assets_under");
				// The key also starts with a capital letter, Other_not_involve_cash, and must
				// match that exactly.
				String OtherNotInvolveCash = jsonObject1.getString("Other_not_involve_cash");
				String moneyEquivalent = jsonObject1.getString("money_equivalent");
				// ending_balance and the_ending_balance_of_cash are two different keys, each
				// copied to its own setter.
				String endingBalance = jsonObject1.getString("ending_balance");
				String theEndingBalanceOfCash = jsonObject1.getString("the_ending_balance_of_cash");
				String ofCashEquivalents = jsonObject1.getString("of_cash_equivalents");
				// refund_of_tax_and_levies is read in addition to refund_levies above, so both
				// must be present in the element.
				String refundOfTaxAndLevies = jsonObject1.getString("refund_of_tax_and_levies");
				String cashIncreased = jsonObject1.getString("cash_increased");
				// year is read last, so an element missing only year still throws before any
				// setter runs.
				String year = jsonObject1.getString("year");

				// Setters run in the same order as the reads. Each one receives the string exactly
				// as getString returned it, with no trimming or number parsing, so values stay
				// text even when they hold numbers.
				info.setLoanAdvance(loan_advance);
				info.setBorrowingFromCbank(borrowing_from_cbank);
				info.setBorrowingCbank(borrowing_cbank);
				info.setCustomerDeposit(customer_deposit);
				info.setTradeAndOtherFinancial(trade_and_other_financial);
				info.setMechanismOfStoring(mechanism_of_storing);
				info.setWithdrawInstitutions(withdraw_institutions);
				info.setPutdownInflows(putdown_inflows);
				info.setNetBackItem(net_back_item);
				info.setTheDisposalIncrease(the_disposal_increase);
				info.setComnissionInterest(comnission_interest);
				info.setInterestReceived(interest_received);
				info.setReceivePoundage(receive_poundage);
				info.setFinancialIncomeReceived(financial_income_received);
				info.setNtermediateCash(ntermediate_cash);
				info.setExchangeGain(exchange_gain);
				info.setOtherNono(other_nono);
				info.setTheDepositReceived(the_deposit_received);
				info.setReceiveTheTrustFunds(receive_the_trust_funds);
				info.setPreciousMetal(precious_metal);
				info.setCashDiscountReceived(cash_discount_received);
				info.setCrsgstoor(crsgstoor);
				info.setRefundLevies(refund_levies);
				info.setOtherLiab(other_liab);
				info.setUncollectibles(uncollectibles);
				info.setCollections(collections);
				info.setMortgageAsset(mortgage_asset);
				info.setNcfotocl(ncfotocl);
				info.setCashInflows(cash_inflows);
				info.setDepsitoLegal(depsito_Legal);
				info.setDepositCash(deposit_cash);
				info.setOtherDepositCash(other_deposit_cash);
				info.setFundLending(fund_lending);
				info.setRepayBankLoan(repay_bank_loan);
				info.setPayDeposit(pay_deposit);
				info.setReduceAmount(reduce_amount);
				info.setRepayNetAmountC(repay_net_amount_c);
				info.setRepayNetAmountG(repay_net_amount_g);
				info.setPayNetAmount(pay_net_amount);
				info.setHandleTradeCash(handle_trade_cash);
				info.setCommissionInterest(commission_interest);
				info.setInterestPayment(interest_payment);
				info.setCommission(commission);
				info.setPayrollPay(payroll_pay);
				info.setTaxPay(tax_pay);
				info.setOperExpense(oper_expense);
				info.setFinancingNetAmount(financing_net_amount);
				info.setDiscountCash(discount_cash);
				info.setChargeOinterestBack(charge_ointerest_back);
				info.setAuthorizeReduceCash(authorize_reduce_cash);
				info.setMetalCash(metal_cash);
				info.setCrsgsOper(crsgs_oper);
				info.setBorrowOtherAccount(borrow_other_account);
				info.setOtherReduceCash(other_reduce_cash);
				info.setOtherReceivableCash(other_receivable_cash);
				info.setPayActivitiesCash(pay_activities_cash);
				info.setBusinessActivitiesCash(business_activities_cash);
				info.setBusinessProduceCash(business_produce_cash);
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
				info.setPayNewIssues(payNewIssues);
				info.setActivitiesCashPayment(activitiesCashPayment);
				info.setOutflowFinancingActivities(outflowFinancingActivities);
				info.setNetCashFlow(netCashFlow);
				info.setAndCashEquivalent(andCashEquivalent);
				info.setCashEquivalents(cashEquivalents);
				info.setBeginEquivalent(beginEquivalent);
				info.setFinalBalanceEquivalent(finalBalanceEquivalent);
				info.setSupplement(supplement);
				info.setProfitReconciliation(profitReconciliation);
				info.setMinorityShareholders(minorityShareholders);
				info.setProvisionProvision(provisionProvision);
				info.setPlanBadDebt(planBadDebt);
				info.setProvisionForLoanLosses(provisionForLoanLosses);
				info.setTradeToStore(tradeToStore);
				info.setFixedOilProduct(fixedOilProduct);
				info.setInvestmentDepreciation(investmentDepreciation);
				info.setIntangibleOtherAsset(intangibleOtherAsset);
				info.setAmortizationIntangibleAssets(amortizationIntangibleAssets);
				info.setLongtermPrepaidExpenses(longtermPrepaidExpenses);
				info.setNtangibleOtherLong(ntangibleOtherLong);
				info.setLoseProfit(loseProfit);
				info.setOfFixedAssets(ofFixedAssets);
				info.setFinaCost(finaCost);
				info.setInvestmentLoss(investmentLoss);
				info.setFairValgain(fairValgain);
				info.setExchangeLosses(exchangeLosses);
				info.setDerivativesTrading(DerivativesTrading);
				info.setDiscountBack(discountBack);
				info.setDecreaseInventory(decreaseInventory);
				info.setDecreaseLoan(decreaseLoan);
				info.setInflowOfBankDeposit(inflowOfBankDeposit);
				info.setNetLendingMoney(netLendingMoney);
				info.setTheEstimatedDebts(theEstimatedDebts);
				info.setCancelAfterVerification(cancelAfterVerification);
				info.setDeferredTaxAssets(deferredTaxAssets);
				info.setIncomeTaxLiabilities(incomeTaxLiabilities);
				info.setOfOperatingReceivables(ofOperatingReceivables);
				info.setPopulationIncrease(populationIncrease);
				info.setOtherAssetsToReduce(otherAssetsToReduce);
				info.setTheOtherLiabilities(theOtherLiabilities);
				info.setOther(other);
				info.setCashInvestment(cashInvestment);
				info.setAtPaydownDebt(atPaydownDebt);
				info.setWithInvestmentRepayment(withInvestmentRepayment);
				info.setInFixedAssets(inFixedAssets);
				info.setConversionOfDebt(conversionOfDebt);
				info.setMaturedWithinAYear(maturedWithinAYear);
				info.setFixedAssetsUnder(fixedAssetsUnder);
				info.setOtherNotInvolveCash(OtherNotInvolveCash);
				info.setMoneyEquivalent(moneyEquivalent);
				info.setEndingBalance(endingBalance);
				info.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
				info.setOfCashEquivalents(ofCashEquivalents);
				info.setRefundOfTaxAndLevies(refundOfTaxAndLevies);
				info.setCashIncreased(cashIncreased);
				// The last assignment; once it runs, info holds every value copied from the
				// element.
				info.setYear(year);
			} else {
				// Runs when the shared array is empty. It sends the same empty-Bundle code 1 as
				// handler's error paths and leaves info as it was.
				action.transferAction(1, new Bundle(),
						new XjllbDetailAction());
			}
		} catch (Exception e) {
			// Catches the JSONException from an absent key, among other errors. The class is named
			// explicitly here rather than through getClass, and the code 1 transfer follows.
			Logger.info(XjllbMiddleRequest.class, "现金流量表json 数据解析异常！", e);
			action.transferAction(1, new Bundle(),
					new XjllbDetailAction());
		}
	}
	/**
	 * Copies one element of the compareDate array into info, reading the same keys as getdData and
	 * calling the same setters in the same order. handler points jsonObject1 and jsonArray at
	 * compareDate before calling it. Because the key list is duplicated, any key added, renamed or
	 * dropped in getdData must be changed here too, or the two lists will differ in which fields
	 * they fill.
	 */
	public void getdTongBiData(XjllbInfo info, MessageAction action) {
		try {
			// Here jsonArray holds compareDate, since handler reassigns it before this loop. Its
			// length chooses between copying and the code 1 transfer.
			if (jsonArray.length() > 0) {
				// jsonObject1 is set by the caller to the current array element
				String loan_advance = jsonObject1.getString("loan_advance");
				// As in getdData, a missing key throws before any setter runs, so this compareDate
				// record is left unchanged.
				String borrowing_from_cbank = jsonObject1.getString("borrowing_from_cbank");
				String borrowing_cbank = jsonObject1.getString("borrowing_cbank");
				String customer_deposit = jsonObject1.getString("customer_deposit");
				String trade_and_other_financial = jsonObject1.getString("trade_and_other_financial");
				String mechanism_of_storing = jsonObject1.getString("mechanism_of_storing");
				String withdraw_institutions = jsonObject1.getString("withdraw_institutions");
				String putdown_inflows = jsonObject1.getString("putdown_inflows");
				String net_back_item = jsonObject1.getString("net_back_item");
				String the_disposal_increase = jsonObject1.getString("the_disposal_increase");
				String comnission_interest = jsonObject1.getString("comnission_interest");
				String interest_received = jsonObject1.getString("interest_received");
				String receive_poundage = jsonObject1.getString("receive_poundage");
				String financial_income_received = jsonObject1.getString("financial_income_received");
				String ntermediate_cash = jsonObject1.getString("ntermediate_cash");
				String exchange_gain = jsonObject1.getString("exchange_gain");
				String other_nono = jsonObject1.getString("other_nono");
				String the_deposit_received = jsonObject1.getString("the_deposit_received");
				String receive_the_trust_funds = jsonObject1.getString("receive_the_trust_funds");
				String precious_metal = jsonObject1.getString("precious_metal");
				String cash_discount_received = jsonObject1.getString("cash_discount_received");
				String crsgstoor = jsonObject1.getString("crsgstoor");
				String refund_levies = jsonObject1.getString("refund_levies");
				String other_liab = jsonObject1.getString("other_liab");
				String uncollectibles = jsonObject1.getString("uncollectibles");
				String collections = jsonObject1.getString("collections");
				String mortgage_asset = jsonObject1.getString("mortgage_asset");
				String ncfotocl = jsonObject1.getString("ncfotocl");
				String cash_inflows = jsonObject1.getString("cash_inflows");
				// depsito_Legal, Derivatives_trading and Other_not_involve_cash keep their capital
				// letters here as well, so compareDate elements must use the same casing as data
				// elements.
				String depsito_Legal = jsonObject1.getString("depsito_Legal");
				String deposit_cash = jsonObject1.getString("deposit_cash");
				String other_deposit_cash = jsonObject1.getString("other_deposit_cash");
				String fund_lending = jsonObject1.getString("fund_lending");
				String repay_bank_loan = jsonObject1.getString("repay_bank_loan");
				String pay_deposit = jsonObject1.getString("pay_deposit");
				String reduce_amount = jsonObject1.getString("reduce_amount");
				String repay_net_amount_c = jsonObject1.getString("repay_net_amount_c");
				String repay_net_amount_g = jsonObject1.getString("repay_net_amount_g");
				String pay_net_amount = jsonObject1.getString("pay_net_amount");
				String handle_trade_cash = jsonObject1.getString("handle_trade_cash");
				String commission_interest = jsonObject1.getString("commission_interest");
				String interest_payment = jsonObject1.getString("interest_payment");
				String commission = jsonObject1.getString("commission");
				String payroll_pay = jsonObject1.getString("payroll_pay");
				String tax_pay = jsonObject1.getString("tax_pay");
				String oper_expense = jsonObject1.getString("oper_expense");
				String financing_net_amount = jsonObject1.getString("financing_net_amount");
				String discount_cash = jsonObject1.getString("discount_cash");
				String charge_ointerest_back = jsonObject1.getString("charge_ointerest_back");
				String authorize_reduce_cash = jsonObject1.getString("authorize_reduce_cash");
				String metal_cash = jsonObject1.getString("metal_cash");
				String crsgs_oper = jsonObject1.getString("crsgs_oper");
				String borrow_other_account = jsonObject1.getString("borrow_other_account");
				String other_reduce_cash = jsonObject1.getString("other_reduce_cash");
				String other_receivable_cash = jsonObject1.getString("other_receivable_cash");
				String pay_activities_cash = jsonObject1.getString("pay_activities_cash");
				String business_activities_cash = jsonObject1.getString("business_activities_cash");
				String business_produce_cash = jsonObject1.getString("business_produce_cash");
				String investing = jsonObject1.getString("investing");
				// The keys from here on are the same snake_case names as in getdData; compare the
				// two methods line by line when editing either.
				String recoupingCapitalOutlay = jsonObject1.getString("recouping_capital_outlay");
				String invIncome = jsonObject1.getString("inv_income");
				String profitCash = jsonObject1.getString("profit_cash");
				String debentureInterestIncome = jsonObject1.getString("debenture_interest_income");
				String intangibleOtherFixed = jsonObject1.getString("intangible_other_fixed");
				String lteQuityInv = jsonObject1.getString("lte_quity_inv");
				String subcompanyNetCash = jsonObject1.getString("subcompany_net_cash");
				String investmentActivityCash = jsonObject1.getString("investment_activity_cash");
				String totalCashInflows = jsonObject1.getString("total_cash_inflows");
				String paymentInvestment = jsonObject1.getString("payment_investment");
				String rightInvestmentCash = jsonObject1.getString("right_investment_cash");
				String bondInvestmenCash = jsonObject1.getString("bond_investmen_cash");
				String subcompanyJointInvestment = jsonObject1.getString("subcompany_joint_investment");
				String constructionProgress = jsonObject1.getString("construction_progress");
				String fixedIntangibleOtherLongterm = jsonObject1.getString("fixed_intangible_other_longterm");
				String subsidiaryNetCash = jsonObject1.getString("subsidiary_net_cash");
				String payActivitiesPayment = jsonObject1.getString("pay_activities_payment");
				String outflowInvestmentActivities = jsonObject1.getString("outflow_investment_activities");
				String investmentActivitiesCashFlow = jsonObject1.getString("investment_activities_cash_flow");
				String cashFlows = jsonObject1.getString("cash_flows");
				String cashReceivedByInvestors = jsonObject1.getString("cash_received_by_investors");
				String ecuritisedAssetsCash = jsonObject1.getString("ecuritised_assets_cash");
				String cashReceivedIssueBonds = jsonObject1.getString("cash_received_issue_bonds");
				String debtReceivedCash = jsonObject1.getString("debt_received_cash");
				String moreEquityReceivedCash = jsonObject1.getString("more_equity_received_cash");
				String activitiesCashReceived = jsonObject1.getString("activities_cash_received");
				String inflowFinancingActivities = jsonObject1.getString("inflow_financing_activities");
				String repaymentDebtPayCash = jsonObject1.getString("repayment_debt_pay_cash");
				String dividendProfitCash = jsonObject1.getString("dividend_profit_cash");
				String payProfitCash = jsonObject1.getString("pay_profit_cash");
				String payNewIssues = jsonObject1.getString("pay_new_issues");
				String activitiesCashPayment = jsonObject1.getString("activities_cash_payment");
				String outflowFinancingActivities = jsonObject1.getString("outflow_financing_activities");
				String netCashFlow = jsonObject1.getString("net_cash_flow");
				String andCashEquivalent = jsonObject1.getString("and_cash_equivalent");
				String cashEquivalents = jsonObject1.getString("cash_equivalents");
				String beginEquivalent = jsonObject1.getString("begin_equivalent");
				String finalBalanceEquivalent = jsonObject1.getString("final_balance_equivalent");
				String supplement = jsonObject1.getString("supplement");
				String profitReconciliation = jsonObject1.getString("profit_reconciliation");
				String minorityShareholders = jsonObject1.getString("minority_shareholders");
				String provisionProvision = jsonObject1.getString("provision_provision");
				String planBadDebt = jsonObject1.getString("plan_bad_debt");
				String provisionForLoanLosses = jsonObject1.getString("provision_for_loan_losses");
				String tradeToStore = jsonObject1.getString("trade_to_store");
				String fixedOilProduct = jsonObject1.getString("fixed_oil_product");
				String investmentDepreciation = jsonObject1.getString("investment_depreciation");
				String intangibleOtherAsset = jsonObject1.getString("intangible_other_asset");
				String amortizationIntangibleAssets = jsonObject1.getString("amortization_intangible_assets");
				String longtermPrepaidExpenses = jsonObject1.getString("longterm_prepaid_expenses");
				String ntangibleOtherLong = jsonObject1.getString("ntangible_other_long");
				String loseProfit = jsonObject1.getString("lose_profit");
				String ofFixedAssets = jsonObject1.getString("of_fixed_assets");
				String finaCost = jsonObject1.getString("fina_cost");
				String investmentLoss = jsonObject1.getString("investment_loss");
				String fairValgain = jsonObject1.getString("fair_valgain");
				String exchangeLosses = jsonObject1.getString("exchange_losses");
				String DerivativesTrading = jsonObject1.getString("Derivatives_trading");
				String discountBack = jsonObject1.getString("discount_back");
				String decreaseInventory = jsonObject1.getString("decrease_inventory");
				String decreaseLoan = jsonObject1.getString("decrease_loan");
				String inflowOfBankDeposit = jsonObject1.getString("inflow_of_bank_deposit");
				String netLendingMoney = jsonObject1.getString("net_lending_money");
				String theEstimatedDebts = jsonObject1.getString("the_estimated_debts");
				String cancelAfterVerification = jsonObject1.getString("cancel_after_verification");
				String deferredTaxAssets = jsonObject1.getString("deferred_tax_assets");
				String incomeTaxLiabilities = jsonObject1.getString("income_tax_liabilities");
				String ofOperatingReceivables = jsonObject1.getString("of_operating_receivables");
				String populationIncrease = jsonObject1.getString("population_increase");
				String otherAssetsToReduce = jsonObject1.getString("other_assets_to_reduce");
				String theOtherLiabilities = jsonObject1.getString("the_other_liabilities");
				String other = jsonObject1.getString("other");
				String cashInvestment = jsonObject1.getString("cash_investment");
				String atPaydownDebt = jsonObject1.getString("at_paydown_debt");
				String withInvestmentRepayment = jsonObject1.getString("with_investment_repayment");
				String inFixedAssets = jsonObject1.getString("in_fixed_assets");
				String conversionOfDebt = jsonObject1.getString("conversion_of_debt");
				String maturedWithinAYear = jsonObject1.getString("matured_within_a_year");
				String fixedAssetsUnder = jsonObject1.getString("fixed_assets_under");
				String OtherNotInvolveCash = jsonObject1.getString("Other_not_involve_cash");
				String moneyEquivalent = jsonObject1.getString("money_equivalent");
				String endingBalance = jsonObject1.getString("ending_balance");
				String theEndingBalanceOfCash = jsonObject1.getString("the_ending_balance_of_cash");
				String ofCashEquivalents = jsonObject1.getString("of_cash_equivalents");
				String refundOfTaxAndLevies = jsonObject1.getString("refund_of_tax_and_levies");
				String cashIncreased = jsonObject1.getString("cash_increased");
				// year comes last here too, so each compareDate record carries the year string
				// from its own element.
				String year = jsonObject1.getString("year");

				// The setter order matches getdData, so the two methods can be compared directly.
				info.setLoanAdvance(loan_advance);
				info.setBorrowingFromCbank(borrowing_from_cbank);
				info.setBorrowingCbank(borrowing_cbank);
				info.setCustomerDeposit(customer_deposit);
				info.setTradeAndOtherFinancial(trade_and_other_financial);
				info.setMechanismOfStoring(mechanism_of_storing);
				info.setWithdrawInstitutions(withdraw_institutions);
				info.setPutdownInflows(putdown_inflows);
				info.setNetBackItem(net_back_item);
				info.setTheDisposalIncrease(the_disposal_increase);
				info.setComnissionInterest(comnission_interest);
				info.setInterestReceived(interest_received);
				info.setReceivePoundage(receive_poundage);
				info.setFinancialIncomeReceived(financial_income_received);
				info.setNtermediateCash(ntermediate_cash);
				info.setExchangeGain(exchange_gain);
				info.setOtherNono(other_nono);
				info.setTheDepositReceived(the_deposit_received);
				info.setReceiveTheTrustFunds(receive_the_trust_funds);
				info.setPreciousMetal(precious_metal);
				info.setCashDiscountReceived(cash_discount_received);
				info.setCrsgstoor(crsgstoor);
				info.setRefundLevies(refund_levies);
				info.setOtherLiab(other_liab);
				info.setUncollectibles(uncollectibles);
				info.setCollections(collections);
				info.setMortgageAsset(mortgage_asset);
				info.setNcfotocl(ncfotocl);
				info.setCashInflows(cash_inflows);
				info.setDepsitoLegal(depsito_Legal);
				info.setDepositCash(deposit_cash);
				info.setOtherDepositCash(other_deposit_cash);
				info.setFundLending(fund_lending);
				info.setRepayBankLoan(repay_bank_loan);
				info.setPayDeposit(pay_deposit);
				info.setReduceAmount(reduce_amount);
				info.setRepayNetAmountC(repay_net_amount_c);
				info.setRepayNetAmountG(repay_net_amount_g);
				info.setPayNetAmount(pay_net_amount);
				info.setHandleTradeCash(handle_trade_cash);
				info.setCommissionInterest(commission_interest);
				info.setInterestPayment(interest_payment);
				info.setCommission(commission);
				info.setPayrollPay(payroll_pay);
				info.setTaxPay(tax_pay);
				info.setOperExpense(oper_expense);
				info.setFinancingNetAmount(financing_net_amount);
				info.setDiscountCash(discount_cash);
				info.setChargeOinterestBack(charge_ointerest_back);
				info.setAuthorizeReduceCash(authorize_reduce_cash);
				info.setMetalCash(metal_cash);
				info.setCrsgsOper(crsgs_oper);
				info.setBorrowOtherAccount(borrow_other_account);
				info.setOtherReduceCash(other_reduce_cash);
				info.setOtherReceivableCash(other_receivable_cash);
				info.setPayActivitiesCash(pay_activities_cash);
				info.setBusinessActivitiesCash(business_activities_cash);
				info.setBusinessProduceCash(business_produce_cash);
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
				info.setPayNewIssues(payNewIssues);
				info.setActivitiesCashPayment(activitiesCashPayment);
				info.setOutflowFinancingActivities(outflowFinancingActivities);
				info.setNetCashFlow(netCashFlow);
				info.setAndCashEquivalent(andCashEquivalent);
				info.setCashEquivalents(cashEquivalents);
				info.setBeginEquivalent(beginEquivalent);
				info.setFinalBalanceEquivalent(finalBalanceEquivalent);
				info.setSupplement(supplement);
				info.setProfitReconciliation(profitReconciliation);
				info.setMinorityShareholders(minorityShareholders);
				info.setProvisionProvision(provisionProvision);
				info.setPlanBadDebt(planBadDebt);
				info.setProvisionForLoanLosses(provisionForLoanLosses);
				info.setTradeToStore(tradeToStore);
				info.setFixedOilProduct(fixedOilProduct);
				info.setInvestmentDepreciation(investmentDepreciation);
				info.setIntangibleOtherAsset(intangibleOtherAsset);
				info.setAmortizationIntangibleAssets(amortizationIntangibleAssets);
				info.setLongtermPrepaidExpenses(longtermPrepaidExpenses);
				info.setNtangibleOtherLong(ntangibleOtherLong);
				info.setLoseProfit(loseProfit);
				info.setOfFixedAssets(ofFixedAssets);
				info.setFinaCost(finaCost);
				info.setInvestmentLoss(investmentLoss);
				info.setFairValgain(fairValgain);
				info.setExchangeLosses(exchangeLosses);
				info.setDerivativesTrading(DerivativesTrading);
				info.setDiscountBack(discountBack);
				info.setDecreaseInventory(decreaseInventory);
				info.setDecreaseLoan(decreaseLoan);
				info.setInflowOfBankDeposit(inflowOfBankDeposit);
				info.setNetLendingMoney(netLendingMoney);
				info.setTheEstimatedDebts(theEstimatedDebts);
				info.setCancelAfterVerification(cancelAfterVerification);
				info.setDeferredTaxAssets(deferredTaxAssets);
				info.setIncomeTaxLiabilities(incomeTaxLiabilities);
				info.setOfOperatingReceivables(ofOperatingReceivables);
				info.setPopulationIncrease(populationIncrease);
				info.setOtherAssetsToReduce(otherAssetsToReduce);
				info.setTheOtherLiabilities(theOtherLiabilities);
				info.setOther(other);
				info.setCashInvestment(cashInvestment);
				info.setAtPaydownDebt(atPaydownDebt);
				info.setWithInvestmentRepayment(withInvestmentRepayment);
				info.setInFixedAssets(inFixedAssets);
				info.setConversionOfDebt(conversionOfDebt);
				info.setMaturedWithinAYear(maturedWithinAYear);
				info.setFixedAssetsUnder(fixedAssetsUnder);
				info.setOtherNotInvolveCash(OtherNotInvolveCash);
				info.setMoneyEquivalent(moneyEquivalent);
				info.setEndingBalance(endingBalance);
				info.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
				info.setOfCashEquivalents(ofCashEquivalents);
				info.setRefundOfTaxAndLevies(refundOfTaxAndLevies);
				info.setCashIncreased(cashIncreased);
				// The final setter. The filled record reaches tongBiList through handler's add
				// call after this method returns.
				info.setYear(year);
			} else {
				// Path for an empty compareDate array: code 1 with an empty Bundle, with info left
				// as constructed.
				action.transferAction(1, new Bundle(),
						new XjllbDetailAction());
			}
		} catch (Exception e) {
			// The log text is identical to getdData's, so the message alone does not show whether
			// the data or the compareDate element failed.
			Logger.info(XjllbMiddleRequest.class, "现金流量表json 数据解析异常！", e);
			// handler learns nothing of this failure beyond the transfer. It still adds the record
			// and moves on to the next element.
			action.transferAction(1, new Bundle(),
					new XjllbDetailAction());
		}
	}
}
