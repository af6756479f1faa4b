/*
 * Handles clicks on the three bottom buttons of the reservation detail screen, wrapped in an
 * AspectJ around-advice path. onClick builds a join point from the static part prepared at class
 * initialization and hands it to the advice method. The advice runs the real body, and it logs and
 * prints any Throwable so that a failure never reaches the view. The body either finishes the
 * owning activity or shows a confirmation dialog whose request id the activity answers in
 * onPositiveButtonClick.
 */
package com.syvotor.android.user;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyReservationDetailActivity$1 implements View.OnClickListener {
    /**
     * Static part of the onClick join point, filled once by the class initializer so each click
     * only has to create the dynamic join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyReservationDetailActivity activity;

    static {
        ajc$preClinit();
    }

    MyReservationDetailActivity$1(MyReservationDetailActivity activity) {
        this.activity = activity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyReservationDetailActivity.java", MyReservationDetailActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvotor.android.user.MyReservationDetailActivity$1", "android.view.View",
                "v", "", "void"), 229);
    }

    @Override
    public void onClick(View v) {
        // The join point carries this listener as both this and target, plus the clicked view, and
        // is passed again as the proceeding join point for the advice.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final Object onClick_aroundBody1$advice(MyReservationDetailActivity$1 listener, View v, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Runs the real click body; any Throwable from it stops here and is only logged.
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        // onClick ignores the advice result, so null is returned.
        return null;
    }

    private static final void onClick_aroundBody0(MyReservationDetailActivity$1 listener, View v, JoinPoint joinPoint) {
        // Routing is by view id only; any id other than the three bottom buttons falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.myReservationInfoDetailBottomLayout1Btn1:
            case R.id.myReservationInfoDetailBottomLayout2Btn2:
                // 닫기
                listener.activity.finish();
                return;
            // Shows the cancel question; 6050 is the request id that the activity's
            // onPositiveButtonClick matches to send the cancel request.
            case R.id.myReservationInfoDetailBottomLayout2Btn1:
                // 예약 취소 확인
                DialogUtil.showConfirm(listener.activity, listener.activity.getString(R.string.my_reservation_detail_cancel_question), 6050);
                return;
            default:
                return;
        }
    }
}
