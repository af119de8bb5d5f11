/*
 * Makes the dealer locator screen a navigation destination that takes no arguments, so its route
 * is just its fixed base string and Content only draws DealerLocatorScreen.
 */
package mercedesbenz.feature.garage.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.DealerLocatorScreen

object DealerLocatorScreenDestination:
    BaseRoute(), DirectionDestinationSpec
{
    // Returns the object itself, because a destination without arguments is already a complete
    // Direction to navigate to.
    operator fun invoke(): Direction = this
    
    override val baseRoute: String get() = "dealer_locator_screen"
    
    override val route: String get() = baseRoute
    
    @Composable
    override fun DestinationScope<Unit>.Content() {
        DealerLocatorScreen()
    }
    
    override fun toString(): String = "DealerLocatorScreenDestination"
}
