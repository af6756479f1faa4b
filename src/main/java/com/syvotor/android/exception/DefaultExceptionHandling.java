package com.syvotor.android.exception;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method whose exceptions DefaultExceptionHandlingAspect handles.
 */
@Target(ElementType.METHOD)
public @interface DefaultExceptionHandling {
}
