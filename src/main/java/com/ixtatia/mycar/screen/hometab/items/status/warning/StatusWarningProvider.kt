/*
 * Decides whether a vehicle status warning row appears on the home tab and builds it when it does.
 * Subclasses supply the line type, the feature check, the test for an active warning and the
 * timestamp. buildDefaultWarningItem combines these into a StatusLineItem, or returns null.
 * Dependencies come from Koin and are injected lazily.
 */
package com.ixtatia.mycar.screen.hometab.items.status.warning

import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import android.content.Context
import androidx.annotation.DrawableRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Build status line items based on the service status and warning values
 */
abstract class StatusWarningProvider: KoinComponent {

    /**
     * Koin resolves these delegates on first access, so Koin must be started before any title,
     * value or feature check is called.
     */
    protected val context: Context by inject()
    protected val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    private val vehicleInfoChecker: VehicleInfoChecker by inject()
    protected val serviceIdChecker: ServiceIdChecker by inject()

    /**
     * Each subclass sets this. It picks the title, icon and value resources, and it is stored as
     * the built item's lineType.
     */
    protected abstract val type : StatusLines

    open fun getLineTitle(status: VehicleStatus?): String {
        // Example: for a class 448 vehicle the first check fails and the second succeeds, so the
        // title resource comes from type.getLineTitle(true).
        val isVan =
            vehicleInfoChecker.isVehicleOfClass("447") || vehicleInfoChecker.isVehicleOfClass(
                "448"
            )
        return context.getString(type.getLineTitle(isVan))
    }

    @DrawableRes
    protected open fun getIcon(status: VehicleStatus? = null) = type.getIcon()
    /**
     * This default ignores the status and always returns the type's fixed value string.
     */
    open fun getLineValue(status: VehicleStatus): String = context.getString(type.getLineValue())

    /**
     * Item representation of the warning
     */
    abstract fun getVehicleWarning(status: VehicleStatus): StatusLineItem?

    abstract fun isWarningActive(status: VehicleStatus): Boolean

    /**
     * Last update time of the item
     */
    protected abstract fun getUpdateTime(status: VehicleStatus): Long?

    fun buildDefaultWarningItem(status: VehicleStatus) =
        if(featureEnabledForVehicle() && isWarningActive(status)){
            // The icon uses the default null status. The fourth argument is passed by position as
            // a literal true.
            StatusLineItem(
                iconRes = getIcon(),
                itemLabel = getLineTitle(status),
                itemValue = getLineValue(status),
                true,
                lastUpdateTime = getUpdateTime(status),
                lineType = type
            )
        } else {
            // Returns null when the feature is off or the warning is inactive. Because &&
            // short-circuits, isWarningActive is not evaluated when the feature is off.
            null
        }

    /**
     * Because the default is false, a subclass that does not override this never gets an item from
     * buildDefaultWarningItem.
     */
    protected open fun featureEnabledForVehicle(): Boolean = false

}
