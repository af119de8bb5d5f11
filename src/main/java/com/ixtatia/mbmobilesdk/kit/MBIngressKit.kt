/*
 * Acts as a process-wide facade over login, token, user data, PIN, profile picture and related
 * services, all fetched from an MBMobileSDKComponent in init and held in lateinit fields. Callers
 * must run init first: most public methods pass through checkInitialized, which throws until every
 * dependency has been assigned. Login and token calls are forwarded to the login repository, while
 * the accessor methods hand out the shared repository and interactor instances. Wearable-only
 * synced-data objects are wired only when init is told the host is a wearable. Cache clearing runs
 * partly on a background IO scope and partly on the calling thread.
 */
package com.ixtatia.mbmobilesdk.kit

import androidx.tracing.Trace
import com.ixtatia.mbmobilesdk.di.component.MBMobileSDKComponent
import com.ixtatia.mbmobilesdk.interactor.devicelogin.DeviceLoginInteractor
import com.ixtatia.mbmobilesdk.interactor.login.OAuth2Interactor
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor
import com.ixtatia.mbmobilesdk.interactor.userpin.UserPinInteractor
import com.ixtatia.mbmobilesdk.interactor.wearable.synceddata.SyncedDataInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.login.business.DeviceAuth
import com.ixtatia.mbmobilesdk.service.login.business.LoginRepository
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken
import com.ixtatia.mbmobilesdk.service.login.network.CiamRetryInterceptor
import com.ixtatia.mbmobilesdk.service.login.persistence.LoginDataLocalDataSource
import com.ixtatia.mbmobilesdk.service.pin.domain.UserPinRepository
import com.ixtatia.mbmobilesdk.service.tan.domain.TanRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserConfigRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataInteractor
import com.ixtatia.mbmobilesdk.service.userdata.domain.UserDataRepository
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldsData
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.etag.ETagProvider
import com.ixtatia.mbmobilesdk.service.userdata.local.filestorage.ProfileFieldsCache
import com.ixtatia.mbmobilesdk.service.useridverification.domain.UserIdVerificationRepository
import com.ixtatia.mbmobilesdk.wearable.synceddata.SyncedDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User

/**
 * Entry point for all integrators using MBIngress functionalities.
 *
 * It is initialized with an instance of [MBMobileSDKComponent] and then provides
 * the functionalities to the integrator.
 */
object MBIngressKit {

    /**
     * Guard read by checkInitialized; it becomes true only at the end of a successful init and is
     * never reset to false here.
     */
    private var isInitialized = false

    /**
     * Starts false and is exposed as a mutable flow; nothing in this object writes to it.
     */
    val initializationCompleted = MutableStateFlow(false)
    /**
     * Only ever switched to true, so a later init with isAWearable false leaves it true.
     */
    private var isWearable: Boolean = false

    /**
     * Internal and lateinit, so reading it before init throws UninitializedPropertyAccessException
     * rather than MobileSDKNotInitializedException.
     */
    internal lateinit var userLocalDataSource: UserLocalDataSource
    internal lateinit var profilePictureLocalDataSource: ProfilePictureLocalDataSource
    private lateinit var loginRepository: LoginRepository
    private lateinit var userPinRepository: UserPinRepository
    private lateinit var userPinInteractor: UserPinInteractor
    private lateinit var userDataRepository: UserDataRepository
    private lateinit var userDataInteractor: UserDataInteractor
    private lateinit var softUpdateInteractor: SoftUpdateInteractor
    private lateinit var profilePictureInteractor: ProfilePictureInteractor
    /**
     * Assigned only on wearables; on other hosts this field and syncedDataInteractor stay
     * uninitialized.
     */
    private lateinit var syncedDataRepository: SyncedDataRepository
    private lateinit var syncedDataInteractor: SyncedDataInteractor

    private lateinit var deviceLoginInteractor: DeviceLoginInteractor
    private lateinit var userConfigRepository: UserConfigRepository
    private lateinit var eTagProvider: ETagProvider
    private lateinit var profileFieldsCache: ProfileFieldsCache
    private lateinit var tanRepository: TanRepository
    private lateinit var userIdVerificationRepository: UserIdVerificationRepository
    private lateinit var loginDataLocalDataSource: LoginDataLocalDataSource
    private lateinit var ciamRetryInterceptor: CiamRetryInterceptor
    private lateinit var oAuth2Interactor: OAuth2Interactor

    /**
     * The SupervisorJob keeps one failed cache-clearing child from cancelling the scope, so later
     * clearLocalCache calls can still launch on it.
     */
    private val cacheScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Calling init again reassigns every field from the new component and launches runInitTask
     * again.
     */
    internal fun init(mbMobileSDKComponent: MBMobileSDKComponent, isAWearable: Boolean = false) {
        // The trace section is closed in the finally block, so it ends even when a component
        // getter throws.
        Trace.beginSection("MBIngressKit init")
        try {
            userLocalDataSource = mbMobileSDKComponent.getUserLocalDataSource()
            profilePictureLocalDataSource = mbMobileSDKComponent.getProfilePictureLocalDataSource()

            loginRepository = mbMobileSDKComponent.getLoginRepository()
            // Synced-data objects are requested only here, so a non-wearable component is never
            // asked for them.
            if (isAWearable) {
                syncedDataRepository = mbMobileSDKComponent.getSyncedDataRepository()
                syncedDataInteractor = mbMobileSDKComponent.getSyncedDataInteractor()
                isWearable = true
            }
            userPinRepository = mbMobileSDKComponent.getUserPinRepository()
            userPinInteractor = mbMobileSDKComponent.getUserPinInteractor()
            userDataRepository = mbMobileSDKComponent.getUserDataRepository()
            userDataInteractor = mbMobileSDKComponent.getUserDataInteractor()
            softUpdateInteractor = mbMobileSDKComponent.getSoftUpdateInteractor()
            profilePictureInteractor = mbMobileSDKComponent.getProfilePictureInteractor()

            deviceLoginInteractor = mbMobileSDKComponent.getDeviceLoginInteractor()
            userConfigRepository = mbMobileSDKComponent.getUserConfigRepository()
            eTagProvider = mbMobileSDKComponent.getETagProvider()
            profileFieldsCache = mbMobileSDKComponent.getProfileFieldsCache()
            tanRepository = mbMobileSDKComponent.getTanRepository()
            userIdVerificationRepository = mbMobileSDKComponent.getUserIdVerificationRepository()
            loginDataLocalDataSource = mbMobileSDKComponent.getLoginDataLocalDataSource()
            ciamRetryInterceptor = mbMobileSDKComponent.getCiamRetryInterceptor()
            oAuth2Interactor = mbMobileSDKComponent.getOAuth2Interactor()

            // Set only after every required field is assigned, so if any getter throws the kit
            // stays uninitialized and checked methods keep throwing.
            isInitialized = true

            // Runs on a new Default-dispatcher scope that is not retained, so init returns without
            // waiting for runInitTask and the job cannot be cancelled from here.
            CoroutineScope(Dispatchers.Default).launch {
                runInitTask()
            }
        } finally {
            Trace.endSection()
        }
    }

    fun isLoggedIn(): Boolean {
        checkInitialized()
        return loginRepository.isLoggedIn()
    }

    /**
     * Has no checkInitialized call, so using it before init fails with
     * UninitializedPropertyAccessException on loginRepository.
     */
    fun getLoginState(): StateFlow<SdkToken?> = loginRepository.getLoginState()
    fun getSharedUserLoginId(): String? {
        checkInitialized()
        return loginRepository.getSharedUserLoginId()
    }

    /**
     * Suspends until the login repository finishes; failures come back as a ResponseError in the
     * AsyncResult rather than as a thrown exception.
     */
    suspend fun login(userCredentials: UserCredentials):
            AsyncResult<Unit, ResponseError<out RequestError>> {
        checkInitialized()
        return loginRepository.loginAwait(userCredentials)
    }

    suspend fun initiateDeviceCodeAuthorization(): AsyncResult<DeviceAuth, Throwable> {
        checkInitialized()
        return deviceLoginInteractor.initiateDeviceCodeAuthorization()
    }

    suspend fun logout(): AsyncResult<Unit, ResponseError<out RequestError>> {
        checkInitialized()
        return loginRepository.logoutAwait()
    }

    /**
     * Not a suspend function despite its name, so whatever waiting the repository does happens on
     * the calling thread.
     */
    fun getAuthorizedTokenAwait(): AsyncResult<SdkToken, Throwable> {
        checkInitialized()
        return loginRepository.getAuthorizedToken()
    }

    /**
     * Same shape as getAuthorizedTokenAwait, but delegates to the repository's forced refresh path
     * instead of the normal token lookup.
     */
    fun forceAuthorizedTokenRefresh(): AsyncResult<SdkToken, Throwable> {
        checkInitialized()
        return loginRepository.forceAuthorizedTokenRefresh()
    }

    fun userIdVerificationRepository(): UserIdVerificationRepository {
        checkInitialized()
        return userIdVerificationRepository
    }

    fun deviceLoginInteractor(): DeviceLoginInteractor {
        checkInitialized()
        return deviceLoginInteractor
    }

    fun userDataRepository(): UserDataRepository {
        checkInitialized()
        return userDataRepository
    }

    fun softUpdateInteractor(): SoftUpdateInteractor {
        checkInitialized()
        return softUpdateInteractor
    }

    fun userDataInteractor(): UserDataInteractor {
        checkInitialized()
        return userDataInteractor
    }

    /** The signed-in user's data as it is loaded and refreshed (the user data interactor's flow). */
    fun userFlow(): StateFlow<DataResult<User, DataError>> = userDataInteractor().getUser()

    fun profilePictureInteractor(): ProfilePictureInteractor {
        checkInitialized()
        return profilePictureInteractor
    }

    fun userConfigRepository(): UserConfigRepository {
        checkInitialized()
        return userConfigRepository
    }

    fun tanRepository(): TanRepository {
        checkInitialized()
        return tanRepository
    }

    fun oAuth2Interactor(): OAuth2Interactor {
        checkInitialized()
        return oAuth2Interactor
    }

    fun userPinRepository(): UserPinRepository {
        checkInitialized()
        return userPinRepository
    }

    fun userPinInteractor(): UserPinInteractor {
        checkInitialized()
        return userPinInteractor
    }

    /**
     * Returns SyncedDataInteractor that handles the data that is synced between wearable and its
     * paired device.
     *
     * Only valid for the wearable
     */
    fun syncedDataInteractor(): SyncedDataInteractor {
        // This only checks general initialization; on a non-wearable the field was never assigned,
        // so the next line throws UninitializedPropertyAccessException.
        checkInitialized()
        return syncedDataInteractor
    }

    /**
     * Unchecked: before init, ciamRetryInterceptor is unassigned and this throws
     * UninitializedPropertyAccessException; the count is passed through unvalidated.
     */
    fun updateCiamRetryPolicy(retryCount: Int) {
        ciamRetryInterceptor.setRetryCount(retryCount)
    }

    /**
     * Reads only the local profile-fields cache keyed by country code and locale; null means
     * nothing usable is cached for that pair.
     */
    fun cachedProfileFields(countryCode: String, locale: String): ProfileFieldsData? {
        checkInitialized()
        return profileFieldsCache.loadProfileFields(countryCode, locale)
    }

    /**
     * The launched task and the two synchronous clears below may run concurrently, and the method
     * can return before clearLocalCacheTask has finished.
     */
    fun clearLocalCache() {
        checkInitialized()
        cacheScope.launch {
            clearLocalCacheTask()
        }

        // These clears run on the caller's thread after the launch, so once the method returns the
        // profile-fields cache and stored ETags are already empty.
        profileFieldsCache.clear()
        eTagProvider.clearAll()
    }

    /**
     * Shared gate for the public API; it checks the flag only, not whether optional wearable
     * fields were assigned.
     */
    private fun checkInitialized() {
        if (!isInitialized) {
            throw MobileSDKNotInitializedException()
        }
    }

    /**
     * Extends IllegalStateException, so callers catching IllegalStateException also catch this.
     */
    class MobileSDKNotInitializedException : IllegalStateException("MBIngressKit was not initialized!")

    /**
     * Key alias for the SSO key in the AndroidKeyStore.
     */
    const val INGRESS_KEYSTORE_ALIAS =
        "com.ixtatia.ingress.sso.keystore.alias"
}
