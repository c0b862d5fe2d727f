/*
 * Most functions here forward their arguments unchanged to one constructor, property access, cast
 * or method call and return its result. None of them keeps state, so they can be called in any
 * order.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.media.session.MediaSession
import android.os.Bundle
import android.util.AttributeSet
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

// Thin wrappers around platform APIs from newer API levels, kept apart from their callers.
object ComponentDialogExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun createJobWorkItem(intent: Intent): JobWorkItem {
        return JobWorkItem(intent)
    }

    @JvmStatic
    fun createShortcutInfoBuilder(context: Context, s: String): ShortcutInfo.Builder {
        return ShortcutInfo.Builder(context, s)
    }

    @JvmStatic
    fun createMediaSession(context: Context, s: String, bundle: Bundle?): MediaSession {
        return MediaSession(context, s, bundle)
    }

    @JvmStatic
    fun castToOnBackInvokedCallback(o: Any?): OnBackInvokedCallback? {
        // A null input comes back as null, but a non-null object that does not implement
        // OnBackInvokedCallback throws ClassCastException.
        return o as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher? {
        return dialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun doNothing() {}
    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // This writes straight into the given Configuration, so the caller's own object is changed
        // rather than a copy.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        layout: CoordinatorLayout,
        context: Context,
        `is`: IntArray?,
        set: AttributeSet?,
        array: TypedArray,
        i: Int,
        i1: Int
    ) {
        // All six arguments are passed through in the same order.
        layout.saveAttributeDataForStyleable(context, `is`, set, array, i, i1)
    }
}
