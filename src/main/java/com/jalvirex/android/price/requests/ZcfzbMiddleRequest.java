/*
 * Posts the request parameters to a configured HTTP endpoint, decodes the reply with a configured
 * charset and turns its JSON into two lists of balance-sheet records, which it hands on through
 * the MessageAction. handler drives the whole exchange: it checks error_no, walks the "data" array
 * through getdData and the "compareDate" array through getdTongBiData, then bundles both lists
 * under fixed keys. The two parse methods take the record to fill as an argument but read the JSON
 * item from the shared currentItem field, so handler must assign currentItem before each call.
 * Every outcome goes out through transferAction with a new ZcfzbDetailAction, as code 3 with the
 * lists or code 1 with an empty Bundle.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SchedulerCallBack so that handler is invoked with the MessageAction that receives the
 * result. Every intermediate value of a run (bytes, json, arrays, current item, lists) is kept in
 * an instance field rather than a local, so an instance holds the state of its latest run, and a
 * list whose array comes back empty keeps whatever value an earlier run left in it.
 */
public class ZcfzbMiddleRequest implements CallBack.SchedulerCallBack {
	private MemberCache mCache = DataCache.getInstance().getCache();
	/**
	 * Created once in the constructor and reused for the post in handler.
	 */
	private HttpRequest httpRequest;
	/**
	 * Parsed from the "count" parameter in the constructor; handler builds and sends the lists
	 * only when it is above zero.
	 */
	private int count;
	/**
	 * Request parameters given to the constructor; they are sent unchanged with the post and are
	 * also the source of count.
	 */
	private Parameter parameter;
	private ZcfzbInfo zcfzbInfo;
	/**
	 * Record being filled for the current "data" item; it is replaced by a fresh instance on each
	 * loop pass, so no two list entries share an object.
	 */
	private ZcfzbInfo yearInfo;
	
	private Bundle bundle;

	// 返回值
	private byte[] bytes;

	/**
	 * Reply body decoded with the configured charset.
	 */
	private String json;
	/**
	 * Root object of the reply; error_no, error_info and both arrays are read from it.
	 */
	private JSONObject jsonObject;
	/**
	 * Holds "data" first and is then reassigned to "compareDate", so it only ever refers to the
	 * array currently being walked.
	 */
	private JSONArray jsonArray;
	/**
	 * Shared input of getdData and getdTongBiData: they read their values from this field, not
	 * from a parameter.
	 */
	private JSONObject currentItem;
	private int errorCode;
	private String errorMessage;
	private int page;
	/**
	 * Record being filled for the current "compareDate" item, created fresh on each pass like
	 * yearInfo.
	 */
	private ZcfzbInfo tongbiInfo;
	
	/**
	 * Assigned a new list only when "data" has at least one item; otherwise it keeps its previous
	 * value, which is null on a fresh instance, and that value is what goes into the Bundle.
	 */
	private ArrayList<ZcfzbInfo> zcfzbInfoList;
	/**
	 * Same rule as zcfzbInfoList, driven by the length of "compareDate".
	 */
	private ArrayList<ZcfzbInfo> tongBiList;

	public ZcfzbMiddleRequest(Parameter parameter) {
		this.parameter = parameter;
		httpRequest = new HttpRequest();
		page = -1;
		// new Integer(String) parses a decimal string, so "12" gives 12. A value that is not a
		// decimal integer throws NumberFormatException from the constructor, before handler ever
		// runs.
		count = new Integer(parameter.getString("count"));
	}

	/**
	 * Outcome codes passed to transferAction: 3 carries the parsed lists, and 1 carries an empty
	 * Bundle for a null body, the -110/-111 errors, any other nonzero error_no, or any exception.
	 * count <= 0 sends nothing at all.
	 */
	@Override
	public void handler(MessageAction action) {
		try {
			// The URL comes from the "URL_HTTP_CW" key of the "system" configuration. A null
			// result counts as a failure and is answered with code 1 further down.
			bytes = httpRequest.post(ConfigStore.getConfigValue("system", "URL_HTTP_CW"), parameter);
			if (bytes != null) {
				// The charset name is also read from configuration; a name the platform does not
				// support throws UnsupportedEncodingException, which the catch below turns into
				// code 1.
				json = new String(bytes,ConfigStore.getConfigValue("system","CHARSET"));
				// Text that is not a JSON object throws JSONException here and also ends in code
				// 1.
				jsonObject = new JSONObject(json);
				// getInt throws if "error_no" is absent or cannot be read as a number. org.json
				// also converts a numeric string such as "0" to 0.
				errorCode = jsonObject.getInt("error_no");
				// "error_info" must be present even when error_no is 0; without it getString
				// throws and the reply is treated as a failure.
				errorMessage = jsonObject.getString("error_info");
				if (errorCode == 0){
					// count is fixed at construction, so a given instance always takes the same
					// branch here.
					if(count > 0){
						// getJSONArray throws when "data" is missing or not an array, so a reply
						// with error_no 0 but no usable "data" still ends in code 1.
						jsonArray = jsonObject.getJSONArray("data");
						// An empty array leaves zcfzbInfoList unassigned rather than setting it to
						// an empty list.
						if(jsonArray.length() > 0){
							zcfzbInfoList = new ArrayList<ZcfzbInfo>();
							// Items keep their order: a "data" array of three objects yields a
							// list of three records, in which index i matches item i.
							for(int i=0; i<jsonArray.length(); i++){
								// Must be set before getdData, which reads this field instead of
								// taking the item as an argument.
								currentItem = jsonArray.getJSONObject(i);
								yearInfo = new ZcfzbInfo();
								// getdData catches its own exceptions, so a bad item does not
								// reach the catch below. It sends code 1 itself and returns
								// normally, and this loop then adds the record and moves on to the
								// next item.
								getdData(yearInfo, action);
								zcfzbInfoList.add(yearInfo);
							}
						}
						// "compareDate" is required as well when count is positive; if it is
						// missing, the lists already built for "data" are never sent with code 3.
						jsonArray = jsonObject.getJSONArray("compareDate");
						if(jsonArray.length() > 0){
							tongBiList = new ArrayList<ZcfzbInfo>();
							for(int i=0; i<jsonArray.length(); i++){
								// The same shared field is reused for the second array; the "data"
								// items no longer need it once their loop has ended.
								currentItem = jsonArray.getJSONObject(i);
								tongbiInfo = new ZcfzbInfo();
								// Fills the record from the same key set that getdData uses, with
								// a different source array.
								getdTongBiData(tongbiInfo, action);
								tongBiList.add(tongbiInfo);
							}
						}
						// A new Bundle for each success, so nothing from an earlier transfer is
						// carried over.
						bundle = new Bundle();
						// The receiver must read the lists back under these exact keys.
						// putParcelableArrayList accepts only Parcelable elements, so ZcfzbInfo
						// has to stay Parcelable for this to compile.
						bundle.putParcelableArrayList("zcfzbInfoList", zcfzbInfoList);
						bundle.putParcelableArrayList("tongBiList", tongBiList);
						// Code 3 is the only path that carries data; it runs after both arrays
						// have been walked.
						action.transferAction(3, bundle, new ZcfzbDetailAction());
					}
				}else{
					// A nonzero error_no is sent on as code 1 with an empty Bundle; neither
					// error_no nor the error_info text read above goes into it.
					action.transferAction(1, new Bundle(), new ZcfzbDetailAction());
				}
			}else{
				// A null body gets the same code-1 reply as a server error.
				action.transferAction(1, new Bundle(), new ZcfzbDetailAction());
			}
		} catch (Exception e) {
			// Catches every exception from the post, the decoding, the parsing and the Bundle
			// building, logs it with its stack trace, and answers with code 1.
			Logger.info(getClass(), "获取资产负债表简数据异常!", e);
			action.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}
	}
	
	/**
	 * Copies the balance-sheet values of currentItem into the given record as strings, in three
	 * groups: assets, liabilities and equity. Every key except loanAdvance is required, because
	 * getString throws JSONException when a key is absent. All reads come before any setter, so a
	 * missing key jumps to the catch before the record has been touched, and the record keeps only
	 * its constructor defaults. No value is parsed or checked; each setter receives the text as
	 * the reply carries it.
	 */
	public void getdData(ZcfzbInfo zcfzbInfo,MessageAction action){
		try{
			//资产
			//现金
			String cashDepositincBank=currentItem.getString("cash_depositinc_bank");
			// For a numeric JSON value, getString returns its text form, so 1234.5 arrives as
			// "1234.5" and any formatting stays with the server.
			String cash=currentItem.getString("cash");
			String cashOincentralBank = currentItem.getString("cash_oincentral_bank");
			String settlementProvision = currentItem.getString("settlement_provision");
			String preciousMetal = currentItem.getString("precious_metal");
			String depositInOtherBank = currentItem.getString("deposit_in_other_bank");
			String tradePaymentDown = currentItem.getString("trade_payment_down");
			String callLoanToBanks = currentItem.getString("call_loan_to_banks");
			String putdownTheFinancialCompany = currentItem.getString("putdown_the_financial_company");
			String depositsInCorrespondentBanks = currentItem.getString("deposits_in_correspondent_banks");
			String theNoteIssuingFund = currentItem.getString("the_note_issuing_fund");
			String derifinaAsset = currentItem.getString("derifina_asset");
			String advanceTosupplier = currentItem.getString("advance_tosupplier");
			String tradfinaAsset = currentItem.getString("tradfina_asset");
			String purchasedResellFinaAsset = currentItem.getString("purchased_resell_fina_asset");
			String discount = currentItem.getString("discount");
			// JSON keys are case-sensitive, so the capital P in "bill_Purchased" must match the
			// reply exactly.
			String billPurchased = currentItem.getString("bill_Purchased");
			String accountRec = currentItem.getString("account_rec");
			String interestRec = currentItem.getString("interest_rec");
			// Not read from the item; the record's loanAdvance always receives this empty-string
			// constant.
			String loanAdvance = "";
			String loanLossReserve = currentItem.getString("loan_loss_reserve");
			String agencyAssets = currentItem.getString("agency_assets");
			String avaiSaleFinaAsset = currentItem.getString("avai_sale_fina_asset");
			String heldMaturityInv = currentItem.getString("held_maturity_inv");
			String otherRec = currentItem.getString("other_rec");
			String ltaCcountRec = currentItem.getString("lta_ccount_rec");
			String lteQuityInv = currentItem.getString("lte_quity_inv");
			String investmentInSubsidiaries = currentItem.getString("investment_in_subsidiaries");
			String invProperty = currentItem.getString("inv_property");
			String investmentFundsReceivable = currentItem.getString("investment_funds_receivable");
			String unamortizedExpense = currentItem.getString("unamortized_expense");
			String fixedConstruction = currentItem.getString("fixed_construction");
			String fixedAssets = currentItem.getString("fixed_assets");
			String constructionProjects = currentItem.getString("construction_projects");
			String liquidationFixedAsset = currentItem.getString("liquidation_fixed_asset");
			String intangibleAsset = currentItem.getString("intangible_asset");
			String goodWill = currentItem.getString("good_will");
			String ltdeferredAsset = currentItem.getString("ltdeferred_asset");
			String pendingADebtAssets = currentItem.getString("pending_a_debt_assets");
			String deferredTaxesDebit = currentItem.getString("deferred_taxes_debit");
			String deferredIncome = currentItem.getString("deferred_income");
			String lossSpecialPreparation = currentItem.getString("loss_special_preparation");
			// The total is taken as delivered and is not computed from the asset values above.
			String totalasset = currentItem.getString("totalasset");
			//负债
			String borrowingFromCbank = currentItem.getString("borrowing_from_cbank");
			String issuingMonetaryDebt = currentItem.getString("issuing_monetary_debt");
			// Another case-sensitive key: "Interbank_deposit_borrowed" begins with a capital I.
			String InterbankDepositBorrowed = currentItem.getString("Interbank_deposit_borrowed");
			String depositinOtherBank = currentItem.getString("depositin_other_bank");
			String depositBank = currentItem.getString("deposit_bank");
			String correspondentBanks = currentItem.getString("correspondent_banks");
			String foreignGovernmentLoans = currentItem.getString("foreign_government_loans");
			String deriFinaliab = currentItem.getString("deri_finaliab");
			String tradFinaliab = currentItem.getString("trad_finaliab");
			String soldFinaAsset = currentItem.getString("sold_fina_asset");
			String clientDeposit = currentItem.getString("client_deposit");
			String billFinancing = currentItem.getString("bill_financing");
			String shouldTemporaryDeposit = currentItem.getString("should_temporary_deposit");
			String accruedExpense = currentItem.getString("accrued_expense");
			String certificatesIssued = currentItem.getString("certificates_issued");
			String remitDeposit = currentItem.getString("remit_deposit");
			String payrollpay = currentItem.getString("payrollpay");
			String welfarePayable = currentItem.getString("welfare_payable");
			String taxpay = currentItem.getString("taxpay");
			String interestPayable = currentItem.getString("interest_payable");
			String accountPay = currentItem.getString("account_pay");
			String otherAccountPay = currentItem.getString("other_account_pay");
			String anticipationLiab = currentItem.getString("anticipation_liab");
			String specialPay = currentItem.getString("special_pay");
			String liabilBusiness = currentItem.getString("liabil_business");
			String dividendpay = currentItem.getString("dividendpay");
			String ltaCcountPay = currentItem.getString("lta_ccount_pay");
			String debtPayable = currentItem.getString("debt_payable");
			String bondPay = currentItem.getString("bond_pay");
			String deferredTaxLiab = currentItem.getString("deferred_tax_liab");
			// "deferred_income_d" is a separate key from "deferred_income" in the asset group, and
			// each feeds its own setter.
			String deferredIncomeD = currentItem.getString("deferred_income_d");
			String otherLiab = currentItem.getString("other_liab");
			String totalLiab = currentItem.getString("total_liab");
			//净资产
			String shareCapital = currentItem.getString("share_capital");
			String captitalReserve = currentItem.getString("captital_reserve");
			String availableLosses = currentItem.getString("available_losses");
			String forFairAssets = currentItem.getString("for_fair_assets");
			String inventoryShare = currentItem.getString("inventory_share");
			String surplusReserve = currentItem.getString("surplus_reserve");
			String generalRiskProvision = currentItem.getString("general_risk_provision");
			String theCompensation = currentItem.getString("the_compensation");
			String unappropriatedProfit = currentItem.getString("unappropriated_profit");
			String distributeCash = currentItem.getString("distribute_cash");
			String diffConversionFc = currentItem.getString("diff_conversion_fc");
			String changeReserve = currentItem.getString("change_reserve");
			String otherReserve = currentItem.getString("other_reserve");
			String belongToRights = currentItem.getString("belong_to_rights");
			String minorityInterest = currentItem.getString("minority_interest");
			String quityParentCom = currentItem.getString("quity_parent_com");
			String liabilitiesRights = currentItem.getString("liabilities_rights");
			// Read as text like every other value; it labels the period of the record, and handler
			// does not check it.
			String year = currentItem.getString("year");
			
			//赋值
			zcfzbInfo.setCashDepositincBank(cashDepositincBank);
			zcfzbInfo.setCash(cash);
			zcfzbInfo.setCashOincentralBank(cashOincentralBank);
			zcfzbInfo.setSettlementProvision(settlementProvision);
			zcfzbInfo.setPreciousMetal(preciousMetal);
			zcfzbInfo.setDepositInOtherBank(depositInOtherBank);
			zcfzbInfo.setTradePaymentDown(tradePaymentDown);
			zcfzbInfo.setCallLoanToBanks(callLoanToBanks);
			zcfzbInfo.setPutdownTheFinancialCompany(putdownTheFinancialCompany);
			zcfzbInfo.setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
			zcfzbInfo.setTheNoteIssuingFund(theNoteIssuingFund);
			zcfzbInfo.setDerifinaAsset(derifinaAsset);
			zcfzbInfo.setTradfinaAsset(tradfinaAsset);
			zcfzbInfo.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
			zcfzbInfo.setDiscount(discount);
			zcfzbInfo.setBillPurchased(billPurchased);
			zcfzbInfo.setAccountRec(accountRec);
			zcfzbInfo.setAdvanceTosupplier(advanceTosupplier);
			zcfzbInfo.setInterestRec(interestRec);
			// Receives the constant set at the top of the method, not a value from the reply.
			zcfzbInfo.setLoanAdvance(loanAdvance);
			zcfzbInfo.setLoanLossReserve(loanLossReserve);
			zcfzbInfo.setAgencyAssets(agencyAssets);
			zcfzbInfo.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
			zcfzbInfo.setHeldMaturityInv(heldMaturityInv);
			zcfzbInfo.setOtherRec(otherRec);
			zcfzbInfo.setLtaCcountRec(ltaCcountRec);
			zcfzbInfo.setLteQuityInv(lteQuityInv);
			zcfzbInfo.setInvestmentInSubsidiaries(investmentInSubsidiaries);
			zcfzbInfo.setInvProperty(invProperty);
			zcfzbInfo.setInvestmentFundsReceivable(investmentFundsReceivable);
			zcfzbInfo.setUnamortizedExpense(unamortizedExpense);
			zcfzbInfo.setFixedConstruction(fixedConstruction);
			zcfzbInfo.setFixedAssets(fixedAssets);
			zcfzbInfo.setConstructionProjects(constructionProjects);
			zcfzbInfo.setLiquidationFixedAsset(liquidationFixedAsset);
			zcfzbInfo.setIntangibleAsset(intangibleAsset);
			zcfzbInfo.setGoodWill(goodWill);
			zcfzbInfo.setLtdeferredAsset(ltdeferredAsset);
			zcfzbInfo.setPendingADebtAssets(pendingADebtAssets);
			zcfzbInfo.setDeferredTaxesDebit(deferredTaxesDebit);
			zcfzbInfo.setDeferredIncome(deferredIncome);
			zcfzbInfo.setLossSpecialPreparation(lossSpecialPreparation);
			zcfzbInfo.setTotalasset(totalasset);
			zcfzbInfo.setBorrowingFromCbank(borrowingFromCbank);
			zcfzbInfo.setIssuingMonetaryDebt(issuingMonetaryDebt);
			zcfzbInfo.setInterbankDepositBorrowed(InterbankDepositBorrowed);
			zcfzbInfo.setDepositinOtherBank(depositinOtherBank);
			zcfzbInfo.setDepositBank(depositBank);
			zcfzbInfo.setCorrespondentBanks(correspondentBanks);
			zcfzbInfo.setForeignGovernmentLoans(foreignGovernmentLoans);
			zcfzbInfo.setDeriFinaliab(deriFinaliab);
			zcfzbInfo.setTradFinaliab(tradFinaliab);
			zcfzbInfo.setSoldFinaAsset(soldFinaAsset);
			zcfzbInfo.setClientDeposit(clientDeposit);
			zcfzbInfo.setBillFinancing(billFinancing);
			zcfzbInfo.setShouldTemporaryDeposit(shouldTemporaryDeposit);
			zcfzbInfo.setAccruedExpense(accruedExpense);
			zcfzbInfo.setCertificatesIssued(certificatesIssued);
			zcfzbInfo.setRemitDeposit(remitDeposit);
			zcfzbInfo.setPayrollpay(payrollpay);
			zcfzbInfo.setWelfarePayable(welfarePayable);
			zcfzbInfo.setTaxpay(taxpay);
			zcfzbInfo.setInterestPayable(interestPayable);
			zcfzbInfo.setAccountPay(accountPay);
			zcfzbInfo.setOtherAccountPay(otherAccountPay);
			zcfzbInfo.setAnticipationLiab(anticipationLiab);
			zcfzbInfo.setSpecialPay(specialPay);
			zcfzbInfo.setLiabilBusiness(liabilBusiness);
			zcfzbInfo.setDividendpay(dividendpay);
			zcfzbInfo.setLtaCcountPay(ltaCcountPay);
			zcfzbInfo.setDebtPayable(debtPayable);
			zcfzbInfo.setBondPay(bondPay);
			zcfzbInfo.setDeferredTaxLiab(deferredTaxLiab);
			zcfzbInfo.setDeferredIncomeD(deferredIncomeD);
			zcfzbInfo.setOtherLiab(otherLiab);
			zcfzbInfo.setTotalLiab(totalLiab);
			zcfzbInfo.setShareCapital(shareCapital);
			zcfzbInfo.setCaptitalReserve(captitalReserve);
			zcfzbInfo.setAvailableLosses(availableLosses);
			zcfzbInfo.setForFairAssets(forFairAssets);
			zcfzbInfo.setInventoryShare(inventoryShare);
			zcfzbInfo.setSurplusReserve(surplusReserve);
			zcfzbInfo.setGeneralRiskProvision(generalRiskProvision);
			zcfzbInfo.setTheCompensation(theCompensation);
			zcfzbInfo.setUnappropriatedProfit(unappropriatedProfit);
			zcfzbInfo.setDistributeCash(distributeCash);
			zcfzbInfo.setDiffConversionFc(diffConversionFc);
			zcfzbInfo.setChangeReserve(changeReserve);
			zcfzbInfo.setOtherReserve(otherReserve);
			zcfzbInfo.setBelongToRights(belongToRights);
			zcfzbInfo.setMinorityInterest(minorityInterest);
			zcfzbInfo.setQuityParentCom(quityParentCom);
			zcfzbInfo.setLiabilitiesRights(liabilitiesRights);
			// The last write; once it runs, every value read above has reached the record.
			zcfzbInfo.setYear(year);
		}catch(Exception e){
			// Logs the parse failure and sends code 1 through the same action, then returns
			// normally to handler's loop without rethrowing.
			Logger.info(ZcfzbMiddleRequest.class, "资产负债表json 数据解析异常！", e);
			action.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}
	}
	
/**
 * Fills a record for one "compareDate" item, using the same keys, the same setters and the same
 * all-reads-first order as getdData, and also reading from currentItem. The key list here is
 * written out separately, so a key added to or renamed in getdData is not picked up here unless it
 * is changed in both places.
 */
public void getdTongBiData(ZcfzbInfo zcfzbInfo,MessageAction action){
	try{
		//资产
		//现金
		String cashDepositincBank=currentItem.getString("cash_depositinc_bank");
		String cash=currentItem.getString("cash");
		String cashOincentralBank = currentItem.getString("cash_oincentral_bank");
		String settlementProvision = currentItem.getString("settlement_provision");
		String preciousMetal = currentItem.getString("precious_metal");
		String depositInOtherBank = currentItem.getString("deposit_in_other_bank");
		String tradePaymentDown = currentItem.getString("trade_payment_down");
		String callLoanToBanks = currentItem.getString("call_loan_to_banks");
		String putdownTheFinancialCompany = currentItem.getString("putdown_the_financial_company");
		String depositsInCorrespondentBanks = currentItem.getString("deposits_in_correspondent_banks");
		String theNoteIssuingFund = currentItem.getString("the_note_issuing_fund");
		String derifinaAsset = currentItem.getString("derifina_asset");
		String advanceTosupplier = currentItem.getString("advance_tosupplier");
		String tradfinaAsset = currentItem.getString("tradfina_asset");
		String purchasedResellFinaAsset = currentItem.getString("purchased_resell_fina_asset");
		String discount = currentItem.getString("discount");
		// Must match the reply's "bill_Purchased" spelling, capital P included, just as in
		// getdData.
		String billPurchased = currentItem.getString("bill_Purchased");
		String accountRec = currentItem.getString("account_rec");
		String interestRec = currentItem.getString("interest_rec");
		// Not taken from the item, so the comparison record's loanAdvance is also the empty-string
		// constant.
		String loanAdvance = "";
		String loanLossReserve = currentItem.getString("loan_loss_reserve");
		String agencyAssets = currentItem.getString("agency_assets");
		String avaiSaleFinaAsset = currentItem.getString("avai_sale_fina_asset");
		String heldMaturityInv = currentItem.getString("held_maturity_inv");
		String otherRec = currentItem.getString("other_rec");
		String ltaCcountRec = currentItem.getString("lta_ccount_rec");
		String lteQuityInv = currentItem.getString("lte_quity_inv");
		String investmentInSubsidiaries = currentItem.getString("investment_in_subsidiaries");
		String invProperty = currentItem.getString("inv_property");
		String investmentFundsReceivable = currentItem.getString("investment_funds_receivable");
		String unamortizedExpense = currentItem.getString("unamortized_expense");
		String fixedConstruction = currentItem.getString("fixed_construction");
		String fixedAssets = currentItem.getString("fixed_assets");
		String constructionProjects = currentItem.getString("construction_projects");
		String liquidationFixedAsset = currentItem.getString("liquidation_fixed_asset");
		String intangibleAsset = currentItem.getString("intangible_asset");
		String goodWill = currentItem.getString("good_will");
		String ltdeferredAsset = currentItem.getString("ltdeferred_asset");
		String pendingADebtAssets = currentItem.getString("pending_a_debt_assets");
		String deferredTaxesDebit = currentItem.getString("deferred_taxes_debit");
		String deferredIncome = currentItem.getString("deferred_income");
		String lossSpecialPreparation = currentItem.getString("loss_special_preparation");
		// Read as delivered, like the other totals in this method.
		String totalasset = currentItem.getString("totalasset");
		//负债
		String borrowingFromCbank = currentItem.getString("borrowing_from_cbank");
		String issuingMonetaryDebt = currentItem.getString("issuing_monetary_debt");
		// Case-sensitive key with a capital I, the same as in getdData.
		String InterbankDepositBorrowed = currentItem.getString("Interbank_deposit_borrowed");
		String depositinOtherBank = currentItem.getString("depositin_other_bank");
		String depositBank = currentItem.getString("deposit_bank");
		String correspondentBanks = currentItem.getString("correspondent_banks");
		String foreignGovernmentLoans = currentItem.getString("foreign_government_loans");
		String deriFinaliab = currentItem.getString("deri_finaliab");
		String tradFinaliab = currentItem.getString("trad_finaliab");
		String soldFinaAsset = currentItem.getString("sold_fina_asset");
		String clientDeposit = currentItem.getString("client_deposit");
		String billFinancing = currentItem.getString("bill_financing");
		String shouldTemporaryDeposit = currentItem.getString("should_temporary_deposit");
		String accruedExpense = currentItem.getString("accrued_expense");
		String certificatesIssued = currentItem.getString("certificates_issued");
		String remitDeposit = currentItem.getString("remit_deposit");
		String payrollpay = currentItem.getString("payrollpay");
		String welfarePayable = currentItem.getString("welfare_payable");
		String taxpay = currentItem.getString("taxpay");
		String interestPayable = currentItem.getString("interest_payable");
		String accountPay = currentItem.getString("account_pay");
		String otherAccountPay = currentItem.getString("other_account_pay");
		String anticipationLiab = currentItem.getString("anticipation_liab");
		String specialPay = currentItem.getString("special_pay");
		String liabilBusiness = currentItem.getString("liabil_business");
		String dividendpay = currentItem.getString("dividendpay");
		String ltaCcountPay = currentItem.getString("lta_ccount_pay");
		String debtPayable = currentItem.getString("debt_payable");
		String bondPay = currentItem.getString("bond_pay");
		String deferredTaxLiab = currentItem.getString("deferred_tax_liab");
		// Kept apart from "deferred_income" in the asset group, matching getdData's mapping.
		String deferredIncomeD = currentItem.getString("deferred_income_d");
		String otherLiab = currentItem.getString("other_liab");
		String totalLiab = currentItem.getString("total_liab");
		//净资产
		String shareCapital = currentItem.getString("share_capital");
		String captitalReserve = currentItem.getString("captital_reserve");
		String availableLosses = currentItem.getString("available_losses");
		String forFairAssets = currentItem.getString("for_fair_assets");
		String inventoryShare = currentItem.getString("inventory_share");
		String surplusReserve = currentItem.getString("surplus_reserve");
		String generalRiskProvision = currentItem.getString("general_risk_provision");
		String theCompensation = currentItem.getString("the_compensation");
		String unappropriatedProfit = currentItem.getString("unappropriated_profit");
		String distributeCash = currentItem.getString("distribute_cash");
		String diffConversionFc = currentItem.getString("diff_conversion_fc");
		String changeReserve = currentItem.getString("change_reserve");
		String otherReserve = currentItem.getString("other_reserve");
		String belongToRights = currentItem.getString("belong_to_rights");
		String minorityInterest = currentItem.getString("minority_interest");
		String quityParentCom = currentItem.getString("quity_parent_com");
		String liabilitiesRights = currentItem.getString("liabilities_rights");
		// Labels the period of this comparison record; the value is not compared with the year of
		// any "data" record.
		String year = currentItem.getString("year");
		
		//赋值
		zcfzbInfo.setCashDepositincBank(cashDepositincBank);
		zcfzbInfo.setCash(cash);
		zcfzbInfo.setCashOincentralBank(cashOincentralBank);
		zcfzbInfo.setSettlementProvision(settlementProvision);
		zcfzbInfo.setPreciousMetal(preciousMetal);
		zcfzbInfo.setDepositInOtherBank(depositInOtherBank);
		zcfzbInfo.setTradePaymentDown(tradePaymentDown);
		zcfzbInfo.setCallLoanToBanks(callLoanToBanks);
		zcfzbInfo.setPutdownTheFinancialCompany(putdownTheFinancialCompany);
		zcfzbInfo.setDepositsInCorrespondentBanks(depositsInCorrespondentBanks);
		zcfzbInfo.setTheNoteIssuingFund(theNoteIssuingFund);
		zcfzbInfo.setDerifinaAsset(derifinaAsset);
		zcfzbInfo.setTradfinaAsset(tradfinaAsset);
		zcfzbInfo.setPurchasedResellFinaAsset(purchasedResellFinaAsset);
		zcfzbInfo.setDiscount(discount);
		zcfzbInfo.setBillPurchased(billPurchased);
		zcfzbInfo.setAccountRec(accountRec);
		zcfzbInfo.setAdvanceTosupplier(advanceTosupplier);
		zcfzbInfo.setInterestRec(interestRec);
		// Gets the constant assigned above instead of a value from the reply.
		zcfzbInfo.setLoanAdvance(loanAdvance);
		zcfzbInfo.setLoanLossReserve(loanLossReserve);
		zcfzbInfo.setAgencyAssets(agencyAssets);
		zcfzbInfo.setAvaiSaleFinaAsset(avaiSaleFinaAsset);
		zcfzbInfo.setHeldMaturityInv(heldMaturityInv);
		zcfzbInfo.setOtherRec(otherRec);
		zcfzbInfo.setLtaCcountRec(ltaCcountRec);
		zcfzbInfo.setLteQuityInv(lteQuityInv);
		zcfzbInfo.setInvestmentInSubsidiaries(investmentInSubsidiaries);
		zcfzbInfo.setInvProperty(invProperty);
		zcfzbInfo.setInvestmentFundsReceivable(investmentFundsReceivable);
		zcfzbInfo.setUnamortizedExpense(unamortizedExpense);
		zcfzbInfo.setFixedConstruction(fixedConstruction);
		zcfzbInfo.setFixedAssets(fixedAssets);
		zcfzbInfo.setConstructionProjects(constructionProjects);
		zcfzbInfo.setLiquidationFixedAsset(liquidationFixedAsset);
		zcfzbInfo.setIntangibleAsset(intangibleAsset);
		zcfzbInfo.setGoodWill(goodWill);
		zcfzbInfo.setLtdeferredAsset(ltdeferredAsset);
		zcfzbInfo.setPendingADebtAssets(pendingADebtAssets);
		zcfzbInfo.setDeferredTaxesDebit(deferredTaxesDebit);
		zcfzbInfo.setDeferredIncome(deferredIncome);
		zcfzbInfo.setLossSpecialPreparation(lossSpecialPreparation);
		zcfzbInfo.setTotalasset(totalasset);
		zcfzbInfo.setBorrowingFromCbank(borrowingFromCbank);
		zcfzbInfo.setIssuingMonetaryDebt(issuingMonetaryDebt);
		zcfzbInfo.setInterbankDepositBorrowed(InterbankDepositBorrowed);
		zcfzbInfo.setDepositinOtherBank(depositinOtherBank);
		zcfzbInfo.setDepositBank(depositBank);
		zcfzbInfo.setCorrespondentBanks(correspondentBanks);
		zcfzbInfo.setForeignGovernmentLoans(foreignGovernmentLoans);
		zcfzbInfo.setDeriFinaliab(deriFinaliab);
		zcfzbInfo.setTradFinaliab(tradFinaliab);
		zcfzbInfo.setSoldFinaAsset(soldFinaAsset);
		zcfzbInfo.setClientDeposit(clientDeposit);
		zcfzbInfo.setBillFinancing(billFinancing);
		zcfzbInfo.setShouldTemporaryDeposit(shouldTemporaryDeposit);
		zcfzbInfo.setAccruedExpense(accruedExpense);
		zcfzbInfo.setCertificatesIssued(certificatesIssued);
		zcfzbInfo.setRemitDeposit(remitDeposit);
		zcfzbInfo.setPayrollpay(payrollpay);
		zcfzbInfo.setWelfarePayable(welfarePayable);
		zcfzbInfo.setTaxpay(taxpay);
		zcfzbInfo.setInterestPayable(interestPayable);
		zcfzbInfo.setAccountPay(accountPay);
		zcfzbInfo.setOtherAccountPay(otherAccountPay);
		zcfzbInfo.setAnticipationLiab(anticipationLiab);
		zcfzbInfo.setSpecialPay(specialPay);
		zcfzbInfo.setLiabilBusiness(liabilBusiness);
		zcfzbInfo.setDividendpay(dividendpay);
		zcfzbInfo.setLtaCcountPay(ltaCcountPay);
		zcfzbInfo.setDebtPayable(debtPayable);
		zcfzbInfo.setBondPay(bondPay);
		zcfzbInfo.setDeferredTaxLiab(deferredTaxLiab);
		zcfzbInfo.setDeferredIncomeD(deferredIncomeD);
		zcfzbInfo.setOtherLiab(otherLiab);
		zcfzbInfo.setTotalLiab(totalLiab);
		zcfzbInfo.setShareCapital(shareCapital);
		zcfzbInfo.setCaptitalReserve(captitalReserve);
		zcfzbInfo.setAvailableLosses(availableLosses);
		zcfzbInfo.setForFairAssets(forFairAssets);
		zcfzbInfo.setInventoryShare(inventoryShare);
		zcfzbInfo.setSurplusReserve(surplusReserve);
		zcfzbInfo.setGeneralRiskProvision(generalRiskProvision);
		zcfzbInfo.setTheCompensation(theCompensation);
		zcfzbInfo.setUnappropriatedProfit(unappropriatedProfit);
		zcfzbInfo.setDistributeCash(distributeCash);
		zcfzbInfo.setDiffConversionFc(diffConversionFc);
		zcfzbInfo.setChangeReserve(changeReserve);
		zcfzbInfo.setOtherReserve(otherReserve);
		zcfzbInfo.setBelongToRights(belongToRights);
		zcfzbInfo.setMinorityInterest(minorityInterest);
		zcfzbInfo.setQuityParentCom(quityParentCom);
		zcfzbInfo.setLiabilitiesRights(liabilitiesRights);
		zcfzbInfo.setYear(year);
	}catch(Exception e){
		// Same handling as in getdData: the failure is logged, code 1 is sent, and control returns
		// to handler's "compareDate" loop.
		Logger.info(ZcfzbMiddleRequest.class, "资产负债表json 数据解析异常！", e);
		action.transferAction(1, new Bundle(), new ZcfzbDetailAction());
	}
}
}
