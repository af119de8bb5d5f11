/*
 * Serves user profile, profile picture, country list, profile fields, PIN and user config by
 * calling the remote data sources and mirroring successful results into local stores keyed mostly
 * by the user's ciamId. Several reads fall back to the local copy when the remote call fails.
 * Remote outcomes are pushed into latestUserResult and latestProfilePictureResult, which are
 * combined with the local read flows to build the StateFlows handed to callers. The init block
 * subscribes to backend data-change, cache-refresh and cache-reset events, which re-fetch the user
 * and picture or clear those result holders. Flows and background work all run in the injected
 * scope, so they live as long as that scope.
 */
package com.ixtatia.mbmobilesdk.service.userdata

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.eventbus.EventConsumer
import com.ixtatia.mbmobilesdk.eventbus.ObservesEvents
import com.ixtatia.mbmobilesdk.eventbus.events.BackendPushEvent
import com.ixtatia.mbmobilesdk.eventbus.events.CacheEvent
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.combineWithDataResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.mapErrorResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.network.socket.message.Notifyable
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository
import com.ixtatia.mbmobilesdk.service.pin.domain.model.UserPinValidationData
import com.ixtatia.mbmobilesdk.service.pin.remoteData.UserPinRemoteDataSource
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.Countries
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.RegistrationUserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserAdaptionValues
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserConfig
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserDataUpdate
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.setProfilePicture
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCache
import com.ixtatia.mbmobilesdk.service.userdata.remotedata.UserDataRemoteDataSource
import com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange.DataChangeScope
import mercedesbenz.data.common.logevent.generated.LogEvents
import mercedesbenz.data.common.utils.extensions.risp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The injected scope owns every coroutine this class launches and every flow it shares with
 * stateIn, including the per-call collectors started by getUserProfilePicture.
 */
class UserDataRepositoryImpl(
    private val userDataRemoteDataSource: UserDataRemoteDataSource,
    internal val userLocalDataSource: UserLocalDataSource,
    internal val profilePictureLocalDataSource: ProfilePictureLocalDataSource,
    private val profileFieldsCache: ProfileFieldsCache,
    private val countryLocalDataSource: CountryLocalDataSource,
    private val userPinRemoteDataSource: UserPinRemoteDataSource,
    private val headerService: HeaderService,
    private val eTagProvider: ETagProvider,
    private val eventConsumer: EventConsumer,
    private val notifyable: Notifyable,
    internal val scope: CoroutineScope,
) : UserDataRepository, UserPinRepository, UserConfigRepository, UserDataRepositoryInternal {

    /**
     * Created lazily by getOrCreateUserFlow and then reused; setPinAwait and refreshUserCache push
     * the freshly re-read local user into it.
     */
    private var userFlow: MutableStateFlow<User>? = null
    /**
     * Set once inside getUserFlow while holding userResultFlowMutex; later calls return the same
     * instance.
     */
    private var userResultFlow: StateFlow<DataResult<User, DataError>>? = null
    /**
     * Guards the check-and-create in getUserFlow, so two concurrent first callers cannot each
     * build and share their own combined flow.
     */
    private val userResultFlowMutex = Mutex()
    /**
     * Holds the outcome of the most recent remote user fetch, or null before any fetch and after a
     * cache reset; getUserFlow combines it with the local user flow.
     */
    private val latestUserResult =
        MutableStateFlow<AsyncResult<User, ResponseError<out RequestError>>?>(null)
    /**
     * Same role as latestUserResult but for profile picture bytes; each collector started by
     * getUserProfilePicture combines it with the local picture flow.
     */
    internal val latestProfilePictureResult =
        MutableStateFlow<AsyncResult<ByteArray, ResponseError<out RequestError>>?>(null)

    /**
     * All three subscriptions are registered at construction, so events can trigger remote fetches
     * before any caller has asked for data.
     */
    init {
        eventConsumer.subscribeToEventsOfType(
            eventType = BackendPushEvent.DataChangedEvent::class.java,
            handler = { onDataChangedEvent(it) }
        )
        eventConsumer.subscribeToEventsOfType(
            eventType = CacheEvent.Refresh::class.java,
            handler = { onRefreshCache(it) }
        )
        eventConsumer.subscribeToEventsOfType(
            eventType = CacheEvent.Reset::class.java,
             handler = { onResetCache() }
        )
    }

    /**
     * Returns the shared MutableStateFlow typed as read-only; the first call blocks its thread
     * while the local user is read.
     */
    override suspend fun fetchUser(): StateFlow<User> = getOrCreateUserFlow()

    /**
     * The first call builds a StateFlow shared in the repository scope, and later calls reuse it.
     * stateIn suspends until both sources have emitted once.
     */
    override suspend fun getUserFlow(): StateFlow<DataResult<User, DataError>> =
        userResultFlowMutex.withLock {
            userResultFlow ?: userLocalDataSource.readAsFlow().combine(
                latestUserResult,
                combineWithDataResult()
            ).stateIn(scope).also { userResultFlow = it }
        }

    override suspend fun fetchUserAwait(forceRefresh: Boolean): AsyncResult<User, ResponseError<out RequestError>> {
        // On success the profile-fields refresh is only launched, not awaited, and the user is
        // saved locally before any fallback or emission happens.
        val fetchedUser = userDataRemoteDataSource.fetchUserAwait()
            .onSuccessContinue { user ->
                updateProfileFieldsCache(user.countryCode, user.languageCode)
                userLocalDataSource.save(user)
            }
        // Example: the network fails and forceRefresh is false with a stored user, so the caller
        // gets Success(stored user); with forceRefresh true, or with nothing stored, the original
        // error is returned.
        val result = fetchedUser.mapErrorResult { responseError ->
            // Fall back to the cached user unless a refresh was forced
            val cachedUser = if (forceRefresh) null else userLocalDataSource.read()
            if (cachedUser != null) {
                AsyncResult.Success(cachedUser)
            } else {
                AsyncResult.Error(responseError)
            }
        }
        // Both real successes and cache fallbacks are published, so getUserFlow collectors see the
        // same outcome this call returns.
        this.latestUserResult.emit(result)
        return result
    }

    /**
     * Fire-and-forget: a failed fetch is dropped silently, and the locale argument serves as both
     * request parameter and cache key; fetchUserAwait passes the user's languageCode here.
     */
    private fun updateProfileFieldsCache(countryCode: String, locale: String) {
        scope.launch {
            userDataRemoteDataSource.fetchProfileFields(countryCode, locale)
                .onSuccess { profileFieldsData ->
                    profileFieldsCache.createOrUpdateProfileFields(countryCode, locale, profileFieldsData)
                }
        }
    }

    /**
     * Only the local store is updated; latestUserResult and userFlow are not touched, so they
     * reflect the change only through the local store or a later fetch.
     */
    override suspend fun updateUserAwait(
        user: User,
        locale: String?
    ): AsyncResult<User, ResponseError<out RequestError>> =
        userDataRemoteDataSource.updateUser(user, locale)
            .onSuccessContinue { updatedUser ->
                userLocalDataSource.save(updatedUser)
            }

    /**
     * Pure pass-through; no local user, picture or preference data is removed here.
     */
    override suspend fun deleteUserAwait(user: User): AsyncResult<Unit, ResponseError<out RequestError>> =
        userDataRemoteDataSource.deleteUser(user)

    override suspend fun updateProfilePictureAwait(
        bitmapByteArray: ByteArray,
        mediaType: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> =
        userDataRemoteDataSource.updateProfilePicture(bitmapByteArray, mediaType)
            .onSuccessContinue {
                // The local copy is written only when a stored user with a ciamId exists;
                // otherwise the upload succeeds but nothing is cached.
                userLocalDataSource.read()?.ciamId?.let { ciamId ->
                    profilePictureLocalDataSource.save(ciamId, bitmapByteArray)
                }
            }

    override suspend fun deleteProfilePicture(): AsyncResult<Unit, ResponseError<out RequestError>> =
        userDataRemoteDataSource.deleteProfilePicture()
            .onSuccessContinue {
                // Same ciamId requirement as the upload: without a stored user, the local picture
                // is left in place.
                userLocalDataSource.read()?.ciamId?.let { ciamId ->
                    profilePictureLocalDataSource.delete(ciamId)
                }
            }

    /**
     * Countries are stored and read back under the current network locale, so a fallback only
     * works when a list was saved earlier for that same locale.
     */
    override suspend fun fetchCountriesAwait(): AsyncResult<Countries, ResponseError<out RequestError>> {
        return userDataRemoteDataSource.fetchCountries()
            .onSuccessContinue { countriesData ->
                countryLocalDataSource.save(countriesData.countries, headerService.getNetworkLocale())
            }
            .mapErrorResult { responseError ->
                val countries = countryLocalDataSource.read(headerService.getNetworkLocale())
                if (countries != null) {
                    AsyncResult.Success(Countries(countries))
                } else {
                    AsyncResult.Error(responseError)
                }
            }
    }

    /**
     * The remote update succeeds regardless, but the local copy is saved only when a stored user
     * with a ciamId is present.
     */
    override suspend fun updateUnitPreferencesAwait(
        unitPreferences: UnitPreferences
    ): AsyncResult<Unit, ResponseError<out RequestError>> =
        userDataRemoteDataSource.updateUnitPreferences(unitPreferences)
            .onSuccessContinue {
                userLocalDataSource.read()?.ciamId?.let { ciamId ->
                    userLocalDataSource.saveUnitPreferences(ciamId, unitPreferences)
                }
            }

    /**
     * The lengthUnit is sent to the remote only; locally just the adaption values are stored under
     * the ciamId.
     */
    override suspend fun updateAdaptionValuesAwait(
        userAdaptionValues: UserAdaptionValues,
        lengthUnit: UnitPreferences.LengthUnit
    ): AsyncResult<Unit, ResponseError<out RequestError>> =
        userDataRemoteDataSource.updateAdaptionValues(userAdaptionValues, lengthUnit)
            .onSuccessContinue {
                userLocalDataSource.read()?.ciamId?.let { ciamId ->
                    userLocalDataSource.saveAdaptionValues(ciamId, userAdaptionValues)
                }
            }

    override suspend fun fetchProfileFieldsAwait(
        countryCode: String,
        locale: String?
    ): AsyncResult<ProfileFieldsData, ResponseError<out RequestError>> {
        // Example: locale null gives the header's network locale, and that single value is used
        // for the request, the cache write and the fallback read, so all three share one key.
        val networkLocale = locale ?: headerService.getNetworkLocale()
        return userDataRemoteDataSource.fetchProfileFields(countryCode, networkLocale)
            .onSuccessContinue { profileFieldsData ->
                profileFieldsCache.createOrUpdateProfileFields(countryCode, networkLocale, profileFieldsData)
            }
            .mapErrorResult { responseError ->
                val profileFieldsData = profileFieldsCache.loadProfileFields(countryCode, networkLocale)
                if (profileFieldsData != null) {
                    AsyncResult.Success(profileFieldsData)
                } else {
                    AsyncResult.Error(responseError)
                }
            }
    }

    /**
     * Registration results are returned as-is; nothing is cached or published.
     */
    override suspend fun createUserAwait(
        useMailAsUsername: Boolean,
        user: User
    ): AsyncResult<RegistrationData, ResponseError<out RequestError>> =
        userDataRemoteDataSource.createUser(useMailAsUsername, user)

    override suspend fun createUserWithConsentAwait(
        useMailAsUsername: Boolean,
        user: User,
        consent: RegistrationUserAgreementUpdates
    ): AsyncResult<RegistrationData, ResponseError<out RequestError>> =
        userDataRemoteDataSource.createUserWithConsent(useMailAsUsername, user, consent)

    /**
     * On success the PIN status is recorded locally and the updated user is pushed into userFlow.
     */
    override suspend fun setPinAwait(pin: String): AsyncResult<Unit, ResponseError<out RequestError>> {
        MBLoggerKit.d("Set Pin")

        return userPinRemoteDataSource.setPinAwait(pin)
            .onSuccessContinue {

                // Requires a stored user with a ciamId; without one the status is not saved and
                // the emission below also finds no user.
                userLocalDataSource.read()?.ciamId?.let { ciamId ->
                    userLocalDataSource.savePinStatus(
                        ciamId = ciamId,
                        userPinStatus = UserPinStatus.SET
                    )
                }

                // The user is read again after the status save, so the emitted value is what the
                // store returns after that write; the elvis to Unit keeps the lambda's result Unit
                // when no user is stored.
                userLocalDataSource.read()?.let {
                    getOrCreateUserFlow().emit(it)
                } ?: Unit
            }
    }

    /**
     * Unlike setPinAwait, no local PIN status or user flow is updated after a change, reset or
     * validation.
     */
    override suspend fun changePinAwait(
        currentPin: String,
        newPin: String
    ): AsyncResult<Unit, ResponseError<out RequestError>> {
        MBLoggerKit.d("Change Pin")
        return userPinRemoteDataSource.changePinAwait(currentPin = currentPin, newPin = newPin)
    }

    override suspend fun resetPinAwait(): AsyncResult<Unit, ResponseError<out RequestError>> {
        MBLoggerKit.d("Reset Pin")
        return userPinRemoteDataSource.resetPinAwait()
    }

    override suspend fun validatePinAwait(pin: String): AsyncResult<UserPinValidationData, ResponseError<out RequestError>> {
        MBLoggerKit.d("Validate given pin")
        return userPinRemoteDataSource.validatePinAwait(pin)
    }

    /**
     * Pass-through to the remote source; no local state changes.
     */
    override suspend fun confirmDeviceCodeFlow(
        userCode: String,
        expectedUserId: String?
    ): AsyncResult<Unit, ResponseError<out RequestError>> =
        userDataRemoteDataSource.confirmDeviceCodeFlow(userCode, expectedUserId)

    /**
     * The monitor lock together with runBlocking makes the null check and the creation atomic, but
     * it blocks the calling thread, even from suspend callers, while the first local read runs; an
     * empty store seeds the flow with a default User().
     */
    @Synchronized
    private fun getOrCreateUserFlow(): MutableStateFlow<User> =
        runBlocking {
            userFlow ?: run {
                val user = userLocalDataSource.read()
                MutableStateFlow(user ?: User()).also {
                    userFlow = it
                }
            }
        }

    /**
     * Each call creates a new result flow starting at Initial(null) and launches a collector in
     * the repository scope that keeps running until that scope is cancelled.
     */
    override suspend fun getUserProfilePicture(): StateFlow<DataResult<ByteArray, DataError>> {
        var ciamIdSpecificProfilePictureCollectorJob: Job? = null
        val resultFlow = MutableStateFlow<DataResult<ByteArray, DataError>>(DataResult.Initial(null))
        scope.launch {
            // Only changes of ciamId restart the work; collectLatest cancels the previous block
            // when a different ciamId arrives.
            userLocalDataSource.readAsFlow()
                .map { it?.ciamId }
                .distinctUntilChanged()
                .collectLatest { ciamId ->
                    MBLoggerKit.d("Found ciamId for user profile picture: $ciamId")
                    // The ciamId-specific collector is launched in the outer scope rather than as
                    // a child of the collectLatest block, so cancelling the block alone would
                    // leave it running; it is cancelled explicitly here.
                    ciamIdSpecificProfilePictureCollectorJob?.cancel(
                        "CIAM ID for user profile picture has changed."
                    )
                    // For a null or blank ciamId, coroutineScope keeps the collection inside the
                    // collectLatest block, so the next distinct ciamId cancels it without needing
                    // the job reference.
                    if (ciamId.isNullOrBlank()) {
                        MBLoggerKit.d("Couldn't find ciamId for profile picture. Collecting user profile picture eagerly")
                        coroutineScope {
                            profilePictureLocalDataSource.readAsFlow(null).combine(
                                latestProfilePictureResult,
                                combineWithDataResult()
                            ).stateIn(this).collect { profilePicture ->
                                resultFlow.emit(profilePicture)
                            }
                        }
                    } else {
                        // Launching in the outer scope lets the collectLatest block return at
                        // once; the job is kept so the next ciamId change can cancel it.
                        ciamIdSpecificProfilePictureCollectorJob = scope.launch {
                            MBLoggerKit.d("Collecting user profile picture for ciamId: $ciamId")
                            profilePictureLocalDataSource.readAsFlow(ciamId).combine(
                                latestProfilePictureResult,
                                combineWithDataResult()
                            ).stateIn(this).collect { profilePicture ->
                                resultFlow.emit(profilePicture)
                            }
                        }
                    }
                }
        }
        return resultFlow
    }

    @ObservesEvents
    private suspend fun onDataChangedEvent(event: BackendPushEvent.DataChangedEvent) {
        // USER changes are acknowledged and logged, the user is re-fetched, and listeners are then
        // notified on the main dispatcher after the refresh completes.
        if (event.dataChangeEvents.any { it.scope == DataChangeScope.USER }) {
            eventConsumer.acknowledgeEvent(
                acknowledgement = event.acknowledgement
            )
            MBLoggerKit.risp(
                LogEvents.SocketSendDataChangeEventACK(
                    sequenceNumber = event.sequenceNumber
                )
            )
            MBLoggerKit.d(message = "Refresh cache for UserData triggered by ${event::class.qualifiedName}", component = "CacheRefresh")
            refreshUserCache()
            withContext(Dispatchers.Main) {
                notifyable.notifyChange(UserDataUpdate::class.java, UserDataUpdate())
            }
        }
        // Checked independently of the USER block, so an event carrying both scopes is
        // acknowledged and logged once in each block.
        if (event.dataChangeEvents.any { it.scope == DataChangeScope.USER_PROFILE_PICTURE }) {
            eventConsumer.acknowledgeEvent(
                acknowledgement = event.acknowledgement
            )
            MBLoggerKit.risp(
                LogEvents.SocketSendDataChangeEventACK(
                    sequenceNumber = event.sequenceNumber
                )
            )
            MBLoggerKit.d(
                message = "Refresh cache for user profile picture triggered by ${event::class.qualifiedName}",
                component = "CacheRefresh"
            )
            // Uses the first picture entry's resource ciamId; when it is null,
            // refreshUserProfilePictureCache falls back to the ciamId of the user in userFlow.
            val dataChangeEvent = event.dataChangeEvents
                .firstOrNull { it.scope == DataChangeScope.USER_PROFILE_PICTURE }
            val ciamId = dataChangeEvent?.resource?.ciamId
            refreshUserProfilePictureCache(ciamId)
        }
    }

    /**
     * Runs the same path as a cache-refresh event: the user first, then the logged-in user's
     * picture.
     */
    override suspend fun refreshUser() {
        onRefreshCache(CacheEvent.Refresh)
    }

    @ObservesEvents
    private suspend fun onRefreshCache(event: CacheEvent.Refresh) {
        MBLoggerKit.d(
            message = "Refresh cache for UserData after ${event::class.qualifiedName}",
            component = "CacheRefresh"
        )
        refreshUserCache()
        refreshUserProfilePictureCache()
    }

    /**
     * Only the result holders are cleared; local storage, userFlow and the shared userResultFlow
     * remain as they were.
     */
    private suspend fun onResetCache() {
        latestUserResult.emit(null)
        latestProfilePictureResult.emit(null)
    }

    /**
     * Unlike fetchUserAwait, there is no fallback to the cached user and no profile-fields
     * refresh, and on success the re-read local user is pushed into userFlow.
     */
    internal suspend fun refreshUserCache(): AsyncResult<User, ResponseError<out RequestError>> {
        val resetUserResult = userDataRemoteDataSource.fetchUserAwait()
            .onSuccessContinue { user ->
                userLocalDataSource.save(user)
                userLocalDataSource.read()?.let {
                    getOrCreateUserFlow().emit(it)
                } ?: Unit
            }.onFailureContinue {
                MBLoggerKit.d("Refreshing the user cache failed.")
            }
        latestUserResult.emit(resetUserResult)
        return resetUserResult
    }

    /**
     * Example: ciamId "A" fetches and caches under "A"; null uses userFlow's current ciamId, which
     * may itself be null for a default User().
     */
    private suspend fun refreshUserProfilePictureCache(ciamId: String? = null): AsyncResult<ByteArray, ResponseError<out RequestError>> =
        ciamId?.let { fetchUserProfilePictureFromRemote(it) }
            // No new information for a ciamId. Fetch the user profile picture once for the logged in user
            ?: fetchUserProfilePictureFromRemote(getOrCreateUserFlow().value.ciamId)

    private suspend fun fetchUserProfilePictureFromRemote(ciamId: String?): AsyncResult<ByteArray, ResponseError<out RequestError>> {
        val cachedProfilePicture =
            profilePictureLocalDataSource.readAsFlow(ciamId).first()
        // When no bytes are cached for this ciamId, the profile-picture ETag value is cleared,
        // which the log line records as preparing a re-fetch from the backend.
        if (cachedProfilePicture == null) {
            eTagProvider.setProfilePicture(null)
            MBLoggerKit.d("No cached profile picture. Prepared for re-fetch from backend.")
        }
        // The request carries no ciamId; the result is stored under the ciamId passed to this
        // method.
        val newProfilePictureResult =
            userDataRemoteDataSource.fetchProfilePictureBytes()
        return newProfilePictureResult
            .onSuccessContinue { newProfilePictureByteArray ->
                profilePictureLocalDataSource.save(ciamId, newProfilePictureByteArray)
                MBLoggerKit.d("Saved newly fetched profile picture for ciamId $ciamId from backend to local cache.")
                // Successful fetches are always published, so combined picture flows receive the
                // new result.
                latestProfilePictureResult.emit(newProfilePictureResult)
            }.onFailureContinue {
                // Only publish the error when there is no cached picture to show instead
                if (cachedProfilePicture == null) {
                    latestProfilePictureResult.emit(newProfilePictureResult)
                }
            }
    }

    /**
     * Pass-through; the config is neither cached nor published.
     */
    override suspend fun fetchUserConfig(locale: String?): AsyncResult<UserConfig, ResponseError<out RequestError>> {
        return userDataRemoteDataSource.fetchUserConfig(locale)
    }

}
