/*
 * Declares the root navigation graph for the settings compose host. It holds only
 * NotificationSettingsScreenDestination, which is also its start route. It uses the route name
 * "root" and has no transition animations.
 */
package mercedesbenz.feature.settings.navgraphs

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection

import mercedesbenz.feature.settings.destinations.NotificationSettingsScreenDestination

/**
 * Root navigation graph.
 */
internal object RootNavGraph : BaseRoute(), DirectionNavHostGraphSpec {

    override val startRoute: TypedRoute<Unit> = NotificationSettingsScreenDestination

    /**
     * Computed once when the object initializes; startRoute is declared earlier, so it is already
     * set at that point.
     */
    override val defaultStartDirection: Direction = defaultStartDirection()

    /**
     * The getter builds a new single-item list on each access.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(NotificationSettingsScreenDestination)

    override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    override val route: String = "root"

    override fun toString(): String = "RootNavGraph"
}
