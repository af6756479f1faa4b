/*
 * Membership landing screen with four image buttons that share one click listener. The listener
 * routes by view id to the membership page, the plus membership page, an external points page, or
 * an install screen. The buttons are looked up after setContentView, because findViewById searches
 * the layout set there.
 */
package com.syvotor.android.membership;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;

public class AmbatelMemberShipMainActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setActionBarTitle(R.string.expand_sub_2_1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_membership_main);

		initMenuButtons();
	}

	private void initMenuButtons(){
		ImageButton membership_menu_1 = (ImageButton)findViewById(R.id.membership_menu_1);
		ImageButton membership_menu_2 = (ImageButton)findViewById(R.id.membership_menu_2);
		ImageButton membership_menu_3 = (ImageButton)findViewById(R.id.membership_menu_3);
		ImageButton membership_menu_4 = (ImageButton)findViewById(R.id.membership_menu_4);

		membership_menu_1.setOnClickListener(menuClickListener);
		membership_menu_2.setOnClickListener(menuClickListener);
		membership_menu_3.setOnClickListener(menuClickListener);
		membership_menu_4.setOnClickListener(menuClickListener);
	}

	/**
	 * As a field initializer, this listener exists before onCreate calls initMenuButtons. A click
	 * from an id not listed in the switch does nothing.
	 */
	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.membership_menu_1:
					// Each in-app target is opened with moveToActivity and both flags false. The
					// menu screen itself is not closed here.
					moveToActivity(AmbatelMemberShipActivity.class,false,false);
					break;
				case R.id.membership_menu_2:
					moveToActivity(AmbatelPlusMemberShipActivity.class,false,false);
					break;
				case R.id.membership_menu_3:
					// The points page opens through an ACTION_VIEW intent in whatever app handles
					// the URL, not through CommonUtil.openUrl like the other menu targets.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uriPoint = Uri.parse("https://m.hotel.example/membership/point.do");
					intent.setData(uriPoint);
					startActivity(intent);
					break;
				case R.id.membership_menu_4:
					moveToActivity(InstallSyrupAppActivity.class,false,false);
					break;
			}

		}
	};
}
