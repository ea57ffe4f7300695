/*
 * These helpers are shared by the UI tests. They log in through the real onboarding and login
 * screens, open drawer rows, find views in the current screen, and lay lists out at phone size.
 * Each step waits until the expected fragment exists and has its view before clicking anything on
 * it, since the clicks go to views found through the screen in the root container.
 */
package com.solvonia.app.more

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.AppNavigationDrawerLayout
import com.solvonia.app.presentation.scene.auth.AuthFragment
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController


/** Starts the app and logs in through onboarding and the login form; ends on the drawer screen. */
fun AppTest.launchLoggedIn(phone: String = AppTest.DEMO_PHONE, password: String = AppTest.DEMO_PASSWORD): RootActivity =
    launchLoggedInController(phone, password).get()

/**
 * The order is fixed: the auth screen, then the account choice, then the login form, and finally
 * the drawer. Each click depends on the one before it having switched the screen.
 */
fun AppTest.launchLoggedInController(phone: String = AppTest.DEMO_PHONE, password: String = AppTest.DEMO_PASSWORD): ActivityController<RootActivity> {
    val controller = launch()
    val activity = controller.get()
    assertTrue(waitFor { screen(activity) is AuthFragment && screen(activity)!!.view != null })
    activity.v(R.id.actionButton).performClick()
    assertTrue(waitFor { screen(activity) is AuthAccountFragment && screen(activity)!!.view != null })
    activity.v(R.id.loginButton).performClick()
    assertTrue(waitFor { screen(activity) is LoginFragment && screen(activity)!!.view != null })
    (activity.v(R.id.loginEditText) as EditText).setText(phone)
    (activity.v(R.id.passwordEditText) as EditText).setText(password)
    // The form gets time to enable the button after the fields are filled. The result is not
    // checked, and the click follows either way.
    waitFor(1000) { activity.v(R.id.loginButton).isEnabled }
    activity.v(R.id.loginButton).performClick()
    assertTrue("drawer after login", waitFor { screen(activity) is MainProfileDrawerFragment && screen(activity)!!.view != null })
    return controller
}

/** Opens the drawer and taps one of its rows, then waits for a screen of type [T] with its view. */
inline fun <reified T> AppTest.openFromDrawer(activity: RootActivity, rowId: Int): T {
    val drawer = activity.v(R.id.drawer_layout) as AppNavigationDrawerLayout
    drawer.open()
    // The condition never holds, so this always runs to its limit and serves as a pause between
    // opening the drawer and tapping a row.
    waitFor(300) { false }
    drawer.findViewById<View>(rowId).performClick()
    assertTrue(waitFor { screen(activity) is T && screen(activity)!!.view != null })
    // The cast matches the type the wait just asserted.
    return screen(activity) as T
}

/** A view of the screen the user sees. */
fun RootActivity.v(id: Int): View =
    supportFragmentManager.findFragmentById(R.id.container_root)!!.requireView().findViewById(id)

/** Lays the list out on a phone-sized screen, so its rows exist as the user would see them. */
fun RecyclerView.laidOut(): RecyclerView {
    // Exact measure specs of 1080 by 1920 force that size whatever the list's parent would allow.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return this
}
