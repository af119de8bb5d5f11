/*
 * Builds the ordered vehicle shortcuts for the home tab and splits them into a favorite row and a
 * non-favorite list, which observers read through LiveData. getAllAvailableShortcuts merges the
 * per-vehicle order stored in ShortcutRepository with SHORTCUTS_DEFAULT_ORDER, drops the types
 * that FeatureVisibilityChecker hides and maps the rest through ShortcutsViewMapper. getShortcuts
 * then splits that list using the limit from MainActivityHandler. As a SaveShortcutsOrderCallback,
 * it writes reordered lists back to the repository under the selected car's FIN/VIN and sends
 * itemsSavedEvent once saving ends.
 */
package com.ixtatia.mycar.screen.hometab.provider

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.shared.SHORTCUTS_DEFAULT_ORDER
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutsViewMapper
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.FavoriteShortcuts
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.Shortcut
import com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.SaveShortcutsOrderCallback
import com.ixtatia.mycar.screen.main.MainActivityHandler
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.ShortcutRepository
import com.ixtatia.mycar.shared.extension.isUnlocked
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlin.math.min

class ShortcutsProvider(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val shortcutRepository: ShortcutRepository,
    private val myCarProvider: MyCarProvider,
    private val mainActivityHandler: MainActivityHandler
) : SaveShortcutsOrderCallback {
    companion object {
        const val MAX_FAVORITE_SHORTCUTS = 6

        val FEATURE_KEYS = arrayOf(
            "ris-mycar-vehiclelock",
            "ris-mycar-windows",
            "ris-mycar-sunroof",
            "ris-mycar-remoteengine",
            "ris-mycar-zev-vehiclebattery",
            "ris-mycar-auxheating",
            "ris-mycar-precondition",
            "ris-mycar-caralarm",
            "ris-mycar-vehicleaccess",
            "ris-mycar-vehicleservice",
            "ris-mycar-wallbox",
            "ris-mystar-general-wallbox",
            "ris-mycar-vehiclefinder",
            "ris-mycar-journey",
            "ris-mycar-eco2",
            "ris-mycar-eco",
            "ris-mycar-eco3",
            "ris-mycar-speedalert",
            "ris-mycar-valetprotect",
            "ris-mycar-geofence",
            "ris-mystar-rcp-stylesndisplay",
            "ris-mystar-rcp-ambientlight",
            "ris-mystar-rcp-timendate",
            "ris-mystar-rcp-routesettings",
            "ris-mystar-rcp-vehiclesettings",
            "ris-mystar-rcp-lightsettings",
            "ris-mycar-key-activation",
            "ris-mystar-homepage-show-windows-shortcut",
            "ris-mycar-camera",
            "ris-mystar-speech-command",
            "ris-mycar-lea",
            "ris-mystar-swipe-and-share",
            "ris-mystar-news-settings",
            "ris-mystar-show-owners-info-url"
        )
    }

    /**
     * favShortcuts, nonFavShortcuts and itemsUpdated are written together by getShortcuts and
     * clearShortcuts, with itemsUpdated last, so its observers see both lists already replaced;
     * these writes use the LiveData value setter and so must run on the main thread.
     */
    val favShortcuts = MutableLiveData<FavoriteShortcuts>()
    val nonFavShortcuts = MutableLiveData<List<Shortcut>>()
    val itemsUpdated = MutableLiveData<Unit>()
    /**
     * One-shot event sent from onShortcutsSaved, unlike the LiveData fields, which keep their last
     * value.
     */
    val itemsSavedEvent = MutableLiveEvent<Unit>()

    fun getShortcuts(status: VehicleStatus, viewMapper: ShortcutsViewMapper) {
        val itemsList = getAllAvailableShortcuts(status, viewMapper)
        val totalShortcutsCount = itemsList.size
        val nonFavoriteItems = mutableListOf<Shortcut>()
        val favoriteItems = mutableListOf<Shortcut>()

        // Separate favorite and non favorite items
        val visibleShortcutsCount = if (itemsList.size > getMaxFavouriteShortcutsCount())
            getMaxFavouriteShortcutsCount().dec()
        else getMaxFavouriteShortcutsCount()

        itemsList.take(visibleShortcutsCount).forEach { shortcut ->
            addShortcutToList(shortcut, status, favoriteItems)
        }
        // Only needed when over the limit; otherwise take has already consumed every item.
        if (totalShortcutsCount > getMaxFavouriteShortcutsCount()) {
            itemsList.drop(visibleShortcutsCount).forEach { shortcut ->
                addShortcutToList(shortcut, status, nonFavoriteItems)
            }
        }

        favShortcuts.value =
            FavoriteShortcuts(favoriteItems, totalShortcutsCount > getMaxFavouriteShortcutsCount())
        nonFavShortcuts.value = nonFavoriteItems
        itemsUpdated.value = Unit
    }

    private fun addShortcutToList(
        shortcut: Shortcut,
        vehicleStatus: VehicleStatus,
        shortcutItems: MutableList<Shortcut>
    ) {
        // The lock shortcut is replaced by an unlocked-door version only when the dynamic-status
        // flag is on and the status reports the car as unlocked; the replacement keeps the
        // caption, and every other shortcut passes through unchanged.
        if (featureVisibilityChecker.isFeatureVisible(
                "ris-mystar-homepage-dynamic-status-shortcuts"
            ) && shortcut.type == ShortcutType.VEHICLE_LOCK && vehicleStatus.isUnlocked()
        ) {
            shortcutItems.add(
                Shortcut(
                    type = ShortcutType.VEHICLE_LOCK,
                    caption = shortcut.caption,
                    icon = R.drawable.ic_door_status_unlocked,
                    iconWithShadow = R.drawable.ic_door_status_unlocked,
                    iconTintColor = R.color.text_primary
                )
            )
        } else {
            shortcutItems.add(shortcut)
        }
    }

    fun getAllAvailableShortcuts(
        status: VehicleStatus,
        viewMapper: ShortcutsViewMapper
    ): List<Shortcut> {
        val itemsList = mutableListOf<Shortcut>()
        val priorityItems = mutableListOf<ShortCutTypePriority>()
        // Default priorities are the positions in SHORTCUTS_DEFAULT_ORDER, starting at 0.
        val defaultOrder = SHORTCUTS_DEFAULT_ORDER.mapIndexed { index, shortcutType ->
            ShortCutTypePriority(index, shortcutType)
        }
        // Both stored orders are looked up by the FIN/VIN of the passed status; either may be
        // null, and a null list adds nothing.
        val favoriteOrder = shortcutRepository.getShortcutsFavoriteOrder(status.finOrVin)
        val filteredItems = mutableListOf<ShortcutType>().let {
            favoriteOrder?.let { favOrder ->
                it.addAll(favOrder)
            }
            val hiddenOrder =
                shortcutRepository.getShortcutsNoFavoriteOrder(status.finOrVin)
            it.addAll(hiddenOrder ?: listOf())
            it
        }
        // Stored types take their position in favorites followed by non-favorites. Without a
        // stored favorite order, the offset pushes them behind every default entry: with 10
        // defaults, stored non-favorites [A, B] get 10 and 11.
        filteredItems.forEachIndexed { index, shortcutType ->
            priorityItems.add(
                ShortCutTypePriority(
                    priority = if (favoriteOrder == null) index + SHORTCUTS_DEFAULT_ORDER.size else index,
                    type = shortcutType
                )
            )
        }
        // Default types missing from the stored lists keep their default index and can tie with
        // stored entries; sortedBy is stable, so on a tie the stored entry, added first, stays
        // ahead.
        defaultOrder.forEach { shortcutTypePriority ->
            if (priorityItems.none { it.type == shortcutTypePriority.type }) {
                priorityItems.add(shortcutTypePriority)
            }
        }
        priorityItems.sortedBy { it.priority }.forEach {
            val shortcutType = it.type
            // Types hidden for this vehicle are skipped here, without changing the stored order.
            if (featureVisibilityChecker.isShortcutItemVisible(status, shortcutType)) {
                addShortcutByType(
                    type = shortcutType,
                    itemsList = itemsList,
                    shortcutsViewMapper = viewMapper
                )
            }
        }
        // distinct drops shortcuts that are equal under Shortcut's equals, keeping the first
        // occurrence.
        val shortcutItems = itemsList.distinct().toMutableList()
        // Together the two pieces return every item in sorted order; min keeps the subList start
        // within bounds when there are fewer items than the limit.
        return (
            shortcutItems.take(getMaxFavouriteShortcutsCount()) +
                shortcutItems.subList(
                    min(getMaxFavouriteShortcutsCount(), shortcutItems.size),
                    shortcutItems.size
                )
            )
    }

    private fun addShortcutByType(
        type: ShortcutType,
        itemsList: MutableList<Shortcut>,
        shortcutsViewMapper: ShortcutsViewMapper
    ) {
        // Caption and both icon variants come from the mapper for the same type.
        itemsList.add(
            Shortcut(
                type,
                shortcutsViewMapper.mapToCaption(type),
                shortcutsViewMapper.mapToShortcutIcon(type),
                shortcutsViewMapper.mapToShortcutIconWithShadow(type)
            )
        )
    }

    override fun saveFavoriteShortcutsOrder(list: List<ShortcutType>) {
        // Saving keys on the selected car's FIN/VIN, not on a VehicleStatus; with no selected car
        // or no FIN/VIN, nothing is written.
        myCarProvider.selectedCar?.finOrVin?.let { vin ->
            shortcutRepository.saveShortcutsFavoriteOrder(vin, list)
        }
    }

    override fun saveNoFavoriteShortcutsOrder(list: List<ShortcutType>) {
        myCarProvider.selectedCar?.finOrVin?.let { vin ->
            shortcutRepository.saveShortcutsNoFavoriteOrder(vin, list)
        }
    }

    /**
     * Only sends the event; the lists are not rebuilt here.
     */
    override fun onShortcutsSaved() {
        itemsSavedEvent.sendEvent(Unit)
    }

    /**
     * Resets to empty lists with the overflow flag false and notifies through itemsUpdated, as
     * getShortcuts does.
     */
    fun clearShortcuts() {
        favShortcuts.value = FavoriteShortcuts(listOf(), false)
        nonFavShortcuts.value = listOf()
        itemsUpdated.value = Unit
    }

    /**
     * Not cached: each call asks MainActivityHandler again.
     */
    fun getMaxFavouriteShortcutsCount() = mainActivityHandler.getMaxFavouriteShortcutsCount()

    /**
     * Pairs a type with its sort key; lower priority values come first.
     */
    data class ShortCutTypePriority(
        val priority: Int,
        val type: ShortcutType
    )
}
