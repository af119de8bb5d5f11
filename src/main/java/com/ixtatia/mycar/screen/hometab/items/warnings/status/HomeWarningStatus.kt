package com.ixtatia.mycar.screen.hometab.items.warnings.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.HomeWarningPriority
import com.ixtatia.mycar.screen.shared.command.Command

/**
 * One warning of the home screen and the alerts page: whether it is active, how urgent, how it is
 * shown and which leaf page it opens.
 */
interface HomeWarningStatus {
    val isWarningActive: Boolean
    val priority: HomeWarningPriority
    val trackingLinkName: String
    @get:DrawableRes
    val iconRes: Int
    @get:StringRes
    val alertsTitleRes: Int
    val updateTime: Long

    fun getAlertsState(context: Context): String

    fun getAlertsSubtitle(context: Context): String? = null

    fun getHomeWarningTitle(context: Context): String

    fun getLeafPageNavigationCommand(openedFromMultipleWarningsLp: Boolean = false): Command.Navigation

    companion object {
        /** Whether the service [serviceId] is activated for the vehicle of [carStatus]. */
        fun isServiceActivated(carStatus: CarStatus?, serviceId: Int): Boolean =
            carStatus?.serviceIdStatus?.activatedServiceIds?.contains(serviceId) == true

        /** This attribute when it holds a valid value, else null. */
        fun <T, U : Enum<*>> VehicleAttribute<T, U>?.isValidOrNull(): VehicleAttribute<T, U>? =
            this?.takeIf { it.isValid() }
    }
}

/** Whether at least one of [serviceIds] is activated for the vehicle of this car status. */
fun CarStatus?.isServiceActivated(vararg serviceIds: Int): Boolean =
    this?.serviceIdStatus?.activatedServiceIds?.any { it in serviceIds } == true

/** Whether the vehicle of this car status is of the class (its type number starts with [identifier]). */
fun CarStatus?.isVehicleOfClass(identifier: String): Boolean =
    this?.vehicleInfo?.baumuster?.startsWith(identifier) == true
