/*
 * Posts the held Parameter to an HTTP endpoint named in configuration and, when the JSON reply has
 * error_no 0, copies each object of its "data" array into one XjllbInfo and each object of
 * "compareDate" into a second. handler drives the pass, calling getData and then getdTongBiData
 * and assigning the shared jsonArray field before each, since neither parser takes the array as an
 * argument. Both parsers answer an exception with their own status 1 transfer and set parseFailed,
 * which handler checks after each call. On success the two beans leave in a Bundle with page and
 * query type under status 0; handler's own failures send status 1 with an empty Bundle.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one request: the constructor captures the inputs and handler does the
 * network call and the parsing in a single pass. The fields below hold both those inputs and the
 * scratch state written during that pass, and handler and the two parser methods share them as
 * fields rather than passing them as arguments.
 */
public class XjllbDetailRequest implements CallBack.SchedulerCallBack{
	private HttpRequest httpRequest;
	/**
	 * Posted unchanged as the request body, and read again for quarter_type when the success
	 * Bundle is built.
	 */
	private Parameter parameter;
	private MemberCache mCache=DataCache.getInstance().getCache();
	/**
	 * Raw reply body exactly as post returned it; a null value is answered with status 1 without
	 * any decoding being attempted.
	 */
	private byte[] bytes;
	/**
	 * The body decoded with the charset named under CHARSET in the system configuration section.
	 */
	private String json;
	/**
	 * Top-level reply object. handler reads error_no, error_info and both arrays from it, so it
	 * must still be the current reply when compareDate is fetched after getData returns.
	 */
	private JSONObject jsonObject;
	/**
	 * The array the parser loops read. handler points it at "data" before getData and at
	 * "compareDate" before getdTongBiData; a parser called without that assignment reads whatever
	 * array was set last, or, with none ever set, throws inside its try and takes its failure
	 * path.
	 */
	private JSONArray jsonArray;
	/**
	 * Element currently being copied by a parser loop; overwritten on each iteration and left
	 * holding the last element read.
	 */
	private JSONObject jsonObject1;
	/**
	 * Zero lets handler go on to parsing; any other value sends status 1 without touching either
	 * array.
	 */
	private int errorCode;
	private String errorMessage;
	/**
	 * Bean filled from "data". A new one is created on each successful-status run of handler and
	 * goes into the success Bundle under the key xjllbInfo.
	 */
	private XjllbInfo xjllbInfo;
	/**
	 * Bean filled from "compareDate", created only after getData has finished without failure, and
	 * sent under the key tongbiInfo.
	 */
	private XjllbInfo tongbiInfo;
	/**
	 * Built only on the success path; every failure transfer gets its own new empty Bundle
	 * instead.
	 */
	private Bundle bundle;
	/**
	 * Supplied by the caller and echoed unchanged into the success Bundle under "page". It is not
	 * added to the posted Parameter, so it only tags the reply and has no effect on what the
	 * server returns.
	 */
	private int page;
	/**
	 * Set by getData and getdTongBiData when they have already sent the status 1 reply, so handler
	 * sends nothing further.
	 */
	private boolean parseFailed;
	
	/**
	 * Only stores the inputs and creates the HTTP client; no network traffic happens until handler
	 * runs.
	 */
	public XjllbDetailRequest(Parameter parameter,int page) {
		this.parameter=parameter;
		// A new HttpRequest per instance, so each request object posts through a client of its
		// own.
		this.httpRequest = new HttpRequest();
		this.page = page;
	}
	
	/**
	 * Runs the request on the calling thread: post hands back the body directly, so this method
	 * blocks for the whole network round trip. Status 0 carries the filled Bundle and status 1 an
	 * empty one, and each transfer is given a fresh XjllbDetailAction.
	 */
	@Override
	public void handler(MessageAction messageAction) {
		// One try covers the network call, the decoding and the top-level JSON lookups, so an
		// exception at any of those steps ends in the catch below with status 1.
		try{
			// The whole Parameter is posted as it is; the endpoint address is read from the system
			// configuration section under URL_HTTP_CW at the moment of the call.
			bytes=httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_CW"), parameter);
			if(bytes!=null){
				// Decoding uses the configured charset name; a name the platform does not know
				// makes the String constructor throw UnsupportedEncodingException, which the outer
				// catch turns into status 1.
				json=new String(bytes,ConfigStore.getConfigValue("system", "CHARSET"));
				// Text that is not a single JSON object makes the constructor throw JSONException,
				// which is also caught below.
				jsonObject=new JSONObject(json);
				// getInt accepts a number or a numeric string, so a reply carrying "0" as text
				// still counts as 0; a missing or non-numeric error_no throws and fails the
				// request.
				errorCode=jsonObject.getInt("error_no");
				// error_info must be present even when error_no is 0, because getString throws on
				// a missing key before the success branch is reached.
				errorMessage=jsonObject.getString("error_info");
				if(errorCode==0){
					// A missing or non-array "data" throws here, outside getData, so the outer
					// catch sends status 1 and parseFailed plays no part.
					jsonArray=jsonObject.getJSONArray("data");
					// getData fills this object in place through its setters; handler keeps the
					// reference for the Bundle.
					xjllbInfo = new XjllbInfo();
					// Reset on every run because the field outlives a call: a true left over from
					// an earlier failed run would make the check below return without sending
					// anything at all.
					parseFailed=false;
					// getData reads jsonArray and writes into xjllbInfo; it returns nothing, so
					// its outcome is known only through parseFailed.
					getData(xjllbInfo, messageAction);
					// The parser has already sent status 1, so returning here keeps a second
					// transfer from going out and leaves compareDate unread.
					if(parseFailed){
						return;
					}
					// Reassigning the shared field must come after getData returns, since getData
					// reads it. If compareDate is missing or not an array this throws, and the
					// outer catch sends status 1 even though data parsed.
					jsonArray = jsonObject.getJSONArray("compareDate");
					tongbiInfo = new XjllbInfo();
					// Writes into tongbiInfo the same way getData wrote into xjllbInfo, reading
					// the array just assigned.
					getdTongBiData(tongbiInfo, messageAction);
					// parseFailed was false at the first check and is not reset between the two
					// parser calls, so a true here can only have come from getdTongBiData.
					if(parseFailed){
						return;
					}
					// Reached once both parser calls have returned and neither check above found
					// parseFailed set.
					bundle=new Bundle();
					bundle.putInt("page", page);
					// The Bundle key is query_type while the value comes from the parameter named
					// quarter_type; receivers must read it under query_type.
					bundle.putString("query_type", parameter.getString("quarter_type"));
					// putParcelable requires XjllbInfo to implement Parcelable; both beans travel
					// inside the Bundle by that route.
					bundle.putParcelable("xjllbInfo", xjllbInfo);
					// Both beans go into the same Bundle, so a receiver gets the current and
					// comparison values together in one status 0 transfer.
					bundle.putParcelable("tongbiInfo", tongbiInfo);
					// Status 0 means both arrays were read; the Bundle carries page, query_type,
					// xjllbInfo and tongbiInfo.
					messageAction.transferAction(0, bundle, new XjllbDetailAction());
				}else{
					// A non-zero error_no gets the same empty status 1 reply as the other failure
					// paths in this method.
					messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
				}
			}else{
				// A null body from post reaches this branch and is answered like any other
				// failure.
				messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
			}
		}catch(Exception e){
			// Logs the caught exception before replying, so the cause survives only in the log;
			// the status 1 reply itself carries no detail.
			Logger.info(getClass(), "获取现金流量表简数据异常!", e);
			// Any exception thrown in handler itself, including those from the lookups of data and
			// compareDate, ends with this reply.
			messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
		}
	}
	
	/**
	 * Copies every object of the shared jsonArray into info, one key at a time. Each element calls
	 * the same setters, so later elements overwrite earlier ones: with three elements, info ends
	 * up holding only the values of index 2. An empty array or any exception is answered here with
	 * status 1 and parseFailed set, and handler learns of it only through that flag, not a return
	 * value.
	 */
	public void getData(XjllbInfo info, MessageAction messageAction) {
		// Any exception, such as a JSONException from a missing key or a non-object element, lands
		// in the catch at the end, so one bad element fails the whole parse.
		try{
			// Every one of these locals is assigned from the current element before its setter
			// runs, so none carries a value from the previous element into the bean.
			String loan_advance;
			String borrowing_from_cbank;
			String borrowing_cbank;
			String customer_deposit;
			String trade_and_other_financial;
			String mechanism_of_storing;
			String withdraw_institutions;
			String putdown_inflows;
			String net_back_item;
			String the_disposal_increase;
			String comnission_interest;
			String interest_received;
			String receive_poundage;
			String financial_income_received;
			String ntermediate_cash;
			String exchange_gain;
			String other_nono;
			String the_deposit_received;
			String receive_the_trust_funds;
			String precious_metal;
			String cash_discount_received;
			String crsgstoor;
			String refund_levies;
			String other_liab;
			String uncollectibles ;
			String collections ;
			String mortgage_asset ;
			String ncfotocl ;
			String cash_inflows ;
			String depsito_Legal;
			String deposit_cash;
			String other_deposit_cash;
			String fund_lending;
			String repay_bank_loan;
			String pay_deposit;
			String reduce_amount;
			String repay_net_amount_c;
			String repay_net_amount_g;
			String pay_net_amount;
			String handle_trade_cash;
			String commission_interest;
			String interest_payment;
			String commission;
			String payroll_pay;
			String tax_pay;
			String oper_expense;
			String financing_net_amount;
			String discount_cash;
			String charge_ointerest_back;
			String authorize_reduce_cash;
			String metal_cash;
			String crsgs_oper;
			String borrow_other_account;
			String other_reduce_cash;
			String other_receivable_cash;
			String pay_activities_cash;
			String business_activities_cash;
			String business_produce_cash;
			String investing;
			String recouping_capital_outlay;
			String inv_income;
			String profit_cash;
			String debenture_interest_income;
			String intangible_other_fixed;
			String lte_quity_inv;
			String subcompany_net_cash;
			String investment_activity_cash;
			String total_cash_inflows;
			String payment_investment;
			String right_investment_cash;
			String bond_investmen_cash;
			String subcompany_joint_investment;
			String construction_progress;
			String fixed_intangible_other_longterm;
			String subsidiary_net_cash;
			String pay_activities_payment;
			String outflow_investment_activities;
			String investment_activities_cash_flow;
			String cash_flows;
			String cash_received_by_investors;
			String ecuritised_assets_cash;
			String cash_received_issue_bonds;
			String debt_received_cash;
			String more_equity_received_cash;
			String activities_cash_received;
			String inflow_financing_activities;
			String repayment_debt_pay_cash;
			String dividend_profit_cash;
			String pay_profit_cash;
			String pay_new_issues;
			String activities_cash_payment;
			String outflow_financing_activities;
			String net_cash_flow;
			String and_cash_equivalent;
			String cash_equivalents;
			String begin_equivalent;
			String final_balance_equivalent;
			String supplement;
			String profit_reconciliation;
			String minority_shareholders;
			String provision_provision;
			String plan_bad_debt;
			String provision_for_loan_losses;
			String trade_to_store;
			String fixed_oil_product;
			String investment_depreciation;
			String intangible_other_asset;
			String amortization_intangible_assets;
			String longterm_prepaid_expenses;
			String ntangible_other_long;
			String lose_profit;
			String of_fixed_assets;
			String fina_cost;
			String investment_loss;
			String fair_valgain;
			String exchange_losses;
			String Derivatives_trading;
			String  discount_back;   
			String  decrease_inventory; 
			String  decrease_loan; 
			String  inflow_of_bank_deposit;
			String  net_lending_money; 
			String  the_estimated_debts;
			String  cancel_after_verification;
			String  deferred_tax_assets; 
			String  income_tax_liabilities; 
			String  of_operating_receivables; 
			String  population_increase;
			String  other_assets_to_reduce;
			String  the_other_liabilities;
			String  other; 
			String  cash_investment;
			String  at_paydown_debt;
			String  with_investment_repayment;
			String  in_fixed_assets;
			String  conversion_of_debt ;
			String  matured_within_a_year;
			String  fixed_assets_under;
			String  Other_not_involve_cash;
			String  money_equivalent;
			String  ending_balance;
			String  the_ending_balance_of_cash;
			String  of_cash_equivalents;
			String  refund_of_tax_and_levies;
			String  cash_increased;
			String  year;
			// An empty array is treated as a failure rather than as an info with nothing set.
			if(jsonArray.length()>0){
				// length() is evaluated again on each pass; nothing inside the loop changes the
				// array, so the bound stays fixed.
				for(int i=0;i<jsonArray.length();i++){
					// getJSONObject throws if the element is not an object, and the catch turns
					// that into the failure reply.
					jsonObject1=jsonArray.getJSONObject(i);
					// getString throws when a key is absent, so every key read below must exist in
					// every element. Numbers and other non-string values come back as their text,
					// for example 12.5 is returned as "12.5".
					loan_advance=jsonObject1.getString("loan_advance");
					borrowing_from_cbank=jsonObject1.getString("borrowing_from_cbank");
					borrowing_cbank=jsonObject1.getString("borrowing_cbank");;
					customer_deposit=jsonObject1.getString("customer_deposit");;
					trade_and_other_financial=jsonObject1.getString("trade_and_other_financial");;
					mechanism_of_storing=jsonObject1.getString("mechanism_of_storing");;
					withdraw_institutions=jsonObject1.getString("withdraw_institutions");;
					putdown_inflows=jsonObject1.getString("putdown_inflows");;
					net_back_item=jsonObject1.getString("net_back_item");;
					the_disposal_increase=jsonObject1.getString("the_disposal_increase");;
					comnission_interest=jsonObject1.getString("comnission_interest");;
					interest_received=jsonObject1.getString("interest_received");;
					receive_poundage=jsonObject1.getString("receive_poundage");;
					financial_income_received=jsonObject1.getString("financial_income_received");;
					ntermediate_cash=jsonObject1.getString("ntermediate_cash");;
					exchange_gain=jsonObject1.getString("exchange_gain");;
					other_nono=jsonObject1.getString("other_nono");;
					the_deposit_received=jsonObject1.getString("the_deposit_received");;
					receive_the_trust_funds=jsonObject1.getString("receive_the_trust_funds");;
					precious_metal=jsonObject1.getString("precious_metal");;
					cash_discount_received=jsonObject1.getString("cash_discount_received");;
					crsgstoor=jsonObject1.getString("crsgstoor");;
					refund_levies=jsonObject1.getString("refund_levies");;
					other_liab=jsonObject1.getString("other_liab");;
					uncollectibles=jsonObject1.getString("uncollectibles");;
					collections=jsonObject1.getString("collections");;
					mortgage_asset=jsonObject1.getString("mortgage_asset");;
					ncfotocl=jsonObject1.getString("ncfotocl");;
					cash_inflows=jsonObject1.getString("cash_inflows");;
					// Keys are matched exactly as written, including unusual spellings and
					// capitals such as depsito_Legal; changing a spelling here without the server
					// sending the same name makes getString throw.
					depsito_Legal=jsonObject1.getString("depsito_Legal");;
					deposit_cash=jsonObject1.getString("deposit_cash");;
					other_deposit_cash=jsonObject1.getString("other_deposit_cash");;
					fund_lending=jsonObject1.getString("fund_lending");;
					repay_bank_loan=jsonObject1.getString("repay_bank_loan");;
					pay_deposit=jsonObject1.getString("pay_deposit");;
					reduce_amount=jsonObject1.getString("reduce_amount");;
					repay_net_amount_c=jsonObject1.getString("repay_net_amount_c");;
					repay_net_amount_g=jsonObject1.getString("repay_net_amount_g");;
					pay_net_amount=jsonObject1.getString("pay_net_amount");
					handle_trade_cash=jsonObject1.getString("handle_trade_cash");
					commission_interest=jsonObject1.getString("commission_interest");
					interest_payment=jsonObject1.getString("interest_payment");
					commission=jsonObject1.getString("commission");
					payroll_pay=jsonObject1.getString("payroll_pay");
					tax_pay=jsonObject1.getString("tax_pay");
					oper_expense=jsonObject1.getString("oper_expense");
					financing_net_amount=jsonObject1.getString("financing_net_amount");
					discount_cash=jsonObject1.getString("discount_cash");
					charge_ointerest_back=jsonObject1.getString("charge_ointerest_back");
					authorize_reduce_cash=jsonObject1.getString("authorize_reduce_cash");
					metal_cash=jsonObject1.getString("metal_cash");
					crsgs_oper=jsonObject1.getString("crsgs_oper");
					borrow_other_account=jsonObject1.getString("borrow_other_account");
					other_reduce_cash=jsonObject1.getString("other_reduce_cash");
					other_receivable_cash=jsonObject1.getString("other_receivable_cash");
					pay_activities_cash=jsonObject1.getString("pay_activities_cash");
					business_activities_cash=jsonObject1.getString("business_activities_cash");
					business_produce_cash=jsonObject1.getString("business_produce_cash");
					investing=jsonObject1.getString("investing");
					recouping_capital_outlay=jsonObject1.getString("recouping_capital_outlay");
					inv_income=jsonObject1.getString("inv_income");
					profit_cash=jsonObject1.getString("profit_cash");
					debenture_interest_income=jsonObject1.getString("debenture_interest_income");
					intangible_other_fixed=jsonObject1.getString("intangible_other_fixed");
					lte_quity_inv=jsonObject1.getString("lte_quity_inv");
					subcompany_net_cash=jsonObject1.getString("subcompany_net_cash");
					investment_activity_cash=jsonObject1.getString("investment_activity_cash");
					total_cash_inflows=jsonObject1.getString("total_cash_inflows");
					payment_investment=jsonObject1.getString("payment_investment");
					right_investment_cash=jsonObject1.getString("right_investment_cash");
					bond_investmen_cash=jsonObject1.getString("bond_investmen_cash");
					subcompany_joint_investment=jsonObject1.getString("subcompany_joint_investment");
					construction_progress=jsonObject1.getString("construction_progress");
					fixed_intangible_other_longterm=jsonObject1.getString("fixed_intangible_other_longterm");
					subsidiary_net_cash=jsonObject1.getString("subsidiary_net_cash");
					pay_activities_payment=jsonObject1.getString("pay_activities_payment");
					outflow_investment_activities=jsonObject1.getString("outflow_investment_activities");
					investment_activities_cash_flow=jsonObject1.getString("investment_activities_cash_flow");
					cash_flows=jsonObject1.getString("cash_flows");
					cash_received_by_investors=jsonObject1.getString("cash_received_by_investors");
					ecuritised_assets_cash=jsonObject1.getString("ecuritised_assets_cash");
					cash_received_issue_bonds=jsonObject1.getString("cash_received_issue_bonds");
					debt_received_cash=jsonObject1.getString("debt_received_cash");
					more_equity_received_cash=jsonObject1.getString("more_equity_received_cash");
					activities_cash_received=jsonObject1.getString("activities_cash_received");
					inflow_financing_activities=jsonObject1.getString("inflow_financing_activities");
					repayment_debt_pay_cash=jsonObject1.getString("repayment_debt_pay_cash");
					dividend_profit_cash=jsonObject1.getString("dividend_profit_cash");
					pay_profit_cash=jsonObject1.getString("pay_profit_cash");
					pay_new_issues=jsonObject1.getString("pay_new_issues");
					activities_cash_payment=jsonObject1.getString("activities_cash_payment");
					outflow_financing_activities=jsonObject1.getString("outflow_financing_activities");
					net_cash_flow=jsonObject1.getString("net_cash_flow");
					and_cash_equivalent=jsonObject1.getString("and_cash_equivalent");
					cash_equivalents=jsonObject1.getString("cash_equivalents");
					begin_equivalent=jsonObject1.getString("begin_equivalent");
					final_balance_equivalent=jsonObject1.getString("final_balance_equivalent");
					supplement=jsonObject1.getString("supplement");
					profit_reconciliation=jsonObject1.getString("profit_reconciliation");
					minority_shareholders=jsonObject1.getString("minority_shareholders");
					provision_provision=jsonObject1.getString("provision_provision");
					plan_bad_debt=jsonObject1.getString("plan_bad_debt");
					provision_for_loan_losses=jsonObject1.getString("provision_for_loan_losses");
					trade_to_store=jsonObject1.getString("trade_to_store");
					fixed_oil_product=jsonObject1.getString("fixed_oil_product");
					investment_depreciation=jsonObject1.getString("investment_depreciation");
					intangible_other_asset=jsonObject1.getString("intangible_other_asset");
					amortization_intangible_assets=jsonObject1.getString("amortization_intangible_assets");
					longterm_prepaid_expenses=jsonObject1.getString("longterm_prepaid_expenses");
					ntangible_other_long=jsonObject1.getString("ntangible_other_long");
					lose_profit=jsonObject1.getString("lose_profit");
					of_fixed_assets=jsonObject1.getString("of_fixed_assets");
					fina_cost=jsonObject1.getString("fina_cost");
					investment_loss=jsonObject1.getString("investment_loss");
					fair_valgain=jsonObject1.getString("fair_valgain");
					exchange_losses=jsonObject1.getString("exchange_losses");
					// This key starts with a capital letter; JSON keys are case-sensitive, so a
					// lowercase spelling would not find it.
					Derivatives_trading=jsonObject1.getString("Derivatives_trading");
					discount_back=jsonObject1.getString("discount_back");
					decrease_inventory=jsonObject1.getString("decrease_inventory");
					decrease_loan=jsonObject1.getString("decrease_loan");
					inflow_of_bank_deposit=jsonObject1.getString("inflow_of_bank_deposit");
					net_lending_money=jsonObject1.getString("net_lending_money");
					the_estimated_debts=jsonObject1.getString("the_estimated_debts");
					cancel_after_verification=jsonObject1.getString("cancel_after_verification");
					deferred_tax_assets=jsonObject1.getString("deferred_tax_assets");
					income_tax_liabilities=jsonObject1.getString("income_tax_liabilities");
					of_operating_receivables =jsonObject1.getString("of_operating_receivables");
					population_increase =jsonObject1.getString("population_increase");
					other_assets_to_reduce=jsonObject1.getString("other_assets_to_reduce");
					the_other_liabilities =jsonObject1.getString("the_other_liabilities");
					other  =jsonObject1.getString("other");
					cash_investment=jsonObject1.getString("cash_investment");
					at_paydown_debt=jsonObject1.getString("at_paydown_debt");
					with_investment_repayment=jsonObject1.getString("with_investment_repayment");
					in_fixed_assets=jsonObject1.getString("in_fixed_assets");
					conversion_of_debt =jsonObject1.getString("conversion_of_debt");
					matured_within_a_year=jsonObject1.getString("matured_within_a_year");
					fixed_assets_under =jsonObject1.getString("fixed_assets_under");
					// Another key that starts with a capital letter; it is read into
					// Other_not_involve_cash and passed to setOtherNotInvolveCash below.
					Other_not_involve_cash=jsonObject1.getString("Other_not_involve_cash");
					money_equivalent =jsonObject1.getString("money_equivalent");
					ending_balance =jsonObject1.getString("ending_balance");
					the_ending_balance_of_cash =jsonObject1.getString("the_ending_balance_of_cash");
					of_cash_equivalents =jsonObject1.getString("of_cash_equivalents");
					refund_of_tax_and_levies =jsonObject1.getString("refund_of_tax_and_levies");
					cash_increased =jsonObject1.getString("cash_increased");
					// year is read as text like every other value; no date or number parsing
					// happens here.
					year=jsonObject1.getString("year");
					// Setters run only after every key of the element has been read, so an element
					// with a missing key throws before touching info; info then still holds the
					// previous element's values, or none for the first element.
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
					info.setUncollectibles(uncollectibles );
					info.setCollections(collections );
					info.setMortgageAsset(mortgage_asset );
					info.setNcfotocl(ncfotocl );
					info.setCashInflows(cash_inflows );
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
					info.setRecoupingCapitalOutlay(recouping_capital_outlay);
					info.setInvIncome(inv_income);
					info.setProfitCash(profit_cash);
					info.setDebentureInterestIncome(debenture_interest_income);
					info.setIntangibleOtherFixed(intangible_other_fixed);
					info.setLteQuityInv(lte_quity_inv);
					info.setSubcompanyNetCash(subcompany_net_cash);
					info.setInvestmentActivityCash(investment_activity_cash);
					info.setTotalCashInflows(total_cash_inflows);
					info.setPaymentInvestment(payment_investment);
					info.setRightInvestmentCash(right_investment_cash);
					info.setBondInvestmenCash(bond_investmen_cash);
					info.setSubcompanyJointInvestment(subcompany_joint_investment);
					info.setConstructionProgress(construction_progress);
					info.setFixedIntangibleOtherLongterm(fixed_intangible_other_longterm);
					info.setSubsidiaryNetCash(subsidiary_net_cash);
					info.setPayActivitiesPayment(pay_activities_payment);
					info.setOutflowInvestmentActivities(outflow_investment_activities);
					info.setInvestmentActivitiesCashFlow(investment_activities_cash_flow);
					info.setCashFlows(cash_flows);
					info.setCashReceivedByInvestors(cash_received_by_investors);
					info.setEcuritisedAssetsCash(ecuritised_assets_cash);
					info.setCashReceivedIssueBonds(cash_received_issue_bonds);
					info.setDebtReceivedCash(debt_received_cash);
					info.setMoreEquityReceivedCash(more_equity_received_cash);
					info.setActivitiesCashReceived(activities_cash_received);
					info.setInflowFinancingActivities(inflow_financing_activities);
					info.setRepaymentDebtPayCash(repayment_debt_pay_cash);
					info.setDividendProfitCash(dividend_profit_cash);
					info.setPayProfitCash(pay_profit_cash);
					info.setPayNewIssues(pay_new_issues);
					info.setActivitiesCashPayment(activities_cash_payment);
					info.setOutflowFinancingActivities(outflow_financing_activities);
					info.setNetCashFlow(net_cash_flow);
					info.setAndCashEquivalent(and_cash_equivalent);
					info.setCashEquivalents(cash_equivalents);
					info.setBeginEquivalent(begin_equivalent);
					info.setFinalBalanceEquivalent(final_balance_equivalent);
					info.setSupplement(supplement);
					info.setProfitReconciliation(profit_reconciliation);
					info.setMinorityShareholders(minority_shareholders);
					info.setProvisionProvision(provision_provision);
					info.setPlanBadDebt(plan_bad_debt);
					info.setProvisionForLoanLosses(provision_for_loan_losses);
					info.setTradeToStore(trade_to_store);
					info.setFixedOilProduct(fixed_oil_product);
					info.setInvestmentDepreciation(investment_depreciation);
					info.setIntangibleOtherAsset(intangible_other_asset);
					info.setAmortizationIntangibleAssets(amortization_intangible_assets);
					info.setLongtermPrepaidExpenses(longterm_prepaid_expenses);
					info.setNtangibleOtherLong(ntangible_other_long);
					info.setLoseProfit(lose_profit);
					info.setOfFixedAssets(of_fixed_assets);
					info.setFinaCost(fina_cost);
					info.setInvestmentLoss(investment_loss);
					info.setFairValgain(fair_valgain);
					info.setExchangeLosses(exchange_losses);
					// The capitalized local read from Derivatives_trading feeds
					// setDerivativesTrading; the setter name uses ordinary Java casing.
					info.setDerivativesTrading(Derivatives_trading);
					info.setDiscountBack(discount_back);   
					info.setDecreaseInventory( decrease_inventory); 
					info.setDecreaseLoan(decrease_loan); 
					info.setInflowOfBankDeposit(inflow_of_bank_deposit);
					info.setNetLendingMoney( net_lending_money); 
					info.setTheEstimatedDebts(the_estimated_debts);
					info.setCancelAfterVerification(cancel_after_verification);
					info.setDeferredTaxAssets( deferred_tax_assets); 
					info.setIncomeTaxLiabilities( income_tax_liabilities); 
					info.setOfOperatingReceivables( of_operating_receivables); 
					info.setPopulationIncrease( population_increase);
					info.setOtherAssetsToReduce(other_assets_to_reduce);
					info.setTheOtherLiabilities( the_other_liabilities);
					info.setOther(other); 
					info.setCashInvestment(cash_investment);
					info.setAtPaydownDebt(at_paydown_debt);
					info.setWithInvestmentRepayment(with_investment_repayment);
					info.setInFixedAssets(in_fixed_assets);
					info.setConversionOfDebt(conversion_of_debt );
					info.setMaturedWithinAYear( matured_within_a_year);
					info.setFixedAssetsUnder( fixed_assets_under);
					info.setOtherNotInvolveCash( Other_not_involve_cash);
					info.setMoneyEquivalent(money_equivalent);
					info.setEndingBalance(ending_balance);
					info.setTheEndingBalanceOfCash(the_ending_balance_of_cash);
					info.setOfCashEquivalents( of_cash_equivalents);
					info.setRefundOfTaxAndLevies( refund_of_tax_and_levies);
					info.setCashIncreased( cash_increased);
					// After the loop ends, info reflects the final element only, its year
					// included.
					info.setYear(year);
				}
			}else{
				// Sets the flag before replying so handler returns at its first check and does not
				// go on to compareDate.
				parseFailed=true;
				messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
			}

		}catch(Exception e){
			// Logs the parse exception, then sets parseFailed before the reply so handler stops
			// instead of going on with a partly filled bean.
			Logger.info(XjllbDetailRequest.class, "现金流量表数据json 数据解析异常！", e);
			parseFailed=true;
			messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
		}
	
	}
	/**
	 * Copies each object of the shared jsonArray into info with the same key list and setter order
	 * as getData; handler calls it only after pointing jsonArray at compareDate, so it fills
	 * tongbiInfo from that array. Later elements overwrite earlier ones here too, and an exception
	 * is answered with status 1 and parseFailed.
	 */
	public void getdTongBiData(XjllbInfo info, MessageAction messageAction) {
		// The try covers the whole copy, so any JSON error, including a missing key in the last
		// element, leaves through the catch at the end.
		try{
			// This key list has to match getData's; a key added to one parser and not the other
			// leaves the two beans with different fields set.
			String loan_advance;
			String borrowing_from_cbank;
			String borrowing_cbank;
			String customer_deposit;
			String trade_and_other_financial;
			String mechanism_of_storing;
			String withdraw_institutions;
			String putdown_inflows;
			String net_back_item;
			String the_disposal_increase;
			String comnission_interest;
			String interest_received;
			String receive_poundage;
			String financial_income_received;
			String ntermediate_cash;
			String exchange_gain;
			String other_nono;
			String the_deposit_received;
			String receive_the_trust_funds;
			String precious_metal;
			String cash_discount_received;
			String crsgstoor;
			String refund_levies;
			String other_liab;
			String uncollectibles ;
			String collections ;
			String mortgage_asset ;
			String ncfotocl ;
			String cash_inflows ;
			String depsito_Legal;
			String deposit_cash;
			String other_deposit_cash;
			String fund_lending;
			String repay_bank_loan;
			String pay_deposit;
			String reduce_amount;
			String repay_net_amount_c;
			String repay_net_amount_g;
			String pay_net_amount;
			String handle_trade_cash;
			String commission_interest;
			String interest_payment;
			String commission;
			String payroll_pay;
			String tax_pay;
			String oper_expense;
			String financing_net_amount;
			String discount_cash;
			String charge_ointerest_back;
			String authorize_reduce_cash;
			String metal_cash;
			String crsgs_oper;
			String borrow_other_account;
			String other_reduce_cash;
			String other_receivable_cash;
			String pay_activities_cash;
			String business_activities_cash;
			String business_produce_cash;
			String investing;
			String recouping_capital_outlay;
			String inv_income;
			String profit_cash;
			String debenture_interest_income;
			String intangible_other_fixed;
			String lte_quity_inv;
			String subcompany_net_cash;
			String investment_activity_cash;
			String total_cash_inflows;
			String payment_investment;
			String right_investment_cash;
			String bond_investmen_cash;
			String subcompany_joint_investment;
			String construction_progress;
			String fixed_intangible_other_longterm;
			String subsidiary_net_cash;
			String pay_activities_payment;
			String outflow_investment_activities;
			String investment_activities_cash_flow;
			String cash_flows;
			String cash_received_by_investors;
			String ecuritised_assets_cash;
			String cash_received_issue_bonds;
			String debt_received_cash;
			String more_equity_received_cash;
			String activities_cash_received;
			String inflow_financing_activities;
			String repayment_debt_pay_cash;
			String dividend_profit_cash;
			String pay_profit_cash;
			String pay_new_issues;
			String activities_cash_payment;
			String outflow_financing_activities;
			String net_cash_flow;
			String and_cash_equivalent;
			String cash_equivalents;
			String begin_equivalent;
			String final_balance_equivalent;
			String supplement;
			String profit_reconciliation;
			String minority_shareholders;
			String provision_provision;
			String plan_bad_debt;
			String provision_for_loan_losses;
			String trade_to_store;
			String fixed_oil_product;
			String investment_depreciation;
			String intangible_other_asset;
			String amortization_intangible_assets;
			String longterm_prepaid_expenses;
			String ntangible_other_long;
			String lose_profit;
			String of_fixed_assets;
			String fina_cost;
			String investment_loss;
			String fair_valgain;
			String exchange_losses;
			String Derivatives_trading;
			String  discount_back;   
			String  decrease_inventory; 
			String  decrease_loan; 
			String  inflow_of_bank_deposit;
			String  net_lending_money; 
			String  the_estimated_debts;
			String  cancel_after_verification;
			String  deferred_tax_assets; 
			String  income_tax_liabilities; 
			String  of_operating_receivables; 
			String  population_increase;
			String  other_assets_to_reduce;
			String  the_other_liabilities;
			String  other; 
			String  cash_investment;
			String  at_paydown_debt;
			String  with_investment_repayment;
			String  in_fixed_assets;
			String  conversion_of_debt ;
			String  matured_within_a_year;
			String  fixed_assets_under;
			String  Other_not_involve_cash;
			String  money_equivalent;
			String  ending_balance;
			String  the_ending_balance_of_cash;
			String  of_cash_equivalents;
			String  refund_of_tax_and_levies;
			String  cash_increased;
			String  year;
			// The length checked is that of the compareDate array handler assigned, not of data.
			if(jsonArray.length()>0){
				for(int i=0;i<jsonArray.length();i++){
					// Elements come from compareDate; each overwrites jsonObject1, which getData
					// also used, so its earlier element is gone.
					jsonObject1=jsonArray.getJSONObject(i);
					// As in getData, every key must be present in every compareDate element or the
					// whole comparison parse fails.
					loan_advance=jsonObject1.getString("loan_advance");
					borrowing_from_cbank=jsonObject1.getString("borrowing_from_cbank");
					borrowing_cbank=jsonObject1.getString("borrowing_cbank");;
					customer_deposit=jsonObject1.getString("customer_deposit");;
					trade_and_other_financial=jsonObject1.getString("trade_and_other_financial");;
					mechanism_of_storing=jsonObject1.getString("mechanism_of_storing");;
					withdraw_institutions=jsonObject1.getString("withdraw_institutions");;
					putdown_inflows=jsonObject1.getString("putdown_inflows");;
					net_back_item=jsonObject1.getString("net_back_item");;
					the_disposal_increase=jsonObject1.getString("the_disposal_increase");;
					comnission_interest=jsonObject1.getString("comnission_interest");;
					interest_received=jsonObject1.getString("interest_received");;
					receive_poundage=jsonObject1.getString("receive_poundage");;
					financial_income_received=jsonObject1.getString("financial_income_received");;
					ntermediate_cash=jsonObject1.getString("ntermediate_cash");;
					exchange_gain=jsonObject1.getString("exchange_gain");;
					other_nono=jsonObject1.getString("other_nono");;
					the_deposit_received=jsonObject1.getString("the_deposit_received");;
					receive_the_trust_funds=jsonObject1.getString("receive_the_trust_funds");;
					precious_metal=jsonObject1.getString("precious_metal");;
					cash_discount_received=jsonObject1.getString("cash_discount_received");;
					crsgstoor=jsonObject1.getString("crsgstoor");;
					refund_levies=jsonObject1.getString("refund_levies");;
					other_liab=jsonObject1.getString("other_liab");;
					uncollectibles=jsonObject1.getString("uncollectibles");;
					collections=jsonObject1.getString("collections");;
					mortgage_asset=jsonObject1.getString("mortgage_asset");;
					ncfotocl=jsonObject1.getString("ncfotocl");;
					cash_inflows=jsonObject1.getString("cash_inflows");;
					depsito_Legal=jsonObject1.getString("depsito_Legal");;
					deposit_cash=jsonObject1.getString("deposit_cash");;
					other_deposit_cash=jsonObject1.getString("other_deposit_cash");;
					fund_lending=jsonObject1.getString("fund_lending");;
					repay_bank_loan=jsonObject1.getString("repay_bank_loan");;
					pay_deposit=jsonObject1.getString("pay_deposit");;
					reduce_amount=jsonObject1.getString("reduce_amount");;
					repay_net_amount_c=jsonObject1.getString("repay_net_amount_c");;
					repay_net_amount_g=jsonObject1.getString("repay_net_amount_g");;
					pay_net_amount=jsonObject1.getString("pay_net_amount");
					handle_trade_cash=jsonObject1.getString("handle_trade_cash");
					commission_interest=jsonObject1.getString("commission_interest");
					interest_payment=jsonObject1.getString("interest_payment");
					commission=jsonObject1.getString("commission");
					payroll_pay=jsonObject1.getString("payroll_pay");
					tax_pay=jsonObject1.getString("tax_pay");
					oper_expense=jsonObject1.getString("oper_expense");
					financing_net_amount=jsonObject1.getString("financing_net_amount");
					discount_cash=jsonObject1.getString("discount_cash");
					charge_ointerest_back=jsonObject1.getString("charge_ointerest_back");
					authorize_reduce_cash=jsonObject1.getString("authorize_reduce_cash");
					metal_cash=jsonObject1.getString("metal_cash");
					crsgs_oper=jsonObject1.getString("crsgs_oper");
					borrow_other_account=jsonObject1.getString("borrow_other_account");
					other_reduce_cash=jsonObject1.getString("other_reduce_cash");
					other_receivable_cash=jsonObject1.getString("other_receivable_cash");
					pay_activities_cash=jsonObject1.getString("pay_activities_cash");
					business_activities_cash=jsonObject1.getString("business_activities_cash");
					business_produce_cash=jsonObject1.getString("business_produce_cash");
					investing=jsonObject1.getString("investing");
					recouping_capital_outlay=jsonObject1.getString("recouping_capital_outlay");
					inv_income=jsonObject1.getString("inv_income");
					profit_cash=jsonObject1.getString("profit_cash");
					debenture_interest_income=jsonObject1.getString("debenture_interest_income");
					intangible_other_fixed=jsonObject1.getString("intangible_other_fixed");
					lte_quity_inv=jsonObject1.getString("lte_quity_inv");
					subcompany_net_cash=jsonObject1.getString("subcompany_net_cash");
					investment_activity_cash=jsonObject1.getString("investment_activity_cash");
					total_cash_inflows=jsonObject1.getString("total_cash_inflows");
					payment_investment=jsonObject1.getString("payment_investment");
					right_investment_cash=jsonObject1.getString("right_investment_cash");
					bond_investmen_cash=jsonObject1.getString("bond_investmen_cash");
					subcompany_joint_investment=jsonObject1.getString("subcompany_joint_investment");
					construction_progress=jsonObject1.getString("construction_progress");
					fixed_intangible_other_longterm=jsonObject1.getString("fixed_intangible_other_longterm");
					subsidiary_net_cash=jsonObject1.getString("subsidiary_net_cash");
					pay_activities_payment=jsonObject1.getString("pay_activities_payment");
					outflow_investment_activities=jsonObject1.getString("outflow_investment_activities");
					investment_activities_cash_flow=jsonObject1.getString("investment_activities_cash_flow");
					cash_flows=jsonObject1.getString("cash_flows");
					cash_received_by_investors=jsonObject1.getString("cash_received_by_investors");
					ecuritised_assets_cash=jsonObject1.getString("ecuritised_assets_cash");
					cash_received_issue_bonds=jsonObject1.getString("cash_received_issue_bonds");
					debt_received_cash=jsonObject1.getString("debt_received_cash");
					more_equity_received_cash=jsonObject1.getString("more_equity_received_cash");
					activities_cash_received=jsonObject1.getString("activities_cash_received");
					inflow_financing_activities=jsonObject1.getString("inflow_financing_activities");
					repayment_debt_pay_cash=jsonObject1.getString("repayment_debt_pay_cash");
					dividend_profit_cash=jsonObject1.getString("dividend_profit_cash");
					pay_profit_cash=jsonObject1.getString("pay_profit_cash");
					pay_new_issues=jsonObject1.getString("pay_new_issues");
					activities_cash_payment=jsonObject1.getString("activities_cash_payment");
					outflow_financing_activities=jsonObject1.getString("outflow_financing_activities");
					net_cash_flow=jsonObject1.getString("net_cash_flow");
					and_cash_equivalent=jsonObject1.getString("and_cash_equivalent");
					cash_equivalents=jsonObject1.getString("cash_equivalents");
					begin_equivalent=jsonObject1.getString("begin_equivalent");
					final_balance_equivalent=jsonObject1.getString("final_balance_equivalent");
					supplement=jsonObject1.getString("supplement");
					profit_reconciliation=jsonObject1.getString("profit_reconciliation");
					minority_shareholders=jsonObject1.getString("minority_shareholders");
					provision_provision=jsonObject1.getString("provision_provision");
					plan_bad_debt=jsonObject1.getString("plan_bad_debt");
					provision_for_loan_losses=jsonObject1.getString("provision_for_loan_losses");
					trade_to_store=jsonObject1.getString("trade_to_store");
					fixed_oil_product=jsonObject1.getString("fixed_oil_product");
					investment_depreciation=jsonObject1.getString("investment_depreciation");
					intangible_other_asset=jsonObject1.getString("intangible_other_asset");
					amortization_intangible_assets=jsonObject1.getString("amortization_intangible_assets");
					longterm_prepaid_expenses=jsonObject1.getString("longterm_prepaid_expenses");
					ntangible_other_long=jsonObject1.getString("ntangible_other_long");
					lose_profit=jsonObject1.getString("lose_profit");
					of_fixed_assets=jsonObject1.getString("of_fixed_assets");
					fina_cost=jsonObject1.getString("fina_cost");
					investment_loss=jsonObject1.getString("investment_loss");
					fair_valgain=jsonObject1.getString("fair_valgain");
					exchange_losses=jsonObject1.getString("exchange_losses");
					// Case-sensitive capitalized key, read the same way as in getData.
					Derivatives_trading=jsonObject1.getString("Derivatives_trading");
					discount_back=jsonObject1.getString("discount_back");
					decrease_inventory=jsonObject1.getString("decrease_inventory");
					decrease_loan=jsonObject1.getString("decrease_loan");
					inflow_of_bank_deposit=jsonObject1.getString("inflow_of_bank_deposit");
					net_lending_money=jsonObject1.getString("net_lending_money");
					the_estimated_debts=jsonObject1.getString("the_estimated_debts");
					cancel_after_verification=jsonObject1.getString("cancel_after_verification");
					deferred_tax_assets=jsonObject1.getString("deferred_tax_assets");
					income_tax_liabilities=jsonObject1.getString("income_tax_liabilities");
					of_operating_receivables =jsonObject1.getString("of_operating_receivables");
					population_increase =jsonObject1.getString("population_increase");
					other_assets_to_reduce=jsonObject1.getString("other_assets_to_reduce");
					the_other_liabilities =jsonObject1.getString("the_other_liabilities");
					other  =jsonObject1.getString("other");
					cash_investment=jsonObject1.getString("cash_investment");
					at_paydown_debt=jsonObject1.getString("at_paydown_debt");
					with_investment_repayment=jsonObject1.getString("with_investment_repayment");
					in_fixed_assets=jsonObject1.getString("in_fixed_assets");
					conversion_of_debt =jsonObject1.getString("conversion_of_debt");
					matured_within_a_year=jsonObject1.getString("matured_within_a_year");
					fixed_assets_under =jsonObject1.getString("fixed_assets_under");
					Other_not_involve_cash=jsonObject1.getString("Other_not_involve_cash");
					money_equivalent =jsonObject1.getString("money_equivalent");
					ending_balance =jsonObject1.getString("ending_balance");
					the_ending_balance_of_cash =jsonObject1.getString("the_ending_balance_of_cash");
					of_cash_equivalents =jsonObject1.getString("of_cash_equivalents");
					refund_of_tax_and_levies =jsonObject1.getString("refund_of_tax_and_levies");
					cash_increased =jsonObject1.getString("cash_increased");
					// Read as text, the same as the year getData reads from data.
					year=jsonObject1.getString("year");
					// Writes go to the bean handler passed in, tongbiInfo, never to xjllbInfo, so
					// the two beans are filled independently.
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
					info.setUncollectibles(uncollectibles );
					info.setCollections(collections );
					info.setMortgageAsset(mortgage_asset );
					info.setNcfotocl(ncfotocl );
					info.setCashInflows(cash_inflows );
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
					info.setRecoupingCapitalOutlay(recouping_capital_outlay);
					info.setInvIncome(inv_income);
					info.setProfitCash(profit_cash);
					info.setDebentureInterestIncome(debenture_interest_income);
					info.setIntangibleOtherFixed(intangible_other_fixed);
					info.setLteQuityInv(lte_quity_inv);
					info.setSubcompanyNetCash(subcompany_net_cash);
					info.setInvestmentActivityCash(investment_activity_cash);
					info.setTotalCashInflows(total_cash_inflows);
					info.setPaymentInvestment(payment_investment);
					info.setRightInvestmentCash(right_investment_cash);
					info.setBondInvestmenCash(bond_investmen_cash);
					info.setSubcompanyJointInvestment(subcompany_joint_investment);
					info.setConstructionProgress(construction_progress);
					info.setFixedIntangibleOtherLongterm(fixed_intangible_other_longterm);
					info.setSubsidiaryNetCash(subsidiary_net_cash);
					info.setPayActivitiesPayment(pay_activities_payment);
					info.setOutflowInvestmentActivities(outflow_investment_activities);
					info.setInvestmentActivitiesCashFlow(investment_activities_cash_flow);
					info.setCashFlows(cash_flows);
					info.setCashReceivedByInvestors(cash_received_by_investors);
					info.setEcuritisedAssetsCash(ecuritised_assets_cash);
					info.setCashReceivedIssueBonds(cash_received_issue_bonds);
					info.setDebtReceivedCash(debt_received_cash);
					info.setMoreEquityReceivedCash(more_equity_received_cash);
					info.setActivitiesCashReceived(activities_cash_received);
					info.setInflowFinancingActivities(inflow_financing_activities);
					info.setRepaymentDebtPayCash(repayment_debt_pay_cash);
					info.setDividendProfitCash(dividend_profit_cash);
					info.setPayProfitCash(pay_profit_cash);
					info.setPayNewIssues(pay_new_issues);
					info.setActivitiesCashPayment(activities_cash_payment);
					info.setOutflowFinancingActivities(outflow_financing_activities);
					info.setNetCashFlow(net_cash_flow);
					info.setAndCashEquivalent(and_cash_equivalent);
					info.setCashEquivalents(cash_equivalents);
					info.setBeginEquivalent(begin_equivalent);
					info.setFinalBalanceEquivalent(final_balance_equivalent);
					info.setSupplement(supplement);
					info.setProfitReconciliation(profit_reconciliation);
					info.setMinorityShareholders(minority_shareholders);
					info.setProvisionProvision(provision_provision);
					info.setPlanBadDebt(plan_bad_debt);
					info.setProvisionForLoanLosses(provision_for_loan_losses);
					info.setTradeToStore(trade_to_store);
					info.setFixedOilProduct(fixed_oil_product);
					info.setInvestmentDepreciation(investment_depreciation);
					info.setIntangibleOtherAsset(intangible_other_asset);
					info.setAmortizationIntangibleAssets(amortization_intangible_assets);
					info.setLongtermPrepaidExpenses(longterm_prepaid_expenses);
					info.setNtangibleOtherLong(ntangible_other_long);
					info.setLoseProfit(lose_profit);
					info.setOfFixedAssets(of_fixed_assets);
					info.setFinaCost(fina_cost);
					info.setInvestmentLoss(investment_loss);
					info.setFairValgain(fair_valgain);
					info.setExchangeLosses(exchange_losses);
					info.setDerivativesTrading(Derivatives_trading);
					info.setDiscountBack(discount_back);
					info.setDecreaseInventory( decrease_inventory); 
					info.setDecreaseLoan(decrease_loan); 
					info.setInflowOfBankDeposit(inflow_of_bank_deposit);
					info.setNetLendingMoney( net_lending_money); 
					info.setTheEstimatedDebts(the_estimated_debts);
					info.setCancelAfterVerification(cancel_after_verification);
					info.setDeferredTaxAssets( deferred_tax_assets); 
					info.setIncomeTaxLiabilities( income_tax_liabilities); 
					info.setOfOperatingReceivables( of_operating_receivables); 
					info.setPopulationIncrease( population_increase);
					info.setOtherAssetsToReduce(other_assets_to_reduce);
					info.setTheOtherLiabilities( the_other_liabilities);
					info.setOther(other); 
					info.setCashInvestment(cash_investment);
					info.setAtPaydownDebt(at_paydown_debt);
					info.setWithInvestmentRepayment(with_investment_repayment);
					info.setInFixedAssets(in_fixed_assets);
					info.setConversionOfDebt(conversion_of_debt );
					info.setMaturedWithinAYear( matured_within_a_year);
					info.setFixedAssetsUnder( fixed_assets_under);
					info.setOtherNotInvolveCash( Other_not_involve_cash);
					info.setMoneyEquivalent(money_equivalent);
					info.setEndingBalance(ending_balance);
					info.setTheEndingBalanceOfCash(the_ending_balance_of_cash);
					info.setOfCashEquivalents( of_cash_equivalents);
					info.setRefundOfTaxAndLevies( refund_of_tax_and_levies);
					info.setCashIncreased( cash_increased);
					// Once the loop ends, tongbiInfo holds the last compareDate element's values.
					info.setYear(year);
				}
			}else{
				// An empty compareDate array is answered here with a status 1 transfer.
				messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
			}

		}catch(Exception e){
			// Logs the exception with this class, then sets parseFailed so handler returns at its
			// second check without building the success Bundle.
			Logger.info(XjllbDetailRequest.class, "现金流量表 json 数据解析异常！", e);
			parseFailed=true;
			messageAction.transferAction(1, new Bundle(),new XjllbDetailAction());
		}
	
	}
				
}
