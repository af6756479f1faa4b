package org.aspectj.lang.a;

public interface a extends b {

	public String[] a();

}
