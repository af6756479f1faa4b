/*
 * Named pointcuts that other aspects reference by fully qualified name;
 * DefaultExceptionHandlingAspect uses activityLifecycleMethods() and serviceMethods(). Each
 * matches execution of non-private void methods, and all but outsideFramework() match through a
 * type and its subtypes under com.syvotor.
 */
package com.syvotor.android.exception;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Base Pointcut definitions
 */
@Aspect
public class Pointcuts {
	/**
	 * Matches com.syvotor code except the com.syvotor.android.framework package.
	 */
	@Pointcut("within(com.syvotor..*) && !within(com.syvotor.android.framework..*)")
	public void outsideFramework() {
	}

	/**
	 * Matches every type directly inside any package named base under com.syvotor, plus their
	 * subtypes.
	 */
	@Pointcut("execution(!private void com.syvotor..base.*+.*(..))")
	public void baseActivities() {
	}

	/**
	 * on* already takes in onDestroy, since its name begins with "on".
	 */
	@Pointcut("execution(!private void com.syvotor..VewActivity+.on*(..)) || execution(!private void com.syvotor..VewActivity+.onDestroy(..))")
	public void activityLifecycleMethods() {
	}
	
	@Pointcut("execution(!private void com.syvotor..VewService+.*(..))")
	public void serviceMethods() {
	}

	@Pointcut("execution(!private void com.syvotor..VewAdapter+.*(..))")
	public void adapterMethods() {
	}
}
