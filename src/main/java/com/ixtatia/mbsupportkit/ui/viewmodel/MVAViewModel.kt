package com.ixtatia.mbsupportkit.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.shared.getData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.model.MVAVehicleData
import com.ixtatia.mbsupportkit.preference.EncryptedPrefsManager
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class MVAViewModel : ViewModel() {
    /**
     * An empty string means no key has been set yet.
     */
    val widgetKey = MutableStateFlow("")
    val userData = MutableStateFlow<User?>(null)
    val ciamID = MutableStateFlow("")
    val vehicleInfo = MutableStateFlow<List<MVAVehicleData>>(emptyList())

    // Indicates whether a different user has logged in compared to the previous session
    var isDifferentUser = false

    fun updateWidgetKey(key: String) {
        widgetKey.value = key
    }

    fun updateCiamID(jwtToken: String) {
        ciamID.value = jwtToken
    }

    private fun updateUserData(user: User?) {
        userData.value = user
    }

    /**
     * Fetches the user data from the user data interactor and updates [userData].
     */
    private fun fetchUserData() {
        viewModelScope.launch(Dispatchers.IO) {

            // The token result only feeds ciamID. It is requested before the user flow is
            // collected, because collect suspends for as long as that flow stays active.
            MBSupportKit.tokenProvider()
                .requestToken(object : SupportTokenProviderCallback {
                    override fun onDataLoaded(data: String) {
                        updateCiamID(data)
                    }

                    // On failure ciamID keeps its previous value, which is "" until a token
                    // arrives.
                    override fun onDataLoadedFailed() = Unit
                })

            val userDataInteractor = MBIngressKit.userDataInteractor()
            val userStateFlow = userDataInteractor.getUser()

            // Maps the result of the user data fetch operation to extract the actual User object
            userStateFlow.mapNotNull { it.getData() }
                .collect { user ->
                    updateUserData(user)

                    // Computes the SHA-256 hash of the user's ID for future comparisons
                    val newUserId = applySha256(user.ciamId)

                    // Checks if a hashed user ID already exists in the encrypted preferences
                    val hashedUserMeId = EncryptedPrefsManager.getHashedUserMeId()
                    // No stored hash means this is the first session seen, so it is never treated
                    // as a user change.
                    if (hashedUserMeId == null) {
                        isDifferentUser = false
                        // First-time users: save the hashed user ID
                        EncryptedPrefsManager.saveHashedUserMeId(newUserId)
                        MBLoggerKit.i(message = "MVA First-time user detected", tag = "rssm")
                    } else if (hashedUserMeId == newUserId) {
                        isDifferentUser = false
                        // Same user as previous session
                        MBLoggerKit.i(message = "User is the same as previous session", tag = "rssm")
                    } else {
                        // The new hash replaces the old one, so the next session is compared
                        // against this user.
                        isDifferentUser = true
                        // New login detected since the hashed user ID is different from the last stored one
                        EncryptedPrefsManager.saveHashedUserMeId(newUserId)
                        MBLoggerKit.i(message = "New login detected – user has changed since last session", tag = "rssm")
                    }
                }
        }
    }

    /**
     * Manages the widget key and app stage.
     * This function checks the current widget key and its expiration status, as well as
     * whether the app environment has changed. It then decides whether to:
     * - Fetch a new widget key
     * - Use an existing widget key
     * - Reset the app stage
     *
     * @return A Pair containing:
     *         - Boolean: true if the widget key is expired, false otherwise
     *         - Boolean: true if the app environment has changed, false otherwise
     */
    private fun manageWidgetKeyAndAppStage(): Pair<Boolean, Boolean> {
        val widgetKey = EncryptedPrefsManager.getWebViewKey()
        // A key counts as expired once more than 24 * 60 * 60 * 1000 = 86,400,000 ms have passed
        // since its stored timestamp; for example, a key stored 25 hours ago is refetched, and one
        // stored 23 hours ago is reused.
        val widgetKeyExpired =
            System.currentTimeMillis() - EncryptedPrefsManager.getWebViewKeyTimestamp() > 24 * 60 * 60 * 1000L
        // Stage and region are joined as "stage-region", so a change to either one alone counts as
        // an environment change.
        val currentAppStage =
            "${MBSupportKit.supportServiceConfig.supportStageRegion.appStage}-${MBSupportKit.supportServiceConfig.supportStageRegion.appRegion}"
        val appStageChanged = handleAppStage(currentAppStage, MBSupportKit.sharedPreferences().appStage.orEmpty())

        handleWidgetKey(widgetKey, widgetKeyExpired, appStageChanged, currentAppStage)

        return Pair(widgetKeyExpired, appStageChanged)
    }

    /**
     * Handles the app stage by comparing it with the stored value.
     *
     * @param currentAppStage The current app stage in the format "stage-region".
     * @param storedAppStage The previously stored app stage.
     * @return A boolean indicating whether the app stage was changed.
     */
    private fun handleAppStage(currentAppStage: String, storedAppStage: String): Boolean {
        // A blank stored value also differs from the current one, so a first run returns true even
        // though the stored value is only being initialised.
        val isChanged = currentAppStage != storedAppStage
        when {
            storedAppStage.isBlank() -> {
                MBSupportKit.sharedPreferences().appStage = currentAppStage
                MBLoggerKit.d(message = "No saved APP environment found. Setting current APP environment: $currentAppStage", tag = "rssm")
            }

            isChanged -> {
                MBSupportKit.sharedPreferences().appStage = currentAppStage
                MBLoggerKit.d(message = "APP environment changed from $storedAppStage to $currentAppStage", tag = "rssm")
            }

            else -> {
                MBLoggerKit.d(message = "APP environment remains unchanged: $currentAppStage", tag = "rssm")
            }
        }
        return isChanged
    }

    /**
     * Handles the widget key based on its existence, expiration status, and app stage change.
     * Decides whether to fetch a new key, use an existing one, or reset the app stage.
     *
     * @param widgetKey The existing widget key, if any.
     * @param widgetKeyExpired Whether the widget key has expired.
     * @param appStageChanged Whether the app stage has changed.
     * @param currentAppStage The current app stage to be saved if reset is necessary.
     */
    private fun handleWidgetKey(
        widgetKey: String?,
        widgetKeyExpired: Boolean,
        appStageChanged: Boolean,
        currentAppStage: String,
    ) {
        when {
            widgetKey == null -> {
                MBLoggerKit.i(message = "No existing Widget key found. Fetching new key.", tag = "rssm")
                fetchAndStoreWidgetKey()
            }

            // The old key is passed along, and the current stage is stored again so the next
            // launch compares against it.
            widgetKeyExpired || appStageChanged -> {
                MBLoggerKit.i(message = "Widget key expired, user changed, or APP environment changed. Fetching new key.", tag = "rssm")
                fetchAndStoreWidgetKey(widgetKey)
                MBSupportKit.sharedPreferences().appStage = currentAppStage
            }

            else -> {
                MBLoggerKit.i(message = "Using existing Widget key.", tag = "rssm")
                // This is the only branch that publishes the stored key directly, without
                // requesting a token.
                updateWidgetKey(widgetKey)
            }
        }
    }

    /**
     * Fetches a new token using the support token provider, then stores it as widget key.
     *
     * @param existingKey The current widget key, if any.
     */
    private fun fetchAndStoreWidgetKey(existingKey: String? = null) {
        MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
            override fun onDataLoaded(data: String) {
                // Storing runs on IO inside viewModelScope, so work still pending is cancelled
                // when the ViewModel is cleared.
                viewModelScope.launch(Dispatchers.IO) {
                    storeWidgetKey(data, existingKey, viewModel = this@MVAViewModel)
                }
            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e(message = "Error while refreshing token", tag = "rssm")
            }
        })
    }

    /**
     * The calls run in this order, but only manageWidgetKeyAndAppStage finishes before init
     * returns; the user and vehicle fetches run later on IO. isDifferentUser is therefore not yet
     * set when the widget key decision is made, and the returned pair is not used here.
     */
    init {
        if (MBSupportKit.featureProvider().showMVA()) {
            fetchUserData()
            manageWidgetKeyAndAppStage()
            fetchVehiclesInfo()
        }
    }

    /**
     * Fetches the user's vehicles asynchronously and updates the vehicle information.
     *
     * This function uses the `vehicleInfoInteractor` to observe vehicle changes and converts
     * the resulting vehicle data into a list of [MVAVehicleData] objects. The data is then
     * assigned to the `vehicleInfo` state flow to notify observers.
     *
     * If the data is null, an empty list is assigned as a fallback.
     *
     * @see MVAVehicleData for the structured model of vehicle presentation.
     * @see convertVehicles for how the raw vehicle data is transformed.
     */
    private fun fetchVehiclesInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            MBCarKit.vehicleInfoInteractor()
                .getVehicles()
                .collectLatest { result ->
                    val data: Vehicles? = result.getData()
                    // A result without data gives an empty list rather than keeping the last
                    // vehicles. collectLatest drops handling of an older emission when a newer one
                    // arrives.
                    vehicleInfo.value = data?.convertVehicles() ?: emptyList()
                }
        }
    }

    /**
     * Converts the raw [Vehicles] model into a list of [MVAVehicleData].
     *
     * This function loops through all of the user's vehicles and transforms each
     * [VehicleInfo] into a simplified [MVAVehicleData] object suitable for UI presentation.
     *
     * @return A list of [MVAVehicleData] representing the user's vehicles.
     */
    private fun Vehicles.convertVehicles(): List<MVAVehicleData> {
        // There is one entry per vehicle, in the order allVehicles returns them.
        return allVehicles().map { vehicle ->
            MVAVehicleData(
                model = vehicle.model,
                vin = vehicle.vin,
                baumuster = vehicle.baumuster,
                licensePlate = vehicle.licensePlate
            )
        }
    }
}
