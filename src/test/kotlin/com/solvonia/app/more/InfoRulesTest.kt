/*
 * Checks the rules behind theater routes, support and the version dialog without going through
 * their screens. The route choice depends on which map apps the shadow package manager resolves
 * for a geo intent, and each step adds one more app, so the three cases only hold in this order:
 * one other app, then Google's as well, then a third. The tap counter is tested on its own, fed
 * from a PublishSubject.
 */
package com.solvonia.app.more

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.solvonia.app.AppTest
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.navigation.showSupport
import com.solvonia.app.presentation.scene.support.SupportFragment
import com.solvonia.app.presentation.utlis.extensions.tapCounter
import com.solvonia.app.presentation.utlis.mapChooser.ChooserFragment
import com.solvonia.app.presentation.utlis.mapChooser.ShowMapUtils
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules theater details (J52), support (J53) and the version info (J57) rest on. */
class InfoRulesTest : AppTest() {

    /**
     * A ResolveInfo naming a package and an activity in it, which is enough for the package
     * manager shadow to return it for an intent.
     */
    private fun mapApp(pkg: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.MapActivity" }
    }

    @Test
    fun `a route opens the one map app there is, Google's with navigation, the browser without one, a chooser with several`() {
        val activity = launch().get()
        val navigation = Injector.modelComponent().navigationManager()
        val packages = shadowOf(activity.packageManager)
        val geo = Intent(Intent.ACTION_VIEW, Uri.parse("geo:50.4501,30.5234"))
        val route = ShowMapUtils(activity, 50.4501, 30.5234)
        // Drops the activities started so far, so nextStartedActivity below is the route's own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        // With only this app resolving, the route still opens the browser maps URL, so this app is
        // never picked.
        packages.addResolveInfoForIntent(geo, mapApp("ru.yandex.yandexmaps"))
        route.showRouteOrChooser(navigation)
        assertEquals("Yandex maps are not offered", "https://www.google.com/maps/dir/Current+Location/50.4501,30.5234",
            shadowOf(activity).nextStartedActivity.data.toString())

        // Resolve infos add up: two apps answer now, and Google's wins with a navigation intent
        // bound to its package.
        packages.addResolveInfoForIntent(geo, mapApp("com.google.android.apps.maps"))
        route.showRouteOrChooser(navigation)
        val google = shadowOf(activity).nextStartedActivity
        assertEquals("google.navigation:q=50.4501,30.5234", google.data.toString())
        assertEquals("com.google.android.apps.maps", google.component!!.packageName)
        // For any other app, configIntent keeps a plain geo URI with the coordinates.
        assertEquals("geo:50.4501,30.5234", route.configIntent(mapApp("com.example.citymaps")).data.toString())

        // A third app resolving brings up the chooser fragment instead of starting an activity at
        // once.
        packages.addResolveInfoForIntent(geo, mapApp("com.example.citymaps"))
        route.showRouteOrChooser(navigation)
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { it is ChooserFragment } })
    }

    @Test
    fun `support opens Viber's own chat when the Viber app is there`() {
        val activity = launch().get()
        // The Viber app has to resolve before the support screen opens and looks for it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(SupportFragment.VIBER_APP)), mapApp("com.viber.voip"))
        Injector.modelComponent().navigationManager().showSupport()
        assertTrue(waitFor { screen(activity) is SupportFragment && screen(activity)!!.view != null })
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        activity.v(R.id.viberTitle).performClick()
        assertEquals(SupportFragment.VIBER_APP, shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun `the version info needs five taps, each within a second of the last, and a sixth starts over`() {
        val taps = PublishSubject.create<Unit>()
        // test() records every emission of a counter built for 5 taps, each within 1000 ms of the
        // last.
        val shown = taps.tapCounter(5, 1000).test()
        repeat(4) { taps.onNext(Unit) }
        // 1100 ms is longer than the 1000 ms window, so the four taps so far are dropped and the
        // next one starts a new series at one.
        Thread.sleep(1100)
        taps.onNext(Unit)
        assertEquals("a pause restarts the count", 0, shown.valueCount())
        repeat(4) { taps.onNext(Unit) }
        // Four more quick taps make five in a row after the pause, which gives the first emission.
        assertEquals(1, shown.valueCount())
        repeat(4) { taps.onNext(Unit) }
        // After an emission the count starts over, so these four reach only four and emit nothing.
        assertEquals("the sixth tap counts as the first of a new series", 1, shown.valueCount())
        taps.onNext(Unit)
        assertEquals(2, shown.valueCount())
    }
}
