/*
 * Navigation destination for the charging contract RFID screen, taking no arguments, so its route
 * is just its base route.
 */
package mercedesbenz.feature.digitalextras.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.maincontent.ChargingContractRfidScreen

object ChargingContractRfidScreenDestination : BaseRoute(), DirectionDestinationSpec {

    /**
     * Returns the object itself, so calling ChargingContractRfidScreenDestination() yields a
     * Direction to navigate with.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "charging_contract_rfid_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // No navigator is passed here, unlike the management screen destination.
        ChargingContractRfidScreen()
    }

    override fun toString(): String = "ChargingContractRfidScreenDestination"
}
