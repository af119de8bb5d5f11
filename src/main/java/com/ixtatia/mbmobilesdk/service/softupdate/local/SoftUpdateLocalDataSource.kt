/*
 * Local store of the declined app version per ciamId. The version can be read once or as a Flow,
 * and setLastCanceledSoftUpdate writes it.
 */
package com.ixtatia.mbmobilesdk.service.softupdate.local

import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate as DomainSoftUpdate
import kotlinx.coroutines.flow.Flow

interface SoftUpdateLocalDataSource {
    suspend fun getLastCanceledSoftUpdate(ciamId: String): DomainSoftUpdate?
    fun readLastCanceledSoftUpdateAsFlow(ciamId: String): Flow<DomainSoftUpdate?>
    suspend fun setLastCanceledSoftUpdate(ciamId: String, appVersion: String)
}
