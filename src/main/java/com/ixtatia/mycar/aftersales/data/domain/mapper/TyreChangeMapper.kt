package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.maintenance.TyreChangeEntity

/**
 * A missing or unknown season gives NONE.
 */
internal fun TyreChangeEntity.toDomainObject() = TyreChange(season = TyreChangeSeason.from(season))
