/*
 * Defines the navigation destination for the vehicle detail screen. It builds a concrete route
 * string from the three arguments and declares their nav types and defaults. It hands the back
 * stack entry to VehicleDetailScreen, and rebuilds VehicleDetailNavArgs from either a Bundle or a
 * SavedStateHandle. The key strings "finOrVin", "licensePlateText" and "isSelected" recur in the
 * route template, in invoke, in arguments and in both argsFrom methods. They must stay identical
 * in all of these places, or arguments will not resolve.
 */
package mercedesbenz.feature.garage.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationSpec
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs
import mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle.VehicleDetailScreen

object VehicleDetailScreenDestination : BaseRoute(), DestinationSpec<VehicleDetailNavArgs> {
    override val baseRoute: String
        get() = "vehicle_detail_screen"
    override val route: String
        get() = "vehicle_detail_screen/{finOrVin}?licensePlateText={licensePlateText}&isSelected={isSelected}"
    /**
     * Unpacks the nav-args object into the three-parameter overload, so both entry points produce
     * the same route string.
     */
    override operator fun invoke(navArgs: VehicleDetailNavArgs):
	    com.ramcosta.composedestinations.spec.Direction = invoke(navArgs.finOrVin,
			    navArgs.licensePlateText, navArgs.isSelected)
    /**
     * Builds baseRoute, a slash, the serialized finOrVin, then the two query pairs in the same
     * order as the route template. A null licensePlateText is still passed to serializeValue
     * rather than dropped from the string.
     */
    operator fun invoke(
		    finOrVin: kotlin.String,
		    licensePlateText: kotlin.String? = null,
		    isSelected: kotlin.Boolean = false
    ):
		    com.ramcosta.composedestinations.spec.Direction = com.ramcosta.composedestinations.spec.Direction(
                baseRoute + "/" +
                    stringNavType.serializeValue("finOrVin", finOrVin) +
                    "?licensePlateText=" +
                    stringNavType.serializeValue("licensePlateText", licensePlateText) +
                    "&isSelected=" + booleanNavType.serializeValue(isSelected)
            )
    override val arguments: List<NamedNavArgument>
        get() = listOf(
        navArgument("finOrVin") {
            type = stringNavType
        },
        navArgument("licensePlateText") {
            type = stringNavType
            // Nullable with a null default, so a route that omits the plate resolves to null
            // instead of failing.
            nullable = true
            defaultValue = null
        },
        navArgument("isSelected") {
            type = booleanNavType
            // The default lets the query parameter be omitted, yet both argsFrom methods still
            // throw if no value is found under this key.
            defaultValue = false
        }
    )
    @Composable
    override fun DestinationScope<VehicleDetailNavArgs>.Content() {
        // The screen receives the back stack entry rather than the parsed VehicleDetailNavArgs.
        VehicleDetailScreen(
            
            navBackStackEntry
        )
    }
    /**
     * Missing finOrVin or isSelected throws a RuntimeException, while a missing licensePlateText
     * simply yields null.
     */
    override fun argsFrom(bundle: Bundle?): VehicleDetailNavArgs {
        return VehicleDetailNavArgs(
            finOrVin =
                    stringNavType.safeGet(bundle, "finOrVin")
                    ?: throw RuntimeException("'finOrVin' argument is mandatory, but was not present!"),
            licensePlateText =
                    stringNavType.safeGet(bundle, "licensePlateText"),
            isSelected =
                    booleanNavType.safeGet(bundle, "isSelected")
                    ?: throw RuntimeException("'isSelected' argument is not mandatory and not nullable but was not present!")
        )
    }
    /**
     * Same mapping and failure rules as the Bundle overload, but read through the
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): VehicleDetailNavArgs {
        return VehicleDetailNavArgs(
            finOrVin =
                    stringNavType.get(savedStateHandle, "finOrVin")
                    ?: throw RuntimeException("'finOrVin' argument is mandatory, but was not present!"),
            licensePlateText =
                    stringNavType.get(savedStateHandle, "licensePlateText"),
            isSelected =
                    booleanNavType.get(savedStateHandle, "isSelected")
                    ?: throw RuntimeException("'isSelected' argument is not mandatory and not nullable but was not present!")
        )
    }
    override fun toString(): String = "VehicleDetailScreenDestination"
}
