/*
 * Fills the screen's membership LinearLayout with ImageViews built at creation time. It uses an
 * eight-image set when CommonUtil.isKorean returns true and a five-image set otherwise. A detail
 * button opens the membership info page through CommonUtil.openUrl.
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

public class AmbatelMemberShipActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setActionBarTitle(R.string.expand_sub_2_1);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ambatel_membership_activity3);
		
		LinearLayout membershipLayout = (LinearLayout)findViewById(R.id.membershipLayout);
		// Any children the XML layout put in the container are removed first, so only the images
		// added below appear.
		membershipLayout.removeAllViews();
		int[] membershipDrawableHan = new int[]{R.drawable.img_member_txt_02_1,R.drawable.img_member_txt_02_2,R.drawable.img_member_txt_02_3,R.drawable.img_member_txt_02_4,R.drawable.img_member_txt_02_4_1,R.drawable.img_member_txt_02_5,R.drawable.img_member_txt_02_6,R.drawable.img_member_txt_02_7};
		int[] membershipDrawableEng = new int[]{R.drawable.img_member_txt_02_1,R.drawable.img_member_txt_02_2,R.drawable.img_member_txt_02_3,R.drawable.img_member_txt_02_4,R.drawable.img_member_txt_02_5};
		// The loop bound comes from the array picked by the same check used inside the loop, so i
		// stays in range: 8 iterations for the Korean set, 5 otherwise.
		int length = CommonUtil.isKorean(this) ? membershipDrawableHan.length : membershipDrawableEng.length;
		for(int i=0; i<length; i++){
			ImageView imageView = new ImageView(getApplicationContext());
			if(CommonUtil.isKorean(this)) {
				imageView.setImageResource(membershipDrawableHan[i]);
				switch (i) {
				default:
					break;
				}
			} else {
				imageView.setImageResource(membershipDrawableEng[i]);
				switch (i) {
				default:
					break;
				}
			}
			imageView.setBackgroundResource(R.drawable.transparent_background);
			// Images are appended in array order, so the order of drawables in each array is the
			// order on screen.
			membershipLayout.addView(imageView);
		}
		
		ImageButton membershipDetail = (ImageButton)findViewById(R.id.membershipDetail);
		membershipDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtil.openUrl(AmbatelMemberShipActivity.this, "https://www.hotel.example/membership/memberInfo.do?gnbCode=120000&lnbCode=120101");
			}
		});
	}

}
