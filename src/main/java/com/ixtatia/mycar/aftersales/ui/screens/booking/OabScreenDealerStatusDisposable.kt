/*
 * Ends a disposable effect by first running the latest dispose handler held in a State, then
 * detaching the lifecycle observer from the lifecycle.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class OabScreenDealerStatusDisposable constructor(
    private val onDisposeHandler: State<() -> Unit>,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Reading the State at dispose time runs the handler current then, not the one captured
        // when the effect started.
        onDisposeHandler.value()
        lifecycle.removeObserver(observer)
    }
}
