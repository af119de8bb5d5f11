/*
 * Declares the app's root navigation graph for the compose-destinations library as a singleton
 * object. It registers the two charging contract screens under the route "root" and starts on the
 * management screen. The nav host switches between these screens without animated transitions.
 */
package mercedesbenz.feature.digitalextras.navgraphs

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection
import mercedesbenz.feature.digitalextras.destinations.ChargingContractManagementScreenDestination
import mercedesbenz.feature.digitalextras.destinations.ChargingContractRfidScreenDestination

/**
 * Root Navigation Graph
 *
 * Contains destinations
 * ChargingContractManagementScreen
 * ChargingContractRfidScreen
 */
object RootNavGraph : BaseRoute(), DirectionNavHostGraphSpec {

    override val startRoute: TypedRoute<Unit> = ChargingContractManagementScreenDestination

    override val defaultStartDirection: Direction = defaultStartDirection()

    override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    override val route: String = "root"

    /**
     * The getter builds a new list on every access. Any screen reachable in this graph must be
     * added here.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            ChargingContractManagementScreenDestination,
            ChargingContractRfidScreenDestination
        )

    /**
     * Gives the graph a readable name in logs instead of the default object identity string.
     */
    override fun toString(): String = "RootNavGraph"
}
