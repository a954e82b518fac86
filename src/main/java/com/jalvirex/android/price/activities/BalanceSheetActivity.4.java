package com.jalvirex.android.price.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.BlanceSheetAdapter;
import com.jalvirex.android.price.beans.BlanceSheetInfo;
import com.jalvirex.android.price.beans.ChildBlanceSheetInfo;
import com.jalvirex.android.price.beans.ZcfzbInfo;
import com.jalvirex.android.price.controllers.BlanceSheetController;

import java.util.ArrayList;

public class BalanceSheetActivity extends BasicActivity {

	/**
	 * This field is read and written only through getQueryType and setQueryType in this class.
	 */
	private int queryType;
	private String stockName;

	private BlanceSheetController blanceSheetController;
	private BlanceSheetAdapter blanceSheetAdapter;

	private ArrayList<BlanceSheetInfo> blanceSheetInfoList;
	private BlanceSheetInfo blanceSheetInfo;
	private ChildBlanceSheetInfo childBlanceSheetInfo1;
	private ChildBlanceSheetInfo childBlanceSheetInfo2;
	private ChildBlanceSheetInfo childBlanceSheetInfo3;
	private ChildBlanceSheetInfo childBlanceSheetInfo4;
	private ChildBlanceSheetInfo childBlanceSheetInfo5;
	private ChildBlanceSheetInfo childBlanceSheetInfo6;
	private ChildBlanceSheetInfo childBlanceSheetInfo10;
	private ChildBlanceSheetInfo childBlanceSheetInfo11;
	private ChildBlanceSheetInfo childBlanceSheetInfo12;
	private ChildBlanceSheetInfo childBlanceSheetInfo13;
	private ChildBlanceSheetInfo childBlanceSheetInfo14;
	private ChildBlanceSheetInfo childBlanceSheetInfo15;
	private ChildBlanceSheetInfo childBlanceSheetInfo16;
	private ChildBlanceSheetInfo childBlanceSheetInfo17;
	private ChildBlanceSheetInfo childBlanceSheetInfo18;
	private ChildBlanceSheetInfo childBlanceSheetInfo19;
	private ChildBlanceSheetInfo childBlanceSheetInfo20;
	private ChildBlanceSheetInfo childBlanceSheetInfo21;
	private ChildBlanceSheetInfo childBlanceSheetInfo22;
	private ChildBlanceSheetInfo childBlanceSheetInfo23;
	private ChildBlanceSheetInfo childBlanceSheetInfo24;
	private ChildBlanceSheetInfo childBlanceSheetInfo25;
	private ChildBlanceSheetInfo childBlanceSheetInfo26;
	private ChildBlanceSheetInfo childBlanceSheetInfo27;
	private ChildBlanceSheetInfo childBlanceSheetInfo28;
	private ChildBlanceSheetInfo childBlanceSheetInfo29;
	private ChildBlanceSheetInfo childBlanceSheetInfo30;
	private ChildBlanceSheetInfo childBlanceSheetInfo31;
	private ChildBlanceSheetInfo childBlanceSheetInfo32;
	private ChildBlanceSheetInfo childBlanceSheetInfo33;
	private ChildBlanceSheetInfo childBlanceSheetInfo34;
	private ChildBlanceSheetInfo childBlanceSheetInfo35;
	private ChildBlanceSheetInfo childBlanceSheetInfo36;
	private ChildBlanceSheetInfo childBlanceSheetInfo37;
	private ChildBlanceSheetInfo childBlanceSheetInfo38;
	private ChildBlanceSheetInfo childBlanceSheetInfo39;
	private ChildBlanceSheetInfo childBlanceSheetInfo40;
	private ChildBlanceSheetInfo childBlanceSheetInfo41;
	private ChildBlanceSheetInfo childBlanceSheetInfo42;
	private ChildBlanceSheetInfo childBlanceSheetInfo43;
	private BlanceSheetInfo blanceSheetInfo1;
	private ChildBlanceSheetInfo childBlanceSheetInfo44;
	private ChildBlanceSheetInfo childBlanceSheetInfo45;
	private ChildBlanceSheetInfo childBlanceSheetInfo46;
	private ChildBlanceSheetInfo childBlanceSheetInfo47;
	private ChildBlanceSheetInfo childBlanceSheetInfo48;
	private ChildBlanceSheetInfo childBlanceSheetInfo49;
	private ChildBlanceSheetInfo childBlanceSheetInfo50;
	private ChildBlanceSheetInfo childBlanceSheetInfo51;
	private ChildBlanceSheetInfo childBlanceSheetInfo52;
	private ChildBlanceSheetInfo childBlanceSheetInfo53;
	private ChildBlanceSheetInfo childBlanceSheetInfo54;
	private ChildBlanceSheetInfo childBlanceSheetInfo55;
	private ChildBlanceSheetInfo childBlanceSheetInfo56;
	private ChildBlanceSheetInfo childBlanceSheetInfo57;
	private ChildBlanceSheetInfo childBlanceSheetInfo58;
	private ChildBlanceSheetInfo childBlanceSheetInfo59;
	private ChildBlanceSheetInfo childBlanceSheetInfo60;
	private ChildBlanceSheetInfo childBlanceSheetInfo61;
	private ChildBlanceSheetInfo childBlanceSheetInfo62;
	private ChildBlanceSheetInfo childBlanceSheetInfo63;
	private ChildBlanceSheetInfo childBlanceSheetInfo64;
	private ChildBlanceSheetInfo childBlanceSheetInfo65;
	private ChildBlanceSheetInfo childBlanceSheetInfo66;
	private ChildBlanceSheetInfo childBlanceSheetInfo67;
	private BlanceSheetInfo blanceSheetInfo2;

	/**
	 * setData takes its own page argument and does not read this field. Only getPage and setPage
	 * touch it.
	 */
	private int page;
	private boolean showTongBe; // 显示同比
	private LinearLayout llLoadingError;

	/**
	 * This field is public and also has a getter and setter, so outside code can replace the
	 * handler directly.
	 */
	public Handler mHandler;

	/**
	 * Builds the asset and liability rows from the current report and the
	 * comparison report and binds them to the list of the given page. A row
	 * shows "--" unless both values are present and not "NaN".
	 */
	public void setData(ZcfzbInfo zcfzbInfo, ZcfzbInfo tongbiInfo, int page) {
		// The header group is built first and added first, so it shows above the asset and
		// liability groups. It carries stockName and has no child rows, since its list is null.
		blanceSheetInfo = new BlanceSheetInfo("", stockName, titleName, null);
		// 现金及存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashDepositincBank())
				&& !"NaN".equals(zcfzbInfo.getCashDepositincBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCashDepositincBank())
				&& !"NaN".equals(tongbiInfo.getCashDepositincBank()))
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("\t现金及存放中央银行款项\t"
					.trim(), zcfzbInfo.getCashDepositincBank(), tongbiInfo.getCashDepositincBank());
		else
			childBlanceSheetInfo1 = new ChildBlanceSheetInfo("\t现金及存放中央银行款项\t"
					.trim(), "--", "--");
		// 现金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCash())
				&& !"NaN".equals(zcfzbInfo.getCash())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCash())
				&& !"NaN".equals(tongbiInfo.getCash()))
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("\t其中:现金\t".trim(),
					zcfzbInfo.getCash(), tongbiInfo.getCash());
		else
			childBlanceSheetInfo2 = new ChildBlanceSheetInfo("\t其中:现金\t".trim(),
					"--", "--");
		// 存放中央银行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCashOincentralBank())
				&& !"NaN".equals(zcfzbInfo.getCashOincentralBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCashOincentralBank())
				&& !"NaN".equals(tongbiInfo.getCashOincentralBank()))
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("\t其中:存放中央银行款项\t"
					.trim(), zcfzbInfo.getCashOincentralBank(), tongbiInfo
					.getCashOincentralBank());
		else
			childBlanceSheetInfo3 = new ChildBlanceSheetInfo("\t其中:存放中央银行款项\t"
					.trim(), "--", "--");
		// 结算准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSettlementProvision())
				&& !"NaN".equals(zcfzbInfo.getSettlementProvision())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSettlementProvision())
				&& !"NaN".equals(tongbiInfo.getSettlementProvision()))
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("\t结算准备金\t".trim(),
					zcfzbInfo.getSettlementProvision(), tongbiInfo.getSettlementProvision());
		else
			childBlanceSheetInfo4 = new ChildBlanceSheetInfo("\t结算准备金\t".trim(),
					"--", "--");

		// 贵金属
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPreciousMetal())
				&& !"NaN".equals(zcfzbInfo.getPreciousMetal())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPreciousMetal())
				&& !"NaN".equals(tongbiInfo.getPreciousMetal()))
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("\t贵金属\t".trim(),
					zcfzbInfo.getPreciousMetal(), tongbiInfo.getPreciousMetal());
		else
			childBlanceSheetInfo5 = new ChildBlanceSheetInfo("\t贵金属\t".trim(),
					"--", "--");

		// 存放同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositInOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositInOtherBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositInOtherBank())
				&& !"NaN".equals(tongbiInfo.getDepositInOtherBank()))
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("\t存放同业款项\t"
					.trim(), zcfzbInfo.getDepositInOtherBank(), tongbiInfo
					.getDepositInOtherBank());
		else
			childBlanceSheetInfo6 = new ChildBlanceSheetInfo("\t存放同业款项\t"
					.trim(), "--", "--");
		// 拆出同业款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradePaymentDown())
				&& !"NaN".equals(zcfzbInfo.getTradePaymentDown())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTradePaymentDown())
				&& !"NaN".equals(tongbiInfo.getTradePaymentDown()))
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("\t拆出同业款项\t"
					.trim(), zcfzbInfo.getTradePaymentDown(), tongbiInfo
					.getTradePaymentDown());
		else
			childBlanceSheetInfo7 = new ChildBlanceSheetInfo("\t拆出同业款项\t"
					.trim(), "--", "--");
		// 其中:拆放同业
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCallLoanToBanks())
				&& !"NaN".equals(zcfzbInfo.getCallLoanToBanks())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCallLoanToBanks())
				&& !"NaN".equals(tongbiInfo.getCallLoanToBanks()))
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("\t其中:拆放同业\t"
					.trim(), zcfzbInfo.getCallLoanToBanks(), tongbiInfo
					.getCallLoanToBanks());
		else
			childBlanceSheetInfo8 = new ChildBlanceSheetInfo("\t其中:拆放同业\t"
					.trim(), "--", "--");

		// 其中:拆放金融公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPutdownTheFinancialCompany())
				&& !"NaN".equals(zcfzbInfo.getPutdownTheFinancialCompany())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPutdownTheFinancialCompany())
				&& !"NaN".equals(tongbiInfo.getPutdownTheFinancialCompany()))
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("\t其中:拆放金融公司\t"
					.trim(), zcfzbInfo.getPutdownTheFinancialCompany(), tongbiInfo
					.getPutdownTheFinancialCompany());
		else
			childBlanceSheetInfo9 = new ChildBlanceSheetInfo("\t其中:拆放金融公司\t"
					.trim(), "--", "--");

		// 存放联行款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositsInCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getDepositsInCorrespondentBanks())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositsInCorrespondentBanks())
				&& !"NaN".equals(tongbiInfo.getDepositsInCorrespondentBanks()))
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("\t存放联行款项\t"
					.trim(), zcfzbInfo.getDepositsInCorrespondentBanks(), tongbiInfo
					.getDepositsInCorrespondentBanks());
		else
			childBlanceSheetInfo10 = new ChildBlanceSheetInfo("\t存放联行款项\t"
					.trim(), "--", "--");

		// 存出发钞基金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheNoteIssuingFund())
				&& !"NaN".equals(zcfzbInfo.getTheNoteIssuingFund())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTheNoteIssuingFund())
				&& !"NaN".equals(tongbiInfo.getTheNoteIssuingFund()))
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("\t存出发钞基金\t"
					.trim(), zcfzbInfo.getTheNoteIssuingFund(), tongbiInfo
					.getTheNoteIssuingFund());
		else
			childBlanceSheetInfo11 = new ChildBlanceSheetInfo("\t存出发钞基金\t"
					.trim(), "--", "--");

		// 衍生金融工具资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDerifinaAsset())
				&& !"NaN".equals(zcfzbInfo.getDerifinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDerifinaAsset())
				&& !"NaN".equals(tongbiInfo.getDerifinaAsset()))
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("\t衍生金融工具资产\t"
					.trim(), zcfzbInfo.getDerifinaAsset(), tongbiInfo
					.getDerifinaAsset());
		else
			childBlanceSheetInfo12 = new ChildBlanceSheetInfo("\t衍生金融工具资产\t"
					.trim(), "--", "--");

		// 交易性金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradfinaAsset())
				&& !"NaN".equals(zcfzbInfo.getTradfinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTradfinaAsset())
				&& !"NaN".equals(tongbiInfo.getTradfinaAsset()))
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("\t交易性金融资产\t"
					.trim(), zcfzbInfo.getTradfinaAsset(), tongbiInfo
					.getTradfinaAsset());
		else
			childBlanceSheetInfo13 = new ChildBlanceSheetInfo("\t交易性金融资产\t"
					.trim(), "--", "--");

		// 买入反售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPurchasedResellFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getPurchasedResellFinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPurchasedResellFinaAsset())
				&& !"NaN".equals(tongbiInfo.getPurchasedResellFinaAsset()))
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("\t买入反售金融资产\t"
					.trim(), zcfzbInfo.getPurchasedResellFinaAsset(), tongbiInfo
					.getPurchasedResellFinaAsset());
		else
			childBlanceSheetInfo14 = new ChildBlanceSheetInfo("\t买入反售金融资产\t"
					.trim(), "--", "--");
		// 贴现
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiscount())
				&& !"NaN".equals(zcfzbInfo.getDiscount())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDiscount())
				&& !"NaN".equals(tongbiInfo.getDiscount()))
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("\t贴现\t".trim(),
					zcfzbInfo.getDiscount(), tongbiInfo.getDiscount());
		else
			childBlanceSheetInfo15 = new ChildBlanceSheetInfo("\t贴现\t".trim(),
					"--", "--");

		// 进出口押汇
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillPurchased())
				&& !"NaN".equals(zcfzbInfo.getBillPurchased())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBillPurchased())
				&& !"NaN".equals(tongbiInfo.getBillPurchased()))
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("\t进出口押汇\t"
					.trim(), zcfzbInfo.getBillPurchased(), tongbiInfo.getBillPurchased());
		else
			childBlanceSheetInfo16 = new ChildBlanceSheetInfo("\t进出口押汇\t"
					.trim(), "--", "--");

		// 应收账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountRec())
				&& !"NaN".equals(zcfzbInfo.getAccountRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAccountRec())
				&& !"NaN".equals(tongbiInfo.getAccountRec())) {
			// This block and the one at 1150 use braces. The behaviour matches the unbraced rows:
			// both columns get the values, or both get "--".
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("\t应收账款\t".trim(),
					zcfzbInfo.getAccountRec(), tongbiInfo.getAccountRec());
		} else {
			childBlanceSheetInfo17 = new ChildBlanceSheetInfo("\t应收账款\t".trim(),
					"--", "--");
		}
		// 预付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAdvanceTosupplier())
				&& !"NaN".equals(zcfzbInfo.getAdvanceTosupplier())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAdvanceTosupplier())
				&& !"NaN".equals(tongbiInfo.getAdvanceTosupplier()))
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("\t预付账款\t".trim(),
					zcfzbInfo.getAdvanceTosupplier(), tongbiInfo
							.getAdvanceTosupplier());
		else
			childBlanceSheetInfo18 = new ChildBlanceSheetInfo("\t预付账款\t".trim(),
					"--", "--");

		// 应收利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestRec())
				&& !"NaN".equals(zcfzbInfo.getInterestRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInterestRec())
				&& !"NaN".equals(tongbiInfo.getInterestRec()))
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("\t应收利息\t".trim(),
					zcfzbInfo.getInterestRec(), tongbiInfo.getInterestRec());
		else
			childBlanceSheetInfo19 = new ChildBlanceSheetInfo("\t应收利息\t".trim(),
					"--", "--");

		// 发放贷款及垫款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanAdvance())
				&& !"NaN".equals(zcfzbInfo.getLoanAdvance())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLoanAdvance())
				&& !"NaN".equals(tongbiInfo.getLoanAdvance()))
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("\t发放贷款及垫款\t"
					.trim(), zcfzbInfo.getLoanAdvance(), tongbiInfo
					.getLoanAdvance());
		else
			childBlanceSheetInfo20 = new ChildBlanceSheetInfo("\t发放贷款及垫款\t"
					.trim(), "--", "--");

		// 减:贷款损失准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLoanLossReserve())
				&& !"NaN".equals(zcfzbInfo.getLoanLossReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLoanLossReserve())
				&& !"NaN".equals(tongbiInfo.getLoanLossReserve()))
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("\t减:贷款损失准备\t"
					.trim(), zcfzbInfo.getLoanLossReserve(), tongbiInfo
					.getLoanLossReserve());
		else
			childBlanceSheetInfo21 = new ChildBlanceSheetInfo("\t减:贷款损失准备\t"
					.trim(), "--", "--");
		// 代理业务资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAgencyAssets())
				&& !"NaN".equals(zcfzbInfo.getAgencyAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAgencyAssets())
				&& !"NaN".equals(tongbiInfo.getAgencyAssets()))
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("\t代理业务资产\t"
					.trim(), zcfzbInfo.getAgencyAssets(), tongbiInfo
					.getAgencyAssets());
		else
			childBlanceSheetInfo22 = new ChildBlanceSheetInfo("\t代理业务资产\t"
					.trim(), "--", "--");
		// 可供出售金融资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvaiSaleFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getAvaiSaleFinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAvaiSaleFinaAsset())
				&& !"NaN".equals(tongbiInfo.getAvaiSaleFinaAsset()))
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("\t可供出售金融资产\t"
					.trim(), zcfzbInfo.getAvaiSaleFinaAsset(), tongbiInfo
					.getAvaiSaleFinaAsset());
		else
			childBlanceSheetInfo23 = new ChildBlanceSheetInfo("\t可供出售金融资产\t"
					.trim(), "--", "--");

		// 持有至到期投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getHeldMaturityInv())
				&& !"NaN".equals(zcfzbInfo.getHeldMaturityInv())
				&& !Utilities.isEmptyAsString(tongbiInfo.getHeldMaturityInv())
				&& !"NaN".equals(tongbiInfo.getHeldMaturityInv()))
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("\t持有至到期投资\t"
					.trim(), zcfzbInfo.getHeldMaturityInv(), tongbiInfo
					.getHeldMaturityInv());
		else
			childBlanceSheetInfo24 = new ChildBlanceSheetInfo("\t持有至到期投资\t"
					.trim(), "--", "--");

		// 其他应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherRec())
				&& !"NaN".equals(zcfzbInfo.getOtherRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherRec())
				&& !"NaN".equals(tongbiInfo.getOtherRec()))
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("\t其他应收款\t"
					.trim(), zcfzbInfo.getOtherRec(), tongbiInfo.getOtherRec());
		else
			childBlanceSheetInfo25 = new ChildBlanceSheetInfo("\t其他应收款\t"
					.trim(), "--", "--");

		// 长期应收款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountRec())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountRec())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLtaCcountRec())
				&& !"NaN".equals(tongbiInfo.getLtaCcountRec()))
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("\t长期应收款\t"
					.trim(), zcfzbInfo.getLtaCcountRec(), tongbiInfo
					.getLtaCcountRec());
		else
			childBlanceSheetInfo26 = new ChildBlanceSheetInfo("\t长期应收款\t"
					.trim(), "--", "--");

		// 长期股权投资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLteQuityInv())
				&& !"NaN".equals(zcfzbInfo.getLteQuityInv())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLteQuityInv())
				&& !"NaN".equals(tongbiInfo.getLteQuityInv()))
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("\t长期股权投资\t"
					.trim(), zcfzbInfo.getLteQuityInv(), tongbiInfo
					.getLteQuityInv());
		else
			childBlanceSheetInfo27 = new ChildBlanceSheetInfo("\t长期股权投资\t"
					.trim(), "--", "--");
		// 其中:投资子公司
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentInSubsidiaries())
				&& !"NaN".equals(zcfzbInfo.getInvestmentInSubsidiaries())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInvestmentInSubsidiaries())
				&& !"NaN".equals(tongbiInfo.getInvestmentInSubsidiaries()))
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("\t其中:投资子公司\t"
					.trim(), zcfzbInfo.getInvestmentInSubsidiaries(), tongbiInfo
					.getInvestmentInSubsidiaries());
		else
			childBlanceSheetInfo28 = new ChildBlanceSheetInfo("\t其中:投资子公司\t"
					.trim(), "--", "--");

		// 投资性房地产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvProperty())
				&& !"NaN".equals(zcfzbInfo.getInvProperty())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInvProperty())
				&& !"NaN".equals(tongbiInfo.getInvProperty()))
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("\t投资性房地产\t"
					.trim(), zcfzbInfo.getInvProperty(), tongbiInfo
					.getInvProperty());
		else
			childBlanceSheetInfo29 = new ChildBlanceSheetInfo("\t投资性房地产\t"
					.trim(), "--", "--");

		// 应收投资款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInvestmentFundsReceivable())
				&& !"NaN".equals(zcfzbInfo.getInvestmentFundsReceivable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInvestmentFundsReceivable())
				&& !"NaN".equals(tongbiInfo.getInvestmentFundsReceivable()))
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("\t应收投资款项\t"
					.trim(), zcfzbInfo.getInvestmentFundsReceivable(), tongbiInfo
					.getInvestmentFundsReceivable());
		else
			childBlanceSheetInfo30 = new ChildBlanceSheetInfo("\t应收投资款项\t"
					.trim(), "--", "--");
		// 待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnamortizedExpense())
				&& !"NaN".equals(zcfzbInfo.getUnamortizedExpense())
				&& !Utilities.isEmptyAsString(tongbiInfo.getUnamortizedExpense())
				&& !"NaN".equals(tongbiInfo.getUnamortizedExpense()))
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("\t待摊费用\t".trim(),
					zcfzbInfo.getUnamortizedExpense(), tongbiInfo
							.getUnamortizedExpense());
		else
			childBlanceSheetInfo31 = new ChildBlanceSheetInfo("\t待摊费用\t".trim(),
					"--", "--");

		// 固定资产及在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedConstruction())
				&& !"NaN".equals(zcfzbInfo.getFixedConstruction())
				&& !Utilities.isEmptyAsString(tongbiInfo.getFixedConstruction())
				&& !"NaN".equals(tongbiInfo.getFixedConstruction()))
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("\t固定资产及在建工程\t"
					.trim(), zcfzbInfo.getFixedConstruction(), tongbiInfo
					.getFixedConstruction());
		else
			childBlanceSheetInfo32 = new ChildBlanceSheetInfo("\t固定资产及在建工程\t"
					.trim(), "--", "--");
		// 其中:固定资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getFixedAssets())
				&& !"NaN".equals(zcfzbInfo.getFixedAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getFixedAssets())
				&& !"NaN".equals(tongbiInfo.getFixedAssets()))
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("\t其中:固定资产\t"
					.trim(), zcfzbInfo.getFixedAssets(), tongbiInfo
					.getFixedAssets());
		else
			childBlanceSheetInfo33 = new ChildBlanceSheetInfo("\t其中:固定资产\t"
					.trim(), "--", "--");
		// 其中:在建工程
		if (!Utilities.isEmptyAsString(zcfzbInfo.getConstructionProjects())
				&& !"NaN".equals(zcfzbInfo.getConstructionProjects())
				&& !Utilities.isEmptyAsString(tongbiInfo.getConstructionProjects())
				&& !"NaN".equals(tongbiInfo.getConstructionProjects()))
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("\t其中:在建工程\t"
					.trim(), zcfzbInfo.getConstructionProjects(), tongbiInfo
					.getConstructionProjects());
		else
			childBlanceSheetInfo34 = new ChildBlanceSheetInfo("\t其中:在建工程\t"
					.trim(), "--", "--");
		// 固定资产清理
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiquidationFixedAsset())
				&& !"NaN".equals(zcfzbInfo.getLiquidationFixedAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLiquidationFixedAsset())
				&& !"NaN".equals(tongbiInfo.getLiquidationFixedAsset()))
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("\t固定资产清理\t"
					.trim(), zcfzbInfo.getLiquidationFixedAsset(), tongbiInfo
					.getLiquidationFixedAsset());
		else
			childBlanceSheetInfo35 = new ChildBlanceSheetInfo("\t固定资产清理\t"
					.trim(), "--", "--");
		// 无形资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIntangibleAsset())
				&& !"NaN".equals(zcfzbInfo.getIntangibleAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getIntangibleAsset())
				&& !"NaN".equals(tongbiInfo.getIntangibleAsset()))
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("\t无形资产\t".trim(),
					zcfzbInfo.getIntangibleAsset(), tongbiInfo
							.getIntangibleAsset());
		else
			childBlanceSheetInfo36 = new ChildBlanceSheetInfo("\t无形资产\t".trim(),
					"--", "--");
		// 商誉
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGoodWill())
				&& !"NaN".equals(zcfzbInfo.getGoodWill())
				&& !Utilities.isEmptyAsString(tongbiInfo.getGoodWill())
				&& !"NaN".equals(tongbiInfo.getGoodWill()))
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("\t商誉\t".trim(),
					zcfzbInfo.getGoodWill(), tongbiInfo.getGoodWill());
		else
			childBlanceSheetInfo37 = new ChildBlanceSheetInfo("\t商誉\t".trim(),
					"--", "--");
		// 长期待摊费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtdeferredAsset())
				&& !"NaN".equals(zcfzbInfo.getLtdeferredAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLtdeferredAsset())
				&& !"NaN".equals(tongbiInfo.getLtdeferredAsset()))
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("\t长期待摊费用\t"
					.trim(), zcfzbInfo.getLtdeferredAsset(), tongbiInfo
					.getLtdeferredAsset());
		else
			childBlanceSheetInfo38 = new ChildBlanceSheetInfo("\t长期待摊费用\t"
					.trim(), "--", "--");
		// 待处理抵债资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPendingADebtAssets())
				&& !"NaN".equals(zcfzbInfo.getPendingADebtAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPendingADebtAssets())
				&& !"NaN".equals(tongbiInfo.getPendingADebtAssets()))
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("\t待处理抵债资产\t"
					.trim(), zcfzbInfo.getPendingADebtAssets(), tongbiInfo
					.getPendingADebtAssets());
		else
			childBlanceSheetInfo39 = new ChildBlanceSheetInfo("\t待处理抵债资产\t"
					.trim(), "--", "--");

		// 递延税款借项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxesDebit())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxesDebit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxesDebit())
				&& !"NaN".equals(tongbiInfo.getDeferredTaxesDebit()))
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("\t递延税款借项\t"
					.trim(), zcfzbInfo.getDeferredTaxesDebit(), tongbiInfo
					.getDeferredTaxesDebit());
		else
			childBlanceSheetInfo40 = new ChildBlanceSheetInfo("\t递延税款借项\t"
					.trim(), "--", "--");
		// 其他资产
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncome())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncome())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredIncome())
				&& !"NaN".equals(tongbiInfo.getDeferredIncome()))
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("\t其他资产\t".trim(),
					zcfzbInfo.getDeferredIncome(), tongbiInfo
							.getDeferredIncome());
		else
			childBlanceSheetInfo41 = new ChildBlanceSheetInfo("\t其他资产\t".trim(),
					"--", "--");
		// 减:不良资产处置损失专项准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLossSpecialPreparation())
				&& !"NaN".equals(zcfzbInfo.getLossSpecialPreparation())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLossSpecialPreparation())
				&& !"NaN".equals(tongbiInfo.getLossSpecialPreparation()))
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("\t减:不良资产处置损失专项准备\t"
					.trim(), zcfzbInfo.getLossSpecialPreparation(), tongbiInfo
					.getLossSpecialPreparation());
		else
			childBlanceSheetInfo42 = new ChildBlanceSheetInfo("\t减:不良资产处置损失专项准备\t"
					.trim(), "--", "--");
		// 资产总计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalasset())
				&& !"NaN".equals(zcfzbInfo.getTotalasset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTotalasset())
				&& !"NaN".equals(tongbiInfo.getTotalasset()))
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("\t资产总计\t".trim(),
					zcfzbInfo.getTotalasset(), tongbiInfo.getTotalasset());
		else
			childBlanceSheetInfo43 = new ChildBlanceSheetInfo("\t资产总计\t".trim(),
					"--", "--");

		// The order of these add calls is the display order of the asset rows. Moving a call moves
		// that row on screen, and any row not added here is never shown.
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
		// The "资产" group holds rows 1 to 43, ending with the total 资产总计.
		blanceSheetInfo1 = new BlanceSheetInfo("资产", "", "",
				childBlanceSheetInfoList1);

		// 向中央银行贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBorrowingFromCbank())
				&& !"NaN".equals(zcfzbInfo.getBorrowingFromCbank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBorrowingFromCbank())
				&& !"NaN".equals(tongbiInfo.getBorrowingFromCbank()))
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("\t向中央银行贷款\t"
					.trim(), zcfzbInfo.getBorrowingFromCbank(), tongbiInfo
					.getBorrowingFromCbank());
		else
			childBlanceSheetInfo44 = new ChildBlanceSheetInfo("\t向中央银行贷款\t"
					.trim(), "--", "--");
		// 发行贷币债务
		if (!Utilities.isEmptyAsString(zcfzbInfo.getIssuingMonetaryDebt())
				&& !"NaN".equals(zcfzbInfo.getIssuingMonetaryDebt())
				&& !Utilities.isEmptyAsString(tongbiInfo.getIssuingMonetaryDebt())
				&& !"NaN".equals(tongbiInfo.getIssuingMonetaryDebt()))
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("\t发行贷币债务\t"
					.trim(), zcfzbInfo.getIssuingMonetaryDebt(), tongbiInfo
					.getIssuingMonetaryDebt());
		else
			childBlanceSheetInfo45 = new ChildBlanceSheetInfo("\t发行贷币债务\t"
					.trim(), "--", "--");

		// 同业存入及拆入
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterbankDepositBorrowed())
				&& !"NaN".equals(zcfzbInfo.getInterbankDepositBorrowed())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInterbankDepositBorrowed())
				&& !"NaN".equals(tongbiInfo.getInterbankDepositBorrowed()))
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("\t同业存入及拆入\t"
					.trim(), zcfzbInfo.getInterbankDepositBorrowed(), tongbiInfo
					.getInterbankDepositBorrowed());
		else
			childBlanceSheetInfo46 = new ChildBlanceSheetInfo("\t同业存入及拆入\t"
					.trim(), "--", "--");
		// 其中:同业存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositinOtherBank())
				&& !"NaN".equals(zcfzbInfo.getDepositinOtherBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositinOtherBank())
				&& !"NaN".equals(tongbiInfo.getDepositinOtherBank()))
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("\t其中:同业存放款项\t"
					.trim(), zcfzbInfo.getDepositinOtherBank(), tongbiInfo
					.getDepositinOtherBank());
		else
			childBlanceSheetInfo47 = new ChildBlanceSheetInfo("\t其中:同业存放款项\t"
					.trim(), "--", "--");
		// 其中:拆入资金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDepositBank())
				&& !"NaN".equals(zcfzbInfo.getDepositBank())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDepositBank())
				&& !"NaN".equals(tongbiInfo.getDepositBank()))
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("\t其中:拆入资金\t"
					.trim(), zcfzbInfo.getDepositBank(), tongbiInfo
					.getDepositBank());
		else
			childBlanceSheetInfo48 = new ChildBlanceSheetInfo("\t其中:拆入资金\t"
					.trim(), "--", "--");
		// 联行存放款项
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCorrespondentBanks())
				&& !"NaN".equals(zcfzbInfo.getCorrespondentBanks())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCorrespondentBanks())
				&& !"NaN".equals(tongbiInfo.getCorrespondentBanks()))
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("\t联行存放款项\t"
					.trim(), zcfzbInfo.getCorrespondentBanks(), tongbiInfo
					.getCorrespondentBanks());
		else
			childBlanceSheetInfo49 = new ChildBlanceSheetInfo("\t联行存放款项\t"
					.trim(), "--", "--");

		// 外国政府贷款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForeignGovernmentLoans())
				&& !"NaN".equals(zcfzbInfo.getForeignGovernmentLoans())
				&& !Utilities.isEmptyAsString(tongbiInfo.getForeignGovernmentLoans())
				&& !"NaN".equals(tongbiInfo.getForeignGovernmentLoans()))
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("\t外国政府贷款\t"
					.trim(), zcfzbInfo.getForeignGovernmentLoans(), tongbiInfo
					.getForeignGovernmentLoans());
		else
			childBlanceSheetInfo50 = new ChildBlanceSheetInfo("\t外国政府贷款\t"
					.trim(), "--", "--");
		// 衍生金融工具负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeriFinaliab())
				&& !"NaN".equals(zcfzbInfo.getDeriFinaliab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeriFinaliab())
				&& !"NaN".equals(tongbiInfo.getDeriFinaliab()))
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("\t衍生金融工具负债\t"
					.trim(), zcfzbInfo.getDeriFinaliab(), tongbiInfo
					.getDeriFinaliab());
		else
			childBlanceSheetInfo51 = new ChildBlanceSheetInfo("\t衍生金融工具负债\t"
					.trim(), "--", "--");
		// 交易性金融负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTradFinaliab())
				&& !"NaN".equals(zcfzbInfo.getTradFinaliab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTradFinaliab())
				&& !"NaN".equals(tongbiInfo.getTradFinaliab()))
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("\t交易性金融负债\t"
					.trim(), zcfzbInfo.getTradFinaliab(), tongbiInfo
					.getTradFinaliab());
		else
			childBlanceSheetInfo52 = new ChildBlanceSheetInfo("\t交易性金融负债\t"
					.trim(), "--", "--");
		// 卖出回购金融资产款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSoldFinaAsset())
				&& !"NaN".equals(zcfzbInfo.getSoldFinaAsset())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSoldFinaAsset())
				&& !"NaN".equals(tongbiInfo.getSoldFinaAsset()))
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("\t卖出回购金融资产款\t"
					.trim(), zcfzbInfo.getSoldFinaAsset(), tongbiInfo
					.getSoldFinaAsset());
		else
			childBlanceSheetInfo53 = new ChildBlanceSheetInfo("\t卖出回购金融资产款\t"
					.trim(), "--", "--");

		// 客户存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getClientDeposit())
				&& !"NaN".equals(zcfzbInfo.getClientDeposit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getClientDeposit())
				&& !"NaN".equals(tongbiInfo.getClientDeposit()))
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("\t客户存款\t".trim(),
					zcfzbInfo.getClientDeposit(), tongbiInfo.getClientDeposit());
		else
			childBlanceSheetInfo54 = new ChildBlanceSheetInfo("\t客户存款\t".trim(),
					"--", "--");

		// 票据融资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBillFinancing())
				&& !"NaN".equals(zcfzbInfo.getBillFinancing())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBillFinancing())
				&& !"NaN".equals(tongbiInfo.getBillFinancing()))
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("\t票据融资\t".trim(),
					zcfzbInfo.getBillFinancing(), tongbiInfo.getBillFinancing());
		else
			childBlanceSheetInfo55 = new ChildBlanceSheetInfo("\t票据融资\t".trim(),
					"--", "--");
		// 应解汇款及临时存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShouldTemporaryDeposit())
				&& !"NaN".equals(zcfzbInfo.getShouldTemporaryDeposit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getShouldTemporaryDeposit())
				&& !"NaN".equals(tongbiInfo.getShouldTemporaryDeposit()))
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("\t应解汇款及临时存款\t"
					.trim(), zcfzbInfo.getShouldTemporaryDeposit(), tongbiInfo
					.getShouldTemporaryDeposit());
		else
			childBlanceSheetInfo56 = new ChildBlanceSheetInfo("\t应解汇款及临时存款\t"
					.trim(), "--", "--");
		// 预提费用
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccruedExpense())
				&& !"NaN".equals(zcfzbInfo.getAccruedExpense())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAccruedExpense())
				&& !"NaN".equals(tongbiInfo.getAccruedExpense()))
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("\t预提费用\t".trim(),
					zcfzbInfo.getAccruedExpense(), tongbiInfo.getAccruedExpense());
		else
			childBlanceSheetInfo57 = new ChildBlanceSheetInfo("\t预提费用\t".trim(),
					"--", "--");
		// 发行存款证
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCertificatesIssued())
				&& !"NaN".equals(zcfzbInfo.getCertificatesIssued())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCertificatesIssued())
				&& !"NaN".equals(tongbiInfo.getCertificatesIssued()))
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("\t发行存款证\t".trim(),
					zcfzbInfo.getCertificatesIssued(), tongbiInfo
							.getCertificatesIssued());
		else
			childBlanceSheetInfo58 = new ChildBlanceSheetInfo("\t发行存款证\t".trim(),
					"--", "--");
		// 汇出存款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getRemitDeposit())
				&& !"NaN".equals(zcfzbInfo.getRemitDeposit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getRemitDeposit())
				&& !"NaN".equals(tongbiInfo.getRemitDeposit()))
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("\t汇出存款\t".trim(),
					zcfzbInfo.getRemitDeposit(), tongbiInfo.getRemitDeposit());
		else
			childBlanceSheetInfo59 = new ChildBlanceSheetInfo("\t汇出存款\t".trim(),
					"--", "--");
		// 应付工资
		if (!Utilities.isEmptyAsString(zcfzbInfo.getPayrollpay())
				&& !"NaN".equals(zcfzbInfo.getPayrollpay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getPayrollpay())
				&& !"NaN".equals(tongbiInfo.getPayrollpay()))
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("\t应付工资\t".trim(),
					zcfzbInfo.getPayrollpay(), tongbiInfo.getPayrollpay());
		else
			childBlanceSheetInfo60 = new ChildBlanceSheetInfo("\t应付工资\t".trim(),
					"--", "--");
		// 应付福利费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getWelfarePayable())
				&& !"NaN".equals(zcfzbInfo.getWelfarePayable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getWelfarePayable())
				&& !"NaN".equals(tongbiInfo.getWelfarePayable()))
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("\t应付福利费\t"
					.trim(), zcfzbInfo.getWelfarePayable(), tongbiInfo
					.getWelfarePayable());
		else
			childBlanceSheetInfo61 = new ChildBlanceSheetInfo("\t应付福利费\t"
					.trim(), "--", "--");
		// 应交税费
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTaxpay())
				&& !"NaN".equals(zcfzbInfo.getTaxpay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTaxpay())
				&& !"NaN".equals(tongbiInfo.getTaxpay()))
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("\t应交税费\t".trim(),
					zcfzbInfo.getTaxpay(), tongbiInfo.getTaxpay());
		else
			childBlanceSheetInfo62 = new ChildBlanceSheetInfo("\t应交税费\t".trim(),
					"--", "--");
		// 应付利息
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInterestPayable())
				&& !"NaN".equals(zcfzbInfo.getInterestPayable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInterestPayable())
				&& !"NaN".equals(tongbiInfo.getInterestPayable()))
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("\t应付利息\t".trim(),
					zcfzbInfo.getInterestPayable(), tongbiInfo.getInterestPayable());
		else
			childBlanceSheetInfo63 = new ChildBlanceSheetInfo("\t应付利息\t".trim(),
					"--", "--");
		// 应付账款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAccountPay())
				&& !"NaN".equals(zcfzbInfo.getAccountPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAccountPay())
				&& !"NaN".equals(tongbiInfo.getAccountPay()))
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("\t应付账款\t".trim(),
					zcfzbInfo.getAccountPay(), tongbiInfo.getAccountPay());
		else
			childBlanceSheetInfo64 = new ChildBlanceSheetInfo("\t应付账款\t".trim(),
					"--", "--");
		// 专项应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSpecialPay())
				&& !"NaN".equals(zcfzbInfo.getSpecialPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSpecialPay())
				&& !"NaN".equals(tongbiInfo.getSpecialPay()))
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("\t专项应付款\t".trim(),
					zcfzbInfo.getSpecialPay(), tongbiInfo.getSpecialPay());
		else
			childBlanceSheetInfo65 = new ChildBlanceSheetInfo("\t专项应付款\t".trim(),
					"--", "--");
		// 应付股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDividendpay())
				&& !"NaN".equals(zcfzbInfo.getDividendpay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDividendpay())
				&& !"NaN".equals(tongbiInfo.getDividendpay()))
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("\t应付股利\t".trim(),
					zcfzbInfo.getDividendpay(), tongbiInfo.getDividendpay());
		else
			childBlanceSheetInfo66 = new ChildBlanceSheetInfo("\t应付股利\t".trim(),
					"--", "--");
		// 其他应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherAccountPay())
				&& !"NaN".equals(zcfzbInfo.getOtherAccountPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherAccountPay())
				&& !"NaN".equals(tongbiInfo.getOtherAccountPay()))
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("\t其他应付款\t"
					.trim(), zcfzbInfo.getOtherAccountPay(), tongbiInfo
					.getOtherAccountPay());
		else
			childBlanceSheetInfo67 = new ChildBlanceSheetInfo("\t其他应付款\t"
					.trim(), "--", "--");

		// 代理业务负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilBusiness())
				&& !"NaN".equals(zcfzbInfo.getLiabilBusiness())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLiabilBusiness())
				&& !"NaN".equals(tongbiInfo.getLiabilBusiness()))
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("\t代理业务负债\t"
					.trim(), zcfzbInfo.getLiabilBusiness(), tongbiInfo
					.getLiabilBusiness());
		else
			childBlanceSheetInfo68 = new ChildBlanceSheetInfo("\t代理业务负债\t"
					.trim(), "--", "--");
		// 预计负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAnticipationLiab())
				&& !"NaN".equals(zcfzbInfo.getAnticipationLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAnticipationLiab())
				&& !"NaN".equals(tongbiInfo.getAnticipationLiab()))
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("\t预计负债\t".trim(),
					zcfzbInfo.getAnticipationLiab(), tongbiInfo
							.getAnticipationLiab());
		else
			childBlanceSheetInfo69 = new ChildBlanceSheetInfo("\t预计负债\t".trim(),
					"--", "--");

		// 递延收益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredIncomeD())
				&& !"NaN".equals(zcfzbInfo.getDeferredIncomeD())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredIncomeD())
				&& !"NaN".equals(tongbiInfo.getDeferredIncomeD()))
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("\t递延收益\t".trim(),
					zcfzbInfo.getDeferredIncomeD(), tongbiInfo
							.getDeferredIncomeD());
		else
			childBlanceSheetInfo70 = new ChildBlanceSheetInfo("\t递延收益\t".trim(),
					"--", "--");
		// 长期应付款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLtaCcountPay())
				&& !"NaN".equals(zcfzbInfo.getLtaCcountPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLtaCcountPay())
				&& !"NaN".equals(tongbiInfo.getLtaCcountPay()))
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("\t长期应付款\t"
					.trim(), zcfzbInfo.getLtaCcountPay(), tongbiInfo
					.getLtaCcountPay());
		else
			childBlanceSheetInfo71 = new ChildBlanceSheetInfo("\t长期应付款\t"
					.trim(), "--", "--");
		// 应付债款
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDebtPayable())
				&& !"NaN".equals(zcfzbInfo.getDebtPayable())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDebtPayable())
				&& !"NaN".equals(tongbiInfo.getDebtPayable()))
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("\t应付债款\t"
					.trim(), zcfzbInfo.getDebtPayable(), tongbiInfo
					.getDebtPayable());
		else
			childBlanceSheetInfo72 = new ChildBlanceSheetInfo("\t应付债款\t"
					.trim(), "--", "--");
		// 其中:应付次级债券
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBondPay())
				&& !"NaN".equals(zcfzbInfo.getBondPay())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBondPay())
				&& !"NaN".equals(tongbiInfo.getBondPay()))
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("\t其中:应付次级债券\t"
					.trim(), zcfzbInfo.getBondPay(), tongbiInfo.getBondPay());
		else
			childBlanceSheetInfo73 = new ChildBlanceSheetInfo("\t其中:应付次级债券\t"
					.trim(), "--", "--");
		// 递延所得税负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDeferredTaxLiab())
				&& !"NaN".equals(zcfzbInfo.getDeferredTaxLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxLiab())
				&& !"NaN".equals(tongbiInfo.getDeferredTaxLiab()))
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("\t递延所得税负债\t"
					.trim(), zcfzbInfo.getDeferredTaxLiab(), tongbiInfo
					.getDeferredTaxLiab());
		else
			childBlanceSheetInfo74 = new ChildBlanceSheetInfo("\t递延所得税负债\t"
					.trim(), "--", "--");
		// 其他负债
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherLiab())
				&& !"NaN".equals(zcfzbInfo.getOtherLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherLiab())
				&& !"NaN".equals(tongbiInfo.getOtherLiab()))
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("\t其他负债\t".trim(),
					zcfzbInfo.getOtherLiab(), tongbiInfo.getOtherLiab());
		else
			childBlanceSheetInfo75 = new ChildBlanceSheetInfo("\t其他负债\t".trim(),
					"--", "--");
		// 负债合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTotalLiab())
				&& !"NaN".equals(zcfzbInfo.getTotalLiab())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTotalLiab())
				&& !"NaN".equals(tongbiInfo.getTotalLiab()))
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("\t负债合计\t".trim(),
					zcfzbInfo.getTotalLiab(), tongbiInfo.getTotalLiab());
		else
			childBlanceSheetInfo76 = new ChildBlanceSheetInfo("\t负债合计\t".trim(),
					"--", "--");
		// 股本
		if (!Utilities.isEmptyAsString(zcfzbInfo.getShareCapital())
				&& !"NaN".equals(zcfzbInfo.getShareCapital())
				&& !Utilities.isEmptyAsString(tongbiInfo.getShareCapital())
				&& !"NaN".equals(tongbiInfo.getShareCapital()))
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("\t股本\t".trim(),
					zcfzbInfo.getShareCapital(), tongbiInfo.getShareCapital());
		else
			childBlanceSheetInfo77 = new ChildBlanceSheetInfo("\t股本\t".trim(),
					"--", "--");
		// 资本公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getCaptitalReserve())
				&& !"NaN".equals(zcfzbInfo.getCaptitalReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getCaptitalReserve())
				&& !"NaN".equals(tongbiInfo.getCaptitalReserve()))
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("\t资本公积\t".trim(),
					zcfzbInfo.getCaptitalReserve(), tongbiInfo.getCaptitalReserve());
		else
			childBlanceSheetInfo78 = new ChildBlanceSheetInfo("\t资本公积\t".trim(),
					"--", "--");
		// 其中:可供出售类投资未实现损益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getAvailableLosses())
				&& !"NaN".equals(zcfzbInfo.getAvailableLosses())
				&& !Utilities.isEmptyAsString(tongbiInfo.getAvailableLosses())
				&& !"NaN".equals(tongbiInfo.getAvailableLosses()))
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("\t其中:可供出售类投资未实现损益\t"
					.trim(), zcfzbInfo.getAvailableLosses(), tongbiInfo
					.getAvailableLosses());
		else
			childBlanceSheetInfo79 = new ChildBlanceSheetInfo("\t其中:可供出售类投资未实现损益\t"
					.trim(), "--", "--");
		// 其中:可供出手金融资产公允价值
		if (!Utilities.isEmptyAsString(zcfzbInfo.getForFairAssets())
				&& !"NaN".equals(zcfzbInfo.getForFairAssets())
				&& !Utilities.isEmptyAsString(tongbiInfo.getForFairAssets())
				&& !"NaN".equals(tongbiInfo.getForFairAssets()))
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("\t其中:可供出手金融资产公允价值\t"
					.trim(), zcfzbInfo.getForFairAssets(), tongbiInfo
					.getForFairAssets());
		else
			childBlanceSheetInfo80 = new ChildBlanceSheetInfo("\t其中:可供出手金融资产公允价值\t"
					.trim(), "--", "--");
		// 库藏股
		if (!Utilities.isEmptyAsString(zcfzbInfo.getInventoryShare())
				&& !"NaN".equals(zcfzbInfo.getInventoryShare())
				&& !Utilities.isEmptyAsString(tongbiInfo.getInventoryShare())
				&& !"NaN".equals(tongbiInfo.getInventoryShare()))
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("\t库藏股\t".trim(),
					zcfzbInfo.getInventoryShare(), tongbiInfo.getInventoryShare());
		else
			childBlanceSheetInfo81 = new ChildBlanceSheetInfo("\t库藏股\t".trim(),
					"--", "--");
		// 盈余公积
		if (!Utilities.isEmptyAsString(zcfzbInfo.getSurplusReserve())
				&& !"NaN".equals(zcfzbInfo.getSurplusReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getSurplusReserve())
				&& !"NaN".equals(tongbiInfo.getSurplusReserve()))
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("\t盈余公积\t".trim(),
					zcfzbInfo.getSurplusReserve(), tongbiInfo.getSurplusReserve());
		else
			childBlanceSheetInfo82 = new ChildBlanceSheetInfo("\t盈余公积\t".trim(),
					"--", "--");
		// 一般风险准备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getGeneralRiskProvision())
				&& !"NaN".equals(zcfzbInfo.getGeneralRiskProvision())
				&& !Utilities.isEmptyAsString(tongbiInfo.getGeneralRiskProvision())
				&& !"NaN".equals(tongbiInfo.getGeneralRiskProvision()))
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("\t一般风险准备\t"
					.trim(), zcfzbInfo.getGeneralRiskProvision(), tongbiInfo
					.getGeneralRiskProvision());
		else
			childBlanceSheetInfo83 = new ChildBlanceSheetInfo("\t一般风险准备\t"
					.trim(), "--", "--");
		// 信托赔偿准备金
		if (!Utilities.isEmptyAsString(zcfzbInfo.getTheCompensation())
				&& !"NaN".equals(zcfzbInfo.getTheCompensation())
				&& !Utilities.isEmptyAsString(tongbiInfo.getTheCompensation())
				&& !"NaN".equals(tongbiInfo.getTheCompensation()))
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("\t信托赔偿准备金 \t"
					.trim(), zcfzbInfo.getTheCompensation(), tongbiInfo
					.getTheCompensation());
		else
			childBlanceSheetInfo84 = new ChildBlanceSheetInfo("\t信托赔偿准备金 \t"
					.trim(), "--", "--");
		// 未分配利润
		if (!Utilities.isEmptyAsString(zcfzbInfo.getUnappropriatedProfit())
				&& !"NaN".equals(zcfzbInfo.getUnappropriatedProfit())
				&& !Utilities.isEmptyAsString(tongbiInfo.getUnappropriatedProfit())
				&& !"NaN".equals(tongbiInfo.getUnappropriatedProfit()))
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("\t未分配利润\t".trim(),
					zcfzbInfo.getUnappropriatedProfit(), tongbiInfo
					.getUnappropriatedProfit());
		else
			childBlanceSheetInfo85 = new ChildBlanceSheetInfo("\t未分配利润\t".trim(),
					"--", "--");
		// 其中:拟分配现金股利
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDistributeCash())
				&& !"NaN".equals(zcfzbInfo.getDistributeCash())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDistributeCash())
				&& !"NaN".equals(tongbiInfo.getDistributeCash()))
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("\t其中:拟分配现金股利\t"
					.trim(), zcfzbInfo.getDistributeCash(), tongbiInfo
					.getDistributeCash());
		else
			childBlanceSheetInfo86 = new ChildBlanceSheetInfo("\t其中:拟分配现金股利\t"
					.trim(), "--", "--");
		// 外币报表折算差额
		if (!Utilities.isEmptyAsString(zcfzbInfo.getDiffConversionFc())
				&& !"NaN".equals(zcfzbInfo.getDiffConversionFc())
				&& !Utilities.isEmptyAsString(tongbiInfo.getDiffConversionFc())
				&& !"NaN".equals(tongbiInfo.getDiffConversionFc()))
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("\t外币报表折算差额\t"
					.trim(), zcfzbInfo.getDiffConversionFc(), tongbiInfo
					.getDiffConversionFc());
		else
			childBlanceSheetInfo87 = new ChildBlanceSheetInfo("\t外币报表折算差额\t"
					.trim(), "--", "--");
		// 变动储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getChangeReserve())
				&& !"NaN".equals(zcfzbInfo.getChangeReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getChangeReserve())
				&& !"NaN".equals(tongbiInfo.getChangeReserve()))
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("\t变动储备\t".trim(),
					zcfzbInfo.getChangeReserve(), tongbiInfo.getChangeReserve());
		else
			childBlanceSheetInfo88 = new ChildBlanceSheetInfo("\t变动储备\t".trim(),
					"--", "--");
		// 其他储备
		if (!Utilities.isEmptyAsString(zcfzbInfo.getOtherReserve())
				&& !"NaN".equals(zcfzbInfo.getOtherReserve())
				&& !Utilities.isEmptyAsString(tongbiInfo.getOtherReserve())
				&& !"NaN".equals(tongbiInfo.getOtherReserve()))
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("\t其他储备\t"
					.trim(), zcfzbInfo.getOtherReserve(), tongbiInfo
					.getOtherReserve());
		else
			childBlanceSheetInfo89 = new ChildBlanceSheetInfo("\t其他储备\t"
					.trim(), "--", "--");
		// 归属于母公司股东的权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getBelongToRights())
				&& !"NaN".equals(zcfzbInfo.getBelongToRights())
				&& !Utilities.isEmptyAsString(tongbiInfo.getBelongToRights())
				&& !"NaN".equals(tongbiInfo.getBelongToRights()))
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("\t归属于母公司股东的权益\t"
					.trim(), zcfzbInfo.getBelongToRights(), tongbiInfo
					.getBelongToRights());
		else
			childBlanceSheetInfo90 = new ChildBlanceSheetInfo("\t归属于母公司股东的权益\t"
					.trim(), "--", "--");
		// 少数股东权益
		if (!Utilities.isEmptyAsString(zcfzbInfo.getMinorityInterest())
				&& !"NaN".equals(zcfzbInfo.getMinorityInterest())
				&& !Utilities.isEmptyAsString(tongbiInfo.getMinorityInterest())
				&& !"NaN".equals(tongbiInfo.getMinorityInterest())) {
			// If either report lacks this value, both columns show "--", not just the one that is
			// missing.
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("\t少数股东权益\t"
					.trim(), zcfzbInfo.getMinorityInterest(), tongbiInfo.getMinorityInterest());
		} else {
			childBlanceSheetInfo91 = new ChildBlanceSheetInfo("\t少数股东权益\t"
					.trim(), "--", "--");
		}
		// 股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getQuityParentCom())
				&& !"NaN".equals(zcfzbInfo.getQuityParentCom())
				&& !Utilities.isEmptyAsString(tongbiInfo.getQuityParentCom())
				&& !"NaN".equals(tongbiInfo.getQuityParentCom()))
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("\t股东权益合计\t"
					.trim(), zcfzbInfo.getQuityParentCom(), tongbiInfo
					.getQuityParentCom());
		else
			childBlanceSheetInfo92 = new ChildBlanceSheetInfo("\t股东权益合计\t"
					.trim(), "--", "--");
		// 负债及股东权益合计
		if (!Utilities.isEmptyAsString(zcfzbInfo.getLiabilitiesRights())
				&& !"NaN".equals(zcfzbInfo.getLiabilitiesRights())
				&& !Utilities.isEmptyAsString(tongbiInfo.getLiabilitiesRights())
				&& !"NaN".equals(tongbiInfo.getLiabilitiesRights()))
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("\t负债及股东权益合计\t"
					.trim(), zcfzbInfo.getLiabilitiesRights(), tongbiInfo
					.getLiabilitiesRights());
		else
			childBlanceSheetInfo93 = new ChildBlanceSheetInfo("\t负债及股东权益合计\t"
					.trim(), "--", "--");

		// Rows 44 to 93 all go under the "负债" group. This includes the equity rows, starting at
		// 股本, and the final total 负债及股东权益合计.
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
		// The liability and equity rows share this one group, so the list has exactly three
		// groups: header, assets, liabilities.
		blanceSheetInfo2 = new BlanceSheetInfo("负债", "", "",
				childBlanceSheetInfoList2);

		// The list is rebuilt on every call, so a repeated call replaces the previous rows rather
		// than adding to them.
		blanceSheetInfoList = new ArrayList<BlanceSheetInfo>();
		blanceSheetInfoList.add(blanceSheetInfo);
		blanceSheetInfoList.add(blanceSheetInfo1);
		blanceSheetInfoList.add(blanceSheetInfo2);

		// A new adapter is made on each call. Setting it on a list drops whatever adapter that
		// list held before.
		blanceSheetAdapter = new BlanceSheetAdapter(this);
		blanceSheetAdapter.setBlanceSheetInfoList(blanceSheetInfoList);

		// Only pages 0 to 3 are bound. Any other value still builds the adapter but attaches it to
		// no list, so nothing on screen changes.
		switch (page) {
		case 0:
			elvBlanceSheet1.setAdapter(blanceSheetAdapter);
			// Every group is expanded right after the adapter is set, so all rows are visible at
			// once. With three groups this expands groups 0, 1 and 2.
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet1.expandGroup(i);
			}
			// Removing the group indicator hides the expand arrow, because the groups are always
			// shown expanded.
			elvBlanceSheet1.setGroupIndicator(null);
			elvBlanceSheet1.setVerticalScrollBarEnabled(false);
			break;
		case 1:
			elvBlanceSheet2.setAdapter(blanceSheetAdapter);
			// Same binding as page 0, applied to the second list.
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet2.expandGroup(i);
			}
			elvBlanceSheet2.setGroupIndicator(null);
			elvBlanceSheet2.setVerticalScrollBarEnabled(false);
			break;
		case 2:
			// Same binding as page 0, applied to the third list.
			elvBlanceSheet3.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet3.expandGroup(i);
			}
			elvBlanceSheet3.setGroupIndicator(null);
			elvBlanceSheet3.setVerticalScrollBarEnabled(false);
			break;
		case 3:
			// Same binding as page 0, applied to the fourth list.
			elvBlanceSheet4.setAdapter(blanceSheetAdapter);
			for (int i = 0; i < blanceSheetAdapter.getGroupCount(); i++) {
				elvBlanceSheet4.expandGroup(i);
			}
			elvBlanceSheet4.setGroupIndicator(null);
			elvBlanceSheet4.setVerticalScrollBarEnabled(false);
			break;
		}

	}

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * This handler maps msg.what to a screen state. Each case calls switchLC before binding, so
	 * the loading or error view changes first.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// The base Handler does no work here; the switch below is what reacts to the message.
			super.handleMessage(msg);
			switch (msg.what) {
			// Code 0 switches state and then binds everything from the message. It is the only
			// case that passes msg on.
			case 0:
				switchLC(1);
				bindAll(msg);
				break;
			// Code 1 switches to state 2 instead of 1. It registers a listener on llLoadingError
			// with the controller and argument 6, and binds no data.
			case 1:
				switchLC(2);
				registerListener(6, llLoadingError, blanceSheetController);
				break;
			// Codes 2 to 5 each switch to state 1 and bind one report period without using the
			// message contents.
			case 2:
				switchLC(1);
				bindYear();
				break;
			case 3:
				switchLC(1);
				bindMiddle();
				break;
			case 4:
				switchLC(1);
				bindFirstSeason();
				break;
			case 5:
				switchLC(1);
				bindThirdSeason();
				break;
			// Any other code is ignored, with no state switch.
			default:
				break;
			}
		}
	}

	public int getQueryType() {
		return queryType;
	}

	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isShowTongBe() {
		return showTongBe;
	}

	public void setShowTongBe(boolean showTongBe) {
		this.showTongBe = showTongBe;
	}

}
