/*
 * Hosts the navigation drawer's three-section list, tracks which section is selected and reports
 * each selection to the host activity through NavigationDrawerCallbacks. Every overridden
 * lifecycle and menu callback builds an AspectJ join point and hands it to a matching $advice
 * method. That method runs the real work in an _aroundBody method inside try/catch, so any
 * Throwable is logged and printed rather than thrown. The bodies reach Fragment's own
 * implementations through the superOn helpers. State moves in lifecycle order: onAttach stores the
 * callbacks, onCreate restores currentPosition and selects it, onCreateView builds the list and
 * checks that row, and onSaveInstanceState writes the position out again.
 */
package com.syvotor.android.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvotor.android.R;
import com.syvotor.android.exception.DefaultExceptionHandlingAspect;
import com.jaltelix.common.LogUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Static join-point descriptions for the nine wrapped methods, set in ajc$preClinit: 0
     * onCreate, 1 onActivityCreated, 2 onCreateView, 3 onAttach, 4 onDetach, 5
     * onSaveInstanceState, 6 onConfigurationChanged, 7 onCreateOptionsMenu, 8
     * onOptionsItemSelected; each wrapper reads only its own.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    /**
     * Host activity acting as listener; set in the attach body and cleared in the detach body,
     * which is why selectItem checks it for null.
     */
    private NavigationDrawerCallbacks callbacks;
    /**
     * Null-checked in the configuration and options bodies; while it is null, those bodies defer
     * to the superclass alone.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Layout holding the drawer; null-checked wherever it is used, so while it is null
     * isDrawerOpen reports false and selectItem closes nothing.
     */
    private DrawerLayout drawerLayout;
    /**
     * List inflated in the create-view body; null before that, which selectItem tolerates.
     */
    private ListView drawerListView;
    private View fragmentContainerView;
    /**
     * True only after onCreate received a non-null saved Bundle.
     */
    private boolean fromSavedInstanceState;
    /**
     * Loaded in onCreate from the default shared preferences key navigation_drawer_learned; false
     * when the key is absent.
     */
    private boolean userLearnedDrawer;
    /**
     * Index of the selected section: 0 from the constructor, replaced from saved state in
     * onCreate, updated by selectItem and written out by onSaveInstanceState under
     * selected_navigation_drawer_position.
     */
    private int currentPosition;

    static {
        ajc$preClinit();
    }

	/**
	 * Runs once from the static initialiser, so every StaticPart is ready before any wrapped
	 * method builds a join point; each entry records the method's name, declaring type, parameter
	 * types and names, and return type.
	 */
	private static void ajc$preClinit() {
		Factory factory = new Factory("NavigationDrawerFragment.java", NavigationDrawerFragment.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "com.syvotor.android.main.NavigationDrawerFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 71);
		ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityCreated", "com.syvotor.android.main.NavigationDrawerFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 92);
		ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.syvotor.android.main.NavigationDrawerFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 100);
		ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.syvotor.android.main.NavigationDrawerFragment", "android.app.Activity", "activity", "", "void"), 243);
		ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDetach", "com.syvotor.android.main.NavigationDrawerFragment", "", "", "", "void"), 256);
		ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "com.syvotor.android.main.NavigationDrawerFragment", "android.os.Bundle", "outState", "", "void"), 262);
		ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.syvotor.android.main.NavigationDrawerFragment", "android.content.res.Configuration", "newConfig", "", "void"), 268);
		ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "com.syvotor.android.main.NavigationDrawerFragment", "android.view.Menu:android.view.MenuInflater", "menu:inflater", "", "void"), 275);

        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOptionsItemSelected", "com.syvotor.android.main.NavigationDrawerFragment", "android.view.MenuItem", "item", "", "boolean"), 296);
	}

	/**
	 * Casts the host to AppCompatActivity; onCreateView uses it for a themed context, so a host of
	 * any other type makes that cast throw.
	 */
	private android.support.v7.app.ActionBar getActionBar() {
		return ((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar();
	}

	public NavigationDrawerFragment() {
        this.currentPosition = 0;
	}

	/**
	 * False until drawerLayout is set; after that, the layout reports whether the drawer holding
	 * fragmentContainerView is open.
	 */
	public boolean isDrawerOpen() {
		return (this.drawerLayout != null) && (this.drawerLayout.isDrawerOpen(this.fragmentContainerView));
	}

	@Override
	public void onAttach(Activity activity) {
		// Each wrapper follows this shape: build a join point from this and the arguments, then
		// pass it with the aspect instance to the matching $advice method, which runs the body.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, activity);
		handleAttach$advice(this, activity, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onDetach() {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
		handleDetach$advice(this, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, outState);
		handleSaveInstanceState$advice(this, outState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
		handleCreate$advice(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_6, this, this, newConfig);
		handleConfigurationChanged$advice(this, newConfig, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, menu, inflater);
		handleCreateOptionsMenu$advice(this, menu, inflater, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_8, this, this, item);
		// The advice returns a boxed Boolean, or null after a caught Throwable;
		// Conversions.booleanValue unboxes it and turns null into false, so a failure reports the
		// item as unhandled.
		return Conversions.booleanValue(handleOptionsItemSelected$advice(this, item, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint));
	}

	/**
	 * Records the position first, so it is kept even while the views are absent. Then it checks
	 * the row, closes the drawer and notifies the host, skipping each step whose target is null.
	 * Package-private so the list's click listener can call it. Example: tapping row 2 sets
	 * currentPosition to 2, checks row 2, closes the drawer and calls
	 * onNavigationDrawerItemSelected(2).
	 */
	final void selectItem(int position) {
        this.currentPosition = position;
		if (this.drawerListView != null) {
			this.drawerListView.setItemChecked(position, true);
        }
		if (this.drawerLayout != null) {
			this.drawerLayout.closeDrawer(this.fragmentContainerView);
        }
		if (this.callbacks != null) {
			this.callbacks.onNavigationDrawerItemSelected(position);
        }
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, savedInstanceState);
		handleActivityCreated$advice(this, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{inflater, container, savedInstanceState});
		// The cast receives null when the body threw, and the fragment then has no view.
		return (View) handleCreateView$advice(this, inflater, container, savedInstanceState, joinPoint, DefaultExceptionHandlingAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

    // Around advice of DefaultExceptionHandlingAspect: logs and swallows any exception of the woven body.
    private static final Object handleDetach$advice(NavigationDrawerFragment navigationDrawerFragment, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleDetach_aroundBody(navigationDrawerFragment, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Same log-and-swallow handling as the detach advice; a failure here also skips
     * setHasOptionsMenu, so the fragment's menu callbacks are not requested.
     */
    private static final Object handleActivityCreated$advice(NavigationDrawerFragment navigationDrawerFragment, Bundle bundle, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleActivityCreated_aroundBody(navigationDrawerFragment, bundle, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    private static final Object handleCreateView$advice(NavigationDrawerFragment navigationDrawerFragment, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Returns the inflated list on success; the catch path returns null instead.
            return handleCreateView_aroundBody5(navigationDrawerFragment, layoutInflater, viewGroup, bundle, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
            return null;
        }
    }

    private static final Object handleAttach$advice(NavigationDrawerFragment navigationDrawerFragment, Activity activity, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleAttach_aroundBody3(navigationDrawerFragment, activity, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    private static final Object handleConfigurationChanged$advice(NavigationDrawerFragment navigationDrawerFragment, Configuration configuration, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleConfigurationChanged_aroundBody(navigationDrawerFragment, configuration, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    /**
     * A Throwable midway through the create body is swallowed, so later steps such as restoring
     * the position or calling selectItem are silently skipped.
     */
    private static final Object handleCreate$advice(NavigationDrawerFragment navigationDrawerFragment, Bundle bundle, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleCreate_aroundBody1(navigationDrawerFragment, bundle, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    private static final Object handleSaveInstanceState$advice(NavigationDrawerFragment navigationDrawerFragment, Bundle bundle, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleSaveInstanceState_aroundBody(navigationDrawerFragment, bundle, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    /**
     * Nothing comes back from the menu body, so both the success path and the failure path return
     * null.
     */
    private static final Object handleCreateOptionsMenu$advice(NavigationDrawerFragment navigationDrawerFragment, Menu menu, MenuInflater menuInflater, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            handleCreateOptionsMenu_aroundBody7(navigationDrawerFragment, menu, menuInflater, proceedingJoinPoint);
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
        }
        return null;
    }

    private static final Object handleOptionsItemSelected$advice(NavigationDrawerFragment navigationDrawerFragment, MenuItem menuItem, JoinPoint joinPoint, DefaultExceptionHandlingAspect defaultExceptionHandlingAspect, ProceedingJoinPoint proceedingJoinPoint) {
        Object result;
        try {
            // The body's boolean is boxed to fit the advice's Object result; null takes its place
            // after a failure.
            result = Conversions.booleanObject(handleOptionsItemSelected_aroundBody9(navigationDrawerFragment, menuItem, proceedingJoinPoint));
        } catch (Throwable th) {
            LogUtil.error(DefaultExceptionHandlingAspect.ajc$inlineAccessFieldGet$com_syvotor_android_exception_DefaultExceptionHandlingAspect$com_syvotor_android_exception_DefaultExceptionHandlingAspect$TAG(), "DefaultExceptionHandlingAspect에 의해 에러 처리됨.\n메소드 : handleListenerException 에러");
            th.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * The superclass runs first, then the learned flag is loaded. With saved state, the stored
     * position replaces the constructor's 0 and the restore is recorded; Bundle.getInt yields 0 if
     * the key is missing. selectItem then reports that position to the callbacks set in onAttach.
     * The list and drawer are still null at this point, so selectItem skips those steps and
     * onCreateView checks the row later.
     */
    private static final void handleCreate_aroundBody1(NavigationDrawerFragment navigationDrawerFragment, Bundle savedInstanceState, JoinPoint joinPoint) {
        navigationDrawerFragment.superOnCreate(savedInstanceState);
        navigationDrawerFragment.userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(navigationDrawerFragment.getActivity()).getBoolean("navigation_drawer_learned", false);
        if (savedInstanceState != null) {
            navigationDrawerFragment.currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            navigationDrawerFragment.fromSavedInstanceState = true;
        }
        navigationDrawerFragment.selectItem(navigationDrawerFragment.currentPosition);
    }

    private static final void handleActivityCreated_aroundBody(NavigationDrawerFragment navigationDrawerFragment, Bundle bundle, JoinPoint joinPoint) {
        navigationDrawerFragment.superOnActivityCreated(bundle);
        // Asks the host to route onCreateOptionsMenu and onOptionsItemSelected to this fragment;
        // without it, neither menu body would run.
        navigationDrawerFragment.setHasOptionsMenu(true);
    }

    /**
     * A host that does not implement NavigationDrawerCallbacks makes the cast throw. The advice
     * logs the failure, and callbacks keeps its earlier value.
     */
    private static final void handleAttach_aroundBody3(NavigationDrawerFragment navigationDrawerFragment, Activity activity, JoinPoint joinPoint) {
        navigationDrawerFragment.superOnAttach(activity);
        // The host activity is told of each selected section.
        navigationDrawerFragment.callbacks = (NavigationDrawerCallbacks) activity;
    }

    private static final void handleDetach_aroundBody(NavigationDrawerFragment navigationDrawerFragment, JoinPoint joinPoint) {
        navigationDrawerFragment.superOnDetach();
        // Cleared so that selectItem stops reporting to a detached activity.
        navigationDrawerFragment.callbacks = null;
    }

    private static final void handleSaveInstanceState_aroundBody(NavigationDrawerFragment navigationDrawerFragment, Bundle bundle, JoinPoint joinPoint) {
        navigationDrawerFragment.superOnSaveInstanceState(bundle);
        // Written after the superclass call so that onCreate can restore the same section when the
        // fragment is recreated.
        bundle.putInt("selected_navigation_drawer_position", navigationDrawerFragment.currentPosition);
    }

    private static final void handleConfigurationChanged_aroundBody(NavigationDrawerFragment navigationDrawerFragment, Configuration configuration, JoinPoint joinPoint) {
        navigationDrawerFragment.superOnConfigurationChanged(configuration);
        // Forwards the new configuration to the toggle, but only when one exists.
        if (navigationDrawerFragment.drawerToggle != null) {
            navigationDrawerFragment.drawerToggle.onConfigurationChanged(configuration);
        }
    }

    private static final void handleCreateOptionsMenu_aroundBody7(NavigationDrawerFragment navigationDrawerFragment, Menu menu, MenuInflater inflater, JoinPoint joinPoint) {
        // The global menu is added only while the drawer is open. The drawerLayout check repeats
        // isDrawerOpen's own null test. The superclass runs afterwards in either case.
        if (navigationDrawerFragment.drawerLayout != null && navigationDrawerFragment.isDrawerOpen()) {
            inflater.inflate(R.menu.global, menu);
        }
        navigationDrawerFragment.superOnCreateOptionsMenu(menu, inflater);
    }

    private static final boolean handleOptionsItemSelected_aroundBody9(NavigationDrawerFragment navigationDrawerFragment, MenuItem item, JoinPoint joinPoint) {
        // A drawer toggle, when one is set, gets the item first. Only when it declines or is absent
        // does the superclass handle it.
        if (navigationDrawerFragment.drawerToggle != null && navigationDrawerFragment.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Reached when the toggle is null or returns false.
        return navigationDrawerFragment.superOnOptionsItemSelected(item);
    }

    private static final View handleCreateView_aroundBody5(NavigationDrawerFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // The layout's root must be a ListView, or the cast throws and onCreateView returns null.
        // Each row tap goes through the listener to selectItem.
        fragment.drawerListView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        fragment.drawerListView.setOnItemClickListener(new NavigationDrawerFragment$1(fragment));
        // Three rows from the section title strings, so valid positions are 0 to 2. The action
        // bar's themed context styles the rows, which needs an AppCompatActivity host with a
        // support action bar.
        fragment.drawerListView.setAdapter(new ArrayAdapter(fragment.getActionBar().getThemedContext(), android.R.layout.simple_list_item_1, android.R.id.text1, new String[]{fragment.getString(R.string.title_section1), fragment.getString(R.string.title_section2), fragment.getString(R.string.title_section3)}));
        // Checks the row again for currentPosition, because selectItem in onCreate ran before the
        // list existed.
        fragment.drawerListView.setItemChecked(fragment.currentPosition, true);
        // The list itself is the fragment's root view, so fragmentContainerView is not set by this
        // body.
        return fragment.drawerListView;
    }

    /**
     * Implemented by the host activity, which receives the zero-based row index of each selection
     * from selectItem.
     */
    public interface NavigationDrawerCallbacks {
        void onNavigationDrawerItemSelected(int position);
    }

    /**
     * The superOn helpers let the static bodies call Fragment's implementations, which a static
     * method cannot reach through super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void superOnActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void superOnAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void superOnDetach() {
        super.onDetach();
    }

    private void superOnSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void superOnCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    private boolean superOnOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
