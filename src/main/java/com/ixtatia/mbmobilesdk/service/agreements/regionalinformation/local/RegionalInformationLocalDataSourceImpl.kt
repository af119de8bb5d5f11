/*
 * Wraps the DAO in suspending calls that switch to the injected dispatcher, so the DAO's blocking
 * work runs there instead of on the caller's thread. RegionalInformationMapper converts between
 * the stored entity and the domain model. read returns the mapped row or null. save writes a row
 * keyed by locale and country code and hands the caller's model back. deleteAll empties the table.
 */
package com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local

import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.domain.model.RegionalInformation
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.RegionalInformation as RegionalInformationEntity
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.entity.mapper.RegionalInformationMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RegionalInformationLocalDataSourceImpl @Inject constructor(
    internal val regionalInformationDao: RegionalInformationDao,
    private val dispatcher: CoroutineDispatcher
) : RegionalInformationLocalDataSource {

    override suspend fun read(locale: String, countryCode: String): RegionalInformation? =
        withContext(dispatcher) {
            // Returns null when no row exists for this locale and country code pair.
            regionalInformationDao.load(locale, countryCode)?.let {
                RegionalInformationMapper.mapToDomain(it)
            }
        }

    /**
     * If the mapper yields null, nothing is inserted, but the input is still returned. A non-null
     * locale or countryCode overrides the value in the mapped entity; a null one falls back to it.
     * For example, save(info, "de_DE", null) stores locale "de_DE" together with the entity's own
     * countryCode.
     */
    override suspend fun save(regionalInformation: RegionalInformation?, locale: String?, countryCode: String?): RegionalInformation? =
        withContext(dispatcher) {
            // Stores the mapped entity under the given locale and country code.
            RegionalInformationMapper.mapToEntity(regionalInformation)?.let { entity ->
                regionalInformationDao.insert(
                    RegionalInformationEntity(
                        entity.title,
                        entity.url,
                        locale ?: entity.locale,
                        countryCode ?: entity.countryCode
                    )
                )
            }
            // Returns the argument rather than what was stored, so the result is the same whether
            // or not a row was written.
            regionalInformation
        }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            regionalInformationDao.deleteAll()
        }
    }
}
