/*
 * Wraps Activity lifecycle, service, adapter, listener and runnable methods under com.syvotor in
 * around advice that runs each method through proceed() and, on any Throwable, logs an error and
 * prints the stack trace instead of rethrowing. The activity and service pointcuts are named in
 * Pointcuts; the others are declared here. Because the matched methods are all non-private void
 * methods, the null returned after a swallowed failure matches what a normal call yields.
 * handleApplyAdviceExceptionHandler is the exception: it logs, proceeds and lets any Throwable
 * propagate to the caller.
 */
package com.syvotor.android.exception;

import android.app.Activity;

import com.jaltelix.common.LogUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class DefaultExceptionHandlingAspect {
	private static final String TAG = DefaultExceptionHandlingAspect.class
			.getSimpleName();
	private static final String DEBUG_LOG_MESSAGE = "DefaultExceptionHandlingAspect에 의해 에러 처리됨.";
	/**
	 * Created eagerly when the class loads, so aspectOf() always returns this same instance.
	 */
	private static final DefaultExceptionHandlingAspect ajc$perSingletonInstance = new DefaultExceptionHandlingAspect();

	/**
	 * The one instance of this singleton aspect, which the woven code passes to its advice.
	 */
	public static DefaultExceptionHandlingAspect aspectOf() {
		return ajc$perSingletonInstance;
	}

	/**
	 * Accessor of TAG for the woven code's inlined advice.
	 */
	public static String ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG() {
		return TAG;
	}
	
	/**
	 * this(activity) binds the executing object and limits matching to Activity instances;
	 * within(com.syvotor..*) keeps join points to code declared under com.syvotor.
	 */
	@Around("com.syvotor.android.exception.Pointcuts.activityLifecycleMethods() && this(activity) && within(com.syvotor..*)")
	public Object handleActivityException(Activity activity, ProceedingJoinPoint pjp) {
		Object retVal = null;
		try {
			// Throwable covers Errors as well as exceptions, so the lifecycle method returns
			// normally after any failure.
			retVal = pjp.proceed();
		} catch (Throwable throwable) {
			LogUtil.error(TAG, DEBUG_LOG_MESSAGE
					+ "\n메소드 : handleActivityException 에러");
			throwable.printStackTrace();
		}
		
		return retVal;
	}

	@Around("com.syvotor.android.exception.Pointcuts.serviceMethods() && within(com.syvotor..*)")
	public Object handleServiceException(ProceedingJoinPoint pjp) {
		Object retVal = null;
		try {
			retVal = pjp.proceed();
		} catch (Throwable throwable) {
			LogUtil.error(TAG, DEBUG_LOG_MESSAGE
					+ "\n메소드 : handleServiceException 에러");
			throwable.printStackTrace();
		}

		return retVal;
	}

	/**
	 * Same expression as Pointcuts.adapterMethods(); the advice below refers to this local one.
	 */
	@Pointcut("execution(!private void com.syvotor..VewAdapter+.*(..))")
	public void adapterMethods() {
	};

	@Around("adapterMethods() && within(com.syvotor..*)")
	public Object handleAdapterException(ProceedingJoinPoint pjp) {
		// Logged on entry to every matched adapter method, before proceeding.
		LogUtil.debug(TAG, "handleAdapterException 보이냐~~~");
		Object retVal = null;
		try {
			retVal = pjp.proceed();
		} catch (Throwable throwable) {
			LogUtil.error(TAG, DEBUG_LOG_MESSAGE
					+ "\n메소드 : handleAdapterException 에러");
			throwable.printStackTrace();
		}

		return retVal;
	}

	/**
	 * Also matches View.OnClickListener implementations, including anonymous ones, as long as they
	 * are declared under com.syvotor.
	 */
	@Pointcut("execution(!private void com.syvotor..VewEventListener+.*(..)) || execution(!private void android.view.View.OnClickListener+.*(..))")
	public void eventListenerMethods() {
	};

	@Around("eventListenerMethods() && within(com.syvotor..*)")
	public Object handleListenerException(ProceedingJoinPoint pjp) {
		Object retVal = null;
		try {
			retVal = pjp.proceed();
		} catch (Throwable throwable) {
			LogUtil.error(TAG, DEBUG_LOG_MESSAGE
					+ "\n메소드 : handleListenerException 에러");
			throwable.printStackTrace();
		}

		return retVal;
	}

	@Pointcut("execution(!private void com.syvotor..VewRunnable+.*(..))")
	public void runnableMethod() {
	};

	/**
	 * Declared void because every matched method returns void, so there is no value to pass back.
	 */
	@Around("runnableMethod() && within(com.syvotor..*)")
	public void handleRunnableException(ProceedingJoinPoint pjp) {
		try {
			pjp.proceed();
		} catch (Throwable throwable) {
			LogUtil.error(TAG, DEBUG_LOG_MESSAGE
					+ "\n메소드 : handleRunnableException 에러");
			throwable.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other advice, this has no within() limit, matches any return type and does not
	 * catch, so failures reach the caller through the throws clause.
	 */
	@Around("execution(* com.syvotor..VewApplyAdvice+.*(..))")
	public Object handleApplyAdviceExceptionHandler(ProceedingJoinPoint pjp) throws Throwable {
		LogUtil.debug(TAG, DEBUG_LOG_MESSAGE
				+ "\n메소드 : handleApplyAdviceExceptionHandler 에러");
		
		// Call Method or constructor signature
		MethodSignature signature = (MethodSignature) pjp.getSignature();
		// Get Method or constructor
		Method method = signature.getMethod();

		pjp.getTarget();
		return pjp.proceed();
	}
}
