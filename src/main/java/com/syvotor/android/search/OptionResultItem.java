/*
 * Holds one option result as an int index and twenty-six strings, and carries it between Android
 * components as a Parcelable. The strings cover option names and descriptions in four languages,
 * three discount values, composition data, codes and prices. The value constructor and the Parcel
 * constructor fill the same fields, and writeToParcel emits them in the order the Parcel
 * constructor reads them, so the two lists must stay aligned. Amounts and prices are kept as text
 * and never parsed here. getOptionName and getOptionCompositionName pick the Korean or English
 * variant from the device locale.
 */
package com.syvotor.android.search;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class OptionResultItem implements Parcelable {
	
	/**
	 * The only non-string field; it goes first in the parcel through writeInt and is read back
	 * first with readInt.
	 */
	private int index;
	private String reservationCount;
	private String productId;
	private String optionNameKorean;
	private String optionNameEnglish;
	/**
	 * Stored, parceled and exposed by a getter, but neither locale selector below returns the
	 * Chinese or Japanese values, so those locales get the English text there.
	 */
	private String optionNameChinese;
	private String optionNameJapanese;
	private String optionDcKorean;
	private String optionDcEnglish;
	private String optionDcChinese;
	private String optionDcJapanese;
	private String membershipDiscount;
	private String membershipDiscount2;
	private String membershipDiscount3;
	private String optionCompositionId;
	private String optionCompositionDesc;
	private String optionId;
	private String compositionConditionYn;
	private String pcCode;
	/**
	 * Kept exactly as given; callers that compute with it must parse it themselves and cope with
	 * null or non-numeric text.
	 */
	private String totalAmount;
	private String saleStandardCode;
	private String optionCompositionNameKorean;
	private String optionCompositionNameEnglish;
	private String optionLine;
	private String productAddPrice;
	private String productPrice;
	private String productPriceOriginal;
	
	/**
	 * The framework finds this by name when unparceling, so it must stay public, static and called
	 * CREATOR; newArray only allocates, leaving every entry null.
	 */
	public static final Creator<OptionResultItem> CREATOR = new Creator<OptionResultItem>() {
        public OptionResultItem createFromParcel(Parcel source) {
            return new OptionResultItem(source); 
        }
 
        public OptionResultItem[] newArray(int size) {
            return new OptionResultItem[size];
        }
    };
    
	/**
	 * Stores every argument as given, with no null checks or parsing. All twenty-six arguments
	 * after index are Strings, so swapping two of them still compiles; callers must follow the
	 * field order exactly.
	 */
	public OptionResultItem(int index, String reservationCount, String productId, String optionNameKorean,
			String optionNameEnglish, String optionNameChinese, String optionNameJapanese,
			String optionDcKorean, String optionDcEnglish, String optionDcChinese, String optionDcJapanese,
			String membershipDiscount, String membershipDiscount2, String membershipDiscount3,
			String optionCompositionId, String optionCompositionDesc, String optionId,
			String compositionConditionYn, String pcCode, String totalAmount,
			String saleStandardCode, String optionCompositionNameKorean, String optionCompositionNameEnglish,
			String optionLine, String productAddPrice, String productPrice,
			String productPriceOriginal) {
		
        this.index = index;
        this.reservationCount = reservationCount;
        this.productId = productId;
        this.optionNameKorean = optionNameKorean;
        this.optionNameEnglish = optionNameEnglish;
        this.optionNameChinese = optionNameChinese;
        this.optionNameJapanese = optionNameJapanese;
        this.optionDcKorean = optionDcKorean;
        this.optionDcEnglish = optionDcEnglish;
        this.optionDcChinese = optionDcChinese;
        this.optionDcJapanese = optionDcJapanese;
        this.membershipDiscount = membershipDiscount;
        this.membershipDiscount2 = membershipDiscount2;
        this.membershipDiscount3 = membershipDiscount3;
        this.optionCompositionId = optionCompositionId;
        this.optionCompositionDesc = optionCompositionDesc;
        this.optionId = optionId;
        this.compositionConditionYn = compositionConditionYn;
        this.pcCode = pcCode;
        this.totalAmount = totalAmount;
        this.saleStandardCode = saleStandardCode;
        this.optionCompositionNameKorean = optionCompositionNameKorean;
        this.optionCompositionNameEnglish = optionCompositionNameEnglish;
        this.optionLine = optionLine;
        this.productAddPrice = productAddPrice;
        this.productPrice = productPrice;
        this.productPriceOriginal = productPriceOriginal;
	}

	/**
	 * Each read must match its write in writeToParcel: one readInt, then twenty-six readString
	 * calls in declaration order. Adding a field in only one of the two places shifts every later
	 * value by one.
	 */
	public OptionResultItem(Parcel src) {
		index = src.readInt();
		reservationCount = src.readString();
		productId = src.readString();
		optionNameKorean = src.readString();
		optionNameEnglish = src.readString();
		optionNameChinese = src.readString();
		optionNameJapanese = src.readString();
		optionDcKorean = src.readString();
		optionDcEnglish = src.readString();
		optionDcChinese = src.readString();
		optionDcJapanese = src.readString();
		membershipDiscount = src.readString();
		membershipDiscount2 = src.readString();
		membershipDiscount3 = src.readString();
		optionCompositionId = src.readString();
		optionCompositionDesc = src.readString();
		optionId = src.readString();
		compositionConditionYn = src.readString();
		pcCode = src.readString();
		totalAmount = src.readString();
		saleStandardCode = src.readString();
		optionCompositionNameKorean = src.readString();
		optionCompositionNameEnglish = src.readString();
		optionLine = src.readString();
		productAddPrice = src.readString();
		productPrice = src.readString();
		productPriceOriginal = src.readString();
	}
	
	@Override
	public int describeContents() {
		// Zero because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null strings are allowed here; readString hands them back as null on the receiving side.
		dest.writeInt(getIndex());
		dest.writeString(getReservationCount());
		dest.writeString(getProductId());
		dest.writeString(getOptionNameKorean());
		dest.writeString(getOptionNameEnglish());
		dest.writeString(getOptionNameChinese());
		dest.writeString(getOptionNameJapanese());
		dest.writeString(getOptionDcKorean());
		dest.writeString(getOptionDcEnglish());
		dest.writeString(getOptionDcChinese());
		dest.writeString(getOptionDcJapanese());
		dest.writeString(getMembershipDiscount());
		dest.writeString(getMembershipDiscount2());
		dest.writeString(getMembershipDiscount3());
		dest.writeString(getOptionCompositionId());
		dest.writeString(getOptionCompositionDesc());
		dest.writeString(getOptionId());
		dest.writeString(getCompositionConditionYn());
		dest.writeString(getPcCode());
		dest.writeString(getTotalAmount());
		dest.writeString(getSaleStandardCode());
		dest.writeString(getOptionCompositionNameKorean());
		dest.writeString(getOptionCompositionNameEnglish());
		dest.writeString(getOptionLine());
		dest.writeString(getProductAddPrice());
		dest.writeString(getProductPrice());
		dest.writeString(getProductPriceOriginal());
	}
	
	public int getIndex() {
		return index;
	}

	public String getReservationCount() {
		return reservationCount;
	}

	public String getProductId() {
		return productId;
	}

	public String getOptionNameKorean() {
		return optionNameKorean;
	}

	public String getOptionNameEnglish() {
		return optionNameEnglish;
	}

	public String getOptionNameChinese() {
		return optionNameChinese;
	}

	public String getOptionNameJapanese() {
		return optionNameJapanese;
	}

	public String getOptionDcKorean() {
		return optionDcKorean;
	}

	public String getOptionDcEnglish() {
		return optionDcEnglish;
	}

	public String getOptionDcChinese() {
		return optionDcChinese;
	}

	public String getOptionDcJapanese() {
		return optionDcJapanese;
	}

	public String getMembershipDiscount() {
		return membershipDiscount;
	}

	public String getMembershipDiscount2() {
		return membershipDiscount2;
	}

	public String getMembershipDiscount3() {
		return membershipDiscount3;
	}

	public String getOptionCompositionId() {
		return optionCompositionId;
	}

	public String getOptionCompositionDesc() {
		return optionCompositionDesc;
	}

	public String getOptionId() {
		return optionId;
	}

	public String getCompositionConditionYn() {
		return compositionConditionYn;
	}

	public String getPcCode() {
		return pcCode;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getSaleStandardCode() {
		return saleStandardCode;
	}

	public String getOptionCompositionNameKorean() {
		return optionCompositionNameKorean;
	}

	public String getOptionCompositionNameEnglish() {
		return optionCompositionNameEnglish;
	}

	public String getOptionLine() {
		return optionLine;
	}

	public String getProductAddPrice() {
		return productAddPrice;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getProductPriceOriginal() {
		return productPriceOriginal;
	}
	
	/**
	 * Returns the Korean name when the locale test passes, otherwise the English one. If the
	 * chosen field is null, null is returned, since the other language is not tried as a fallback.
	 */
	public String getOptionName(Context context) {
		String language = context.getResources().getConfiguration().locale.getLanguage();
		// matches requires the whole string to fit the pattern, so ".*ko.*" is true for any
		// language code containing "ko": "ko" gives Korean, while "en", "ja" or "zh" give English.
		if (language.matches(".*ko.*")) {
			return getOptionNameKorean();
		} else {
			return getOptionNameEnglish();
		}
	}
	
	/**
	 * Uses the same locale test as getOptionName, so for a given Context the option name and
	 * composition name come from the same language.
	 */
	public String getOptionCompositionName(Context context) {
		String language = context.getResources().getConfiguration().locale.getLanguage();
		if (language.matches(".*ko.*")) {
			return getOptionCompositionNameKorean();
		} else {
			return getOptionCompositionNameEnglish();
		}
	}
}
