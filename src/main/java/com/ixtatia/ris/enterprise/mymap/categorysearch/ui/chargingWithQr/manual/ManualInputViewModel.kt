/*
 * Holds the observable state of a manual connector-ID entry screen: the typed ID, the loading,
 * error, permission and torch flags, and an event carrying the charging result. Checking the ID is
 * delegated to the injected handler, which receives this view model.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.permissions.openAppDetailsActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.launch

class ManualInputViewModel : ViewModel(), KoinComponent {

    val connectorId = NonNullableLiveData("")
    val onQrCodeSuccess = MutableLiveEvent<Triple<ChargingPoint?, ChargingEvseData?, ChargingExtraData?>>()
    val isLoading = NonNullableLiveData(false)
    val permissionDeniedByUser = NonNullableLiveData(false)
    val onError = NonNullableLiveData(false)

    /**
     * The handler is a lazy delegate, resolved from Koin on first use, so Koin must be started
     * before checkConnectorId runs.
     */
    val enterCodeManuallyHandler: EnterCodeManuallyHandler by inject()

    val isTorchEnabled = NonNullableLiveData(false)

    fun onClickFlashlight() {
        isTorchEnabled.value = !isTorchEnabled.value
    }

    fun checkConnectorId() {
        // Runs in viewModelScope, so the check is cancelled when the view model is cleared.
        viewModelScope.launch { enterCodeManuallyHandler.checkConnectorId(this@ManualInputViewModel) }
    }

    fun openAppSettings(context: Context) {
        // Open app settings
        context.openAppDetailsActivity()
    }
}
