package mercedesbenz.feature.common.utils

import com.branovex.mbuidesignkit.components.brandbackground.Brand
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo

/** The brand whose look the vehicle's screens take, from its segment (Mercedes when it has none). */
fun VehicleInfo.getBrand(): Brand = vehicleSegment?.toBrand() ?: Brand.MERCEDES
