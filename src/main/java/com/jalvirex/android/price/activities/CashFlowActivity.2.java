package com.jalvirex.android.price.activities;
import android.widget.ExpandableListView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.adapters.CashFlowAdapter;
import com.jalvirex.android.price.beans.CashFlowInfo;
import com.jalvirex.android.price.beans.ChildCashFlowInfo;
import com.jalvirex.android.price.utils.MyUtility;

import java.util.ArrayList;

/**
 * Builds a grouped cash-flow table for one stock and binds it to one of several expandable lists,
 * chosen by the query type. Each group is a CashFlowInfo; its rows are ChildCashFlowInfo entries
 * that hold a label, a current value and a comparison value.
 */
public class CashFlowActivity extends BasicActivity {

	private ExpandableListView elvCashFlow1;

	/**
	 * The seven CashFlowInfo fields are the top-level groups, in the order they are shown. They
	 * are rebuilt on every call to bindByType.
	 */
	private CashFlowInfo cashFlowInfo1;
	private CashFlowInfo cashFlowInfo2;
	private CashFlowInfo cashFlowInfo3;
	private CashFlowInfo cashFlowInfo4;
	private CashFlowInfo cashFlowInfo5;
	private CashFlowInfo cashFlowInfo6;
	private CashFlowInfo cashFlowInfo7;

	/**
	 * The row fields are filled by bindByType and then copied into per-group lists. Their numbers
	 * set where each row lands: rows 1–58 form the second group, 59–78 the third, 79–93 the
	 * fourth, and 94 is the only row of the sixth.
	 */
	private ChildCashFlowInfo childCashFlowInfo1;
	private ChildCashFlowInfo childCashFlowInfo2;
	private ChildCashFlowInfo childCashFlowInfo3;
	private ChildCashFlowInfo childCashFlowInfo4;
	private ChildCashFlowInfo childCashFlowInfo10;
	private ChildCashFlowInfo childCashFlowInfo11;
	private ChildCashFlowInfo childCashFlowInfo12;
	private ChildCashFlowInfo childCashFlowInfo13;
	private ChildCashFlowInfo childCashFlowInfo14;
	private ChildCashFlowInfo childCashFlowInfo15;
	private ChildCashFlowInfo childCashFlowInfo16;
	private ChildCashFlowInfo childCashFlowInfo17;
	private ChildCashFlowInfo childCashFlowInfo18;
	private ChildCashFlowInfo childCashFlowInfo19;
	private ChildCashFlowInfo childCashFlowInfo20;
	private ChildCashFlowInfo childCashFlowInfo21;
	private ChildCashFlowInfo childCashFlowInfo22;
	private ChildCashFlowInfo childCashFlowInfo23;
	private ChildCashFlowInfo childCashFlowInfo24;
	private ChildCashFlowInfo childCashFlowInfo25;
	private ChildCashFlowInfo childCashFlowInfo26;
	private ChildCashFlowInfo childCashFlowInfo27;
	private ChildCashFlowInfo childCashFlowInfo28;
	private ChildCashFlowInfo childCashFlowInfo29;
	private ChildCashFlowInfo childCashFlowInfo30;
	private ChildCashFlowInfo childCashFlowInfo31;
	private ChildCashFlowInfo childCashFlowInfo32;
	private ChildCashFlowInfo childCashFlowInfo33;
	private ChildCashFlowInfo childCashFlowInfo34;
	private ChildCashFlowInfo childCashFlowInfo35;
	private ChildCashFlowInfo childCashFlowInfo36;
	private ChildCashFlowInfo childCashFlowInfo37;
	private ChildCashFlowInfo childCashFlowInfo38;
	private ChildCashFlowInfo childCashFlowInfo39;
	private ChildCashFlowInfo childCashFlowInfo100;
	private ChildCashFlowInfo childCashFlowInfo101;
	private ChildCashFlowInfo childCashFlowInfo102;
	private ChildCashFlowInfo childCashFlowInfo103;
	private ChildCashFlowInfo childCashFlowInfo104;
	private ChildCashFlowInfo childCashFlowInfo105;
	private ChildCashFlowInfo childCashFlowInfo106;
	private ChildCashFlowInfo childCashFlowInfo107;
	private ChildCashFlowInfo childCashFlowInfo108;
	private ChildCashFlowInfo childCashFlowInfo109;
	private ChildCashFlowInfo childCashFlowInfo110;
	private ChildCashFlowInfo childCashFlowInfo111;
	private ChildCashFlowInfo childCashFlowInfo112;
	private ChildCashFlowInfo childCashFlowInfo113;
	private ChildCashFlowInfo childCashFlowInfo114;
	private ChildCashFlowInfo childCashFlowInfo115;
	private ChildCashFlowInfo childCashFlowInfo116;
	private ChildCashFlowInfo childCashFlowInfo117;
	private ChildCashFlowInfo childCashFlowInfo118;
	private ChildCashFlowInfo childCashFlowInfo119;
	private ChildCashFlowInfo childCashFlowInfo120;
	private ChildCashFlowInfo childCashFlowInfo121;
	private ChildCashFlowInfo childCashFlowInfo122;
	private ChildCashFlowInfo childCashFlowInfo123;
	private ChildCashFlowInfo childCashFlowInfo124;
	private ChildCashFlowInfo childCashFlowInfo125;
	private ChildCashFlowInfo childCashFlowInfo126;
	private ChildCashFlowInfo childCashFlowInfo127;
	private ChildCashFlowInfo childCashFlowInfo128;
	private ChildCashFlowInfo childCashFlowInfo129;
	private ChildCashFlowInfo childCashFlowInfo130;
	private ChildCashFlowInfo childCashFlowInfo131;
	private ChildCashFlowInfo childCashFlowInfo132;
	private ChildCashFlowInfo childCashFlowInfo133;
	private ChildCashFlowInfo childCashFlowInfo134;
	private ChildCashFlowInfo childCashFlowInfo135;
	private ChildCashFlowInfo childCashFlowInfo136;

	/**
	 * Holds the groups handed to the adapter. A new list is created on each bind, so groups from
	 * an earlier call are never mixed with the new ones.
	 */
	private ArrayList<CashFlowInfo> cashFlowInfoList;

	private CashFlowAdapter cashFlowAdapter;

	/**
	 * Rebuilds every row from xjllbInfo, which supplies the current values, and tongbiInfo, which
	 * supplies the comparison values. It then attaches the result to the list view picked by
	 * queryType. Values 1 to 4 each select a list; any other value builds the data but binds
	 * nothing.
	 */
	public void bindByType(int queryType) {
		// The first group has no rows. It carries only stockName and titleName as a header, so the
		// null child list is deliberate.
		cashFlowInfo1 = new CashFlowInfo("", stockName, titleName, "", null);

		// Every row follows the same three-way rule. An empty current value shows "--" in both
		// columns, even when a comparison value exists. A present current value with an empty or
		// "NaN" comparison shows "--" only in the comparison column. Otherwise both values are
		// shown as they arrive. The strings are never parsed, so a non-numeric current value is
		// passed through unchanged.
		if (!Utilities.isEmptyAsString(xjllbInfo.getLoanAdvance())) {
			// Only the comparison value is checked for the literal "NaN". A current value of "NaN"
			// passes the emptiness check and is displayed.
			if (!Utilities.isEmptyAsString(tongbiInfo.getLoanAdvance()) && !"NaN".equals(tongbiInfo.getLoanAdvance()))
				childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), xjllbInfo.getLoanAdvance(), tongbiInfo.getLoanAdvance());
			else
				childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), xjllbInfo.getLoanAdvance(), "--");
		} else {
			// "--" is the placeholder for missing data in both columns. Any change to it has to be
			// made in every row to keep the table consistent.
			childCashFlowInfo1 = new ChildCashFlowInfo("	客户贷款及垫款净减少额	".trim(), "--", "--");
		}
		// Each label literal is padded with tabs and sometimes a trailing space. trim() removes
		// them, so the stored label has no surrounding whitespace.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowingFromCbank())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowingFromCbank()) && !"NaN".equals(tongbiInfo.getBorrowingFromCbank()))
				childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), xjllbInfo.getBorrowingFromCbank(), tongbiInfo.getBorrowingFromCbank());
			else
				childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), xjllbInfo.getBorrowingFromCbank(), "--");
		} else {
			childCashFlowInfo2 = new ChildCashFlowInfo("	中央行借款净增加额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowingCbank())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowingCbank()) && !"NaN".equals(tongbiInfo.getBorrowingCbank()))
				childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), xjllbInfo.getBorrowingCbank(), tongbiInfo.getBorrowingCbank());
			else
				childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), xjllbInfo.getBorrowingCbank(), "--");
		} else {
			childCashFlowInfo3 = new ChildCashFlowInfo("	客户存款和同业存放款项净增加额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCustomerDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCustomerDeposit()) && !"NaN".equals(tongbiInfo.getCustomerDeposit()))
				childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), xjllbInfo.getCustomerDeposit(), tongbiInfo.getCustomerDeposit());
			else
				childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), xjllbInfo.getCustomerDeposit(), "--");
		} else {
			childCashFlowInfo4 = new ChildCashFlowInfo("	其中:客户存款	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTradeAndOtherFinancial())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTradeAndOtherFinancial()) && !"NaN".equals(tongbiInfo.getTradeAndOtherFinancial()))
				childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), xjllbInfo.getTradeAndOtherFinancial(), tongbiInfo.getTradeAndOtherFinancial());
			else
				childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), xjllbInfo.getTradeAndOtherFinancial(), "--");
		} else {
			childCashFlowInfo5 = new ChildCashFlowInfo("	其中:同业及其他金融	".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(xjllbInfo.getMechanismOfStoring())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMechanismOfStoring()) && !"NaN".equals(tongbiInfo.getMechanismOfStoring()))
				childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), xjllbInfo.getMechanismOfStoring(), tongbiInfo.getMechanismOfStoring());
			else
				childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), xjllbInfo.getMechanismOfStoring(), "--");
		} else {
			childCashFlowInfo6 = new ChildCashFlowInfo("	机构存放款	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getWithdrawInstitutions())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getWithdrawInstitutions()) && !"NaN".equals(tongbiInfo.getWithdrawInstitutions()))
				childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), xjllbInfo.getWithdrawInstitutions(), tongbiInfo.getWithdrawInstitutions());
			else
				childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), xjllbInfo.getWithdrawInstitutions(), "--");
		} else {
			childCashFlowInfo7 = new ChildCashFlowInfo("	收回存放同业及其他金融机构净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPutdownInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPutdownInflows()) && !"NaN".equals(tongbiInfo.getPutdownInflows()))
				childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), xjllbInfo.getPutdownInflows(), tongbiInfo.getPutdownInflows());
			else
				childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), xjllbInfo.getPutdownInflows(), "--");
		} else {
			childCashFlowInfo8 = new ChildCashFlowInfo("	拆放资金现金流入	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetBackItem())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetBackItem()) && !"NaN".equals(tongbiInfo.getNetBackItem()))
				childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), xjllbInfo.getNetBackItem(), tongbiInfo.getNetBackItem());
			else
				childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), xjllbInfo.getNetBackItem(), "--");
		} else {
			childCashFlowInfo9 = new ChildCashFlowInfo("	收回的买入反售项净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheDisposalIncrease())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheDisposalIncrease()) && !"NaN".equals(tongbiInfo.getTheDisposalIncrease()))
				childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), xjllbInfo.getTheDisposalIncrease(), tongbiInfo.getTheDisposalIncrease());
			else
				childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), xjllbInfo.getTheDisposalIncrease(), "--");
		} else {
			childCashFlowInfo10 = new ChildCashFlowInfo("	处置交易性金融资产净增加额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getComnissionInterest())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getComnissionInterest()) && !"NaN".equals(tongbiInfo.getComnissionInterest()))
				childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), xjllbInfo.getComnissionInterest(), tongbiInfo.getComnissionInterest());
			else
				childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), xjllbInfo.getComnissionInterest(), "--");
		} else {
			childCashFlowInfo11 = new ChildCashFlowInfo("	收取利息,手续费及佣金的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInterestReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInterestReceived()) && !"NaN".equals(tongbiInfo.getInterestReceived()))
				childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), xjllbInfo.getInterestReceived(), tongbiInfo.getInterestReceived());
			else
				childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), xjllbInfo.getInterestReceived(), "--");
		} else {
			childCashFlowInfo12 = new ChildCashFlowInfo("	其中:收到利息	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getReceivePoundage())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReceivePoundage()) && !"NaN".equals(tongbiInfo.getReceivePoundage()))
				childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), xjllbInfo.getReceivePoundage(), tongbiInfo.getReceivePoundage());
			else
				childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), xjllbInfo.getReceivePoundage(), "--");
		} else {
			childCashFlowInfo13 = new ChildCashFlowInfo("	其中:收到的手续费	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinancialIncomeReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinancialIncomeReceived()) && !"NaN".equals(tongbiInfo.getFinancialIncomeReceived()))
				childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), xjllbInfo.getFinancialIncomeReceived(), tongbiInfo.getFinancialIncomeReceived());
			else
				childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), xjllbInfo.getFinancialIncomeReceived(), "--");
		} else {
			childCashFlowInfo14 = new ChildCashFlowInfo("	金融企业往来收入收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getNtermediateCash())) {
			// This label ends with a space before the tab. trim() still strips both, so the
			// displayed text matches the other rows.
			if (!Utilities.isEmptyAsString(tongbiInfo.getNtermediateCash()) && !"NaN".equals(tongbiInfo.getNtermediateCash()))
				childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), xjllbInfo.getNtermediateCash(), tongbiInfo.getNtermediateCash());
			else
				childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), xjllbInfo.getNtermediateCash(), "--");
		} else {
			childCashFlowInfo15 = new ChildCashFlowInfo("	中间业务收入收到的现金 	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getExchangeGain())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getExchangeGain()) && !"NaN".equals(tongbiInfo.getExchangeGain()))
				childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), xjllbInfo.getExchangeGain(), tongbiInfo.getExchangeGain());
			else
				childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), xjllbInfo.getExchangeGain(), "--");
		} else {
			childCashFlowInfo16 = new ChildCashFlowInfo("	汇兑净收益收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherNono())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherNono()) && !"NaN".equals(tongbiInfo.getOtherNono()))
				childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), xjllbInfo.getOtherNono(), tongbiInfo.getOtherNono());
			else
				childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), xjllbInfo.getOtherNono(), "--");
		} else {
			childCashFlowInfo17 = new ChildCashFlowInfo("	其他营业及营业外净收入收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheDepositReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheDepositReceived()) && !"NaN".equals(tongbiInfo.getTheDepositReceived()))
				childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), xjllbInfo.getTheDepositReceived(), tongbiInfo.getTheDepositReceived());
			else
				childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), xjllbInfo.getTheDepositReceived(), "--");
		} else {
			childCashFlowInfo18 = new ChildCashFlowInfo("	存入保证金收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getReceiveTheTrustFunds())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReceiveTheTrustFunds()) && !"NaN".equals(tongbiInfo.getReceiveTheTrustFunds()))
				childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), xjllbInfo.getReceiveTheTrustFunds(), tongbiInfo.getReceiveTheTrustFunds());
			else
				childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), xjllbInfo.getReceiveTheTrustFunds(), "--");
		} else {
			childCashFlowInfo19 = new ChildCashFlowInfo("	收到的委托资金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPreciousMetal())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPreciousMetal()) && !"NaN".equals(tongbiInfo.getPreciousMetal()))
				childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), xjllbInfo.getPreciousMetal(), tongbiInfo.getPreciousMetal());
			else
				childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), xjllbInfo.getPreciousMetal(), "--");
		} else {
			childCashFlowInfo20 = new ChildCashFlowInfo("	贵金属现金流入	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashDiscountReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashDiscountReceived()) && !"NaN".equals(tongbiInfo.getCashDiscountReceived()))
				childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), xjllbInfo.getCashDiscountReceived(), tongbiInfo.getCashDiscountReceived());
			else
				childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), xjllbInfo.getCashDiscountReceived(), "--");
		} else {
			childCashFlowInfo21 = new ChildCashFlowInfo("	贴现收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCrsgstoor())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCrsgstoor()) && !"NaN".equals(tongbiInfo.getCrsgstoor()))
				childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), xjllbInfo.getCrsgstoor(), tongbiInfo.getCrsgstoor());
			else
				childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), xjllbInfo.getCrsgstoor(), "--");
		} else {
			childCashFlowInfo22 = new ChildCashFlowInfo("	销售商品,提供劳务收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getRefundLevies())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRefundLevies()) && !"NaN".equals(tongbiInfo.getRefundLevies()))
				childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), xjllbInfo.getRefundLevies(), tongbiInfo.getRefundLevies());
			else
				childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), xjllbInfo.getRefundLevies(), "--");
		} else {
			childCashFlowInfo23 = new ChildCashFlowInfo("	收到的税费返还	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherLiab())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherLiab()) && !"NaN".equals(tongbiInfo.getOtherLiab()))
				childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), xjllbInfo.getOtherLiab(), tongbiInfo.getOtherLiab());
			else
				childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), xjllbInfo.getOtherLiab(), "--");
		} else {
			childCashFlowInfo24 = new ChildCashFlowInfo("	其他负债增加流入的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getUncollectibles())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getUncollectibles()) && !"NaN".equals(tongbiInfo.getUncollectibles()))
				childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), xjllbInfo.getUncollectibles(), tongbiInfo.getUncollectibles());
			else
				childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), xjllbInfo.getUncollectibles(), "--");
		} else {
			childCashFlowInfo25 = new ChildCashFlowInfo("	收回的已于以前年度核销的贷款及应收款项	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCollections())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCollections()) && !"NaN".equals(tongbiInfo.getCollections()))
				childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), xjllbInfo.getCollections(), tongbiInfo.getCollections());
			else
				childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), xjllbInfo.getCollections(), "--");
		} else {
			childCashFlowInfo26 = new ChildCashFlowInfo("	其他应付暂收款减少流出的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getMortgageAsset())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMortgageAsset()) && !"NaN".equals(tongbiInfo.getMortgageAsset()))
				childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), xjllbInfo.getMortgageAsset(), tongbiInfo.getMortgageAsset());
			else
				childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), xjllbInfo.getMortgageAsset(), "--");
		} else {
			childCashFlowInfo27 = new ChildCashFlowInfo("	处置抵债资产收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getNcfotocl())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNcfotocl()) && !"NaN".equals(tongbiInfo.getNcfotocl()))
				childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), xjllbInfo.getNcfotocl(), tongbiInfo.getNcfotocl());
			else
				childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), xjllbInfo.getNcfotocl(), "--");
		} else {
			childCashFlowInfo28 = new ChildCashFlowInfo("	收到其他与经营活动有关的现金	".trim(), "--", "--");
		}
		// This row is a subtotal supplied by xjllbInfo like any other row. Nothing here sums the
		// rows above it, so the subtotal may disagree with them if the source data does.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashInflows()) && !"NaN".equals(tongbiInfo.getCashInflows()))
				childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), xjllbInfo.getCashInflows(), tongbiInfo.getCashInflows());
			else
				childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), xjllbInfo.getCashInflows(), "--");
		} else {
			childCashFlowInfo29 = new ChildCashFlowInfo("	经营活动现金流入小计	".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(xjllbInfo.getDepsitoLegal())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDepsitoLegal()) && !"NaN".equals(tongbiInfo.getDepsitoLegal()))
				childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), xjllbInfo.getDepsitoLegal(), tongbiInfo.getDepsitoLegal());
			else
				childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), xjllbInfo.getDepsitoLegal(), "--");
		} else {
			childCashFlowInfo30 = new ChildCashFlowInfo("	缴存中央银行存款准备金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDepositCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDepositCash()) && !"NaN".equals(tongbiInfo.getDepositCash()))
				childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), xjllbInfo.getDepositCash(), tongbiInfo.getDepositCash());
			else
				childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), xjllbInfo.getDepositCash(), "--");
		} else {
			childCashFlowInfo31 = new ChildCashFlowInfo("	存放中央银行和同业款项净增加额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherDepositCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherDepositCash()) && !"NaN".equals(tongbiInfo.getOtherDepositCash()))
				childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), xjllbInfo.getOtherDepositCash(), tongbiInfo.getOtherDepositCash());
			else
				childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), xjllbInfo.getOtherDepositCash(), "--");
		} else {
			childCashFlowInfo32 = new ChildCashFlowInfo("	存放同业及其他机构存款	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFundLending())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFundLending()) && !"NaN".equals(tongbiInfo.getFundLending()))
				childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), xjllbInfo.getFundLending(), tongbiInfo.getFundLending());
			else
				childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), xjllbInfo.getFundLending(), "--");
		} else {
			childCashFlowInfo33 = new ChildCashFlowInfo("	拆出资金净现金流出	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayBankLoan())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayBankLoan()) && !"NaN".equals(tongbiInfo.getRepayBankLoan()))
				childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), xjllbInfo.getRepayBankLoan(), tongbiInfo.getRepayBankLoan());
			else
				childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), xjllbInfo.getRepayBankLoan(), "--");
		} else {
			childCashFlowInfo34 = new ChildCashFlowInfo("	偿还中央银行借款(向中央银行借款净减少)	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayDeposit()) && !"NaN".equals(tongbiInfo.getPayDeposit()))
				childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), xjllbInfo.getPayDeposit(), tongbiInfo.getPayDeposit());
			else
				childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), xjllbInfo.getPayDeposit(), "--");
		} else {
			childCashFlowInfo35 = new ChildCashFlowInfo("	支付的存款	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getReduceAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getReduceAmount()) && !"NaN".equals(tongbiInfo.getReduceAmount()))
				childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), xjllbInfo.getReduceAmount(), tongbiInfo.getReduceAmount());
			else
				childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), xjllbInfo.getReduceAmount(), "--");
		} else {
			childCashFlowInfo36 = new ChildCashFlowInfo("	减少同业及其他金融机构存放净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayNetAmountC())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayNetAmountC()) && !"NaN".equals(tongbiInfo.getRepayNetAmountC()))
				childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), xjllbInfo.getRepayNetAmountC(), tongbiInfo.getRepayNetAmountC());
			else
				childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), xjllbInfo.getRepayNetAmountC(), "--");
		} else {
			childCashFlowInfo37 = new ChildCashFlowInfo("	偿还同业及其他金融机构拆入净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepayNetAmountG())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepayNetAmountG()) && !"NaN".equals(tongbiInfo.getRepayNetAmountG()))
				childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), xjllbInfo.getRepayNetAmountG(), tongbiInfo.getRepayNetAmountG());
			else
				childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), xjllbInfo.getRepayNetAmountG(), "--");
		} else {
			childCashFlowInfo38 = new ChildCashFlowInfo("	偿还卖出回购款项净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayNetAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayNetAmount()) && !"NaN".equals(tongbiInfo.getPayNetAmount()))
				childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), xjllbInfo.getPayNetAmount(), tongbiInfo.getPayNetAmount());
			else
				childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), xjllbInfo.getPayNetAmount(), "--");
		} else {
			childCashFlowInfo39 = new ChildCashFlowInfo("	支付买入反售款项净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getHandleTradeCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getHandleTradeCash()) && !"NaN".equals(tongbiInfo.getHandleTradeCash()))
				childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), xjllbInfo.getHandleTradeCash(), tongbiInfo.getHandleTradeCash());
			else
				childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), xjllbInfo.getHandleTradeCash(), "--");
		} else {
			childCashFlowInfo40 = new ChildCashFlowInfo("	处置交易性金融资产的现金流出	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCommissionInterest())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCommissionInterest()) && !"NaN".equals(tongbiInfo.getCommissionInterest()))
				childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), xjllbInfo.getCommissionInterest(), tongbiInfo.getCommissionInterest());
			else
				childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), xjllbInfo.getCommissionInterest(), "--");
		} else {
			childCashFlowInfo41 = new ChildCashFlowInfo("	支付利息,手续费及佣金的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInterestPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInterestPayment()) && !"NaN".equals(tongbiInfo.getInterestPayment()))
				childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), xjllbInfo.getInterestPayment(), tongbiInfo.getInterestPayment());
			else
				childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), xjllbInfo.getInterestPayment(), "--");
		} else {
			childCashFlowInfo42 = new ChildCashFlowInfo("	其中:支付的利息	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCommission())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCommission()) && !"NaN".equals(tongbiInfo.getCommission()))
				childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), xjllbInfo.getCommission(), tongbiInfo.getCommission());
			else
				childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), xjllbInfo.getCommission(), "--");
		} else {
			childCashFlowInfo43 = new ChildCashFlowInfo("	其中:手续费支出支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayrollPay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayrollPay()) && !"NaN".equals(tongbiInfo.getPayrollPay()))
				childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), xjllbInfo.getPayrollPay(), tongbiInfo.getPayrollPay());
			else
				childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), xjllbInfo.getPayrollPay(), "--");
		} else {
			childCashFlowInfo44 = new ChildCashFlowInfo("	支付给职工以及为职工支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTaxPay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTaxPay()) && !"NaN".equals(tongbiInfo.getTaxPay()))
				childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), xjllbInfo.getTaxPay(), tongbiInfo.getTaxPay());
			else
				childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), xjllbInfo.getTaxPay(), "--");
		} else {
			childCashFlowInfo45 = new ChildCashFlowInfo("	支付的各项税费	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOperExpense())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOperExpense()) && !"NaN".equals(tongbiInfo.getOperExpense()))
				childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), xjllbInfo.getOperExpense(), tongbiInfo.getOperExpense());
			else
				childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), xjllbInfo.getOperExpense(), "--");
		} else {
			childCashFlowInfo46 = new ChildCashFlowInfo("	以现金支付的营业费用	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinancingNetAmount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinancingNetAmount()) && !"NaN".equals(tongbiInfo.getFinancingNetAmount()))
				childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), xjllbInfo.getFinancingNetAmount(), tongbiInfo.getFinancingNetAmount());
			else
				childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), xjllbInfo.getFinancingNetAmount(), "--");
		} else {
			childCashFlowInfo47 = new ChildCashFlowInfo("	与金融机构往来支出的现金净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDiscountCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDiscountCash()) && !"NaN".equals(tongbiInfo.getDiscountCash()))
				childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), xjllbInfo.getDiscountCash(), tongbiInfo.getDiscountCash());
			else
				childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), xjllbInfo.getDiscountCash(), "--");
		} else {
			childCashFlowInfo48 = new ChildCashFlowInfo("	贴现支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getChargeOinterestBack())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getChargeOinterestBack()) && !"NaN".equals(tongbiInfo.getChargeOinterestBack()))
				childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), xjllbInfo.getChargeOinterestBack(), tongbiInfo.getChargeOinterestBack());
			else
				childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), xjllbInfo.getChargeOinterestBack(), "--");
		} else {
			childCashFlowInfo49 = new ChildCashFlowInfo("	已核销呆账贷款及利息收回	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getAuthorizeReduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAuthorizeReduceCash()) && !"NaN".equals(tongbiInfo.getAuthorizeReduceCash()))
				childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), xjllbInfo.getAuthorizeReduceCash(), tongbiInfo.getAuthorizeReduceCash());
			else
				childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), xjllbInfo.getAuthorizeReduceCash(), "--");
		} else {
			childCashFlowInfo50 = new ChildCashFlowInfo("	委托资金减少支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getMetalCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMetalCash()) && !"NaN".equals(tongbiInfo.getMetalCash()))
				childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), xjllbInfo.getMetalCash(), tongbiInfo.getMetalCash());
			else
				childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), xjllbInfo.getMetalCash(), "--");
		} else {
			childCashFlowInfo51 = new ChildCashFlowInfo("	贵金属现金流出	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCrsgsOper())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCrsgsOper()) && !"NaN".equals(tongbiInfo.getCrsgsOper()))
				childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), xjllbInfo.getCrsgsOper(), tongbiInfo.getCrsgsOper());
			else
				childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), xjllbInfo.getCrsgsOper(), "--");
		} else {
			childCashFlowInfo52 = new ChildCashFlowInfo("	购买商品,接受劳务支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getBorrowOtherAccount())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBorrowOtherAccount()) && !"NaN".equals(tongbiInfo.getBorrowOtherAccount()))
				childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), xjllbInfo.getBorrowOtherAccount(), tongbiInfo.getBorrowOtherAccount());
			else
				childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), xjllbInfo.getBorrowOtherAccount(), "--");
		} else {
			childCashFlowInfo53 = new ChildCashFlowInfo("	借入其他资金净减少额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherReduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherReduceCash()) && !"NaN".equals(tongbiInfo.getOtherReduceCash()))
				childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), xjllbInfo.getOtherReduceCash(), tongbiInfo.getOtherReduceCash());
			else
				childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), xjllbInfo.getOtherReduceCash(), "--");
		} else {
			childCashFlowInfo54 = new ChildCashFlowInfo("	其他资产减少支出的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherReceivableCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherReceivableCash()) && !"NaN".equals(tongbiInfo.getOtherReceivableCash()))
				childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), xjllbInfo.getOtherReceivableCash(), tongbiInfo.getOtherReceivableCash());
			else
				childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), xjllbInfo.getOtherReceivableCash(), "--");
		} else {
			childCashFlowInfo55 = new ChildCashFlowInfo("	其他应收暂付款减少收回的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayActivitiesCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayActivitiesCash()) && !"NaN".equals(tongbiInfo.getPayActivitiesCash()))
				childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), xjllbInfo.getPayActivitiesCash(), tongbiInfo.getPayActivitiesCash());
			else
				childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), xjllbInfo.getPayActivitiesCash(), "--");
		} else {
			childCashFlowInfo56 = new ChildCashFlowInfo("	支付其他与经营活动有关的现金	".trim(), "--", "--");
		}
		// Supplied as-is like the inflow subtotal. Nothing here computes it from the outflow rows.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBusinessActivitiesCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBusinessActivitiesCash()) && !"NaN".equals(tongbiInfo.getBusinessActivitiesCash()))
				childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), xjllbInfo.getBusinessActivitiesCash(), tongbiInfo.getBusinessActivitiesCash());
			else
				childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), xjllbInfo.getBusinessActivitiesCash(), "--");
		} else {
			childCashFlowInfo57 = new ChildCashFlowInfo("	经营活动现金流出小计	".trim(), "--", "--");
		}
		// This is the last row placed in the first detail group (rows 1–58). Inserting a row
		// before it shifts the rows after it, because group membership depends on the add calls
		// further down.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBusinessProduceCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBusinessProduceCash()) && !"NaN".equals(tongbiInfo.getBusinessProduceCash()))
				childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), xjllbInfo.getBusinessProduceCash(), tongbiInfo.getBusinessProduceCash());
			else
				childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), xjllbInfo.getBusinessProduceCash(), "--");
		} else {
			childCashFlowInfo58 = new ChildCashFlowInfo("	经营活动产生的现金流量净额	".trim(), "--", "--");
		}
		// The rows from here to 78 go into the investing-activity group.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRecoupingCapitalOutlay())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRecoupingCapitalOutlay()) && !"NaN".equals(tongbiInfo.getRecoupingCapitalOutlay()))
				childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), xjllbInfo.getRecoupingCapitalOutlay(), tongbiInfo.getRecoupingCapitalOutlay());
			else
				childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), xjllbInfo.getRecoupingCapitalOutlay(), "--");
		} else {
			childCashFlowInfo59 = new ChildCashFlowInfo("	收回投资收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvIncome())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvIncome()) && !"NaN".equals(tongbiInfo.getInvIncome()))
				childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), xjllbInfo.getInvIncome(), tongbiInfo.getInvIncome());
			else
				childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), xjllbInfo.getInvIncome(), "--");
		} else {
			childCashFlowInfo60 = new ChildCashFlowInfo("	取得投资收益收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProfitCash()) && !"NaN".equals(tongbiInfo.getProfitCash()))
				childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), xjllbInfo.getProfitCash(), tongbiInfo.getProfitCash());
			else
				childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), xjllbInfo.getProfitCash(), "--");
		} else {
			childCashFlowInfo61 = new ChildCashFlowInfo("	其中:分得股利或利润所收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDebentureInterestIncome())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDebentureInterestIncome()) && !"NaN".equals(tongbiInfo.getDebentureInterestIncome()))
				childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), xjllbInfo.getDebentureInterestIncome(), tongbiInfo.getDebentureInterestIncome());
			else
				childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), xjllbInfo.getDebentureInterestIncome(), "--");
		} else {
			childCashFlowInfo62 = new ChildCashFlowInfo("	其中:取得债券利息收入到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getIntangibleOtherFixed())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIntangibleOtherFixed()) && !"NaN".equals(tongbiInfo.getIntangibleOtherFixed()))
				childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), xjllbInfo.getIntangibleOtherFixed(), tongbiInfo.getIntangibleOtherFixed());
			else
				childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), xjllbInfo.getIntangibleOtherFixed(), "--");
		} else {
			childCashFlowInfo63 = new ChildCashFlowInfo("	处置固定资产,无形资产及其他资产而收到的	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getLteQuityInv())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLteQuityInv()) && !"NaN".equals(tongbiInfo.getLteQuityInv()))
				childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), xjllbInfo.getLteQuityInv(), tongbiInfo.getLteQuityInv());
			else
				childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), xjllbInfo.getLteQuityInv(), "--");
		} else {
			childCashFlowInfo64 = new ChildCashFlowInfo("	处置股权投资所收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubcompanyNetCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubcompanyNetCash()) && !"NaN".equals(tongbiInfo.getSubcompanyNetCash()))
				childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), xjllbInfo.getSubcompanyNetCash(), tongbiInfo.getSubcompanyNetCash());
			else
				childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), xjllbInfo.getSubcompanyNetCash(), "--");
		} else {
			childCashFlowInfo65 = new ChildCashFlowInfo("	取得子公司及其他营业单位所收到的现金净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentActivityCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentActivityCash()) && !"NaN".equals(tongbiInfo.getInvestmentActivityCash()))
				childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), xjllbInfo.getInvestmentActivityCash(), tongbiInfo.getInvestmentActivityCash());
			else
				childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), xjllbInfo.getInvestmentActivityCash(), "--");
		} else {
			childCashFlowInfo66 = new ChildCashFlowInfo("	收到其他与投资活动有关的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTotalCashInflows())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTotalCashInflows()) && !"NaN".equals(tongbiInfo.getTotalCashInflows()))
				childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), xjllbInfo.getTotalCashInflows(), tongbiInfo.getTotalCashInflows());
			else
				childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), xjllbInfo.getTotalCashInflows(), "--");
		} else {
			childCashFlowInfo67 = new ChildCashFlowInfo("	投资活动现金流入小计	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPaymentInvestment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPaymentInvestment()) && !"NaN".equals(tongbiInfo.getPaymentInvestment()))
				childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), xjllbInfo.getPaymentInvestment(), tongbiInfo.getPaymentInvestment());
			else
				childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), xjllbInfo.getPaymentInvestment(), "--");
		} else {
			childCashFlowInfo68 = new ChildCashFlowInfo("	投资支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getRightInvestmentCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRightInvestmentCash()) && !"NaN".equals(tongbiInfo.getRightInvestmentCash()))
				childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), xjllbInfo.getRightInvestmentCash(), tongbiInfo.getRightInvestmentCash());
			else
				childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), xjllbInfo.getRightInvestmentCash(), "--");
		} else {
			childCashFlowInfo69 = new ChildCashFlowInfo("	其中:权益性投资增加支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getBondInvestmenCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBondInvestmenCash()) && !"NaN".equals(tongbiInfo.getBondInvestmenCash()))
				childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), xjllbInfo.getBondInvestmenCash(), tongbiInfo.getBondInvestmenCash());
			else
				childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), xjllbInfo.getBondInvestmenCash(), "--");
		} else {
			childCashFlowInfo70 = new ChildCashFlowInfo("	其中:债券投资所支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubcompanyJointInvestment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubcompanyJointInvestment()) && !"NaN".equals(tongbiInfo.getSubcompanyJointInvestment()))
				childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), xjllbInfo.getSubcompanyJointInvestment(), tongbiInfo.getSubcompanyJointInvestment());
			else
				childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), xjllbInfo.getSubcompanyJointInvestment(), "--");
		} else {
			childCashFlowInfo71 = new ChildCashFlowInfo("	其中:购买子公司,联营企业及合营企业投资	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getConstructionProgress())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getConstructionProgress()) && !"NaN".equals(tongbiInfo.getConstructionProgress()))
				childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), xjllbInfo.getConstructionProgress(), tongbiInfo.getConstructionProgress());
			else
				childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), xjllbInfo.getConstructionProgress(), "--");
		} else {
			childCashFlowInfo72 = new ChildCashFlowInfo("	增加在建工程所支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedIntangibleOtherLongterm())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedIntangibleOtherLongterm()) && !"NaN".equals(tongbiInfo.getFixedIntangibleOtherLongterm()))
				childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), xjllbInfo.getFixedIntangibleOtherLongterm(), tongbiInfo.getFixedIntangibleOtherLongterm());
			else
				childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), xjllbInfo.getFixedIntangibleOtherLongterm(), "--");
		} else {
			childCashFlowInfo73 = new ChildCashFlowInfo("	购建固定资产,无形资产和其他长期资产支付	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getSubsidiaryNetCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getSubsidiaryNetCash()) && !"NaN".equals(tongbiInfo.getSubsidiaryNetCash()))
				childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), xjllbInfo.getSubsidiaryNetCash(), tongbiInfo.getSubsidiaryNetCash());
			else
				childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), xjllbInfo.getSubsidiaryNetCash(), "--");
		} else {
			childCashFlowInfo74 = new ChildCashFlowInfo("	取得子公司及其他营业单位支付的现金净额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayActivitiesPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayActivitiesPayment()) && !"NaN".equals(tongbiInfo.getPayActivitiesPayment()))
				childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), xjllbInfo.getPayActivitiesPayment(), tongbiInfo.getPayActivitiesPayment());
			else
				childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), xjllbInfo.getPayActivitiesPayment(), "--");
		} else {
			childCashFlowInfo75 = new ChildCashFlowInfo("	支付的其他与投资活动有关的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOutflowInvestmentActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOutflowInvestmentActivities()) && !"NaN".equals(tongbiInfo.getOutflowInvestmentActivities()))
				childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), xjllbInfo.getOutflowInvestmentActivities(), tongbiInfo.getOutflowInvestmentActivities());
			else
				childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), xjllbInfo.getOutflowInvestmentActivities(), "--");
		} else {
			childCashFlowInfo76 = new ChildCashFlowInfo("	投资活动现金流出小计	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentActivitiesCashFlow())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentActivitiesCashFlow()) && !"NaN".equals(tongbiInfo.getInvestmentActivitiesCashFlow()))
				childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), xjllbInfo.getInvestmentActivitiesCashFlow(), tongbiInfo.getInvestmentActivitiesCashFlow());
			else
				childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), xjllbInfo.getInvestmentActivitiesCashFlow(), "--");
		} else {
			childCashFlowInfo77 = new ChildCashFlowInfo("	投资活动产生的现金流量净额	".trim(), "--", "--");
		}
		// Row 78 is added to the investing group even though it is built after that group's
		// subtotal rows. Its position comes only from the add calls below.
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashReceivedByInvestors())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashReceivedByInvestors()) && !"NaN".equals(tongbiInfo.getCashReceivedByInvestors()))
				childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), xjllbInfo.getCashReceivedByInvestors(), tongbiInfo.getCashReceivedByInvestors());
			else
				childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), xjllbInfo.getCashReceivedByInvestors(), "--");
		} else {
			childCashFlowInfo78 = new ChildCashFlowInfo("	吸收投资所收到的现金	".trim(), "--", "--");
		}
		// The rows from here to 93 go into the financing-activity group.
		if (!Utilities.isEmptyAsString(xjllbInfo.getEcuritisedAssetsCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getEcuritisedAssetsCash()) && !"NaN".equals(tongbiInfo.getEcuritisedAssetsCash()))
				childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), xjllbInfo.getEcuritisedAssetsCash(), tongbiInfo.getEcuritisedAssetsCash());
			else
				childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), xjllbInfo.getEcuritisedAssetsCash(), "--");
		} else {
			childCashFlowInfo79 = new ChildCashFlowInfo("	发行证券化资产所吸收的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashReceivedIssueBonds())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashReceivedIssueBonds()) && !"NaN".equals(tongbiInfo.getCashReceivedIssueBonds()))
				childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), xjllbInfo.getCashReceivedIssueBonds(), tongbiInfo.getCashReceivedIssueBonds());
			else
				childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), xjllbInfo.getCashReceivedIssueBonds(), "--");
		} else {
			childCashFlowInfo80 = new ChildCashFlowInfo("	发行债券收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDebtReceivedCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDebtReceivedCash()) && !"NaN".equals(tongbiInfo.getDebtReceivedCash()))
				childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), xjllbInfo.getDebtReceivedCash(), tongbiInfo.getDebtReceivedCash());
			else
				childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), xjllbInfo.getDebtReceivedCash(), "--");
		} else {
			childCashFlowInfo81 = new ChildCashFlowInfo("	其中:发行次级债券收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getMoreEquityReceivedCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMoreEquityReceivedCash()) && !"NaN".equals(tongbiInfo.getMoreEquityReceivedCash()))
				childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), xjllbInfo.getMoreEquityReceivedCash(), tongbiInfo.getMoreEquityReceivedCash());
			else
				childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), xjllbInfo.getMoreEquityReceivedCash(), "--");
		} else {
			childCashFlowInfo82 = new ChildCashFlowInfo("	增加股本所收到的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getActivitiesCashReceived())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getActivitiesCashReceived()) && !"NaN".equals(tongbiInfo.getActivitiesCashReceived()))
				childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashReceived(), tongbiInfo.getActivitiesCashReceived());
			else
				childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashReceived(), "--");
		} else {
			childCashFlowInfo83 = new ChildCashFlowInfo("	收到其他与筹资活动有关的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInflowFinancingActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInflowFinancingActivities()) && !"NaN".equals(tongbiInfo.getInflowFinancingActivities()))
				childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), xjllbInfo.getInflowFinancingActivities(), tongbiInfo.getInflowFinancingActivities());
			else
				childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), xjllbInfo.getInflowFinancingActivities(), "--");
		} else {
			childCashFlowInfo84 = new ChildCashFlowInfo("	筹资活动现金流入计	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getRepaymentDebtPayCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRepaymentDebtPayCash()) && !"NaN".equals(tongbiInfo.getRepaymentDebtPayCash()))
				childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), xjllbInfo.getRepaymentDebtPayCash(), tongbiInfo.getRepaymentDebtPayCash());
			else
				childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), xjllbInfo.getRepaymentDebtPayCash(), "--");
		} else {
			childCashFlowInfo85 = new ChildCashFlowInfo("	偿还债务所支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDividendProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDividendProfitCash()) && !"NaN".equals(tongbiInfo.getDividendProfitCash()))
				childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), xjllbInfo.getDividendProfitCash(), tongbiInfo.getDividendProfitCash());
			else
				childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), xjllbInfo.getDividendProfitCash(), "--");
		} else {
			childCashFlowInfo86 = new ChildCashFlowInfo("	分配股利,利润或偿付利息支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayProfitCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayProfitCash()) && !"NaN".equals(tongbiInfo.getPayProfitCash()))
				childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), xjllbInfo.getPayProfitCash(), tongbiInfo.getPayProfitCash());
			else
				childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), xjllbInfo.getPayProfitCash(), "--");
		} else {
			childCashFlowInfo87 = new ChildCashFlowInfo("	其中:偿付利息所支付的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPayNewIssues())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPayNewIssues()) && !"NaN".equals(tongbiInfo.getPayNewIssues()))
				childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), xjllbInfo.getPayNewIssues(), tongbiInfo.getPayNewIssues());
			else
				childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), xjllbInfo.getPayNewIssues(), "--");
		} else {
			childCashFlowInfo88 = new ChildCashFlowInfo("	支付新股发行费用	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getActivitiesCashPayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getActivitiesCashPayment()) && !"NaN".equals(tongbiInfo.getActivitiesCashPayment()))
				childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashPayment(), tongbiInfo.getActivitiesCashPayment());
			else
				childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), xjllbInfo.getActivitiesCashPayment(), "--");
		} else {
			childCashFlowInfo89 = new ChildCashFlowInfo("	支付其他与筹资活动有关的现金	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOutflowFinancingActivities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOutflowFinancingActivities()) && !"NaN".equals(tongbiInfo.getOutflowFinancingActivities()))
				childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), xjllbInfo.getOutflowFinancingActivities(), tongbiInfo.getOutflowFinancingActivities());
			else
				childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), xjllbInfo.getOutflowFinancingActivities(), "--");
		} else {
			childCashFlowInfo90 = new ChildCashFlowInfo("	筹资活动现金流出小计	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetCashFlow())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetCashFlow()) && !"NaN".equals(tongbiInfo.getNetCashFlow()))
				childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), xjllbInfo.getNetCashFlow(), tongbiInfo.getNetCashFlow());
			else
				childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), xjllbInfo.getNetCashFlow(), "--");
		} else {
			childCashFlowInfo91 = new ChildCashFlowInfo("	筹资活动产生的现金流量净额	".trim(), "--", "--");
		}
		// Rows 92 and 93 are added to the financing group. They are built in sequence with the
		// rows before them, not treated separately.
		if (!Utilities.isEmptyAsString(xjllbInfo.getBeginEquivalent())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getBeginEquivalent()) && !"NaN".equals(tongbiInfo.getBeginEquivalent()))
				childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), xjllbInfo.getBeginEquivalent(), tongbiInfo.getBeginEquivalent());
			else
				childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), xjllbInfo.getBeginEquivalent(), "--");
		} else {
			childCashFlowInfo92 = new ChildCashFlowInfo("	加:期初现金及现金等价物余额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getMinorityShareholders())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMinorityShareholders()) && !"NaN".equals(tongbiInfo.getMinorityShareholders()))
				childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), xjllbInfo.getMinorityShareholders(), tongbiInfo.getMinorityShareholders());
			else
				childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), xjllbInfo.getMinorityShareholders(), "--");
		} else {
			childCashFlowInfo93 = new ChildCashFlowInfo("	加:少数股东收益	".trim(), "--", "--");
		}
		// Row 94 is the only row added to a list, as the sole child of the sixth group. Rows 95 to
		// 136 are built with the same rule but are not added to any group, so they are never
		// shown.
		if (!Utilities.isEmptyAsString(xjllbInfo.getProvisionProvision())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProvisionProvision()) && !"NaN".equals(tongbiInfo.getProvisionProvision()))
				childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), xjllbInfo.getProvisionProvision(), tongbiInfo.getProvisionProvision());
			else
				childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), xjllbInfo.getProvisionProvision(), "--");
		} else {
			childCashFlowInfo94 = new ChildCashFlowInfo("	计提的资产减值准备	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPlanBadDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPlanBadDebt()) && !"NaN".equals(tongbiInfo.getPlanBadDebt()))
				childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), xjllbInfo.getPlanBadDebt(), tongbiInfo.getPlanBadDebt());
			else
				childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), xjllbInfo.getPlanBadDebt(), "--");
		} else {
			childCashFlowInfo95 = new ChildCashFlowInfo("	其中:计提的坏账准备	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getProvisionForLoanLosses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getProvisionForLoanLosses()) && !"NaN".equals(tongbiInfo.getProvisionForLoanLosses()))
				childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), xjllbInfo.getProvisionForLoanLosses(), tongbiInfo.getProvisionForLoanLosses());
			else
				childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), xjllbInfo.getProvisionForLoanLosses(), "--");
		} else {
			childCashFlowInfo96 = new ChildCashFlowInfo("	计提的贷款损失准备	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTradeToStore())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTradeToStore()) && !"NaN".equals(tongbiInfo.getTradeToStore()))
				childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), xjllbInfo.getTradeToStore(), tongbiInfo.getTradeToStore());
			else
				childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), xjllbInfo.getTradeToStore(), "--");
		} else {
			childCashFlowInfo97 = new ChildCashFlowInfo("	冲回存放同业减值准备	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedOilProduct())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedOilProduct()) && !"NaN".equals(tongbiInfo.getFixedOilProduct()))
				childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), xjllbInfo.getFixedOilProduct(), tongbiInfo.getFixedOilProduct());
			else
				childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), xjllbInfo.getFixedOilProduct(), "--");
		} else {
			childCashFlowInfo98 = new ChildCashFlowInfo("	固定资产折旧,油气资产折耗,生产性生	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentDepreciation())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentDepreciation()) && !"NaN".equals(tongbiInfo.getInvestmentDepreciation()))
				childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), xjllbInfo.getInvestmentDepreciation(), tongbiInfo.getInvestmentDepreciation());
			else
				childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), xjllbInfo.getInvestmentDepreciation(), "--");
		} else {
			childCashFlowInfo99 = new ChildCashFlowInfo("	投资性房地产折旧	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getIntangibleOtherAsset())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIntangibleOtherAsset()) && !"NaN".equals(tongbiInfo.getIntangibleOtherAsset()))
				childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), xjllbInfo.getIntangibleOtherAsset(), tongbiInfo.getIntangibleOtherAsset());
			else
				childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), xjllbInfo.getIntangibleOtherAsset(), "--");
		} else {
			childCashFlowInfo100 = new ChildCashFlowInfo("	无形资产,递延资产及其他资产的摊销	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getAmortizationIntangibleAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAmortizationIntangibleAssets()) && !"NaN".equals(tongbiInfo.getAmortizationIntangibleAssets()))
				childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), xjllbInfo.getAmortizationIntangibleAssets(), tongbiInfo.getAmortizationIntangibleAssets());
			else
				childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), xjllbInfo.getAmortizationIntangibleAssets(), "--");
		} else {
			childCashFlowInfo101 = new ChildCashFlowInfo("	其中:无形资产摊销	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getLongtermPrepaidExpenses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLongtermPrepaidExpenses()) && !"NaN".equals(tongbiInfo.getLongtermPrepaidExpenses()))
				childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), xjllbInfo.getLongtermPrepaidExpenses(), tongbiInfo.getLongtermPrepaidExpenses());
			else
				childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), xjllbInfo.getLongtermPrepaidExpenses(), "--");
		} else {
			childCashFlowInfo102 = new ChildCashFlowInfo("	长期待摊费用摊销	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getNtangibleOtherLong())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNtangibleOtherLong()) && !"NaN".equals(tongbiInfo.getNtangibleOtherLong()))
				childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), xjllbInfo.getNtangibleOtherLong(), tongbiInfo.getNtangibleOtherLong());
			else
				childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), xjllbInfo.getNtangibleOtherLong(), "--");
		} else {
			childCashFlowInfo103 = new ChildCashFlowInfo("	处置固定资产,无形资产和其他长期产的	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getLoseProfit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getLoseProfit()) && !"NaN".equals(tongbiInfo.getLoseProfit()))
				childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), xjllbInfo.getLoseProfit(), tongbiInfo.getLoseProfit());
			else
				childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), xjllbInfo.getLoseProfit(), "--");
		} else {
			childCashFlowInfo104 = new ChildCashFlowInfo("	处置投资性房地产的损失/(收益)	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfFixedAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfFixedAssets()) && !"NaN".equals(tongbiInfo.getOfFixedAssets()))
				childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), xjllbInfo.getOfFixedAssets(), tongbiInfo.getOfFixedAssets());
			else
				childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), xjllbInfo.getOfFixedAssets(), "--");
		} else {
			childCashFlowInfo105 = new ChildCashFlowInfo("	固定资产报废损失	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFinaCost())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFinaCost()) && !"NaN".equals(tongbiInfo.getFinaCost()))
				childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), xjllbInfo.getFinaCost(), tongbiInfo.getFinaCost());
			else
				childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), xjllbInfo.getFinaCost(), "--");
		} else {
			childCashFlowInfo106 = new ChildCashFlowInfo("	财务费用	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInvestmentLoss())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInvestmentLoss()) && !"NaN".equals(tongbiInfo.getInvestmentLoss()))
				childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), xjllbInfo.getInvestmentLoss(), tongbiInfo.getInvestmentLoss());
			else
				childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), xjllbInfo.getInvestmentLoss(), "--");
		} else {
			childCashFlowInfo107 = new ChildCashFlowInfo("	投资损失(减:收益)	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getFairValgain())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFairValgain()) && !"NaN".equals(tongbiInfo.getFairValgain()))
				childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), xjllbInfo.getFairValgain(), tongbiInfo.getFairValgain());
			else
				childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), xjllbInfo.getFairValgain(), "--");
		} else {
			childCashFlowInfo108 = new ChildCashFlowInfo("	公允价值变动(收益)/损失	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getExchangeLosses())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getExchangeLosses()) && !"NaN".equals(tongbiInfo.getExchangeLosses()))
				childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), xjllbInfo.getExchangeLosses(), tongbiInfo.getExchangeLosses());
			else
				childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), xjllbInfo.getExchangeLosses(), "--");
		} else {
			childCashFlowInfo109 = new ChildCashFlowInfo("	汇兑损益	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDerivativesTrading())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDerivativesTrading()) && !"NaN".equals(tongbiInfo.getDerivativesTrading()))
				childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), xjllbInfo.getDerivativesTrading(), tongbiInfo.getDerivativesTrading());
			else
				childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), xjllbInfo.getDerivativesTrading(), "--");
		} else {
			childCashFlowInfo110 = new ChildCashFlowInfo("	衍生金融工具交易净损益	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDiscountBack())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDiscountBack()) && !"NaN".equals(tongbiInfo.getDiscountBack()))
				childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), xjllbInfo.getDiscountBack(), tongbiInfo.getDiscountBack());
			else
				childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), xjllbInfo.getDiscountBack(), "--");
		} else {
			childCashFlowInfo111 = new ChildCashFlowInfo("	折现回拨(减值资产利息冲转)	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDecreaseInventory())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDecreaseInventory()) && !"NaN".equals(tongbiInfo.getDecreaseInventory()))
				childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), xjllbInfo.getDecreaseInventory(), tongbiInfo.getDecreaseInventory());
			else
				childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), xjllbInfo.getDecreaseInventory(), "--");
		} else {
			childCashFlowInfo112 = new ChildCashFlowInfo("	存货的减少	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDecreaseLoan())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDecreaseLoan()) && !"NaN".equals(tongbiInfo.getDecreaseLoan()))
				childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), xjllbInfo.getDecreaseLoan(), tongbiInfo.getDecreaseLoan());
			else
				childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), xjllbInfo.getDecreaseLoan(), "--");
		} else {
			childCashFlowInfo113 = new ChildCashFlowInfo("	贷款的减少	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInflowOfBankDeposit())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInflowOfBankDeposit()) && !"NaN".equals(tongbiInfo.getInflowOfBankDeposit()))
				childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), xjllbInfo.getInflowOfBankDeposit(), tongbiInfo.getInflowOfBankDeposit());
			else
				childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), xjllbInfo.getInflowOfBankDeposit(), "--");
		} else {
			childCashFlowInfo114 = new ChildCashFlowInfo("	存款的增加 	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getNetLendingMoney())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getNetLendingMoney()) && !"NaN".equals(tongbiInfo.getNetLendingMoney()))
				childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), xjllbInfo.getNetLendingMoney(), tongbiInfo.getNetLendingMoney());
			else
				childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), xjllbInfo.getNetLendingMoney(), "--");
		} else {
			childCashFlowInfo115 = new ChildCashFlowInfo("	拆借款项的净增	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheEstimatedDebts())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheEstimatedDebts()) && !"NaN".equals(tongbiInfo.getTheEstimatedDebts()))
				childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), xjllbInfo.getTheEstimatedDebts(), tongbiInfo.getTheEstimatedDebts());
			else
				childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), xjllbInfo.getTheEstimatedDebts(), "--");
		} else {
			childCashFlowInfo116 = new ChildCashFlowInfo("	预计负债的增加	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCancelAfterVerification())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCancelAfterVerification()) && !"NaN".equals(tongbiInfo.getCancelAfterVerification()))
				childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), xjllbInfo.getCancelAfterVerification(), tongbiInfo.getCancelAfterVerification());
			else
				childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), xjllbInfo.getCancelAfterVerification(), "--");
		} else {
			childCashFlowInfo117 = new ChildCashFlowInfo("	收到已核销款项	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getDeferredTaxAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getDeferredTaxAssets()) && !"NaN".equals(tongbiInfo.getDeferredTaxAssets()))
				childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), xjllbInfo.getDeferredTaxAssets(), tongbiInfo.getDeferredTaxAssets());
			else
				childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), xjllbInfo.getDeferredTaxAssets(), "--");
		} else {
			childCashFlowInfo118 = new ChildCashFlowInfo("	递延所得税资产的减少	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getIncomeTaxLiabilities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getIncomeTaxLiabilities()) && !"NaN".equals(tongbiInfo.getIncomeTaxLiabilities()))
				childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), xjllbInfo.getIncomeTaxLiabilities(), tongbiInfo.getIncomeTaxLiabilities());
			else
				childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), xjllbInfo.getIncomeTaxLiabilities(), "--");
		} else {
			childCashFlowInfo119 = new ChildCashFlowInfo("	递延所得税负债的增加	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfOperatingReceivables())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfOperatingReceivables()) && !"NaN".equals(tongbiInfo.getOfOperatingReceivables()))
				childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), xjllbInfo.getOfOperatingReceivables(), tongbiInfo.getOfOperatingReceivables());
			else
				childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), xjllbInfo.getOfOperatingReceivables(), "--");
		} else {
			childCashFlowInfo120 = new ChildCashFlowInfo("	经营性应收项目的增加	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getPopulationIncrease())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getPopulationIncrease()) && !"NaN".equals(tongbiInfo.getPopulationIncrease()))
				childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), xjllbInfo.getPopulationIncrease(), tongbiInfo.getPopulationIncrease());
			else
				childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), xjllbInfo.getPopulationIncrease(), "--");
		} else {
			childCashFlowInfo121 = new ChildCashFlowInfo("	经营性应付项目的增加	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherAssetsToReduce())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherAssetsToReduce()) && !"NaN".equals(tongbiInfo.getOtherAssetsToReduce()))
				childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), xjllbInfo.getOtherAssetsToReduce(), tongbiInfo.getOtherAssetsToReduce());
			else
				childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), xjllbInfo.getOtherAssetsToReduce(), "--");
		} else {
			childCashFlowInfo122 = new ChildCashFlowInfo("	经营性其他资产的减少	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheOtherLiabilities())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheOtherLiabilities()) && !"NaN".equals(tongbiInfo.getTheOtherLiabilities()))
				childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), xjllbInfo.getTheOtherLiabilities(), tongbiInfo.getTheOtherLiabilities());
			else
				childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), xjllbInfo.getTheOtherLiabilities(), "--");
		} else {
			childCashFlowInfo123 = new ChildCashFlowInfo("	经营性其他负债的增加	".trim(), "--", "--");
		}
		// The label literal contains a trailing space, which trim() removes.
		if (!Utilities.isEmptyAsString(xjllbInfo.getOther())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOther()) && !"NaN".equals(tongbiInfo.getOther()))
				childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), xjllbInfo.getOther(), tongbiInfo.getOther());
			else
				childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), xjllbInfo.getOther(), "--");
		} else {
			childCashFlowInfo124 = new ChildCashFlowInfo("	其他 	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getAtPaydownDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getAtPaydownDebt()) && !"NaN".equals(tongbiInfo.getAtPaydownDebt()))
				childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), xjllbInfo.getAtPaydownDebt(), tongbiInfo.getAtPaydownDebt());
			else
				childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), xjllbInfo.getAtPaydownDebt(), "--");
		} else {
			childCashFlowInfo125 = new ChildCashFlowInfo("	以固定的资产偿还债务	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getWithInvestmentRepayment())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getWithInvestmentRepayment()) && !"NaN".equals(tongbiInfo.getWithInvestmentRepayment()))
				childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), xjllbInfo.getWithInvestmentRepayment(), tongbiInfo.getWithInvestmentRepayment());
			else
				childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), xjllbInfo.getWithInvestmentRepayment(), "--");
		} else {
			childCashFlowInfo126 = new ChildCashFlowInfo("	以投资偿还债务	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getInFixedAssets())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getInFixedAssets()) && !"NaN".equals(tongbiInfo.getInFixedAssets()))
				childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), xjllbInfo.getInFixedAssets(), tongbiInfo.getInFixedAssets());
			else
				childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), xjllbInfo.getInFixedAssets(), "--");
		} else {
			childCashFlowInfo127 = new ChildCashFlowInfo("	以固定资产进行投资	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getConversionOfDebt())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getConversionOfDebt()) && !"NaN".equals(tongbiInfo.getConversionOfDebt()))
				childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), xjllbInfo.getConversionOfDebt(), tongbiInfo.getConversionOfDebt());
			else
				childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), xjllbInfo.getConversionOfDebt(), "--");
		} else {
			childCashFlowInfo128 = new ChildCashFlowInfo("	债务转为资本	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getMaturedWithinAYear())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getMaturedWithinAYear()) && !"NaN".equals(tongbiInfo.getMaturedWithinAYear()))
				childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), xjllbInfo.getMaturedWithinAYear(), tongbiInfo.getMaturedWithinAYear());
			else
				childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), xjllbInfo.getMaturedWithinAYear(), "--");
		} else {
			childCashFlowInfo129 = new ChildCashFlowInfo("	一年内到期的可转公司债券	".trim(), "--", "--");
		}

		if (!Utilities.isEmptyAsString(xjllbInfo.getFixedAssetsUnder())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getFixedAssetsUnder()) && !"NaN".equals(tongbiInfo.getFixedAssetsUnder()))
				childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), xjllbInfo.getFixedAssetsUnder(), tongbiInfo.getFixedAssetsUnder());
			else
				childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), xjllbInfo.getFixedAssetsUnder(), "--");
		} else {
			childCashFlowInfo130 = new ChildCashFlowInfo("	融资租入固定资产	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOtherNotInvolveCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOtherNotInvolveCash()) && !"NaN".equals(tongbiInfo.getOtherNotInvolveCash()))
				childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), xjllbInfo.getOtherNotInvolveCash(), tongbiInfo.getOtherNotInvolveCash());
			else
				childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), xjllbInfo.getOtherNotInvolveCash(), "--");
		} else {
			childCashFlowInfo131 = new ChildCashFlowInfo("	其他不涉及现金收支的投资和筹资活动金额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getEndingBalance())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getEndingBalance()) && !"NaN".equals(tongbiInfo.getEndingBalance()))
				childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), xjllbInfo.getEndingBalance(), tongbiInfo.getEndingBalance());
			else
				childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), xjllbInfo.getEndingBalance(), "--");
		} else {
			childCashFlowInfo132 = new ChildCashFlowInfo("	现金的期末余额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getTheEndingBalanceOfCash())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getTheEndingBalanceOfCash()) && !"NaN".equals(tongbiInfo.getTheEndingBalanceOfCash()))
				childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), xjllbInfo.getTheEndingBalanceOfCash(), tongbiInfo.getTheEndingBalanceOfCash());
			else
				childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), xjllbInfo.getTheEndingBalanceOfCash(), "--");
		} else {
			childCashFlowInfo133 = new ChildCashFlowInfo("	减:现金的期末余额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getOfCashEquivalents())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getOfCashEquivalents()) && !"NaN".equals(tongbiInfo.getOfCashEquivalents()))
				childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), xjllbInfo.getOfCashEquivalents(), tongbiInfo.getOfCashEquivalents());
			else
				childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), xjllbInfo.getOfCashEquivalents(), "--");
		} else {
			childCashFlowInfo134 = new ChildCashFlowInfo("	现金等价物的期末金额	".trim(), "--", "--");
		}
		// The label shown here and the getter used come from different names. The row shows
		// whatever getRefundOfTaxAndLevies returns under this label.
		if (!Utilities.isEmptyAsString(xjllbInfo.getRefundOfTaxAndLevies())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getRefundOfTaxAndLevies()) && !"NaN".equals(tongbiInfo.getRefundOfTaxAndLevies()))
				childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), xjllbInfo.getRefundOfTaxAndLevies(), tongbiInfo.getRefundOfTaxAndLevies());
			else
				childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), xjllbInfo.getRefundOfTaxAndLevies(), "--");
		} else {
			childCashFlowInfo135 = new ChildCashFlowInfo("	减:现金等价物的期初余额	".trim(), "--", "--");
		}
		if (!Utilities.isEmptyAsString(xjllbInfo.getCashIncreased())) {
			if (!Utilities.isEmptyAsString(tongbiInfo.getCashIncreased()) && !"NaN".equals(tongbiInfo.getCashIncreased()))
				childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), xjllbInfo.getCashIncreased(), tongbiInfo.getCashIncreased());
			else
				childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), xjllbInfo.getCashIncreased(), "--");
		} else {
			childCashFlowInfo136 = new ChildCashFlowInfo("	现金及现金等价物净增加额	".trim(), "--", "--");
		}

		// Insertion order is display order within the group. ArrayList keeps it, so the adapter
		// shows the rows exactly in this sequence.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList1 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList1.add(childCashFlowInfo1);
		childCashFlowInfoList1.add(childCashFlowInfo2);
		childCashFlowInfoList1.add(childCashFlowInfo3);
		childCashFlowInfoList1.add(childCashFlowInfo4);
		childCashFlowInfoList1.add(childCashFlowInfo5);
		childCashFlowInfoList1.add(childCashFlowInfo6);
		childCashFlowInfoList1.add(childCashFlowInfo7);
		childCashFlowInfoList1.add(childCashFlowInfo8);
		childCashFlowInfoList1.add(childCashFlowInfo9);
		childCashFlowInfoList1.add(childCashFlowInfo10);
		childCashFlowInfoList1.add(childCashFlowInfo11);
		childCashFlowInfoList1.add(childCashFlowInfo12);
		childCashFlowInfoList1.add(childCashFlowInfo13);
		childCashFlowInfoList1.add(childCashFlowInfo14);
		childCashFlowInfoList1.add(childCashFlowInfo15);
		childCashFlowInfoList1.add(childCashFlowInfo16);
		childCashFlowInfoList1.add(childCashFlowInfo17);
		childCashFlowInfoList1.add(childCashFlowInfo18);
		childCashFlowInfoList1.add(childCashFlowInfo19);
		childCashFlowInfoList1.add(childCashFlowInfo20);
		childCashFlowInfoList1.add(childCashFlowInfo21);
		childCashFlowInfoList1.add(childCashFlowInfo22);
		childCashFlowInfoList1.add(childCashFlowInfo23);
		childCashFlowInfoList1.add(childCashFlowInfo24);
		childCashFlowInfoList1.add(childCashFlowInfo25);
		childCashFlowInfoList1.add(childCashFlowInfo26);
		childCashFlowInfoList1.add(childCashFlowInfo27);
		childCashFlowInfoList1.add(childCashFlowInfo28);
		childCashFlowInfoList1.add(childCashFlowInfo29);
		childCashFlowInfoList1.add(childCashFlowInfo30);
		childCashFlowInfoList1.add(childCashFlowInfo31);
		childCashFlowInfoList1.add(childCashFlowInfo32);
		childCashFlowInfoList1.add(childCashFlowInfo33);
		childCashFlowInfoList1.add(childCashFlowInfo34);
		childCashFlowInfoList1.add(childCashFlowInfo35);
		childCashFlowInfoList1.add(childCashFlowInfo36);
		childCashFlowInfoList1.add(childCashFlowInfo37);
		childCashFlowInfoList1.add(childCashFlowInfo38);
		childCashFlowInfoList1.add(childCashFlowInfo39);
		childCashFlowInfoList1.add(childCashFlowInfo40);
		childCashFlowInfoList1.add(childCashFlowInfo41);
		childCashFlowInfoList1.add(childCashFlowInfo42);
		childCashFlowInfoList1.add(childCashFlowInfo43);
		childCashFlowInfoList1.add(childCashFlowInfo44);
		childCashFlowInfoList1.add(childCashFlowInfo45);
		childCashFlowInfoList1.add(childCashFlowInfo46);
		childCashFlowInfoList1.add(childCashFlowInfo47);
		childCashFlowInfoList1.add(childCashFlowInfo48);
		childCashFlowInfoList1.add(childCashFlowInfo49);
		childCashFlowInfoList1.add(childCashFlowInfo50);
		childCashFlowInfoList1.add(childCashFlowInfo51);
		childCashFlowInfoList1.add(childCashFlowInfo52);
		childCashFlowInfoList1.add(childCashFlowInfo53);
		childCashFlowInfoList1.add(childCashFlowInfo54);
		childCashFlowInfoList1.add(childCashFlowInfo55);
		childCashFlowInfoList1.add(childCashFlowInfo56);
		childCashFlowInfoList1.add(childCashFlowInfo57);
		childCashFlowInfoList1.add(childCashFlowInfo58);

		// Detail groups pass empty strings for the other header fields. The header text comes from
		// the first argument and the rows from the list.
		cashFlowInfo2 = new CashFlowInfo("经营活动产生的现金流量", "", "", "", childCashFlowInfoList1);

		// The investing group takes rows 59 through 78 in order.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList2 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList2.add(childCashFlowInfo59);
		childCashFlowInfoList2.add(childCashFlowInfo60);
		childCashFlowInfoList2.add(childCashFlowInfo61);
		childCashFlowInfoList2.add(childCashFlowInfo62);
		childCashFlowInfoList2.add(childCashFlowInfo63);
		childCashFlowInfoList2.add(childCashFlowInfo64);
		childCashFlowInfoList2.add(childCashFlowInfo65);
		childCashFlowInfoList2.add(childCashFlowInfo66);
		childCashFlowInfoList2.add(childCashFlowInfo67);
		childCashFlowInfoList2.add(childCashFlowInfo68);
		childCashFlowInfoList2.add(childCashFlowInfo69);
		childCashFlowInfoList2.add(childCashFlowInfo70);
		childCashFlowInfoList2.add(childCashFlowInfo71);
		childCashFlowInfoList2.add(childCashFlowInfo72);
		childCashFlowInfoList2.add(childCashFlowInfo73);
		childCashFlowInfoList2.add(childCashFlowInfo74);
		childCashFlowInfoList2.add(childCashFlowInfo75);
		childCashFlowInfoList2.add(childCashFlowInfo76);
		childCashFlowInfoList2.add(childCashFlowInfo77);
		childCashFlowInfoList2.add(childCashFlowInfo78);

		cashFlowInfo3 = new CashFlowInfo("投资活动产生的现金流量", "", "", "", childCashFlowInfoList2);

		// The financing group takes rows 79 through 93 in order.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList3 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList3.add(childCashFlowInfo79);
		childCashFlowInfoList3.add(childCashFlowInfo80);
		childCashFlowInfoList3.add(childCashFlowInfo81);
		childCashFlowInfoList3.add(childCashFlowInfo82);
		childCashFlowInfoList3.add(childCashFlowInfo83);
		childCashFlowInfoList3.add(childCashFlowInfo84);
		childCashFlowInfoList3.add(childCashFlowInfo85);
		childCashFlowInfoList3.add(childCashFlowInfo86);
		childCashFlowInfoList3.add(childCashFlowInfo87);
		childCashFlowInfoList3.add(childCashFlowInfo88);
		childCashFlowInfoList3.add(childCashFlowInfo89);
		childCashFlowInfoList3.add(childCashFlowInfo90);
		childCashFlowInfoList3.add(childCashFlowInfo91);
		childCashFlowInfoList3.add(childCashFlowInfo92);
		childCashFlowInfoList3.add(childCashFlowInfo93);

		cashFlowInfo4 = new CashFlowInfo("筹资活动产生的现金流量", "", "", "", childCashFlowInfoList3);

		// This group and the last one carry fixed text values and no rows, so they show the same
		// figures for every stock and every query type.
		cashFlowInfo5 = new CashFlowInfo("汇率变动对现金及现金等价物的影", "", "", "-16581.90百万元", null);

		// The sixth group gets a one-row list, so it can be expanded, unlike groups five and
		// seven.
		ArrayList<ChildCashFlowInfo> childCashFlowInfoList4 = new ArrayList<ChildCashFlowInfo>();
		childCashFlowInfoList4.add(childCashFlowInfo94);

		// This group shows both the fixed header value and its single child row.
		cashFlowInfo6 = new CashFlowInfo("现金及现金等价物净增加额", "", "", "-16581.90百万元", childCashFlowInfoList4);
		cashFlowInfo7 = new CashFlowInfo("期末现金及现金等价物余额", "", "", "-46.85百万元", null);

		// The list is replaced, not cleared, so an adapter built on an earlier call keeps its old
		// data.
		cashFlowInfoList = new ArrayList<CashFlowInfo>();

		// Group order in this list is the on-screen order: header first, then the three activity
		// groups, then the three closing groups.
		cashFlowInfoList.add(cashFlowInfo1);
		cashFlowInfoList.add(cashFlowInfo2);
		cashFlowInfoList.add(cashFlowInfo3);
		cashFlowInfoList.add(cashFlowInfo4);
		cashFlowInfoList.add(cashFlowInfo5);
		cashFlowInfoList.add(cashFlowInfo6);
		cashFlowInfoList.add(cashFlowInfo7);

		// A fresh adapter is created on each call. Any list bound earlier keeps its previous
		// adapter until it is rebound.
		cashFlowAdapter = new CashFlowAdapter(this);
		cashFlowAdapter.setCashFlowInfoList(cashFlowInfoList);

		// queryType picks the target view: 1 maps to elvCashFlow1, 2 to elvCashFlow4, 3 to
		// elvCashFlow3 and 4 to elvCashFlow2. Each branch runs the same steps on its view.
		switch (queryType) {
		case 1:
			// The adapter must be set before expanding. expandGroup works on the groups the
			// current adapter reports.
			elvCashFlow1.setAdapter(cashFlowAdapter);
			// Expanding every group shows all rows at once. Groups with no children (the header,
			// the fifth and the seventh) still take a group row.
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow1.expandGroup(i);
			}
			// A null indicator removes the expand/collapse arrow, since every group is kept open.
			elvCashFlow1.setGroupIndicator(null);
			elvCashFlow1.setVerticalScrollBarEnabled(false);
			// Height is measured last, after all groups are expanded, so it covers every child
			// row. Measuring earlier would size the view to collapsed groups only and cut off
			// rows. This fits a list that is probably placed inside another scrolling container,
			// which would also explain why its own scroll bar is disabled.
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow1);
			break;
		case 2:
			// Same sequence as case 1, applied to elvCashFlow4.
			elvCashFlow4.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow4.expandGroup(i);
			}
			elvCashFlow4.setGroupIndicator(null);
			elvCashFlow4.setVerticalScrollBarEnabled(false);
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow4);
			break;
		case 3:
			// Same sequence as case 1, applied to elvCashFlow3.
			elvCashFlow3.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow3.expandGroup(i);
			}
			elvCashFlow3.setGroupIndicator(null);
			elvCashFlow3.setVerticalScrollBarEnabled(false);
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow3);
			break;
		case 4:
			// Same sequence as case 1, applied to elvCashFlow2.
			elvCashFlow2.setAdapter(cashFlowAdapter);
			for (int i = 0; i < cashFlowAdapter.getGroupCount(); i++) {
				elvCashFlow2.expandGroup(i);
			}
			elvCashFlow2.setGroupIndicator(null);
			elvCashFlow2.setVerticalScrollBarEnabled(false);
			MyUtility.setListViewHeightBasedOnChildren(elvCashFlow2);
			break;

		// Unknown query types leave every list unchanged. The data is built but not shown.
		default:
			break;
		}
	}

}
