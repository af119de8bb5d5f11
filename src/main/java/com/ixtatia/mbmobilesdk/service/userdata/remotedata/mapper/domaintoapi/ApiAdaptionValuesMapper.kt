/*
 * Builds the adaption values request body from the domain values. The length unit given at
 * construction decides whether the body height is converted, while pre-adjustment and alias pass
 * through unchanged.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiAdaptionValuesRequestBody
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import kotlin.math.roundToInt

/**
 * The backend stores the body height in centimeters; a height given in inches is converted.
 */
internal class ApiAdaptionValuesMapper(private val lengthUnit: UnitPreferences.LengthUnit) {
    fun mapToApi(userAdaptionValues: UserAdaptionValues) = ApiAdaptionValuesRequestBody(
        bodyHeight = userAdaptionValues.bodyHeight?.let {
            // For INCH, 70 × 2.54 = 177.8, which rounds to 178. A null height stays null.
            if (lengthUnit == UnitPreferences.LengthUnit.INCH) (it * CM_PER_INCH).roundToInt() else it
        },
        preAdjustment = userAdaptionValues.preAdjustment,
        alias = userAdaptionValues.alias
    )

    private companion object {
        const val CM_PER_INCH = 2.54
    }
}
