/*
 * Shows a translucent dialog with a title, a message and up to three buttons. The text and click
 * listeners are given to the constructor but reach the views only when onCreate runs. onCreate
 * hands the work to guardedOnCreate, so any exception during setup is logged instead of leaving
 * onCreate. setupDialog inflates the layout, looks up the views and only then copies the stored
 * values into them, an order each step depends on.
 */
package com.syvotor.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 알럿 다이얼로그 커스텀 클래스
 * 
 */
public class CustomDialog extends Dialog {
	
	/**
	 * Built once by the static block before any instance exists; each onCreate call makes its join
	 * point from it.
	 */
	private static JoinPoint.StaticPart onCreateStaticPart = null;
	private TextView titleView;
    private TextView contentView;
    private Button centerButton;
    private ImageButton leftButton;
    private ImageButton rightButton;
    /**
     * title, content and the three listeners hold constructor arguments until setupDialog applies
     * them, since the views do not exist before setContentView.
     */
    private String title;
    private String content;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    private View.OnClickListener centerListener;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("CustomDialog.java", CustomDialog.class);
		onCreateStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.syvotor.android.CustomDialog", "android.os.Bundle", "savedInstanceState",
				"", "void"), 15);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A new join point per call carries this dialog and the bundle; the cast relies on the
		// object from Factory.makeJP also implementing ProceedingJoinPoint.
		JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
		guardedOnCreate(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
	
    private static final void setupDialog(CustomDialog dialog, Bundle savedInstanceState, JoinPoint joinPoint) {
    	// The superclass onCreate runs first, through a private bridge, because a static method
    	// cannot call super.
    	dialog.superOnCreate(savedInstanceState);

    	//Background Dim 적용
    	WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
    	// flags is assigned, not combined, so FLAG_DIM_BEHIND is the only flag set in the
    	// attributes this window receives.
    	lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    	// On the 0 to 1 scale, 0 leaves the content behind undimmed and 0.8 darkens it strongly.
    	lpWindow.dimAmount = 0.8f;
    	dialog.getWindow().setAttributes(lpWindow);
    	
        dialog.setContentView(R.layout.custom_dialog);


        // Must follow setContentView and precede the setters below; a missing view leaves a null
        // field, and the NullPointerException it causes is caught by guardedOnCreate.
        dialog.findViews();

        dialog.setTitleText(dialog.title);
        dialog.setContentText(dialog.content);
        dialog.bindButtons(dialog.leftListener, dialog.rightListener, dialog.centerListener);
    }

    
    /**
     * 생성자
     * @param context 컨탹스트
     * @param title 타이틀 메시지
     * @param content 메시지 내용
     * @param leftListener 좌측버튼 리스너
     * @param rightListener 우측버튼 리스너
     * @param centerListener 가운데버튼 리스너
     */
    public CustomDialog(Context context, String title, String content, View.OnClickListener leftListener, View.OnClickListener rightListener, View.OnClickListener centerListener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title = title;
        this.content = content;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
        this.centerListener = centerListener;
    }

    /**
     * 타이틀 영영에 타이틀 텍스트 적용
     * @param title 타이틀 메시지
     */
    private void setTitleText(String title) {
        this.titleView.setText(title);
    }

    /**
     * 다이얼로그 내용 적용
     * @param content 다이얼로그 메시지
     */
    private void setContentText(String content) {
        this.contentView.setText(content);
    }
    
    /**
     * 버튼 이벤트 바인딩
     * @param leftListener 좌측버튼 리스너
     * @param rightListener 우측버튼 리스너
     * @param centerListener 가운데버튼 리스너
     */
    private void bindButtons(View.OnClickListener leftListener, View.OnClickListener rightListener, View.OnClickListener centerListener) {
    	// Only two listener combinations bind anything. With all three non-null, each button gets
    	// its listener; with only left non-null, only the left button does. Any other mix, such as
    	// left and right given with center null, leaves every button without a listener.
    	if(leftListener != null && rightListener != null && centerListener != null )
    	{
    		leftButton.setOnClickListener(leftListener);
    		rightButton.setOnClickListener(rightListener);
    		centerButton.setOnClickListener(centerListener);
    	}
    	else if(leftListener != null && rightListener == null && centerListener == null )
    	{
    		leftButton.setOnClickListener(leftListener);
    	}
    }

    /**
     * Dialog 내부 뷰 초기화
     */
    private void findViews() {
    	this.titleView = (TextView) findViewById(R.id.CustomDialogTitle);
    	this.contentView = (TextView) findViewById(R.id.CustomDialogContentMsg);
    	this.leftButton = (ImageButton) findViewById(R.id.CustomDialogButtonLeft);
    	this.rightButton = (ImageButton) findViewById(R.id.CustomDialogButtonRight);
        this.centerButton = (Button) findViewById(R.id.CustomDialogButtonCenter);
    }

    // Runs the body of onCreate; any exception is logged and swallowed.
    private static final Object guardedOnCreate(CustomDialog dialog, Bundle savedInstanceState, JoinPoint thisJoinPoint,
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
     * Lets the static setupDialog reach Dialog.onCreate on this instance.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
