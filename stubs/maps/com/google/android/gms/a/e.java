// Stand-in for Google Play services' Maps, which can't run here.
// OnDelegateCreatedListener under the name the vendor file a/b.java uses: a = onDelegateCreated.
package com.google.android.gms.a;

public interface e<T extends a> {
	void a(T delegate);
}
