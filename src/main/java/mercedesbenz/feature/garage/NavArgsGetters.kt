/*
 * Resolves typed navigation arguments for this module's screens. The reified extensions pass T's
 * class to the matching navArgs overload. That overload finds the destination that owns the
 * argument type, asks it to read the arguments from a NavBackStackEntry or SavedStateHandle, and
 * casts the result to T.
 */
package mercedesbenz.feature.garage

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import mercedesbenz.feature.garage.destinations.FleetSearchScreenDestination
import mercedesbenz.feature.garage.destinations.VehicleDetailScreenDestination
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs

public inline fun <reified T : Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)

public inline fun <reified T : Any> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)

public fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
  @Suppress("UNCHECKED_CAST")
  return destinationWithArgsType(argsClass).argsFrom(argsContainer) as T
}

public fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
  @Suppress("UNCHECKED_CAST")
  return destinationWithArgsType(argsClass).argsFrom(argsContainer) as T
}

@Suppress("IMPLICIT_CAST_TO_ANY")
private fun <T> destinationWithArgsType(argsClass: Class<T>): TypedDestinationSpec<*> {
  // Only VehicleDetailNavArgs and FleetDetailsNavArgs are mapped. Any other class throws
  // IllegalStateException, so a new screen with arguments needs its own branch here.
  return when (argsClass) {
    VehicleDetailNavArgs::class.java -> VehicleDetailScreenDestination
    FleetDetailsNavArgs::class.java -> FleetSearchScreenDestination
    else -> error("Class $argsClass is not a destination arguments class known by this module!")
  }
}
