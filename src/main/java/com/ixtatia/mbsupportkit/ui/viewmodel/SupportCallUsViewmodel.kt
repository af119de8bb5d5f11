/*
 * Backs a support "call us" screen: it holds observable state for the support (CAC) phone number,
 * the user's own number, the additional-call-data switch and one-shot UI flags. Construction reads
 * the feature flag and login state, starts a network fetch of the support number and restores
 * saved settings. Both the fetch and the settings load end in onCacNumberLoaded, so whichever
 * finishes last sets cacPhoneNumber. The call button state is recomputed whenever the switch, the
 * own number or the support number changes. sendAdditionalCallData sends a CompassDto built from
 * the current state once a token is obtained, and sendBackendData enqueues a background worker.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.common.CompassDto
import com.ixtatia.mbsupportkit.productionlogger.strategy.NetworkRequestWorker
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import com.ixtatia.mbsupportkit.utils.CacNumberProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SupportCallUsViewmodel internal constructor(
    private val packageName: String,
    private val appName: String,
    private val appVersion: String,
    private val workManager: WorkManager,
    internal val cacNumberProvider: CacNumberProvider
) : ViewModel() {
    private val snackbarHostState = mutableStateOf(MBSnackBarHostState())
    val snackbarHost: MBSnackBarHostState
        get() = snackbarHostState.value
    val callButtonEnabled = MutableStateFlow(false)
    val cacPhoneNumber = MutableStateFlow("")
    val switchStatus = MutableStateFlow(false)
    val ownPhoneNumber = MutableStateFlow("")
    val isSupportCallTriggered = MutableStateFlow(false)
    val showShareLogDialog = MutableStateFlow(false)
    val cacAdditionalDataEnabled = MutableStateFlow(false)

    /**
     * Property initializers run in declaration order before init, so this map is already set when
     * the init block's coroutines pass it to getCachedCacNumber.
     */
    internal var defaultPhoneNumbers: Map<String, String> =
        MBSupportKit.cacPhoneService().getDefaultPhoneNumbers(packageName)

    /**
     * Read only by getCompassDto, and only when the data switch is on.
     */
    private var isProdLoggingShared = MutableStateFlow(false)

    init {
        MBLoggerKit.d(
            "Initializing SupportCallUsViewmodel ${MBSupportKit.featureProvider().isAdditionalCallDataEnabled()}",
            "FeatureFlagProviders"
        )
        // Evaluated once at construction, so later feature-flag or login changes do not update it;
        // both conditions must hold.
        cacAdditionalDataEnabled.value =
            MBSupportKit.featureProvider().isAdditionalCallDataEnabled() && MBSupportKit.userInformationService()
                .isLoggedIn()

        // Both calls start coroutines that end in onCacNumberLoaded, so cacPhoneNumber ends up
        // with whichever result arrives last.
        fetchCacNumberFromNetwork()
        loadCallSettingsFromPreferences()
    }

    fun updateSwitchStatus(isChecked: Boolean) {
        // setCallButtonStatus runs after the emit so that it reads the new switch value.
        viewModelScope.launch {
            switchStatus.emit(isChecked)
            setCallButtonStatus()
        }
    }

    fun openShareLog() {
        showShareLogDialog.value = true
    }

    /**
     * Each load also recomputes the button, so callButtonEnabled keeps its initial false until a
     * number arrives or the user edits the switch or number.
     */
    internal fun onCacNumberLoaded(number: String) {
        cacPhoneNumber.value = number
        setCallButtonStatus()
    }

    fun onPhoneNumberChanged(inputText: CharSequence) {
        ownPhoneNumber.value = inputText.toString()
        setCallButtonStatus()
    }

    fun updateProdLoggingShared(shared: Boolean) {
        isProdLoggingShared.value = shared
    }

    private fun fetchCacNumberFromNetwork() {
        viewModelScope.launch {
            val countryCode = MBSupportKit.localeProvider().getCountryCode()
            MBSupportKit.cacPhoneService().fetchCacPhoneNumber(
                countryCode,
                packageName,
                object : DataServiceCallback<String, Unit> {
                    override fun onSuccess(data: String) {
                        onCacNumberLoaded(data)
                    }

                    // The Unit error carries no detail, so every failure falls back to the number
                    // from getCachedCacNumber with the default map.
                    override fun onError(error: Unit) {
                        viewModelScope.launch {
                            val cacPhoneNumberFromLocalStorage =
                                cacNumberProvider.getCachedCacNumber(defaultPhoneNumbers)
                            onCacNumberLoaded(cacPhoneNumberFromLocalStorage)
                        }
                    }
                })
        }
    }


    private fun setCallButtonStatus() {
        // Button is enabled unless the switch is on and the own number fails validation.
        this.callButtonEnabled.value = !shouldDisableCallButton(switchStatus.value)
    }

    private fun shouldDisableCallButton(isSwitchEnabled: Boolean): Boolean {
        // With the switch off the number is ignored, so the result is false. With the switch on, a
        // number that isValidPhoneNumber rejects gives true, which disables the call button.
        return isSwitchEnabled && !SupportUtils.isValidPhoneNumber(ownPhoneNumber.value)
    }

    fun sendAdditionalCallData() {


        // getCompassDto is a suspend function, so the send runs in a coroutine launched after the
        // token arrives. A false result, a send error and a token failure are only logged, and
        // none of them changes any state the UI observes.
        MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
            override fun onDataLoaded(data: String) {
                viewModelScope.launch {
                    MBSupportKit.cacPhoneService()
                        .sendCacCallData(data, getCompassDto(), object :
                            DataServiceCallback<Boolean, Unit> {
                            override fun onSuccess(data: Boolean) {
                                if (data) {
                                    MBLoggerKit.d("Additional call data was send", null, null, "rssm")
                                } else {
                                    MBLoggerKit.e(
                                        "Error while sending additional call data",
                                        null,
                                        null,
                                        "rssm"
                                    )

                                }
                            }

                            override fun onError(error: Unit) {
                                MBLoggerKit.e(
                                    "Error while sending additional call data",
                                    null,
                                    null,
                                    "rssm"
                                )

                            }
                        })
                }


            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e(
                    "Error while refreshing token for additional call data",
                    null,
                    null,
                    "rssm"
                )
            }
        })

    }

    /**
     * @return a populated CompassDto instance. Unless the call data switch is enabled, only the
     * country, app name and app version are populated.
     */
    internal suspend fun getCompassDto(): CompassDto {
        // With the switch off only market, the false flag and app name and version are sent. Every
        // optional string field maps "" to null.
        return if (!switchStatus.value) {
            CompassDto(
                market = MBSupportKit.localeProvider().getCountryCode(),
                additionalDataSentActive = false,
                nameOfApp = appName.ifEmpty { null },
                versionOfApp = appVersion.ifEmpty { null }
            )
        } else {
            // The user's own phone number is what is sent as clID.
            val mbdid = ownPhoneNumber.value
            CompassDto(
                market = MBSupportKit.localeProvider().getCountryCode(),
                additionalDataSentActive = true,
                clID = mbdid.ifEmpty { null },
                language = MBSupportKit.localeProvider().getLanguageCode().ifEmpty { null },
                nameOfApp = appName.ifEmpty { null },
                versionOfApp = appVersion.ifEmpty { null },
                nameOfDevice = SupportUtils.getDeviceName().ifEmpty { null },
                os = SupportUtils.getOsName().ifEmpty { null },
                sessionID = MBSupportKit.sessionId().ifEmpty { null },
                vin = MBSupportKit.userInformationService().selectedFinOrVin()
                    ?.ifEmpty { null },
                isMobileLogSent = isProdLoggingShared.value,
                isTestUser = MBSupportKit.featureProvider().isTestUser()
            )
        }

    }


    /**
     * Marks that a support call intent should be triggered
     */
    fun triggerSupportCall() {
        // Set here and cleared by resetSupportCallTrigger, so the UI can act once and then reset
        // it.
        isSupportCallTriggered.value = true
    }

    /**
     * Resets the support call trigger flag
     */
    fun resetSupportCallTrigger() {
        isSupportCallTriggered.value = false
    }

    fun resetShareLogDialog() {
        showShareLogDialog.value = false
    }

    fun sendBackendData() {
        // An empty builder, so the work has no run conditions beyond WorkManager's defaults.
        val constraints = Constraints.Builder().build()

        val work: WorkRequest =
            OneTimeWorkRequest.Builder(NetworkRequestWorker::class.java)
                .setConstraints(constraints)
                .build()

        // Each call enqueues a new independent request, so repeated calls produce repeated work.
        workManager.enqueue(work)
    }

    fun saveCallSettingsToPreferences() {
        // The own number and switch are written here on the calling thread and written again by
        // saveCallSettingsAsync on the IO dispatcher.
        MBSupportKit.sharedPreferences().ownPhoneNumber = ownPhoneNumber.value
        MBSupportKit.sharedPreferences().cacCallDataSwitchEnabled = switchStatus.value
        viewModelScope.launch {
            saveCallSettingsAsync()
        }
        // The Cac phone number is stored synchronously
        MBSupportKit.sharedPreferences().cacPhoneNumber = cacPhoneNumber.value

    }

    /**
     * The values are read when the coroutine runs, so they can differ from those written by the
     * synchronous assignments if the flows changed in between.
     */
    private suspend fun saveCallSettingsAsync() = withContext(Dispatchers.IO) {
        // the own number and the data switch are written to disk off the main thread
        MBSupportKit.sharedPreferences().ownPhoneNumber = ownPhoneNumber.value
        MBSupportKit.sharedPreferences().cacCallDataSwitchEnabled = switchStatus.value
    }

    private fun loadCallSettingsFromPreferences() {
        // Switch and own number are restored synchronously, so they are set before construction
        // returns. The cached support number is loaded in a coroutine.
        switchStatus.value = MBSupportKit.sharedPreferences().cacCallDataSwitchEnabled
        ownPhoneNumber.value = MBSupportKit.sharedPreferences().ownPhoneNumber
        viewModelScope.launch {
            val cacPhoneNumberFromLocalStorage =
                cacNumberProvider.getCachedCacNumber(defaultPhoneNumbers)
            onCacNumberLoaded(cacPhoneNumberFromLocalStorage)
        }

    }

}
