/*
 * Holds the case-entry screen state. When `loadSvhData` runs, it posts one view state with the
 * mapper's footnote. Vehicle status updates are ignored.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.BaseStolenVehicleHelpPollingViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider

class PoliceContactEnterCaseViewModel(
    val viewMapper: PoliceContactEnterCaseViewMapper,
    myCarProvider: MyCarProvider,

    ) : BaseStolenVehicleHelpPollingViewModel(myCarProvider) {

  val viewState = MutableLiveData<PoliceContactEnterCaseViewState>()

  override fun loadSvhData() {
    // `setValue` must run on the main thread.
    viewState.value = PoliceContactEnterCaseViewState(viewMapper.getFootnoteText())
  }

  override fun onVehicleStatusUpdate(status: VehicleStatus) {
  }
}
