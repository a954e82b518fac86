/*
 * Mutable holder of the text, link, image and source fields of one share. Every field starts null,
 * and isFullRead starts false, until a setter fills it before use.
 */
package cn.sharesdk.onekeyshare.androidshare;

/**
 * 分享内容参数
 */
public class MyShareParameters {
	/**
	 * Public with a setter but no getter, so readers access the field directly.
	 */
	public boolean isFullRead;
	private String clickUrl;
	private String comment;
	/**
	 * Both a local image path and an image URL can be held; nothing here decides which one wins.
	 */
	private String imagePath;
	private String imageUrl;
	private String normalTitle;
	private String oriName;
	private String platForm;
	private String productId;
	/**
	 * Publish time is kept as text with no format check.
	 */
	private String pubTime;
	private String shareSiteName;
	private String shareSiteUrl;
	/**
	 * Share body text; it stays null unless setShareText was called.
	 */
	private String shareText;
	private String urlTitle;

	public void setFullRead(boolean isFullRead) {
		this.isFullRead = isFullRead;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getNormalTitle() {
		return normalTitle;
	}

	public void setNormalTitle(String normalTitle) {
		this.normalTitle = normalTitle;
	}

	public String getOriName() {
		return oriName;
	}

	public void setOriName(String oriName) {
		this.oriName = oriName;
	}

	public String getPlatForm() {
		return platForm;
	}

	public void setPlatForm(String platForm) {
		this.platForm = platForm;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getPubTime() {
		return pubTime;
	}

	public void setPubTime(String pubTime) {
		this.pubTime = pubTime;
	}

	public String getShareSiteName() {
		return shareSiteName;
	}

	public void setShareSiteName(String shareSiteName) {
		this.shareSiteName = shareSiteName;
	}

	public String getShareSiteUrl() {
		return shareSiteUrl;
	}

	public void setShareSiteUrl(String shareSiteUrl) {
		this.shareSiteUrl = shareSiteUrl;
	}

	public String getShareText() {
		return shareText;
	}

	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getUrlTitle() {
		return urlTitle;
	}

	public void setUrlTitle(String urlTitle) {
		this.urlTitle = urlTitle;
	}
}
