package com.ixtatia.sdk.ecommerce.ui.components

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * The state of a component that loads its own data and can load it again: its [loadingState] and
 * the [reload] that its retry action calls.
 */
interface ReloadableComponentUIState {
    val reload: () -> Unit
    val loadingState: FetchState<*>

    companion object {
        /** A reload shows its loading state at least this long, so that the retry is seen. */
        val MINIMUM_LOADING_DURATION: Duration = 1.seconds
    }
}

/** A [ReloadableComponentUIState] of the given values. */
fun ReloadableComponentUIState(reload: () -> Unit, loadingState: FetchState<*>): ReloadableComponentUIState =
    object : ReloadableComponentUIState {
        override val reload = reload
        override val loadingState = loadingState
    }
