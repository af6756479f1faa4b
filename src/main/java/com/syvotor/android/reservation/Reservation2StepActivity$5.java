/*
 * Records the chosen country position on the owning Reservation2StepActivity and, for any entry
 * after the first, asks the activity to apply that country's code. Each callback wraps a static
 * body: it builds an AspectJ join point from a static part made once at class load, then calls a
 * wrapper that runs the body in a try block. Any Throwable from the body is logged and its stack
 * trace printed instead of being thrown on to the widget. A cleared selection does nothing.
 */
package com.syvotor.android.reservation;

import android.view.View;
import android.widget.AdapterView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class Reservation2StepActivity$5 implements AdapterView.OnItemSelectedListener {
    /**
     * Null until the static initializer's initJoinPoints call; after that, every callback on every
     * instance reads the same value.
     */
    private static JoinPoint.StaticPart onItemSelectedJoinPoint = null;
    private static JoinPoint.StaticPart onNothingSelectedJoinPoint = null;
    /**
     * Owning activity, fixed at construction; it receives countryIndex and the applyCountryCode
     * call.
     */
    final    Reservation2StepActivity    activity;
    static {
        Reservation2StepActivity$5.initJoinPoints();
    }
    
    Reservation2StepActivity$5(final Reservation2StepActivity activity) {
        this.activity = activity;
    }
    
    private static void initJoinPoints() {
        final Factory factory = new Factory("Reservation2StepActivity.java", Reservation2StepActivity$5.class);
        // Signature of a public void method with AdapterView, View, int and long parameters whose
        // names match the order of the argument array built below.
        Reservation2StepActivity$5.onItemSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemSelected", "com.syvotor.android.reservation.Reservation2StepActivity$13", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 1254);
        Reservation2StepActivity$5.onNothingSelectedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNothingSelected", "com.syvotor.android.reservation.Reservation2StepActivity$13", "android.widget.AdapterView", "parent", "", "void"), 1267);
    }
    
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position and id are boxed by Conversions to fit in the recorded Object argument array.
        final JoinPoint joinPoint = Factory.makeJP(Reservation2StepActivity$5.onItemSelectedJoinPoint, this, this, new Object[] { parent, view, Conversions.intObject(position), Conversions.longObject(id) });
        // Join point creation and the cast run before the wrapper's try block, so only failures
        // inside the body are swallowed.
        onItemSelectedAspect(this, parent, view, position, id, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }
    
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
        final JoinPoint joinPoint = Factory.makeJP(Reservation2StepActivity$5.onNothingSelectedJoinPoint, this, this, parent);
        onNothingSelectedAspect(this, parent, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // Around advice: logs and swallows any exception thrown by the listener body
    private static final Object onItemSelectedAspect(Reservation2StepActivity$5 ajc$this, AdapterView parent, View view, int position,
            long id, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            onItemSelectedBody(ajc$this, parent, view, position, id, pjp);
        } catch (Throwable e) {
            // Any Throwable, Errors included, ends here. This covers failures inside
            // applyCountryCode, which are logged and dropped.
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        // Nothing uses this null, since the calling callback returns void.
        return null;
    }

    private static final Object onNothingSelectedAspect(Reservation2StepActivity$5 ajc$this, AdapterView parent, JoinPoint thisJoinPoint,
            DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
        try {
            onNothingSelectedBody(ajc$this, parent, pjp);
        } catch (Throwable e) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
                    "DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
            e.printStackTrace();
        }
        return null;
    }

    private static final void onItemSelectedBody(Reservation2StepActivity$5 ajc$this, AdapterView parent, View view, int position,
            long id, JoinPoint joinPoint) {
        // Stored before applyCountryCode runs, so the field already holds the new position during
        // that call.
        ajc$this.activity.countryIndex = position;
        // position 0 is the placeholder entry
        if (position > 0) {
            // Example: position 3 stores 3 and then calls applyCountryCode; position 0 stores 0
            // and stops there.
            ajc$this.activity.applyCountryCode();
        }
    }

    /**
     * Empty: countryIndex keeps its last value, and applyCountryCode is not called when the
     * selection is cleared.
     */
    private static final void onNothingSelectedBody(Reservation2StepActivity$5 listener, AdapterView view, JoinPoint joinPoint) {}
}
