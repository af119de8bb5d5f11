/*
 * Makes the fleet search screen a navigation destination that carries one required Fleet argument,
 * which fleetNavType encodes into the route path. A caller gets a Direction from invoke, which
 * serializes the fleet and appends it to the base route. When the screen opens, argsFrom reads the
 * fleet back from either a Bundle or a SavedStateHandle. Both read it under the key "fleet", which
 * must match the placeholder in route and the name declared in arguments.
 */
package mercedesbenz.feature.garage.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationSpec
import mercedesbenz.feature.garage.navtype.fleetNavType
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs
import mercedesbenz.feature.garage.presentation.ui.maincontent.b2b.FleetSearchScreen

object FleetSearchScreenDestination:
    BaseRoute(), DestinationSpec<FleetDetailsNavArgs>
{
    override fun invoke(navArgs: FleetDetailsNavArgs): Direction =
                invoke(navArgs.fleet)
    
    /**
     * Builds a concrete route such as fleet_search_screen/<serialized fleet>, filling in the
     * {fleet} placeholder that route declares.
     */
    operator fun invoke(
        fleet: Fleet,
    ): Direction {
        return Direction(
            route = "$baseRoute/${fleetNavType.serializeValue(fleet)}"
        )
    }
    
    override val baseRoute: String get() = "fleet_search_screen"
    
    override val route: String get() = "$baseRoute/{fleet}"
    
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("fleet") {
            type = fleetNavType
        }
    )
    
    @Composable
    override fun DestinationScope<FleetDetailsNavArgs>.Content() {
        FleetSearchScreen(navBackStackEntry)
    }
    
    override fun argsFrom(bundle: Bundle?): FleetDetailsNavArgs {
                // Throws if the key is missing or reads as null, so FleetDetailsNavArgs is never
                // built without a fleet.
                val fleet = fleetNavType.safeGet(
                    bundle = bundle,
                    key = "fleet"
                ) ?: throw RuntimeException("'fleet' argument is mandatory, but was not present!")
                return FleetDetailsNavArgs(
                    fleet = fleet
                )
            }
    
    override fun argsFrom(savedStateHandle: SavedStateHandle): FleetDetailsNavArgs {
                // Applies the same rule as the Bundle overload, reading the value from the back
                // stack entry's saved state instead.
                val fleet = fleetNavType.get(
                    savedStateHandle = savedStateHandle,
                    key = "fleet"
                ) ?: throw RuntimeException("'fleet' argument is mandatory, but was not present!")
                return FleetDetailsNavArgs(
                    fleet = fleet
                )
            }
    
    override fun toString(): String = "FleetSearchScreenDestination"
}
