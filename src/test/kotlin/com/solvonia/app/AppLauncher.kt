/*
 * Starts the stub server, publishes its address in the system properties the app reads, and runs
 * the nested Start class through JUnitCore so that RobolectricTestRunner builds the Android
 * environment. Start opens the launcher activity, lets the main looper run for a while, then draws
 * the window into a PNG. main prints any failure trace, stops the server, and exits with 0 on
 * success and 1 otherwise.
 */
package com.solvonia.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (README): does the host's part the way Android would. Starts the server
 * stand-in, points the app at it, lets Robolectric create App and the manifest's launcher activity,
 * runs the start-up for a while and writes what the screen shows to a PNG. Not a test.
 */
object AppLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        // Port 0 lets the system pick a free port, and baseUrl gives the address to use.
        val server = StubServer.start(0)
        System.setProperty(API_URL_PROPERTY, server.baseUrl())
        System.setProperty("solvonia.analytics.url", server.baseUrl() + "analytics")
        val result = JUnitCore.runClasses(Start::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    const val API_URL_PROPERTY = "solvonia.api.url"

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Start {
        @Test
        fun start() {
            val context = RuntimeEnvironment.getApplication()
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            val activityClass = Class.forName(intent.component!!.className)
            // setup() takes the activity through creation to a resumed, visible state.
            val activity = Robolectric.buildActivity(activityClass as Class<android.app.Activity>, intent).setup().get()
            // Lets the intro animation and the first server answers run their course.
            repeat(100) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The "screenshot" system property overrides the output path.
            val file = File(System.getProperty("screenshot", "target/screenshots/start.png"))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }
}
