package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * A sample service dealer for previews of the booking pages.
 */
object DealerPreviewUtils {
    val dealerPreview = VehicleDealer(dealerId = "GS0000001", role = DealerRole.SERVICE)
}
