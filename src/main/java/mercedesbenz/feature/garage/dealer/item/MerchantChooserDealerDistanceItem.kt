/*
 * Builds one row of a merchant chooser list from a Merchant. Name, street and city are fixed when
 * the item is created. Distance and selection are observable and change after creation. A click is
 * only reported to Events. The owner must call updateSelection to change the highlight and
 * updateLocation to fill in the distance.
 */
package mercedesbenz.feature.garage.dealer.item

import android.location.Location

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

import mercedesbenz.feature.common.utils.extensions.round
import mercedesbenz.feature.garage.BR
import mercedesbenz.feature.garage.R

internal class MerchantChooserDealerDistanceItem(
    val merchant: Merchant,
    private val events: Events
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    val name: String = merchant.name.orEmpty()
    val street: String = merchant.address.street.orEmpty()
    val city: String = merchant.address.zipCode + " " + merchant.address.city
    /**
     * Holds no value until updateLocation posts one.
     */
    val distanceToMerchant = MutableLiveData<String>()

    /**
     * Changed only through updateSelection, so tapping the item does not select it by itself.
     */
    var isSelected: ObservableBoolean = ObservableBoolean(false)

    override fun getLayoutRes(): Int {
        return R.layout.item_choose_merchant_wizard
    }

    override fun getModelId(): Int {
        return BR.item
    }

    fun onItemClicked() {
        events.onMerchantSelected(merchant)
    }

    fun updateSelection(isSelected: Boolean) {
        this.isSelected.set(isSelected)
    }

    fun updateLocation(location: Location) {
        val distance = calculateDistanceToMerchant(merchant, location)
        // postValue can be called from a background thread, and observers get the value later on
        // the main thread.
        distanceToMerchant.postValue(distance)
    }

    private fun calculateDistanceToMerchant(merchant: Merchant, location: Location): String {
        val merchantLocation = Location("merchantLocation").apply {
            // If a coordinate is null, that field keeps the Location default instead of failing.
            merchant.coordinates.latitude?.let { latitude = it.toDouble() }
            merchant.coordinates.longitude?.let { longitude = it.toDouble() }
        }
        // distanceTo returns metres, so dividing by 1000 gives kilometres. For example, 2345 m
        // becomes 2.345 before round(1) is applied.
        val distance = location.distanceTo(merchantLocation) / 1000
        return "${distance.round(1)} km"
    }

    interface Events {
        fun onMerchantSelected(merchant: Merchant)
    }
}
