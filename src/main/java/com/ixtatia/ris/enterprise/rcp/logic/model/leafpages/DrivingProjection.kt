package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType

/**
 * Setting model for {@link DrivingProjectionType} Driving Projections.
 *
 * @param value the current value of parameter
 * @param type Driving Projection Type
 */
data class DrivingProjection(var value: Boolean,
                             val type: DrivingProjectionType)
