/*
 * Looks up a charging station from the manually typed connector id and reports the outcome through
 * the shared ManualInputViewModel: a loading flag, an error flag, and a one-shot success event
 * carrying the station pair.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.ChargingStationFinder
import java.util.Locale

class GlobalEnterCodeManuallyHandler : EnterCodeManuallyHandler {

    override fun mapToConfirmButtonTextRes(): Int = R.string.mystar_qr_code_manual_evseId_input_evse_check_id_text

    override suspend fun checkConnectorId(manualInputViewModel: ManualInputViewModel) {
        // isLoading also blocks a second lookup while one is running; only the fetch callback
        // clears it.
        if (manualInputViewModel.isLoading.value) return
        manualInputViewModel.isLoading.value = true
        manualInputViewModel.onError.value = false

        // Uppercasing makes lower- and upper-case entries send the same query.
        ChargingStationFinder().fetch(manualInputViewModel.connectorId.value.uppercase(),
            { stationPair ->
                manualInputViewModel.isLoading.value = false
                if (stationPair != null) {
                    manualInputViewModel.onQrCodeSuccess.sendEvent(
                        Triple(
                            stationPair.first, stationPair.second, null
                        )
                    )
                } else {
                    manualInputViewModel.onError.value = true
                }
            }
        )
    }
}
