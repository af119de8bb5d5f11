/*
 * Builds and publishes the state of a screen for a phone-based digital car key, and forwards the
 * user's pairing and wallet actions to the key framework. On each resume it reads the current car
 * status, asks the state interactor what the key is doing, and loads the vehicle password when the
 * key is ready for pairing. It then assembles the action bar, info card and status line from the
 * view service into one view state. Pairing reuses the same password loader when the caller gives
 * no password. A shared-preferences flag makes the onboarding state appear only on the first
 * start.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.AndroidCarKeyStateInteractor
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.DigitalKeyFrameworkManager
import com.ixtatia.mycar.screen.leafpage.androidcarkey.domain.LoadVehiclePasswordInteractor
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "AndroidCarKeyViewModel"

/**
 * mutableViewState defaults to a holder seeded with a default-constructed AndroidCarKeyViewState,
 * so viewState always has a value before onResume finishes.
 */
class AndroidCarKeyViewModel(
    private val mutableViewState: NonNullableLiveData<AndroidCarKeyViewState> =
        NonNullableLiveData(AndroidCarKeyViewState()),

    private val carStatusManager: CarStatusManager,
    private val androidCarKeyStateInteractor: AndroidCarKeyStateInteractor,
    private val loadVehiclePasswordInteractor: LoadVehiclePasswordInteractor,
    private val digitalKeyFrameworkManager: DigitalKeyFrameworkManager,

    private val viewService: AndroidCarKeyViewService,
    private val sharedPrefs: AndroidCarKeySharedPrefsRepository
) : ViewModel() {

    /**
     * The view gets the same holder, typed as read-only LiveData.
     */
    val viewState: LiveData<AndroidCarKeyViewState> = mutableViewState

    fun onStart() {
        showOnboardingOnFirstStart()
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the rebuild. The car status is
     * read once as a snapshot, not collected, so later status changes only appear after the next
     * onResume.
     */
    fun onResume(context: Context): Job = viewModelScope.launch {
        val carStatus = carStatusManager.carStatusFlow.value
        val vin = carStatus?.vehicleInfo?.finOrVin

        // With no car status or no VIN the screen shows GeneralError, and the status line is built
        // from a null key state.
        val viewState = if (carStatus == null || vin == null) {
            val errorState = AndroidCarKeyState.GeneralError
            val actionBarConfig = viewService.createActionBarConfigForState(errorState)
            val infoCard = viewService.createInfoCardForKeyState(errorState)
            val statusLineConfig = viewService.createStatusLineForState(null, context.resources)
            AndroidCarKeyViewState(
                keyState = errorState,
                buttonState = actionBarConfig,
                statusLineConfig = statusLineConfig,
                infoCard = infoCard
            )
        } else {
            // Capabilities may be null at any step of the chain and are passed to the interactor
            // as they are.
            val capabilities = carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.digitalKeyDevice
            val keyState = androidCarKeyStateInteractor.getStateOfAndroidCarKey(vin, capabilities, context)
            when (keyState) {
                is AndroidCarKeyState.PairingActive -> {
                    // Rebuilds PairingActive from the owner key name and key id reported by the
                    // interactor.
                    val state = AndroidCarKeyState.PairingActive(keyState.ownerKeyName, keyState.keyId)
                    val actionBarConfig = viewService.createActionBarConfigForState(state)
                    val infoCard = viewService.createInfoCardForKeyState(state)
                    val statusLineConfig = viewService.createStatusLineForState(keyState, context.resources)
                    AndroidCarKeyViewState(
                        keyState = state,
                        buttonState = actionBarConfig,
                        statusLineConfig = statusLineConfig,
                        infoCard = infoCard
                    )
                }
                is AndroidCarKeyState.ReadyForPairing -> {
                    // The password is fetched only for this state. For example, Success replaces
                    // the state with ReadyForPairing carrying the password, while any other result
                    // turns the state into SdkError.
                    val passwordResult = loadVehiclePasswordInteractor.loadVehiclePassword(vin)
                    // the status line always reflects the key state reported by the interactor
                    if (passwordResult is MBResult.Success) {
                        MyStarLogger.d("loaded vehicle password", TAG)
                        // The loaded password travels inside the key state, so the view can pass
                        // it back to startPairing without loading it again.
                        val state = AndroidCarKeyState.ReadyForPairing(passwordResult.data)
                        val actionBarConfig = viewService.createActionBarConfigForState(state)
                        val infoCard = viewService.createInfoCardForKeyState(state)
                        val statusLineConfig = viewService.createStatusLineForState(keyState, context.resources)
                        AndroidCarKeyViewState(
                            keyState = state,
                            buttonState = actionBarConfig,
                            statusLineConfig = statusLineConfig,
                            infoCard = infoCard
                        )
                    } else {
                        MyStarLogger.e("loading failed for vehicle password", TAG)
                        val state = AndroidCarKeyState.SdkError
                        val actionBarConfig = viewService.createActionBarConfigForState(state)
                        val infoCard = viewService.createInfoCardForKeyState(state)
                        val statusLineConfig = viewService.createStatusLineForState(keyState, context.resources)
                        AndroidCarKeyViewState(
                            keyState = state,
                            buttonState = actionBarConfig,
                            statusLineConfig = statusLineConfig,
                            infoCard = infoCard
                        )
                    }
                }
                else -> {
                    // Every other key state is shown unchanged.
                    val actionBarConfig = viewService.createActionBarConfigForState(keyState)
                    val infoCard = viewService.createInfoCardForKeyState(keyState)
                    val statusLineConfig = viewService.createStatusLineForState(keyState, context.resources)
                    AndroidCarKeyViewState(
                        keyState = keyState,
                        buttonState = actionBarConfig,
                        statusLineConfig = statusLineConfig,
                        infoCard = infoCard
                    )
                }
            }
        }
        // Replaces the whole state object, so any field not set above takes its constructor
        // default. viewModelScope runs on the main dispatcher, which lets the value be set
        // directly.
        mutableViewState.value = viewState
        MyStarLogger.d("posting Viewstate: ${mutableViewState.value.keyState}", TAG)
    }

    // calls the key activation process
    fun startPairing(activity: Activity, vehiclePassword: String? = null) {
        viewModelScope.launch {
            // Order of fallbacks: an explicit password wins. Otherwise it is loaded using the
            // current VIN. If there is no VIN or the load does not return Success, the result is
            // an empty string.
            val password = vehiclePassword ?: carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin?.let { vin ->
                val vehiclePasswordResult = loadVehiclePasswordInteractor.loadVehiclePassword(vin)
                if (vehiclePasswordResult is MBResult.Success) {
                    vehiclePasswordResult.data
                } else {
                    null
                }
            } ?: ""

            // An empty password, including one passed in explicitly, never reaches the framework.
            // It is logged and an error state is posted to the view.
            if (password.isEmpty()) {
                MyStarLogger.d("No password found for vehicle", TAG)
                val errorState = AndroidCarKeyState.SdkError
                // The previous status line is kept, and only the key state, action bar and info
                // card switch to SdkError.
                mutableViewState.value = AndroidCarKeyViewState(
                    keyState = errorState,
                    buttonState = viewService.createActionBarConfigForState(errorState),
                    statusLineConfig = mutableViewState.value.statusLineConfig,
                    infoCard = viewService.createInfoCardForKeyState(errorState)
                )
            } else {
                // Activation is handed to the framework manager with the caller's Activity. Its
                // outcome is not posted to the view state here.
                digitalKeyFrameworkManager.activateAndroidKey(activity, password)
            }
        }
    }

    // calls the native digital key framework API to open the wallet
    fun openWallet(activity: Activity, keyId: String) {
        // Runs synchronously on the caller's thread, without a coroutine, using the key id taken
        // from the PairingActive state.
        digitalKeyFrameworkManager.openNativeWallet(activity, keyId)
    }

    /**
     * The flag is stored before the onboarding state is posted, so onboarding is shown only on the
     * first start. The posted state has only showOnboarding set and every other field at its
     * default, and the next onResume overwrites it.
     */
    private fun showOnboardingOnFirstStart() {
        viewModelScope.launch {
            if (!sharedPrefs.wasOnboardingShown()) {
                sharedPrefs.setOnboardingShown()
                mutableViewState.setValue(AndroidCarKeyViewState(showOnboarding = true))
            }
        }
    }
}
