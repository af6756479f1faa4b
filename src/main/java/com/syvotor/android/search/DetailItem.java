/*
 * Holds one record of an int index, a menu name, six text values and three phone numbers, and
 * carries it between Android components as a Parcelable. writeToParcel writes the index first and
 * then the ten strings in field order, and the Parcel constructor reads them back in that same
 * order. Any field added, removed or moved must therefore change in both places at once. CREATOR
 * is what the framework calls to rebuild an instance through that constructor, and values cannot
 * change after construction since only getters are exposed.
 */
package com.syvotor.android.search;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailItem implements Parcelable {

	private int index;					// 고유번호
	private String menuName;				// 메뉴명
	private String text1;					// 텍스트
	private String text2;					// 텍스트
	private String text3;					// 텍스트
	private String text4;					// 텍스트
	private String text5;					// 텍스트
	private String text6;					// 텍스트
	private String telNo;					// 전화번호
	private String telNo2;					// 전화번호
	private String telNo3;					// 전화번호
	
	/**
	 * The framework looks this field up by name to unparcel the class, so it must stay public,
	 * static and named CREATOR.
	 */
	public static final Creator<DetailItem> CREATOR = new Creator<DetailItem>() {
        public DetailItem createFromParcel(Parcel source) {
            return new DetailItem(source); 
        }
 
        public DetailItem[] newArray(int size) {
            return new DetailItem[size];
        }
    };
    
    /**
     * Reads must mirror writeToParcel exactly: one readInt, then ten readString calls in field
     * order; a single step out of order shifts every later value into the wrong field.
     */
    public DetailItem(Parcel src){
    	index = src.readInt();				// 고유번호
    	menuName = src.readString();			// 메뉴명
    	text1 = src.readString();				// 텍스트
    	text2 = src.readString();				// 텍스트
    	text3 = src.readString();				// 텍스트
    	text4 = src.readString();				// 텍스트
    	text5 = src.readString();				// 텍스트
		text6 = src.readString();				// 텍스트
		telNo = src.readString();				// 전화번호
		telNo2 = src.readString();				// 전화번호
		telNo3 = src.readString();				// 전화번호
    }
    
    /**
     * 생성자
     */
    public DetailItem(int index, String menuName, String text1, String text2, String text3,
    		String text4, String text5, String text6, String telNo, String telNo2, String telNo3) {
        this.index = index;				// 고유번호
        this.menuName = menuName;		// 메뉴명
        this.text1 = text1;				// 텍스트
        this.text2 = text2;				// 텍스트
        this.text3 = text3;				// 텍스트
        this.text4 = text4;				// 텍스트
        this.text5 = text5;				// 텍스트
        this.text6 = text6;				// 텍스트
        this.telNo = telNo;				// 전화번호
		this.telNo2 = telNo2;			// 전화번호
		this.telNo3 = telNo3;			// 전화번호
    }
    
	public int getIndex() {
		return index;
	}
	public String getMenuName() {
		return menuName;
	}
	public String getText1() {
		return text1;
	}
	public String getText2() {
		return text2;
	}
	public String getText3() {
		return text3;
	}
	public String getText4() {
		return text4;
	}
	public String getText5() {
		return text5;
	}
	public String getText6() {
		return text6;
	}
	public String getTelNo() {
		return telNo;
	}
	public String getTelNo2() {
		return telNo2;
	}
	public String getTelNo3() {
		return telNo3;
	}
	
	@Override
	public int describeContents() {
		// Zero because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString gives it back as null, so missing values survive
		// the round trip.
		dest.writeInt(getIndex());
		dest.writeString(getMenuName());
        dest.writeString(getText1());
        dest.writeString(getText2());
        dest.writeString(getText3());
        dest.writeString(getText4());
        dest.writeString(getText5());
        dest.writeString(getText6());
        dest.writeString(getTelNo());
        dest.writeString(getTelNo2());
        dest.writeString(getTelNo3());
	}   
}
