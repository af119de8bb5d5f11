/*
 * Backs a recycler-list row for editing a charging station's name and address. Each field lives in
 * its own observable holder that the bound layout reads. update fills these holders from a station
 * and remembers that station's address, while updateAddress refills only the address fields. Field
 * interactions are passed on to the shared tracker, and focusing a field expands the map's bottom
 * sheet.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationResProvider
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyStationAddress
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MyChargingStationEvents
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

import org.koin.core.component.KoinComponent

class AddressItem(
    val isBlocking: NonNullableLiveData<Boolean>,
    private val navigator: MapNavigator,
    val interactingFieldsTracker: MyChargingStationEvents.InteractingFieldsTracker
) : MultipleRecyclerItem(), MyChargingStationEvents.TrackableField, KoinComponent {
    val street = NonNullableLiveData("")
    val houseNumber = NonNullableLiveData("")
    val postalCode = NonNullableLiveData("")
    val city = NonNullableLiveData("")
    val countryCode = NonNullableLiveData("")
    val name = NonNullableLiveData("")
    val showErrors = NonNullableLiveData(false)

    var lastAddress: MyStationAddress = MyStationAddress()

    override val layoutRes: Int
        get() = getKoin().scopeRegistry.rootScope.get<MyChargingStationResProvider>().layoutRes

    override val modelId: Int
        get() = BR.item

    override fun interact(field: MyChargingStationEvents.InteractingField) {
        interactingFieldsTracker.markFieldAsInteracted(field)
    }

    fun update(station: MyChargingStation) {
        name.postValue(station.name)
        // lastAddress is set only here and not in updateAddress, so it keeps the station's own
        // address even after other values are pushed into the fields.
        lastAddress = station.address.copy()
        updateAddress(station.address)
    }

    fun updateAddress(address: MyStationAddress) {
        street.postValue(address.street)
        houseNumber.postValue(address.houseNumber)
        postalCode.postValue(address.postalCode)
        countryCode.postValue(address.countryCode)
        city.postValue(address.city)
    }

    fun onFocusField() {
        navigator.expandBottomSheet()
    }
}
