/*
 * Keeps the launcher's dynamic quick-action shortcuts in step with the selected vehicle. A
 * lifecycle observer turns the vehicle list, vehicle identity and vehicle status flows into calls
 * to this handler's observer callbacks, which keep one cached status. When the owner stops, that
 * cached status is filtered through the visibility checker into shortcut types. If the feature
 * flag is on, the user is logged in and at least one type qualifies, those types replace the
 * dynamic shortcuts; otherwise all dynamic shortcuts are removed.
 */
package com.ixtatia.mycar.quickactionshortcuts

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.core.contract.featureflags.onEachNotNull
import com.ixtatia.mycar.screen.login.LoginActivity
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.view.DataFlowContextAdapter
import com.ixtatia.ris.enterprise.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.toUriOrNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class QuickActionShortcutHandler(
    private val context: Context,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val dataFlowContextAdapter: DataFlowContextAdapter,
    private val quickActionShortcutViewMapper: QuickActionShortcutViewMapper,
) : VehicleUpdateObserver {

    companion object {
        const val TAG = "QuickActionShortcutHandler"
    }

    /**
     * Candidate types, checked in this order. The result list keeps this order, but launcher rank
     * comes from the enum ordinal.
     */
    private val supportingQuickActionShortcuts = listOf(
        QuickActionShortcutType.DOORS,
        QuickActionShortcutType.VEHICLE_BATTERY,
        QuickActionShortcutType.VEHICLE_FINDER,
        QuickActionShortcutType.VEHICLE_ACCESS,
        QuickActionShortcutType.TRIP_DATA
    )

    /**
     * Null means no vehicle is selected or no status has arrived yet. In that case
     * getQuickActionShortcuts returns an empty list, so the next stop removes every shortcut.
     */
    private var cachedVehicleStatus: VehicleStatus? = null

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        cachedVehicleStatus = status
    }

    override fun onVehicleNotSelected() {
        cachedVehicleStatus = null
    }

    /**
     * Cleared so that the previous vehicle's status is not used to pick shortcuts until the new
     * vehicle's status arrives.
     */
    override fun onVehicleChanged() {
        cachedVehicleStatus = null
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(getLifecycleObserver(lifecycle))
    }

    fun getLifecycleObserver(lifecycle: Lifecycle): QuickActionShortcutLifecycleObserver {
        return QuickActionShortcutLifecycleObserver(lifecycle)
    }

    /**
     * Inner, so it can reach the handler's cache and callbacks; it keeps the lifecycle so it can
     * unregister itself in onDestroy.
     */
    inner class QuickActionShortcutLifecycleObserver(
        val lifecycle: Lifecycle,
    ) : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            owner.lifecycleScope.launch {
                // Drops the cached status once the vehicle list is loaded and no vehicle is selected
                val vehicleChange = combine(
                    dataFlowContextAdapter.vehicleInfoManager.vehiclesFlow,
                    dataFlowContextAdapter.vehicleInfoManager.vehicleInfoFlow
                ) { vehicles, vehicleInfo ->
                    if (vehicles != null && (vehicles.allVehicles().isEmpty() || vehicleInfo == null) && vehicles.isInitial.not()) {
                        // For example, a loaded list with two vehicles but a null vehicleInfo
                        // clears the cache. While the list is still initial, nothing happens.
                        onVehicleNotSelected()
                    }
                }.stateIn(this)
                vehicleChange.launchIn(this)

                val finOrVinFlow = dataFlowContextAdapter.carStatusManager.carStatusFlow
                    .map { it?.vehicleInfo?.finOrVin }
                    .stateIn(this)

                // A state flow emits only when finOrVin differs from its last value, so repeated
                // status updates for the same vehicle do not clear the cache.
                finOrVinFlow.onEachNotNull { onVehicleChanged() }.launchIn(this)

                val vehicleStatusFlow = dataFlowContextAdapter.carStatusManager.carStatusFlow
                    .map { it?.vehicleStatus?.vehicleStatus }
                    .stateIn(this)

                vehicleStatusFlow.onEachNotNull { vehicleStatus -> onVehicleStatusUpdate(status = vehicleStatus) }.launchIn(this)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            // Shortcuts are rebuilt when the app leaves the foreground, from whatever status is
            // cached at that moment.
            pushOrRemoveDynamicShortcuts()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            lifecycle.removeObserver(this)
        }
    }

    /**
     * Returns the supported types the checker allows for the cached status, or an empty list when
     * nothing is cached.
     */
    fun getQuickActionShortcuts(): List<QuickActionShortcutType> {
        val quickActionShortcuts = mutableListOf<QuickActionShortcutType>()
        cachedVehicleStatus?.let { vehicleStatus ->
            supportingQuickActionShortcuts.forEach { quickActionShortcutType ->
                if (featureVisibilityChecker.isQuickActionShortcutVisible(vehicleStatus, quickActionShortcutType)) {
                    quickActionShortcuts.add(quickActionShortcutType)
                }
            }
        }
        return quickActionShortcuts
    }

    private fun createQuickActionShortcut(
        quickActionShortcutType: QuickActionShortcutType,
    ): ShortcutInfoCompat {
        // Each shortcut opens LoginActivity with the type's deep link as data, and the flags start
        // a fresh task in place of the existing one.
        val intent = Intent(context, LoginActivity::class.java)
        intent.data = quickActionShortcutType.deepLinkUrlString.toUriOrNull()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

        // The ID is the type's name, so each type maps to one stable shortcut. The rank follows
        // enum declaration order.
        return ShortcutInfoCompat.Builder(context, quickActionShortcutType.toString())
            .setShortLabel(quickActionShortcutViewMapper.mapToName(quickActionShortcutType))
            .setIcon(quickActionShortcutViewMapper.mapToIcon(quickActionShortcutType))
            .setRank(quickActionShortcutType.ordinal)
            .setIntent(intent)
            .build()
    }

    private fun pushOrRemoveDynamicShortcuts() {
        val shortcuts = getQuickActionShortcuts()
        // All three conditions must hold; an empty list counts as failing, so no empty set is ever
        // pushed.
        if (featureVisibilityChecker.isFeatureVisible("ris-mystar-home-screen-quick-actions") &&
            IngressRepository.isLoggedIn() &&
            shortcuts.isNotEmpty()
        ) {
            MyStarLogger.d("Apply dynamic shortcuts $shortcuts", TAG)
            // setDynamicShortcuts replaces the whole set, so types that are no longer visible drop
            // off.
            ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts.map {
                createQuickActionShortcut(quickActionShortcutType = it)
            })
        } else {
            MyStarLogger.d(
                "Remove dynamic shortcuts listSize = ${shortcuts.count()}, " +
                    "user logged in = ${IngressRepository.isLoggedIn()}, " +
                    "feature enabled = ${featureVisibilityChecker.isFeatureVisible("ris-mystar-home-screen-quick-actions")}",
                TAG
            )
            // Runs whenever any condition fails, so, for example, a logged-out user is left with
            // no quick actions.
            ShortcutManagerCompat.removeAllDynamicShortcuts(context)
        }
    }
}
