package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.ParkingCardShippingAddress
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

/**
 * The shipping address of a parking card order, edited field by field (the layout binds the fields both ways);
 * saving hands the address to the order page. The country can't be changed here: its info icon tells the user to
 * contact the support.
 */
class ParkingCardShippingAddressViewModel : ViewModel() {

    val street = NonNullableLiveData("")
    val houseNumber = NonNullableLiveData("")
    val postalCode = NonNullableLiveData("")
    val city = NonNullableLiveData("")
    val country = NonNullableLiveData("")

    val saveAddress = MutableLiveEvent<ParkingCardShippingAddress>()
    val cityInfoClicked = MutableLiveEvent<Unit>()

    fun updateData(address: ParkingCardShippingAddress) {
        street.value = address.street
        houseNumber.value = address.houseNo
        postalCode.value = address.postalCode
        city.value = address.city
        country.value = address.country
    }

    fun updateCountryName(countryName: String) {
        country.value = countryName
    }

    fun isAddressIncomplete(): Boolean =
        listOf(street, houseNumber, postalCode, city, country).any { it.value.isBlank() }

    fun onClick() {
        saveAddress.sendEvent(
            ParkingCardShippingAddress(
                city = city.value.trim(),
                street = street.value.trim(),
                houseNo = houseNumber.value.trim(),
                country = country.value.trim(),
                postalCode = postalCode.value.trim()
            )
        )
    }

    fun onInfoIconClicked() {
        cityInfoClicked.sendEvent(Unit)
    }
}
