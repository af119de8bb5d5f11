/*
 * Supplies the promo banner's content and reacts to its buttons through two one-shot events.
 * createPromoBannerState wires the action button to log a tracking event and then send
 * navigateToWashAndPayFeatures, and wires the close control to send closeDialog.
 * trackScreenOpening is left for the caller to invoke when the banner appears.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.carwashpromo

import androidx.lifecycle.ViewModel
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents

class CarWashPromoBannerDialogViewModel : ViewModel() {

    /**
     * Both events are only ever sent true here, so the value is just a signal.
     */
    val navigateToWashAndPayFeatures = SingleLiveEvent<Boolean>()
    val closeDialog = SingleLiveEvent<Boolean>()

    fun createPromoBannerState(): CarWashPromoState {
        return CarWashPromoState(
            titleRes = R.string.fuel_and_pay_wash_promo_tittle,
            subtitleRes = R.string.fuel_and_pay_wash_promo_text,
            actionButtonRes = R.string.fuel_and_pay_wash_promo_button,
            actionButtonClick = {
                trackButtonClick()
                navigateToWashAndPayFeatures.send(true)
            },
            closeDialog = {
                closeDialog.send(true)
            }
        )
    }

    fun trackScreenOpening() = FuelAndPayEvents.washAndPayPromoBannerOpened()

    private fun trackButtonClick() = FuelAndPayEvents.washAndPayPromoActionButtonClicked()

}
