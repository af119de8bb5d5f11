/*
 * Declares the suspending remote operations on a user's data. They cover reading, creating,
 * updating and deleting the user, loading configuration, countries and profile fields, and
 * changing unit preferences and adaption values. They also handle the profile picture as raw bytes
 * and confirm a device code flow. Every operation returns an AsyncResult whose error side is a
 * ResponseError over some RequestError subtype, so callers branch on one result type; operations
 * with nothing to return carry Unit on success.
 */
package com.ixtatia.mbmobilesdk.service.userdata.remotedata

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Countries
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationUserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserConfig

@Suppress("TooManyFunctions")
interface UserDataRemoteDataSource {

    suspend fun fetchUserAwait(): AsyncResult<User, ResponseError<out RequestError>>

    /**
     * Overriding functions cannot redeclare the null default for locale, so any call through this
     * interface that omits it passes null.
     */
    suspend fun updateUser(
        user: User,
        locale: String? = null
    ): AsyncResult<User, ResponseError<out RequestError>>

    suspend fun createUser(
        useMailAsUsername: Boolean,
        user: User
    ): AsyncResult<RegistrationData, ResponseError<out RequestError>>

    suspend fun createUserWithConsent(
        useMailAsUsername: Boolean,
        user: User,
        consent: RegistrationUserAgreementUpdates
    ): AsyncResult<RegistrationData, ResponseError<out RequestError>>

    suspend fun deleteUser(user: User): AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Unlike updateUser and fetchProfileFields, locale has no default here, so callers must pass
     * it explicitly, even when it is null.
     */
    suspend fun fetchUserConfig(
        locale: String?
    ): AsyncResult<UserConfig, ResponseError<out RequestError>>

    suspend fun fetchCountries(): AsyncResult<Countries, ResponseError<out RequestError>>

    suspend fun fetchProfileFields(
        countryCode: String,
        locale: String? = null
    ): AsyncResult<ProfileFieldsData, ResponseError<out RequestError>>

    suspend fun updateUnitPreferences(
        unitPreferences: UnitPreferences
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun fetchProfilePictureBytes(): AsyncResult<ByteArray, ResponseError<out RequestError>>

    /**
     * The mediaType string travels beside the bytes and names their format, which the byte array
     * alone does not carry.
     */
    suspend fun updateProfilePicture(
        bitmapByteArray: ByteArray,
        mediaType: String
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun deleteProfilePicture(): AsyncResult<Unit, ResponseError<out RequestError>>

    /**
     * Updates the user adaption values.
     */
    suspend fun updateAdaptionValues(
        userAdaptionValues: UserAdaptionValues,
        lengthUnit: UnitPreferences.LengthUnit
    ): AsyncResult<Unit, ResponseError<out RequestError>>

    suspend fun confirmDeviceCodeFlow(
        userCode: String,
        expectedUserId: String?
    ): AsyncResult<Unit, ResponseError<out RequestError>>
}
