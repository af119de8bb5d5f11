/*
 * Defines the profile feature's root navigation graph with Compose Destinations. It starts at the
 * profile screen, hosts that screen and the custom compose screen, and turns off transition
 * animations between them.
 */
package mercedesbenz.feature.profile.navgraphs

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.NoTransitions
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.ramcosta.composedestinations.spec.defaultStartDirection
import mercedesbenz.feature.profile.destinations.CustomComposeScreenDestination
import mercedesbenz.feature.profile.destinations.ProfileScreenDestination

object RootNavGraph : BaseRoute(), DirectionNavHostGraphSpec {
    override val startRoute: TypedRoute<Unit> = ProfileScreenDestination

    override val defaultStartDirection: Direction = defaultStartDirection()

    override val defaultTransitions: NavHostAnimatedDestinationStyle = NoTransitions

    override val route: String = "root"

    /**
     * The getter builds a new list on each read. The custom compose screen must be listed here so
     * that ProfileNavigatorImpl.openCustomComposeScreen can navigate to it by route.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            CustomComposeScreenDestination,
            ProfileScreenDestination
        )

    override fun toString(): String = "RootNavGraph"
}
