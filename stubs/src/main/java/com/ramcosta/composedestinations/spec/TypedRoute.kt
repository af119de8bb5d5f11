/* Replacement: compose-destinations v2 (io.github.raamcosta.compose-destinations) is not served; this is a small
   working replacement on navigation-compose, with only the members that the app's files use. */
package com.ramcosta.composedestinations.spec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

/**
 * A navigation route whose arguments read as a [T].
 */
interface TypedRoute<T> {
    /** The route pattern, with the placeholders of its arguments. */
    val route: String

    /** The route without its arguments. */
    val baseRoute: String
        get() = route

    val arguments: List<NamedNavArgument>
        get() = emptyList()

    /** The direction to this route filled with [navArgs]. */
    operator fun invoke(navArgs: T): Direction

    fun argsFrom(bundle: Bundle?): T

    fun argsFrom(savedStateHandle: SavedStateHandle): T

    fun argsFrom(navBackStackEntry: NavBackStackEntry): T
}
