package com.ixtatia.mycar.screen.hometab.header.vehicleImage

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees

/**
 * The angles of the home header's vehicle pictures, in the order of their slots (as the vehicle image repository
 * loads them), mirrored for right-to-left layouts.
 */
class VehicleImageConfiguration {

    fun getImageDegreesConfig(isRtl: Boolean): List<Degrees> =
        listOf(Degrees.DEGREES_40, Degrees.DEGREES_0, Degrees.DEGREES_130).map { it.rtlAware(isRtl) }
}
