/*
 * Presents one place row with an image, name, extra info, highlight and an address, all held in
 * LiveData for the bound layout. When no address text is given, the constructor launches a lookup
 * in the supplied coroutine scope. The repository calls back with the result, and the formatted
 * address is posted into placeAddress. updateLocation starts the same lookup again for a moved
 * position, but only when enough time has passed and the position has changed enough. It also
 * pushes the new position into geoCoordinate.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import android.content.ContentValues.TAG
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiType
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This is presentation model for Address
 *
 * @param imageRes - drawable resource of the image
 * @param name  - name of the place
 * @param address - address of the place, fetched from the repository when null
 * @param clicked -  callback for the click
 * @param highlight - highlight already chosen place
 */
class PlacesViewItem(
    @DrawableRes imageRes: Int,
    private val addressRepository: AddressRepository,
    name: String?,
    address: String?,
    val geoCoordinate: GeoCoordinate,
    val addressWithLineBreak: Boolean = true,
    highlight: Boolean = false,
    additionalInfo: String? = null,
    val swipeDelete: (() -> Unit)? = null,
    val poiType: PoiType = PoiType.OTHER,
    val coroutineScope: CoroutineScope,
    val placeAddress: MutableLiveData<String?> = MutableLiveData(address),
    val fetchAddressId: String? = null,
    var clicked: (() -> Unit)? = null
) : MultipleRecyclerItem() {
    companion object {
        const val DEBOUNCE_REQUEST = 500L
        /**
         * Thresholds for updateLocation: 50 m of movement and 300000 ms, which is five minutes,
         * between lookups.
         */
        private const val ADDRESS_REFRESH_DISTANCE_IN_METERS = 50
        private const val ADDRESS_REFRESH_INTERVAL_IN_MILLIS = 300000
    }

    /**
     * Starts at 0, so the first updateLocation always passes the time check on a real clock.
     */
    private var locationUpdateTime: Long = 0
    val imageRes = MutableLiveData(imageRes)
    val placeName = MutableLiveData(name)
    val additionalInfo = MutableLiveData(additionalInfo ?: "")
    val highlight = MutableLiveData(highlight)
    /**
     * Holds a copy of the last coordinate that triggered a lookup, which the distance check
     * compares against.
     */
    private var locationCoordinate = GeoCoordinate()

    /**
     * A non-null address is shown as given and never fetched at construction.
     */
    init {
        if (address == null) {
            createLocationRequest(geoCoordinate)
        }
    }

    override val layoutRes: Int get() {
        return R.layout.item_suggested_location
    }

    override val modelId: Int get() {
        return BR.item
    }

    /**
     * Synchronized so that concurrent callers cannot both pass the checks and start duplicate
     * lookups. Example: with a lookup at time t, an update at t+200000 ms is ignored. At t+300000
     * ms, a position 60 m away triggers a lookup, while one 40 m away does not.
     */
    @Synchronized
    fun updateLocation(coordinate: GeoCoordinate) {
        val now = System.currentTimeMillis()
        // refresh address only when "enough" time has passed and we have significant location difference
        if (now - locationUpdateTime >= ADDRESS_REFRESH_INTERVAL_IN_MILLIS &&
            isNewLocation(coordinate)
        ) {
            locationUpdateTime = now
            locationCoordinate = coordinate.copy()
            createLocationRequest(coordinate)
            // also update the main location
            geoCoordinate.update(coordinate)
        }
    }

    private fun isNewLocation(coordinate: GeoCoordinate): Boolean {
        // The isOrigin() test on the stored coordinate lets an update pass without comparing
        // distances; otherwise the move must exceed 50 m.
        return locationCoordinate.isOrigin() ||
            coordinate.distanceTo(locationCoordinate) > ADDRESS_REFRESH_DISTANCE_IN_METERS.toFloat()
    }

    private fun createLocationRequest(geoCoordinate: GeoCoordinate): Job =
        coroutineScope.launch {
            addressRepository.getAddress(geoCoordinate, handleAddressResponse())
        }

    /**
     * The repository result is untyped: an Address updates the text, and any other value,
     * including null, only logs a warning and keeps the current address.
     */
    private fun handleAddressResponse(): (Any?) -> Unit = {
        when (it) {
            is Address -> updateAddress(it)
            else -> MyStarLogger.w(TAG, "Cannot load address")
        }
    }

    fun updateAddress(it: Address) {
        // postValue is used because the repository callback may run off the main thread.
        placeAddress.postValue(it.getFormatted(addressWithLineBreak))
    }

    fun onClickItem() = clicked?.invoke()
}
