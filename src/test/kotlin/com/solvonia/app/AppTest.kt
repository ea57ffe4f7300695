package com.solvonia.app

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.activity.RootActivity
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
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
            server = StubServer.start(0)
            System.setProperty("solvonia.api.url", server.baseUrl())
            System.setProperty("solvonia.analytics.url", server.baseUrl() + "analytics")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        const val DEMO_PHONE = "380501112233"
        const val DEMO_PASSWORD = "Demo12345"
    }

    @Before
    fun newPresentationComponent() {
        // Android starts each test's process anew; here the static component outlives the test.
        Injector.presentationComponent = null
    }

    /** Lets the main looper and the app's background threads run until [done] or the timeout. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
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
        waitFor { screen(controller.get()) != null }
        return controller
    }

    /** The fragment the user sees: the top of RootActivity's container. */
    fun screen(activity: RootActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.container_root)
}
