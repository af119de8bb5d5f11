/*
 * Picks the recommended tire-pressure info text for a car status: the ZEV text for electric cars,
 * the standard text otherwise.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.ris.enterprise.shared.utils.FuelType

class TireImportantInfoFactory(private val tirePressureViewMapper: TirePressureViewMapper) {

    /**
     * A null capabilities or fuel type gets the standard text, since only FuelType.ELECTRIC
     * selects the ZEV one.
     */
    fun create(carStatus: CarStatus): String =
        carStatus.capabilities?.fuelType
            .let { fuelType ->
                if (fuelType == FuelType.ELECTRIC) {
                    tirePressureViewMapper.mapToRecommendedZevInfoText()
                } else {
                    tirePressureViewMapper.mapToRecommendedInfoText()
                }
            }
}
