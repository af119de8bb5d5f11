/*
 * Declares the suspend operations that read and change user data, the country list, profile
 * pictures and the profile field definitions for a country. fetchUser and refreshUser are the only
 * two members that return no AsyncResult: the first yields a StateFlow holding a possibly null
 * User, the second returns Unit. Every other call returns an AsyncResult that carries either its
 * value or a ResponseError wrapping a RequestError.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain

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
import kotlinx.coroutines.flow.StateFlow

interface UserDataRepository {

    suspend fun fetchUser(): StateFlow<User?>

    suspend fun refreshUser()

    /**
     * Returns one result rather than a stream; forceRefresh defaults to false when callers omit
     * it.
     */
    suspend fun fetchUserAwait(
        forceRefresh: Boolean = false,
    ): AsyncResult<User, ResponseError<RequestError>>

    suspend fun deleteUserAwait(user: User): AsyncResult<Unit, ResponseError<RequestError>>

    /**
     * locale is optional and defaults to null.
     */
    suspend fun updateUserAwait(
        user: User,
        locale: String? = null,
    ): AsyncResult<User, ResponseError<RequestError>>

    suspend fun fetchCountriesAwait(): AsyncResult<Countries, ResponseError<RequestError>>

    suspend fun createUserAwait(
        useMailAsUsername: Boolean,
        user: User,
    ): AsyncResult<RegistrationData, ResponseError<RequestError>>

    suspend fun updateUnitPreferencesAwait(
        unitPreferences: UnitPreferences,
    ): AsyncResult<Unit, ResponseError<RequestError>>

    /**
     * The length unit travels as its own argument, separate from the adaption values.
     */
    suspend fun updateAdaptionValuesAwait(
        userAdaptionValues: UserAdaptionValues,
        lengthUnit: UnitPreferences.LengthUnit,
    ): AsyncResult<Unit, ResponseError<RequestError>>

    suspend fun deleteProfilePicture(): AsyncResult<Unit, ResponseError<RequestError>>

    /**
     * Takes the image as raw bytes together with a media type string.
     */
    suspend fun updateProfilePictureAwait(
        bitmapByteArray: ByteArray,
        mediaType: String,
    ): AsyncResult<Unit, ResponseError<RequestError>>

    /**
     * Same inputs and result type as createUserAwait, plus the consent updates to send with the
     * registration.
     */
    suspend fun createUserWithConsentAwait(
        useMailAsUsername: Boolean,
        user: User,
       consent: RegistrationUserAgreementUpdates,
    ): AsyncResult<RegistrationData, ResponseError<RequestError>>
    /**
     * countryCode is required, while locale defaults to null.
     */
    suspend fun fetchProfileFieldsAwait(
        countryCode: String,
        locale: String? = null,
    ): AsyncResult<ProfileFieldsData, ResponseError<RequestError>>
}
