/*
 * Loads the vehicle's sales dealer phone number in the background and exposes it, with four fixed
 * wizard texts, as LiveData for the fragment. The texts are set once in init. The number comes
 * from a coroutine that collects the vehicle info flow and is cancelled in onCleared.
 */
package mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.verhiclehandover

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.shared.data
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.digitalextras.R
import kotlin.coroutines.CoroutineContext

class VehicleHandoverViewModel(
    private val finOrVin: String,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    cpdStringProvider: CpdStringProvider,
    ioContext: CoroutineContext = Dispatchers.IO
) : ViewModel() {

    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val currentSalesDealerPhoneNumber = MutableLiveData<String>()

    private var loadSalesDealerJob: Job? = null

    init {
        // The scope is built from ioContext, not from viewModelScope, so this job must be
        // cancelled in onCleared or the collection outlives the view model.
        loadSalesDealerJob = CoroutineScope(ioContext).launch {
            this@VehicleHandoverViewModel.loadSalesDealer()
        }

        //Set the texts
        this.title.value =
            cpdStringProvider.getString(R.string.service_prerequisite_vehicle_handover_headline)
        // These texts use value rather than postValue, so the view model must be created on the
        // main thread. They are already set when the fragment starts observing.
        this.description.value =
            cpdStringProvider.getString(R.string.service_prerequisite_vehicle_handover_description)
        this.buttonText.value =
            cpdStringProvider.getString(R.string.service_prerequisite_vehicle_handover_call_dealer_button)
        this.hintText.value =
            cpdStringProvider.getString(R.string.missing_data_wizard_call_disclaimer)
    }

    private suspend fun loadSalesDealer() {
        // Emissions with no data or no dealers are skipped. collectLatest drops the work for an
        // older emission when a newer one arrives.
        vehicleInfoInteractor.getVehicle(finOrVin)
            .mapNotNull { it.data?.dealers }
            .collectLatest { dealers ->
                val salesDealer = dealers.firstOrNull { d -> d.role == DealerRole.SALES }
                // Prefer the landline number, fall back to the mobile number
                val numberToPost = salesDealer?.let {
                    it.merchant?.communication?.phone ?: it.merchant?.communication?.mobile
                }
                // With no SALES dealer, or with neither phone nor mobile, null is posted and the
                // fragment hides the call button. For example, a null phone with a set mobile
                // posts the mobile number.
                currentSalesDealerPhoneNumber.postValue(numberToPost)
            }
    }

    override fun onCleared() {
        loadSalesDealerJob?.cancel()
        super.onCleared()
    }
}
