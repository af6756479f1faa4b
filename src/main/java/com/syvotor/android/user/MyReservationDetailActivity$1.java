package com.syvotor.android.user;

import android.view.View;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click listener for the bottom buttons. Every click is run through
 * DefaultExceptionHandlingAspect's handling, so a failing handler is logged instead of
 * propagating.
 */
class MyReservationDetailActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyReservationDetailActivity this$0;

    static {
        // The join point description has to exist before the first click, so it is built once when
        // the class loads.
        ajc$preClinit();
    }

    MyReservationDetailActivity$1(MyReservationDetailActivity this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyReservationDetailActivity.java", MyReservationDetailActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.syvotor.android.user.MyReservationDetailActivity$1", "android.view.View",
                "v", "", "void"), 229);
    }

    @Override
    public void onClick(View paramView) {
        // A new join point object is built on every click and passed to the advice.
        JoinPoint localProceedingJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
        onClick_aroundBody1$advice(this, paramView, localProceedingJoinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) localProceedingJoinPoint);
    }

    /**
     * Runs the click body, then logs and swallows any Throwable. It always returns null.
     */
    private static final Object onClick_aroundBody1$advice(MyReservationDetailActivity$1 listener, View paramView, JoinPoint paramProceedingJoinPoint, DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint paramProceedingJoinPoint2) {
        try {
            onClick_aroundBody0(listener, paramView, paramProceedingJoinPoint2);
        } catch (Throwable catchedThrowable) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            catchedThrowable.printStackTrace();
        }
        return null;
    }

    private static final void onClick_aroundBody0(MyReservationDetailActivity$1 paramMyReservationDetailActivity, View paramView, JoinPoint paramProceedingJoinPoint) {
        // These case labels need R.id values that are compile-time constants.
        switch (paramView.getId()) {
            case R.id.myReservationInfoDetailBottomLayout1Btn1:
            // Both close buttons, the one on each bar, end the screen.
            case R.id.myReservationInfoDetailBottomLayout2Btn2:
                // 닫기
                paramMyReservationDetailActivity.this$0.finish();
                return;
            // The cancel button only asks for confirmation. The request itself is sent from
            // onPositiveButtonClick with id 6050.
            case R.id.myReservationInfoDetailBottomLayout2Btn1:
                // 예약 취소 확인
                DialogUtil.showConfirm(paramMyReservationDetailActivity.this$0, paramMyReservationDetailActivity.this$0.getString(R.string.my_reservation_detail_cancel_question), 6050);
                return;
            default:
                return;
        }
    }
}
