/*
 * Defines an argument-free destination whose route is just "profile_screen" and whose content is
 * ProfileScreen.
 */
package mercedesbenz.feature.profile.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import mercedesbenz.feature.profile.presentation.ui.mainContent.ProfileScreen

object ProfileScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "profile_screen"

    override val route: String = baseRoute

    /**
     * The object is its own Direction, so navigating to it needs no route building or argument
     * serialization.
     */
    operator fun invoke(
    ): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ProfileScreen()
    }

    override fun toString(): String = "ProfileScreenDestination"
}
