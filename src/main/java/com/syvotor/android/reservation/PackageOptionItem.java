/*
 * Parcelable record for one package option: an index, a composite id, an option id, names in four
 * languages and a room type name. The Parcel constructor reads one int followed by seven strings,
 * in exactly the order writeToParcel writes them, and CREATOR uses that constructor to rebuild
 * items. getOptionName picks the Korean or the English name from the device locale. The Chinese
 * and Japanese names are carried through parcels but are never returned by getOptionName.
 */
package com.syvotor.android.reservation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * 패키지 선택 옵션 아이템이다.
 * 
 */
public class PackageOptionItem implements Parcelable
{
    private int index;            ///<인덱스
    private String optionCompositeId;    ///<옵션조합아이디
    private String optionId;        ///<옵션아이디
    private String optionNameKor;    ///<옵션이름(한글)
    private String optionNameEng;    ///<옵션이름(영문)
    private String optionNameChn;    ///<옵션이름(중문)
    private String optionNameJpn;    ///<옵션이름(일문)
    
    private String roomTypeName;    ///<방타입이름
    
    /**
     * Android looks up this field by its exact name when it unparcels the class; both callbacks
     * simply delegate to the helper methods below.
     */
    public static final Parcelable.Creator<PackageOptionItem> CREATOR = new Parcelable.Creator<PackageOptionItem>()
	{
    	@Override
    	public PackageOptionItem createFromParcel(Parcel parcel)
		{
    		return readFromParcel( parcel );
    	}

    	@Override
    	public PackageOptionItem[] newArray(int size)
		{
    		return newArrayOf( size );
    	}

    	public PackageOptionItem readFromParcel(Parcel src) 
		{
    		return new PackageOptionItem( src );    
    	}
    	
    	public PackageOptionItem[] newArrayOf(int size) 
		{
    		return new PackageOptionItem[size];
    	}
    };

    /**
     * Each read must line up with the matching write in writeToParcel, so a new field has to be
     * added at the same position in both methods.
     */
    public PackageOptionItem( Parcel src )
    {
        this.index                        = src.readInt();
        this.optionCompositeId            = src.readString();
        this.optionId                    = src.readString();
        this.optionNameKor                = src.readString();
        this.optionNameEng                = src.readString();
        this.optionNameChn                = src.readString();
        this.optionNameJpn                = src.readString();
        this.roomTypeName                = src.readString();
    }

    
    /**
     * Stores the arguments as given with no checks; a null string is kept and later written to the
     * parcel as null.
     */
    public PackageOptionItem( int index,
                                String optn_cpst_id,
                                String optn_id,
                                String optn_name_kor,
                                String optn_name_eng,
                                String optn_name_chn,
                                String optn_name_jpn,
                                String room_type_name )
    {
        this.index                        = index;
        this.optionCompositeId            = optn_cpst_id;
        this.optionId                    = optn_id;
        this.optionNameKor                = optn_name_kor;
        this.optionNameEng                = optn_name_eng;
        this.optionNameChn                = optn_name_chn;
        this.optionNameJpn                = optn_name_jpn;
        
        this.roomTypeName                = room_type_name;
    }
    
    public int getIndex()                        { return index;                }
    public String getOptionCompositeId()    { return optionCompositeId;        }
    public String getOptionId()            { return optionId;                }
    public String getOptionNameKor()        { return optionNameKor;        }
    public String getOptionNameEng()        { return optionNameEng;        }
    public String getOptionNameChn()        { return optionNameChn;        }
    public String getOptionNameJpn()        { return optionNameJpn;        }
    
    public String getRoomTypeName()            { return roomTypeName;        }
    
    
    @Override
    public int describeContents() 
	{
    	return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) 
	{
    	// The int comes first, then seven strings ending with the room type name, which mirrors
    	// the Parcel constructor.
    	dest.writeInt(getIndex());
    	dest.writeString(getOptionCompositeId());
    	dest.writeString(getOptionId());
    	dest.writeString(getOptionNameKor());
    	dest.writeString(getOptionNameEng());
    	dest.writeString(getOptionNameChn());
    	dest.writeString(getOptionNameJpn());
    	
    	dest.writeString(getRoomTypeName());
    }
    
    /**
     * 사용자의 언어에 맞는 옵션 이름을 돌려준다.
     * 
     * @param context context
     * 
     * @return 사용자의 언어에 맞는 옵션 이름
     */
    public String getOptionName(Context context)
    {    
        // Takes the locale from the current configuration of the context's resources, so the
        // result follows the device language at the moment of the call.
        Locale systemLocale    = context.getResources().getConfiguration().locale;
        
        // The pattern accepts any language code that contains "ko": "ko" gives the Korean name,
        // while "en", "zh" or "ja" fail the test.
        if( systemLocale.getLanguage().matches( ".*ko.*" ) == true )
        {
            return getOptionNameKor();  
        }
        else
        {
            // Every non-matching language, Chinese and Japanese included, falls back to the
            // English name.
            return getOptionNameEng();
        }
    }
}
