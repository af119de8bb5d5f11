package com.ixtatia.mbmobilesdk.service.userdata.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCountryInformation
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ConfigApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.CountryMasterDataApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.ProfileApi
import com.ixtatia.mbmobilesdk.network.generated.bff.apis.UserApi
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiConfirmDeviceCodeFlowBody
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.EmptyResponseBodyExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.coroutines.MappableRequestExecutor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.RequestResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toAsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.NonceProvider
import com.ixtatia.mbmobilesdk.service.login.persistence.nonce.getLoginNonce
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.NotModifiedError
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.mapDefaultInputError
import com.ixtatia.mbmobilesdk.service.shared.network.model.error.mapRegistrationErrors
import com.ixtatia.mbmobilesdk.service.userdata.business.ProfilePictureRequestExecutor
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Countries
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationUserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserConfig
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.getProfilePicture
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.setProfilePicture
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain.ApiUserConfigMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain.DomainCountryMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain.DomainProfileFieldsMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain.DomainRegistrationDataMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain.DomainUserDataMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.apitodomain.DomainUserResponseBodyMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi.ApiAdaptionValuesMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi.ApiCreateUserDataRequestMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi.ApiUnitPreferencesRequestMapper
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.mapper.domaintoapi.ApiUpdateUserDataRequestMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each method runs one BFF call through an executor and returns an AsyncResult; the ETag provider
 * and nonce provider are read or written along the way.
 */
internal class UserDataRemoteDataSourceImpl(
    private val userApi: UserApi,
    private val countryMasterDataApi: CountryMasterDataApi,
    private val profileApi: ProfileApi,
    private val configApi: ConfigApi,
    private val headerService: HeaderService,
    private val eTagProvider: ETagProvider,
    private val nonceProvider: NonceProvider
) : UserDataRemoteDataSource {

    override suspend fun fetchUserAwait() =
        MappableRequestExecutor(mapper = DomainUserDataMapper::mapToDomain)
            .execute {
                userApi.getUserDataByIdWOCiamIDInPath()
            }.toAsyncResult()


    /**
     * No consent, so createUserInternal uses the default input error mapping.
     */
    override suspend fun createUser(
        useMailAsUsername: Boolean,
        user: User
    ) = createUserInternal(useMailAsUsername = useMailAsUsername, user = user, agreementUpdates = null)

    /**
     * Passing consent switches createUserInternal to registration error mapping.
     */
    override suspend fun createUserWithConsent(
        useMailAsUsername: Boolean,
        user: User,
        consent: RegistrationUserAgreementUpdates
    ) = createUserInternal(useMailAsUsername = useMailAsUsername, user = user, agreementUpdates = consent)


    override suspend fun updateUser(
        user: User,
        locale: String?
    ) = MappableRequestExecutor(
        errorMapStrategy = getInputErrorMapping(),
        mapper = DomainUserResponseBodyMapper::mapToDomain
    ).execute {
        // Input errors are mapped through mapDefaultInputError; the country comes from the user
        // and the brand from the locale argument.
        userApi.putUserDataByIdWOCiamIDInPath(
            xLocale = locale,
            xMarketCountryCode = user.countryCode,
            body = ApiUpdateUserDataRequestMapper.mapToApi(user)
        )
    }.toAsyncResult()


    override suspend fun deleteUser(user: User) =
        EmptyResponseBodyExecutor().execute {
            // Only the user's country code is sent; the user is not named in the path.
            userApi.deleteUserByIdWOCiamIDInPath(
                xMarketCountryCode = user.countryCode
            )
        }.toAsyncResult()


    override suspend fun updateProfilePicture(
        bitmapByteArray: ByteArray,
        mediaType: String
    ) = EmptyResponseBodyExecutor()
        .execute {
            userApi.putUserProfilePicture(
                image = bitmapByteArray.toRequestBody(mediaType.toMediaTypeOrNull()),
            )
        }.toAsyncResult()


    override suspend fun deleteProfilePicture() = EmptyResponseBodyExecutor().execute {
        userApi.deleteUserProfilePicture()
    }.toAsyncResult()

    // Stores the new ETag of a fetched picture; an unchanged picture is reported as NotModifiedError.
    override suspend fun fetchProfilePictureBytes(): AsyncResult<ByteArray, ResponseError<out RequestError>> {
        val result = ProfilePictureRequestExecutor()
            .execute {
                userApi.getUserProfilePicture(
                    ifNoneMatch = getProfilePicture(eTagProvider)
                )
            }
        return when (result) {
            is RequestResult.Success -> {
                when (val resultBody = result.body) {
                    is ProfilePictureRequestExecutor.Result.Picture -> {
                        // The ETag is stored only when new bytes arrive, so a not-modified
                        // response keeps the previous ETag for the next If-None-Match.
                        setProfilePicture(eTagProvider, resultBody.eTag)
                        AsyncResult.Success(resultBody.bytes)
                    }
                    // Because the unchanged case is an error, callers can only tell it apart from
                    // a real failure by checking for NotModifiedError.
                    ProfilePictureRequestExecutor.Result.NotModified -> {
                        AsyncResult.Error(
                            ResponseError.requestError(error = NotModifiedError())
                        )
                    }
                }
            }
            is RequestResult.Error -> AsyncResult.Error(result.error)
        }
    }

    override suspend fun fetchCountries() = MappableRequestExecutor<List<ApiCountryInformation>, Countries>(
        mapper = { apiCountries ->
            Countries(
                countries = apiCountries.mapNotNull { DomainCountryMapper.mapToDomain(it) }
            )
        }
    )
        .execute {
            // The language key follows the current network locale, so country names come in that
            // language.
            countryMasterDataApi.getCountryMasterData(
                xLocale = headerService.getNetworkLocale()
            )
        }
        .toAsyncResult()

    override suspend fun updateUnitPreferences(unitPreferences: UnitPreferences): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            userApi.setUnitPreferences(body = ApiUnitPreferencesRequestMapper.mapToApi(unitPreferences))
        }.toAsyncResult()
    }

    override suspend fun updateAdaptionValues(
        userAdaptionValues: UserAdaptionValues,
        lengthUnit: UnitPreferences.LengthUnit
    ): AsyncResult<Unit, ResponseError<out RequestError>> {

        // Input errors are mapped the same way as in updateUser.
        return EmptyResponseBodyExecutor(errorMapStrategy = getInputErrorMapping()).execute {
            // The adaption mapper depends on lengthUnit, so it is built per call.
            userApi.setUserAdaptionValues(body = ApiAdaptionValuesMapper(lengthUnit).mapToApi(userAdaptionValues))
        }.toAsyncResult()
    }

    override suspend fun fetchProfileFields(
        countryCode: String,
        locale: String?
    ): AsyncResult<ProfileFieldsData, ResponseError<out RequestError>> {
        return MappableRequestExecutor(mapper = DomainProfileFieldsMapper::mapToDomain).execute {
            profileApi.getProfileFieldsByCountry(
                xLocale = locale ?: headerService.getNetworkLocale(),
                countryCode = countryCode
            )
        }.toAsyncResult()
    }

    override suspend fun fetchUserConfig(
        locale: String?
    ): AsyncResult<UserConfig, ResponseError<out RequestError>> {

        return MappableRequestExecutor(mapper = ApiUserConfigMapper::mapToDomain).execute {
            // A null locale falls back to the network locale from the header service.
            configApi.getUserConfig(xLocale = locale ?: headerService.getNetworkLocale())
        }.toAsyncResult()
    }

    override suspend fun confirmDeviceCodeFlow(
        userCode: String,
        expectedUserId: String?
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        return EmptyResponseBodyExecutor().execute {
            val body = ApiConfirmDeviceCodeFlowBody(
                userCode = userCode,
                expectedId = expectedUserId
            )
            userApi.confirmDeviceCodeFlow(confirmDeviceCodeFlowBody = body)
        }.toAsyncResult()
    }

    private suspend fun createUserInternal(
        useMailAsUsername: Boolean,
        user: User,
        agreementUpdates: RegistrationUserAgreementUpdates?
    ): AsyncResult<RegistrationData, ResponseError<out RequestError>> {

        // With consent, registration-specific error mapping applies, otherwise the default input
        // mapping; let always returns non-null here, so the elvis only runs when agreementUpdates
        // is null.
        val customErrorMapping = agreementUpdates?.let { getRegistrationErrorMapping() } ?: getInputErrorMapping()
        // The mapper is built before the request so the login nonce is read once per registration
        // attempt and travels in the request body.
        val mapper = ApiCreateUserDataRequestMapper(
            useMailAsUsername = useMailAsUsername,
            userAgreementUpdates = agreementUpdates?.updates,
            nonce = nonceProvider.getLoginNonce()
        )

        return MappableRequestExecutor(
            errorMapStrategy = customErrorMapping,
            mapper = DomainRegistrationDataMapper::mapToDomain
        ).execute {
            userApi.createUser(
                xLocale = user.languageCode,
                body = mapper.mapToApi(user)
            )
        }.toAsyncResult()
    }

    /**
     * Returns a fresh custom strategy on each call, delegating to mapDefaultInputError.
     */
    private fun getInputErrorMapping() = ErrorMapStrategy.Custom { mapDefaultInputError(it) }

    private fun getRegistrationErrorMapping() = ErrorMapStrategy.Custom { requestError ->
        mapRegistrationErrors(requestError)
    }
}
