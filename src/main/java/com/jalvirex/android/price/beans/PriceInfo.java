/*
 * Holds one security's data as plain mutable fields with no logic: each setter stores its argument
 * as given and nothing checks or links values, so now, up and uppercent can disagree if they are
 * set separately. Unset fields keep Java defaults: null for the strings and id, 0 for sort and
 * every double, false for checkBoxBooean. Text and numeric fields sit side by side, so a reader
 * has to know which type a value was kept in before doing arithmetic on it.
 */
package com.jalvirex.android.price.beans;

/**
 * One security: identity, quote and watchlist row. A plain holder filled by the requests and the DB layers.
 */
public class PriceInfo {

	/**
	 * Boxed Integer, so it reads null until set, unlike sort, which reads 0.
	 */
	private Integer id;
	/**
	 * Same name and integer type as the sort column of the searchhistory table in DBHistoryHelper.
	 */
	private int sort;
	/**
	 * The only boolean; it starts false and is not tied to any other field here.
	 */
	private boolean checkBoxBooean;
	private String code;
	private String name;
	private String market;
	private String type;
	/**
	 * amount, volume and inside are text, unlike the numeric price fields below, so arithmetic
	 * needs a parse first; NumberUtil.convertDataByJinLu is one way and turns unparseable text
	 * into 0.
	 */
	private String amount;
	private String volume;
	private String inside;
	/**
	 * zsz through fristName are stored exactly as given; none of them is derived from another
	 * field.
	 */
	private String zsz;
	private String ltsz;
	private String pyname;
	private String industryCode;
	private String industryName;
	private String fristName;
	/**
	 * The doubles read 0 until set, so a zero price cannot be told apart from one that was never
	 * filled.
	 */
	private double now;
	private double up;
	private double uppercent;
	/**
	 * StockTools.isDelist treats open at or below 0 as suspended, so an instance whose open was
	 * never set counts as suspended.
	 */
	private double open;
	private double yesterday;
	private double high;
	private double low;
	private double flux;
	private double hsl;
	private double prg;
	private double volrate;
	private double fristUp;
	private double fristUppercent;
	/**
	 * outside is a double although inside is held as text, so the two need different handling.
	 */
	private double outside;
	/**
	 * The five buy and five sell levels are kept as text, whereas WuDangInfo stores its levels as
	 * doubles.
	 */
	private String mbuyprice1;
	private String mbuyprice2;
	/**
	 * Apart from mbuyprice1 and mbuyprice2, the book fields start with mB or mS, so their
	 * accessors read getmBuyprice3, getmSellvol1 and so on; code that builds accessor names by
	 * level must special-case the first two buy prices.
	 */
	private String mBuyprice3;
	private String mBuyprice4;
	private String mBuyprice5;
	private String mBuyvol1;
	private String mBuyvol2;
	private String mBuyvol3;
	private String mBuyvol4;
	private String mBuyvol5;
	private String mSellprice1;
	private String mSellprice2;
	private String mSellprice3;
	private String mSellprice4;
	private String mSellprice5;
	private String mSellvol1;
	private String mSellvol2;
	private String mSellvol3;
	private String mSellvol4;
	private String mSellvol5;

	/**
	 * Returns null, not 0, for an instance whose id was never set; unboxing that into an int
	 * throws.
	 */
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public boolean isCheckBoxBooean() {
		return checkBoxBooean;
	}

	public void setCheckBoxBooean(boolean checkBoxBooean) {
		this.checkBoxBooean = checkBoxBooean;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getInside() {
		return inside;
	}

	public void setInside(String inside) {
		this.inside = inside;
	}

	public String getZsz() {
		return zsz;
	}

	public void setZsz(String zsz) {
		this.zsz = zsz;
	}

	public String getLtsz() {
		return ltsz;
	}

	public void setLtsz(String ltsz) {
		this.ltsz = ltsz;
	}

	public String getPyname() {
		return pyname;
	}

	public void setPyname(String pyname) {
		this.pyname = pyname;
	}

	public String getIndustryCode() {
		return industryCode;
	}

	public void setIndustryCode(String industryCode) {
		this.industryCode = industryCode;
	}

	public String getIndustryName() {
		return industryName;
	}

	public void setIndustryName(String industryName) {
		this.industryName = industryName;
	}

	public String getFristName() {
		return fristName;
	}

	public void setFristName(String fristName) {
		this.fristName = fristName;
	}

	public double getNow() {
		return now;
	}

	/**
	 * DBHistoryHelper stores now, uppercent and open in columns declared String, so moving values
	 * between this class and that table converts between text and double.
	 */
	public void setNow(double now) {
		this.now = now;
	}

	public double getUp() {
		return up;
	}

	public void setUp(double up) {
		this.up = up;
	}

	public double getUppercent() {
		return uppercent;
	}

	public void setUppercent(double uppercent) {
		this.uppercent = uppercent;
	}

	public double getOpen() {
		return open;
	}

	public void setOpen(double open) {
		this.open = open;
	}

	public double getYesterday() {
		return yesterday;
	}

	public void setYesterday(double yesterday) {
		this.yesterday = yesterday;
	}

	public double getHigh() {
		return high;
	}

	public void setHigh(double high) {
		this.high = high;
	}

	public double getLow() {
		return low;
	}

	public void setLow(double low) {
		this.low = low;
	}

	public double getFlux() {
		return flux;
	}

	public void setFlux(double flux) {
		this.flux = flux;
	}

	public double getHsl() {
		return hsl;
	}

	public void setHsl(double hsl) {
		this.hsl = hsl;
	}

	public double getPrg() {
		return prg;
	}

	public void setPrg(double prg) {
		this.prg = prg;
	}

	public double getVolrate() {
		return volrate;
	}

	public void setVolrate(double volrate) {
		this.volrate = volrate;
	}

	public double getFristUp() {
		return fristUp;
	}

	public void setFristUp(double fristUp) {
		this.fristUp = fristUp;
	}

	public double getFristUppercent() {
		return fristUppercent;
	}

	public void setFristUppercent(double fristUppercent) {
		this.fristUppercent = fristUppercent;
	}

	public double getOutside() {
		return outside;
	}

	public void setOutside(double outside) {
		this.outside = outside;
	}

	public String getMbuyprice1() {
		return mbuyprice1;
	}

	public void setMbuyprice1(String mbuyprice1) {
		this.mbuyprice1 = mbuyprice1;
	}

	public String getMbuyprice2() {
		return mbuyprice2;
	}

	public void setMbuyprice2(String mbuyprice2) {
		this.mbuyprice2 = mbuyprice2;
	}

	public String getmBuyprice3() {
		return mBuyprice3;
	}

	public void setmBuyprice3(String mBuyprice3) {
		this.mBuyprice3 = mBuyprice3;
	}

	public String getmBuyprice4() {
		return mBuyprice4;
	}

	public void setmBuyprice4(String mBuyprice4) {
		this.mBuyprice4 = mBuyprice4;
	}

	public String getmBuyprice5() {
		return mBuyprice5;
	}

	public void setmBuyprice5(String mBuyprice5) {
		this.mBuyprice5 = mBuyprice5;
	}

	public String getmBuyvol1() {
		return mBuyvol1;
	}

	public void setmBuyvol1(String mBuyvol1) {
		this.mBuyvol1 = mBuyvol1;
	}

	public String getmBuyvol2() {
		return mBuyvol2;
	}

	public void setmBuyvol2(String mBuyvol2) {
		this.mBuyvol2 = mBuyvol2;
	}

	public String getmBuyvol3() {
		return mBuyvol3;
	}

	public void setmBuyvol3(String mBuyvol3) {
		this.mBuyvol3 = mBuyvol3;
	}

	public String getmBuyvol4() {
		return mBuyvol4;
	}

	public void setmBuyvol4(String mBuyvol4) {
		this.mBuyvol4 = mBuyvol4;
	}

	public String getmBuyvol5() {
		return mBuyvol5;
	}

	public void setmBuyvol5(String mBuyvol5) {
		this.mBuyvol5 = mBuyvol5;
	}

	public String getmSellprice1() {
		return mSellprice1;
	}

	public void setmSellprice1(String mSellprice1) {
		this.mSellprice1 = mSellprice1;
	}

	public String getmSellprice2() {
		return mSellprice2;
	}

	public void setmSellprice2(String mSellprice2) {
		this.mSellprice2 = mSellprice2;
	}

	public String getmSellprice3() {
		return mSellprice3;
	}

	public void setmSellprice3(String mSellprice3) {
		this.mSellprice3 = mSellprice3;
	}

	public String getmSellprice4() {
		return mSellprice4;
	}

	public void setmSellprice4(String mSellprice4) {
		this.mSellprice4 = mSellprice4;
	}

	public String getmSellprice5() {
		return mSellprice5;
	}

	public void setmSellprice5(String mSellprice5) {
		this.mSellprice5 = mSellprice5;
	}

	public String getmSellvol1() {
		return mSellvol1;
	}

	public void setmSellvol1(String mSellvol1) {
		this.mSellvol1 = mSellvol1;
	}

	public String getmSellvol2() {
		return mSellvol2;
	}

	public void setmSellvol2(String mSellvol2) {
		this.mSellvol2 = mSellvol2;
	}

	public String getmSellvol3() {
		return mSellvol3;
	}

	public void setmSellvol3(String mSellvol3) {
		this.mSellvol3 = mSellvol3;
	}

	public String getmSellvol4() {
		return mSellvol4;
	}

	public void setmSellvol4(String mSellvol4) {
		this.mSellvol4 = mSellvol4;
	}

	public String getmSellvol5() {
		return mSellvol5;
	}

	public void setmSellvol5(String mSellvol5) {
		this.mSellvol5 = mSellvol5;
	}

}
