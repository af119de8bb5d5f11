/*
 * Sends Unit through showTutorialEvent when the service explanation is tapped; the not-available
 * dialog observes that event and opens the tutorial.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class StolenVehicleHelpNotAvailableViewModel(
	myCarProvider: MyCarProvider,
	val showTutorialEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
) : BaseNbsDialogViewModel(myCarProvider) {
	fun onServiceExplanationButtonClicked() {
		showTutorialEvent.sendEvent(Unit)
	}
}
