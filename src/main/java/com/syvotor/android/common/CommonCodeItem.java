package com.syvotor.android.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 공통코드항목(구분값/코드명/코드값)
 * <p>
 * 공통코드를 담고 있는 객체(Item) 인스턴스
 * </p>
 * 
 */
public class CommonCodeItem implements Parcelable {
	/**
	 * Uses the raw Creator type; createFromParcel and newArray forward to the typed helpers below.
	 */
	public static final Creator<CommonCodeItem> CREATOR = new Creator() {
		public CommonCodeItem[] createItemArray(int i) {
			return new CommonCodeItem[i];
		}

		public CommonCodeItem createItem(Parcel parcel) {
			return new CommonCodeItem(parcel);
		}

		public Object createFromParcel(Parcel parcel1) {
			return createItem(parcel1);
		}

		public Object[] newArray(int i) {
			return createItemArray(i);
		}
	};
	private int index;
	private String code;
	private String name;

	/**
	 * Reads must follow the order writeToParcel writes: index, then code, then name.
	 */
	public CommonCodeItem(Parcel parcel) {
		index = parcel.readInt();
		code = parcel.readString();
		name = parcel.readString();
	}

	/**
	 * @param pIndex
	 *            구분 값
	 * @param pCode
	 *            코드 값
	 * @param pName
	 *            코드명
	 */
	public CommonCodeItem(int pIndex, String pCode, String pName) {
		index = pIndex;
		code = pCode;
		name = pName;
	}

	/**
	 * @return 구분(layout index)
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return 코드 값
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return 코드명
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see android.os.Parcelable#describeContents()
	 */
	public int describeContents() {
		// No file descriptors are written, so no special content flags are set.
		return 0;
	}

	/**
	 * @see android.os.Parcelable#writeToParcel(Parcel, int)
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// Keep this order in step with the Parcel constructor.
		dest.writeInt(getIndex());
		dest.writeString(getCode());
		dest.writeString(getName());
	}
}
