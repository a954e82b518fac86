/*
 * Declares a long list of cash-flow-statement items as private String fields, with no constructor,
 * getters or setters, so no code in this class reads or writes them. Most fields carry a Chinese
 * label for the line item. From DerivativesTrading onward the fields are unlabelled and sorted in
 * ASCII order, with capitals first. Any values would have to be set by reflective access;
 * otherwise each field stays null.
 */
package com.jalvirex.android.price.beans;

public class TestBean {


        /**
         * Each labelled field pairs a name with the line item in its comment. When renaming, keep
         * the label with the field, because the name alone often does not spell out the item.
         */
        private String   amortizationIntangibleAssets ; //无形资产摊销

        /**
         * supplement and otherNono carry section-heading labels ending in a colon rather than an
         * amount line.
         */
        private String   supplement ; //补充资料:

        private String  netBackItem ; //外币折算差异项目

        private String  repaymentDebtPayCash ; //偿还债务支付的现金项目

        private String  otherNono ; //其他:

        private String  discountBack ; //折扣或溢价的摊销项目

        private String  ncfotocl ; //项目的公允价值变动项目

        private String  fixedAssetsUnder ; //项目的固定资产报废损失项目

        private String  handleTradeCash ; //处置交易性金融资产项目

        /**
         * atPaydownDebt is labelled for convertible bonds that have already matured, and
         * maturedWithinAYear further down for those maturing within a year. They are separate
         * fields.
         */
        private String  atPaydownDebt; //已到期的可转换公司债券

        /**
         * comnissionInterest differs by one letter from commissionInterest, which is declared
         * later. They are two fields, and matching by name would fill only the one whose spelling
         * matches.
         */
        private String  comnissionInterest ; //利息支出项目

        private String  netCashFlow ;  //项目的价值变动项目

        private String  collections ;  //应收申请抵押贷款

        private String   subsidiaryNetCash  ; //子公司支付的现金项目

        private String   subcompanyJointInvestment ; //联营企业的投资损失项目

        private String   longtermPrepaidExpenses ; //长期待摊费用的减少项目

        private String   refundLevies ; //返还的各项税费项目

        private String   financialIncomeReceived ; //融资租赁收到的现金

        private String   discountCash  ; //折价的摊销项目

        private String   inflowFinancingActivities  ; //融资活动现金流入小计

        private String   maturedWithinAYear ; //一年内到期的可转换公司债券

        private String   outflowFinancingActivities  ; //融资活动现金流出小计

        private String   financingNetAmount ; //融资活动产生的现金流量净额

        private String   payrollPay  ; //一致行动方现金及现金等价物净增加额

        private String   exchangeLosses ; //汇率变动损失

        /**
         * payProfitCash and taxPay share the same label, yet they are separate fields that can
         * hold different values.
         */
        private String   payProfitCash  ;  //支付的各项税费项目

        private String   theOtherLiabilities ; //偿付其他与经营活动有关的现金项目

        private String   fixedOilProduct   ;  //固定资产折旧、油气资产折耗、生产性生物资产折旧项目

        private String   debentureInterestIncome  ;  //企业债券利息收入项目

        private String   recoupingCapitalOutlay ; //补充流动资本项目

        /**
         * withdrawInstitutions has no label, and neither does loanAdvance.
         */
        private String   withdrawInstitutions ;

        private String   metalCash ;  //同业及其他金融机构存放款项净增加额

        private String   mortgageAsset ;   // 质押贷款净增加额

        private String   theDepositReceived ;  //客户存款和同业存放款净增加额

        private String   debtReceivedCash  ; //收取利息和佣金的现金项目

        private String   totalCashInflows  ; //购买商品、接受劳务支付的现金项目

        private String   withInvestmentRepayment  ; //客户贷款及垫款净增加额

        /**
         * The balance fields that follow carry labels for net increase, closing balance and
         * opening balance. Nothing links them by arithmetic.
         */
        private String   endingBalance  ; //净增加额(项目)-期末余额(项目)

        private String   beginEquivalent  ; //净增加额(项目)-期初余额(项目)

        private String   finalBalanceEquivalent ; //期末现金及现金等价物余额(项目)

        private String   cashEquivalents   ; //期初现金及现金等价物余额(项目)

        private String   rightInvestmentCash  ; // 投资行为产生的权益性资金变动

        private String   constructionProgress  ; /// 在建工程、工程物资项目

        private String   fixedIntangibleOtherLongterm ;//固定资产、无形资产和其他长期发展的资产支出金额

        private String   receiveTheTrustFunds  ; //收到的撤回投资的现金项目

        private String   paymentInvestment  ; //投资所支付的现金项目

        private String   receivePoundage  ; //收到的处置固定资产、无形资产和其他长期发展的资产产生的现金净额

        private String   preciousMetal  ; //支付业务和管理费用的现金

        private String   theEstimatedDebts   ; //提取的担保责任准备

        private String   putdownInflows ;  //投资活动现金流入小计

        private String   loanAdvance  ;

        private String   chargeOinterestBack ; //支付的手续费及佣金的违令

        private String   crsgstoor ;  //返售业务资金(减少项目)

        private String   crsgsOper;  // 回购业务资金(减少项目)

        private String   tradeAndOtherFinancial ; //支付跟操作有关的资金

        private String   tradeToStore   ;//交易性的金融资源(减少项目)

        private String   decreaseLoan  ; //发放的发放净增加额

        private String   borrowingCbank  ; //拆入资金

        private String   borrowingFromCbank ; //向其他金融机构拆借资金净增加额

        private String   payDeposit      ; //向央行存款和同业存放款的增加额

        private String   planBadDebt ; //核销的坏账损失项目

        private String   businessProduceCash ; //公允价值变动损失项目

        private String   uncollectibles ;  //坏账准备项目

        private String   cashIncreased ;  //经营活动现金流出小计

        private String   interestReceived  ; //收回的存放央行和同业款项净现金流量

        private String   otherAssetsToReduce ; //经营性应收项目的减少

        private String   payNetAmount  ; //支付的风险代垫

        private String   theDisposalIncrease ;  //处置短期投资净增加额

        private String   cancelAfterVerification  ; //经营性冲销的银行存款

        private String   borrowOtherAccount ; //其他经营性对应项目

        /**
         * repayNetAmountG differs by one letter from repayNetAmountC near the end, and they are
         * distinct fields.
         */
        private String   repayNetAmountG  ; //收取或支付的手续费及佣金的应付净现金

        private String   loseProfit ; //亏损额

        private String   refundOfTaxAndLevies ; //收到的税费返还

        /**
         * operExpense, exchangeGain, invIncome and finaCost share names with fields of ProfitInfo
         * but belong to this class only. Here operExpense is labelled as operating expense.
         */
        private String   operExpense ; //经营费用

        private String   dividendProfitCash ; //经营性应收，应付项目的增减变化

        private String   netLendingMoney ; //返售卖出证券所收到的现金

        private String   depsitoLegal ; // 存放中央银行和同业款项净减少额

        private String   investmentActivitiesCashFlow  ; //投资活动产生的现金流量净额

        private String   cashInvestment ; //支付其他与投资活动有关的现金项目

        private String   investmentDepreciation ; //投资性房地产的折旧项目

        private String   exchangeGain ; //汇兑收益

        private String   andCashEquivalent  ; //加：期初现金及现金等价物余额项目

        private String   payNewIssues ; //取得子公司及其他营业单位支付的现金净

        private String   cashReceivedIssueBonds ; //收到其它与投资活动有关的现金项目

        private String   bondInvestmenCash ; //固定资产、无形资产和其他长期发展的资产的流入小计项目

        private String   decreaseInventory ; //存货的减少项目

        private String   customerDeposit   ; //客户保证金及保证金项目

        private String   conversionOfDebt ; //债务转为固定资产

        private String   interestPayment ; //财务费用项目

        private String   authorizeReduceCash  ; //一致行动方期初现金及现金等价物余额

        private String   cashFlows; //一致行动方期末现金及现金等价物余额项目

        /**
         * inflowOfBankDeposit and ecuritisedAssetsCash are labelled as the opening and closing
         * amounts of the same item, so they form a pair.
         */
        private String   inflowOfBankDeposit  ; //收取投票权委托期初金额项目

        private String   fundLending   ; //拆出资金净增加额

        private String   ecuritisedAssetsCash  ; //收取投票权委托期末金额项目

        private String   cashReceivedByInvestors ; //子公司收到非控股投资者投资的现金项目

        private String   activitiesCashPayment ; //支付其他与经营活动有关的现金项目

        private String   activitiesCashReceived ; //吸收投资收到的现金项目

        private String taxPay; //支付的各项税费项目

        private String outflowInvestmentActivities; //投资活动现金流出小计

        /**
         * DerivativesTrading and OtherNotInvolveCash start with capitals, unlike every other
         * field, so case-sensitive name matching needs keys spelled the same way.
         */
        private String DerivativesTrading;

        private String OtherNotInvolveCash;

        private String businessActivitiesCash;

        private String cashDiscountReceived;

        private String cashInflows;

        private String commission;

        private String commissionInterest;

        private String deferredTaxAssets;

        private String depositCash;

        /**
         * fairValgain has a lower-case g, unlike fairValGain in ProfitInfo.
         */
        private String fairValgain;

        private String finaCost;

        private String inFixedAssets;

        private String incomeTaxLiabilities;

        private String intangibleOtherAsset;

        private String intangibleOtherFixed;

        private String invIncome;

        private String investing;

        private String investmentActivityCash;

        private String investmentLoss;

        private String lteQuityInv;

        private String mechanismOfStoring;

        private String minorityShareholders;

        private String moneyEquivalent;

        private String moreEquityReceivedCash;

        /**
         * ntangibleOtherLong and ntermediateCash keep their names exactly as written, so any code
         * matching them by name must use that spelling.
         */
        private String ntangibleOtherLong;

        private String ntermediateCash;

        private String ofCashEquivalents;

        private String ofFixedAssets;

        private String ofOperatingReceivables;

        private String other;

        private String otherDepositCash;

        private String otherLiab;

        private String otherReceivableCash;

        private String otherReduceCash;

        private String payActivitiesCash;

        private String payActivitiesPayment;

        private String populationIncrease;

        private String profitCash;

        private String profitReconciliation;

        private String provisionForLoanLosses;

        private String provisionProvision;

        private String reduceAmount;

        private String repayBankLoan;

        private String repayNetAmountC;

        private String subcompanyNetCash;

        /**
         * theEndingBalanceOfCash is unlabelled and is a separate field from the labelled
         * finalBalanceEquivalent.
         */
        private String theEndingBalanceOfCash;


}
