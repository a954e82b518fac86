/*
 * Posts the request parameters to a configured HTTP endpoint and parses the JSON reply. It copies
 * the asset, liability and equity strings from its "data" and "compareDate" arrays into two
 * ZcfzbInfo beans. The result goes to a new ZcfzbDetailAction in a Bundle with code 0, or an empty
 * Bundle with code 1 on any failure. Control runs from handler through getdData and then
 * getdTongBiData, which share the instance fields jsonArray, jsonObject1 and parseFailed. Each
 * parse method sends its own code 1 and sets parseFailed, so handler stops without sending a
 * second reply. All working state sits in instance fields, so overlapping handler calls on one
 * instance would overwrite each other's data.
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
import com.jalvirex.android.price.actions.ZcfzbDetailAction;
import com.jalvirex.android.price.beans.ZcfzbInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZcfzbDetailRequest implements CallBack.SchedulerCallBack
{
	/**
	 * Cache handle taken from the DataCache singleton when each instance is built.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	/**
	 * Created in both constructors, so each request object posts through its own HttpRequest.
	 */
	private HttpRequest httpRequest;
	/**
	 * Request parameters sent as the POST body; handler also reads "quarter_type" from them for
	 * the reply Bundle.
	 */
	private Parameter parameter;
	private byte[] bytes;
	private String json;
	/**
	 * The whole parsed reply. handler keeps it so it can read "compareDate" after getdData has
	 * finished with "data".
	 */
	private JSONObject jsonObject;
	/**
	 * Input array for both parse methods, which read it instead of taking it as an argument.
	 * handler must assign "data" before getdData and "compareDate" before getdTongBiData.
	 */
	private JSONArray jsonArray;
	private JSONArray jsonArray1;
	/**
	 * Element currently being copied. Both parse methods overwrite it on every loop step.
	 */
	private JSONObject jsonObject1;
	private int errorCode;
	private String errorMessage;
	private ZcfzbInfo zcfzbInfo;
	private ZcfzbInfo yearInfo1;
	private ZcfzbInfo yearInfo2;
	private ZcfzbInfo yearInfo3;
	private ZcfzbInfo yearInfo4;
	private ZcfzbInfo firstSeason1;
	private ZcfzbInfo firstSeason2;
	private ZcfzbInfo firstSeason3;
	private ZcfzbInfo firstSeason4;
	private ZcfzbInfo middleInfo1;
	private ZcfzbInfo middleInfo2;
	private ZcfzbInfo middleInfo3;
	private ZcfzbInfo middleInfo4;
	private ZcfzbInfo thirdSeason1;
	private ZcfzbInfo thirdSeason2;
	private ZcfzbInfo thirdSeason3;
	private ZcfzbInfo thirdSeason4;
	/**
	 * Bean filled from the "compareDate" array and sent under the key "tongbiInfo".
	 */
	private ZcfzbInfo tongbiInfo;
	/**
	 * Forwarded unchanged in the reply Bundle under "page". It is -1 when the single-argument
	 * constructor is used.
	 */
	private int page;
	private int count;
	private Bundle bundle;
	/**
	 * Set by either parse method once it has already sent code 1. handler checks it after each
	 * parse so it sends at most one reply per run.
	 */
	private boolean parseFailed;


	/**
	 * Leaves page at -1 and parses the "count" parameter as a decimal integer. A missing or
	 * non-numeric value makes new Integer throw NumberFormatException, so the object is never
	 * built.
	 */
	public ZcfzbDetailRequest(Parameter request) {
		this.parameter = request;
		this.httpRequest = new HttpRequest();
		this.page = -1;
		this.count = new Integer(parameter.getString("count"));
	}
	/**
	 * Takes the page from the caller and does not read "count", so count keeps its default of 0.
	 */
	public ZcfzbDetailRequest(Parameter request, int pages) {
		this.parameter = request;
		this.httpRequest = new HttpRequest();
		this.page = pages;
	}
	/**
	 * Runs the whole exchange and sends exactly one reply: code 0 with both beans, or code 1 when
	 * bytes are null, error_no is nonzero, a parse fails, or any exception is thrown here.
	 */
	@Override
	public void handler(MessageAction messageAction) {
		try {
			// Endpoint address and body both come from outside this class. The address is looked
			// up under the "system" group at every call.
			bytes = httpRequest.post(ConfigStore.getConfigValue("system","URL_HTTP_CW"), parameter);
			// A null body is treated like a server error and answered with code 1 at the else
			// branch.
			if(bytes != null){
				// An unknown charset name makes the String constructor throw. That lands in the
				// catch below and produces code 1.
				json = new String(bytes, ConfigStore.getConfigValue("system","CHARSET"));
				jsonObject = new JSONObject(json);
				// getInt and getString throw JSONException when the key is absent. A reply must
				// carry both error_no and error_info even when it succeeds.
				errorCode = jsonObject.getInt("error_no");
				errorMessage = jsonObject.getString("error_info");
				// Only error_no 0 counts as success. Every other value reaches the existing else
				// branch.
				if (errorCode == 0) {
					// A missing "data" key throws here, before any parse method runs, and is
					// answered by handler's own catch.
					jsonArray = jsonObject.getJSONArray("data");
					zcfzbInfo = new ZcfzbInfo();
					// Cleared before each run so a failure flag left by an earlier call on this
					// instance does not stop this one.
					parseFailed = false;
					// getdData catches its own exceptions, so handler learns of a parse failure
					// only through parseFailed.
					getdData(zcfzbInfo ,messageAction);
					// Returning here matters. getdData has already sent code 1, and going on would
					// parse compareDate and could send a second reply.
					if (parseFailed) {
						return;
					}
					// Reuses the shared jsonArray field, so the "data" array is no longer
					// reachable through it after this line.
					jsonArray = jsonObject.getJSONArray("compareDate");
					tongbiInfo = new ZcfzbInfo();
					getdTongBiData(tongbiInfo,messageAction);
					// Same guard as after getdData. getdTongBiData sends its own code 1 before
					// setting the flag.
					if (parseFailed) {
						return;
					}

					// Success path: both beans are put into the Bundle as Parcelables under
					// "zcfzbInfo" and "tongbiInfo". The query type is copied from the request's
					// "quarter_type" parameter.
					bundle = new Bundle();
					bundle.putString("query_type", parameter.getString("quarter_type"));
					bundle.putParcelable("zcfzbInfo", zcfzbInfo);
					bundle.putParcelable("tongbiInfo", tongbiInfo);
					bundle.putInt("page", page);
					// Code 0 is sent only here, after both arrays parsed without setting
					// parseFailed.
					messageAction.transferAction(0, bundle, new ZcfzbDetailAction());
				}else {
					// Every nonzero error_no produces a code 1 reply.
					messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
				}
			}else {
				// Branch for a null body from the HTTP post.
				messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
			}
		} catch (Exception e) {
			// Catches failures from the post, the charset decode, the top-level JSON parse, and a
			// missing "data" or "compareDate" key. All of these are logged and answered with code
			// 1.
			Logger.info(getClass(), "获取资产负债表简数据异常!",e);
			messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}
	}

	/**
	 * 获取对比数据
	 */
	public void getdTongBiData(ZcfzbInfo zcfzbInfo,MessageAction messageAction) {
		// Fills the given bean from the shared jsonArray, which handler has pointed at
		// "compareDate". Each element overwrites every field, so the bean ends up holding the last
		// element's values. For two elements whose "cash" is "10" and then "20", getCash-side data
		// ends as "20". An empty array or any exception sets parseFailed and sends code 1 from
		// here.
		try {
			// A zero-length array counts as a failure rather than a reply with an empty bean.
			if(jsonArray.length() > 0 ){
				for (int i = 0; i < jsonArray.length(); i++) {
					// getJSONObject throws if an element is not an object. The catch below turns
					// that into code 1.
					jsonObject1 = jsonArray.getJSONObject(i);

					// Every key read with getString is required. One missing key in any element
					// throws JSONException and fails the whole comparison parse.
					String cash_depositinc_bank = jsonObject1.getString("cash_depositinc_bank");
					String cash = jsonObject1.getString("cash");
					String cash_oincentral_bank = jsonObject1.getString("cash_oincentral_bank");
					String settlement_provision = jsonObject1.getString("settlement_provision");
					String precious_metal = jsonObject1.getString("precious_metal");
					String deposit_in_other_bank = jsonObject1.getString("deposit_in_other_bank");
					String trade_payment_down = jsonObject1.getString("trade_payment_down");
					String call_loan_to_banks = jsonObject1.getString("call_loan_to_banks");
					String putdown_the_financial_company = jsonObject1.getString("putdown_the_financial_company");
					String deposits_in_correspondent_banks = jsonObject1.getString("deposits_in_correspondent_banks");
					String the_note_issuing_fund = jsonObject1.getString("the_note_issuing_fund");
					String derifina_asset = jsonObject1.getString("derifina_asset");
					String tradfina_asset = jsonObject1.getString("tradfina_asset");
					String purchased_resell_fina_asset = jsonObject1.getString("purchased_resell_fina_asset");
					String discount = jsonObject1.getString("discount");
					String bill_Purchased = jsonObject1.getString("bill_Purchased");
					String account_rec = jsonObject1.getString("account_rec");
					String advance_tosupplier = jsonObject1.getString("advance_tosupplier");
					String interest_rec = jsonObject1.getString("interest_rec");
					// Unlike getdData, this method does not read "loan_advance" from the element.
					// It always stores the empty string in that field.
					String loan_advance = "";
					String loan_loss_reserve = jsonObject1.getString("loan_loss_reserve");
					String agency_assets = jsonObject1.getString("agency_assets");
					String avai_sale_fina_asset = jsonObject1.getString("avai_sale_fina_asset");
					String held_maturity_inv = jsonObject1.getString("held_maturity_inv");
					String other_rec = jsonObject1.getString("other_rec");
					String lta_ccount_rec = jsonObject1.getString("lta_ccount_rec");
					String lte_quity_inv = jsonObject1.getString("lte_quity_inv");
					String investment_in_subsidiaries = jsonObject1.getString("investment_in_subsidiaries");
					String inv_property = jsonObject1.getString("inv_property");
					String investment_funds_receivable = jsonObject1.getString("investment_funds_receivable");
					String unamortized_expense = jsonObject1.getString("unamortized_expense");

					// Same required-key pattern continues for the remaining asset keys. Note
					// "fixed_construction" and "fixed_assets" are read as separate keys.
					String fixed_construction = jsonObject1.getString("fixed_construction");
					String fixed_assets = jsonObject1.getString("fixed_assets");
					String construction_projects = jsonObject1.getString("construction_projects");
					String liquidation_fixed_asset = jsonObject1.getString("liquidation_fixed_asset");
					String intangible_asset = jsonObject1.getString("intangible_asset");
					String good_will = jsonObject1.getString("good_will");
					String ltdeferred_asset = jsonObject1.getString("ltdeferred_asset");
					String pending_a_debt_assets = jsonObject1.getString("pending_a_debt_assets");
					String deferred_taxes_debit = jsonObject1.getString("deferred_taxes_debit");
					String deferred_income = jsonObject1.getString("deferred_income");
					String loss_special_preparation = jsonObject1.getString("loss_special_preparation");
					String totalasset = jsonObject1.getString("totalasset");
					String borrowing_from_cbank = jsonObject1.getString("borrowing_from_cbank");
					String issuing_monetary_debt = jsonObject1.getString("issuing_monetary_debt");

					// Liability keys. The first is spelled with a capital I, and JSON key lookup
					// is case-sensitive.
					String Interbank_deposit_borrowed = jsonObject1.getString("Interbank_deposit_borrowed");
					String depositin_other_bank = jsonObject1.getString("depositin_other_bank");
					String deposit_bank = jsonObject1.getString("deposit_bank");
					String correspondent_banks = jsonObject1.getString("correspondent_banks");
					String foreign_government_loans = jsonObject1.getString("foreign_government_loans");
					String deri_finaliab = jsonObject1.getString("deri_finaliab");
					String trad_finaliab = jsonObject1.getString("trad_finaliab");
					String sold_fina_asset = jsonObject1.getString("sold_fina_asset");
					String client_deposit = jsonObject1.getString("client_deposit");
					String bill_financing = jsonObject1.getString("bill_financing");
					String should_temporary_deposit = jsonObject1.getString("should_temporary_deposit");
					String accrued_expense = jsonObject1.getString("accrued_expense");
					String certificates_issued = jsonObject1.getString("certificates_issued");
					String remit_deposit = jsonObject1.getString("remit_deposit");
					String payrollpay = jsonObject1.getString("payrollpay");
					String welfare_payable = jsonObject1.getString("welfare_payable");
					String taxpay = jsonObject1.getString("taxpay");
					String interest_payable = jsonObject1.getString("interest_payable");
					String account_pay = jsonObject1.getString("account_pay");
					String special_pay = jsonObject1.getString("special_pay");
					String dividendpay = jsonObject1.getString("dividendpay");
					String other_account_pay = jsonObject1.getString("other_account_pay");
					String liabil_business = jsonObject1.getString("liabil_business");
					String anticipation_liab = jsonObject1.getString("anticipation_liab");
					String deferred_income_d = jsonObject1.getString("deferred_income_d");
					String lta_ccount_pay = jsonObject1.getString("lta_ccount_pay");
					String debt_payable = jsonObject1.getString("debt_payable");
					String bond_pay = jsonObject1.getString("bond_pay");
					String deferred_tax_liab = jsonObject1.getString("deferred_tax_liab");
					String other_liab = jsonObject1.getString("other_liab");
					String total_liab = jsonObject1.getString("total_liab");

					// Equity keys, ending with "year". Because all values in one pass come from
					// the same element, the stored year matches the element whose figures the bean
					// keeps.
					String share_capital = jsonObject1.getString("share_capital");
					String captital_reserve = jsonObject1.getString("captital_reserve");
					String available_losses = jsonObject1.getString("available_losses");
					String for_fair_assets = jsonObject1.getString("for_fair_assets");
					String inventory_share = jsonObject1.getString("inventory_share");
					String surplus_reserve = jsonObject1.getString("surplus_reserve");
					String general_risk_provision = jsonObject1.getString("general_risk_provision");
					String the_compensation = jsonObject1.getString("the_compensation");
					String unappropriated_profit = jsonObject1.getString("unappropriated_profit");
					String distribute_cash = jsonObject1.getString("distribute_cash");
					String diff_conversion_fc = jsonObject1.getString("diff_conversion_fc");
					String change_reserve = jsonObject1.getString("change_reserve");
					String other_reserve = jsonObject1.getString("other_reserve");
					String belong_to_rights = jsonObject1.getString("belong_to_rights");
					String minority_interest = jsonObject1.getString("minority_interest");
					String quity_parent_com = jsonObject1.getString("quity_parent_com");
					String liabilities_rights = jsonObject1.getString("liabilities_rights");
					String year = jsonObject1.getString("year");

					// Setters run only after every key of the element has been read. A missing key
					// therefore leaves this element's values unwritten, though earlier elements'
					// values stay in the bean.
					zcfzbInfo.setCashDepositincBank(cash_depositinc_bank);
					zcfzbInfo.setCash(cash);
					zcfzbInfo.setCashOincentralBank(cash_oincentral_bank);
					zcfzbInfo.setSettlementProvision(settlement_provision);
					zcfzbInfo.setPreciousMetal(precious_metal);
					zcfzbInfo.setDepositInOtherBank(deposit_in_other_bank);
					zcfzbInfo.setTradePaymentDown(trade_payment_down);
					zcfzbInfo.setCallLoanToBanks(call_loan_to_banks);
					zcfzbInfo.setPutdownTheFinancialCompany(putdown_the_financial_company);
					zcfzbInfo.setDepositsInCorrespondentBanks(deposits_in_correspondent_banks);
					zcfzbInfo.setTheNoteIssuingFund(the_note_issuing_fund);
					zcfzbInfo.setDerifinaAsset(derifina_asset);
					zcfzbInfo.setTradfinaAsset(tradfina_asset);
					zcfzbInfo.setPurchasedResellFinaAsset(purchased_resell_fina_asset);
					zcfzbInfo.setDiscount(discount);
					zcfzbInfo.setBillPurchased(bill_Purchased);
					zcfzbInfo.setAccountRec(account_rec);
					zcfzbInfo.setAdvanceTosupplier(advance_tosupplier);
					zcfzbInfo.setInterestRec(interest_rec);
					zcfzbInfo.setLoanAdvance(loan_advance);
					zcfzbInfo.setLoanLossReserve(loan_loss_reserve);
					zcfzbInfo.setAgencyAssets(agency_assets);
					zcfzbInfo.setAvaiSaleFinaAsset(avai_sale_fina_asset);
					zcfzbInfo.setHeldMaturityInv(held_maturity_inv);
					zcfzbInfo.setOtherRec(other_rec);
					zcfzbInfo.setLtaCcountRec(lta_ccount_rec);
					zcfzbInfo.setLteQuityInv(lte_quity_inv);
					zcfzbInfo.setInvestmentInSubsidiaries(investment_in_subsidiaries);
					zcfzbInfo.setInvProperty(inv_property);
					zcfzbInfo.setInvestmentFundsReceivable(investment_funds_receivable);
					zcfzbInfo.setUnamortizedExpense(unamortized_expense);
					zcfzbInfo.setFixedConstruction(fixed_construction);
					zcfzbInfo.setFixedAssets(fixed_assets);
					zcfzbInfo.setConstructionProjects(construction_projects);
					zcfzbInfo.setLiquidationFixedAsset(liquidation_fixed_asset);
					zcfzbInfo.setIntangibleAsset(intangible_asset);
					zcfzbInfo.setGoodWill(good_will);
					zcfzbInfo.setLtdeferredAsset(ltdeferred_asset);
					zcfzbInfo.setPendingADebtAssets(pending_a_debt_assets);
					zcfzbInfo.setDeferredTaxesDebit(deferred_taxes_debit);
					zcfzbInfo.setDeferredIncome(deferred_income);
					zcfzbInfo.setLossSpecialPreparation(loss_special_preparation);
					zcfzbInfo.setTotalasset(totalasset);
					zcfzbInfo.setBorrowingFromCbank(borrowing_from_cbank);
					zcfzbInfo.setIssuingMonetaryDebt(issuing_monetary_debt);
					zcfzbInfo.setInterbankDepositBorrowed(Interbank_deposit_borrowed);
					zcfzbInfo.setDepositinOtherBank(depositin_other_bank);
					zcfzbInfo.setDepositBank(deposit_bank);
					zcfzbInfo.setCorrespondentBanks(correspondent_banks);
					zcfzbInfo.setForeignGovernmentLoans(foreign_government_loans);
					zcfzbInfo.setDeriFinaliab(deri_finaliab);
					zcfzbInfo.setTradFinaliab(trad_finaliab);
					zcfzbInfo.setSoldFinaAsset(sold_fina_asset);
					zcfzbInfo.setClientDeposit(client_deposit);
					zcfzbInfo.setBillFinancing(bill_financing);
					zcfzbInfo.setShouldTemporaryDeposit(should_temporary_deposit);
					zcfzbInfo.setAccruedExpense(accrued_expense);
					zcfzbInfo.setCertificatesIssued(certificates_issued);
					zcfzbInfo.setRemitDeposit(remit_deposit);
					zcfzbInfo.setPayrollpay(payrollpay);
					zcfzbInfo.setWelfarePayable(welfare_payable);
					zcfzbInfo.setTaxpay(taxpay);
					zcfzbInfo.setInterestPayable(interest_payable);
					zcfzbInfo.setAccountPay(account_pay);
					zcfzbInfo.setSpecialPay(special_pay);
					zcfzbInfo.setDividendpay(dividendpay);
					zcfzbInfo.setOtherAccountPay(other_account_pay);
					zcfzbInfo.setLiabilBusiness(liabil_business);
					zcfzbInfo.setAnticipationLiab(anticipation_liab);
					zcfzbInfo.setDeferredIncomeD(deferred_income_d);
					zcfzbInfo.setLtaCcountPay(lta_ccount_pay);
					zcfzbInfo.setDebtPayable(debt_payable);
					zcfzbInfo.setBondPay(bond_pay);
					zcfzbInfo.setDeferredTaxLiab(deferred_tax_liab);
					zcfzbInfo.setOtherLiab(other_liab);
					zcfzbInfo.setTotalLiab(total_liab);
					zcfzbInfo.setShareCapital(share_capital);
					zcfzbInfo.setCaptitalReserve(captital_reserve);
					zcfzbInfo.setAvailableLosses(available_losses);
					zcfzbInfo.setForFairAssets(for_fair_assets);
					zcfzbInfo.setInventoryShare(inventory_share);
					zcfzbInfo.setSurplusReserve(surplus_reserve);
					zcfzbInfo.setGeneralRiskProvision(general_risk_provision);
					zcfzbInfo.setTheCompensation(the_compensation);
					zcfzbInfo.setUnappropriatedProfit(unappropriated_profit);
					zcfzbInfo.setDistributeCash(distribute_cash);
					zcfzbInfo.setDiffConversionFc(diff_conversion_fc);
					zcfzbInfo.setChangeReserve(change_reserve);
					zcfzbInfo.setOtherReserve(other_reserve);
					zcfzbInfo.setBelongToRights(belong_to_rights);
					zcfzbInfo.setMinorityInterest(minority_interest);
					zcfzbInfo.setQuityParentCom(quity_parent_com);
					zcfzbInfo.setLiabilitiesRights(liabilities_rights);
					// Last field written in each pass; after the loop the bean reflects the final
					// array element.
					zcfzbInfo.setYear(year);

				}
			}else {
				// Empty compareDate array: reports code 1 here and raises the flag so handler
				// returns without sending another reply.
				parseFailed = true;
				messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
			}

		} catch (Exception e) {
			// Logs the parse error, then raises parseFailed before sending code 1 so that handler
			// sees the flag once this method returns.
			Logger.info(ZcfzbDetailRequest.class, "资产负债表json 数据解析异常！",e);
			parseFailed = true;
			messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}
	}

	/**
	 * Fills the given bean from the shared jsonArray, which handler has pointed at "data". It
	 * reads the same keys as getdTongBiData, including "loan_advance". Later elements overwrite
	 * earlier ones field by field, so only the last element survives. Failure handling matches
	 * getdTongBiData: an empty array or any exception sets parseFailed and sends code 1.
	 */
	public void getdData(ZcfzbInfo zcfzbInfo,MessageAction messageAction) {
		try {
			// An empty "data" array is reported as a failure, and handler then returns before
			// reading "compareDate".
			if(jsonArray.length() > 0 ){
				for (int i = 0; i < jsonArray.length(); i++) {
					// A null jsonArray, from calling this method before handler assigns it, throws
					// NullPointerException inside this try and is handled the same way.
					jsonObject1 = jsonArray.getJSONObject(i);

					// As in the comparison parse, every key is required in every element. One
					// missing key throws and abandons the parse with code 1.
					String cash_depositinc_bank = jsonObject1.getString("cash_depositinc_bank");
					String cash = jsonObject1.getString("cash");
					String cash_oincentral_bank = jsonObject1.getString("cash_oincentral_bank");
					String settlement_provision = jsonObject1.getString("settlement_provision");
					String precious_metal = jsonObject1.getString("precious_metal");
					String deposit_in_other_bank = jsonObject1.getString("deposit_in_other_bank");
					String trade_payment_down = jsonObject1.getString("trade_payment_down");
					String call_loan_to_banks = jsonObject1.getString("call_loan_to_banks");
					String putdown_the_financial_company = jsonObject1.getString("putdown_the_financial_company");
					String deposits_in_correspondent_banks = jsonObject1.getString("deposits_in_correspondent_banks");
					String the_note_issuing_fund = jsonObject1.getString("the_note_issuing_fund");
					String derifina_asset = jsonObject1.getString("derifina_asset");
					String tradfina_asset = jsonObject1.getString("tradfina_asset");
					String purchased_resell_fina_asset = jsonObject1.getString("purchased_resell_fina_asset");
					String discount = jsonObject1.getString("discount");
					String bill_Purchased = jsonObject1.getString("bill_Purchased");
					String account_rec = jsonObject1.getString("account_rec");
					String advance_tosupplier = jsonObject1.getString("advance_tosupplier");
					String interest_rec = jsonObject1.getString("interest_rec");
					// Here "loan_advance" is a required key, so a "data" element without it fails
					// the parse.
					String loan_advance = jsonObject1.getString("loan_advance");
					String loan_loss_reserve = jsonObject1.getString("loan_loss_reserve");
					String agency_assets = jsonObject1.getString("agency_assets");
					String avai_sale_fina_asset = jsonObject1.getString("avai_sale_fina_asset");
					String held_maturity_inv = jsonObject1.getString("held_maturity_inv");
					String other_rec = jsonObject1.getString("other_rec");
					String lta_ccount_rec = jsonObject1.getString("lta_ccount_rec");
					String lte_quity_inv = jsonObject1.getString("lte_quity_inv");
					String investment_in_subsidiaries = jsonObject1.getString("investment_in_subsidiaries");
					String inv_property = jsonObject1.getString("inv_property");
					String investment_funds_receivable = jsonObject1.getString("investment_funds_receivable");
					String unamortized_expense = jsonObject1.getString("unamortized_expense");

					// Remaining asset keys follow the same read-then-set order.
					String fixed_construction = jsonObject1.getString("fixed_construction");
					String fixed_assets = jsonObject1.getString("fixed_assets");
					String construction_projects = jsonObject1.getString("construction_projects");
					String liquidation_fixed_asset = jsonObject1.getString("liquidation_fixed_asset");
					String intangible_asset = jsonObject1.getString("intangible_asset");
					String good_will = jsonObject1.getString("good_will");
					String ltdeferred_asset = jsonObject1.getString("ltdeferred_asset");
					String pending_a_debt_assets = jsonObject1.getString("pending_a_debt_assets");
					String deferred_taxes_debit = jsonObject1.getString("deferred_taxes_debit");
					String deferred_income = jsonObject1.getString("deferred_income");
					String loss_special_preparation = jsonObject1.getString("loss_special_preparation");
					String totalasset = jsonObject1.getString("totalasset");
					String borrowing_from_cbank = jsonObject1.getString("borrowing_from_cbank");
					String issuing_monetary_debt = jsonObject1.getString("issuing_monetary_debt");

					// Liability block; the capitalised first key must match the JSON exactly.
					String Interbank_deposit_borrowed = jsonObject1.getString("Interbank_deposit_borrowed");
					String depositin_other_bank = jsonObject1.getString("depositin_other_bank");
					String deposit_bank = jsonObject1.getString("deposit_bank");
					String correspondent_banks = jsonObject1.getString("correspondent_banks");
					String foreign_government_loans = jsonObject1.getString("foreign_government_loans");
					String deri_finaliab = jsonObject1.getString("deri_finaliab");
					String trad_finaliab = jsonObject1.getString("trad_finaliab");
					String sold_fina_asset = jsonObject1.getString("sold_fina_asset");
					String client_deposit = jsonObject1.getString("client_deposit");
					String bill_financing = jsonObject1.getString("bill_financing");
					String should_temporary_deposit = jsonObject1.getString("should_temporary_deposit");
					String accrued_expense = jsonObject1.getString("accrued_expense");
					String certificates_issued = jsonObject1.getString("certificates_issued");
					String remit_deposit = jsonObject1.getString("remit_deposit");
					String payrollpay = jsonObject1.getString("payrollpay");
					String welfare_payable = jsonObject1.getString("welfare_payable");
					String taxpay = jsonObject1.getString("taxpay");
					String interest_payable = jsonObject1.getString("interest_payable");
					String account_pay = jsonObject1.getString("account_pay");
					String special_pay = jsonObject1.getString("special_pay");
					String dividendpay = jsonObject1.getString("dividendpay");
					String other_account_pay = jsonObject1.getString("other_account_pay");
					String liabil_business = jsonObject1.getString("liabil_business");
					String anticipation_liab = jsonObject1.getString("anticipation_liab");
					String deferred_income_d = jsonObject1.getString("deferred_income_d");
					String lta_ccount_pay = jsonObject1.getString("lta_ccount_pay");
					String debt_payable = jsonObject1.getString("debt_payable");
					String bond_pay = jsonObject1.getString("bond_pay");
					String deferred_tax_liab = jsonObject1.getString("deferred_tax_liab");
					String other_liab = jsonObject1.getString("other_liab");
					String total_liab = jsonObject1.getString("total_liab");

					// Equity block and "year", read from the same element as the rest of the pass.
					String share_capital = jsonObject1.getString("share_capital");
					String captital_reserve = jsonObject1.getString("captital_reserve");
					String available_losses = jsonObject1.getString("available_losses");
					String for_fair_assets = jsonObject1.getString("for_fair_assets");
					String inventory_share = jsonObject1.getString("inventory_share");
					String surplus_reserve = jsonObject1.getString("surplus_reserve");
					String general_risk_provision = jsonObject1.getString("general_risk_provision");
					String the_compensation = jsonObject1.getString("the_compensation");
					String unappropriated_profit = jsonObject1.getString("unappropriated_profit");
					String distribute_cash = jsonObject1.getString("distribute_cash");
					String diff_conversion_fc = jsonObject1.getString("diff_conversion_fc");
					String change_reserve = jsonObject1.getString("change_reserve");
					String other_reserve = jsonObject1.getString("other_reserve");
					String belong_to_rights = jsonObject1.getString("belong_to_rights");
					String minority_interest = jsonObject1.getString("minority_interest");
					String quity_parent_com = jsonObject1.getString("quity_parent_com");
					String liabilities_rights = jsonObject1.getString("liabilities_rights");
					String year = jsonObject1.getString("year");

					// Writing starts only after all reads for the element succeed. On a failure
					// mid-array, the bean keeps the values of the elements before it.
					zcfzbInfo.setCashDepositincBank(cash_depositinc_bank);
					zcfzbInfo.setCash(cash);
					zcfzbInfo.setCashOincentralBank(cash_oincentral_bank);
					zcfzbInfo.setSettlementProvision(settlement_provision);
					zcfzbInfo.setPreciousMetal(precious_metal);
					zcfzbInfo.setDepositInOtherBank(deposit_in_other_bank);
					zcfzbInfo.setTradePaymentDown(trade_payment_down);
					zcfzbInfo.setCallLoanToBanks(call_loan_to_banks);
					zcfzbInfo.setPutdownTheFinancialCompany(putdown_the_financial_company);
					zcfzbInfo.setDepositsInCorrespondentBanks(deposits_in_correspondent_banks);
					zcfzbInfo.setTheNoteIssuingFund(the_note_issuing_fund);
					zcfzbInfo.setDerifinaAsset(derifina_asset);
					zcfzbInfo.setTradfinaAsset(tradfina_asset);
					zcfzbInfo.setPurchasedResellFinaAsset(purchased_resell_fina_asset);
					zcfzbInfo.setDiscount(discount);
					zcfzbInfo.setBillPurchased(bill_Purchased);
					zcfzbInfo.setAccountRec(account_rec);
					zcfzbInfo.setAdvanceTosupplier(advance_tosupplier);
					zcfzbInfo.setInterestRec(interest_rec);
					zcfzbInfo.setLoanAdvance(loan_advance);
					zcfzbInfo.setLoanLossReserve(loan_loss_reserve);
					zcfzbInfo.setAgencyAssets(agency_assets);
					zcfzbInfo.setAvaiSaleFinaAsset(avai_sale_fina_asset);
					zcfzbInfo.setHeldMaturityInv(held_maturity_inv);
					zcfzbInfo.setOtherRec(other_rec);
					zcfzbInfo.setLtaCcountRec(lta_ccount_rec);
					zcfzbInfo.setLteQuityInv(lte_quity_inv);
					zcfzbInfo.setInvestmentInSubsidiaries(investment_in_subsidiaries);
					zcfzbInfo.setInvProperty(inv_property);
					zcfzbInfo.setInvestmentFundsReceivable(investment_funds_receivable);
					zcfzbInfo.setUnamortizedExpense(unamortized_expense);
					zcfzbInfo.setFixedConstruction(fixed_construction);
					zcfzbInfo.setFixedAssets(fixed_assets);
					zcfzbInfo.setConstructionProjects(construction_projects);
					zcfzbInfo.setLiquidationFixedAsset(liquidation_fixed_asset);
					zcfzbInfo.setIntangibleAsset(intangible_asset);
					zcfzbInfo.setGoodWill(good_will);
					zcfzbInfo.setLtdeferredAsset(ltdeferred_asset);
					zcfzbInfo.setPendingADebtAssets(pending_a_debt_assets);
					zcfzbInfo.setDeferredTaxesDebit(deferred_taxes_debit);
					zcfzbInfo.setDeferredIncome(deferred_income);
					zcfzbInfo.setLossSpecialPreparation(loss_special_preparation);
					zcfzbInfo.setTotalasset(totalasset);
					zcfzbInfo.setBorrowingFromCbank(borrowing_from_cbank);
					zcfzbInfo.setIssuingMonetaryDebt(issuing_monetary_debt);
					zcfzbInfo.setInterbankDepositBorrowed(Interbank_deposit_borrowed);
					zcfzbInfo.setDepositinOtherBank(depositin_other_bank);
					zcfzbInfo.setDepositBank(deposit_bank);
					zcfzbInfo.setCorrespondentBanks(correspondent_banks);
					zcfzbInfo.setForeignGovernmentLoans(foreign_government_loans);
					zcfzbInfo.setDeriFinaliab(deri_finaliab);
					zcfzbInfo.setTradFinaliab(trad_finaliab);
					zcfzbInfo.setSoldFinaAsset(sold_fina_asset);
					zcfzbInfo.setClientDeposit(client_deposit);
					zcfzbInfo.setBillFinancing(bill_financing);
					zcfzbInfo.setShouldTemporaryDeposit(should_temporary_deposit);
					zcfzbInfo.setAccruedExpense(accrued_expense);
					zcfzbInfo.setCertificatesIssued(certificates_issued);
					zcfzbInfo.setRemitDeposit(remit_deposit);
					zcfzbInfo.setPayrollpay(payrollpay);
					zcfzbInfo.setWelfarePayable(welfare_payable);
					zcfzbInfo.setTaxpay(taxpay);
					zcfzbInfo.setInterestPayable(interest_payable);
					zcfzbInfo.setAccountPay(account_pay);
					zcfzbInfo.setSpecialPay(special_pay);
					zcfzbInfo.setDividendpay(dividendpay);
					zcfzbInfo.setOtherAccountPay(other_account_pay);
					zcfzbInfo.setLiabilBusiness(liabil_business);
					zcfzbInfo.setAnticipationLiab(anticipation_liab);
					zcfzbInfo.setDeferredIncomeD(deferred_income_d);
					zcfzbInfo.setLtaCcountPay(lta_ccount_pay);
					zcfzbInfo.setDebtPayable(debt_payable);
					zcfzbInfo.setBondPay(bond_pay);
					zcfzbInfo.setDeferredTaxLiab(deferred_tax_liab);
					zcfzbInfo.setOtherLiab(other_liab);
					zcfzbInfo.setTotalLiab(total_liab);
					zcfzbInfo.setShareCapital(share_capital);
					zcfzbInfo.setCaptitalReserve(captital_reserve);
					zcfzbInfo.setAvailableLosses(available_losses);
					zcfzbInfo.setForFairAssets(for_fair_assets);
					zcfzbInfo.setInventoryShare(inventory_share);
					zcfzbInfo.setSurplusReserve(surplus_reserve);
					zcfzbInfo.setGeneralRiskProvision(general_risk_provision);
					zcfzbInfo.setTheCompensation(the_compensation);
					zcfzbInfo.setUnappropriatedProfit(unappropriated_profit);
					zcfzbInfo.setDistributeCash(distribute_cash);
					zcfzbInfo.setDiffConversionFc(diff_conversion_fc);
					zcfzbInfo.setChangeReserve(change_reserve);
					zcfzbInfo.setOtherReserve(other_reserve);
					zcfzbInfo.setBelongToRights(belong_to_rights);
					zcfzbInfo.setMinorityInterest(minority_interest);
					zcfzbInfo.setQuityParentCom(quity_parent_com);
					zcfzbInfo.setLiabilitiesRights(liabilities_rights);
					// The final pass leaves the bean with the last element's year and figures.
					zcfzbInfo.setYear(year);

				}
			}else {
				// Sends code 1 itself. handler relies on parseFailed instead of sending its own
				// reply.
				parseFailed = true;
				messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
			}
		} catch (Exception e) {
			// Exceptions stop here rather than reaching handler's catch. Setting parseFailed is
			// the only way handler learns of them.
			Logger.info(ZcfzbDetailRequest.class, "资产负债表json 数据解析异常！",e);
			parseFailed = true;
			messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}
	}
}
