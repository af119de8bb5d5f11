package com.ramcosta.composedestinations.spec

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * Specifies a Typed Destination, which is just a [Route]
 * with optional metadata and [Content].
 */
interface TypedDestinationSpec<T> : TypedRoute<T> {

    /**
     * The content to display for this destination.
     */
    @Composable
    fun DestinationScope<T>.Content()

    /**
     * The style for this destination.
     */
    val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * See [androidx.navigation.NavDestination.label]
     */
    val label: CharSequence?
        get() = null

    /**
     * The bundle is nullable, so every implementation must decide what to return when no arguments
     * are present.
     */
    override fun argsFrom(bundle: Bundle?): T

    override fun argsFrom(savedStateHandle: SavedStateHandle): T

    /**
     * Navigation entries may carry no arguments, so this may pass null to argsFrom(bundle).
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T {
        return argsFrom(navBackStackEntry.arguments)
    }
}
