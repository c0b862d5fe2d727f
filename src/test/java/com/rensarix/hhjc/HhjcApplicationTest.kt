package com.rensarix.hhjc

import android.os.Looper
import com.rensarix.hhjc.model.AppExceptionHandler
import com.rensarix.hhjc.model.configRps
import com.rensarix.hhjc.model.response.ConfigsRps
import com.rensarix.hhjc.model.topActivitySf
import com.rensarix.hhjc.view.activity.AboutUsActivity
import com.rensarix.hhjc.view.activity.RestartAdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HhjcApplicationTest {

    @After
    fun tearDown() {
        // configRps is global, so it is cleared to keep one test's config out of the next.
        configRps = null
    }

    @Test
    fun uncaughtExceptionIsWrittenToTheCrashLogThenHandedOn() {
        val app = RuntimeEnvironment.getApplication()
        val dir = app.getExternalFilesDir("hhjcCrashLog")!!
        // Emptying the folder first makes the single-log count below exact.
        dir.listFiles()?.forEach { it.delete() }
        // the app installs the handler over the default one (the one that ends the process); here
        // that one is a recorder, and the handlers of earlier tests' apps are left out
        val installed = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(installed is AppExceptionHandler)
        val handedOn = mutableListOf<Throwable>()
        // The recorder becomes the default before the new AppExceptionHandler is created, so that
        // handler hands on to the recorder.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn.add(e) }
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandler(app))
        val thread = Thread { throw IllegalStateException("crash for the log") }
        thread.start()
        // join makes the handler finish on the crashing thread before the log folder is read.
        thread.join()
        // The app's handler is restored, so later tests don't hand crashes to this recorder.
        Thread.setDefaultUncaughtExceptionHandler(installed)
        val logs = dir.listFiles()!!
        assertEquals(1, logs.size)
        assertTrue(logs[0].readText().contains("IllegalStateException: crash for the log"))
        assertEquals("crash for the log", handedOn.single().message)
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplashAd() {
        // a loaded config that does not turn ads off (MainActivity's splash condition)
        configRps = ConfigsRps(null)
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, topActivitySf?.get())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Pausing, stopping and then restarting stands for leaving the app and coming back.
        controller.pause().stop()
        controller.restart().start().resume()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RestartAdActivity::class.java.name, next?.component?.className)

        // the splash ad shows and closes, then the ad screen closes
        val ad = Robolectric.buildActivity(RestartAdActivity::class.java, next).setup().get()
        // Idling runs the posted ad callbacks that close the splash ad and finish the screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ad.isFinishing)
    }
}
