/*
 * Drives a device through routines onboarding by reading its status from the remote repository,
 * acting on each status string, and publishing the outcome as an OnboardingViewState through a
 * StateFlow. Starting onboarding initialises the keystore, registers the device's public key, then
 * re-reads the status, so handleSuccessDeviceStatus picks every next step. A
 * NO_SHARED_KEY_AVAILABLE status makes and uploads a shared secret, and KEY_SHARING_REQUESTED
 * encrypts the secret for each requesting device. Polling enqueues a delayed one-time WorkManager
 * request and observes its WorkInfo until the request is replaced or the view model is cleared.
 * Every state change copies the current view state, so fields not named in a copy keep their
 * values.
 */
package com.ixtatia.mycar.usfeature.routines.screens.onboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.usfeature.routines.data.encrypt.CryptoKmsHandler
import com.ixtatia.mycar.usfeature.routines.data.model.DeviceStatusType
import com.ixtatia.mycar.usfeature.routines.data.model.EncryptedKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.PublicKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.RequestingDevice
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesRecurrentStatusType
import com.ixtatia.mycar.usfeature.routines.data.model.UserDeviceStatus
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSourceInt
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class OnboardingRoutinesViewModel(
    private val workManager: WorkManager,
    private val routinesRepo: RoutinesRemoteDataSourceInt,
    private val cryptoKmsHandler: CryptoKmsHandler,
    private val deviceSettingsProvider: DeviceSettingsProvider,
    private val mutableViewState: MutableStateFlow<OnboardingViewState> = MutableStateFlow(
        OnboardingViewState()
    )
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the request built by the latest startPollingStatus call; it is null before the first
     * call, and stopPollingStatus cancels by its id.
     */
    private var workRequestBuilder: OneTimeWorkRequest? = null
    /**
     * Detaches the observer from the current request's WorkInfo LiveData; observeForever has no
     * lifecycle to remove it, so this runs before each new observer is added and in onCleared.
     */
    private var clearWorkInfoObserver: (() -> Unit)? = null
    val viewState = mutableViewState.asStateFlow()
    /**
     * Read once at construction; registration and polling use this value, while
     * getUserDeviceStatus and saveSharedKey ask the provider again.
     */
    private var deviceId = getDeviceId()

    /**
     * Sets isLoading before the request; the KEY_SHARING_PENDING, KEY_SHARING_REQUESTED and
     * unknown-status branches do not touch it, so it keeps the value set here.
     */
    fun getUserDeviceStatus() {
        mutableViewState.value = mutableViewState.value.copy(isLoading = true)
        viewModelScope.launch {
            when (val responseDeviceStatus = routinesRepo.getUserDeviceStatus(getDeviceId())) {

                is MBResult.Error -> handleErrorDeviceStatus(responseDeviceStatus.exception)
                is MBResult.Success -> handleSuccessDeviceStatus(responseDeviceStatus.data)
            }
        }
    }

    private fun handleSuccessDeviceStatus(userDeviceStatus: UserDeviceStatus?) {
        // The raw string is matched; a null result or null status falls to the else branch, which
        // only logs.
        when (userDeviceStatus?.status) {
            "NO_SETUP" -> {
                mutableViewState.value = mutableViewState.value
                    .copy(isLoading = false, routinesOnboardingStatus = DeviceStatusType.NO_SETUP)
            }
            "NO_SHARED_KEY_AVAILABLE" -> {
                // The secret is made and encrypted on the calling thread; a successful upload
                // re-reads the status and comes back through this method.
                saveSharedKey(handleSharedSecretForUser())
            }

            "KEY_SHARING_PENDING" ->
                mutableViewState.value = mutableViewState.value
                    .copy(routinesOnboardingStatus = DeviceStatusType.KEY_SHARING_PENDING)


            "OK" ->
                mutableViewState.value = mutableViewState.value
                    .copy(isLoading = false, routinesOnboardingStatus = DeviceStatusType.OK)


            "KEY_SHARING_REQUESTED" ->
                encryptSharedSecretThirdDevice(userDeviceStatus.requestingDevices)

            else -> MyStarLogger.w("Concept does not cover unknown device states from end point")
        }
    }

    private fun initSetUpKeyStore() {
        // init runs before the availability check and before getPublicKeyPem is read for
        // registration.
        cryptoKmsHandler.init()
        if (cryptoKmsHandler.isKeystoreAvailable()) {
            mutableViewState.value = mutableViewState.value
                .copy(isLoading = false, routinesOnboardingStatus = DeviceStatusType.STARTED)
            viewModelScope.launch {
                val response = routinesRepo.registerUserDevice(
                    deviceId = deviceId,
                    registerDevicePayload = PublicKeyData(cryptoKmsHandler.getPublicKeyPem())
                )
                // Success re-queries the status rather than setting a state, so the server's
                // answer decides the next step.
                when (response) {
                    is MBResult.Error -> handleErrorDeviceStatus(response.exception)
                    is MBResult.Success -> getUserDeviceStatus()
                }
            }
        } else {
            // This path leaves isLoading as it was.
            mutableViewState.value = mutableViewState.value
                .copy(routinesOnboardingStatus = DeviceStatusType.FAILED)
        }
    }

    fun startPollingStatus() {
        mutableViewState.value = mutableViewState.value
            .copy(routinesRecurrentStatusType = RoutinesRecurrentStatusType.STARTED)
        viewModelScope.launch {
            // The worker gets the cached deviceId under the key "deviceId".
            val data = workDataOf("deviceId" to deviceId)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // Each call replaces the held request, so stopPollingStatus only cancels the most
            // recently enqueued one.
            workRequestBuilder = OneTimeWorkRequest.Builder(RoutinesStatusWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .setInitialDelay(15L, TimeUnit.SECONDS)
                .build()

            workRequestBuilder?.let { request ->
                workManager.enqueue(request)
                val workInfoLiveData = workManager.getWorkInfoByIdLiveData(request.id)
                // SUCCEEDED is treated as the server reporting OK; the worker's output data is not
                // read.
                val observer = Observer<WorkInfo?> { workInfo ->
                    when (workInfo?.state) {
                        WorkInfo.State.SUCCEEDED -> {
                            workManager.cancelWorkById(request.id)
                            // Sets polling to STOPPED, then the OK branch clears isLoading and
                            // sets the onboarding status to OK.
                            checkPullStatus(UserDeviceStatus(emptyList(), "OK"))
                        }

                        // Only cancels; the view state is unchanged, so the recurrent status stays
                        // STARTED.
                        WorkInfo.State.FAILED -> {
                            workManager.cancelWorkById(request.id)
                        }

                        else -> {
                            MBLoggerKit.i("Info status for onboarding status worker ${workInfo?.state}")
                        }
                    }
                }
                // Removing the old observer first means only the newest request's updates reach
                // the view state.
                clearWorkInfoObserver?.invoke()
                clearWorkInfoObserver = { workInfoLiveData.removeObserver(observer) }
                workInfoLiveData.observeForever(observer)
            }
        }
    }

    fun stopPollingStatus() {
        // The view state is reset to RE_STARTED and NOT_STARTED before the work is cancelled.
        resetDialog()
        workRequestBuilder?.let {
            // Work that is running or still waiting out its initial delay is cancelled; finished
            // work is left as it is.
            workManager.cancelWorkById(it.id)
        }
    }

    /**
     * Only resets the recurrent flag; no work is enqueued here.
     */
    fun restartPollingStatus() {
        mutableViewState.value = mutableViewState.value.copy(
            routinesRecurrentStatusType = RoutinesRecurrentStatusType.NOT_STARTED
        )
    }

    /**
     * Only the exact string "OK" marks polling STOPPED; every status, including that one, is then
     * handled as a normal status response.
     */
    private fun checkPullStatus(userDeviceStatus: UserDeviceStatus?) {
        if (userDeviceStatus?.status == "OK") {
            mutableViewState.value = mutableViewState.value.copy(
                routinesRecurrentStatusType = RoutinesRecurrentStatusType.STOPPED
            )
        }
        handleSuccessDeviceStatus(userDeviceStatus)
    }

    /**
     * All secrets are encrypted and stored on the RequestingDevice objects before any upload
     * starts; an empty list uploads nothing and changes no state.
     */
    private fun encryptSharedSecretThirdDevice(devices: List<RequestingDevice>) {
        devices.forEach { requestingDevice ->
            requestingDevice.encryptedSecret =
                cryptoKmsHandler.encryptSecretWithSecondPublicKey(requestingDevice.publicKey)
        }
        viewModelScope.launch {
            // Uploads run one after another in one coroutine. With three devices where the second
            // fails, the first success sets OK, the second sets FAILED, and the third success is
            // skipped, so FAILED is not overwritten.
            var anyFailed = false
            devices.forEach { requestingDevice ->
                when (
                    val response =
                        routinesRepo.storeDeviceSharedEncryptionKey(
                            requestingDevice.deviceId,
                            EncryptedKeyData(
                                requestingDevice.encryptedSecret
                            )
                        )
                ) {
                    is MBResult.Error -> {
                        anyFailed = true
                        handleErrorDeviceStatus(response.exception)
                    }
                    is MBResult.Success ->
                        if (!anyFailed) handleSuccessDeviceStatus(UserDeviceStatus(emptyList(), "OK"))
                }
            }
        }
    }

    /**
     * Generates the secret first, then returns the string from encryptSecretWithPublicKey, which
     * saveSharedKey uploads for this device.
     */
    private fun handleSharedSecretForUser(): String {
        cryptoKmsHandler.generateSharedSecretKey()
        return cryptoKmsHandler.encryptSecretWithPublicKey()
    }

    private fun saveSharedKey(sharedKey: String) {
        viewModelScope.launch {
            when (
                val response = routinesRepo.storeDeviceSharedEncryptionKey(
                    getDeviceId(),
                    EncryptedKeyData(sharedKey)
                )
            ) {
                is MBResult.Error -> handleErrorDeviceStatus(response.exception)
                is MBResult.Success -> getUserDeviceStatus()
            }
        }
    }

    /**
     * Asks the provider on each call instead of using the cached deviceId field.
     */
    internal fun getDeviceId(): String = deviceSettingsProvider.getDeviceId()

    /**
     * Every failed status read, registration or key upload ends here with loading cleared and the
     * onboarding status FAILED; a null message is logged as text.
     */
    private fun handleErrorDeviceStatus(throwable: Throwable) {
        MyStarLogger.e("Error management device status: ${throwable.message}")
        mutableViewState.value = mutableViewState.value
            .copy(isLoading = false, routinesOnboardingStatus = DeviceStatusType.FAILED)
    }

    fun getStartedOnboarding() {
        initSetUpKeyStore()
    }

    /**
     * Sets the same state as resetDialog but does not cancel any enqueued work.
     */
    fun onLaterClicked() {
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = false,
            routinesOnboardingStatus = DeviceStatusType.RE_STARTED,
            routinesRecurrentStatusType = RoutinesRecurrentStatusType.NOT_STARTED
        )
    }

    /**
     * Unlike onLaterClicked, leaves routinesRecurrentStatusType as it is.
     */
    fun resetOnboarding() {
        mutableViewState.value = mutableViewState.value
            .copy(isLoading = false, routinesOnboardingStatus = DeviceStatusType.RE_STARTED)
    }

    /**
     * Removing the forever observer stops the LiveData from holding this view model; enqueued work
     * is not cancelled here.
     */
    override fun onCleared() {
        clearWorkInfoObserver?.invoke()
        clearWorkInfoObserver = null
        super.onCleared()
    }

    /**
     * Used by stopPollingStatus so that stopping also closes the onboarding dialog state.
     */
    private fun resetDialog() {
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = false,
            routinesOnboardingStatus = DeviceStatusType.RE_STARTED,
            routinesRecurrentStatusType = RoutinesRecurrentStatusType.NOT_STARTED
        )
    }
}
