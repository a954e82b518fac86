/*
 * Fetches balance-sheet rows over HTTP, turns them into ZcfzbInfo objects and hands them to
 * ZcfzbDetailAction through the MessageAction. The constructor stores the request Parameter and
 * parses its count entry. handler posts that Parameter to a configured URL, decodes the reply with
 * a configured charset and checks error_no. On success with a positive count, each row of the data
 * array goes through getdData and each row of compareDate through getdTongBiData; both read the
 * shared jsonObject1, which handler sets just before each call. Both lists travel in one Bundle
 * under code 4, and every other outcome sends code 1 with an empty Bundle.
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
 * handler is the only entry point the callback interface calls. The two public get methods work
 * only after handler has set jsonObject1. Parse state lives in instance fields that each call
 * overwrites, so calls to handler on one instance must not overlap.
 */
public class ZcfzbFirstSeasonRequest implements CallBack.SchedulerCallBack {

	/**
	 * The same Parameter is posted unchanged on every call, and it also supplies the count entry.
	 */
	private Parameter parameter;

	/**
	 * Created once per instance and reused for every post.
	 */
	private HttpRequest httpRequest;

	/**
	 * The raw reply; handler converts it to the json string and then to jsonObject, and each call
	 * replaces all three.
	 */
	private byte[] bytes;

	private String json;

	/**
	 * Holds the data rows first and then the compareDate rows; the second getJSONArray call
	 * replaces the first only after the first loop has finished with it.
	 */
	private JSONArray jsonArray;

	private JSONObject jsonObject;

	/**
	 * Comes from the request, not the reply, and is fixed for the life of the instance; zero or
	 * below makes handler skip the rows entirely.
	 */
	private int count;

	/**
	 * Rebuilt only when data has at least one row; otherwise it keeps what an earlier call left,
	 * which is null before the first non-empty reply.
	 */
	private ArrayList<ZcfzbInfo> zcfzbInfoList;

	private ZcfzbInfo zcfzbInfo;

	/**
	 * Scratch objects for the current row; each loop pass creates a fresh one, so no two list
	 * entries share an instance.
	 */
	private ZcfzbInfo tongbiInfo;
	private ZcfzbInfo yearInfo;
	/**
	 * Filled from compareDate under the same rule as zcfzbInfoList: it is replaced only when that
	 * array has rows.
	 */
	private ArrayList<ZcfzbInfo> tongBiList;
	/**
	 * The row currently being parsed. The get methods read it from this field, not from an
	 * argument, so it must hold the intended row before either is called.
	 */
	private JSONObject jsonObject1;

	/**
	 * Status read from error_no; only 0 leads to row parsing.
	 */
	private int errorCode;

	private String errorMessage;

	/**
	 * Built fresh on each success; failure paths send a new empty Bundle instead.
	 */
	private Bundle bundle;
	private int page;
	/**
	 * Raised by either get method when a row fails. handler clears it at the start of each call
	 * and returns as soon as it is raised.
	 */
	private boolean parseFailed;
	private MemberCache mCache = DataCache.getInstance().getCache();

	public ZcfzbFirstSeasonRequest(Parameter parameter) {
		this.parameter = parameter;
		this.httpRequest = new HttpRequest(); 
		this.page = -1;
		// new Integer(String) throws NumberFormatException when the entry is not a decimal
		// integer, so a bad count fails here, at construction, before any request. For example,
		// "12" gives count 12 and "abc" throws.
		this.count = new Integer(parameter.getString("count"));
	}

	/**
	 * Runs one request and sends exactly one outcome on every path shown: code 4 with both lists
	 * after a full parse, or code 1 with an empty Bundle, sent here or from a get method.
	 */
	@Override
	public void handler(MessageAction messageAction) {
		try {
			// Cleared first so that a flag left by an earlier failed call does not cut this call
			// short after its first row.
			parseFailed = false;
			// Posts to the URL_HTTP_CW entry of the system config. A null result falls through to
			// code 1 below, and a thrown error lands in the catch.
			bytes = httpRequest.post(ConfigStore.getConfigValue("system",
					"URL_HTTP_CW"), this.parameter);

			if (null != bytes) {
				// The CHARSET entry of the system config names the decoding; an unknown charset
				// name throws and ends in code 1 through the catch.
				json = new String(bytes, ConfigStore.getConfigValue("system",
						"CHARSET"));

				jsonObject = new JSONObject(json);

				// getInt and getString throw when error_no or error_info is missing, and that also
				// ends in code 1.
				errorCode = jsonObject.getInt("error_no");
				errorMessage = jsonObject.getString("error_info");
				if (errorCode == 0) {
					// count is taken from the request: even with error_no 0, a count of 0 sends
					// code 1 and reads no rows.
					if (count > 0) {

						// A missing data key throws and goes to the catch, while an empty array
						// skips the loop and leaves zcfzbInfoList as it was.
						jsonArray = jsonObject.getJSONArray("data");
						if (jsonArray.length() > 0) {
							zcfzbInfoList = new ArrayList<ZcfzbInfo>();
							// Rows enter the list in the same order as the reply's array.
							for (int i = 0; i < jsonArray.length(); i++) {
								// Must be assigned before each getdData call, because that method
								// reads the row only from this field.
								jsonObject1 = jsonArray.getJSONObject(i);
								yearInfo = new ZcfzbInfo();
								// A row that fails to parse ends the call; getdData reads every
								// key before calling any setter, so after a missing key the object
								// holds none of that row's values.
								getdData(yearInfo, messageAction);
								if (parseFailed) {
									return;
								}
								zcfzbInfoList.add(yearInfo);
							}
						}
						// compareDate is also required: getJSONArray throws when it is absent,
						// even after every data row has parsed, and the call then ends in code 1.
						jsonArray = jsonObject.getJSONArray("compareDate");
						if (jsonArray.length() > 0) {

							tongBiList = new ArrayList<ZcfzbInfo>();
							for (int i = 0; i < jsonArray.length(); i++) {
								jsonObject1 = jsonArray.getJSONObject(i);
								tongbiInfo = new ZcfzbInfo();
								// Reads the same keys as getdData, so a comparison row also needs
								// the full key set.
								getdTongBiData(tongbiInfo, messageAction);
								if (parseFailed) {
									return;
								}
								tongBiList.add(tongbiInfo);
							}
						}
						// Both lists go in as parcelable lists, so ZcfzbInfo must be Parcelable
						// for these calls to compile; a list that was never built goes in as null.
						bundle = new Bundle();
						bundle.putParcelableArrayList("zcfzbInfoList",
								zcfzbInfoList);
						bundle.putParcelableArrayList("tongBiList",
								tongBiList);

						// This is the only place that sends code 4. A new ZcfzbDetailAction is
						// created as the target on each send, here and in every failure branch.
						messageAction.transferAction(4, bundle,
								new ZcfzbDetailAction());

					} else {
						// Reached when count is zero or below.
						messageAction.transferAction(1, new Bundle(),
								new ZcfzbDetailAction());
					}
				} else {
					// Reached when error_no is non-zero; the target receives the same empty Bundle
					// as for any other failure, without error_info.
					messageAction.transferAction(1, new Bundle(),
							new ZcfzbDetailAction());
				}
			} else {
				// Reached when the post returns no bytes.
				messageAction.transferAction(1, new Bundle(),
						new ZcfzbDetailAction());
			}

		} catch (Exception e) {
			// Catches failures from the post, from decoding, from parsing the top level and from
			// reaching either array. Failed reads inside the get methods are caught there instead
			// and signalled through parseFailed.
			Logger.info(getClass(), "获取资产负债表简数据异常!", e);
			messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}

	}

	/**
	 * Copies one row of jsonObject1 into the given ZcfzbInfo. Callers must set jsonObject1 first.
	 * Each key is required: getString throws on a missing key. The catch then logs and sends code
	 * 1, but does not rethrow; it flags the failure so handler stops after this row.
	 */
	public void getdData(ZcfzbInfo zcfzbInfo, MessageAction messageAction) {
		// Every value is first read into a local, and the setters run only after all the reads.
		// New fields should follow the same split: a setter placed among the reads would leave a
		// half-filled object when a later key is missing.
		try {
			// 资产
			String cashDepositincBank = jsonObject1
					.getString("cash_depositinc_bank");
			// Each getString needs its key to be present in the row. Android's org.json converts a
			// non-string value such as a number to its text form.
			String cash = jsonObject1.getString("cash");
			String cashOincentralBank = jsonObject1.getString("cash_oincentral_bank");
			String settlementProvision = jsonObject1.getString("settlement_provision");
			String preciousMetal = jsonObject1.getString("precious_metal");
			String depositInOtherBank = jsonObject1.getString("deposit_in_other_bank");
			String tradePaymentDown = jsonObject1.getString("trade_payment_down");
			String callLoanToBanks = jsonObject1.getString("call_loan_to_banks");
			String putdownTheFinancialCompany = jsonObject1.getString("putdown_the_financial_company");
			String depositsInCorrespondentBanks = jsonObject1.getString("deposits_in_correspondent_banks");
			String theNoteIssuingFund = jsonObject1.getString("the_note_issuing_fund");
			String derifinaAsset = jsonObject1.getString("derifina_asset");
			String tradfinaAsset = jsonObject1.getString("tradfina_asset");
			String purchasedResellFinaAsset = jsonObject1.getString("purchased_resell_fina_asset");
			String discount = jsonObject1.getString("discount");
			// Key lookups are case-sensitive, so bill_Purchased must keep its capital P to match
			// the reply.
			String billPurchased = jsonObject1.getString("bill_Purchased");
			String accountRec = jsonObject1.getString("account_rec");
			String advanceTosupplier = jsonObject1.getString("advance_tosupplier");
			String interestRec = jsonObject1.getString("interest_rec");  
			// Not read from the row: every object gets an empty string for loanAdvance, whatever
			// the reply contains.
			String loanAdvance = "";
			String loanLossReserve = jsonObject1.getString("loan_loss_reserve");
			String agencyAssets = jsonObject1.getString("agency_assets");
			String avaiSaleFinaAsset = jsonObject1.getString("avai_sale_fina_asset");
			String heldMaturityInv = jsonObject1.getString("held_maturity_inv");
			String otherRec = jsonObject1.getString("other_rec");
			String ltaCcountRec = jsonObject1.getString("lta_ccount_rec");
			String lteQuityInv = jsonObject1.getString("lte_quity_inv");
			String investmentInSubsidiaries = jsonObject1.getString("investment_in_subsidiaries");
			String invProperty = jsonObject1.getString("inv_property");
			String investmentFundsReceivable = jsonObject1.getString("investment_funds_receivable");
			String unamortizedExpense = jsonObject1.getString("unamortized_expense");
			String fixedConstruction = jsonObject1.getString("fixed_construction");
			String fixedAssets = jsonObject1.getString("fixed_assets");
			String constructionProjects = jsonObject1.getString("construction_projects");
			String liquidationFixedAsset = jsonObject1.getString("liquidation_fixed_asset");
			String intangibleAsset = jsonObject1.getString("intangible_asset");
			String goodWill = jsonObject1.getString("good_will");
			String ltdeferredAsset = jsonObject1.getString("ltdeferred_asset");
			String pendingADebtAssets = jsonObject1.getString("pending_a_debt_assets");
			String deferredTaxesDebit = jsonObject1.getString("deferred_taxes_debit");
			// Distinct from deferred_income_d in the liability group; each key fills its own
			// setter.
			String deferredIncome = jsonObject1.getString("deferred_income");
			String lossSpecialPreparation = jsonObject1.getString("loss_special_preparation");
			// Any missing key in the asset group, including this total, fails the whole row.
			String totalasset = jsonObject1.getString("totalasset");

			// 负债
			String borrowingFromCbank = jsonObject1.getString("borrowing_from_cbank");
			String issuingMonetaryDebt = jsonObject1.getString("issuing_monetary_debt");
			// Both the key and the local start with a capital I, and the key must stay exactly as
			// spelled to match the reply.
			String InterbankDepositBorrowed = jsonObject1.getString("Interbank_deposit_borrowed");
			// A separate key from deposit_in_other_bank in the asset group; the two differ only in
			// spelling and fill different setters.
			String depositinOtherBank = jsonObject1.getString("depositin_other_bank");
			String depositBank = jsonObject1.getString("deposit_bank");
			String correspondentBanks = jsonObject1.getString("correspondent_banks");
			String foreignGovernmentLoans = jsonObject1.getString("foreign_government_loans");
			String deriFinaliab = jsonObject1.getString("deri_finaliab");
			String tradFinaliab = jsonObject1.getString("trad_finaliab");
			String soldFinaAsset = jsonObject1.getString("sold_fina_asset");
			String clientDeposit = jsonObject1.getString("client_deposit");
			String billFinancing = jsonObject1.getString("bill_financing");
			String shouldTemporaryDeposit = jsonObject1.getString("should_temporary_deposit");
			String accruedExpense = jsonObject1.getString("accrued_expense");
			String certificatesIssued = jsonObject1.getString("certificates_issued");
			String remitDeposit = jsonObject1.getString("remit_deposit");
			String payrollpay = jsonObject1.getString("payrollpay");
			String welfarePayable = jsonObject1.getString("welfare_payable");
			String taxpay = jsonObject1.getString("taxpay");
			String interestPayable = jsonObject1.getString("interest_payable");
			String accountPay = jsonObject1.getString("account_pay");
			String specialPay = jsonObject1.getString("special_pay");
			String dividendpay = jsonObject1.getString("dividendpay");
			String otherAccountPay = jsonObject1.getString("other_account_pay");
			String liabilBusiness = jsonObject1.getString("liabil_business");
			String anticipationLiab = jsonObject1.getString("anticipation_liab");
			// The _d suffix keeps this key apart from deferred_income above; it fills
			// setDeferredIncomeD.
			String deferredIncomeD = jsonObject1.getString("deferred_income_d");
			String ltaCcountPay = jsonObject1.getString("lta_ccount_pay");
			String debtPayable = jsonObject1.getString("debt_payable");
			String bondPay = jsonObject1.getString("bond_pay");
			String deferredTaxLiab = jsonObject1.getString("deferred_tax_liab");
			String otherLiab = jsonObject1.getString("other_liab");
			// Any missing key in the liability group, including this total, fails the whole row.
			String totalLiab = jsonObject1.getString("total_liab");

			// 所有者权益
			String shareCapital = jsonObject1.getString("share_capital");
			// Keys are copied exactly as the reply spells them, including captital_reserve and
			// quity_parent_com, so the spelling must not be corrected here alone.
			String captitalReserve = jsonObject1.getString("captital_reserve");
			String availableLosses = jsonObject1.getString("available_losses");
			String forFairAssets = jsonObject1.getString("for_fair_assets");
			String inventoryShare = jsonObject1.getString("inventory_share");
			String surplusReserve = jsonObject1.getString("surplus_reserve");
			String generalRiskProvision = jsonObject1.getString("general_risk_provision");
			String theCompensation = jsonObject1.getString("the_compensation");
			String unappropriatedProfit = jsonObject1.getString("unappropriated_profit");
			String distributeCash = jsonObject1.getString("distribute_cash");
			String diffConversionFc = jsonObject1.getString("diff_conversion_fc");
			String changeReserve = jsonObject1.getString("change_reserve");
			String otherReserve = jsonObject1.getString("other_reserve");
			String belongToRights = jsonObject1.getString("belong_to_rights");
			String minorityInterest = jsonObject1.getString("minority_interest");
			String quityParentCom = jsonObject1.getString("quity_parent_com");
			String liabilitiesRights = jsonObject1.getString("liabilities_rights");
			// year is read as text like every other value, with no parsing or range check.
			String year = jsonObject1.getString("year");

			// The setters copy the locals one for one, in the same grouping as the reads, with no
			// conversion or trimming.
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
			// Always receives the fixed empty value set above, never data from the row.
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
			zcfzbInfo.setSpecialPay(specialPay);
			zcfzbInfo.setDividendpay(dividendpay);
			zcfzbInfo.setOtherAccountPay(otherAccountPay);
			zcfzbInfo.setLiabilBusiness(liabilBusiness);
			zcfzbInfo.setAnticipationLiab(anticipationLiab);
			zcfzbInfo.setDeferredIncomeD(deferredIncomeD);
			zcfzbInfo.setLtaCcountPay(ltaCcountPay);
			zcfzbInfo.setDebtPayable(debtPayable);
			zcfzbInfo.setBondPay(bondPay);
			zcfzbInfo.setDeferredTaxLiab(deferredTaxLiab);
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
			// Nothing here checks the order of rows by year; the list keeps the reply's order.
			zcfzbInfo.setYear(year);
		} catch (Exception e) {
			// Logs the failure and swallows the exception, so the only signal back to handler is
			// parseFailed.
			Logger.info(ZcfzbFirstSeasonRequest.class, "资产负债表json 数据解析异常！", e);
			// handler tests this right after the call returns. Without it, handler would add the
			// unset object and go on to send code 4 after this code 1.
			parseFailed = true;
			// Sends code 1 directly from here, which is why handler returns without sending
			// anything of its own.
			messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}

	}

	
	/**
	 * Fills one compareDate row from jsonObject1, with the same key list, the same fixed empty
	 * loanAdvance and the same catch as getdData. Any change to the key list must be made in both
	 * methods, or the two lists will carry different fields.
	 */
	public void getdTongBiData(ZcfzbInfo zcfzbInfo, MessageAction messageAction) {
		try {
			// 资产
			String cashDepositincBank = jsonObject1
					.getString("cash_depositinc_bank");
			String cash = jsonObject1.getString("cash");
			String cashOincentralBank = jsonObject1.getString("cash_oincentral_bank");
			String settlementProvision = jsonObject1.getString("settlement_provision");
			String preciousMetal = jsonObject1.getString("precious_metal");
			String depositInOtherBank = jsonObject1.getString("deposit_in_other_bank");
			String tradePaymentDown = jsonObject1.getString("trade_payment_down");
			String callLoanToBanks = jsonObject1.getString("call_loan_to_banks");
			String putdownTheFinancialCompany = jsonObject1.getString("putdown_the_financial_company");
			String depositsInCorrespondentBanks = jsonObject1.getString("deposits_in_correspondent_banks");
			String theNoteIssuingFund = jsonObject1.getString("the_note_issuing_fund");
			String derifinaAsset = jsonObject1.getString("derifina_asset");
			String tradfinaAsset = jsonObject1.getString("tradfina_asset");
			String purchasedResellFinaAsset = jsonObject1.getString("purchased_resell_fina_asset");
			String discount = jsonObject1.getString("discount");
			// Case-sensitive here too, so the reply's compareDate rows must also spell the key
			// with a capital P.
			String billPurchased = jsonObject1.getString("bill_Purchased");
			String accountRec = jsonObject1.getString("account_rec");
			String advanceTosupplier = jsonObject1.getString("advance_tosupplier");
			String interestRec = jsonObject1.getString("interest_rec");  
			// As in getdData, loanAdvance is never read from the row.
			String loanAdvance = "";
			String loanLossReserve = jsonObject1.getString("loan_loss_reserve");
			String agencyAssets = jsonObject1.getString("agency_assets");
			String avaiSaleFinaAsset = jsonObject1.getString("avai_sale_fina_asset");
			String heldMaturityInv = jsonObject1.getString("held_maturity_inv");
			String otherRec = jsonObject1.getString("other_rec");
			String ltaCcountRec = jsonObject1.getString("lta_ccount_rec");
			String lteQuityInv = jsonObject1.getString("lte_quity_inv");
			String investmentInSubsidiaries = jsonObject1.getString("investment_in_subsidiaries");
			String invProperty = jsonObject1.getString("inv_property");
			String investmentFundsReceivable = jsonObject1.getString("investment_funds_receivable");
			String unamortizedExpense = jsonObject1.getString("unamortized_expense");
			String fixedConstruction = jsonObject1.getString("fixed_construction");
			String fixedAssets = jsonObject1.getString("fixed_assets");
			String constructionProjects = jsonObject1.getString("construction_projects");
			String liquidationFixedAsset = jsonObject1.getString("liquidation_fixed_asset");
			String intangibleAsset = jsonObject1.getString("intangible_asset");
			String goodWill = jsonObject1.getString("good_will");
			String ltdeferredAsset = jsonObject1.getString("ltdeferred_asset");
			String pendingADebtAssets = jsonObject1.getString("pending_a_debt_assets");
			String deferredTaxesDebit = jsonObject1.getString("deferred_taxes_debit");
			String deferredIncome = jsonObject1.getString("deferred_income");
			String lossSpecialPreparation = jsonObject1.getString("loss_special_preparation");
			String totalasset = jsonObject1.getString("totalasset");

			// 负债
			String borrowingFromCbank = jsonObject1.getString("borrowing_from_cbank");
			String issuingMonetaryDebt = jsonObject1.getString("issuing_monetary_debt");
			// Spelled with a capital I, matching the key that getdData reads.
			String InterbankDepositBorrowed = jsonObject1.getString("Interbank_deposit_borrowed");
			// Kept apart from deposit_in_other_bank above, as in getdData.
			String depositinOtherBank = jsonObject1.getString("depositin_other_bank");
			String depositBank = jsonObject1.getString("deposit_bank");
			String correspondentBanks = jsonObject1.getString("correspondent_banks");
			String foreignGovernmentLoans = jsonObject1.getString("foreign_government_loans");
			String deriFinaliab = jsonObject1.getString("deri_finaliab");
			String tradFinaliab = jsonObject1.getString("trad_finaliab");
			String soldFinaAsset = jsonObject1.getString("sold_fina_asset");
			String clientDeposit = jsonObject1.getString("client_deposit");
			String billFinancing = jsonObject1.getString("bill_financing");
			String shouldTemporaryDeposit = jsonObject1.getString("should_temporary_deposit");
			String accruedExpense = jsonObject1.getString("accrued_expense");
			String certificatesIssued = jsonObject1.getString("certificates_issued");
			String remitDeposit = jsonObject1.getString("remit_deposit");
			String payrollpay = jsonObject1.getString("payrollpay");
			String welfarePayable = jsonObject1.getString("welfare_payable");
			String taxpay = jsonObject1.getString("taxpay");
			String interestPayable = jsonObject1.getString("interest_payable");
			String accountPay = jsonObject1.getString("account_pay");
			String specialPay = jsonObject1.getString("special_pay");
			String dividendpay = jsonObject1.getString("dividendpay");
			String otherAccountPay = jsonObject1.getString("other_account_pay");
			String liabilBusiness = jsonObject1.getString("liabil_business");
			String anticipationLiab = jsonObject1.getString("anticipation_liab");
			// Distinct from deferred_income in the asset group.
			String deferredIncomeD = jsonObject1.getString("deferred_income_d");
			String ltaCcountPay = jsonObject1.getString("lta_ccount_pay");
			String debtPayable = jsonObject1.getString("debt_payable");
			String bondPay = jsonObject1.getString("bond_pay");
			String deferredTaxLiab = jsonObject1.getString("deferred_tax_liab");
			String otherLiab = jsonObject1.getString("other_liab");
			String totalLiab = jsonObject1.getString("total_liab");

			// 所有者权益
			String shareCapital = jsonObject1.getString("share_capital");
			String captitalReserve = jsonObject1.getString("captital_reserve");
			String availableLosses = jsonObject1.getString("available_losses");
			String forFairAssets = jsonObject1.getString("for_fair_assets");
			String inventoryShare = jsonObject1.getString("inventory_share");
			String surplusReserve = jsonObject1.getString("surplus_reserve");
			String generalRiskProvision = jsonObject1.getString("general_risk_provision");
			String theCompensation = jsonObject1.getString("the_compensation");
			String unappropriatedProfit = jsonObject1.getString("unappropriated_profit");
			String distributeCash = jsonObject1.getString("distribute_cash");
			String diffConversionFc = jsonObject1.getString("diff_conversion_fc");
			String changeReserve = jsonObject1.getString("change_reserve");
			String otherReserve = jsonObject1.getString("other_reserve");
			String belongToRights = jsonObject1.getString("belong_to_rights");
			String minorityInterest = jsonObject1.getString("minority_interest");
			String quityParentCom = jsonObject1.getString("quity_parent_com");
			String liabilitiesRights = jsonObject1.getString("liabilities_rights");
			// The comparison row carries its own year, read as text with no check against the data
			// rows.
			String year = jsonObject1.getString("year");

			// The setters run only after every read succeeds, so a failed comparison row is left
			// with nothing set.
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
			zcfzbInfo.setSpecialPay(specialPay);
			zcfzbInfo.setDividendpay(dividendpay);
			zcfzbInfo.setOtherAccountPay(otherAccountPay);
			zcfzbInfo.setLiabilBusiness(liabilBusiness);
			zcfzbInfo.setAnticipationLiab(anticipationLiab);
			zcfzbInfo.setDeferredIncomeD(deferredIncomeD);
			zcfzbInfo.setLtaCcountPay(ltaCcountPay);
			zcfzbInfo.setDebtPayable(debtPayable);
			zcfzbInfo.setBondPay(bondPay);
			zcfzbInfo.setDeferredTaxLiab(deferredTaxLiab);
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
		} catch (Exception e) {
			// Logs with the same message getdData uses, so the log alone does not show which array
			// held the failing row.
			Logger.info(ZcfzbFirstSeasonRequest.class, "资产负债表json 数据解析异常！", e);
			// Reports code 1 for this row and flags it, so handler stops without sending code 4.
			parseFailed = true;
			messageAction.transferAction(1, new Bundle(), new ZcfzbDetailAction());
		}

	}
}
