package com.ixtatia.mycar.aftersales.data.domain.cache

import com.ixtatia.mycar.aftersales.data.domain.cache.model.TyreChangePersistenceEntity
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the tyre change that a user dismissed, per user and vehicle, across app starts.
 */
interface TyreChangePersistenceCache {
    suspend fun getTyreChange(ciamId: String, vin: String): Flow<TyreChangePersistenceEntity?>
    suspend fun updateTyreChange(tyreChangeEntity: TyreChangePersistenceEntity?)
    suspend fun removeTyreChange(ciamId: String, vin: String)
}
