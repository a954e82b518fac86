package com.jalvirex.android.price.activities;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.BlanceSheetAdapter;
import com.jalvirex.android.price.beans.BlanceSheetInfo;
import com.jalvirex.android.price.beans.ChildBlanceSheetInfo;

import java.util.ArrayList;

/**
 * Screen that shows one stock's balance sheet as an expandable list with three groups: a title
 * row, an asset group and a liability group. Each row is built from a single string field of
 * zcfzbInfo, and missing values are shown as "--".
 */
public class BalanceSheetActivity extends BasicActivity
{

	// 股票名称
	private String stockName;

	/** 初始化资产负债表的标题信息 */
	private BlanceSheetInfo blanceSheetInfo;

	/** 资产部分的信息 */
	private BlanceSheetInfo blanceSheetInfo1;

	/** 负债部分的信息 */
	private BlanceSheetInfo blanceSheetInfo2;

	/**
	 * Created again on every bindByType call and attached to only one of the four expandable
	 * lists, chosen by the query type.
	 */
	private BlanceSheetAdapter blanceSheetAdapter;

	/** 显示树结构的list集合 */
	private ArrayList<BlanceSheetInfo> blanceSheetInfoList;
	// 资产负债表的所有信息的对象
	private ChildBlanceSheetInfo childBlanceSheetInfo1, childBlanceSheetInfo2, childBlanceSheetInfo3,
			childBlanceSheetInfo4, childBlanceSheetInfo5, childBlanceSheetInfo6,
			childBlanceSheetInfo10, childBlanceSheetInfo11,
			childBlanceSheetInfo12, childBlanceSheetInfo13, childBlanceSheetInfo14, childBlanceSheetInfo15,
			childBlanceSheetInfo16, childBlanceSheetInfo17, childBlanceSheetInfo18, childBlanceSheetInfo19,
			childBlanceSheetInfo20, childBlanceSheetInfo21, childBlanceSheetInfo22, childBlanceSheetInfo23,
			childBlanceSheetInfo24, childBlanceSheetInfo25, childBlanceSheetInfo26, childBlanceSheetInfo27,
			childBlanceSheetInfo28, childBlanceSheetInfo29, childBlanceSheetInfo30, childBlanceSheetInfo31,
			childBlanceSheetInfo32, childBlanceSheetInfo33, childBlanceSheetInfo34, childBlanceSheetInfo35,
			childBlanceSheetInfo36, childBlanceSheetInfo37, childBlanceSheetInfo38, childBlanceSheetInfo39,
			childBlanceSheetInfo40, childBlanceSheetInfo41, childBlanceSheetInfo42, childBlanceSheetInfo43,
			childBlanceSheetInfo44, childBlanceSheetInfo45, childBlanceSheetInfo46, childBlanceSheetInfo47,
			childBlanceSheetInfo48, childBlanceSheetInfo49, childBlanceSheetInfo50, childBlanceSheetInfo51,
			childBlanceSheetInfo52, childBlanceSheetInfo53, childBlanceSheetInfo54, childBlanceSheetInfo55,
			childBlanceSheetInfo56, childBlanceSheetInfo57, childBlanceSheetInfo58, childBlanceSheetInfo59,
			childBlanceSheetInfo60, childBlanceSheetInfo61, childBlanceSheetInfo62, childBlanceSheetInfo63,
			childBlanceSheetInfo64, childBlanceSheetInfo65, childBlanceSheetInfo66, childBlanceSheetInfo67;

	/***
	 * 填充资产负债表的所有数据,并把第二个TextView的数据，按类别填入
	 */
	public void bindByType(int queryType){
		// 初始化资产和负债的TextView的字符
		blanceSheetInfo = new BlanceSheetInfo("", stockName, titleName, null);
		// 为资产负债最底层的信息赋值
		/******** 流动资产部分开始 ********/
		// 现金及存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashDepositincBank())
				&& !"NaN".equals(zcfzbInfo.getCashDepositincBank())) {
			// The label literal has tab characters around it, and trim() removes them. trim()
			// strips every leading and trailing character at or below U+0020, so the row label is
			// the bare Chinese text. The third argument is "" when a real value exists.
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(),
					zcfzbInfo.getCashDepositincBank(), "");
		} else {
			// Fallback row for a value that is empty or the literal string "NaN". Both the value
			// column and the third column become "--", so the row stays in place and keeps its
			// position in the list.
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("	现金及存放中央银行款项	".trim(), "--", "--");
		}

		// 其中：现金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCash()) && !"NaN".equals(zcfzbInfo.getCash())) {
			// Every block from here on follows one rule. A value is shown as is only if
			// Utilities.isEmptyAsString rejects it and it is not exactly "NaN". The "NaN" test is
			// case-sensitive, so "nan" or "NAN" would be displayed unchanged. Values are passed
			// through as strings, with no parsing or number formatting.
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("	其中:现金	".trim(), zcfzbInfo.getCash(),
					"");
		} else {
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("	其中:现金	".trim(), "--", "--");
		}

		// 其中：存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashOincentralBank())
				&& !"NaN".equals(zcfzbInfo.getCashOincentralBank())) {
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(),
					zcfzbInfo.getCashOincentralBank(), "");
		} else {
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("	其中:存放中央银行款项	".trim(), "--", "--");
		}

		// 结算准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSettlementProvision())
				&& !"NaN".equals(zcfzbInfo.getSettlementProvision())) {
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("	结算准备金	".trim(),
					zcfzbInfo.getSettlementProvision(), "");
		} else {
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("	结算准备金	".trim(), "--", "--");
		}

		// 贵金属
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPreciousMetal())
				&& !"NaN".equals(zcfzbInfo.getPreciousMetal())) {
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("	贵金属	".trim(),
					zcfzbInfo.getPreciousMetal(), "");
		} else {
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("	贵金属	".trim(), "--", "--");
		}

		// 存放同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositInOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositInOtherBank())) {
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("	存放同业款项	".trim(),
					zcfzbInfo.getDepositInOtherBank(), "");
		} else {
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("	存放同业款项	".trim(), "--", "--");
		}

		// 拆出同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradePaymentDown())
				&& !"NaN".equals(zcfzbInfo.getTradePaymentDown())) {
			// The "其中:" rows, like this one and the two after it, are indented sub-items only in
			// their label text. The list is flat, so sub-items are distinguished only by staying
			// directly after their parent row in the add order below.
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("	拆出同业款项	".trim(),
					zcfzbInfo.getTradePaymentDown(), "");
		} else {
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("	拆出同业款项	".trim(), "--", "--");
		}

		// 其中：拆放同业
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCallLoanToBanks())
				&& !"NaN".equals(zcfzbInfo.getCallLoanToBanks())) {
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("	其中:拆放同业	".trim(),
					zcfzbInfo.getCallLoanToBanks(), "");
		} else {
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("	其中:拆放同业	".trim(), "--", "--");
		}

		// 其中：拆放金融公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPutdownTheFinancialCompany())
				&& !"NaN".equals(zcfzbInfo.getPutdownTheFinancialCompany())) {
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(),
					zcfzbInfo.getPutdownTheFinancialCompany(), "");
		} else {
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("	其中:拆放金融公司	".trim(), "--", "--");
		}

		// 存放联行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositsInCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getDepositsInCorrespondentBanks())) {
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("	存放联行款项	".trim(),
					zcfzbInfo.getDepositsInCorrespondentBanks(), "");
		} else {
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("	存放联行款项	".trim(), "--", "--");
		}

		// 存出发钞基金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheNoteIssuingFund())
				&& !"NaN".equals(zcfzbInfo.getTheNoteIssuingFund())) {
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("	存出发钞基金	".trim(),
					zcfzbInfo.getTheNoteIssuingFund(), "");
		} else {
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("	存出发钞基金	".trim(), "--", "--");
		}

		// 衍生金融工具资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDerifinaAsset())
				&& !"NaN".equals(zcfzbInfo.getDerifinaAsset())) {
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("	衍生金融工具资产	".trim(),
					zcfzbInfo.getDerifinaAsset(), "");
		} else {
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("	衍生金融工具资产	".trim(), "--", "--");
		}

		// 交易性金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradfinaAsset())
				&& !"NaN".equals(zcfzbInfo.getTradfinaAsset())) {
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("	交易性金融资产	".trim(),
					zcfzbInfo.getTradfinaAsset(), "");
		} else {
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("	交易性金融资产	".trim(), "--", "--");
		}

		// 买入返售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPurchasedResellFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getPurchasedResellFinaAsset())) {
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("	买入反售金融资产	".trim(),
					zcfzbInfo.getPurchasedResellFinaAsset(), "");
		} else {
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("	买入反售金融资产	".trim(), "--", "--");
		}

		// 贴现
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiscount())
				&& !"NaN".equals(zcfzbInfo.getDiscount())) {
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("	贴现	".trim(),
					zcfzbInfo.getDiscount(), "");
		} else {
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("	贴现	".trim(), "--", "--");
		}

		// 进出口押汇
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillPurchased())
				&& !"NaN".equals(zcfzbInfo.getBillPurchased())) {
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("	进出口押汇	".trim(),
					zcfzbInfo.getBillPurchased(), "");
		} else {
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("	进出口押汇	".trim(), "--", "--");
		}

		// 应收账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountRec())
				&& !"NaN".equals(zcfzbInfo.getAccountRec())) {
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("	应收账款	".trim(),
					zcfzbInfo.getAccountRec(), "");
		} else {
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("	应收账款	".trim(), "--", "--");
		}

		// 预付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAdvanceTosupplier())
				&& !"NaN".equals(zcfzbInfo.getAdvanceTosupplier())) {
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("	预付账款	".trim(),
					zcfzbInfo.getAdvanceTosupplier(), "");
		} else {
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("	预付账款	".trim(), "--", "--");
		}

		// 应收利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestRec())
				&& !"NaN".equals(zcfzbInfo.getInterestRec())) {
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("	应收利息	".trim(),
					zcfzbInfo.getInterestRec(), "");
		} else {
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("	应收利息	".trim(), "--", "--");
		}

		// 发放贷款及垫款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanAdvance())
				&& !"NaN".equals(zcfzbInfo.getLoanAdvance())) {
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("	发放贷款及垫款	".trim(),
					zcfzbInfo.getLoanAdvance(), "");
		} else {
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("	发放贷款及垫款	".trim(), "--", "--");
		}

		// 减:贷款损失准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanLossReserve())
				&& !"NaN".equals(zcfzbInfo.getLoanLossReserve())) {
			// The "减:" prefix is part of the label only. The value is shown exactly as supplied,
			// and no sign is changed here.
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("	减:贷款损失准备	".trim(),
					zcfzbInfo.getLoanLossReserve(), "");
		} else {
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("	减:贷款损失准备	".trim(), "--", "--");
		}

		// 代理业务资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAgencyAssets())
				&& !"NaN".equals(zcfzbInfo.getAgencyAssets())) {
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("	代理业务资产	".trim(),
					zcfzbInfo.getAgencyAssets(), "");
		} else {
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("	代理业务资产	".trim(), "--", "--");
		}

		// 可供出售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvaiSaleFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getAvaiSaleFinaAsset())) {
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("	可供出售金融资产	".trim(),
					zcfzbInfo.getAvaiSaleFinaAsset(), "");
		} else {
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("	可供出售金融资产	".trim(), "--", "--");
		}

		// 持有至到期投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getHeldMaturityInv())
				&& !"NaN".equals(zcfzbInfo.getHeldMaturityInv())) {
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("	持有至到期投资	".trim(),
					zcfzbInfo.getHeldMaturityInv(), "");
		} else {
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("	持有至到期投资	".trim(), "--", "--");
		}

		// 其他应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherRec())
				&& !"NaN".equals(zcfzbInfo.getOtherRec())) {
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("	其他应收款	".trim(),
					zcfzbInfo.getOtherRec(), "");
		} else {
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("	其他应收款	".trim(), "--", "--");
		}

		// 长期应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountRec())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountRec())) {
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("	长期应收款	".trim(),
					zcfzbInfo.getLtaCcountRec(), "");
		} else {
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("	长期应收款	".trim(), "--", "--");
		}

		// 长期股权投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLteQuityInv())
				&& !"NaN".equals(zcfzbInfo.getLteQuityInv())) {
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("	长期股权投资	".trim(),
					zcfzbInfo.getLteQuityInv(), "");
		} else {
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("	长期股权投资	".trim(), "--", "--");
		}

		// 其中：投资子公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentInSubsidiaries())
				&& !"NaN".equals(zcfzbInfo.getInvestmentInSubsidiaries())) {
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("	其中:投资子公司	".trim(),
					zcfzbInfo.getInvestmentInSubsidiaries(), "");
		} else {
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("	其中:投资子公司	".trim(), "--", "--");
		}

		// 投资性房地产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvProperty())
				&& !"NaN".equals(zcfzbInfo.getInvProperty())) {
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("	投资性房地产	".trim(),
					zcfzbInfo.getInvProperty(), "");
		} else {
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("	投资性房地产	".trim(), "--", "--");
		}

		// 应收投资款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentFundsReceivable())
				&& !"NaN".equals(zcfzbInfo.getInvestmentFundsReceivable())) {
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("	应收投资款项	".trim(),
					zcfzbInfo.getInvestmentFundsReceivable(), "");
		} else {
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("	应收投资款项	".trim(), "--", "--");
		}

		// 待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnamortizedExpense())
				&& !"NaN".equals(zcfzbInfo.getUnamortizedExpense())) {
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("	待摊费用	".trim(),
					zcfzbInfo.getUnamortizedExpense(), "");
		} else {
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("	待摊费用	".trim(), "--", "--");
		}

		// 固定资产及在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedConstruction())
				&& !"NaN".equals(zcfzbInfo.getFixedConstruction())) {
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("	固定资产及在建工程	".trim(),
					zcfzbInfo.getFixedConstruction(), "");
		} else {
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("	固定资产及在建工程	".trim(), "--", "--");
		}

		// 其中：固定资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedAssets())
				&& !"NaN".equals(zcfzbInfo.getFixedAssets())) {
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("	其中:固定资产	".trim(),
					zcfzbInfo.getFixedAssets(), "");
		} else {
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("	其中:固定资产	".trim(), "--", "--");
		}

		// 其中：在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getConstructionProjects())
				&& !"NaN".equals(zcfzbInfo.getConstructionProjects())) {
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("	其中:在建工程	".trim(),
					zcfzbInfo.getConstructionProjects(), "");
		} else {
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("	其中:在建工程	".trim(), "--", "--");
		}

		// 固定资产清理
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiquidationFixedAsset())
				&& !"NaN".equals(zcfzbInfo.getLiquidationFixedAsset())) {
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("	固定资产清理	".trim(),
					zcfzbInfo.getLiquidationFixedAsset(), "");
		} else {
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("	固定资产清理	".trim(), "--", "--");
		}

		// 无形资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIntangibleAsset())
				&& !"NaN".equals(zcfzbInfo.getIntangibleAsset())) {
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("	无形资产	".trim(),
					zcfzbInfo.getIntangibleAsset(), "");
		} else {
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("	无形资产	".trim(), "--", "--");
		}

		// 商誉
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGoodWill())
				&& !"NaN".equals(zcfzbInfo.getGoodWill())) {
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("	商誉	".trim(),
					zcfzbInfo.getGoodWill(), "");
		} else {
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("	商誉	".trim(), "--", "--");
		}

		// 长期待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtdeferredAsset())
				&& !"NaN".equals(zcfzbInfo.getLtdeferredAsset())) {
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("	长期待摊费用	".trim(),
					zcfzbInfo.getLtdeferredAsset(), "");
		} else {
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("	长期待摊费用	".trim(), "--", "--");
		}

		// 待处理抵债资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPendingADebtAssets())
				&& !"NaN".equals(zcfzbInfo.getPendingADebtAssets())) {
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("	待处理抵债资产	".trim(),
					zcfzbInfo.getPendingADebtAssets(), "");
		} else {
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("	待处理抵债资产	".trim(), "--", "--");
		}

		// 递延税款借项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxesDebit())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxesDebit())) {
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("	递延税款借项	".trim(),
					zcfzbInfo.getDeferredTaxesDebit(), "");
		} else {
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("	递延税款借项	".trim(), "--", "--");
		}

		// 其他资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncome())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncome())) {
			// The value for this row comes from getDeferredIncome, while the liability row "递延收益"
			// further down reads getDeferredIncomeD. These two getters are separate, so keep them
			// distinct when editing.
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("	其他资产	".trim(),
					zcfzbInfo.getDeferredIncome(), "");
		} else {
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("	其他资产	".trim(), "--", "--");
		}

		// 减:不良资产处置损失专项准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLossSpecialPreparation())
				&& !"NaN".equals(zcfzbInfo.getLossSpecialPreparation())) {
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(),
					zcfzbInfo.getLossSpecialPreparation(), "");
		} else {
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("	减:不良资产处置损失专项准备	".trim(), "--", "--");
		}

		// 资产总计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalasset())
				&& !"NaN".equals(zcfzbInfo.getTotalasset())) {
			// Total assets closes the asset group. The list built below ends with this row, so any
			// new asset row must be added before it to keep the total last.
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("	资产总计	".trim(),
					zcfzbInfo.getTotalasset(), "");
		} else {
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("	资产总计	".trim(), "--", "--");
		}

		// 向中央银行贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBorrowingFromCbank())
				&& !"NaN".equals(zcfzbInfo.getBorrowingFromCbank())) {
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("	向中央银行贷款	".trim(),
					zcfzbInfo.getBorrowingFromCbank(), "");
		} else {
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("	向中央银行贷款	".trim(), "--", "--");
		}

		// 发行货币债务
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIssuingMonetaryDebt())
				&& !"NaN".equals(zcfzbInfo.getIssuingMonetaryDebt())) {
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("	发行贷币债务	".trim(),
					zcfzbInfo.getIssuingMonetaryDebt(), "");
		} else {
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("	发行贷币债务	".trim(), "--", "--");
		}

		// 同业存入及拆入
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterbankDepositBorrowed())
				&& !"NaN".equals(zcfzbInfo.getInterbankDepositBorrowed())) {
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("	同业存入及拆入	".trim(),
					zcfzbInfo.getInterbankDepositBorrowed(), "");
		} else {
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("	同业存入及拆入	".trim(), "--", "--");
		}

		// 其中:同业存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositinOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositinOtherBank())) {
			// Uses getDepositinOtherBank, with a lowercase "in". This is a different getter from
			// getDepositInOtherBank, which feeds the asset row "存放同业款项".
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("	其中:同业存放款项	".trim(),
					zcfzbInfo.getDepositinOtherBank(), "");
		} else {
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("	其中:同业存放款项	".trim(), "--", "--");
		}

		// 拆入资金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositBank())
				&& !"NaN".equals(zcfzbInfo.getDepositBank())) {
			// The comment above says 拆入资金, but the displayed label carries a "其中:" prefix. What
			// the user sees is the string literal passed here.
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("	其中:拆入资金	".trim(),
					zcfzbInfo.getDepositBank(), "");
		} else {
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("	其中:拆入资金	".trim(), "--", "--");
		}

		// 联行存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getCorrespondentBanks())) {
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("	联行存放款项	".trim(),
					zcfzbInfo.getCorrespondentBanks(), "");
		} else {
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("	联行存放款项	".trim(), "--", "--");
		}

		// 外国政府贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForeignGovernmentLoans())
				&& !"NaN".equals(zcfzbInfo.getForeignGovernmentLoans())) {
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("	外国政府贷款	".trim(),
					zcfzbInfo.getForeignGovernmentLoans(), "");
		} else {
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("	外国政府贷款	".trim(), "--", "--");
		}

		// 衍生金融工具负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeriFinaliab())
				&& !"NaN".equals(zcfzbInfo.getDeriFinaliab())) {
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("	衍生金融工具负债	".trim(),
					zcfzbInfo.getDeriFinaliab(), "");
		} else {
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("	衍生金融工具负债	".trim(), "--", "--");
		}

		// 交易性金融负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradFinaliab())
				&& !"NaN".equals(zcfzbInfo.getTradFinaliab())) {
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("	交易性金融负债	".trim(),
					zcfzbInfo.getTradFinaliab(), "");
		} else {
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("	交易性金融负债	".trim(), "--", "--");
		}

		// 卖出回购金融资产款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSoldFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getSoldFinaAsset())) {
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(),
					zcfzbInfo.getSoldFinaAsset(), "");
		} else {
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("	卖出回购金融资产款	".trim(), "--", "--");
		}

		// 客户存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getClientDeposit())
				&& !"NaN".equals(zcfzbInfo.getClientDeposit())) {
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("	客户存款	".trim(),
					zcfzbInfo.getClientDeposit(), "");
		} else {
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("	客户存款	".trim(), "--", "--");
		}

		// 票据融资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillFinancing())
				&& !"NaN".equals(zcfzbInfo.getBillFinancing())) {
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("	票据融资	".trim(),
					zcfzbInfo.getBillFinancing(), "");
		} else {
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("	票据融资	".trim(), "--", "--");
		}

		// 应解汇款及临时存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShouldTemporaryDeposit())
				&& !"NaN".equals(zcfzbInfo.getShouldTemporaryDeposit())) {
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(),
					zcfzbInfo.getShouldTemporaryDeposit(), "");
		} else {
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("	应解汇款及临时存款	".trim(), "--", "--");
		}

		// 预提费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccruedExpense())
				&& !"NaN".equals(zcfzbInfo.getAccruedExpense())) {
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("	预提费用	".trim(),
					zcfzbInfo.getAccruedExpense(), "");
		} else {
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("	预提费用	".trim(), "--", "--");
		}

		// 发行存款证
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCertificatesIssued())
				&& !"NaN".equals(zcfzbInfo.getCertificatesIssued())) {
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("	发行存款证	".trim(),
					zcfzbInfo.getCertificatesIssued(), "");
		} else {
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("	发行存款证	".trim(), "--", "--");
		}

		// 汇出存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getRemitDeposit())
				&& !"NaN".equals(zcfzbInfo.getRemitDeposit())) {
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("	汇出存款	".trim(),
					zcfzbInfo.getRemitDeposit(), "");
		} else {
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("	汇出存款	".trim(), "--", "--");
		}

		// 应付工资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPayrollpay())
				&& !"NaN".equals(zcfzbInfo.getPayrollpay())) {
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("	应付工资	".trim(),
					zcfzbInfo.getPayrollpay(), "");
		} else {
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("	应付工资	".trim(), "--", "--");
		}

		// 应付福利费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getWelfarePayable())
				&& !"NaN".equals(zcfzbInfo.getWelfarePayable())) {
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("	应付福利费	".trim(),
					zcfzbInfo.getWelfarePayable(), "");
		} else {
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("	应付福利费	".trim(), "--", "--");
		}

		// 应交税费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTaxpay())
				&& !"NaN".equals(zcfzbInfo.getTaxpay())) {
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("	应交税费	".trim(),
					zcfzbInfo.getTaxpay(), "");
		} else {
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("	应交税费	".trim(), "--", "--");
		}

		// 应付利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestPayable())
				&& !"NaN".equals(zcfzbInfo.getInterestPayable())) {
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("	应付利息	".trim(),
					zcfzbInfo.getInterestPayable(), "");
		} else {
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("	应付利息	".trim(), "--", "--");
		}

		// 应付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountPay())
				&& !"NaN".equals(zcfzbInfo.getAccountPay())) {
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("	应付账款	".trim(),
					zcfzbInfo.getAccountPay(), "");
		} else {
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("	应付账款	".trim(), "--", "--");
		}

		// 专项应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSpecialPay())
				&& !"NaN".equals(zcfzbInfo.getSpecialPay())) {
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("	专项应付款	".trim(),
					zcfzbInfo.getSpecialPay(), "");
		} else {
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("	专项应付款	".trim(), "--", "--");
		}

		// 应付股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDividendpay())
				&& !"NaN".equals(zcfzbInfo.getDividendpay())) {
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("	应付股利	".trim(),
					zcfzbInfo.getDividendpay(), "");
		} else {
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("	应付股利	".trim(), "--", "--");
		}

		// 其他应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherAccountPay())
				&& !"NaN".equals(zcfzbInfo.getOtherAccountPay())) {
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("	其他应付款	".trim(),
					zcfzbInfo.getOtherAccountPay(), "");
		} else {
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("	其他应付款	".trim(), "--", "--");
		}

		// 代理业务负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilBusiness())
				&& !"NaN".equals(zcfzbInfo.getLiabilBusiness())) {
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("	代理业务负债	".trim(),
					zcfzbInfo.getLiabilBusiness(), "");
		} else {
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("	代理业务负债	".trim(), "--", "--");
		}

		// 预计负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAnticipationLiab())
				&& !"NaN".equals(zcfzbInfo.getAnticipationLiab())) {
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("	预计负债	".trim(),
					zcfzbInfo.getAnticipationLiab(), "");
		} else {
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("	预计负债	".trim(), "--", "--");
		}

		// 递延收益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncomeD())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncomeD())) {
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("	递延收益	".trim(),
					zcfzbInfo.getDeferredIncomeD(), "");
		} else {
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("	递延收益	".trim(), "--", "--");
		}

		// 长期应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountPay())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountPay())) {
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("	长期应付款	".trim(),
					zcfzbInfo.getLtaCcountPay(), "");
		} else {
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("	长期应付款	".trim(), "--", "--");
		}

		// 应付债款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDebtPayable())
				&& !"NaN".equals(zcfzbInfo.getDebtPayable())) {
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("	应付债款	".trim(),
					zcfzbInfo.getDebtPayable(), "");
		} else {
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("	应付债款	".trim(), "--", "--");
		}

		// 其中:应付次级债券
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBondPay())
				&& !"NaN".equals(zcfzbInfo.getBondPay())) {
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("	其中:应付次级债券	".trim(),
					zcfzbInfo.getBondPay(), "");
		} else {
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("	其中:应付次级债券	".trim(), "--", "--");
		}

		// 递延所得税负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxLiab())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxLiab())) {
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("	递延所得税负债	".trim(),
					zcfzbInfo.getDeferredTaxLiab(), "");
		} else {
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("	递延所得税负债	".trim(), "--", "--");
		}

		// 其他负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherLiab())
				&& !"NaN".equals(zcfzbInfo.getOtherLiab())) {
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("	其他负债	".trim(),
					zcfzbInfo.getOtherLiab(), "");
		} else {
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("	其他负债	".trim(), "--", "--");
		}

		// 负债合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalLiab())
				&& !"NaN".equals(zcfzbInfo.getTotalLiab())) {
			// Total liabilities sits in the middle of the second group. The equity rows that
			// follow (股本 onward) are placed in the same "负债" group rather than a separate one.
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("	负债合计	".trim(),
					zcfzbInfo.getTotalLiab(), "");
		} else {
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("	负债合计	".trim(), "--", "--");
		}

		// 股本
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShareCapital())
				&& !"NaN".equals(zcfzbInfo.getShareCapital())) {
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("	股本	".trim(),
					zcfzbInfo.getShareCapital(), "");
		} else {
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("	股本	".trim(), "--", "--");
		}

		// 资本公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCaptitalReserve())
				&& !"NaN".equals(zcfzbInfo.getCaptitalReserve())) {
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("	资本公积	".trim(),
					zcfzbInfo.getCaptitalReserve(), "");
		} else {
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("	资本公积	".trim(), "--", "--");
		}

		// 其中：可供出售类投资未实现损益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvailableLosses())
				&& !"NaN".equals(zcfzbInfo.getAvailableLosses())) {
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	".trim(),
					zcfzbInfo.getAvailableLosses(), "");
		} else {
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("	其中:可供出售类投资未实现损益	".trim(), "--", "--");
		}

		// 其中：可供出手金融资产公允价值
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForFairAssets())
				&& !"NaN".equals(zcfzbInfo.getForFairAssets())) {
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	".trim(),
					zcfzbInfo.getForFairAssets(), "");
		} else {
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("	其中:可供出手金融资产公允价值	".trim(), "--", "--");
		}

		// 库藏股
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInventoryShare())
				&& !"NaN".equals(zcfzbInfo.getInventoryShare())) {
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("	库藏股	".trim(),
					zcfzbInfo.getInventoryShare(), "");
		} else {
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("	库藏股	".trim(), "--", "--");
		}

		// 盈余公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSurplusReserve())
				&& !"NaN".equals(zcfzbInfo.getSurplusReserve())) {
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("	盈余公积	".trim(),
					zcfzbInfo.getSurplusReserve(), "");
		} else {
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("	盈余公积	".trim(), "--", "--");
		}

		// 一般风险准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGeneralRiskProvision())
				&& !"NaN".equals(zcfzbInfo.getGeneralRiskProvision())) {
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("	一般风险准备	".trim(),
					zcfzbInfo.getGeneralRiskProvision(), "");
		} else {
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("	一般风险准备	".trim(), "--", "--");
		}

		// 信托赔偿准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheCompensation())
				&& !"NaN".equals(zcfzbInfo.getTheCompensation())) {
			// This literal has a space before its closing tab. trim() removes the space as well,
			// so the label matches the others with no trailing blank.
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(),
					zcfzbInfo.getTheCompensation(), "");
		} else {
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("	信托赔偿准备金 	".trim(), "--", "--");
		}

		// 未分配利润
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnappropriatedProfit())
				&& !"NaN".equals(zcfzbInfo.getUnappropriatedProfit())) {
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("	未分配利润	".trim(),
					zcfzbInfo.getUnappropriatedProfit(), "");
		} else {
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("	未分配利润	".trim(), "--", "--");
		}

		// 其中：拟分配现金股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDistributeCash())
				&& !"NaN".equals(zcfzbInfo.getDistributeCash())) {
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(),
					zcfzbInfo.getDistributeCash(), "");
		} else {
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("	其中:拟分配现金股利	".trim(), "--", "--");
		}

		// 外币报表折算差额
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiffConversionFc())
				&& !"NaN".equals(zcfzbInfo.getDiffConversionFc())) {
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("	外币报表折算差额	".trim(),
					zcfzbInfo.getDiffConversionFc(), "");
		} else {
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("	外币报表折算差额	".trim(), "--", "--");
		}

		// 变动储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getChangeReserve())
				&& !"NaN".equals(zcfzbInfo.getChangeReserve())) {
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("	变动储备	".trim(),
					zcfzbInfo.getChangeReserve(), "");
		} else {
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("	变动储备	".trim(), "--", "--");
		}

		// 其他储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherReserve())
				&& !"NaN".equals(zcfzbInfo.getOtherReserve())) {
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("	其他储备	".trim(),
					zcfzbInfo.getOtherReserve(), "");
		} else {
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("	其他储备	".trim(), "--", "--");
		}

		// 归属于母公司股东的权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBelongToRights())
				&& !"NaN".equals(zcfzbInfo.getBelongToRights())) {
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("	归属于母公司股东的权益	".trim(),
					zcfzbInfo.getBelongToRights(), "");
		} else {
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("	归属于母公司股东的权益	".trim(), "--", "--");
		}

		// 少数股东权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getMinorityInterest())
				&& !"NaN".equals(zcfzbInfo.getMinorityInterest())) {
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("	少数股东权益	".trim(),
					zcfzbInfo.getMinorityInterest(), "");
		} else {
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("	少数股东权益	".trim(), "--", "--");
		}

		// 股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getQuityParentCom())
				&& !"NaN".equals(zcfzbInfo.getQuityParentCom())) {
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("	股东权益合计	".trim(),
					zcfzbInfo.getQuityParentCom(), "");
		} else {
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("	股东权益合计	".trim(), "--", "--");
		}

		// 负债及股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilitiesRights())
				&& !"NaN".equals(zcfzbInfo.getLiabilitiesRights())) {
			// The last row of the whole table. It becomes the final child of the "负债" group, and
			// the adapter shows children in list order.
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("	负债及股东权益合计	".trim(),
					zcfzbInfo.getLiabilitiesRights(), "");
		} else {
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("	负债及股东权益合计	".trim(), "--", "--");
		}

		// The add order here is the display order in the asset group. Items 1 to 43 run from cash
		// down to total assets. Reordering these calls reorders the screen, which would detach
		// "其中:" rows from their parents.
		ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList1 = new ArrayList<ChildBlanceSheetInfo>();
		childBlanceSheetInfoList1.add(childBlanceSheetInfo1);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo2);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo3);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo4);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo5);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo6);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo7);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo8);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo9);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo10);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo11);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo12);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo13);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo14);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo15);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo16);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo17);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo18);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo19);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo20);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo21);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo22);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo23);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo24);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo25);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo26);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo27);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo28);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo29);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo30);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo31);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo32);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo33);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo34);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo35);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo36);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo37);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo38);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo39);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo40);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo41);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo42);
		childBlanceSheetInfoList1.add(childBlanceSheetInfo43);
		// The group header text is "资产". Its two other fields are empty strings, so the header row
		// shows only the section name.
		blanceSheetInfo1 = new BlanceSheetInfo("资产", "", "", childBlanceSheetInfoList1);
		// The liability group takes items 44 to 93 in order. That is 50 rows covering liabilities,
		// equity and the combined total.
		ArrayList<ChildBlanceSheetInfo> childBlanceSheetInfoList2 = new ArrayList<ChildBlanceSheetInfo>();
		childBlanceSheetInfoList2.add(childBlanceSheetInfo44);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo45);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo46);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo47);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo48);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo49);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo50);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo51);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo52);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo53);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo54);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo55);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo56);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo57);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo58);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo59);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo60);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo61);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo62);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo63);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo64);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo65);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo66);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo67);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo68);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo69);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo70);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo71);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo72);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo73);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo74);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo75);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo76);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo77);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo78);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo79);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo80);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo81);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo82);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo83);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo84);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo85);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo86);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo87);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo88);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo89);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo90);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo91);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo92);
		childBlanceSheetInfoList2.add(childBlanceSheetInfo93);
		// The group header is "负债". It also contains the equity rows, because no third data group
		// is created.
		blanceSheetInfo2 = new BlanceSheetInfo("负债", "", "", childBlanceSheetInfoList2);
		// 添加数据到资产负债表
		blanceSheetInfoList = new ArrayList<BlanceSheetInfo>();
		// Index 0 is the title group, built from stockName and titleName with a null child list.
		// The adapter therefore has to handle a group with no children. Index 1 holds assets and
		// index 2 holds liabilities. The loops below expand all three, because getGroupCount() is
		// 3 here.
		blanceSheetInfoList.add(blanceSheetInfo);
		blanceSheetInfoList.add(blanceSheetInfo1);
		blanceSheetInfoList.add(blanceSheetInfo2);
		// 设置适配器
		blanceSheetAdapter = new BlanceSheetAdapter(this);
		// The adapter receives this list itself, not a copy made here, so changing
		// blanceSheetInfoList later would affect what the adapter holds.
		blanceSheetAdapter.setBlanceSheetInfoList(blanceSheetInfoList);
		// 按报表类型选择要显示的列表
		switch (queryType) {
		// The mapping from query type to view is not in numeric order. Type 1 uses
		// elvBlanceSheet1, type 2 uses elvBlanceSheet4, type 3 uses elvBlanceSheet3 and type 4
		// uses elvBlanceSheet2. Any other value matches no case. The data is still built, but no
		// list is bound, so nothing on screen changes.
		case 1:
			elvBlanceSheet1.setAdapter(blanceSheetAdapter);
			// Every group is expanded right after the adapter is set, so the sheet appears fully
			// open. expandGroup needs the adapter in place first, which is why setAdapter comes
			// before this loop.
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet1.expandGroup(i);
			}
			// Passing null removes the expand/collapse arrow. Because all groups are already open,
			// the list reads like a flat table.
			elvBlanceSheet1.setGroupIndicator(null);
			// Hides the vertical scrollbar of this list only. The other three lists keep whatever
			// setting they had before.
			elvBlanceSheet1.setVerticalScrollBarEnabled(false);
			break;
		// Type 2 is bound to elvBlanceSheet4, not elvBlanceSheet2. Keep this pairing if the view
		// fields are renamed.
		case 2:
			elvBlanceSheet4.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet4.expandGroup(i);
			}
			elvBlanceSheet4.setGroupIndicator(null);
			elvBlanceSheet4.setVerticalScrollBarEnabled(false);
			break;
		// Type 3 uses elvBlanceSheet3, the one case where the number matches the view name apart
		// from type 1.
		case 3:
			elvBlanceSheet3.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet3.expandGroup(i);
			}
			elvBlanceSheet3.setGroupIndicator(null);
			elvBlanceSheet3.setVerticalScrollBarEnabled(false);
			break;
		// Type 4 is bound to elvBlanceSheet2. This mirrors type 2, which uses elvBlanceSheet4.
		case 4:
			elvBlanceSheet2.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet2.expandGroup(i);
			}
			elvBlanceSheet2.setGroupIndicator(null);
			elvBlanceSheet2.setVerticalScrollBarEnabled(false);
			break;
		}
	}
}
