package com.ixtatia.mbmobilesdk.service.userdata.local.filestorage

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData

/**
 * The profile fields last fetched for a country and locale.
 */
interface ProfileFieldsCache {
    fun createOrUpdateProfileFields(countryCode: String, locale: String, profileFieldsData: ProfileFieldsData)

    /**
     * The cached fields; null when none are cached.
     */
    fun loadProfileFields(countryCode: String, locale: String): ProfileFieldsData?
    fun clear()
}
