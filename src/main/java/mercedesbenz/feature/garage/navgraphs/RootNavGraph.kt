/*
 * Declares the root navigation graph, which gathers the fleet search, garage and vehicle detail
 * screens, starts at the garage screen, uses no transition animations and is identified by the
 * route root.
 */
package mercedesbenz.feature.garage.navgraphs

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection
import mercedesbenz.feature.garage.destinations.FleetSearchScreenDestination
import mercedesbenz.feature.garage.destinations.GarageScreenDestination
import mercedesbenz.feature.garage.destinations.VehicleDetailScreenDestination

/**
 * Root nav graph spec.
 */
public object RootNavGraph : BaseRoute(), DirectionNavHostGraphSpec {

    override val startRoute: TypedRoute<Unit> = GarageScreenDestination

    /**
     * Must stay below startRoute: properties initialize in declaration order, so startRoute is set
     * before this call runs.
     */
    override val defaultStartDirection: Direction = defaultStartDirection()

    /**
     * Recomputed on each access since it is a getter; a screen left out of this list is not
     * registered in this graph.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            FleetSearchScreenDestination,
            GarageScreenDestination,
            VehicleDetailScreenDestination,
        )

    override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    override val route: String = "root"

    override fun toString(): String = "RootNavGraph"
}
