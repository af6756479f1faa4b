package com.syvotor.android.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvotor.android.config.AppConfig;

/**
 * Carries one dining or wedding search entry across a Parcel. Only mainBannerName is changed on
 * the way out, and only through its getter.
 */
public class DiningWeddingItem implements Parcelable {

	private int index;						// 고유번호
	private String menuName;				// 메뉴명
	private String fileName;				// 파일명
	private String preferRestaurantCode;	// 식당코드
	private String telNo;					// 전화번호
	private String telNo2;					// 전화번호
	private String telNo3;					// 전화번호
	private String hotelCode;				// 호텔code
	private String seq;						// 순번
	private String goodsName;				// 이벤트명
	private String gnbCode;					// 이벤트코드
	private String mainBannerName;			// 메인배너명
	private String eventTypeCode;			// 이벤트구분
	private String listBannerName;			// 리스트배너명
	private String dc;						// 내용
	private String sj;						// 텍스트
	private String participationStartDate;	// 이용가능 시작일
	private String participationEndDate;	// 이용가능 종료일
	
	public static final Creator<DiningWeddingItem> CREATOR = new Creator<DiningWeddingItem>() {
        public DiningWeddingItem createFromParcel(Parcel source) {
            return new DiningWeddingItem(source); 
        }
 
        public DiningWeddingItem[] newArray(int size) {
            return new DiningWeddingItem[size];
        }
    };
    
    /**
     * Reads one int and then seventeen strings, in the same order writeToParcel writes them.
     * mainBannerName arrives as the raw name, so the getter still adds the image prefix exactly
     * once.
     */
    public DiningWeddingItem(Parcel src){
    	index = src.readInt();						// 고유번호
    	menuName = src.readString();				// 메뉴명
    	fileName = src.readString();				// 파일명
    	preferRestaurantCode = src.readString();	// 식당코드
    	telNo = src.readString();					// 전화번호
    	telNo2 = src.readString();					// 전화번호
    	telNo3 = src.readString();					// 전화번호
    	hotelCode = src.readString();				// 지점코드
    	seq = src.readString();						// 순번
    	goodsName = src.readString();				// 이벤트명
    	gnbCode = src.readString();					// 이벤트코드
    	mainBannerName = src.readString();			// 메인배너명
    	eventTypeCode = src.readString();			// 이벤트구분
    	listBannerName = src.readString();			// 리스트배너명
    	dc = src.readString();						// 내용
    	sj = src.readString();						// 이벤트 간단설명
    	participationStartDate = src.readString();	// 이용기간(시작)
    	participationEndDate = src.readString();	// 이용기간(끝)
    }
    
	/**
	 * Eighteen positional arguments, seventeen of them String. Swapping two still compiles, so
	 * callers must follow this field order.
	 */
	public DiningWeddingItem(int index, String menuName, String fileName, String preferRestaurantCode, String telNo, 
			String telNo2, String telNo3, String hotelCode, String seq, 
			String goodsName, String gnbCode, String mainBannerName, String eventTypeCode,
			String listBannerName, String dc, String sj, 
			String participationStartDate, String participationEndDate) {
        this.index = index;								// 고유번호
        this.menuName = menuName;						// 메뉴명
        this.fileName = fileName;						// 파일명
        this.preferRestaurantCode = preferRestaurantCode;	// 식당코드
        this.telNo = telNo;								// 전화번호
		this.telNo2 = telNo2;							// 전화번호
		this.telNo3 = telNo3;							// 전화번호
        this.hotelCode = hotelCode;						// 호텔code
        this.seq = seq;									// 순번
        this.goodsName = goodsName;						// 이벤트명
        this.gnbCode = gnbCode;							// 이벤트코드
        this.mainBannerName = mainBannerName;			// 메인배너명
        this.eventTypeCode = eventTypeCode;				// 이벤트구분
        this.listBannerName = listBannerName;			// 리스트배너명
        this.dc = dc;									// 내용
        this.sj = sj;									// 텍스트
        this.participationStartDate = participationStartDate;	// 이용기간(시작)
        this.participationEndDate = participationEndDate;		// 이용기간(끝)
    }
    
	public int getIndex() {
		return index;
	}
	public String getMenuName() {
		return menuName;
	}
	public String getFileName() {
		return fileName;
	}
	public String getPreferRestaurantCode() {
		return preferRestaurantCode;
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
	public String getHotelCode() {
		return hotelCode;
	}
	public String getSeq() {
		return seq;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public String getGnbCode() {
		return gnbCode;
	}
	public String getMainBannerName() {
		// The field holds only a name, and this returns it with AppConfig.imageServerUrl in front.
		// A null name gives the prefix followed by "null", so this never returns null.
		// listBannerName gets no prefix and is returned as stored.
		return AppConfig.imageServerUrl + mainBannerName;
	}
	public String getEventTypeCode() {
		return eventTypeCode;
	}
	public String getListBannerName() {
		return listBannerName;
	}
	public String getDc() {
		return dc;
	}
	public String getSj() {
		return sj;
	}
	public String getParticipationStartDate() {
		return participationStartDate;
	}
	public String getParticipationEndDate() {
		return participationEndDate;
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
		// Keep this order in step with DiningWeddingItem(Parcel), which reads the same fields in
		// the same sequence.
		dest.writeInt(getIndex());
		dest.writeString(getMenuName());
        dest.writeString(getFileName());
        dest.writeString(getPreferRestaurantCode());
        dest.writeString(getTelNo());
        dest.writeString(getTelNo2());
        dest.writeString(getTelNo3());
        dest.writeString(getHotelCode());
        dest.writeString(getSeq());
        dest.writeString(getGoodsName());
        dest.writeString(getGnbCode());
        // raw name, so the prefix is not added twice after unparceling
        dest.writeString(mainBannerName);
        dest.writeString(getEventTypeCode());
        dest.writeString(getListBannerName());
        dest.writeString(getDc());
        dest.writeString(getSj());
        dest.writeString(getParticipationStartDate());
        dest.writeString(getParticipationEndDate());
	}   
}
