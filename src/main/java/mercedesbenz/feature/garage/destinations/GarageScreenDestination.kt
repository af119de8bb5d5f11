/*
 * Makes the garage screen a navigation destination with no arguments, whose route is its fixed
 * base string and whose object is also its own Direction.
 */
package mercedesbenz.feature.garage.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.GarageScreen

object GarageScreenDestination:
    BaseRoute(), DirectionDestinationSpec
{
    operator fun invoke(): Direction = this
    
    override val baseRoute: String get() = "garage_screen"
    
    override val route: String get() = baseRoute
    
    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Gives GarageScreen the scope's destinationsNavigator, while the fleet search screen
        // receives its navBackStackEntry instead.
        GarageScreen(destinationsNavigator)
    }
    
    override fun toString(): String = "GarageScreenDestination"
}
