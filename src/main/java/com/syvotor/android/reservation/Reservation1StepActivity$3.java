/*
 * Selection listener for option lists whose tag holds a group index into the activity's
 * dynamicOptions. On a selection it stores the position in selectedOptionIndexes for that group,
 * then asks the server to recalculate the discount. It uses the package request, with the chosen
 * package option ids, when the search result's mode option is 1, and the room request otherwise.
 * Both requests send the activity's option line together with dates, codes, counts and the chosen
 * product's id and prices. Any Throwable on this path is caught by the advice, logged and printed.
 */
package com.syvotor.android.reservation;

import android.view.View;
import android.widget.AdapterView;

import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.syvotor.android.network.NetworkInterface;
import com.syvotor.android.search.OptionResultItem;
import com.jaltelix.common.LogUtil;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class Reservation1StepActivity$3 implements AdapterView.OnItemSelectedListener {
	private static JoinPoint.StaticPart onItemSelectedStaticPart = null;
	private static JoinPoint.StaticPart onNothingSelectedStaticPart = null;

	/**
	 * The activity that supplies all option state and request parameters; it is fixed at
	 * construction.
	 */
	final Reservation1StepActivity activity;

	static {
		initStaticParts();
	}

	Reservation1StepActivity$3(Reservation1StepActivity activity) {
		this.activity = activity;
	}

	// 리스너 메소드 실행 조인포인트 정보를 만든다.
	private static void initStaticParts() {
		Factory factory = new Factory("Reservation1StepActivity.java", Reservation1StepActivity$3.class);
		onItemSelectedStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onItemSelected", "com.syvotor.android.reservation.Reservation1StepActivity$3",
				"android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 1163);
		onNothingSelectedStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onNothingSelected", "com.syvotor.android.reservation.Reservation1StepActivity$3",
				"android.widget.AdapterView", "parent", "", "void"), 1222);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		JoinPoint joinPoint = Factory.makeJP(onItemSelectedStaticPart, this, this,
				new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
		// The boxed position and id go into the join point's argument array, and control then
		// passes to the advice, which runs onItemSelectedBody.
		onItemSelectedAdvice(this, parent, view, position, id, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		JoinPoint joinPoint = Factory.makeJP(onNothingSelectedStaticPart, this, this, parent);
		onNothingSelectedAdvice(this, parent, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onItemSelectedAdvice(Reservation1StepActivity$3 ajc$this, AdapterView<?> parent, View view, int position,
			long id, JoinPoint thisJoinPoint, DefaultExceptionHandlingAspect ajc$aspectInstance, ProceedingJoinPoint pjp) {
		try {
			onItemSelectedBody(ajc$this, parent, view, position, id, pjp);
		} catch (Throwable e) {
			LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(),
					"DefaultExceptionHandlingAspect\uc5d0 \uc758\ud574 \uc5d0\ub7ec \ucc98\ub9ac\ub428.\n\uba54\uc18c\ub4dc : handleListenerException \uc5d0\ub7ec");
			e.printStackTrace();
		}
		return null;
	}

	// 예외가 나면 로그만 남기고 넘어간다.
	private static final Object onNothingSelectedAdvice(Reservation1StepActivity$3 ajc$this, AdapterView<?> parent, JoinPoint thisJoinPoint,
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

	private static final void onItemSelectedBody(Reservation1StepActivity$3 ajc$this, AdapterView<?> parent, View view, int position,
			long id, JoinPoint joinPoint) {
		// This is only a starting value; if the tag cannot be read, the method returns before it
		// is used and nothing is sent.
		int tagOption =  0;

		try{
			// A null tag throws NullPointerException on unboxing and a non-Integer tag throws
			// ClassCastException; both land in the catch below.
			tagOption = (Integer) parent.getTag();
		}
		catch(Exception e)
		{
			LogUtil.debug(Reservation1StepActivity.logTag, "onGSINMangerResponse tagOption ERROR!!!");
			return;
		}

		// Calls size() on dynamicOptions, so the list must be non-null even before the tag check.
		LogUtil.debug(Reservation1StepActivity.logTag, "onGSINMangerResponse position : " +position + " | id : "+id+" | tagOption : "+tagOption + " | dynamicOptions.size() : " + ajc$this.activity.dynamicOptions.size());

		// A negative tag, for example -1, makes the selection do nothing at all.
		if( tagOption >= 0 )
		{
			// Only logs the size of each group and changes no state.
			for(ArrayList<OptionResultItem> tempArrayNew : ajc$this.activity.dynamicOptions) {
				LogUtil.debug(Reservation1StepActivity.logTag, "onGSINMangerResponse tempArrayNew.size() : " + tempArrayNew.size());
			}

			// tagOption must be below dynamicOptions.size(); otherwise get throws, the advice logs
			// it and no request is sent.
			ArrayList<OptionResultItem> tempArray = ajc$this.activity.dynamicOptions.get(tagOption);

			// Reads tempArray.get(position), so an out-of-range position fails here, before any
			// index is stored.
			LogUtil.debug(Reservation1StepActivity.logTag, "onGSINMangerResponse name : " + tempArray.get(position).getOptionName(ajc$this.activity));

			// set does not grow the list, so selectedOptionIndexes must already hold an entry at
			// tagOption; the store happens before either request is built.
			ajc$this.activity.selectedOptionIndexes.set(tagOption, position);

			// 패키지 상품이면 선택된 패키지 옵션 정보를 함께 보낸다.
			if( ajc$this.activity.searchResultItem.getModeOption() == 1 )
			{
				// Cleared first so that, when there are no package options, empty strings are sent
				// instead of ids left over from an earlier selection.
				ajc$this.activity.optionId = "";
				ajc$this.activity.optionCpstId = "";

				if( ajc$this.activity.packageOptions != null && ajc$this.activity.packageOptions.size() > 0 )
				{
					// selectedPackageIndex is written by the package selection listener and must
					// be a valid index into packageOptions here, or get throws before the request
					// is sent.
					ajc$this.activity.optionId = ajc$this.activity.packageOptions.get( ajc$this.activity.selectedPackageIndex ).getOptionId();
					ajc$this.activity.optionCpstId = ajc$this.activity.packageOptions.get( ajc$this.activity.selectedPackageIndex ).getOptionCompositeId();
				}

				NetworkInterface networkInterface = new NetworkInterface(ajc$this.activity);
				// The first nineteen arguments match the room request below, with roomOrPackage
				// passed twice in both; the package request adds the option id and composite id at
				// the end, and the product fields come from the item chosen in this list.
				networkInterface.getChoiceDiscountPackage(
						"choicediscountpackage",
						ajc$this.activity.buildOptionLine(),
						ajc$this.activity.searchResultItem.getRateCode(),
						ajc$this.activity.checkInDate,
						ajc$this.activity.checkOutDate,
						ajc$this.activity.roomOrPackageCode,
						ajc$this.activity.getLoginCode(),
						ajc$this.activity.hotelCode,
						tempArray.get(position).getProductId(),
						ajc$this.activity.membershipId,
						ajc$this.activity.reservationCount,
						tempArray.get(position).getProductAddPrice(),
						tempArray.get(position).getProductPrice(),
						tempArray.get(position).getProductPriceOriginal(),
						ajc$this.activity.adultCount,
						ajc$this.activity.childCount,
						ajc$this.activity.roomOrPackage,
						ajc$this.activity.membership,
						ajc$this.activity.roomOrPackage,
						ajc$this.activity.optionId, ajc$this.activity.optionCpstId);
			}
			else
			{
				NetworkInterface networkInterface = new NetworkInterface(ajc$this.activity);
				// Any mode option other than 1 takes this path, so no package option ids are sent.
				networkInterface.getChoiceDiscountRoom(
						"choicediscountroom",
						ajc$this.activity.buildOptionLine(),
						ajc$this.activity.searchResultItem.getRateCode(),
						ajc$this.activity.checkInDate,
						ajc$this.activity.checkOutDate,
						ajc$this.activity.roomOrPackageCode,
						ajc$this.activity.getLoginCode(),
						ajc$this.activity.hotelCode,
						tempArray.get(position).getProductId(),
						ajc$this.activity.membershipId,
						ajc$this.activity.reservationCount, tempArray.get(position).getProductAddPrice(),
						tempArray.get(position).getProductPrice(),
						tempArray.get(position).getProductPriceOriginal(),
						ajc$this.activity.adultCount,
						ajc$this.activity.childCount,
						ajc$this.activity.roomOrPackage,
						ajc$this.activity.membership,
						ajc$this.activity.roomOrPackage);
			}
		}
	}

	/**
	 * Clearing the selection leaves selectedOptionIndexes as it was and sends no request.
	 */
	private static final void onNothingSelectedBody(Reservation1StepActivity$3 ajc$this, AdapterView<?> parent, JoinPoint joinPoint) {

	}
}
