/*
 * Turns a pair of vehicle statuses into observer notifications. It builds one message for the
 * whole new status and one for each of its parts, keeps only the messages whose hasChanged reports
 * a difference from the previous status, and passes each kept message's data to the Notifyable.
 * The data's runtime class is the key for that call. Notifications go out in the order of the
 * list, with the whole status first.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.business

import com.ixtatia.mbmobilesdk.network.socket.message.Notifyable
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.AuxheatObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.DoorsObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.DrivingModesObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.EcoScoreObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.HeadUnitObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.LocationObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.StatisticsObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.TankObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.TiresObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.VehicleDataObservable
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.VehicleObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.VehicleStatusObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.WarningsObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.WindowsObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.business.observable.ZevObservableMessage
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus

/**
 * Notifies the observers of the vehicle status and of each of its parts that changed between two
 * states of the selected vehicle.
 */
internal class CarMessageNotificator(private val notifyable: Notifyable) {

    /**
     * A null oldVehicleStatus is passed through to every check, and each part check shown here
     * treats null as changed. For example, if the old and new statuses differ only in doors,
     * DoorsObservableMessage passes, while AuxheatObservableMessage and the other single-field
     * checks shown here drop out.
     */
    fun notifyVehicleRelatedObservers(oldVehicleStatus: VehicleStatus?, updatedVehicleStatus: VehicleStatus) {
        // Every message is built before any filtering, so each part of the new status is read even
        // when nothing changed. All checks run before the first notify call.
        listOf(
            VehicleStatusObservableMessage(updatedVehicleStatus),
            AuxheatObservableMessage(updatedVehicleStatus.auxheat),
            DoorsObservableMessage(updatedVehicleStatus.doors),
            DrivingModesObservableMessage(updatedVehicleStatus.drivingModes),
            EcoScoreObservableMessage(updatedVehicleStatus.ecoScore),
            HeadUnitObservableMessage(updatedVehicleStatus.hu),
            LocationObservableMessage(updatedVehicleStatus.location),
            StatisticsObservableMessage(updatedVehicleStatus.statistics),
            TankObservableMessage(updatedVehicleStatus.tank),
            TiresObservableMessage(updatedVehicleStatus.tires),
            VehicleDataObservable(updatedVehicleStatus.vehicle),
            WarningsObservableMessage(updatedVehicleStatus.warnings),
            WindowsObservableMessage(updatedVehicleStatus.windows),
            ZevObservableMessage(updatedVehicleStatus.zev)
        ).filter { it.hasChanged(oldVehicleStatus, updatedVehicleStatus) }
            .forEach { notify(it) }
    }

    /**
     * The T : Any bound is needed because javaClass is only defined on non-null receivers.
     */
    private fun <T : Any> notify(message: VehicleObservableMessage<T>) {
        // The key is the runtime class of the data, not T, so a subclass instance is keyed by its
        // own class.
        notifyable.notifyChange(message.data.javaClass, message.data)
    }
}
