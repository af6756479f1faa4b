/*
 * Shows a translucent dialog with a single agree button. The button's click listener is given to
 * the constructor and attached only when onCreate runs. onCreate passes setup to guardedOnCreate,
 * which logs any exception instead of letting it leave onCreate. setupDialog runs the superclass
 * onCreate, dims the window behind, inflates the layout, finds the button and binds the stored
 * listener, in that order.
 */
package com.syvotor.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 알럿 다이얼로그 커스텀 클래스
 * 
 */
public class LocationAgreeDialog extends Dialog {
	
	private static JoinPoint.StaticPart onCreateStaticPart = null;
	private Button agreeButton;
    /**
     * Held from construction until setupDialog binds it; a null value leaves the agree button with
     * no click handler.
     */
    private View.OnClickListener closeListener;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("LocationAgreeActivity.java", LocationAgreeDialog.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.syvotor.android.LocationAgreeActivity", "android.os.Bundle",
				"savedInstanceState", "", "void"), 13);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		guardedOnCreate(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
    private static final void setupDialog(LocationAgreeDialog dialog, Bundle savedInstanceState, JoinPoint joinPoint) {
    	dialog.superOnCreate(savedInstanceState);

    	//Background Dim 적용
    	WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
    	// Assigned rather than combined, so dimming behind is the only window flag; 0.8 on the
    	// next line sets how dark it is.
    	lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    	lpWindow.dimAmount = 0.8f;
    	dialog.getWindow().setAttributes(lpWindow);
    	
        dialog.setContentView(R.layout.location_agree_activity);


        // Must follow setContentView, since the button exists only after inflation; if the id is
        // absent, agreeButton stays null and bindAgreeButton throws, which guardedOnCreate logs.
        dialog.findViews();

        dialog.bindAgreeButton(dialog.closeListener);
    }

    
    /**
     * 생성자
     * @param context 컨탹스트
     * @param closeListener 동의 버튼 리스너
     */
    public LocationAgreeDialog(Context context, View.OnClickListener closeListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Only stored here; no view is touched until onCreate.
        this.closeListener = closeListener;
    }

    /**
     * 버튼 이벤트 바인딩
     * @param listener 이벤트 리스너
     */
    private void bindAgreeButton(View.OnClickListener listener) {
    	agreeButton.setOnClickListener(listener);
    }

    /**
     * Dialog 내부 뷰 초기화
     */
    private void findViews() {
    	this.agreeButton = (Button) findViewById(R.id.LocationAgreeButton);
    }

    // Runs the body of onCreate; any exception is logged and swallowed.
    private static final Object guardedOnCreate(LocationAgreeDialog dialog, Bundle savedInstanceState, JoinPoint thisJoinPoint,
            DefaultExceptionHandlingAspect aspectInstance, ProceedingJoinPoint pjp) {
        try {
            setupDialog(dialog, savedInstanceState, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lets the static setupDialog call Dialog.onCreate for this instance.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
