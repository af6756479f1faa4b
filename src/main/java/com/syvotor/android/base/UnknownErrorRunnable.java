/*
 * Shows the generic unknown_error dialog. BaseFragmentActivity posts it 500 ms after a response
 * with a non-zero code and an empty or null message.
 */
package com.syvotor.android.base;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.DialogUtil;
import com.jaltelix.common.LogUtil;

class UnknownErrorRunnable implements Runnable {

	/**
	 * The activity is referenced until the runnable runs.
	 */
	final BaseFragmentActivity activity;

	UnknownErrorRunnable(BaseFragmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The text is read from resources when the runnable runs, and any failure is logged
			// and printed instead of rethrown.
			DialogUtil.showMessage(activity, activity.getString(R.string.unknown_error), 50);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleRunnableException \uc5d0\ub7ec");
			e.printStackTrace();
		}
	}

}
