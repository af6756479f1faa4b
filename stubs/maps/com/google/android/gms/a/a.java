// Stand-in for Google Play services' Maps, which can't run here.
// LifecycleDelegate under the name the vendor file a/b.java uses: a(Activity,Bundle,Bundle)
// = onInflate, a(Bundle) = onCreate, a(LayoutInflater,ViewGroup,Bundle) = onCreateView, a() = onResume,
// b() = onPause, c() = onDestroyView, d() = onDestroy, e() = onLowMemory, b(Bundle) = onSaveInstanceState.
package com.google.android.gms.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface a {
	void a(Activity activity, Bundle attrs, Bundle savedInstanceState);

	void a(Bundle savedInstanceState);

	View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	void a();

	void b();

	void c();

	void d();

	void e();

	void b(Bundle outState);
}
