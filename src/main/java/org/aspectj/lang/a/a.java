/*
 * Extends AspectJ's MemberSignature with a single method that returns a String array.
 */
package org.aspectj.lang.a;

public interface a extends org.aspectj.lang.reflect.MemberSignature {

	public String[] a();

}
