/*
 * Stores and reads, per ciamId, the app version a user last canceled a soft update for, through
 * SoftUpdateDao; blocking DAO calls run on the injected dispatcher, and rows are mapped to the
 * domain SoftUpdate by SoftUpdateMapper, with a missing row staying null.
 */
package com.ixtatia.mbmobilesdk.service.softupdate.local

import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate as DomainSoftUpdate
import com.ixtatia.mbmobilesdk.service.softupdate.local.entity.SoftUpdate
import com.ixtatia.mbmobilesdk.service.softupdate.local.entity.SoftUpdateMapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class SoftUpdateLocalDataSourceImpl @Inject internal constructor(
    private val softUpdateDao: SoftUpdateDao,
    private val dispatcher: CoroutineDispatcher
) : SoftUpdateLocalDataSource {

    /**
     * Keeps the blocking DAO read off the caller's thread.
     */
    override suspend fun getLastCanceledSoftUpdate(ciamId: String): DomainSoftUpdate? = withContext(dispatcher) {
        softUpdateDao.getLastCanceledAppVersionForUser(ciamId)?.let {
            SoftUpdateMapper.mapToDomain(it)
        }
    }

    /**
     * mapLatest maps each emitted row and cancels a pending mapping when a newer one arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun readLastCanceledSoftUpdateAsFlow(ciamId: String): Flow<DomainSoftUpdate?> =
        softUpdateDao.readLastCanceledAppVersionForUserAsFlow(ciamId).mapLatest {
            it?.let {
                SoftUpdateMapper.mapToDomain(it)
            }
        }

    /**
     * Replaces any existing row on a key conflict.
     */
    override suspend fun setLastCanceledSoftUpdate(ciamId: String, appVersion: String) = withContext(dispatcher) {
        softUpdateDao.insertLastCanceledSoftUpdate(
            SoftUpdate(
                ciamId = ciamId,
                appVersion = appVersion
            )
        )
    }
}
