/*
 * Parcelable value holding an index, a code id and a code name so a card entry can be passed
 * between Android components. writeToParcel writes the int and then the two strings, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order, so the two must
 * always change together.
 */
package com.syvotor.android.reservation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 카드 정보 아이템
 */
public class CardInfoItem implements Parcelable
{
    private int index;            ///<인덱스
    private String codeId;        ///<코드 아이디
    private String codeName;    ///<코드 이름

    /**
     * Android finds this public static field by name to rebuild instances; both callbacks delegate
     * to readFromParcel and newArrayOf.
     */
    public static final Parcelable.Creator<CardInfoItem> CREATOR = new Parcelable.Creator<CardInfoItem>()
	{
    	@Override
    	public CardInfoItem createFromParcel(Parcel parcel)
		{
    		return readFromParcel( parcel );
    	}

    	@Override
    	public CardInfoItem[] newArray(int size)
		{
    		return newArrayOf( size );
    	}

    	public CardInfoItem readFromParcel(Parcel src) 
		{
    		return new CardInfoItem( src );    
    	}
    	
    	public CardInfoItem[] newArrayOf(int size) 
		{
    		// The array holds only nulls until the caller fills it.
    		return new CardInfoItem[size];
    	}
    };

    public CardInfoItem( Parcel src )
    {
        this.index    = src.readInt();
        this.codeId    = src.readString();
        this.codeName    = src.readString();
    }

    
    public CardInfoItem( int index,
                                String code_id,
                                String code_nm )
    {
        this.index                        = index;
        this.codeId    = code_id;
        this.codeName = code_nm;
    
    }
    
    public int getIndex()                        { return index;                }
    public String getCodeId()    { return codeId; }
    public String getCodeName()        { return codeName;        }
    
    @Override
    public int describeContents() 
	{
    	// No file descriptors are written, so no content flags are reported.
    	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	// Order must match the Parcel constructor: index, then codeId, then codeName.
    	dest.writeInt(getIndex());
    	dest.writeString(getCodeId());
    	dest.writeString(getCodeName());
    }
}
