/*
 * A form section that holds charging speed and tariff as text, plus the tariff's currency, bound
 * to its layout under the item variable. Calling update fills all three from a saved station,
 * while the currency also follows the user's currency provider. Field interactions are forwarded
 * to the shared tracker, and the two info taps go to optional callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import androidx.lifecycle.MediatorLiveData
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import com.ixtatia.ris.enterprise.shared.utils.convertTo

class SpeedEnergyItem(
    val isBlocking: NonNullableLiveData<Boolean>,
    private val onInfoChargingSpeedClicked: (() -> Unit)? = null,
    private val onInfoChargingTariffClicked: (() -> Unit)? = null,
    val interactingFieldsTracker: MyChargingStationEvents.InteractingFieldsTracker,
    userCurrencyProvider: UserCurrencyProvider,
) : MultipleRecyclerItem(), MyChargingStationEvents.TrackableField {

    val chargingSpeed = NonNullableLiveData("")
    val chargingTariff = NonNullableLiveData("")

    /**
     * Starts with the converted fallback currency, so it has a value before any source emits.
     * After that, each provider emission and each update() call overwrites it, and whichever posts
     * last wins.
     */
    val userCurrency = object : MediatorLiveData<Currency>() {
        init {
            value = UserCurrencyProvider.FALLBACK_CURRENCY.convertTo()

            // A mediator source only delivers while userCurrency has an active observer, so
            // provider changes arrive only once something observes this item.
            addSource(userCurrencyProvider.userCurrency) { currency ->
                postValue(currency.convertTo())
            }
        }
    }
    val showErrors = NonNullableLiveData(initial = false)

    override val layoutRes: Int get() = R.layout.item_my_charging_stations_speed_energy

    override val modelId: Int get() = BR.item

    override fun interact(field: MyChargingStationEvents.InteractingField) {
        interactingFieldsTracker.markFieldAsInteracted(field)
    }

    fun update(station: MyChargingStation) {
        // postValue takes effect later on the main thread, so these fields do not yet show the
        // station's values right after update() returns.
        chargingSpeed.postValue("${station.chargingSpeed}")
        userCurrency.postValue(station.chargingTariff.currency)
        chargingTariff.postValue("${station.chargingTariff.tariff}")
    }

    fun onInfoChargingSpeedClicked() =
        onInfoChargingSpeedClicked?.let { it() }

    fun onInfoChargingTariffClicked() =
        onInfoChargingTariffClicked?.let { it() }
}
