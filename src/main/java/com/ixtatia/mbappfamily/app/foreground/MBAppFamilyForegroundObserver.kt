/*
 * Tracks whether the process is in the foreground from its lifecycle start and stop events, and
 * fans each change out to two separate listener sets. The flag is updated before any listener
 * runs, so a listener that reads appInForeground already sees the new state.
 */
package com.ixtatia.mbappfamily.app.foreground

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Observes the process lifecycle (MBAppFamily adds it to ProcessLifecycleOwner): the app is in the
 * foreground between onStart and onStop, and the registered listeners are told of each change.
 */
class MBAppFamilyForegroundObserver(
    @Suppress("unused") private val application: Application
) : ForegroundObservable, DefaultLifecycleObserver {

    /**
     * Copy-on-write sets let a listener register or unregister itself during a notification loop,
     * because each loop walks a snapshot. Adding the same listener twice keeps a single entry.
     */
    private val foregroundListeners = CopyOnWriteArraySet<ForegroundListener>()
    private val backgroundListeners = CopyOnWriteArraySet<BackgroundListener>()

    /**
     * False until the first onStart, so the app counts as in the background before any lifecycle
     * event arrives.
     */
    override var appInForeground: Boolean = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        appInForeground = true
        foregroundListeners.forEach { it.onAppWentToForeground() }
    }

    override fun onStop(owner: LifecycleOwner) {
        appInForeground = false
        backgroundListeners.forEach { it.onAppWentToBackground() }
    }

    override fun registerForegroundListener(listener: ForegroundListener) {
        foregroundListeners.add(listener)
    }

    override fun unregisterForegroundListener(listener: ForegroundListener) {
        foregroundListeners.remove(listener)
    }

    override fun registerBackgroundListener(listener: BackgroundListener) {
        backgroundListeners.add(listener)
    }

    override fun unregisterBackgroundListener(listener: BackgroundListener) {
        backgroundListeners.remove(listener)
    }
}
