/*
 * Passes each cache call straight on to the file storage under the same country and locale pair.
 * Writing covers both create and update, a read returns what the storage returns, and clear
 * deletes everything the storage holds.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.filestorage

import com.ixtatia.mbmobilesdk.service.userdata.business.ProfileFieldsFileStorage
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData

internal class ProfileFieldsCacheImpl(
    private val storage: ProfileFieldsFileStorage
) : ProfileFieldsCache {

    override fun createOrUpdateProfileFields(countryCode: String, locale: String, profileFieldsData: ProfileFieldsData) {
        storage.write(countryCode, locale, profileFieldsData)
    }

    /**
     * Returns whatever read gives, null included, with no further mapping.
     */
    override fun loadProfileFields(countryCode: String, locale: String): ProfileFieldsData? =
        storage.read(countryCode, locale)

    override fun clear() {
        storage.deleteAll()
    }
}
