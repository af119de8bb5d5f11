package mercedesbenz.feature.digitalextras.contractmanagement.interactor

import android.content.Context
import android.content.Intent

/**
 * Finds the screen that opens for a vehicle's charging service: the intent to start, or null when
 * there is none.
 */
interface ChargingContractEntryPointInteractor {

    suspend fun getChargingContractEntryPoint(context: Context, finOrVin: String): Intent?
}
