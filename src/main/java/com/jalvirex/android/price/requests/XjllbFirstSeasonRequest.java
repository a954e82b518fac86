/*
 * Fetches one set of cash-flow statement rows over HTTP and hands them to XjllbDetailAction
 * through a MessageAction, as two lists of XjllbInfo objects: one built from the reply's data
 * array and one from its compareDate array. handler drives everything: it posts the Parameter,
 * decodes and parses the reply, then walks each array. Before calling getdData or getdTongBiData
 * it stores the current array in the jsonArray field and the current element in the jsonItem
 * field, because the two parse methods read those fields instead of taking arguments. Both parse
 * methods copy the same string keys through setters. On any failure they log and send transfer
 * code 1 themselves and return normally, so handler carries on to its own final transfer. The
 * count value fixed in the constructor decides whether a successful reply is parsed at all.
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
 * As a CallBack.SchedulerCallBack its entry point is handler(MessageAction), and all working state
 * lives in instance fields, so after a run every field still holds the values of that run until
 * the next call overwrites them.
 */
public class XjllbFirstSeasonRequest implements CallBack.SchedulerCallBack {
/**实体类现金流量表信息,一季报*/
    private XjllbInfo firstSeasonInfo;
/**用于发送HTTP请求*/
    private HttpRequest httpRequest;
/**用于接收JSON对象*/
    private JSONObject jsonObject;
/**当前解析的JSON数组元素*/
    private JSONObject jsonItem;
    /**
     * Fetched from the DataCache singleton by the field initialiser, which runs before the
     * constructor body.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    private int page;
/**请求参数*/
    private Parameter parameter;
/**用于存放返回的JSON数组为数据源*/
    private JSONArray jsonArray;
/**用来传递实体类list集合*/
    private Bundle bundle;
/**大于0时才解析返回的数据*/
    private int count;
/**存放xjllbInfo实体类的list集合*/
    private ArrayList<XjllbInfo> xjllbInfoList;
/**用来存放xjllbInfo的json数据*/
    private String json;
/**用来存放byte字节数组的*/
    private byte[] bytes;
/**errror_no返回的状态码*/
    private int errorCode ;
/**error_info返回的错误信息*/
    private String errorMessage;
    /**
     * Comparison rows from compareDate, one XjllbInfo per element in array order; like
     * xjllbInfoList it is created only for a non-empty array and otherwise keeps its previous
     * value.
     */
    private ArrayList<XjllbInfo> tongBiList;
    /**
     * Fresh object per compareDate element, filled by getdTongBiData and then added to tongBiList.
     */
    private XjllbInfo tongbiInfo;
    /**
     * Sets up one request without sending anything; the network call happens only in handler, so
     * building the object is cheap and may happen well before it runs.
     */
    public XjllbFirstSeasonRequest(Parameter param) {
        this.parameter = param;
        this.httpRequest = new HttpRequest();
        page=-1;
        // Parses the count entry as a decimal int, so "3" gives 3 and "0" gives 0; a value that is
        // not an integer throws NumberFormatException here, outside handler's try/catch, so the
        // object is never created and no transfer is ever sent.
        count=new Integer(param.getString("count")).intValue();
    }

    /**
     * Runs the request and reports its result through action. The first branch that applies
     * decides the outcome. No response bytes, any nonzero error_no, or any exception gives
     * transfer code 1. error_no 0 with count above 0 gives code 4. error_no 0 with count 0 or
     * below makes no transfer at all.
     */
    @Override
    public void handler(MessageAction action) {
        // One try covers sending, decoding, parsing and both list loops, so any exception thrown
        // on the way, including one from a transferAction call inside the try, falls through to
        // the catch below and ends as transfer code 1.
        try {
            // Posts parameter to the URL stored under system/URL_HTTP_CW; exceptions from the call
            // itself are handled by the catch at the bottom.
            bytes  = httpRequest.post(ConfigStore.getConfigValue("system",
                    "URL_HTTP_CW"), parameter);
            if(bytes!=null){
                // Decodes with the charset named under system/CHARSET; a name the platform does
                // not support throws UnsupportedEncodingException, which the catch turns into code
                // 1.
                json = new String(bytes,ConfigStore.getConfigValue("system",
                        "CHARSET"));
                // The reply must be a single JSON object; a top-level array or malformed text
                // throws JSONException here and ends as code 1.
                jsonObject = new JSONObject(json);
                // A reply with no error_no key throws here, so it ends in the catch rather than in
                // the error_no else branch, though both give code 1.
                errorCode = jsonObject.getInt("error_no");
                // error_info is read before error_no is tested, so a reply with error_no 0 but no
                // error_info key still fails into the catch and gives code 1.
                errorMessage = jsonObject.getString("error_info");
                if(errorCode == 0){
                    // count comes from the request parameter, not from the reply: with count 2 and
                    // a data array of five elements all five are still parsed, because the loop
                    // bound below is the array length.
                    if (count>0) {
                        // getJSONArray throws when data is missing or is not an array, so such a
                        // reply ends as code 1 before any list is built.
                        jsonArray=jsonObject.getJSONArray("data");
                        // An empty data array skips list creation entirely, leaving xjllbInfoList
                        // as it was before this run.
                        if(jsonArray.length()>0){
                            xjllbInfoList=new ArrayList<>();
                            // Example: a data array of three elements runs i = 0, 1, 2 and appends
                            // three objects in array order, so list index i matches array index i.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Must be assigned before getdData is called, since that method
                                // reads the element from this field rather than from a parameter.
                                jsonItem = jsonArray.getJSONObject(i);
                                // A new object per element is needed because the list stores
                                // references; reusing one object would leave every list entry
                                // showing the last element's values.
                                firstSeasonInfo = new XjllbInfo();
                                // getdData catches its own failures, sends code 1 and returns
                                // normally, so execution continues with the next line whether or
                                // not this element parsed.
                                getdData(firstSeasonInfo,action);
                                // Added even when getdData failed; in that case none of its
                                // setters ran, because all its reads come before its first setter,
                                // so the object is still in its newly created state.
                                xjllbInfoList.add(firstSeasonInfo);
                            }
                        }

                        // Replaces the data array in the shared field, which is safe only because
                        // the data loop is finished; from here getdTongBiData's length check sees
                        // compareDate. A missing compareDate key throws and ends as code 1, even
                        // though the data rows were already parsed.
                        jsonArray = jsonObject.getJSONArray("compareDate");
                        // An empty compareDate array skips tongBiList creation the same way an
                        // empty data array skips xjllbInfoList.
                        if(jsonArray.length()>0 ){
                            tongBiList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Same hand-off as the data loop: the element goes into jsonItem
                                // first, then the parse method reads it from there.
                                jsonItem = jsonArray.getJSONObject(i);
                                tongbiInfo = new XjllbInfo();
                                // As with getdData, a failure inside getdTongBiData is reported as
                                // code 1 from inside that method and control returns here.
                                getdTongBiData(tongbiInfo, action);
                                // Appended whether or not parsing succeeded, so tongBiList always
                                // has exactly as many entries as compareDate has elements.
                                tongBiList.add(tongbiInfo);
                            }
                        }
                        // A new Bundle for each successful run; the receiving action has to use
                        // the same two keys, xjllbInfoList and tongBiList, to read the lists back.
                        bundle=new Bundle();
                        // putParcelableArrayList accepts only lists of Parcelable elements, so
                        // this compiles only because XjllbInfo is Parcelable; when the list field
                        // is null, the key is stored with a null value.
                        bundle.putParcelableArrayList("xjllbInfoList", xjllbInfoList);
                        bundle.putParcelableArrayList("tongBiList", tongBiList);
                        // Code 4 is sent once, after both loops; if a parse method already sent
                        // code 1 for some element, the action receives both transfers, the code-1
                        // one first.
                        action.transferAction(
                                4,
                                bundle,
                                new XjllbDetailAction()
                        );
                    }
                }else{

                    // Any nonzero error_no, for example 1 or -1, lands here with an empty Bundle
                    // and a new XjllbDetailAction.
                    action.transferAction(
                            1,
                            new Bundle(),
                            new XjllbDetailAction()
                    );

                }
            }else{
                // Null bytes from post are handled without an exception and take the same code-1
                // path as a nonzero error_no.
                action.transferAction(
                        1,
                        new Bundle(),
                        new XjllbDetailAction()
                );
            }
        } catch (Exception e) {
            // Logged at info level with the exception attached; failures inside getdData and
            // getdTongBiData never reach this catch, because those methods catch their own.
            Logger.info(getClass(), "获取现金流量表简数据异常!",e);
            action.transferAction(
                    1,
                    new Bundle(),
                    new XjllbDetailAction()
            );
        }

    }


    /**
     * Copies one data element from the jsonItem field into xjllbInfo. The caller must first set
     * jsonItem to the element and jsonArray to its array. The method returns nothing and throws
     * nothing: success shows only in the filled object, and failure only as a code-1 transfer on
     * action.
     */
    public void getdData(XjllbInfo xjllbInfo,MessageAction action) {
        // One String local per key, 146 in all; each is assigned and then used only inside the if
        // branch below, which is why none needs an initial value here.
        String loanAdvance    ;//对其中为Data的赋值并进行数据解析
        String borrowingFromCbank ;
        String borrowingCbank ;
        String customerDeposit ;
        String tradeAndOtherFinancial ;
        String mechanismOfStoring ;
        String withdrawInstitutions ;
        String putdownInflows;
        String netBackItem ;
        String theDisposalIncrease ;
        String comnissionInterest ;
        String interestReceived ;
        String receivePoundage ;
        String financialIncomeReceived ;
        String ntermediateCash ;
        String exchangeGain ;
        String otherNono ;
        String theDepositReceived ;
        String receiveTheTrustFunds ;
        String preciousMetal ;
        String cashDiscountReceived ;
        String crsgstoor ;
        String refundLevies ;
        String otherLiab ;
        String uncollectibles ;
        String collections ;
        String mortgageAsset;
        String ncfotocl ;
        String cashInflows ;
        String depsitoLegal ;
        String depositCash ;
        String otherDepositCash ;
        String fundLending ;
        String repayBankLoan ;
        String payDeposit ;
        String reduceAmount ;
        String repayNetAmountC ;
        String repayNetAmountG ;
        String payNetAmount ;
        String handleTradeCash ;
        String commissionInterest ;
        String interestPayment ;
        String commission ;
        String payrollPay ;
        String taxPay ;
        String operExpense ;
        String financingNetAmount ;
        String discountCash ;
        String chargeOinterestBack ;
        String authorizeReduceCash ;
        String metalCash ;
        String crsgsOper ;
        String borrowOtherAccount ;
        String otherReduceCash ;
        String otherReceivableCash ;
        String payActivitiesCash ;
        String businessActivitiesCash ;
        String businessProduceCash ;
        String investing ;
        String recoupingCapitalOutlay ;
        String invIncome ;
        String profitCash ;
        String debentureInterestIncome ;
        String intangibleOtherFixed ;
        String lteQuityInv ;
        String subcompanyNetCash ;
        String investmentActivityCash ;
        String totalCashInflows ;
        String paymentInvestment ;
        String rightInvestmentCash ;
        String bondInvestmenCash ;
        String subcompanyJointInvestment ;
        String constructionProgress ;
        String fixedIntangibleOtherLongterm ;
        String subsidiaryNetCash ;
        String payActivitiesPayment ;
        String outflowInvestmentActivities ;
        String investmentActivitiesCashFlow ;
        String cashFlows ;
        String cashReceivedByInvestors ;
        String ecuritisedAssetsCash ;
        String cashReceivedIssueBonds ;
        String debtReceivedCash ;
        String moreEquityReceivedCash ;
        String activitiesCashReceived ;
        String inflowFinancingActivities ;
        String repaymentDebtPayCash ;
        String dividendProfitCash ;
        String payProfitCash ;
        String payNewIssues ;
        String activitiesCashPayment ;
        String outflowFinancingActivities ;
        String netCashFlow ;
        String andCashEquivalent ;
        String cashEquivalents ;
        String beginEquivalent ;
        String finalBalanceEquivalent ;
        String supplement ;
        String profitReconciliation ;
        String minorityShareholders ;
        String provisionProvision ;
        String planBadDebt ;
        String provisionForLoanLosses ;
        String tradeToStore ;
        String fixedOilProduct ;
        String investmentDepreciation ;
        String intangibleOtherAsset ;
        String amortizationIntangibleAssets ;
        String longtermPrepaidExpenses ;
        String ntangibleOtherLong ;
        String loseProfit ;
        String ofFixedAssets;
        String finaCost ;
        String investmentLoss ;
        String fairValgain ;
        String exchangeLosses ;
        String DerivativesTrading ;
        String discountBack ;
        String decreaseInventory ;
        String decreaseLoan ;
        String inflowOfBankDeposit ;
        String netLendingMoney ;
        String theEstimatedDebts ;
        String cancelAfterVerification ;
        String deferredTaxAssets ;
        String incomeTaxLiabilities ;
        String ofOperatingReceivables ;
        String populationIncrease ;
        String otherAssetsToReduce ;
        String theOtherLiabilities ;
        String other ;
        String cashInvestment ;
        String atPaydownDebt ;
        String withInvestmentRepayment;
        String inFixedAssets ;
        String conversionOfDebt ;
        String maturedWithinAYear ;
        String fixedAssetsUnder ;
        String OtherNotInvolveCash ;
        String moneyEquivalent ;
        String endingBalance ;
        String theEndingBalanceOfCash ;
        String ofCashEquivalents ;
        String refundOfTaxAndLevies ;
        String cashIncreased ;
        String year ;


        // The try wraps both the reads and the setters, so an exception from any one of them stops
        // all the steps after it.
        try {
            // handler calls this only from inside a loop over jsonArray, so the length is at least
            // 1 there; the else branch is reached only by a caller that leaves an empty array in
            // the field.
            if(jsonArray.length()>0){
                // jsonItem is set by the caller to the current array element
                    loanAdvance    =jsonItem.getString("loan_advance");//对其中为Data的赋值并进行数据解析
                    // getString returns the value coerced to its string form and throws
                    // JSONException when the key is absent, so every one of the 146 keys in this
                    // block is required for the element to parse.
                    borrowingFromCbank =jsonItem.getString("borrowing_from_cbank");
                    borrowingCbank =jsonItem.getString("borrowing_cbank");
                    customerDeposit =jsonItem.getString("customer_deposit");
                    tradeAndOtherFinancial =jsonItem.getString("trade_and_other_financial");
                    mechanismOfStoring =jsonItem.getString("mechanism_of_storing");
                    withdrawInstitutions =jsonItem.getString("withdraw_institutions");
                    putdownInflows=jsonItem.getString("putdown_inflows");
                    netBackItem =jsonItem.getString("net_back_item");
                    theDisposalIncrease =jsonItem.getString("the_disposal_increase");
                    // comnission_interest here and commission_interest further down are two
                    // separate keys that feed two separate setters, and both must be present.
                    comnissionInterest =jsonItem.getString("comnission_interest");
                    interestReceived =jsonItem.getString("interest_received");
                    receivePoundage =jsonItem.getString("receive_poundage");
                    financialIncomeReceived =jsonItem.getString("financial_income_received");
                    // Keys are matched exactly as written, so the reply must carry
                    // ntermediate_cash with this exact spelling.
                    ntermediateCash =jsonItem.getString("ntermediate_cash");
                    exchangeGain =jsonItem.getString("exchange_gain");
                    otherNono =jsonItem.getString("other_nono");
                    theDepositReceived =jsonItem.getString("the_deposit_received");
                    receiveTheTrustFunds =jsonItem.getString("receive_the_trust_funds");
                    preciousMetal =jsonItem.getString("precious_metal");
                    cashDiscountReceived =jsonItem.getString("cash_discount_received");
                    crsgstoor =jsonItem.getString("crsgstoor");
                    refundLevies =jsonItem.getString("refund_levies");
                    otherLiab =jsonItem.getString("other_liab");
                    uncollectibles =jsonItem.getString("uncollectibles");
                    collections =jsonItem.getString("collections");
                    mortgageAsset=jsonItem.getString("mortgage_asset");
                    ncfotocl =jsonItem.getString("ncfotocl");
                    // cash_inflows is a different key from total_cash_inflows read later; each
                    // goes to its own setter.
                    cashInflows =jsonItem.getString("cash_inflows");
                    // The capital L in depsito_Legal is part of the key, and JSON key lookup is
                    // case-sensitive, so depsito_legal would not match and the element would fail.
                    depsitoLegal =jsonItem.getString("depsito_Legal");
                    depositCash =jsonItem.getString("deposit_cash");
                    otherDepositCash =jsonItem.getString("other_deposit_cash");
                    fundLending =jsonItem.getString("fund_lending");
                    repayBankLoan =jsonItem.getString("repay_bank_loan");
                    payDeposit =jsonItem.getString("pay_deposit");
                    reduceAmount =jsonItem.getString("reduce_amount");
                    // repay_net_amount_c and repay_net_amount_g on the next line are separate keys
                    // with separate setters.
                    repayNetAmountC =jsonItem.getString("repay_net_amount_c");
                    repayNetAmountG =jsonItem.getString("repay_net_amount_g");
                    payNetAmount =jsonItem.getString("pay_net_amount");
                    handleTradeCash =jsonItem.getString("handle_trade_cash");
                    commissionInterest =jsonItem.getString("commission_interest");
                    interestPayment =jsonItem.getString("interest_payment");
                    commission =jsonItem.getString("commission");
                    payrollPay =jsonItem.getString("payroll_pay");
                    taxPay =jsonItem.getString("tax_pay");
                    operExpense =jsonItem.getString("oper_expense");
                    financingNetAmount =jsonItem.getString("financing_net_amount");
                    discountCash =jsonItem.getString("discount_cash");
                    // charge_ointerest_back is looked up exactly as spelled here, like every key
                    // in this block.
                    chargeOinterestBack =jsonItem.getString("charge_ointerest_back");
                    authorizeReduceCash =jsonItem.getString("authorize_reduce_cash");
                    metalCash =jsonItem.getString("metal_cash");
                    crsgsOper =jsonItem.getString("crsgs_oper");
                    borrowOtherAccount =jsonItem.getString("borrow_other_account");
                    otherReduceCash =jsonItem.getString("other_reduce_cash");
                    otherReceivableCash =jsonItem.getString("other_receivable_cash");
                    payActivitiesCash =jsonItem.getString("pay_activities_cash");
                    businessActivitiesCash =jsonItem.getString("business_activities_cash");
                    businessProduceCash =jsonItem.getString("business_produce_cash");
                    investing =jsonItem.getString("investing");
                    recoupingCapitalOutlay =jsonItem.getString("recouping_capital_outlay");
                    invIncome =jsonItem.getString("inv_income");
                    profitCash =jsonItem.getString("profit_cash");
                    debentureInterestIncome =jsonItem.getString("debenture_interest_income");
                    intangibleOtherFixed =jsonItem.getString("intangible_other_fixed");
                    lteQuityInv =jsonItem.getString("lte_quity_inv");
                    subcompanyNetCash =jsonItem.getString("subcompany_net_cash");
                    investmentActivityCash =jsonItem.getString("investment_activity_cash");
                    // Distinct from cash_inflows above; a reply that carries only one of the two
                    // fails the whole element.
                    totalCashInflows =jsonItem.getString("total_cash_inflows");
                    paymentInvestment =jsonItem.getString("payment_investment");
                    rightInvestmentCash =jsonItem.getString("right_investment_cash");
                    bondInvestmenCash =jsonItem.getString("bond_investmen_cash");
                    subcompanyJointInvestment =jsonItem.getString("subcompany_joint_investment");
                    constructionProgress =jsonItem.getString("construction_progress");
                    fixedIntangibleOtherLongterm =jsonItem.getString("fixed_intangible_other_longterm");
                    subsidiaryNetCash =jsonItem.getString("subsidiary_net_cash");
                    payActivitiesPayment =jsonItem.getString("pay_activities_payment");
                    outflowInvestmentActivities =jsonItem.getString("outflow_investment_activities");
                    investmentActivitiesCashFlow =jsonItem.getString("investment_activities_cash_flow");
                    cashFlows =jsonItem.getString("cash_flows");
                    cashReceivedByInvestors =jsonItem.getString("cash_received_by_investors");
                    ecuritisedAssetsCash =jsonItem.getString("ecuritised_assets_cash");
                    cashReceivedIssueBonds =jsonItem.getString("cash_received_issue_bonds");
                    debtReceivedCash =jsonItem.getString("debt_received_cash");
                    moreEquityReceivedCash =jsonItem.getString("more_equity_received_cash");
                    activitiesCashReceived =jsonItem.getString("activities_cash_received");
                    inflowFinancingActivities =jsonItem.getString("inflow_financing_activities");
                    repaymentDebtPayCash =jsonItem.getString("repayment_debt_pay_cash");
                    dividendProfitCash =jsonItem.getString("dividend_profit_cash");
                    payProfitCash =jsonItem.getString("pay_profit_cash");
                    payNewIssues =jsonItem.getString("pay_new_issues");
                    activitiesCashPayment =jsonItem.getString("activities_cash_payment");
                    outflowFinancingActivities =jsonItem.getString("outflow_financing_activities");
                    // Values stay text: nothing here parses numbers, so a numeric reply value such
                    // as 1234.5 reaches its setter as the string "1234.5".
                    netCashFlow =jsonItem.getString("net_cash_flow");
                    andCashEquivalent =jsonItem.getString("and_cash_equivalent");
                    cashEquivalents =jsonItem.getString("cash_equivalents");
                    beginEquivalent =jsonItem.getString("begin_equivalent");
                    finalBalanceEquivalent =jsonItem.getString("final_balance_equivalent");
                    supplement =jsonItem.getString("supplement");
                    profitReconciliation =jsonItem.getString("profit_reconciliation");
                    minorityShareholders =jsonItem.getString("minority_shareholders");
                    provisionProvision =jsonItem.getString("provision_provision");
                    planBadDebt =jsonItem.getString("plan_bad_debt");
                    provisionForLoanLosses =jsonItem.getString("provision_for_loan_losses");
                    tradeToStore =jsonItem.getString("trade_to_store");
                    fixedOilProduct =jsonItem.getString("fixed_oil_product");
                    investmentDepreciation =jsonItem.getString("investment_depreciation");
                    intangibleOtherAsset =jsonItem.getString("intangible_other_asset");
                    amortizationIntangibleAssets =jsonItem.getString("amortization_intangible_assets");
                    longtermPrepaidExpenses =jsonItem.getString("longterm_prepaid_expenses");
                    ntangibleOtherLong =jsonItem.getString("ntangible_other_long");
                    loseProfit =jsonItem.getString("lose_profit");
                    ofFixedAssets =jsonItem.getString("of_fixed_assets");
                    finaCost =jsonItem.getString("fina_cost");
                    investmentLoss =jsonItem.getString("investment_loss");
                    fairValgain =jsonItem.getString("fair_valgain");
                    exchangeLosses =jsonItem.getString("exchange_losses");
                    // The key starts with a capital D, matching the capitalised local it fills.
                    DerivativesTrading =jsonItem.getString("Derivatives_trading");
                    discountBack =jsonItem.getString("discount_back");
                    decreaseInventory =jsonItem.getString("decrease_inventory");
                    decreaseLoan =jsonItem.getString("decrease_loan");
                    inflowOfBankDeposit =jsonItem.getString("inflow_of_bank_deposit");
                    netLendingMoney =jsonItem.getString("net_lending_money");
                    theEstimatedDebts =jsonItem.getString("the_estimated_debts");
                    cancelAfterVerification =jsonItem.getString("cancel_after_verification");
                    deferredTaxAssets =jsonItem.getString("deferred_tax_assets");
                    incomeTaxLiabilities =jsonItem.getString("income_tax_liabilities");
                    ofOperatingReceivables =jsonItem.getString("of_operating_receivables");
                    populationIncrease =jsonItem.getString("population_increase");
                    otherAssetsToReduce =jsonItem.getString("other_assets_to_reduce");
                    theOtherLiabilities =jsonItem.getString("the_other_liabilities");
                    // The plain key other is required like the rest; an absent key fails the
                    // element.
                    other =jsonItem.getString("other");
                    cashInvestment =jsonItem.getString("cash_investment");
                    atPaydownDebt =jsonItem.getString("at_paydown_debt");
                    withInvestmentRepayment=jsonItem.getString("with_investment_repayment");
                    inFixedAssets =jsonItem.getString("in_fixed_assets");
                    conversionOfDebt =jsonItem.getString("conversion_of_debt");
                    maturedWithinAYear =jsonItem.getString("matured_within_a_year");
                    fixedAssetsUnder =jsonItem.getString("fixed_assets_under");
                    // This key also starts with a capital letter, and the lookup will only match
                    // that exact case.
                    OtherNotInvolveCash =jsonItem.getString("Other_not_involve_cash");
                    moneyEquivalent =jsonItem.getString("money_equivalent");
                    endingBalance =jsonItem.getString("ending_balance");
                    theEndingBalanceOfCash =jsonItem.getString("the_ending_balance_of_cash");
                    ofCashEquivalents =jsonItem.getString("of_cash_equivalents");
                    refundOfTaxAndLevies =jsonItem.getString("refund_of_tax_and_levies");
                    cashIncreased =jsonItem.getString("cash_increased");
                    // Last lookup; if control passes this line, all 146 keys were found and the
                    // setting phase begins.
                    year =jsonItem.getString("year");
                    xjllbInfo.setLoanAdvance(loanAdvance);//进行赋值
                    // Adding or renaming a key takes three edits here, a local, a read and a
                    // setter, and the same three in getdTongBiData, because the two methods keep
                    // separate copies of the list.
                    xjllbInfo.setBorrowingFromCbank(borrowingFromCbank);
                    xjllbInfo.setBorrowingCbank(borrowingCbank);
                    xjllbInfo.setCustomerDeposit(customerDeposit);
                    xjllbInfo.setTradeAndOtherFinancial(tradeAndOtherFinancial);
                    xjllbInfo.setMechanismOfStoring(mechanismOfStoring);
                    xjllbInfo.setWithdrawInstitutions(withdrawInstitutions);
                    xjllbInfo.setPutdownInflows(putdownInflows);
                    xjllbInfo.setNetBackItem(netBackItem);
                    xjllbInfo.setTheDisposalIncrease(theDisposalIncrease);
                    xjllbInfo.setComnissionInterest(comnissionInterest);
                    xjllbInfo.setInterestReceived(interestReceived);
                    xjllbInfo.setReceivePoundage(receivePoundage);
                    xjllbInfo.setFinancialIncomeReceived(financialIncomeReceived);
                    // Every setter takes the local read from the key with the matching name, in
                    // the same order as the reads above, which keeps a missing pair easy to spot.
                    xjllbInfo.setNtermediateCash( ntermediateCash);
                    xjllbInfo.setExchangeGain(exchangeGain);
                    xjllbInfo.setOtherNono(otherNono);
                    xjllbInfo.setTheDepositReceived( theDepositReceived);
                    xjllbInfo.setReceiveTheTrustFunds( receiveTheTrustFunds);
                    xjllbInfo.setPreciousMetal(preciousMetal);
                    xjllbInfo.setCashDiscountReceived( cashDiscountReceived);
                    xjllbInfo.setCrsgstoor(crsgstoor);
                    xjllbInfo.setRefundLevies(refundLevies);
                    xjllbInfo.setOtherLiab(otherLiab);
                    xjllbInfo.setUncollectibles(uncollectibles);
                    xjllbInfo.setCollections(collections);
                    xjllbInfo.setMortgageAsset(mortgageAsset);
                    xjllbInfo.setNcfotocl(ncfotocl);
                    xjllbInfo.setCashInflows(cashInflows);
                    // depsitoLegal keeps the spelling of its key so the local, the key and the
                    // setter stay aligned.
                    xjllbInfo.setDepsitoLegal(depsitoLegal);
                    xjllbInfo.setDepositCash(depositCash);
                    xjllbInfo.setOtherDepositCash(otherDepositCash);
                    xjllbInfo.setFundLending(fundLending);
                    xjllbInfo.setRepayBankLoan(repayBankLoan);
                    xjllbInfo.setPayDeposit(payDeposit);
                    xjllbInfo.setReduceAmount( reduceAmount);
                    xjllbInfo.setRepayNetAmountC( repayNetAmountC);
                    xjllbInfo.setRepayNetAmountG( repayNetAmountG);
                    xjllbInfo.setPayNetAmount(payNetAmount);
                    xjllbInfo.setHandleTradeCash(handleTradeCash);
                    // setCommissionInterest and setComnissionInterest above are two different
                    // setters fed from the two different keys.
                    xjllbInfo.setCommissionInterest( commissionInterest);
                    xjllbInfo.setInterestPayment( interestPayment);
                    xjllbInfo.setCommission(commission);
                    xjllbInfo.setPayrollPay( payrollPay);
                    xjllbInfo.setTaxPay(taxPay);
                    xjllbInfo.setOperExpense( operExpense);
                    xjllbInfo.setFinancingNetAmount( financingNetAmount);
                    xjllbInfo.setDiscountCash( discountCash);
                    xjllbInfo.setChargeOinterestBack(chargeOinterestBack);
                    xjllbInfo.setAuthorizeReduceCash( authorizeReduceCash);
                    xjllbInfo.setMetalCash(metalCash);
                    xjllbInfo.setCrsgsOper(crsgsOper);
                    xjllbInfo.setBorrowOtherAccount( borrowOtherAccount);
                    xjllbInfo.setOtherReduceCash(otherReduceCash);
                    xjllbInfo.setOtherReceivableCash( otherReceivableCash);
                    xjllbInfo.setPayActivitiesCash( payActivitiesCash);
                    xjllbInfo.setBusinessActivitiesCash( businessActivitiesCash);
                    xjllbInfo.setBusinessProduceCash( businessProduceCash);
                    xjllbInfo.setInvesting(investing);
                    xjllbInfo.setRecoupingCapitalOutlay( recoupingCapitalOutlay);
                    xjllbInfo.setInvIncome(invIncome);
                    xjllbInfo.setProfitCash(profitCash);
                    xjllbInfo.setDebentureInterestIncome( debentureInterestIncome);
                    xjllbInfo.setIntangibleOtherFixed( intangibleOtherFixed);
                    xjllbInfo.setLteQuityInv(lteQuityInv);
                    xjllbInfo.setSubcompanyNetCash( subcompanyNetCash);
                    xjllbInfo.setInvestmentActivityCash(investmentActivityCash);
                    xjllbInfo.setTotalCashInflows(totalCashInflows);
                    xjllbInfo.setPaymentInvestment( paymentInvestment);
                    xjllbInfo.setRightInvestmentCash(  rightInvestmentCash);
                    xjllbInfo.setBondInvestmenCash(  bondInvestmenCash);
                    xjllbInfo.setSubcompanyJointInvestment(  subcompanyJointInvestment);
                    xjllbInfo.setConstructionProgress(constructionProgress);
                    xjllbInfo.setFixedIntangibleOtherLongterm(  fixedIntangibleOtherLongterm);
                    xjllbInfo.setSubsidiaryNetCash( subsidiaryNetCash);
                    xjllbInfo.setPayActivitiesPayment(  payActivitiesPayment);
                    xjllbInfo.setOutflowInvestmentActivities(  outflowInvestmentActivities);
                    xjllbInfo.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
                    xjllbInfo.setCashFlows(cashFlows);
                    xjllbInfo.setCashReceivedByInvestors( cashReceivedByInvestors);
                    xjllbInfo.setEcuritisedAssetsCash( ecuritisedAssetsCash);
                    xjllbInfo.setCashReceivedIssueBonds(cashReceivedIssueBonds);
                    xjllbInfo.setDebtReceivedCash(debtReceivedCash);
                    xjllbInfo.setMoreEquityReceivedCash(moreEquityReceivedCash);
                    xjllbInfo.setActivitiesCashReceived(activitiesCashReceived);
                    xjllbInfo.setInflowFinancingActivities(inflowFinancingActivities);
                    xjllbInfo.setRepaymentDebtPayCash( repaymentDebtPayCash);
                    xjllbInfo.setDividendProfitCash( dividendProfitCash);
                    xjllbInfo.setPayProfitCash( payProfitCash);
                    xjllbInfo.setPayNewIssues( payNewIssues);
                    xjllbInfo.setActivitiesCashPayment(activitiesCashPayment);
                    xjllbInfo.setOutflowFinancingActivities(outflowFinancingActivities);
                    xjllbInfo.setNetCashFlow(netCashFlow);
                    xjllbInfo.setAndCashEquivalent(andCashEquivalent);
                    xjllbInfo.setCashEquivalents( cashEquivalents);
                    xjllbInfo.setBeginEquivalent( beginEquivalent);
                    xjllbInfo.setFinalBalanceEquivalent(finalBalanceEquivalent);
                    xjllbInfo.setSupplement(supplement);
                    xjllbInfo.setProfitReconciliation( profitReconciliation);
                    xjllbInfo.setMinorityShareholders(minorityShareholders);
                    xjllbInfo.setProvisionProvision(provisionProvision);
                    xjllbInfo.setPlanBadDebt( planBadDebt);
                    xjllbInfo.setProvisionForLoanLosses( provisionForLoanLosses);
                    xjllbInfo.setTradeToStore(tradeToStore);
                    xjllbInfo.setFixedOilProduct(fixedOilProduct);
                    xjllbInfo.setInvestmentDepreciation( investmentDepreciation);
                    xjllbInfo.setIntangibleOtherAsset( intangibleOtherAsset);
                    xjllbInfo.setAmortizationIntangibleAssets( amortizationIntangibleAssets);
                    xjllbInfo.setLongtermPrepaidExpenses( longtermPrepaidExpenses);
                    xjllbInfo.setNtangibleOtherLong( ntangibleOtherLong);
                    xjllbInfo.setLoseProfit(loseProfit);
                    xjllbInfo.setOfFixedAssets( ofFixedAssets);
                    xjllbInfo.setFinaCost(finaCost);
                    xjllbInfo.setInvestmentLoss(investmentLoss);
                    xjllbInfo.setFairValgain(fairValgain);
                    xjllbInfo.setExchangeLosses( exchangeLosses);
                    // The capitalised local DerivativesTrading goes to setDerivativesTrading, the
                    // same pairing as its key.
                    xjllbInfo.setDerivativesTrading(DerivativesTrading);
                    xjllbInfo.setDiscountBack(discountBack);
                    xjllbInfo.setDecreaseInventory( decreaseInventory);
                    xjllbInfo.setDecreaseLoan(decreaseLoan);
                    xjllbInfo.setInflowOfBankDeposit(inflowOfBankDeposit);
                    xjllbInfo.setNetLendingMoney( netLendingMoney);
                    xjllbInfo.setTheEstimatedDebts(theEstimatedDebts);
                    xjllbInfo.setCancelAfterVerification( cancelAfterVerification);
                    xjllbInfo.setDeferredTaxAssets(deferredTaxAssets);
                    xjllbInfo.setIncomeTaxLiabilities(incomeTaxLiabilities);
                    xjllbInfo.setOfOperatingReceivables( ofOperatingReceivables);
                    xjllbInfo.setPopulationIncrease( populationIncrease);
                    xjllbInfo.setOtherAssetsToReduce( otherAssetsToReduce);
                    xjllbInfo.setTheOtherLiabilities(theOtherLiabilities);
                    xjllbInfo.setOther( other);
                    xjllbInfo.setCashInvestment(cashInvestment);
                    xjllbInfo.setAtPaydownDebt(atPaydownDebt);
                    xjllbInfo.setWithInvestmentRepayment(withInvestmentRepayment);
                    xjllbInfo.setInFixedAssets(inFixedAssets);
                    xjllbInfo.setConversionOfDebt( conversionOfDebt);
                    xjllbInfo.setMaturedWithinAYear(maturedWithinAYear);
                    xjllbInfo.setFixedAssetsUnder(fixedAssetsUnder);
                    // The capitalised local OtherNotInvolveCash goes to setOtherNotInvolveCash.
                    xjllbInfo.setOtherNotInvolveCash(OtherNotInvolveCash);
                    xjllbInfo.setMoneyEquivalent(moneyEquivalent);
                    xjllbInfo.setEndingBalance(endingBalance);
                    xjllbInfo.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
                    xjllbInfo.setOfCashEquivalents(ofCashEquivalents);
                    xjllbInfo.setRefundOfTaxAndLevies( refundOfTaxAndLevies);
                    xjllbInfo.setCashIncreased(cashIncreased);
                    // Last setter; the filled object is not returned, and the caller sees the
                    // values through its own reference to the same object.
                    xjllbInfo.setYear(year);

            }else{
                // Sends code 1 with an empty Bundle but neither throws nor returns a flag, so the
                // caller cannot tell from the call itself that this happened and simply keeps
                // going.
                action.transferAction(
                        1,
                        new Bundle(),
                        new XjllbDetailAction()
                );
            }
        } catch (Exception e) {
            // Catches JSONException from a missing key and anything a setter throws; the message
            // is logged with the exception, then code 1 is sent and the method returns normally.
            Logger.info(XjllbFirstSeasonRequest.class, "现金流量表json 数据解析异常！", e);
            action.transferAction(
                    1,
                    new Bundle(),
                    new XjllbDetailAction()
            );
        }

    }

    /**
     * Mirrors getdData key for key and setter for setter, but handler calls it from the
     * compareDate loop, so at that point jsonArray holds compareDate and jsonItem holds one of its
     * elements.
     */
    public void getdTongBiData(XjllbInfo xjllbInfo,MessageAction action) {//获取同期比较
        // A separate set of 146 String locals; the only state this method shares with getdData is
        // the jsonItem and jsonArray fields.
        String loanAdvance    ;
        String borrowingFromCbank ;
        String borrowingCbank ;
        String customerDeposit ;
        String tradeAndOtherFinancial ;
        String mechanismOfStoring ;
        String withdrawInstitutions ;
        String putdownInflows;
        String netBackItem ;
        String theDisposalIncrease ;
        String comnissionInterest ;
        String interestReceived ;
        String receivePoundage ;
        String financialIncomeReceived ;
        String ntermediateCash ;
        String exchangeGain ;
        String otherNono ;
        String theDepositReceived ;
        String receiveTheTrustFunds ;
        String preciousMetal ;
        String cashDiscountReceived ;
        String crsgstoor ;
        String refundLevies ;
        String otherLiab ;
        String uncollectibles ;
        String collections ;
        String mortgageAsset;
        String ncfotocl ;
        String cashInflows ;
        String depsitoLegal ;
        String depositCash ;
        String otherDepositCash ;
        String fundLending ;
        String repayBankLoan ;
        String payDeposit ;
        String reduceAmount ;
        String repayNetAmountC ;
        String repayNetAmountG ;
        String payNetAmount ;
        String handleTradeCash ;
        String commissionInterest ;
        String interestPayment ;
        String commission ;
        String payrollPay ;
        String taxPay ;
        String operExpense ;
        String financingNetAmount ;
        String discountCash ;
        String chargeOinterestBack ;
        String authorizeReduceCash ;
        String metalCash ;
        String crsgsOper ;
        String borrowOtherAccount ;
        String otherReduceCash ;
        String otherReceivableCash ;
        String payActivitiesCash ;
        String businessActivitiesCash ;
        String businessProduceCash ;
        String investing ;
        String recoupingCapitalOutlay ;
        String invIncome ;
        String profitCash ;
        String debentureInterestIncome ;
        String intangibleOtherFixed ;
        String lteQuityInv ;
        String subcompanyNetCash ;
        String investmentActivityCash ;
        String totalCashInflows ;
        String paymentInvestment ;
        String rightInvestmentCash ;
        String bondInvestmenCash ;
        String subcompanyJointInvestment ;
        String constructionProgress ;
        String fixedIntangibleOtherLongterm ;
        String subsidiaryNetCash ;
        String payActivitiesPayment ;
        String outflowInvestmentActivities ;
        String investmentActivitiesCashFlow ;
        String cashFlows ;
        String cashReceivedByInvestors ;
        String ecuritisedAssetsCash ;
        String cashReceivedIssueBonds ;
        String debtReceivedCash ;
        String moreEquityReceivedCash ;
        String activitiesCashReceived ;
        String inflowFinancingActivities ;
        String repaymentDebtPayCash ;
        String dividendProfitCash ;
        String payProfitCash ;
        String payNewIssues ;
        String activitiesCashPayment ;
        String outflowFinancingActivities ;
        String netCashFlow ;
        String andCashEquivalent ;
        String cashEquivalents ;
        String beginEquivalent ;
        String finalBalanceEquivalent ;
        String supplement ;
        String profitReconciliation ;
        String minorityShareholders ;
        String provisionProvision ;
        String planBadDebt ;
        String provisionForLoanLosses ;
        String tradeToStore ;
        String fixedOilProduct ;
        String investmentDepreciation ;
        String intangibleOtherAsset ;
        String amortizationIntangibleAssets ;
        String longtermPrepaidExpenses ;
        String ntangibleOtherLong ;
        String loseProfit ;
        String ofFixedAssets;
        String finaCost ;
        String investmentLoss ;
        String fairValgain ;
        String exchangeLosses ;
        String DerivativesTrading ;
        String discountBack ;
        String decreaseInventory ;
        String decreaseLoan ;
        String inflowOfBankDeposit ;
        String netLendingMoney ;
        String theEstimatedDebts ;
        String cancelAfterVerification ;
        String deferredTaxAssets ;
        String incomeTaxLiabilities ;
        String ofOperatingReceivables ;
        String populationIncrease ;
        String otherAssetsToReduce ;
        String theOtherLiabilities ;
        String other ;
        String cashInvestment ;
        String atPaydownDebt ;
        String withInvestmentRepayment;
        String inFixedAssets ;
        String conversionOfDebt ;
        String maturedWithinAYear ;
        String fixedAssetsUnder ;
        String OtherNotInvolveCash ;
        String moneyEquivalent ;
        String endingBalance ;
        String theEndingBalanceOfCash ;
        String ofCashEquivalents ;
        String refundOfTaxAndLevies ;
        String cashIncreased ;
        String year ;
        // As in getdData, one try covers reads and setters, and a failure is reported through
        // action rather than thrown.
        try {
            // compareDate has at least one element whenever handler's second loop calls in, so the
            // else branch runs only if jsonArray is empty at call time.
            if(jsonArray.length()>0){
                // jsonItem is set by the caller to the current array element
                    loanAdvance 			=jsonItem.getString("loan_advance");
                    borrowingFromCbank 			=jsonItem.getString("borrowing_from_cbank");
                    borrowingCbank 			=jsonItem.getString("borrowing_cbank");
                    customerDeposit 			=jsonItem.getString("customer_deposit");
                    tradeAndOtherFinancial 			=jsonItem.getString("trade_and_other_financial");
                    mechanismOfStoring 			=jsonItem.getString("mechanism_of_storing");
                    withdrawInstitutions 			=jsonItem.getString("withdraw_institutions");
                    putdownInflows			=jsonItem.getString("putdown_inflows");
                    netBackItem 			=jsonItem.getString("net_back_item");
                    theDisposalIncrease 			=jsonItem.getString("the_disposal_increase");
                    // comnission_interest and commission_interest below are separate required
                    // keys, as in getdData.
                    comnissionInterest 			=jsonItem.getString("comnission_interest");
                    interestReceived 			=jsonItem.getString("interest_received");
                    receivePoundage 			=jsonItem.getString("receive_poundage");
                    financialIncomeReceived 			=jsonItem.getString("financial_income_received");
                    ntermediateCash 			=jsonItem.getString("ntermediate_cash");
                    exchangeGain 			=jsonItem.getString("exchange_gain");
                    otherNono 			=jsonItem.getString("other_nono");
                    theDepositReceived 			=jsonItem.getString("the_deposit_received");
                    receiveTheTrustFunds 			=jsonItem.getString("receive_the_trust_funds");
                    preciousMetal 			=jsonItem.getString("precious_metal");
                    cashDiscountReceived 			=jsonItem.getString("cash_discount_received");
                    crsgstoor 			=jsonItem.getString("crsgstoor");
                    refundLevies 			=jsonItem.getString("refund_levies");
                    otherLiab 			=jsonItem.getString("other_liab");
                    uncollectibles 			=jsonItem.getString("uncollectibles");
                    collections 			=jsonItem.getString("collections");
                    mortgageAsset			=jsonItem.getString("mortgage_asset");
                    ncfotocl 			=jsonItem.getString("ncfotocl");
                    cashInflows 			=jsonItem.getString("cash_inflows");
                    // Case-sensitive key with a capital L, as in getdData.
                    depsitoLegal 			=jsonItem.getString("depsito_Legal");
                    depositCash 			=jsonItem.getString("deposit_cash");
                    otherDepositCash 			=jsonItem.getString("other_deposit_cash");
                    fundLending 			=jsonItem.getString("fund_lending");
                    repayBankLoan 			=jsonItem.getString("repay_bank_loan");
                    payDeposit 			=jsonItem.getString("pay_deposit");
                    reduceAmount 			=jsonItem.getString("reduce_amount");
                    // repay_net_amount_c and repay_net_amount_g on the next line are two distinct
                    // keys.
                    repayNetAmountC 			=jsonItem.getString("repay_net_amount_c");
                    repayNetAmountG 			=jsonItem.getString("repay_net_amount_g");
                    payNetAmount 			=jsonItem.getString("pay_net_amount");
                    handleTradeCash 			=jsonItem.getString("handle_trade_cash");
                    commissionInterest 			=jsonItem.getString("commission_interest");
                    interestPayment 			=jsonItem.getString("interest_payment");
                    commission 			=jsonItem.getString("commission");
                    payrollPay 			=jsonItem.getString("payroll_pay");
                    taxPay 			=jsonItem.getString("tax_pay");
                    operExpense 			=jsonItem.getString("oper_expense");
                    financingNetAmount 			=jsonItem.getString("financing_net_amount");
                    discountCash 			=jsonItem.getString("discount_cash");
                    chargeOinterestBack 			=jsonItem.getString("charge_ointerest_back");
                    authorizeReduceCash 			=jsonItem.getString("authorize_reduce_cash");
                    metalCash 			=jsonItem.getString("metal_cash");
                    crsgsOper 			=jsonItem.getString("crsgs_oper");
                    borrowOtherAccount 			=jsonItem.getString("borrow_other_account");
                    otherReduceCash 			=jsonItem.getString("other_reduce_cash");
                    otherReceivableCash 			=jsonItem.getString("other_receivable_cash");
                    payActivitiesCash 			=jsonItem.getString("pay_activities_cash");
                    businessActivitiesCash 			=jsonItem.getString("business_activities_cash");
                    businessProduceCash 			=jsonItem.getString("business_produce_cash");
                    investing 			=jsonItem.getString("investing");
                    recoupingCapitalOutlay 			=jsonItem.getString("recouping_capital_outlay");
                    invIncome 			=jsonItem.getString("inv_income");
                    profitCash 			=jsonItem.getString("profit_cash");
                    debentureInterestIncome 			=jsonItem.getString("debenture_interest_income");
                    intangibleOtherFixed 			=jsonItem.getString("intangible_other_fixed");
                    lteQuityInv 			=jsonItem.getString("lte_quity_inv");
                    subcompanyNetCash 			=jsonItem.getString("subcompany_net_cash");
                    investmentActivityCash 			=jsonItem.getString("investment_activity_cash");
                    // total_cash_inflows is separate from cash_inflows read above.
                    totalCashInflows 			=jsonItem.getString("total_cash_inflows");
                    paymentInvestment 			=jsonItem.getString("payment_investment");
                    rightInvestmentCash 			=jsonItem.getString("right_investment_cash");
                    bondInvestmenCash 			=jsonItem.getString("bond_investmen_cash");
                    subcompanyJointInvestment 			=jsonItem.getString("subcompany_joint_investment");
                    constructionProgress 			=jsonItem.getString("construction_progress");
                    fixedIntangibleOtherLongterm 			=jsonItem.getString("fixed_intangible_other_longterm");
                    subsidiaryNetCash 			=jsonItem.getString("subsidiary_net_cash");
                    payActivitiesPayment 			=jsonItem.getString("pay_activities_payment");
                    outflowInvestmentActivities 			=jsonItem.getString("outflow_investment_activities");
                    investmentActivitiesCashFlow 			=jsonItem.getString("investment_activities_cash_flow");
                    cashFlows 			=jsonItem.getString("cash_flows");
                    cashReceivedByInvestors 			=jsonItem.getString("cash_received_by_investors");
                    ecuritisedAssetsCash 			=jsonItem.getString("ecuritised_assets_cash");
                    cashReceivedIssueBonds 			=jsonItem.getString("cash_received_issue_bonds");
                    debtReceivedCash 			=jsonItem.getString("debt_received_cash");
                    moreEquityReceivedCash 			=jsonItem.getString("more_equity_received_cash");
                    activitiesCashReceived 			=jsonItem.getString("activities_cash_received");
                    inflowFinancingActivities 			=jsonItem.getString("inflow_financing_activities");
                    repaymentDebtPayCash 			=jsonItem.getString("repayment_debt_pay_cash");
                    dividendProfitCash 			=jsonItem.getString("dividend_profit_cash");
                    payProfitCash 			=jsonItem.getString("pay_profit_cash");
                    payNewIssues 			=jsonItem.getString("pay_new_issues");
                    activitiesCashPayment 			=jsonItem.getString("activities_cash_payment");
                    outflowFinancingActivities 			=jsonItem.getString("outflow_financing_activities");
                    // Read as text, so a numeric value reaches its setter in string form.
                    netCashFlow 			=jsonItem.getString("net_cash_flow");
                    andCashEquivalent 			=jsonItem.getString("and_cash_equivalent");
                    cashEquivalents 			=jsonItem.getString("cash_equivalents");
                    beginEquivalent 			=jsonItem.getString("begin_equivalent");
                    finalBalanceEquivalent 			=jsonItem.getString("final_balance_equivalent");
                    supplement 			=jsonItem.getString("supplement");
                    profitReconciliation 			=jsonItem.getString("profit_reconciliation");
                    minorityShareholders 			=jsonItem.getString("minority_shareholders");
                    provisionProvision 			=jsonItem.getString("provision_provision");
                    planBadDebt 			=jsonItem.getString("plan_bad_debt");
                    provisionForLoanLosses 			=jsonItem.getString("provision_for_loan_losses");
                    tradeToStore 			=jsonItem.getString("trade_to_store");
                    fixedOilProduct 			=jsonItem.getString("fixed_oil_product");
                    investmentDepreciation 			=jsonItem.getString("investment_depreciation");
                    intangibleOtherAsset 			=jsonItem.getString("intangible_other_asset");
                    amortizationIntangibleAssets 			=jsonItem.getString("amortization_intangible_assets");
                    longtermPrepaidExpenses 			=jsonItem.getString("longterm_prepaid_expenses");
                    ntangibleOtherLong 			=jsonItem.getString("ntangible_other_long");
                    loseProfit 			=jsonItem.getString("lose_profit");
                    ofFixedAssets 			=jsonItem.getString("of_fixed_assets");
                    finaCost 			=jsonItem.getString("fina_cost");
                    investmentLoss 			=jsonItem.getString("investment_loss");
                    fairValgain 			=jsonItem.getString("fair_valgain");
                    exchangeLosses 			=jsonItem.getString("exchange_losses");
                    // Capital D is part of the key.
                    DerivativesTrading 			=jsonItem.getString("Derivatives_trading");
                    discountBack 			=jsonItem.getString("discount_back");
                    decreaseInventory 			=jsonItem.getString("decrease_inventory");
                    decreaseLoan 			=jsonItem.getString("decrease_loan");
                    inflowOfBankDeposit 			=jsonItem.getString("inflow_of_bank_deposit");
                    netLendingMoney 			=jsonItem.getString("net_lending_money");
                    theEstimatedDebts 			=jsonItem.getString("the_estimated_debts");
                    cancelAfterVerification 			=jsonItem.getString("cancel_after_verification");
                    deferredTaxAssets 			=jsonItem.getString("deferred_tax_assets");
                    incomeTaxLiabilities 			=jsonItem.getString("income_tax_liabilities");
                    ofOperatingReceivables 			=jsonItem.getString("of_operating_receivables");
                    populationIncrease 			=jsonItem.getString("population_increase");
                    otherAssetsToReduce 			=jsonItem.getString("other_assets_to_reduce");
                    theOtherLiabilities 			=jsonItem.getString("the_other_liabilities");
                    other 			=jsonItem.getString("other");
                    cashInvestment 			=jsonItem.getString("cash_investment");
                    atPaydownDebt			=jsonItem.getString("at_paydown_debt");
                    withInvestmentRepayment			=jsonItem.getString("with_investment_repayment");
                    inFixedAssets 			=jsonItem.getString("in_fixed_assets");
                    conversionOfDebt 			=jsonItem.getString("conversion_of_debt");
                    maturedWithinAYear 			=jsonItem.getString("matured_within_a_year");
                    fixedAssetsUnder 			=jsonItem.getString("fixed_assets_under");
                    // Capital O is part of the key.
                    OtherNotInvolveCash 			=jsonItem.getString("Other_not_involve_cash");
                    moneyEquivalent 			=jsonItem.getString("money_equivalent");
                    endingBalance 			=jsonItem.getString("ending_balance");
                    theEndingBalanceOfCash 			=jsonItem.getString("the_ending_balance_of_cash");
                    ofCashEquivalents 			=jsonItem.getString("of_cash_equivalents");
                    refundOfTaxAndLevies 			=jsonItem.getString("refund_of_tax_and_levies");
                    cashIncreased 			=jsonItem.getString("cash_increased");
                    // Last lookup; past this line every key was found and the setters below run.
                    year 			=jsonItem.getString("year");




                    // Setting starts only after all reads succeed, so a missing key leaves
                    // xjllbInfo exactly as created, with none of these values applied.
                    xjllbInfo.setLoanAdvance(loanAdvance);//进行赋值
                    xjllbInfo.setBorrowingFromCbank(borrowingFromCbank);
                    xjllbInfo.setBorrowingCbank(borrowingCbank);
                    xjllbInfo.setCustomerDeposit(customerDeposit);
                    xjllbInfo.setTradeAndOtherFinancial(tradeAndOtherFinancial);
                    xjllbInfo.setMechanismOfStoring(mechanismOfStoring);
                    xjllbInfo.setWithdrawInstitutions(withdrawInstitutions);
                    xjllbInfo.setPutdownInflows(putdownInflows);
                    xjllbInfo.setNetBackItem(netBackItem);
                    xjllbInfo.setTheDisposalIncrease(theDisposalIncrease);
                    xjllbInfo.setComnissionInterest(comnissionInterest);
                    xjllbInfo.setInterestReceived(interestReceived);
                    xjllbInfo.setReceivePoundage(receivePoundage);
                    xjllbInfo.setFinancialIncomeReceived(financialIncomeReceived);
                    xjllbInfo.setNtermediateCash( ntermediateCash);
                    xjllbInfo.setExchangeGain(exchangeGain);
                    xjllbInfo.setOtherNono(otherNono);
                    xjllbInfo.setTheDepositReceived( theDepositReceived);
                    xjllbInfo.setReceiveTheTrustFunds( receiveTheTrustFunds);
                    xjllbInfo.setPreciousMetal(preciousMetal);
                    xjllbInfo.setCashDiscountReceived( cashDiscountReceived);
                    xjllbInfo.setCrsgstoor(crsgstoor);
                    xjllbInfo.setRefundLevies(refundLevies);
                    xjllbInfo.setOtherLiab(otherLiab);
                    xjllbInfo.setUncollectibles(uncollectibles);
                    xjllbInfo.setCollections(collections);
                    xjllbInfo.setMortgageAsset(mortgageAsset);
                    xjllbInfo.setNcfotocl(ncfotocl);
                    xjllbInfo.setCashInflows(cashInflows);
                    xjllbInfo.setDepsitoLegal(depsitoLegal);
                    xjllbInfo.setDepositCash(depositCash);
                    xjllbInfo.setOtherDepositCash(otherDepositCash);
                    xjllbInfo.setFundLending(fundLending);
                    xjllbInfo.setRepayBankLoan(repayBankLoan);
                    xjllbInfo.setPayDeposit(payDeposit);
                    xjllbInfo.setReduceAmount( reduceAmount);
                    xjllbInfo.setRepayNetAmountC( repayNetAmountC);
                    xjllbInfo.setRepayNetAmountG( repayNetAmountG);
                    xjllbInfo.setPayNetAmount(payNetAmount);
                    xjllbInfo.setHandleTradeCash(handleTradeCash);
                    // setCommissionInterest takes commission_interest, while setComnissionInterest
                    // above took comnission_interest.
                    xjllbInfo.setCommissionInterest( commissionInterest);
                    xjllbInfo.setInterestPayment( interestPayment);
                    xjllbInfo.setCommission(commission);
                    xjllbInfo.setPayrollPay( payrollPay);
                    xjllbInfo.setTaxPay(taxPay);
                    xjllbInfo.setOperExpense( operExpense);
                    xjllbInfo.setFinancingNetAmount( financingNetAmount);
                    xjllbInfo.setDiscountCash( discountCash);
                    xjllbInfo.setChargeOinterestBack(chargeOinterestBack);
                    xjllbInfo.setAuthorizeReduceCash( authorizeReduceCash);
                    xjllbInfo.setMetalCash(metalCash);
                    xjllbInfo.setCrsgsOper(crsgsOper);
                    xjllbInfo.setBorrowOtherAccount( borrowOtherAccount);
                    xjllbInfo.setOtherReduceCash(otherReduceCash);
                    xjllbInfo.setOtherReceivableCash( otherReceivableCash);
                    xjllbInfo.setPayActivitiesCash( payActivitiesCash);
                    xjllbInfo.setBusinessActivitiesCash( businessActivitiesCash);
                    xjllbInfo.setBusinessProduceCash( businessProduceCash);
                    xjllbInfo.setInvesting(investing);
                    xjllbInfo.setRecoupingCapitalOutlay( recoupingCapitalOutlay);
                    xjllbInfo.setInvIncome(invIncome);
                    xjllbInfo.setProfitCash(profitCash);
                    xjllbInfo.setDebentureInterestIncome( debentureInterestIncome);
                    xjllbInfo.setIntangibleOtherFixed( intangibleOtherFixed);
                    xjllbInfo.setLteQuityInv(lteQuityInv);
                    xjllbInfo.setSubcompanyNetCash( subcompanyNetCash);
                    xjllbInfo.setInvestmentActivityCash(investmentActivityCash);
                    xjllbInfo.setTotalCashInflows(totalCashInflows);
                    xjllbInfo.setPaymentInvestment( paymentInvestment);
                    xjllbInfo.setRightInvestmentCash(  rightInvestmentCash);
                    xjllbInfo.setBondInvestmenCash(  bondInvestmenCash);
                    xjllbInfo.setSubcompanyJointInvestment(  subcompanyJointInvestment);
                    xjllbInfo.setConstructionProgress(constructionProgress);
                    xjllbInfo.setFixedIntangibleOtherLongterm(  fixedIntangibleOtherLongterm);
                    xjllbInfo.setSubsidiaryNetCash( subsidiaryNetCash);
                    xjllbInfo.setPayActivitiesPayment(  payActivitiesPayment);
                    xjllbInfo.setOutflowInvestmentActivities(  outflowInvestmentActivities);
                    xjllbInfo.setInvestmentActivitiesCashFlow(investmentActivitiesCashFlow);
                    xjllbInfo.setCashFlows(cashFlows);
                    xjllbInfo.setCashReceivedByInvestors( cashReceivedByInvestors);
                    xjllbInfo.setEcuritisedAssetsCash( ecuritisedAssetsCash);
                    xjllbInfo.setCashReceivedIssueBonds(cashReceivedIssueBonds);
                    xjllbInfo.setDebtReceivedCash(debtReceivedCash);
                    xjllbInfo.setMoreEquityReceivedCash(moreEquityReceivedCash);
                    xjllbInfo.setActivitiesCashReceived(activitiesCashReceived);
                    xjllbInfo.setInflowFinancingActivities(inflowFinancingActivities);
                    xjllbInfo.setRepaymentDebtPayCash( repaymentDebtPayCash);
                    xjllbInfo.setDividendProfitCash( dividendProfitCash);
                    xjllbInfo.setPayProfitCash( payProfitCash);
                    xjllbInfo.setPayNewIssues( payNewIssues);
                    xjllbInfo.setActivitiesCashPayment(activitiesCashPayment);
                    xjllbInfo.setOutflowFinancingActivities(outflowFinancingActivities);
                    xjllbInfo.setNetCashFlow(netCashFlow);
                    xjllbInfo.setAndCashEquivalent(andCashEquivalent);
                    xjllbInfo.setCashEquivalents( cashEquivalents);
                    xjllbInfo.setBeginEquivalent( beginEquivalent);
                    xjllbInfo.setFinalBalanceEquivalent(finalBalanceEquivalent);
                    xjllbInfo.setSupplement(supplement);
                    xjllbInfo.setProfitReconciliation( profitReconciliation);
                    xjllbInfo.setMinorityShareholders(minorityShareholders);
                    xjllbInfo.setProvisionProvision(provisionProvision);
                    xjllbInfo.setPlanBadDebt( planBadDebt);
                    xjllbInfo.setProvisionForLoanLosses( provisionForLoanLosses);
                    xjllbInfo.setTradeToStore(tradeToStore);
                    xjllbInfo.setFixedOilProduct(fixedOilProduct);
                    xjllbInfo.setInvestmentDepreciation( investmentDepreciation);
                    xjllbInfo.setIntangibleOtherAsset( intangibleOtherAsset);
                    xjllbInfo.setAmortizationIntangibleAssets( amortizationIntangibleAssets);
                    xjllbInfo.setLongtermPrepaidExpenses( longtermPrepaidExpenses);
                    xjllbInfo.setNtangibleOtherLong( ntangibleOtherLong);
                    xjllbInfo.setLoseProfit(loseProfit);
                    xjllbInfo.setOfFixedAssets( ofFixedAssets);
                    xjllbInfo.setFinaCost(finaCost);
                    xjllbInfo.setInvestmentLoss(investmentLoss);
                    xjllbInfo.setFairValgain(fairValgain);
                    xjllbInfo.setExchangeLosses( exchangeLosses);
                    // The capitalised local goes to setDerivativesTrading, as in getdData.
                    xjllbInfo.setDerivativesTrading(DerivativesTrading);
                    xjllbInfo.setDiscountBack(discountBack);
                    xjllbInfo.setDecreaseInventory( decreaseInventory);
                    xjllbInfo.setDecreaseLoan(decreaseLoan);
                    xjllbInfo.setInflowOfBankDeposit(inflowOfBankDeposit);
                    xjllbInfo.setNetLendingMoney( netLendingMoney);
                    xjllbInfo.setTheEstimatedDebts(theEstimatedDebts);
                    xjllbInfo.setCancelAfterVerification( cancelAfterVerification);
                    xjllbInfo.setDeferredTaxAssets(deferredTaxAssets);
                    xjllbInfo.setIncomeTaxLiabilities(incomeTaxLiabilities);
                    xjllbInfo.setOfOperatingReceivables( ofOperatingReceivables);
                    xjllbInfo.setPopulationIncrease( populationIncrease);
                    xjllbInfo.setOtherAssetsToReduce( otherAssetsToReduce);
                    xjllbInfo.setTheOtherLiabilities(theOtherLiabilities);
                    xjllbInfo.setOther( other);
                    xjllbInfo.setCashInvestment(cashInvestment);
                    xjllbInfo.setAtPaydownDebt(atPaydownDebt);
                    xjllbInfo.setWithInvestmentRepayment(withInvestmentRepayment);
                    xjllbInfo.setInFixedAssets(inFixedAssets);
                    xjllbInfo.setConversionOfDebt( conversionOfDebt);
                    xjllbInfo.setMaturedWithinAYear(maturedWithinAYear);
                    xjllbInfo.setFixedAssetsUnder(fixedAssetsUnder);
                    // The capitalised local goes to setOtherNotInvolveCash.
                    xjllbInfo.setOtherNotInvolveCash(OtherNotInvolveCash);
                    xjllbInfo.setMoneyEquivalent(moneyEquivalent);
                    xjllbInfo.setEndingBalance(endingBalance);
                    xjllbInfo.setTheEndingBalanceOfCash(theEndingBalanceOfCash);
                    xjllbInfo.setOfCashEquivalents(ofCashEquivalents);
                    xjllbInfo.setRefundOfTaxAndLevies( refundOfTaxAndLevies);
                    xjllbInfo.setCashIncreased(cashIncreased);
                    // Last setter; the caller reads the result through its tongbiInfo reference.
                    xjllbInfo.setYear(year);

            }else{
                // Reports code 1 with an empty Bundle and returns normally, just as getdData does
                // for an empty array.
                action.transferAction(
                        1,
                        new Bundle(),
                        new XjllbDetailAction()
                );
            }
        } catch (Exception e) {
            // The log message is the same text getdData uses, so a log line alone does not show
            // whether a data element or a compareDate element failed; only the stack trace differs
            // by method.
            Logger.info(XjllbFirstSeasonRequest.class, "现金流量表json 数据解析异常！", e);
            action.transferAction(
                    1,
                    new Bundle(),
                    new XjllbDetailAction()
            );
        }

    }
}
