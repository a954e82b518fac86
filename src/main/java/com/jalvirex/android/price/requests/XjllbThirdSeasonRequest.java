/*
 * Fetches cash-flow statement records over HTTP and hands them on as two parsed lists. The
 * scheduler calls handler, which posts the stored Parameter to a configured URL and decodes the
 * reply with a configured charset. When error_no is zero and count is positive, handler turns each
 * element of the data array and of the compareDate array into an XjllbInfo. The two parse methods
 * take no element argument; they read the instance fields jsonArray and jsonItem, so handler must
 * set both before each call. A success is transferred as code 5 with both lists in a Bundle, and
 * each failure path transfers code 1 with an empty Bundle, every time to a new XjllbDetailAction.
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
 * 类描述：现金流量表数据请求
 */
public class XjllbThirdSeasonRequest implements CallBack.SchedulerCallBack {

	/**
	 * Created once in the constructor and reused by every handler call on this instance.
	 */
	private HttpRequest httpRequest;

	/**
	 * Gets one entry per element of the data array, in array order. It is only replaced when that
	 * array has elements, so an empty array leaves whatever it held before, which is null on the
	 * first call.
	 */
	private ArrayList<XjllbInfo> xjllbInfoList;

	/**
	 * Built like xjllbInfoList but from the compareDate array. It also keeps its earlier value,
	 * null at first, when that array is empty.
	 */
	private ArrayList<XjllbInfo> tongBiList;

	/**
	 * Holds the entry being filled in the data loop. A new object is made for each element, so the
	 * list entries are never the same object.
	 */
	private XjllbInfo thirdSeasonInfo;

	/**
	 * The whole decoded response. It is replaced on each handler call, before the status fields
	 * are read from it.
	 */
	private JSONObject jsonObject;


	private MemberCache mCache = DataCache.getInstance().getCache();

	private Bundle bundle;

	/**
	 * Copied from error_no. Zero is the only value that leads on to parsing; any other value ends
	 * in code 1.
	 */
	private int errorCode;

	private int page;

	/**
	 * Shared state between handler and both parse methods. handler points it first at data and
	 * then at compareDate, and the parse methods search it for the element held in jsonItem.
	 * Reassigning it anywhere else between those steps would make that search miss.
	 */
	private JSONArray jsonArray;

	private String json;

	/**
	 * Used both as the POST body and as the source of count.
	 */
	private Parameter parameter;

	private byte[] bytes;

	/**
	 * Read once, at construction, and never changed. It gates all parsing: with count at zero or
	 * below, a zero error_no produces no transfer at all.
	 */
	private int count;

	/**
	 * The element currently being parsed. handler sets it just before each parse call, and the
	 * parse methods read every value from it.
	 */
	private JSONObject jsonItem;

	private String errorMessage;

	/**
	 * Holds the compareDate entry being filled; a new object is made for each element.
	 */
	private XjllbInfo tongbiInfo;

	/**
	 * The constructor fails if the "count" value is not a decimal integer, because
	 * Integer.parseInt then throws NumberFormatException. For example, "3" gives a count of 3.
	 */
	public XjllbThirdSeasonRequest(Parameter mParameter) {
		this.parameter = mParameter;
		httpRequest = new HttpRequest();
		page = -1;
		count = Integer.parseInt(mParameter.getString("count"));
	}

	/**
	 * handler runs the whole request synchronously in one pass. It posts, decodes, checks the
	 * status, parses both arrays and sends a single transfer. Any exception thrown on the way,
	 * from the network, the charset or the JSON, ends in the catch at the bottom.
	 */
	@Override
	public void handler(MessageAction mMessageAction) {
		try {
			// The URL is looked up under the "system" group with key URL_HTTP_CW on every call, so
			// a change in that configuration applies to the next request. A null result is handled
			// below as a failure, not as an exception.
			bytes = httpRequest.post(
					ConfigStore.getConfigValue("system", "URL_HTTP_CW"),
					parameter);
			if (bytes != null) {
				// The charset name also comes from configuration. An unknown name throws
				// UnsupportedEncodingException, which the catch turns into code 1.
				json = new String(bytes,
						ConfigStore.getConfigValue("system", "CHARSET"));
				jsonObject = new JSONObject(json);
				// getInt throws when error_no is absent, so a reply without it goes to the catch
				// and becomes code 1.
				errorCode = jsonObject.getInt("error_no");
				// This read happens before the status test. A reply that lacks error_info
				// therefore fails through the catch, even when error_no is 0.
				errorMessage = jsonObject.getString("error_info");
				// Zero leads to parsing. Every other value skips both arrays and goes straight to
				// the code 1 branch.
				if(errorCode == 0 )
				{
					// With a positive count and a zero error_no, this block is the only way to
					// reach code 5. A count of zero or less skips it, and handler then returns
					// without transferring anything.
					if (count > 0) {

						// 现金流量表列表
						jsonArray = jsonObject.getJSONArray("data");
						// getJSONArray throws if data is missing, so the catch sends code 1 and
						// the compareDate array is never read.
						if (jsonArray.length() > 0) {
							xjllbInfoList = new ArrayList<XjllbInfo>();
							int size = jsonArray.length();
							for (int i = 0; i < size; i++) {
								jsonItem = jsonArray.getJSONObject(i);
								// Made fresh for each element. Whatever getdData leaves in it is
								// added to the list in the next step.
								thirdSeasonInfo = new XjllbInfo();
								// getdData fills ins from the item now held in jsonItem. It
								// catches its own exceptions, sending code 1 from inside, and this
								// loop then keeps going.
								getdData(thirdSeasonInfo, mMessageAction);
								// The entry is added even when getdData failed. Because getdData
								// reads every key before calling any setter, a missing key leaves
								// this entry exactly as it was constructed.
								xjllbInfoList.add(thirdSeasonInfo);
							}
						}

						//同比
						jsonArray = jsonObject.getJSONArray("compareDate");
						// jsonArray must be reassigned before the loop below, because
						// getdTongBiData searches jsonArray for jsonItem. A missing compareDate
						// key throws here; the data already parsed is then dropped, and only code
						// 1 is sent.
						if(jsonArray.length() > 0)
						{
							tongBiList = new ArrayList<XjllbInfo>();
							int size = jsonArray.length();
							for( int i=0;i < size; i ++ )
							{
								// Set before the call for the same reason as in the data loop:
								// getdTongBiData reads this field, not an argument.
								jsonItem = jsonArray.getJSONObject(i);
								tongbiInfo = new XjllbInfo();
								// As with getdData, a failure inside sends code 1 from within the
								// method and returns normally. The partly handled entry is still
								// added, and code 5 can still follow.
								getdTongBiData(tongbiInfo,mMessageAction);
								tongBiList.add(tongbiInfo);
							}
						}
						// A new Bundle is built for each successful pass. The two keys are the
						// names the receiving action has to use to get the lists back.
						bundle = new Bundle();
						bundle.putParcelableArrayList("xjllbInfoList",
								xjllbInfoList);
						bundle.putParcelableArrayList("tongBiList",
								tongBiList);
						// Sent once, after both loops. For example, a data array of 3 elements and
						// a compareDate array of 2 give lists of sizes 3 and 2 in one code 5
						// transfer. If a parse method hit an exception, code 1 was already sent
						// for each such element before this code 5.
						mMessageAction.transferAction(5,
								bundle, new XjllbDetailAction());
					}
				}
				else
				{
					// Every failure code is forwarded to the view, as code 1.
					mMessageAction.transferAction(
							1, new Bundle(),
							new XjllbDetailAction());
				}
			} else {
				// A null reply from post reaches here and gets the same code 1 and empty Bundle as
				// a nonzero error_no.
				mMessageAction.transferAction(1,
						new Bundle(), new XjllbDetailAction());
			}
		} catch (Exception e) {
			// The catch covers everything in handler except failures inside the parse methods,
			// which catch their own. It logs the exception with its stack and then sends code 1.
			Logger.info(getClass(), "获取现金流量表数据异常!", e);
			mMessageAction.transferAction(1,
					new Bundle(), new XjllbDetailAction());
		}
	}

	/**
	 * 类描述：解析现金流量表json数据
	 */
	public void getdData(XjllbInfo ins, MessageAction mMessageAction) {
		// getdData scans jsonArray for the element identical to jsonItem and copies that element's
		// values into ins as strings. getString throws JSONException for an absent key, and the
		// catch below handles it.
		try {
			// handler only calls this method when jsonArray has entries, so from there this else
			// branch is not reached.
			if (jsonArray.length() > 0) {
				int size = jsonArray.length();
				// The element is captured before the scan, so the comparison below always uses the
				// object that handler set.
				JSONObject current = jsonItem;
				for (int i = 0; i < size; i++) {
					// The test compares references, not content. getJSONObject returns the stored
					// element itself, so only the index handler is working on matches. For
					// example, with 3 elements and handler at index 1, indexes 0 and 2 are skipped
					// and the body runs once. A pass over n elements therefore makes n times n
					// comparisons, which is 9 for n = 3.
					if (jsonArray.getJSONObject(i) != current) continue;
					// Every key is read into a local before any setter runs. A missing key
					// therefore throws before ins is changed at all. Keys are matched exactly,
					// case included, so names such as depsito_Legal, Derivatives_trading and
					// Other_not_involve_cash must keep their capitals.
					String con_loan_advance = jsonItem.getString("loan_advance");
					// Values are paired by variable, not by the variable's name. The value of
					// borrowing_from_cbank travels through con_borrowing_cbank into
					// setBorrowingFromCbank. When adding or removing a field, keep the read and
					// its setter in step.
					String con_borrowing_cbank = jsonItem.getString("borrowing_from_cbank");
					// borrowing_cbank is a different key from the one read just above, and it ends
					// up in setBorrowingCbank.
					String con_borrowing_from_and_oci = jsonItem.getString("borrowing_cbank");
					String property_customer_deposit = jsonItem.getString("customer_deposit");
					String existing_funds = jsonItem.getString("trade_and_other_financial");
					String insurance_funds = jsonItem.getString("mechanism_of_storing");
					String security_investment = jsonItem.getString("withdraw_institutions");
					String item_of_operating = jsonItem.getString("putdown_inflows");
					String commission_charge = jsonItem.getString("net_back_item");
					String about_operating = jsonItem.getString("the_disposal_increase");
					// comnission_interest and commission_interest, read further down, are two
					// distinct keys. Their values go to setComnissionInterest and
					// setCommissionInterest respectively.
					String extraordinary_items = jsonItem.getString("comnission_interest");
					String supply_funds = jsonItem.getString("interest_received");
					String demand_deposit = jsonItem.getString("receive_poundage");
					String deposit_center = jsonItem.getString("financial_income_received");
					String financing_activities = jsonItem.getString("ntermediate_cash");
					String loan_funds = jsonItem.getString("exchange_gain");
					String back_business = jsonItem.getString("other_nono");
					String business_gold = jsonItem.getString("the_deposit_received");
					String item_about = jsonItem.getString("receive_the_trust_funds");
					String criticize_insurance = jsonItem.getString("precious_metal");
					String business_transactions = jsonItem.getString("cash_discount_received");
					String fund_net_increase = jsonItem.getString("crsgstoor");
					String item_activities = jsonItem.getString("refund_levies");
					String reserve = jsonItem.getString("other_liab");
					String withdraw_money = jsonItem.getString("uncollectibles");
					String funds_borrowed = jsonItem.getString("collections");
					String insurer = jsonItem.getString("mortgage_asset");
					String item_money = jsonItem.getString("ncfotocl");
					String commission_insurance = jsonItem.getString("cash_inflows");
					String credit_premium = jsonItem.getString("depsito_Legal");
					String currency_funds = jsonItem.getString("deposit_cash");
					String disposal_of_assets = jsonItem.getString("other_deposit_cash");
					String disposal_increase = jsonItem.getString("fund_lending");
					String deferred_assets = jsonItem.getString("repay_bank_loan");
					String decrease_terms = jsonItem.getString("pay_deposit");
					String business_account = jsonItem.getString("reduce_amount");
					String item_activity = jsonItem.getString("repay_net_amount_c");
					String demand = jsonItem.getString("repay_net_amount_g");
					String place_deposit = jsonItem.getString("pay_net_amount");
					String business_loan  = jsonItem.getString("handle_trade_cash");
					String shall_withdraw = jsonItem.getString("commission_interest");
					String net_loss = jsonItem.getString("interest_payment");
					String reserves_dwf = jsonItem.getString("commission");
					String funds_exchange = jsonItem.getString("payroll_pay");
					String security_business = jsonItem.getString("tax_pay");
					String financing_business = jsonItem.getString("oper_expense");
					String amount_monetary = jsonItem.getString("financing_net_amount");
					String financing_cash = jsonItem.getString("discount_cash");
					String item_estate = jsonItem.getString("charge_ointerest_back");
					String commitment_cash = jsonItem.getString("authorize_reduce_cash");
					String sales_loans = jsonItem.getString("metal_cash");
					String conversion_business = jsonItem.getString("crsgs_oper");
					String debt_monetary = jsonItem.getString("borrow_other_account");
					String capital_debt = jsonItem.getString("other_reduce_cash");
					String conversion_corporate = jsonItem.getString("other_receivable_cash");
					String capital_verification = jsonItem.getString("pay_activities_cash");
					String surplus_reserves = jsonItem.getString("business_activities_cash");
					String tacit_approval = jsonItem.getString("business_produce_cash");
					String annulment_money = jsonItem.getString("investing");
					String monetary_transactions = jsonItem.getString("recouping_capital_outlay");
					String loan_funds_net = jsonItem.getString("inv_income");
					String dividend_maturity = jsonItem.getString("profit_cash");
					String policy_pledge = jsonItem.getString("debenture_interest_income");
					String dividend_reinvestment = jsonItem.getString("intangible_other_fixed");
					String device_merger = jsonItem.getString("lte_quity_inv");
					String merger_terms = jsonItem.getString("subcompany_net_cash");
					String time_cost = jsonItem.getString("investment_activity_cash");
					String period_exclude = jsonItem.getString("total_cash_inflows");
					String amount_reduced = jsonItem.getString("payment_investment");
					String wu_gu_wzq = jsonItem.getString("right_investment_cash");
					String credit_card = jsonItem.getString("bond_investmen_cash");
					String increase_treasury_stock = jsonItem.getString("subcompany_joint_investment");
					String period_deduct = jsonItem.getString("construction_progress");
					String increase_intangible = jsonItem.getString("fixed_intangible_other_longterm");
					String corporate_deposit = jsonItem.getString("subsidiary_net_cash");
					String item_funds = jsonItem.getString("pay_activities_payment");
					String capital_occupation = jsonItem.getString("outflow_investment_activities");
					String term_deposit = jsonItem.getString("investment_activities_cash_flow");
					String dwf_recovery = jsonItem.getString("cash_flows");
					String financial_policies = jsonItem.getString("cash_received_by_investors");
					String deranged_cash = jsonItem.getString("ecuritised_assets_cash");
					String interior_receipts = jsonItem.getString("cash_received_issue_bonds");
					String resources_deposit = jsonItem.getString("debt_received_cash");
					String store_loans = jsonItem.getString("more_equity_received_cash");
					String business_credit = jsonItem.getString("activities_cash_received");
					String financing_dwf = jsonItem.getString("inflow_financing_activities");
					String withdrawal_bank = jsonItem.getString("repayment_debt_pay_cash");
					String increase_items = jsonItem.getString("dividend_profit_cash");
					String retirement_benefits = jsonItem.getString("pay_profit_cash");
					String deposit_stores = jsonItem.getString("pay_new_issues");
					String hedging_operation = jsonItem.getString("activities_cash_payment");
					String currency_equivalent = jsonItem.getString("outflow_financing_activities");
					String removed_assets = jsonItem.getString("net_cash_flow");
					String scrapped_assets = jsonItem.getString("and_cash_equivalent");
					String interest_expense = jsonItem.getString("cash_equivalents");
					String report_cash = jsonItem.getString("begin_equivalent");
					String letter_cash = jsonItem.getString("final_balance_equivalent");
					String point_of = jsonItem.getString("supplement");
					String bad_losses = jsonItem.getString("profit_reconciliation");
					String investment_income = jsonItem.getString("minority_shareholders");
					String intangible = jsonItem.getString("provision_provision");
					String bank_deposit = jsonItem.getString("plan_bad_debt");
					String demand_deposits = jsonItem.getString("provision_for_loan_losses");
					String reduce_place = jsonItem.getString("trade_to_store");
					String amount_net_increase = jsonItem.getString("fixed_oil_product");
					String prepare_financial = jsonItem.getString("investment_depreciation");
					String limited_shares = jsonItem.getString("intangible_other_asset");
					String device = jsonItem.getString("amortization_intangible_assets");
					String as_real = jsonItem.getString("longterm_prepaid_expenses");
					String redemption_amount = jsonItem.getString("ntangible_other_long");
					String bond_outstanding = jsonItem.getString("lose_profit");
					String financing_paymen = jsonItem.getString("of_fixed_assets");
					String interest_income = jsonItem.getString("fina_cost");
					String investments_realized  = jsonItem.getString("investment_loss");
					String usd_home = jsonItem.getString("fair_valgain");
					String foreign_financial = jsonItem.getString("exchange_losses");
					String corresponding = jsonItem.getString("Derivatives_trading");
					String trading_treasury = jsonItem.getString("discount_back");
					String increase_treasury = jsonItem.getString("decrease_inventory");
					String unrealized_losses = jsonItem.getString("decrease_loan");
					String investment_transferred = jsonItem.getString("inflow_of_bank_deposit");
					String space_interest = jsonItem.getString("net_lending_money");
					String promised_cash = jsonItem.getString("the_estimated_debts");
					String exclude_alterations = jsonItem.getString("cancel_after_verification");
					String corporate_expenditure = jsonItem.getString("deferred_tax_assets");
					String account_suppl = jsonItem.getString("income_tax_liabilities");
					String problem_account = jsonItem.getString("of_operating_receivables");
					String surplus_merger = jsonItem.getString("population_increase");
					String usd_increase = jsonItem.getString("other_assets_to_reduce");
					String investment_corresponding = jsonItem.getString("the_other_liabilities");
					String revalue_joi = jsonItem.getString("other");
					String issuing_money = jsonItem.getString("cash_investment");
					String monetary_exchanges = jsonItem.getString("at_paydown_debt");
					String monetary_reduced = jsonItem.getString("with_investment_repayment");
					String monetary_based = jsonItem.getString("in_fixed_assets");
					String transferred_thirdsupp = jsonItem.getString("conversion_of_debt");
					String measured_fair = jsonItem.getString("matured_within_a_year");
					String subsidies_code = jsonItem.getString("fixed_assets_under");
					String interest_valuation = jsonItem.getString("Other_not_involve_cash");
					String realized_count = jsonItem.getString("money_equivalent");
					String corporate_costs = jsonItem.getString("ending_balance");
					String capitalization_expenses = jsonItem.getString("the_ending_balance_of_cash");
					String borrowing_corporate = jsonItem.getString("of_cash_equivalents");
					String transfer_corporate = jsonItem.getString("refund_of_tax_and_levies");
					String convertible = jsonItem.getString("cash_increased");
					// The last read. Only after this line can ins begin to change.
					String converted_current = jsonItem.getString("year");
					// From here on, every value has been read successfully, so ins is filled with
					// all of these fields or with none.
					ins.setLoanAdvance(con_loan_advance);
					ins.setBorrowingFromCbank(con_borrowing_cbank);
					ins.setBorrowingCbank(con_borrowing_from_and_oci);
					ins.setCustomerDeposit(property_customer_deposit);
					ins.setTradeAndOtherFinancial(existing_funds);
					ins.setMechanismOfStoring(insurance_funds);
					ins.setWithdrawInstitutions(security_investment);
					ins.setPutdownInflows(item_of_operating);
					ins.setNetBackItem(commission_charge);
					ins.setTheDisposalIncrease(about_operating);
					ins.setComnissionInterest(extraordinary_items);
					ins.setInterestReceived(supply_funds);
					ins.setReceivePoundage(demand_deposit);
					ins.setFinancialIncomeReceived(deposit_center);
					ins.setNtermediateCash(financing_activities);
					ins.setExchangeGain(loan_funds);
					ins.setOtherNono(back_business);
					ins.setTheDepositReceived(business_gold);
					ins.setReceiveTheTrustFunds(item_about);
					ins.setPreciousMetal(criticize_insurance);
					ins.setCashDiscountReceived(business_transactions);
					ins.setCrsgstoor(fund_net_increase);
					ins.setRefundLevies(item_activities);
					ins.setOtherLiab(reserve);
					ins.setUncollectibles(withdraw_money);
					ins.setCollections(funds_borrowed);
					ins.setMortgageAsset(insurer);
					ins.setNcfotocl(item_money);
					ins.setCashInflows(commission_insurance);
					ins.setDepsitoLegal(credit_premium);
					ins.setDepositCash(currency_funds);
					ins.setOtherDepositCash(disposal_of_assets);
					ins.setFundLending(disposal_increase);
					ins.setRepayBankLoan(deferred_assets);
					ins.setPayDeposit(decrease_terms);
					ins.setReduceAmount(business_account);
					ins.setRepayNetAmountC(item_activity);
					ins.setRepayNetAmountG(demand);
					ins.setPayNetAmount(place_deposit);
					ins.setHandleTradeCash(business_loan);
					ins.setCommissionInterest(shall_withdraw);
					ins.setInterestPayment(net_loss);
					ins.setCommission(reserves_dwf);
					ins.setPayrollPay(funds_exchange);
					ins.setTaxPay(security_business);
					ins.setOperExpense(financing_business);
					ins.setFinancingNetAmount(amount_monetary);
					ins.setDiscountCash(financing_cash);
					ins.setChargeOinterestBack(item_estate);
					ins.setAuthorizeReduceCash(commitment_cash);
					ins.setMetalCash(sales_loans);
					ins.setCrsgsOper(conversion_business);
					ins.setBorrowOtherAccount(debt_monetary);
					ins.setOtherReduceCash(capital_debt);
					ins.setOtherReceivableCash(conversion_corporate);
					ins.setPayActivitiesCash(capital_verification);
					ins.setBusinessActivitiesCash(surplus_reserves);
					ins.setBusinessProduceCash(tacit_approval);
					ins.setInvesting(annulment_money);
					ins.setRecoupingCapitalOutlay(monetary_transactions);
					ins.setInvIncome(loan_funds_net);
					ins.setProfitCash(dividend_maturity);
					ins.setDebentureInterestIncome(policy_pledge);
					ins.setIntangibleOtherFixed(dividend_reinvestment);
					ins.setLteQuityInv(device_merger);
					ins.setSubcompanyNetCash(merger_terms);
					ins.setInvestmentActivityCash(time_cost);
					ins.setTotalCashInflows(period_exclude);
					ins.setPaymentInvestment(amount_reduced);
					ins.setRightInvestmentCash(wu_gu_wzq);
					ins.setBondInvestmenCash(credit_card);
					ins.setSubcompanyJointInvestment(increase_treasury_stock);
					ins.setConstructionProgress(period_deduct);
					ins.setFixedIntangibleOtherLongterm(increase_intangible);
					ins.setSubsidiaryNetCash(corporate_deposit);
					ins.setPayActivitiesPayment(item_funds);
					ins.setOutflowInvestmentActivities(capital_occupation);
					ins.setInvestmentActivitiesCashFlow(term_deposit);
					ins.setCashFlows(dwf_recovery);
					ins.setCashReceivedByInvestors(financial_policies);
					ins.setEcuritisedAssetsCash(deranged_cash);
					ins.setCashReceivedIssueBonds(interior_receipts);
					ins.setDebtReceivedCash(resources_deposit);
					ins.setMoreEquityReceivedCash(store_loans);
					ins.setActivitiesCashReceived(business_credit);
					ins.setInflowFinancingActivities(financing_dwf);
					ins.setRepaymentDebtPayCash(withdrawal_bank);
					ins.setDividendProfitCash(increase_items);
					ins.setPayProfitCash(retirement_benefits);
					ins.setPayNewIssues(deposit_stores);
					ins.setActivitiesCashPayment(hedging_operation);
					ins.setOutflowFinancingActivities(currency_equivalent);
					ins.setNetCashFlow(removed_assets);
					ins.setAndCashEquivalent(scrapped_assets);
					ins.setCashEquivalents(interest_expense);
					ins.setBeginEquivalent(report_cash);
					ins.setFinalBalanceEquivalent(letter_cash);
					ins.setSupplement(point_of);
					ins.setProfitReconciliation(bad_losses);
					ins.setMinorityShareholders(investment_income);
					ins.setProvisionProvision(intangible);
					ins.setPlanBadDebt(bank_deposit);
					ins.setProvisionForLoanLosses(demand_deposits);
					ins.setTradeToStore(reduce_place);
					ins.setFixedOilProduct(amount_net_increase);
					ins.setInvestmentDepreciation(prepare_financial);
					ins.setIntangibleOtherAsset(limited_shares);
					ins.setAmortizationIntangibleAssets(device);
					ins.setLongtermPrepaidExpenses(as_real);
					ins.setNtangibleOtherLong(redemption_amount);
					ins.setLoseProfit(bond_outstanding);
					ins.setOfFixedAssets(financing_paymen);
					ins.setFinaCost(interest_income);
					ins.setInvestmentLoss(investments_realized);
					ins.setFairValgain(usd_home);
					ins.setExchangeLosses(foreign_financial);
					ins.setDerivativesTrading(corresponding);
					ins.setDiscountBack(trading_treasury);
					ins.setDecreaseInventory(increase_treasury);
					ins.setDecreaseLoan(unrealized_losses);
					ins.setInflowOfBankDeposit(investment_transferred);
					ins.setNetLendingMoney(space_interest);
					ins.setTheEstimatedDebts(promised_cash);
					ins.setCancelAfterVerification(exclude_alterations);
					ins.setDeferredTaxAssets(corporate_expenditure);
					ins.setIncomeTaxLiabilities(account_suppl);
					ins.setOfOperatingReceivables(problem_account);
					ins.setPopulationIncrease(surplus_merger);
					ins.setOtherAssetsToReduce(usd_increase);
					ins.setTheOtherLiabilities(investment_corresponding);
					ins.setOther(revalue_joi);
					ins.setCashInvestment(issuing_money);
					ins.setAtPaydownDebt(monetary_exchanges);
					ins.setWithInvestmentRepayment(monetary_reduced);
					ins.setInFixedAssets(monetary_based);
					ins.setConversionOfDebt(transferred_thirdsupp);
					ins.setMaturedWithinAYear(measured_fair);
					ins.setFixedAssetsUnder(subsidies_code);
					ins.setOtherNotInvolveCash(interest_valuation);
					ins.setMoneyEquivalent(realized_count);
					ins.setEndingBalance(corporate_costs);
					ins.setTheEndingBalanceOfCash(capitalization_expenses);
					ins.setOfCashEquivalents(borrowing_corporate);
					ins.setRefundOfTaxAndLevies(transfer_corporate);
					ins.setCashIncreased(convertible);
					// After this setter the scan carries on over the remaining indexes. None of
					// them match, because each parsed element is a separate object.
					ins.setYear(converted_current);
				}
			} else {
				// Sends the same code 1 as the catch. handler never reaches it, for the same
				// reason as the matching branch in getdTongBiData.
				mMessageAction.transferAction(1,
						new Bundle(), new XjllbDetailAction());
			}

		} catch (Exception e) {
			// The exception is logged and code 1 is sent, and then the method returns normally.
			// The caller cannot see the failure, so its loop continues and still adds ins.
			Logger.info(XjllbThirdSeasonRequest.class, "现金流量表json 数据解析异常！", e);
			mMessageAction.transferAction(1,
					new Bundle(), new XjllbDetailAction());
		}
	}

	/**
	 * 类描述：解析同比json数据
	 */
	public void getdTongBiData(XjllbInfo ins, MessageAction mMessageAction) {
		// getdTongBiData fills compareDate entries. It reads the same keys, in the same order,
		// with the same setters as getdData, so both methods fill XjllbInfo the same way. A key
		// change in one has to be made in the other as well.
		try {
			// handler calls this method only after checking that compareDate has entries. It
			// relies on jsonArray already pointing at that array.
			if (jsonArray.length() > 0) {
				int size = jsonArray.length();
				// Captured before the scan, so the reference test compares against the element
				// handler set.
				JSONObject current = jsonItem;
				for (int i = 0; i < size; i++) {
					// The element is found by reference among the compareDate elements. For
					// example, with 2 elements and handler at index 0, the body runs at index 0
					// and index 1 is skipped.
					if (jsonArray.getJSONObject(i) != current) continue;
					// All reads come before any setter, as in getdData. A missing or differently
					// cased key throws before tongbiInfo is changed.
					String con_loan_advance = jsonItem.getString("loan_advance");
					String con_borrowing_cbank = jsonItem.getString("borrowing_from_cbank");
					String con_borrowing_from_and_oci = jsonItem.getString("borrowing_cbank");
					String property_customer_deposit = jsonItem.getString("customer_deposit");
					String existing_funds = jsonItem.getString("trade_and_other_financial");
					String insurance_funds = jsonItem.getString("mechanism_of_storing");
					String security_investment = jsonItem.getString("withdraw_institutions");
					String item_of_operating = jsonItem.getString("putdown_inflows");
					String commission_charge = jsonItem.getString("net_back_item");
					String about_operating = jsonItem.getString("the_disposal_increase");
					String extraordinary_items = jsonItem.getString("comnission_interest");
					String supply_funds = jsonItem.getString("interest_received");
					String demand_deposit = jsonItem.getString("receive_poundage");
					String deposit_center = jsonItem.getString("financial_income_received");
					String financing_activities = jsonItem.getString("ntermediate_cash");
					String loan_funds = jsonItem.getString("exchange_gain");
					String back_business = jsonItem.getString("other_nono");
					String business_gold = jsonItem.getString("the_deposit_received");
					String item_about = jsonItem.getString("receive_the_trust_funds");
					String criticize_insurance = jsonItem.getString("precious_metal");
					String business_transactions = jsonItem.getString("cash_discount_received");
					String fund_net_increase = jsonItem.getString("crsgstoor");
					String item_activities = jsonItem.getString("refund_levies");
					String reserve = jsonItem.getString("other_liab");
					String withdraw_money = jsonItem.getString("uncollectibles");
					String funds_borrowed = jsonItem.getString("collections");
					String insurer = jsonItem.getString("mortgage_asset");
					String item_money = jsonItem.getString("ncfotocl");
					String commission_insurance = jsonItem.getString("cash_inflows");
					String credit_premium = jsonItem.getString("depsito_Legal");
					String currency_funds = jsonItem.getString("deposit_cash");
					String disposal_of_assets = jsonItem.getString("other_deposit_cash");
					String disposal_increase = jsonItem.getString("fund_lending");
					String deferred_assets = jsonItem.getString("repay_bank_loan");
					String decrease_terms = jsonItem.getString("pay_deposit");
					String business_account = jsonItem.getString("reduce_amount");
					String item_activity = jsonItem.getString("repay_net_amount_c");
					String demand = jsonItem.getString("repay_net_amount_g");
					String place_deposit = jsonItem.getString("pay_net_amount");
					String business_loan  = jsonItem.getString("handle_trade_cash");
					String shall_withdraw = jsonItem.getString("commission_interest");
					String net_loss = jsonItem.getString("interest_payment");
					String reserves_dwf = jsonItem.getString("commission");
					String funds_exchange = jsonItem.getString("payroll_pay");
					String security_business = jsonItem.getString("tax_pay");
					String financing_business = jsonItem.getString("oper_expense");
					String amount_monetary = jsonItem.getString("financing_net_amount");
					String financing_cash = jsonItem.getString("discount_cash");
					String item_estate = jsonItem.getString("charge_ointerest_back");
					String commitment_cash = jsonItem.getString("authorize_reduce_cash");
					String sales_loans = jsonItem.getString("metal_cash");
					String conversion_business = jsonItem.getString("crsgs_oper");
					String debt_monetary = jsonItem.getString("borrow_other_account");
					String capital_debt = jsonItem.getString("other_reduce_cash");
					String conversion_corporate = jsonItem.getString("other_receivable_cash");
					String capital_verification = jsonItem.getString("pay_activities_cash");
					String surplus_reserves = jsonItem.getString("business_activities_cash");
					String tacit_approval = jsonItem.getString("business_produce_cash");
					String annulment_money = jsonItem.getString("investing");
					String monetary_transactions = jsonItem.getString("recouping_capital_outlay");
					String loan_funds_net = jsonItem.getString("inv_income");
					String dividend_maturity = jsonItem.getString("profit_cash");
					String policy_pledge = jsonItem.getString("debenture_interest_income");
					String dividend_reinvestment = jsonItem.getString("intangible_other_fixed");
					String device_merger = jsonItem.getString("lte_quity_inv");
					String merger_terms = jsonItem.getString("subcompany_net_cash");
					String time_cost = jsonItem.getString("investment_activity_cash");
					String period_exclude = jsonItem.getString("total_cash_inflows");
					String amount_reduced = jsonItem.getString("payment_investment");
					String wu_gu_wzq = jsonItem.getString("right_investment_cash");
					String credit_card = jsonItem.getString("bond_investmen_cash");
					String increase_treasury_stock = jsonItem.getString("subcompany_joint_investment");
					String period_deduct = jsonItem.getString("construction_progress");
					String increase_intangible = jsonItem.getString("fixed_intangible_other_longterm");
					String corporate_deposit = jsonItem.getString("subsidiary_net_cash");
					String item_funds = jsonItem.getString("pay_activities_payment");
					String capital_occupation = jsonItem.getString("outflow_investment_activities");
					String term_deposit = jsonItem.getString("investment_activities_cash_flow");
					String dwf_recovery = jsonItem.getString("cash_flows");
					String financial_policies = jsonItem.getString("cash_received_by_investors");
					String deranged_cash = jsonItem.getString("ecuritised_assets_cash");
					String interior_receipts = jsonItem.getString("cash_received_issue_bonds");
					String resources_deposit = jsonItem.getString("debt_received_cash");
					String store_loans = jsonItem.getString("more_equity_received_cash");
					String business_credit = jsonItem.getString("activities_cash_received");
					String financing_dwf = jsonItem.getString("inflow_financing_activities");
					String withdrawal_bank = jsonItem.getString("repayment_debt_pay_cash");
					String increase_items = jsonItem.getString("dividend_profit_cash");
					String retirement_benefits = jsonItem.getString("pay_profit_cash");
					String deposit_stores = jsonItem.getString("pay_new_issues");
					String hedging_operation = jsonItem.getString("activities_cash_payment");
					String currency_equivalent = jsonItem.getString("outflow_financing_activities");
					String removed_assets = jsonItem.getString("net_cash_flow");
					String scrapped_assets = jsonItem.getString("and_cash_equivalent");
					String interest_expense = jsonItem.getString("cash_equivalents");
					String report_cash = jsonItem.getString("begin_equivalent");
					String letter_cash = jsonItem.getString("final_balance_equivalent");
					String point_of = jsonItem.getString("supplement");
					String bad_losses = jsonItem.getString("profit_reconciliation");
					String investment_income = jsonItem.getString("minority_shareholders");
					String intangible = jsonItem.getString("provision_provision");
					String bank_deposit = jsonItem.getString("plan_bad_debt");
					String demand_deposits = jsonItem.getString("provision_for_loan_losses");
					String reduce_place = jsonItem.getString("trade_to_store");
					String amount_net_increase = jsonItem.getString("fixed_oil_product");
					String prepare_financial = jsonItem.getString("investment_depreciation");
					String limited_shares = jsonItem.getString("intangible_other_asset");
					String device = jsonItem.getString("amortization_intangible_assets");
					String as_real = jsonItem.getString("longterm_prepaid_expenses");
					String redemption_amount = jsonItem.getString("ntangible_other_long");
					String bond_outstanding = jsonItem.getString("lose_profit");
					String financing_paymen = jsonItem.getString("of_fixed_assets");
					String interest_income = jsonItem.getString("fina_cost");
					String investments_realized  = jsonItem.getString("investment_loss");
					String usd_home = jsonItem.getString("fair_valgain");
					String foreign_financial = jsonItem.getString("exchange_losses");
					String corresponding = jsonItem.getString("Derivatives_trading");
					String trading_treasury = jsonItem.getString("discount_back");
					String increase_treasury = jsonItem.getString("decrease_inventory");
					String unrealized_losses = jsonItem.getString("decrease_loan");
					String investment_transferred = jsonItem.getString("inflow_of_bank_deposit");
					String space_interest = jsonItem.getString("net_lending_money");
					String promised_cash = jsonItem.getString("the_estimated_debts");
					String exclude_alterations = jsonItem.getString("cancel_after_verification");
					String corporate_expenditure = jsonItem.getString("deferred_tax_assets");
					String account_suppl = jsonItem.getString("income_tax_liabilities");
					String problem_account = jsonItem.getString("of_operating_receivables");
					String surplus_merger = jsonItem.getString("population_increase");
					String usd_increase = jsonItem.getString("other_assets_to_reduce");
					String investment_corresponding = jsonItem.getString("the_other_liabilities");
					String revalue_joi = jsonItem.getString("other");
					String issuing_money = jsonItem.getString("cash_investment");
					String monetary_exchanges = jsonItem.getString("at_paydown_debt");
					String monetary_reduced = jsonItem.getString("with_investment_repayment");
					String monetary_based = jsonItem.getString("in_fixed_assets");
					String transferred_thirdsupp = jsonItem.getString("conversion_of_debt");
					String measured_fair = jsonItem.getString("matured_within_a_year");
					String subsidies_code = jsonItem.getString("fixed_assets_under");
					String interest_valuation = jsonItem.getString("Other_not_involve_cash");
					String realized_count = jsonItem.getString("money_equivalent");
					String corporate_costs = jsonItem.getString("ending_balance");
					String capitalization_expenses = jsonItem.getString("the_ending_balance_of_cash");
					String borrowing_corporate = jsonItem.getString("of_cash_equivalents");
					String transfer_corporate = jsonItem.getString("refund_of_tax_and_levies");
					String convertible = jsonItem.getString("cash_increased");
					// After this final read succeeds, the setters below cannot be cut short by a
					// missing key.
					String converted_current = jsonItem.getString("year");
					// Each setter receives the local that was read from the key of the same name,
					// for example borrowing_from_cbank into setBorrowingFromCbank.
					ins.setLoanAdvance(con_loan_advance);
					ins.setBorrowingFromCbank(con_borrowing_cbank);
					ins.setBorrowingCbank(con_borrowing_from_and_oci);
					ins.setCustomerDeposit(property_customer_deposit);
					ins.setTradeAndOtherFinancial(existing_funds);
					ins.setMechanismOfStoring(insurance_funds);
					ins.setWithdrawInstitutions(security_investment);
					ins.setPutdownInflows(item_of_operating);
					ins.setNetBackItem(commission_charge);
					ins.setTheDisposalIncrease(about_operating);
					ins.setComnissionInterest(extraordinary_items);
					ins.setInterestReceived(supply_funds);
					ins.setReceivePoundage(demand_deposit);
					ins.setFinancialIncomeReceived(deposit_center);
					ins.setNtermediateCash(financing_activities);
					ins.setExchangeGain(loan_funds);
					ins.setOtherNono(back_business);
					ins.setTheDepositReceived(business_gold);
					ins.setReceiveTheTrustFunds(item_about);
					ins.setPreciousMetal(criticize_insurance);
					ins.setCashDiscountReceived(business_transactions);
					ins.setCrsgstoor(fund_net_increase);
					ins.setRefundLevies(item_activities);
					ins.setOtherLiab(reserve);
					ins.setUncollectibles(withdraw_money);
					ins.setCollections(funds_borrowed);
					ins.setMortgageAsset(insurer);
					ins.setNcfotocl(item_money);
					ins.setCashInflows(commission_insurance);
					ins.setDepsitoLegal(credit_premium);
					ins.setDepositCash(currency_funds);
					ins.setOtherDepositCash(disposal_of_assets);
					ins.setFundLending(disposal_increase);
					ins.setRepayBankLoan(deferred_assets);
					ins.setPayDeposit(decrease_terms);
					ins.setReduceAmount(business_account);
					ins.setRepayNetAmountC(item_activity);
					ins.setRepayNetAmountG(demand);
					ins.setPayNetAmount(place_deposit);
					ins.setHandleTradeCash(business_loan);
					ins.setCommissionInterest(shall_withdraw);
					ins.setInterestPayment(net_loss);
					ins.setCommission(reserves_dwf);
					ins.setPayrollPay(funds_exchange);
					ins.setTaxPay(security_business);
					ins.setOperExpense(financing_business);
					ins.setFinancingNetAmount(amount_monetary);
					ins.setDiscountCash(financing_cash);
					ins.setChargeOinterestBack(item_estate);
					ins.setAuthorizeReduceCash(commitment_cash);
					ins.setMetalCash(sales_loans);
					ins.setCrsgsOper(conversion_business);
					ins.setBorrowOtherAccount(debt_monetary);
					ins.setOtherReduceCash(capital_debt);
					ins.setOtherReceivableCash(conversion_corporate);
					ins.setPayActivitiesCash(capital_verification);
					ins.setBusinessActivitiesCash(surplus_reserves);
					ins.setBusinessProduceCash(tacit_approval);
					ins.setInvesting(annulment_money);
					ins.setRecoupingCapitalOutlay(monetary_transactions);
					ins.setInvIncome(loan_funds_net);
					ins.setProfitCash(dividend_maturity);
					ins.setDebentureInterestIncome(policy_pledge);
					ins.setIntangibleOtherFixed(dividend_reinvestment);
					ins.setLteQuityInv(device_merger);
					ins.setSubcompanyNetCash(merger_terms);
					ins.setInvestmentActivityCash(time_cost);
					ins.setTotalCashInflows(period_exclude);
					ins.setPaymentInvestment(amount_reduced);
					ins.setRightInvestmentCash(wu_gu_wzq);
					ins.setBondInvestmenCash(credit_card);
					ins.setSubcompanyJointInvestment(increase_treasury_stock);
					ins.setConstructionProgress(period_deduct);
					ins.setFixedIntangibleOtherLongterm(increase_intangible);
					ins.setSubsidiaryNetCash(corporate_deposit);
					ins.setPayActivitiesPayment(item_funds);
					ins.setOutflowInvestmentActivities(capital_occupation);
					ins.setInvestmentActivitiesCashFlow(term_deposit);
					ins.setCashFlows(dwf_recovery);
					ins.setCashReceivedByInvestors(financial_policies);
					ins.setEcuritisedAssetsCash(deranged_cash);
					ins.setCashReceivedIssueBonds(interior_receipts);
					ins.setDebtReceivedCash(resources_deposit);
					ins.setMoreEquityReceivedCash(store_loans);
					ins.setActivitiesCashReceived(business_credit);
					ins.setInflowFinancingActivities(financing_dwf);
					ins.setRepaymentDebtPayCash(withdrawal_bank);
					ins.setDividendProfitCash(increase_items);
					ins.setPayProfitCash(retirement_benefits);
					ins.setPayNewIssues(deposit_stores);
					ins.setActivitiesCashPayment(hedging_operation);
					ins.setOutflowFinancingActivities(currency_equivalent);
					ins.setNetCashFlow(removed_assets);
					ins.setAndCashEquivalent(scrapped_assets);
					ins.setCashEquivalents(interest_expense);
					ins.setBeginEquivalent(report_cash);
					ins.setFinalBalanceEquivalent(letter_cash);
					ins.setSupplement(point_of);
					ins.setProfitReconciliation(bad_losses);
					ins.setMinorityShareholders(investment_income);
					ins.setProvisionProvision(intangible);
					ins.setPlanBadDebt(bank_deposit);
					ins.setProvisionForLoanLosses(demand_deposits);
					ins.setTradeToStore(reduce_place);
					ins.setFixedOilProduct(amount_net_increase);
					ins.setInvestmentDepreciation(prepare_financial);
					ins.setIntangibleOtherAsset(limited_shares);
					ins.setAmortizationIntangibleAssets(device);
					ins.setLongtermPrepaidExpenses(as_real);
					ins.setNtangibleOtherLong(redemption_amount);
					ins.setLoseProfit(bond_outstanding);
					ins.setOfFixedAssets(financing_paymen);
					ins.setFinaCost(interest_income);
					ins.setInvestmentLoss(investments_realized);
					ins.setFairValgain(usd_home);
					ins.setExchangeLosses(foreign_financial);
					ins.setDerivativesTrading(corresponding);
					ins.setDiscountBack(trading_treasury);
					ins.setDecreaseInventory(increase_treasury);
					ins.setDecreaseLoan(unrealized_losses);
					ins.setInflowOfBankDeposit(investment_transferred);
					ins.setNetLendingMoney(space_interest);
					ins.setTheEstimatedDebts(promised_cash);
					ins.setCancelAfterVerification(exclude_alterations);
					ins.setDeferredTaxAssets(corporate_expenditure);
					ins.setIncomeTaxLiabilities(account_suppl);
					ins.setOfOperatingReceivables(problem_account);
					ins.setPopulationIncrease(surplus_merger);
					ins.setOtherAssetsToReduce(usd_increase);
					ins.setTheOtherLiabilities(investment_corresponding);
					ins.setOther(revalue_joi);
					ins.setCashInvestment(issuing_money);
					ins.setAtPaydownDebt(monetary_exchanges);
					ins.setWithInvestmentRepayment(monetary_reduced);
					ins.setInFixedAssets(monetary_based);
					ins.setConversionOfDebt(transferred_thirdsupp);
					ins.setMaturedWithinAYear(measured_fair);
					ins.setFixedAssetsUnder(subsidies_code);
					ins.setOtherNotInvolveCash(interest_valuation);
					ins.setMoneyEquivalent(realized_count);
					ins.setEndingBalance(corporate_costs);
					ins.setTheEndingBalanceOfCash(capitalization_expenses);
					ins.setOfCashEquivalents(borrowing_corporate);
					ins.setRefundOfTaxAndLevies(transfer_corporate);
					ins.setCashIncreased(convertible);
					// The last value copied. The scan then runs through the remaining indexes
					// without another match.
					ins.setYear(converted_current);
				}
			} else {
				// An empty compareDate array sends code 1 here. When the method is called from
				// handler, this branch is not reached.
				mMessageAction.transferAction(1,
						new Bundle(), new XjllbDetailAction());
			}

		} catch (Exception e) {
			// The same log message and code 1 as getdData, so the log alone does not show which
			// array failed. The method returns normally, and handler keeps looping.
			Logger.info(XjllbThirdSeasonRequest.class, "现金流量表json 数据解析异常！", e);
			mMessageAction.transferAction(1,
					new Bundle(), new XjllbDetailAction());
		}
	}
}
