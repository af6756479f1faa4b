/*
 * Carries one reservation summary between Android components as a Parcelable: codes, product names
 * in four languages, status, hotel name and check date. The Parcel constructor and writeToParcel
 * must keep the same field order, the two ints first and then the ten strings in declaration
 * order. If they differ, values land in the wrong fields on the receiving side. CREATOR is what
 * the platform calls to rebuild an item or an array from a parcel.
 */
package com.syvotor.android.user;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class MyReservationInfoItem implements Parcelable {
	private int index;
	/**
	 * Carried only through the parcel; no getter reads it.
	 */
	private int order;
    private String  hotelCode;
    private String  prodNameKor;
    private String  prodNameEng;
    private String  prodNameChn;
    private String  prodNameJpn;
    private String  rsvtNo;
    private String  rsvtProcStat;
    private String  codeName;
    private String  hotelName;
    private String  checkDate;

    /**
     * Reads in exactly the order writeToParcel writes. Adding a field means inserting it at the
     * same position in both methods.
     */
    public MyReservationInfoItem(Parcel src) {
    	index = src.readInt();
    	order = src.readInt();
    	
        hotelCode = src.readString();
        prodNameKor = src.readString();
        prodNameEng = src.readString();
        prodNameChn = src.readString();
        prodNameJpn = src.readString();
        rsvtNo = src.readString();
        rsvtProcStat = src.readString();
        codeName = src.readString();
        hotelName = src.readString();
        checkDate = src.readString();
    }
    
    public MyReservationInfoItem(int index_,
    		int order_,
            String  hotel_code,
            String  prod_name_kor,
            String  prod_name_eng,
            String  prod_name_chn,
            String  prod_name_jpn,
            String  rsvt_no,
            String  rsvt_proc_stat,
            String  codeNm,
            String  hotelName,
            String  checkDate) {
    	index = index_;
    	order = order_;
    	
        this.hotelCode  = hotel_code;
        this.prodNameKor = prod_name_kor;
        this.prodNameEng = prod_name_eng;
        this.prodNameChn = prod_name_chn;
        this.prodNameJpn = prod_name_jpn;
        this.rsvtNo = rsvt_no;
        this.rsvtProcStat = rsvt_proc_stat;
        this.codeName = codeNm;
        this.hotelName = hotelName;
        this.checkDate = checkDate;
    }
    
    public int getIndex() {
    	return index;
    }
    
    public String getHotelCode() {
        return hotelCode;
    }
    
    public String getProdNameKor() {
        return prodNameKor;
    }
    
    public String getProdNameEng() {
        return prodNameEng;
    }
    
    public String getProdNameChn() {
        return prodNameChn;
    }
    
    public String getProdNameJpn() {
        return prodNameJpn;
    }
    
    public String getRsvtNo() {
        return rsvtNo;
    }
    
    public String getRsvtProcStat() {
    	return rsvtProcStat;
    }
    
    public String getCodeName() {
        return codeName;
    }
    
    public String getHotelName() {
    	return hotelName;
    }
    
    public String getCheckDate() {
    	return checkDate;
    }

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getIndex());
		dest.writeInt(order);
		
		dest.writeString(getHotelCode());
		dest.writeString(getProdNameKor());
		dest.writeString(getProdNameEng());
		dest.writeString(getProdNameChn());
		dest.writeString(getProdNameJpn());
		dest.writeString(getRsvtNo());
		dest.writeString(getRsvtProcStat());
		dest.writeString(getCodeName());
		dest.writeString(getHotelName());
		dest.writeString(getCheckDate());
	}
	
    /**
     * Required by the Parcelable contract; the platform looks up this static field by name.
     */
    public static final Parcelable.Creator<MyReservationInfoItem> CREATOR
    = new Parcelable.Creator<MyReservationInfoItem>() {
        public MyReservationInfoItem createFromParcel(Parcel src) {
            return new MyReservationInfoItem(src);
        }

        public MyReservationInfoItem[] newArray(int size) {
            return new MyReservationInfoItem[size];
        }
    };
    
    /**
     * Picks the Korean product name when the locale's language code contains "ko". For example,
     * "ko" gives prodNameKor, while "ja" or "en" gives prodNameEng, so the Chinese and Japanese
     * names are never returned here.
     */
    public String getLocalizedName(Context c){
    	String language = c.getResources().getConfiguration().locale.getLanguage();
    	
    	if(language.matches(".*ko.*")){
    		return getProdNameKor();
    	}else{
    		return getProdNameEng();
    	}     	
    }

}
