/*
 * Builds the plus membership page from a nine-image Korean set or a seven-image set otherwise, in
 * the same way as the plain membership page. attachLink makes some images tappable links. Links
 * are chosen by array position: indices 1, 3 and 4 link in both sets, and index 2 links only in
 * the Korean set. A detail button opens the plus info page.
 */
package com.syvotor.android.membership;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvotor.android.R;
import com.syvotor.android.base.BaseFragmentActivity;
import com.jaltelix.common.CommonUtil;

public class AmbatelPlusMemberShipActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setActionBarTitle(R.string.expand_sub_2_1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ambatel_membership_activity2);
		
		LinearLayout membershipLayout = (LinearLayout)findViewById(R.id.membershipLayout);
		membershipLayout.removeAllViews();
		int[] membershipDrawableHan = new int[]{R.drawable.img_member_txt_01_1,R.drawable.img_member_txt_01_2,R.drawable.img_member_txt_01_3,R.drawable.img_member_txt_01_4,R.drawable.img_member_txt_01_5,R.drawable.img_member_txt_01_6,R.drawable.img_member_txt_01_6_1,R.drawable.img_member_txt_01_7,R.drawable.img_member_txt_01_8};
		int[] membershipDrawableEng = new int[]{R.drawable.img_member_txt_01_1,R.drawable.img_member_txt_01_2,R.drawable.img_member_txt_01_3,R.drawable.img_member_txt_01_4,R.drawable.img_member_txt_01_5,R.drawable.img_member_txt_01_7,R.drawable.img_member_txt_01_8};
		// For example, the Korean set gives 9 iterations and the other set gives 7. The switch
		// cases match on i, so inserting or removing a drawable shifts which image gets which
		// link.
		int length = CommonUtil.isKorean(this) ? membershipDrawableHan.length : membershipDrawableEng.length;
		for(int i=0; i<length; i++){
			ImageView imageView = new ImageView(getApplicationContext());
			if(CommonUtil.isKorean(this)) {
				imageView.setImageResource(membershipDrawableHan[i]);
				switch (i) {
				case 4:
					// attachLink returns the view it was given, so the reassignment keeps
					// imageView pointing at the same image that is added below.
					imageView = attachLink(imageView,"https://www.hotel.example/membership/plusInfo.do?gnbCode=120000&lnbCode=120102");
					break;
				case 1:
					imageView = attachLink(imageView,"http://www.hotel.example");
					break;
				case 3:
					imageView = attachLink(imageView,"https://www.hotel.example/membership/plusInfo.do?gnbCode=120000&lnbCode=120102");
					break;
				// Only the Korean set links index 2. In the other set, index 2 is also
				// img_member_txt_01_3, but it stays unclickable.
				case 2:
					imageView = attachLink(imageView,"https://www.hotel.example/servicestory/selectEventView.do?gnbCode=020000&lnbCode=020102&event_seq=2447");
					break;
				}
			} else {
				imageView.setImageResource(membershipDrawableEng[i]);
				switch (i) {
				// Up to index 4 both arrays hold the same drawables, so cases 1, 3 and 4 hit the
				// same images. Past that the positions differ: index 5 is 01_6 in the Korean set
				// and 01_7 otherwise.
				case 4:
					imageView = attachLink(imageView,"https://www.hotel.example/membership/plusInfo.do?gnbCode=120000&lnbCode=120102");
					break;
				case 1:
					imageView = attachLink(imageView,"http://www.hotel.example");
					break;
				case 3:
					imageView = attachLink(imageView,"https://www.hotel.example/membership/plusInfo.do?gnbCode=120000&lnbCode=120102");
					break;
				}
			}
			imageView.setBackgroundResource(R.drawable.transparent_background);
			membershipLayout.addView(imageView);
		}
		
		ImageButton membershipDetail = (ImageButton)findViewById(R.id.membershipDetail);
		membershipDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.openUrl(AmbatelPlusMemberShipActivity.this, "https://www.hotel.example/membership/plusInfo.do?gnbCode=120000&lnbCode=120102");
			}
		});
	}
	
	// Opens the given URL when the image is tapped
	private ImageView attachLink(ImageView iv, final String url) {
		// url is final so the anonymous listener can capture it. Each call creates its own
		// listener holding its own URL, so images never share a link target.
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonUtil.openUrl(AmbatelPlusMemberShipActivity.this, url);
			}
		});
		return iv;
	}

}
