/*
 * Opens the search result detail screen for the one item this click listener was built with.
 * onClick builds an AspectJ join point from the static part prepared when the class loads. It then
 * hands control to the around-advice method, which calls showSearchResultDetail and catches any
 * Throwable. A caught Throwable is logged and its stack trace printed, so no exception leaves the
 * click. The detail screen gets the item and a fixed menu code in a Bundle.
 */
package com.syvotor.android.main;

import android.os.Bundle;
import android.view.View;

import com.syvotor.android.base.BaseFragmentActivity;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.search.DiningWeddingItem;
import com.syvotor.android.search.SearchResultDetailActivity;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AmbassadorMainActivity$MainPopupAdapter$1 implements View.OnClickListener {
    /**
     * Built once in ajc$preClinit and shared by all instances; each onClick needs it to make its
     * join point.
     */
    private static JoinPoint.StaticPart pointcut;
    /**
     * Its appContext is cast to BaseFragmentActivity to start the next screen; if that cast fails,
     * the advice catches the ClassCastException.
     */
    final AmbassadorMainActivity.MainPopupAdapter adapter;
    private final DiningWeddingItem item;

    static {
        // Runs when the class loads, before any instance exists, so pointcut is never null inside
        // onClick.
        ajc$preClinit();
    }

    AmbassadorMainActivity$MainPopupAdapter$1(AmbassadorMainActivity.MainPopupAdapter mainPopupAdapter, DiningWeddingItem diningWeddingItem) {
        this.adapter = mainPopupAdapter;
        this.item = diningWeddingItem;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AmbassadorMainActivity.java", AmbassadorMainActivity$MainPopupAdapter$1.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.syvotor.android.main.AmbassadorMainActivity$PagerAdapterClass$1", "android.view.View", "v", "", "void"), 971);
    }

    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, with the clicked view as
        // its single argument.
        JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
        ajc$inlineAccessMethod$com_syvotor_android_main_AmbassadorMainActivity_a$1$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$handleListenerException(this, view, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click handler inside the exception-handling aspect's around advice.
    private static final Object ajc$inlineAccessMethod$com_syvotor_android_main_AmbassadorMainActivity_a$1$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$handleListenerException(AmbassadorMainActivity$MainPopupAdapter$1 listener, View view, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect aspect, ProceedingJoinPoint pjp) {
        // Always returns null because the advised onClick is void; the return value only fills the
        // around-advice slot.
        try {
            showSearchResultDetail(listener, view, pjp);
            return null;
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the item and adapter through the listener argument because this method is static.
     */
    private static final void showSearchResultDetail(AmbassadorMainActivity$MainPopupAdapter$1 listener, View view, JoinPoint joinPoint) {
        LogUtil.debug(AmbassadorMainActivity.TAG, "SearchResultAdapter getView searchResultRoomItemContentLayout Click");
        Bundle bundle = new Bundle();
        // Both Bundle keys are string literals, so any screen reading them must use exactly the
        // same spelling.
        bundle.putParcelable("COMMON_ITEM", listener.item);
        bundle.putInt("JOIN_MENU", 3);
        ((BaseFragmentActivity) listener.adapter.appContext).moveToActivity(SearchResultDetailActivity.class, true, false, bundle);
    }
}
