package com.ixtatia.mycar.tracking.adjust

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Told when one of the app's activities comes to the front or leaves it.
 */
internal interface AdjustActivityLifecycle {
    fun onActivityResumed()

    fun onActivityPaused()
}

/**
 * Hands the app's activity resumes and pauses to [lifecycle].
 */
internal class AdjustLifecycleCallbacks(private val lifecycle: AdjustActivityLifecycle) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = lifecycle.onActivityResumed()

    override fun onActivityPaused(activity: Activity) = lifecycle.onActivityPaused()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
