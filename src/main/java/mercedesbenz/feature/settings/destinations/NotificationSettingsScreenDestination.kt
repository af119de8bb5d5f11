/*
 * Registers the notification settings screen as a navigation destination that takes no arguments.
 * The object is its own route and its own Direction, and its Content simply renders
 * NotificationSettingsScreen.
 */
package mercedesbenz.feature.settings.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import mercedesbenz.feature.settings.presentation.ui.maincontent.NotificationSettingsScreen

object NotificationSettingsScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "notification_settings_screen"
    /**
     * The route is the bare baseRoute because no argument placeholders are appended.
     */
    override val route: String = baseRoute

    /**
     * Returns the object itself, so callers can navigate with
     * NotificationSettingsScreenDestination().
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        return NotificationSettingsScreen()
    }

    override fun toString(): String = "NotificationSettingsScreenDestination"
}
