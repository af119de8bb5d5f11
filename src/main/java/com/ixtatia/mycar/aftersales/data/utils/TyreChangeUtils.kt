package com.ixtatia.mycar.aftersales.data.utils

import com.ixtatia.mycar.aftersales.data.domain.cache.model.TyreChangePersistenceEntity
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import java.time.Year

/** This year, as the dismissed tyre changes are dated. */
fun getCurrentYear(): String = Year.now().toString()

/**
 * A dismissed tyre change still hides the reminder while it is complete, for this vehicle, from this year, and the
 * backend still names the season that was dismissed.
 */
fun isTyreChangeCachedStillValid(cached: TyreChangePersistenceEntity, vin: String, remote: TyreChange?): Boolean =
    cached.isValid() && cached.vin == vin && cached.year == getCurrentYear() && cached.season == remote?.season
