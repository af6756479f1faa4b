/*
 * Feeds an expandable sliding menu from a list of key/value group items, where each item's key
 * picks the row kind: 0 is a plain title, 1 carries a MainListItem hotel and 2 carries a section
 * name string. Three label lists are loaded from string-array resources once, at construction, and
 * serve as the child rows. getChildrenCount and getChildText run the same key switch and the same
 * isSpecialHotel check, so a group's child count and its labels come from the same list as long as
 * that check answers the same way. Row views are inflated on each call and given fixed dp heights
 * converted to pixels.
 */
package com.syvotor.android.sliding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvotor.android.MainApplication;
import com.syvotor.android.R;
import com.syvotor.android.config.GlobalConstantsLogic;
import com.syvotor.android.main.MainListItem;
import com.jaltelix.common.LogUtil;
import com.jaltelix.gsutil.and.KeyValueItem;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sliding menu adapter: group rows are titles (type 0), hotels (type 1) or other sections (type 2).
 */
public class SlidingExpandableListAdapter extends BaseExpandableListAdapter {
    
    private static final String TAG = SlidingExpandableListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Group rows in display order; the list index is both the group position and the group id.
     */
    private ArrayList<KeyValueItem>items;
    private int option;
    private ArrayList<String> sub1Titles;
    /** 결혼식 없는 호텔일 경우의 메뉴. */
    private ArrayList<String> sub1NoWeddingTitles;
    private ArrayList<String> sub2Titles;
    
    /**
     * Holds a reference to the caller's list rather than a copy, and loads the child labels right
     * away, so the context's resources must be available here.
     */
    public SlidingExpandableListAdapter(Context context, ArrayList<KeyValueItem> items, int option) {
        this.context = context;
        this.items = items;
        this.option = option;
        initSubTitles();
    }
    
    /**
     * Copies each resource array into a new ArrayList, so the adapter owns its label lists.
     */
    private void initSubTitles(){
        
        String tempStr1[] = context.getResources().getStringArray(R.array.expand_sub1);
        sub1Titles = new ArrayList<String>(Arrays.asList(tempStr1));
        
        String tempStr1_1[] = context.getResources().getStringArray(R.array.expand_sub1_no_wedding);
        sub1NoWeddingTitles = new ArrayList<String>(Arrays.asList(tempStr1_1));
        
        String tempStr2[] = context.getResources().getStringArray(R.array.expand_sub2);
        sub2Titles = new ArrayList<String>(Arrays.asList(tempStr2));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildText(groupPosition, childPosition);
    }

    /**
     * Resolves a label from the parent group's key: key 0 and unknown keys give an empty string,
     * key 1 uses the no-wedding list for special hotels and the full list otherwise, and key 2
     * uses the section list. The child index must fall within the list that getChildrenCount
     * reported for the same group.
     */
    public String getChildText(int groupPosition, int childPosition){
        LogUtil.debug(TAG, "SlidingExpandableListAdapter1 getChild groupPosition : " + groupPosition
                + " | childPosition : " + childPosition);    
        String string = "";
        KeyValueItem item = getGroupItem(groupPosition);                
        switch (item.getKey()) {
        case 0:
            break;
        case 1:
            MainListItem mainListitem = (MainListItem) item.getValue();
            
            // The context is cast to SlidingMenuActivity and its application to MainApplication;
            // any other context type throws ClassCastException here.
            if (((MainApplication) ((SlidingMenuActivity) context).getApplication()).isSpecialHotel(mainListitem.getHotelCode())) {
                string = sub1NoWeddingTitles.get(childPosition);
            } else {
                string = sub1Titles.get(childPosition);
            }        
            break;
        case 2:
            string = sub2Titles.get(childPosition);
            break;
        default:
            break;
        }
        return string;
    }

    /**
     * Child ids are the child index, so they are unique only within one group.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Uses the same switch as getChildText, so the list asks for exactly as many children as there
     * are labels; title rows and unknown keys report zero and have nothing to show when expanded.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int nCount = 0;        
        KeyValueItem item = getGroupItem(groupPosition);
        
        switch (item.getKey()) {
        case 0:
            break;
        case 1:
            MainListItem mainListitem = (MainListItem) item.getValue();
            
            if (((MainApplication) ((SlidingMenuActivity) context).getApplication()).isSpecialHotel(mainListitem.getHotelCode())) {
                nCount = sub1NoWeddingTitles.size();
            } else {
                nCount = sub1Titles.size();
            }                        
            break;
        case 2:
            nCount = sub2Titles.size();
            break;
        default:
            break;
        }
               
        return nCount;
    }
    
    /**
     * Inflates the layout chosen by the group's key with no parent, then sets AbsListView params,
     * because a view inflated with a null root has no layout params for the list to use. Each
     * known key gets a height of 40 dp, converted to pixels using the screen density.
     */
    public View createGroupView(int groupPosition){
        
        int height = 0;
        KeyValueItem item = getGroupItem(groupPosition);        
        View view = null;
        switch (item.getKey()) {
        case 0:
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sliding_expand_title, null);
            height = GlobalConstantsLogic.dpToPx(context, 40);
            break;
        case 1:
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_title, null);
            height = GlobalConstantsLogic.dpToPx(context, 40);
            
            break;        
        case 2:
            view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_title2, null);
            height = GlobalConstantsLogic.dpToPx(context, 40);
            
            break;        
        default:
            break;
        }        
        LogUtil.debug(TAG, "SlidingExpandableListAdapter1 getGenericView1 height : " + height + " | mDensity : " + GlobalConstantsLogic.getDensity(context));
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(lp);
        
        return view;
    }
    
    /**
     * Each child row uses the same layout at 33 dp high, whatever its group.
     */
    public View createChildView(){
        
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.expand_sub_title, null);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GlobalConstantsLogic.dpToPx(context, 33));
        view.setLayoutParams(lp);
        
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        
        // Builds a new row on every call and fills its expandSubTitle text from getChildText.
        View view = createChildView();
        
        TextView textView = (TextView)view.findViewById(R.id.expandSubTitle);
        textView.setText(getChildText(groupPosition, childPosition));
        return view;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }
    
    public KeyValueItem getGroupItem(int groupPosition){
        return items.get(groupPosition);
        
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        
        View view = createGroupView(groupPosition);
        KeyValueItem item = getGroupItem(groupPosition);     
        switch (item.getKey()) {
        // The root of the sliding_expand_title layout is cast directly to TextView, so that root
        // must itself be a TextView.
        case 0:
            ((TextView)view).setText((String) getGroupItem(groupPosition).getValue());
            
            break;
        case 1:            
            // Hotel rows show the location and the name from the MainListItem. Group views are
            // rebuilt on each call, so the arrow icon always matches the current isExpanded value.
            TextView expandTitle1 = (TextView)view.findViewById(R.id.expandTitle1);
            TextView expandTitle2 = (TextView)view.findViewById(R.id.expandTitle2);
            
            // 그룹 위치에 따라 텍스트 변경        
            expandTitle1.setText(((MainListItem) getGroupItem(groupPosition).getValue()).getHotelLocation(context));
            expandTitle2.setText(((MainListItem) getGroupItem(groupPosition).getValue()).getHotelName(context));
            ImageView slidingOpen = (ImageView)view.findViewById(R.id.slidingOpen);
            slidingOpen.setImageResource(isExpanded ? R.drawable.icon_menu_view : R.drawable.icon_menu_view_01);
            
            break;        
            
        case 2:            
            // Section rows show the value string and use the same pair of expand icons as hotel
            // rows.
            TextView expandTitle3 = (TextView)view.findViewById(R.id.expandTitle3);
            expandTitle3.setText((String) getGroupItem(groupPosition).getValue());
            ImageView slidingOpen2 = (ImageView)view.findViewById(R.id.slidingOpen2);
            slidingOpen2.setImageResource(isExpanded ? R.drawable.icon_menu_view : R.drawable.icon_menu_view_01);
            
            break;
        default:
            break;
        }

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Title groups report no children, so every child the list actually shows belongs to a
        // hotel or section group and can be selected.
        KeyValueItem item = getGroupItem(groupPosition);
        
        return item.getKey() == 0 ? false : true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
