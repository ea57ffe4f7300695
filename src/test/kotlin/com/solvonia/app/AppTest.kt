/*
 * Subclasses inherit a stub server per test class, whose address goes into system properties
 * before any App starts, and a reset of static state before each test. The helpers drive the app
 * as a user would. waitFor advances the main looper in steps while real time passes, launch opens
 * RootActivity, screen and view find what the root container shows, logIn fills in and submits the
 * login form, and serverFavourites asks the server directly over HTTP.
 */
package com.solvonia.app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.moviedetails.Warnings
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Base of the tests that run the program as Android would: each test class gets a fresh server
 * stand-in that the app is pointed at, each test a fresh App (robolectric.properties: HostApp).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 picks a free port, so each test class gets its own server.
            server = StubServer.start(0)
            System.setProperty("solvonia.api.url", server.baseUrl())
            System.setProperty("solvonia.analytics.url", server.baseUrl() + "analytics")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        /**
         * The default credentials for logIn.
         */
        const val DEMO_PHONE = "380501112233"
        const val DEMO_PASSWORD = "Demo12345"
        const val IVAN_PHONE = "380671234567"
        const val IVAN_PASSWORD = "Ivan12345"
    }

    @Before
    fun startAsNewProcess() {
        // Android starts each test's process anew; here these statics outlive the test: the
        // presentation component; the theaters' notices already seen (Warnings); the marketing
        // cloud SDK (its stand-in's one instance, with the inbox and the listeners of earlier
        // tests' apps, and the listeners still waiting for it); Material's SnackbarManager, whose
        // current snackbar never times out once the looper is reset, so that the next one waits
        // behind it, held only weakly, and may be collected unseen.
        Injector.presentationComponent = null
        Warnings.lastShowedCovid = null
        Warnings.lastLoadedCovid = null
        // These fields are private statics, so each is opened by reflection and read or written
        // with a null receiver. The waiting list is cleared in place rather than replaced.
        fun sdkField(name: String) = MarketingCloudSdk::class.java.getDeclaredField(name).apply { isAccessible = true }
        sdkField("instance").set(null, null)
        (sdkField("waiting").get(null) as MutableList<*>).clear()
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Lets the main looper and the app's background threads run until [done] or the timeout. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // Each round runs the main-looper tasks due within the next 50 ms of looper time, then
        // sleeps 20 ms so other threads can run. After the timeout, done is checked once more, so
        // a late success still counts.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts RootActivity as the launcher (or with [intent]) and waits for the intro to end. */
    fun launch(intent: Intent? = null): ActivityController<RootActivity> {
        val controller = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        // The wait's result is ignored, so after 10 s without a fragment the controller is
        // returned anyway.
        waitFor { screen(controller.get()) != null }
        return controller
    }

    /** The fragment the user sees: the top of RootActivity's container. */
    fun screen(activity: RootActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.container_root)

    /**
     * Throws if no fragment is shown or the fragment has no view.
     */
    fun view(activity: RootActivity, id: Int): View = screen(activity)!!.requireView().findViewById(id)

    /** Logs in on the login screen the app has opened, as a user does. */
    fun logIn(activity: RootActivity, phone: String = DEMO_PHONE, password: String = DEMO_PASSWORD) {
        assertTrue(waitFor { screen(activity) is LoginFragment })
        (view(activity, R.id.loginEditText) as EditText).setText(phone)
        (view(activity, R.id.passwordEditText) as EditText).setText(password)
        // Validation may enable the button a little later; after 2 s the click happens either way.
        waitFor(2000) { view(activity, R.id.loginButton).isEnabled }
        view(activity, R.id.loginButton).performClick()
        assertTrue(waitFor { screen(activity) !is LoginFragment })
    }

    /** The logged-in user's favourite films as the server holds them (the test's own query). */
    fun serverFavourites(): String {
        val token = Injector.modelComponent().authDataModel().authToken()
        // ${'$'} writes a literal dollar sign, so the GraphQL variable $t carries the stored auth
        // token, while theaterId is fixed.
        val body = """{"query":"query(${'$'}t: String!) { favoriteMovies(authToken: ${'$'}t, theaterId: \"imax-kiev\") { id } }","variables":{"t":"$token"}}"""
        val c = URL(server.baseUrl() + "graphql").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        // Returns the raw JSON body read as UTF-8; an error status makes inputStream throw
        // instead.
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }
}
