package mercedesbenz.feature.common.utils

import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleSegment

/**
 * The brand whose background pattern a vehicle of this segment shows; the default segment is the
 * MERCEDES one.
 */
fun VehicleSegment.toBrand(): Brand = when (this) {
    VehicleSegment.DEFAULT -> Brand.MERCEDES
    VehicleSegment.AMG -> Brand.AMG
    VehicleSegment.MAYBACH -> Brand.MAYBACH
    VehicleSegment.EQ -> Brand.EQ
    VehicleSegment.SCLASS -> Brand.SCLASS
}
