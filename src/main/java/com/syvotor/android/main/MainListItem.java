/*
 * Holds one hotel's listing data as a Parcelable value object so it can be passed between screens.
 * The data covers codes, Korean and English names, addresses and locations, and dining and wedding
 * flags kept as strings. It also holds coordinates, a phone string, up to five image strings,
 * three extra strings, a distance, and stay and reservation fields. Instances come from the full
 * constructor or from a Parcel through CREATOR. writeToParcel and the Parcel constructor must keep
 * the same field order and types, because Parcel reads are positional. The locale-aware getters
 * choose the Korean or English variant from the context's current configuration language.
 */
package com.syvotor.android.main;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class MainListItem implements Parcelable {
    /**
     * Android uses this to rebuild items from a Parcel. createFromParcel delegates to createItem,
     * and newArray to createArray, which returns an array whose slots are all null.
     */
    public static final Creator<MainListItem> CREATOR = new Creator<MainListItem>() {
        public MainListItem createFromParcel(Parcel source) {
            return createItem(source);
        }

        public MainListItem[] newArray(int size) {
            return createArray(size);
        }

        public MainListItem createItem(Parcel parcel) {
            return new MainListItem(parcel);
        }

        public MainListItem[] createArray(int size) {
            return new MainListItem[size];
        }
    };
    private String adultCnt;
    private String chckInDt;
    private String chckOutDt;
    private String childCnt;
    private String detailMsg;
    /**
     * Not a constructor argument, so a constructor-built item holds 0.0 here until setDistance is
     * called. It is still written to and read from the parcel.
     */
    private double distance;
    private String enableDining;
    private String enableWeding;
    private String etc1;
    private String etc2;
    private String etc3;
    private String hotelAddressEn;
    private String hotelAddressKo;
    private String hotelCode;
    private String hotelLocEn;
    private String hotelLocKo;
    private String hotelNmEn;
    private String hotelNmKo;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String img5;
    private int index;
    private double latitude;
    private double longitude;
    private String rsvtCnt;
    private String tel;

    /**
     * Takes 27 positional arguments, many of them adjacent Strings, so swapping two compiles
     * silently and stores the wrong values. Each value is stored as given, with no null or format
     * checks.
     */
    public MainListItem(int index, String hotelCode, String hotelNmKo, String hotelNmEn, String hotelAddressKo, String hotelAddressEn, String hotelLocKo, String hotelLocEn, String enableDining, String enableWeding, double latitude, double longitude, String detailMsg, String tel, String img1, String img2, String img3, String img4, String img5, String etc1, String etc2, String etc3, String chck_in_dt, String chck_out_dt, String rsvt_cnt, String adult_cnt, String child_cnt) {
        this.index = index;
        this.hotelCode = hotelCode;
        this.hotelNmKo = hotelNmKo;
        this.hotelNmEn = hotelNmEn;
        this.hotelAddressKo = hotelAddressKo;
        this.hotelAddressEn = hotelAddressEn;
        this.hotelLocKo = hotelLocKo;
        this.hotelLocEn = hotelLocEn;
        this.enableDining = enableDining;
        this.enableWeding = enableWeding;
        this.latitude = latitude;
        this.longitude = longitude;
        this.detailMsg = detailMsg;
        this.tel = tel;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
        this.etc1 = etc1;
        this.etc2 = etc2;
        this.etc3 = etc3;
        this.chckInDt = chck_in_dt;
        this.chckOutDt = chck_out_dt;
        this.rsvtCnt = rsvt_cnt;
        this.adultCnt = adult_cnt;
        this.childCnt = child_cnt;
    }

    /**
     * Must read in exactly the order writeToParcel writes. One misplaced read shifts every later
     * field, and a type mismatch corrupts the values that follow.
     */
    public MainListItem(Parcel parcel) {
        this.index = parcel.readInt();
        this.hotelCode = parcel.readString();
        this.hotelNmKo = parcel.readString();
        this.hotelNmEn = parcel.readString();
        this.hotelAddressKo = parcel.readString();
        this.hotelAddressEn = parcel.readString();
        this.hotelLocKo = parcel.readString();
        this.hotelLocEn = parcel.readString();
        this.enableDining = parcel.readString();
        this.enableWeding = parcel.readString();
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        this.detailMsg = parcel.readString();
        this.tel = parcel.readString();
        this.img1 = parcel.readString();
        this.img2 = parcel.readString();
        this.img3 = parcel.readString();
        this.img4 = parcel.readString();
        this.img5 = parcel.readString();
        this.etc1 = parcel.readString();
        this.etc2 = parcel.readString();
        this.etc3 = parcel.readString();
        // Distance comes between etc3 and chckInDt, matching where writeToParcel puts it.
        this.distance = parcel.readDouble();
        this.chckInDt = parcel.readString();
        this.chckOutDt = parcel.readString();
        this.rsvtCnt = parcel.readString();
        this.adultCnt = parcel.readString();
        this.childCnt = parcel.readString();
    }

    public int getIndex() {
        return this.index;
    }

    public String getHotelNmEn() {
        return this.hotelNmEn;
    }

    public String getHotelCode() {
        return this.hotelCode;
    }

    public String getHotelNmKo() {
        return this.hotelNmKo;
    }

    public String getHotelAddressKo() {
        return this.hotelAddressKo;
    }

    public String getHotelAddressEn() {
        return this.hotelAddressEn;
    }

    public String getHotelLocKo() {
        return this.hotelLocKo;
    }

    public String getHotelLocEn() {
        return this.hotelLocEn;
    }

    public String getEnableDining() {
        return this.enableDining;
    }

    public String getEnableWeding() {
        return this.enableWeding;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getDetailMsg() {
        return this.detailMsg;
    }

    public String getTel() {
        return this.tel;
    }

    public String getImg1() {
        return this.img1;
    }

    public String getImg2() {
        return this.img2;
    }

    public String getImg3() {
        return this.img3;
    }

    public String getImg4() {
        return this.img4;
    }

    public String getImg5() {
        return this.img5;
    }

    public String getEtc1() {
        return this.etc1;
    }

    /**
     * One of only two setters; every other field is fixed after construction.
     */
    public void setEtc1(String etc1) {
        this.etc1 = etc1;
    }

    public String getEtc2() {
        return this.etc2;
    }

    public String getEtc3() {
        return this.etc3;
    }

    public double getDistance() {
        return this.distance;
    }

    /**
     * The only way to give a constructor-built item a distance other than 0.0.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getChckInDt() {
        return this.chckInDt;
    }

    public String getChckOutDt() {
        return this.chckOutDt;
    }

    public String getRsvtCnt() {
        return this.rsvtCnt;
    }

    public String getAdultCnt() {
        return this.adultCnt;
    }

    public String getChildCnt() {
        return this.childCnt;
    }

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Null strings are written as null and read back as null by the
     * Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getIndex());
        dest.writeString(getHotelCode());
        dest.writeString(getHotelNmKo());
        dest.writeString(getHotelNmEn());
        dest.writeString(getHotelAddressKo());
        dest.writeString(getHotelAddressEn());
        dest.writeString(getHotelLocKo());
        dest.writeString(getHotelLocEn());
        dest.writeString(getEnableDining());
        dest.writeString(getEnableWeding());
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
        dest.writeString(getDetailMsg());
        dest.writeString(getTel());
        dest.writeString(getImg1());
        dest.writeString(getImg2());
        dest.writeString(getImg3());
        dest.writeString(getImg4());
        dest.writeString(getImg5());
        dest.writeString(getEtc1());
        dest.writeString(getEtc2());
        dest.writeString(getEtc3());
        // Kept between etc3 and chckInDt so positions line up with the Parcel constructor.
        dest.writeDouble(getDistance());
        dest.writeString(getChckInDt());
        dest.writeString(getChckOutDt());
        dest.writeString(getRsvtCnt());
        dest.writeString(getAdultCnt());
        dest.writeString(getChildCnt());
    }

    /**
     * Tests the language code with the regex ".*ko.*", so "ko" returns the Korean name. Other
     * codes such as "en" or "ja" fall back to English, and any code containing "ko", such as
     * "kok", also picks Korean. A null context throws a NullPointerException.
     */
    public String getHotelName(Context context) {
        if (context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*")) {
            return getHotelNmKo();
        }
        return getHotelNmEn();
    }

    /**
     * Uses the same language test as getHotelName, so name and address always come in the same
     * language.
     */
    public String getHotelAddress(Context context) {
        if (context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*")) {
            return getHotelAddressKo();
        }
        return getHotelAddressEn();
    }

    /**
     * Same rule again; if the test changes, change all three locale-aware getters together to keep
     * them consistent.
     */
    public String getHotelLocation(Context context) {
        if (context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*")) {
            return getHotelLocKo();
        }
        return getHotelLocEn();
    }
}
