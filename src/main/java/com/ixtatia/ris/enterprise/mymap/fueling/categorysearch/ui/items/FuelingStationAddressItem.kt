/*
 * Holds the display state of a fueling station's address row as LiveData: favourite flag, address,
 * distance, drive duration, and opening-state text and colour. `update` fills these from an
 * optional station, distance and travel time, and any null argument leaves its fields unchanged.
 * Three mediators derive the info-bubble visibility and the add/remove favourite icon and text
 * from `isFavorite`. `onFavoritesClicked` flips `isFavorite` and records the pending change in
 * `isFavoriteChanged` and `favoriteStationOption` for a caller to read. Every `update` call resets
 * that pending change.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationOpeningHoursState
import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FavoriteStationsPreferences.FavoritePreferencesOptions
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

class FuelingStationAddressItem(private val context: Context) : MultipleRecyclerItem() {
    companion object {
        /**
         * Shown until `update` supplies real data; it also prefixes the default distance and
         * duration texts.
         */
        const val VALUE_PLACEHOLDER = "-"
    }

    val isFavorite = NonNullableLiveData(false)
    val isFuelAndPayStation = NonNullableLiveData(false)
    val address = MutableLiveData(VALUE_PLACEHOLDER)
    /**
     * Until a distance arrives, this reads as the placeholder followed by the kilometre unit
     * string.
     */
    val distance = MutableLiveData("$VALUE_PLACEHOLDER ${context.resources.getString(R.string.format_kilo_meter)}")
    /**
     * The helpers can run here because `context` is a constructor property and is set before the
     * body initialisers.
     */
    val duration = MutableLiveData("$VALUE_PLACEHOLDER ${getMinuteText()} ${getFromVehicleText()}")
    val availabilityText = MutableLiveData(VALUE_PLACEHOLDER)
    /**
     * Holds a color resource id, not a resolved color value.
     */
    val color = MutableLiveData(R.color.mb_text_color_primary)
    /**
     * Set only by `update` with a non-null station; `onFavoritesClicked` does nothing until it is
     * set.
     */
    lateinit var stationID: String
    var isFavoriteChanged = false
    var favoriteStationOption = FavoritePreferencesOptions.NOTHING

    /**
     * True when the station supports Fuel and Pay or is a favourite. It is recomputed whenever
     * either source changes and starts as false.
     */
    val infoBubbleVisibility = object : MediatorLiveData<Boolean>() {
        private fun setData() {
            value = isFuelAndPayStation.value || isFavorite.value
        }

        init {
            addSource(isFuelAndPayStation) { setData() }
            addSource(isFavorite) { setData() }
            value = false
        }
    }

    /**
     * Drawable id that follows `isFavorite`: the remove icon when it is true, the add icon
     * otherwise.
     */
    val addRemoveFavoriteIcon = object : MediatorLiveData<Int>() {
        private fun setData() {
            value = if (isFavorite.value) {
                R.drawable.ic_fueling_remove_favorite
            } else {
                R.drawable.ic_fueling_add_favorite
            }
        }

        init {
            addSource(isFavorite) { setData() }
            value = R.drawable.ic_fueling_add_favorite
        }
    }

    /**
     * Button label that tracks `isFavorite` the same way the icon does.
     */
    val addRemoveFavoriteText = object : MediatorLiveData<String>() {
        private fun setData() {
            value = if (isFavorite.value) {
                context.getString(R.string.mystar_fuel_and_pay_remove_favorite)
            } else {
                context.getString(R.string.mystar_fuel_and_pay_add_favorites)
            }
        }

        init {
            addSource(isFavorite) {
                setData()
            }
            value = context.getString(R.string.mystar_fuel_and_pay_add_favorites)
        }
    }

    /**
     * Each argument is optional, so a caller can refresh only the distance or only the duration.
     */
    fun update(
        fuelingStation: FuelingStation? = null,
        stationDistance: Int? = null,
        distanceInSeconds: Int? = null
    ) {
        // Clears any favourite toggle still pending from earlier clicks, even when no station is
        // passed.
        isFavoriteChanged = false
        favoriteStationOption = FavoritePreferencesOptions.NOTHING

        fuelingStation?.let { station ->
            stationID = station.id
            // Set directly, unlike the posted fields below, so the mediators see the new favourite
            // state before the text fields change on a later main-thread pass.
            isFavorite.value = station.isFavorite
            address.postValue(station.address.shortText)
            color.postValue(getAvailabilityColor(station.openingState()))
            availabilityText.postValue(getAvailabilityText(station.openingState()))
            isFuelAndPayStation.postValue(station.supportsFuelAndPay)
        }
        stationDistance?.let { intStationDistance ->
            distance.postValue(
                getDistanceString(
                    context,
                    intStationDistance,
                    UnitProvider.getDistanceUnit()
                )
            )
        }
        distanceInSeconds?.let { intDistanceInSeconds ->
            duration.postValue("${getDuration(context, intDistanceInSeconds)} ${getFromVehicleText()}")
        }
    }

    fun onFavoritesClicked() {
        // Ignores clicks before any station has been loaded.
        if (!this::stationID.isInitialized) {
            return
        }
        // Toggling means two clicks cancel out. From favourite, the first click gives DELETE and
        // changed=true; the second gives SAVE and changed=false, so callers should check
        // `isFavoriteChanged` first.
        isFavoriteChanged = !isFavoriteChanged
        if (isFavorite.value) {
            favoriteStationOption = FavoritePreferencesOptions.DELETE
            isFavorite.value = !isFavorite.value
        } else {
            favoriteStationOption = FavoritePreferencesOptions.SAVE
            isFavorite.value = !isFavorite.value
        }
    }

    private fun getDuration(context: Context, distanceInSeconds: Int): String {
        // Integer division truncates, so 119 s becomes 1 minute and 59 s becomes 0.
        val minute: Int = distanceInSeconds / 60
        return TimeUtils.Format.narrowedTimeString(context, minute, true)
    }

    private fun getAvailabilityColor(openingState: FuelingStationOpeningHoursState): Int {
        // Only Open and Open247 get the success colour; every other state uses the primary text
        // colour.
        return if (openingState == FuelingStationOpeningHoursState.Open || openingState == FuelingStationOpeningHoursState.Open247) {
            R.color.text_status_success
        } else {
            R.color.mb_text_color_primary
        }
    }

    private fun getAvailabilityText(openingState: FuelingStationOpeningHoursState): String {
        return when (openingState) {
            FuelingStationOpeningHoursState.Open -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_now)
            FuelingStationOpeningHoursState.Open247 -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_24)
            // An unknown state shows no text, and every other non-open state shows the closed
            // text.
            FuelingStationOpeningHoursState.Unknown -> ""
            else -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_closed)
        }
    }

    private fun getMinuteText(): String {
        return context.resources.getString(R.string.format_minute)
    }

    private fun getFromVehicleText(): String {
        return context.resources.getString(R.string.mystar_charging_duration_from_car)
    }

    override val layoutRes: Int get() {
        return R.layout.item_fueling_station_address
    }

    override val modelId: Int get() {
        return BR.item
    }
}
