/*
 * Lists the POI categories the map can search, each with a title string. Every operation is handed
 * to the CategorySearchConfig chosen for that constant. Charging builds its own
 * ChargingSearchConfig, parking uses the shared ParkingSearchConfig object, and fueling and
 * washing get theirs from a CategorySearchCreator that Koin resolves by qualifier name. Because
 * enum constants live for the whole process and the config is lazy, each category builds its
 * config once, on first use, and keeps it afterwards.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSearchConfig
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingSearchConfig
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

@Suppress("MagicNumber")
enum class Categories(@StringRes val titleRes: Int) : KoinComponent {
    CHARGING_STATION(R.string.mystar_map_search_categories_charging_stations_tag),
    PARKING(R.string.mystar_map_search_categories_parking_tag),
    FUELING_STATION(R.string.mystar_map_fuel_and_pay_search_categories_fuel_stations_tag),
    WASH_STATION(R.string.mystar_map_search_categories_wash_stations_tag);

    /**
     * The lazy delegate postpones the Koin lookups until a category is first used.
     */
    private val categorySearchConfig: CategorySearchConfig by lazy {
        when (this) {
            CHARGING_STATION -> {
                ChargingSearchConfig()
            }
            PARKING -> {
                ParkingSearchConfig
            }
            FUELING_STATION -> {
                // Koin's get fails if no CategorySearchCreator is registered under this qualifier,
                // so the error surfaces on first use of the category.
                getKoin().get<CategorySearchCreator>(named("FuelingStationCreator")).get()
            }
            WASH_STATION -> {
                getKoin().get<CategorySearchCreator>(named("WashStationCreator")).get()
            }
        }
    }

    fun removeMarkers() {
        categorySearchConfig.removeMarkers()
    }

    fun handleOldMarkersOnSearchTheArea() {
        categorySearchConfig.handleOldMarkersForSearchTheArea()
    }

    fun reset() {
        categorySearchConfig.reset()
    }

    /**
     * Also read by isFilterSectionVisible, so an empty quick filter hides the filter section.
     */
    fun getQuickFilter() = categorySearchConfig.getQuickFilter()

    fun getLastSearchCoordinates(): Array<GeoCoordinate>? = categorySearchConfig.lastSearchCoordinates

    suspend fun fetchPois(windowBox: BoundingBox, finOrVin: String, categorySearchListCallback: CategorySearchListCallback) {
        categorySearchConfig.fetchPois(windowBox, finOrVin, categorySearchListCallback)
    }

    /**
     * Both conditions must hold: the filter feature is enabled and the quick filter has at least
     * one entry.
     */
    fun isFilterSectionVisible() = categorySearchConfig.isFilterFeatureEnabled() && getQuickFilter().isNotEmpty()

    fun isSortingSectionVisible() = categorySearchConfig.isSortingFeatureEnabled()

    fun connectLiveCycleOwner(owner: LifecycleOwner) {
        categorySearchConfig.connectLiveCycleOwner(owner)
    }

    /**
     * The tag is built from the constant name, for example "CategorySearchScreenTagPARKING", so
     * each category gets a distinct tag.
     */
    fun getScreenTag() = "CategorySearchScreenTag" + name

    /**
     * Suspends, unlike updatedMapBoundingBox, so it must be called from a coroutine.
     */
    suspend fun userUpdatedBoundingBox() {
        categorySearchConfig.userUpdatedBoundingBox()
    }

    fun updatedMapBoundingBox() {
        categorySearchConfig.updatedMapBoundingBox()
    }

    fun updateQuickFilter(filter: QuickFilter) {
        categorySearchConfig.updateQuickFilter(filter)
    }

    fun isFilterFeatureEnabled() = categorySearchConfig.isFilterFeatureEnabled()

    fun mayShowAdditionalInfoPopup() = categorySearchConfig.mayShowAdditionalInfoPopup()

    fun openDetailFilterLeafPage() = categorySearchConfig.openDetailFilterLeafPage()

    fun getFilterRefreshedEvent() = categorySearchConfig.filterRefreshedEvent

    fun getSnackbarEvent() = categorySearchConfig.snackbarEvent

    fun getStationsSorting() = categorySearchConfig.getStationsSorting()

    fun sortStations(stationSorting: StationSorting, itemList: List<MultipleRecyclerItem>) = categorySearchConfig.sortStations(stationSorting, itemList)

    fun getMaxSearchArea() = categorySearchConfig.getMaxSearchArea()

    /**
     * Every method below the lazy block just passes its call on to the category's config without
     * changing it.
     */
    fun getVisibilityEvaluator(): CategoryVisibilityEvaluator = categorySearchConfig.getVisibilityEvaluator()
}
