/*
 * Supplies the valet protect widget's text from the repository and checks for the valet protect
 * service id.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory.carstatus

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.ris.enterprise.shared.extension.containsAnyOf

class ValetProtectWidgetHelper(
    private val valetProtectRepository: ValetProtectRepository,
    private val viewMapper: WidgetViewMapper
) {

    /**
     * Any non-null repository entry for the vehicle's `finOrVin` counts as activated, whatever the
     * entry holds. A null entry shows the deactivated text.
     */
    fun evaluateWidgetContent(status: VehicleStatus): String {
        val valetProtect = valetProtectRepository.getValetProtectItem(status.finOrVin)
        return if (valetProtect != null) {
            viewMapper.getString(R.string.mystar_home_widget_valet_protect_activated_text)
        } else {
            viewMapper.getString(R.string.mystar_home_widget_valet_protect_deactivated_text)
        }
    }

    /**
     * True when 655 is in the list. An empty list gives false.
     */
    fun areServicesActivated(activatedServices: List<Int>): Boolean {
        return activatedServices.containsAnyOf(655)
    }
}
