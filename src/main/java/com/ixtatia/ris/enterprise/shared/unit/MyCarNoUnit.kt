package com.ixtatia.ris.enterprise.shared.unit

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit

/** The unit of a shown value that has none (a duration, a count): the vehicle status's own. */
val MyCarNoUnit: Enum<*> = NoUnit.NO_UNIT
