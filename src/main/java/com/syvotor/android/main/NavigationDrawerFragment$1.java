/*
 * Passes a tap on a row of the drawer list to the owning fragment's selectItem with the tapped
 * position. The call runs inside DefaultExceptionHandlingAspect's around advice, so any Throwable
 * raised while selecting is logged and printed instead of reaching the list view.
 */
package com.syvotor.android.main;

import android.view.View;
import android.widget.AdapterView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class NavigationDrawerFragment$1 implements AdapterView.OnItemClickListener {

    /**
     * Static description of the onItemClick execution join point, filled once by ajc$preClinit
     * when the class is initialised; onItemClick reads it to build each runtime join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Fragment whose selectItem every tap reaches; set once in the constructor.
     */
    final  NavigationDrawerFragment fragment;

    static {
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        Factory factory = new Factory("NavigationDrawerFragment.java", NavigationDrawerFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.syvotor.android.main.NavigationDrawerFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 107);
    }

    NavigationDrawerFragment$1(NavigationDrawerFragment navigationDrawerFragment) {
        this.fragment = navigationDrawerFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are boxed because the join point carries its arguments as an Object
        // array.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        aroundOnItemClick_aroundAdvice(this, parent, view, position, id, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Only position is used; parent, view and id are ignored, so the row index alone picks the
     * section.
     */
    private static final void handleItemClick_aroundBody1(NavigationDrawerFragment$1 listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        listener.fragment.selectItem(position);
    }

    // Around advice of DefaultExceptionHandlingAspect: logs and swallows any exception of the click handling.
    private static final Object aroundOnItemClick_aroundAdvice(NavigationDrawerFragment$1 listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleItemClick_aroundBody1(listener, parent, view, position, id, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        // Always null, since onItemClick is void and discards the result.
        return null;
    }

}
