/*
 * Turns a dismissed tyre change into the entity that is stored.
 */
package com.ixtatia.mycar.aftersales.data.domain.mapper

import com.ixtatia.mycar.aftersales.data.domain.cache.model.TyreChangePersistenceEntity
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangePersistence

/**
 * vehicleFin becomes vin and saveDate becomes year.
 */
fun TyreChangePersistence.toDataStoreEntity() =
    TyreChangePersistenceEntity(ciamId = ciamId, season = season, vin = vehicleFin, year = saveDate)
