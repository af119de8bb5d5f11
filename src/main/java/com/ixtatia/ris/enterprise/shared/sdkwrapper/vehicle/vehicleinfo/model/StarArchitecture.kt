/*
 * Internal star-architecture generations, each mapped one to one onto the SDK constant with the
 * same name.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

//region StarArchitecture
internal enum class StarArchitecture {
    STAR_0,
    STAR_1,
    STAR_2,
    STAR_2_3,
    STAR_2_5,
    STAR_3;

    /**
     * Because the when is an exhaustive expression, a new constant cannot compile until its SDK
     * counterpart is added as a branch. STAR_2_3 becomes the SDK's STAR_2_3.
     */
    internal fun mapStarArchitecture() =
        when (this) {
            STAR_0 -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.StarArchitecture.STAR_0
            STAR_1 -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.StarArchitecture.STAR_1
            STAR_2 -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.StarArchitecture.STAR_2
            STAR_2_3 -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.StarArchitecture.STAR_2_3
            STAR_2_5 -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.StarArchitecture.STAR_2_5
            STAR_3 -> com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.StarArchitecture.STAR_3
        }
}
//endregion
