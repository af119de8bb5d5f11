/*
 * Resolves typed navigation arguments for this module's destinations from either a
 * NavBackStackEntry or a SavedStateHandle. The reified extensions pass T's Java class to the plain
 * functions. Those functions look up the matching destination spec and let it parse the arguments.
 */
package mercedesbenz.feature.profile

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import mercedesbenz.feature.profile.destinations.CustomComposeScreenDestination
import mercedesbenz.feature.profile.destinations.CustomComposeScreenDestinationNavArgs

inline fun <reified T : Any> SavedStateHandle.navArgs(): T {
    return navArgs(T::class.java, this)
}

inline fun <reified T : Any> NavBackStackEntry.navArgs(): T {
    return navArgs(T::class.java, this)
}

fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    return destinationWithArgsType(argsClass).argsFrom(argsContainer) as T
}

fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    return destinationWithArgsType(argsClass).argsFrom(argsContainer) as T
}

/**
 * Only CustomComposeScreenDestinationNavArgs maps to a destination; any other class throws
 * IllegalStateException through error().
 */
private fun <T : Any> destinationWithArgsType(argsClass: Class<T>): TypedDestinationSpec<*> =
    when (argsClass) {
        CustomComposeScreenDestinationNavArgs::class.java -> CustomComposeScreenDestination
        else -> error("Class $argsClass is not a destination arguments class known by this module!")
    }
