package mercedesbenz.feature.common.utils

import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleSegment

/** The brand whose look the vehicle's screens take, from its segment (Mercedes when it has none). */
fun VehicleInfo.getBrand(): Brand =
    when (vehicleSegment) {
        VehicleSegment.AMG -> Brand.AMG
        VehicleSegment.MAYBACH -> Brand.MAYBACH
        VehicleSegment.EQ -> Brand.EQ
        VehicleSegment.SCLASS -> Brand.SCLASS
        VehicleSegment.DEFAULT, null -> Brand.MERCEDES
    }
