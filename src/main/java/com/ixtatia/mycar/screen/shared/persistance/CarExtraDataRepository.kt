/*
 * Fetches the RCP leaf-page groups available for a vehicle, stores them per VIN, and pushes them
 * to RcpFeatureStateManager and shortcut visibility. fetchRcpAvailableSettings is the network
 * path: on success it dispatches, saves and then calls the optional callback.
 * initRcpShortCutsFromPrefs replays the stored groups through the same dispatch without fetching.
 * The class also keeps a global boolean flag and a per-VIN sync timestamp in SharedPreferences.
 */
package com.ixtatia.mycar.screen.shared.persistance

import android.content.SharedPreferences

import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.groupedrcp.RcpLeafPageAvailability
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ShortcutVisibility
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import com.ixtatia.ris.enterprise.RcpFeatureStateManager
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AvailableLeafPagesGroups
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class CarExtraDataRepository(
    private val rcpFeatureStateManager: RcpFeatureStateManager,
    private val prefs: SharedPreferences,
    private val rcpLeafPageStorage: RcpLeafPageStorage,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    val shortcutVisibility: ShortcutVisibility,
    val vehicleInfoManager: VehicleInfoManager,
    val mHelper: MHelper,
    private val rcpHelper: RcpHelper
) : RcpLeafPageAvailability {

    /**
     * A single key shared by all vehicles, unlike the timestamp key below.
     */
    private val updateProfileAssignmentAlertItemKey = "UPDATE_PROFILE_ASSIGNMENT_ALERT_ITEM"
    /**
     * A prefix with the VIN appended, so each vehicle gets its own key, e.g. the prefix followed
     * by "ABC123".
     */
    private val rcpTriggerSyncTimestamp = "RCP_TRIGGER_SYNC_TIMESTAMP"

    /**
     * On success, features are updated before the data is saved and before the callback runs; the
     * callback receives only the group keys. On error, only errorCallback runs and nothing is
     * dispatched or saved.
     */
    suspend fun fetchRcpAvailableSettings(finOrVin: String, function: ((List<LeafPageGroup>) -> Unit)? = null, errorCallback: () -> Unit) {
        when (val settings = rcpHelper.fetchListOfAvailableRcpLeafPages(finOrVin = finOrVin)) {
            is MBResult.Success -> {
                // The success payload is cast to AvailableLeafPagesGroups. The full map with its
                // leaf pages is stored, while dispatch and callback use only the keys.
                val groups: Map<LeafPageGroup, List<LeafPage>> =
                        (settings.data as AvailableLeafPagesGroups).groups
                MyStarLogger.d("Available RCP settings = $groups")
                dispatchFeatureUpdates(groups.keys.toList())
                saveRcpAvailableSettings(finOrVin, groups)
                function?.invoke(groups.keys.toList())
            }
            is MBResult.Error -> errorCallback.invoke()
        }
    }

    /**
     * Only four groups have shortcuts; nulls and other groups are dropped, and input order is
     * kept. For example, [LIGHT_SETTINGS, null, ROUTE_SETTINGS] gives [LIGHTS_SETTINGS,
     * ROUTE_SETTINGS].
     */
    private fun getRcpAvailableShortcuts(available: List<LeafPageGroup?>): List<ShortcutType> {
        val shortcutList = mutableListOf<ShortcutType>()
        available.filterNotNull().forEach {
            when (it) {
                LeafPageGroup.VEHICLE_DISPLAYS -> shortcutList.add(ShortcutType.VEHICLE_DISPLAYS)
                LeafPageGroup.LIGHT_SETTINGS -> shortcutList.add(ShortcutType.LIGHTS_SETTINGS)
                LeafPageGroup.ROUTE_SETTINGS -> shortcutList.add(ShortcutType.ROUTE_SETTINGS)
                LeafPageGroup.VEHICLE_SETTINGS -> shortcutList.add(ShortcutType.VEHICLE_SETTINGS)
                else -> Unit
            }
        }
        return shortcutList
    }

    private fun saveRcpAvailableSettings(vin: String, map: Map<LeafPageGroup, List<LeafPage>>) = rcpLeafPageStorage.saveRcpAvailableSettings(vin, map)

    /**
     * When the stored map is empty, both receivers get empty lists, which clears any previously
     * dispatched availability.
     */
    fun initRcpShortCutsFromPrefs(vin: String) {
        MyStarLogger.d("get Available RCP settings from prefs")
        val settings = getRcpAvailableSettings(vin = vin)
        val groups = settings.keys
        dispatchFeatureUpdates(groups.toList())
    }

    private fun dispatchFeatureUpdates(availableLeafPages: List<LeafPageGroup>) {
        val rcpAvailableShortcuts = getRcpAvailableShortcuts(availableLeafPages)
        MyStarLogger.d("Dispatching available RCP settings availableShortcuts:$rcpAvailableShortcuts, availableLeafPages:$availableLeafPages")

        // The feature manager receives every group, while shortcut visibility receives only the
        // mapped subset.
        rcpFeatureStateManager.updateListOfAvailableFeatures(availableLeafPages)
        shortcutVisibility.initRcpShortcutsAvailability(rcpAvailableShortcuts)
    }

    /**
     * Implements RcpLeafPageAvailability by reading stored settings only, with no network request.
     */
    override fun getRcpAvailableSettings(vin: String): Map<LeafPageGroup, List<LeafPage>> = rcpLeafPageStorage.getRcpAvailableSettings(vin)

    /**
     * apply() writes asynchronously, so the value is visible to getters at once but reaches disk
     * later.
     */
    fun setUpdateProfileAssignmentHomeAlertItem(update: Boolean) = prefs.edit().putBoolean(updateProfileAssignmentAlertItemKey, update).apply()

    /**
     * Returns false until the flag has been set.
     */
    fun getUpdateProfileAssignmentAlertItem(): Boolean = prefs.getBoolean(updateProfileAssignmentAlertItemKey, false)

    fun setTriggerSyncTimestamp(vin: String, timestamp: Long) {
        prefs.edit().putLong("$rcpTriggerSyncTimestamp$vin", timestamp).apply()
    }

    /**
     * Returns 0L when no sync has been recorded for that VIN.
     */
    fun getTriggerSyncTimestamp(vin: String): Long = prefs.getLong("$rcpTriggerSyncTimestamp$vin", 0L)
}
