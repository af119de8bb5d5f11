/*
 * Declares a navigation graph holding one destination, the dealer locator screen, which is also
 * where the graph starts; transitions are switched off and the graph is reached by its route
 * string.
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
import mercedesbenz.feature.garage.destinations.DealerLocatorScreenDestination

/**
 * DealerLocator nav graph spec.
 */
public object DealerLocatorGraph : BaseRoute(), DirectionNavHostGraphSpec {

    override val startRoute: TypedRoute<Unit> = DealerLocatorScreenDestination

    /**
     * Kotlin initializes properties in declaration order, so startRoute is already assigned when
     * this call runs.
     */
    override val defaultStartDirection: Direction = defaultStartDirection()

    /**
     * A getter, so a new list is built on every read.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            DealerLocatorScreenDestination,
        )

    override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    override val route: String = "dealer_locator"

    override fun toString(): String = "DealerLocatorGraph"
}
