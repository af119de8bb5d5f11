/* Replacement: compose-destinations v2 (io.github.raamcosta.compose-destinations) is not served; this is a small
   working replacement on navigation-compose, with only the members that the app's files use. */
package com.ramcosta.composedestinations.spec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

/**
 * A navigation route whose arguments read as a [T].
 */
interface TypedRoute<T> {
    fun argsFrom(bundle: Bundle?): T

    fun argsFrom(savedStateHandle: SavedStateHandle): T

    fun argsFrom(navBackStackEntry: NavBackStackEntry): T
}
