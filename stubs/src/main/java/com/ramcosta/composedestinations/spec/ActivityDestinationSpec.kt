/* Replacement: compose-destinations v2 is not served (see TypedRoute.kt). */
package com.ramcosta.composedestinations.spec

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * A destination that is an activity: navigating to it starts the activity, so it has no composable content.
 */
interface ActivityDestinationSpec<T> : TypedDestinationSpec<T> {

    override fun argsFrom(savedStateHandle: SavedStateHandle): T =
        argsFrom(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    @Composable
    override fun DestinationScope<T>.Content() = Unit
}
