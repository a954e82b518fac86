/*
 * List item passed between screens as a Parcelable. writeToParcel writes the four strings in a
 * fixed order, and CREATOR reads them back through the constructor in that same order. There are
 * no setters, so an instance never changes after it is built.
 */
package com.jalvirex.sidiinfo.entitys;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实时速递的一条: 以Intent附加值"expressInfo"传给详情页
 */
public class ExpressInfo implements Parcelable {
	private String articleId;
	private String title;
	private String publishDate;
	private String content;

	public ExpressInfo(String articleId, String title, String publishDate, String content) {
		this.articleId = articleId;
		this.title = title;
		this.publishDate = publishDate;
		this.content = content;
	}

	public String getArticleId() {
		return articleId;
	}

	public String getTitle() {
		return title;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public String getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		// 0 because only strings are written and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order must match the constructor's argument order used in createFromParcel;
		// swapping two lines here would silently exchange fields.
		dest.writeString(articleId);
		dest.writeString(title);
		dest.writeString(publishDate);
		dest.writeString(content);
	}

	public static final Creator<ExpressInfo> CREATOR = new Creator<ExpressInfo>() {
		@Override
		public ExpressInfo createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the four readString calls read the parcel
			// in the order it was written.
			return new ExpressInfo(in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public ExpressInfo[] newArray(int size) {
			return new ExpressInfo[size];
		}
	};
}
