package com.ixtatia.ris.enterprise.shared.appwidget.status

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.carstatus.getLegacyVehicleStatus
import com.ixtatia.ris.enterprise.shared.appwidget.status.model.WidgetVehicleStatus

/**
 * The widget status from the vehicle status that the app last received over its socket.
 */
class SocketWidgetStatusLoader(
    private val carStatusManager: CarStatusManager,
    private val widgetVehicleStatusMapper: WidgetVehicleStatusMapper,
) : WidgetVehicleStatusLoader {

    override suspend fun loadStatus(): WidgetVehicleStatus =
        widgetVehicleStatusMapper.map(carStatusManager.getLegacyVehicleStatus())
}
