/*
 * Holds one search result as 34 fields, two ints and the rest strings, and moves it between
 * Android components through Parcel. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, which is also their declaration order. CREATOR calls that constructor
 * when Android rebuilds the object. The getters return fields unchanged, except that the image
 * path and main banner getters prefix AppConfig.imageServerUrl. The two localized getters pick
 * Korean or English text based on the device locale.
 */
package com.syvotor.android.search;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.syvotor.android.config.AppConfig;

public class SearchResultItem implements Parcelable {

    /**
     * Reads must happen in the same sequence and with the same types that writeToParcel writes.
     * Moving, adding or removing a field in only one of the two shifts every later value into the
     * wrong field.
     */
    public SearchResultItem(Parcel in) {
        index = in.readInt();
        productId = in.readString();
        productCode = in.readString();
        productNameKo = in.readString();
        productNameEn = in.readString();
        productNameCn = in.readString();
        productNameJp = in.readString();
        productDescriptionKo = in.readString();
        productDescriptionEn = in.readString();
        productDescriptionCn = in.readString();
        productDescriptionJp = in.readString();
        productPrice = in.readString();
        // Receives the raw relative path as it was written, so getImgPath still adds the prefix
        // exactly once after a round trip.
        imgPath = in.readString();
        modeOption = in.readInt();
        mainBannerName = in.readString();
        eventTypeCode = in.readString();
        preferRestaurantCode = in.readString();
        listBannerName = in.readString();
        dc = in.readString();
        sequence = in.readString();
        subject = in.readString();
        participationStartDt = in.readString();
        participationEndDt = in.readString();
        reservationKo = in.readString();
        reservationEn = in.readString();
        productPrice2 = in.readString();
        addPersonPc = in.readString();
        rateName = in.readString();
        rateCode = in.readString();
        checkInDt = in.readString();
        checkOutDt = in.readString();
        reservationCount = in.readString();
        adultCount = in.readString();
        childCount = in.readString();
    }

    /**
     * Zero tells Android the parcel carries no file descriptors; none of the fields are descriptor
     * types.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the values the getters return, not the raw fields, except imgPath and mainBannerName,
     * which are written raw, since their getters add the image base URL.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getIndex());
        dest.writeString(getProductId());
        dest.writeString(getProductCode());
        dest.writeString(getProductNameKo());
        dest.writeString(getProductNameEn());
        dest.writeString(getProductNameCn());
        dest.writeString(getProductNameJp());
        dest.writeString(getProductDescriptionKo());
        dest.writeString(getProductDescriptionEn());
        dest.writeString(getProductDescriptionCn());
        dest.writeString(getProductDescriptionJp());
        dest.writeString(getProductPrice());
        // Example: with imageServerUrl "S/" and imgPath "a.png", writing getImgPath would store
        // "S/a.png", and the rebuilt object's getter would then return "S/S/a.png". Writing the
        // field keeps the stored value "a.png".
        dest.writeString(imgPath);
        dest.writeInt(getModeOption());
        dest.writeString(mainBannerName);
        dest.writeString(getEventTypeCode());
        dest.writeString(getPreferRestaurantCode());
        dest.writeString(getListBannerName());
        dest.writeString(getDc());
        dest.writeString(getSequence());
        dest.writeString(getSubject());
        dest.writeString(getParticipationStartDt());
        dest.writeString(getParticipationEndDt());
        dest.writeString(getReservationKo());
        dest.writeString(getReservationEn());
        dest.writeString(getProductPrice2());
        dest.writeString(getAddPersonPc());
        dest.writeString(getRateName());
        dest.writeString(getRateCode());
        dest.writeString(getCheckInDt());
        dest.writeString(getCheckOutDt());
        dest.writeString(getReservationCount());
        dest.writeString(getAdultCount());
        dest.writeString(getChildCount());
    }

    /**
     * Android looks up this public static field by name when unparceling, so it must keep the name
     * CREATOR. newArray returns an array of nulls of the requested size for the framework to fill.
     */
    public static final Parcelable.Creator<SearchResultItem> CREATOR = new Parcelable.Creator() {
        public SearchResultItem createFromParcel (Parcel in){
            return new SearchResultItem(in);
        }

        public SearchResultItem[] newArray (int size){
            return new SearchResultItem[size];
        }
    };

    /**
     * Declaration order matches the parcel order used by both parcel methods, which makes the two
     * easy to check against each other.
     */
    private int index;
    private String productId;
    private String productCode;
    private String productNameKo;
    private String productNameEn;
    private String productNameCn;
    private String productNameJp;
    private String productDescriptionKo;
    private String productDescriptionEn;
    private String productDescriptionCn;
    private String productDescriptionJp;
    private String productPrice;
    /**
     * Relative path, stored without the server URL; only getImgPath adds that URL.
     */
    private String imgPath;
    private int modeOption;
    /**
     * Stored without the server URL, like imgPath. listBannerName, by contrast, is returned by its
     * getter with no prefix.
     */
    private String mainBannerName;
    private String eventTypeCode;
    private String preferRestaurantCode;
    private String listBannerName;
    private String dc;
    private String sequence;
    private String subject;
    private String participationStartDt;
    private String participationEndDt;
    private String reservationKo;
    private String reservationEn;
    private String productPrice2;
    private String addPersonPc;
    private String rateName;
    private String rateCode;
    private String checkInDt;
    private String checkOutDt;
    private String reservationCount;
    private String adultCount;
    private String childCount;


    /**
     * Stores each argument as given, with no null checks. imgPath and mainBannerName must be
     * passed in relative form, because their getters add the server URL; a full URL would end up
     * with the prefix twice.
     */
    public SearchResultItem(int index, String productId, String productCode, String productNameKo, String productNameEn, String productNameCn, String productNameJp, String productDescriptionKo, String productDescriptionEn, String productDescriptionCn, String productDescriptionJp, String productPrice, String imgPath, int modeOption, String mainBannerName, String eventTypeCode, String preferRestaurantCode, String listBannerName, String dc, String sequence, String subject, String participationStartDt, String participationEndDt, String reservationKo, String reservationEn, String productPrice2, String addPersonPc, String rateName, String rateCode, String checkInDt, String checkOutDt, String reservationCount, String adultCount, String childCount) {
        this.index = index;
        this.productId = productId;
        this.productCode = productCode;
        this.productNameKo = productNameKo;
        this.productNameEn = productNameEn;
        this.productNameCn = productNameCn;
        this.productNameJp = productNameJp;
        this.productDescriptionKo = productDescriptionKo;
        this.productDescriptionEn = productDescriptionEn;
        this.productDescriptionCn = productDescriptionCn;
        this.productDescriptionJp = productDescriptionJp;
        this.productPrice = productPrice;
        this.imgPath = imgPath;
        this.modeOption = modeOption;
        this.mainBannerName = mainBannerName;
        this.eventTypeCode = eventTypeCode;
        this.preferRestaurantCode = preferRestaurantCode;
        this.listBannerName = listBannerName;
        this.dc = dc;
        this.sequence = sequence;
        this.subject = subject;
        this.participationStartDt = participationStartDt;
        this.participationEndDt = participationEndDt;
        this.reservationKo = reservationKo;
        this.reservationEn = reservationEn;
        this.productPrice2 = productPrice2;
        this.addPersonPc = addPersonPc;
        this.rateName = rateName;
        this.rateCode = rateCode;
        this.checkInDt = checkInDt;
        this.checkOutDt = checkOutDt;
        this.reservationCount = reservationCount;
        this.adultCount = adultCount;
        this.childCount = childCount;
    }

    public int getIndex() {
        return index;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductNameKo() {
        return productNameKo;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public String getProductNameCn() {
        return productNameCn;
    }

    public String getProductNameJp() {
        return productNameJp;
    }

    public String getProductDescriptionKo() {
        return productDescriptionKo;
    }

    public String getProductDescriptionEn() {
        return productDescriptionEn;
    }

    public String getProductDescriptionCn() {
        return productDescriptionCn;
    }

    public String getProductDescriptionJp() {
        return productDescriptionJp;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getImgPath() {
        // This is plain string concatenation, so a null imgPath yields the server URL followed by
        // the text null.
        return AppConfig.imageServerUrl + imgPath;
    }

    public int getModeOption() {
        return modeOption;
    }

    public String getMainBannerName() {
        // Prefixes the banner name the same way getImgPath does, which is why writeToParcel writes
        // the field rather than this value.
        return AppConfig.imageServerUrl + mainBannerName;
    }

    public String getEventTypeCode() {
        return eventTypeCode;
    }

    public String getPreferRestaurantCode() {
        return preferRestaurantCode;
    }

    public String getListBannerName() {
        // Returned without the server URL prefix, unlike getMainBannerName, so callers get
        // whatever form was stored.
        return listBannerName;
    }

    public String getDc() {
        return dc;
    }

    public String getSequence() {
        return sequence;
    }

    public String getSubject() {
        return subject;
    }

    public String getParticipationStartDt() {
        return participationStartDt;
    }

    public String getParticipationEndDt() {
        return participationEndDt;
    }

    public String getReservationKo() {
        return reservationKo;
    }

    public String getReservationEn() {
        return reservationEn;
    }

    public String getProductPrice2() {
        return productPrice2;
    }

    public String getAddPersonPc() {
        return addPersonPc;
    }

    public String getRateName() {
        return rateName;
    }

    public String getRateCode() {
        return rateCode;
    }

    public String getCheckInDt() {
        return checkInDt;
    }

    public String getCheckOutDt() {
        return checkOutDt;
    }

    public String getReservationCount() {
        return reservationCount;
    }

    public String getAdultCount() {
        return adultCount;
    }

    public String getChildCount() {
        return childCount;
    }

    public String getLocalizedProductName(Context context) {
        // The pattern matches any language code containing ko anywhere: matches must fit the whole
        // string, and the leading and trailing dots allow any text on either side. For a Korean
        // locale, getLanguage gives ko and the Korean name is returned.
        if (context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*")) {
            return getProductNameKo();
        }

        // Every other language, including Chinese and Japanese, falls back to the English name;
        // productNameCn and productNameJp are never chosen here.
        return getProductNameEn();
    }

    public String getLocalizedReservationName(Context context) {
        // Same locale test as getLocalizedProductName. There are no Chinese or Japanese
        // reservation fields, so every non-matching language gets reservationEn.
        if (context.getResources().getConfiguration().locale.getLanguage().matches(".*ko.*")) {
            return getReservationKo();
        }

        return getReservationEn();
    }
}
