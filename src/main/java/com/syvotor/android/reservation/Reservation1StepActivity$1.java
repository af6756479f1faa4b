/*
 * Click handler for two buttons on the first reservation step, telling them apart by view id. The
 * bottom button moves to the next step only once the activity reports a discount as applied;
 * otherwise it shows a short toast. The membership button sends a check request when the typed
 * number is exactly 16 characters long, and otherwise shows a message dialog. Each click goes
 * through onClickAdvice, which catches and logs any Throwable so a failed click does not crash the
 * screen.
 */
package com.syvotor.android.reservation;

import android.view.View;
import android.widget.Toast;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.network.NetworkInterface;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 예약 1단계 화면의 버튼 클릭 리스너
 */
class Reservation1StepActivity$1 implements View.OnClickListener {
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final Reservation1StepActivity activity;

	static {
		initStaticParts();
	}

	Reservation1StepActivity$1(Reservation1StepActivity activity) {
		this.activity = activity;
	}

	// onClick 실행 조인포인트 정보를 만든다.
	private static void initStaticParts() {
		Factory factory = new Factory("Reservation1StepActivity.java", Reservation1StepActivity$1.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.syvotor.android.reservation.Reservation1StepActivity$1",
				"android.view.View", "v", "", "void"), 302);
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		onClickAdvice(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onClickAdvice(Reservation1StepActivity$1 ajc$this, View v, JoinPoint thisJoinPoint,
			DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
		try {
			onClickBody(ajc$this, v, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		return null;
	}

	private static final void onClickBody(Reservation1StepActivity$1 ajc$this, View v, JoinPoint joinPoint) {

		switch(v.getId()) {
			case R.id.reservationLayout1BottomBtn:

				// This listener only reads discountApplied and never sets it, so the next step
				// stays blocked until the activity changes the flag.
				if(ajc$this.activity.discountApplied == false) {
					Toast.makeText(ajc$this.activity, ajc$this.activity.getString( R.string.reservation_1_network_sleep), Toast.LENGTH_SHORT).show();
				}
				else{
					ajc$this.activity.runNextStep();
				}

				break;
			case R.id.reservation1Content3Value2Btn:

				String memberShip = ajc$this.activity.membershipEdit.getText().toString();

				// Length is counted on the raw text, so spaces or dashes count too; for example
				// "1234 5678 9012 3456" is 19 characters and gets the dialog.
				if( memberShip.length() == 16)
				{
					NetworkInterface networkInterface = new NetworkInterface(ajc$this.activity);
					// Sends the membership id, the typed number and the login code; this listener
					// neither waits for nor reads a reply.
					networkInterface.getCheckMembership( "checkmembership", ajc$this.activity.membershipId, memberShip, ajc$this.activity.getLoginCode() );
				}
				else
				{
					// Any other length, including empty text, shows the message instead of making
					// a network call.
					DialogUtil.showMessage(ajc$this.activity, ajc$this.activity.getString(R.string.reservation_membership_empty), 6050);
				}
				break;

			default:
				// Clicks from any other view that uses this listener are ignored.
				break;
		}
	}
}
