/*
 * Navigation destination for the charging contract management screen, taking no arguments, so its
 * route is just its base route.
 */
package mercedesbenz.feature.digitalextras.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent.ChargingContractManagementScreen

object ChargingContractManagementScreenDestination : BaseRoute(), DirectionDestinationSpec {

    /**
     * Returns the object itself, letting callers write
     * ChargingContractManagementScreenDestination() wherever a Direction is expected.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "charging_contract_management_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Hands the scope's destinationsNavigator to the screen so it can navigate onward.
        ChargingContractManagementScreen(destinationNavigator = destinationsNavigator)
    }

    override fun toString(): String = "ChargingContractManagementScreenDestination"
}
