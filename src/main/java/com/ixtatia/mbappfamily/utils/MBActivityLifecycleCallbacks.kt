package com.ixtatia.mbappfamily.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Keeps the activity that is currently resumed, so that dialogs (PIN requests and the like) can be
 * shown from code that has no activity of its own.
 */
class MBActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private var registeredWith: Application? = null
    private var current: WeakReference<Activity>? = null

    /** Registers with the application once; a second call with the same one does nothing. */
    fun initCallbacks(application: Application) {
        if (registeredWith === application) return
        registeredWith?.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
        registeredWith = application
    }

    /** Runs the block with the resumed activity if it is a FragmentActivity, else returns null. */
    fun <T> withFragmentActivity(block: FragmentActivity.(FragmentActivity) -> T): T? {
        val activity = current?.get() as? FragmentActivity ?: return null
        if (activity.isFinishing || activity.isDestroyed) return null
        return activity.block(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
