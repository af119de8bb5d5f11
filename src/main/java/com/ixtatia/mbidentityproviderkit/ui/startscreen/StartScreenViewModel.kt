package com.ixtatia.mbidentityproviderkit.ui.startscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ixtatia.mbidentityproviderkit.di.IdentityProviderKitServiceLocator
import com.ixtatia.mbidentityproviderkit.domain.GetBackendApiTokenUseCase
import com.ixtatia.mbidentityproviderkit.domain.TrackEventUseCase
import com.ixtatia.mbidentityproviderkit.entities.common.ApiErrorType
import com.ixtatia.mbidentityproviderkit.entities.common.AppError
import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.jumio.JumioManager
import com.ixtatia.mbidentityproviderkit.kit.MBIdentityProviderKit
import com.ixtatia.mbidentityproviderkit.tracking.internal.JumioTrackingEvent
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.Country
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.LocalisedLegalHint
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.StringProvider
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getLocalisedLegalHints
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.jumio.sdk.consent.JumioConsentItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the identity verification start screen.
 *
 * This ViewModel handles the business logic for the identity verification flow including:
 * - Jumio verification initialization and management
 * - Token fetching and validation
 * - Error handling for various API and Jumio-related failures
 * - Privacy consent management for US users
 * - Navigation and lifecycle event handling
 *
 * The ViewModel uses UseCase dependencies for token retrieval and implements
 * coroutine debouncing to prevent rapid successive calls during user interactions.
 *
 * @param getBackendApiTokenUseCase Use case for retrieving backend API tokens
 * @param trackEventUseCase Use case for tracking user interaction events
 * @param stringProvider Provider for localized string resources
 *
 * @see GetBackendApiTokenUseCase for token retrieval logic
 * @see StartScreenUiState for UI state representation
 */
class StartScreenViewModel(
    private val getBackendApiTokenUseCase: GetBackendApiTokenUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val stringProvider: StringProvider,
) : ViewModel() {

    /**
     * Internal flow tracking loading state for UI updates.
     *
     * Initial value is true to show loading state on first composition.
     */
    private val loadingFlow = MutableStateFlow(true)

    /**
     * Internal flow containing consent items required by the verification process.
     */
    private val consentItemsFlow = MutableStateFlow(listOf<JumioConsentItem>())

    /**
     * Localized legal hint texts loaded once during ViewModel initialization.
     */
    private val legalHints = getLegalHints()

    /**
     * Internal flow for one-time UI events triggered by business logic.
     *
     * Events are consumed by the UI layer and should be marked as handled immediately.
     */
    private val _eventFlow = MutableStateFlow<StartScreenUiEvent?>(null)
    /**
     * This is a StateFlow, so an event stays here until eventConsumed clears it, and a new event
     * replaces one not yet consumed. Assigning a value equal to the current one does not notify
     * collectors, so the same event shows again only after eventConsumed.
     */
    val eventFlow = _eventFlow.asStateFlow()

    /**
     * Complete UI state combining loading state, consent items, and localized content.
     *
     * Automatically updates when underlying flows change and stays active for 5 seconds
     * after the last subscriber disappears.
     */
    val startScreenUiState: StateFlow<StartScreenUiState> = combine(
        loadingFlow,
        consentItemsFlow
    ) { loading, consentItems ->
        if (loading) {
            // legalHints is computed once at construction, so a later locale change does not
            // update it.
            StartScreenUiState.Loading(legalHints = legalHints)
        } else {
            // Data is produced only when loading is false, carrying the latest consent items.
            StartScreenUiState.Data(
                legalHints = legalHints,
                consentItems = consentItems
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = StartScreenUiState.Loading(legalHints)
    )

    /**
     * Current Jumio manager instance for managing verification operations.
     *
     * Null until a verification is started and again after [reset].
     */
    private var manager: JumioManager? = null

    /**
     * Flag to prevent multiple consent submissions during rapid user interactions.
     */
    private var consentButtonClicked = false

    /**
     * Shared flow for debouncing token requests to prevent rapid successive calls.
     *
     * Uses a 500ms debounce period to batch rapid requests.
     */
    private val requestTokenCachingFlow = MutableSharedFlow<Unit>()

    init {
        // Requests that arrive less than 500 ms apart lead to a single fetch, 500 ms after the
        // last one. fetchToken only launches and returns, so collectLatest never cancels a fetch
        // already running.
        viewModelScope.launch {
            requestTokenCachingFlow
                .debounce(500)
                .collectLatest { fetchToken() }
        }
    }

    /**
     * Requests a token fetch; rapid successive requests are debounced.
     */
    fun requestToken() {
        viewModelScope.launch {
            // The shared flow has no replay or buffer, so emit suspends until the collector
            // started in init takes the value. That is why the emit is launched here rather than
            // called directly. A value emitted before that collector subscribes would be dropped, so
            // the emit waits for it.
            requestTokenCachingFlow.subscriptionCount.first { it > 0 }
            requestTokenCachingFlow.emit(Unit)
        }
    }

    /**
     * Fetches a fresh API token in the ViewModel scope.
     *
     * On success, it sets up the Jumio manager and starts the verification. Otherwise it emits
     * an identity check error event for completed or pending checks and an API error event
     * for all other failures.
     */
    private fun fetchToken() {
        viewModelScope.launch {
            // Each debounced request runs its own coroutine, so two fetches can overlap if one
            // takes longer than the debounce window.
            val apiTokenResult = getBackendApiTokenUseCase()

            when (apiTokenResult) {
                is AppResult.Success -> {
                    // A new manager is built for each successful token, and startVerification
                    // replaces any earlier one.
                    val jumioManager = IdentityProviderKitServiceLocator.getJumioManager(apiTokenResult.value)
                    startVerification(jumioManager)
                }

                is AppResult.Error -> {
                    // Connection, auth token and unknown errors all end in the same ApiError event
                    // as the generic API failures.
                    when (apiTokenResult.error) {
                        is AppError.ConnectionError,
                        is AppError.AuthTokenError,
                        is AppError.UnknownError -> {
                            onApiCheckError(apiTokenResult)
                        }

                        is AppError.ApiError -> {
                            when (apiTokenResult.error.type) {
                                is ApiErrorType.IdentityCheckCompleted, is ApiErrorType.IdentityCheckPending -> {
                                    onIdentityCheckError(apiTokenResult)
                                }

                                is ApiErrorType.UnknownApiError,
                                is ApiErrorType.BadRequest,
                                is ApiErrorType.AuthorizationError,
                                is ApiErrorType.InternalServerError -> {
                                    onApiCheckError(apiTokenResult)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Initializes the verification process with the provided Jumio manager.
     *
     * This function sets up the Jumio manager reference, updates UI state,
     * and initiates the verification flow. It also sends analytics tracking
     * for the verification start event.
     *
     * @param manager The JumioManager instance for handling verification operations
     */
    internal fun startVerification(manager: JumioManager) {
        // Loading is shown again for each start, and nothing in startVerification sets it back to
        // false.
        loadingFlow.value = true
        // The manager is stored before the launch, so retry and consent calls reach it while the
        // verification is running.
        this.manager = manager

        viewModelScope.launch {
            runJumioVerification(manager, this@StartScreenViewModel)
        }

        // Tracking happens as soon as the verification coroutine is launched, without waiting for
        // it to finish.
        trackEventUseCase(JumioTrackingEvent.IdentityCheckStarted)
    }

    /**
     * Retrieves localized legal hint texts based on user's geographic location.
     *
     * Uses the prefetched user locale to determine the appropriate country mapping
     * and returns corresponding legal hints. Supports Germany, Netherlands, and
     * other countries with fallback to default hints.
     *
     * @return List of localized legal hint texts for the user's country
     */
    private fun getLegalHints(): List<LocalisedLegalHint> =
        getLocalisedLegalHints(
            country = when (MBIdentityProviderKit.prefetchedUserLocale.isO3Country) {
                "DEU" -> Country.GERMANY
                "NLD" -> Country.NL
                else -> Country.OTHER
            },
            stringProvider = stringProvider,
        )

    /**
     * Handles retry requests for failed verification steps.
     *
     * When a user taps "retry" on an error dialog, this function
     * delegates to the Jumio manager to restart the failed step.
     *
     * @param mbJumioError The error containing information about what step failed
     */
    fun errorDialogRetryClicked(mbJumioError: MBJumioError) {
        // This does nothing while no manager is set, that is, before the first start and after
        // reset.
        manager?.retryStepAfterError(mbJumioError)
    }

    /**
     * Handles user consent submission for privacy policies.
     *
     * This function is called when a US user accepts the Jumio privacy policy.
     * It submits the consent to Jumio, triggers analytics tracking, and initiates
     * the permission checking flow.
     *
     * @param consentItems The list of consent items to be submitted to Jumio
     */
    fun onUserConsentClicked(consentItems: List<JumioConsentItem>) {
        MBLoggerKit.i("onUserConsentClicked")
        // Only reset clears the flag, so consent is submitted at most once for each
        // verification cycle.
        if (consentButtonClicked.not()) {
            consentButtonClicked = true
            // Tracking and the permission event happen even when no manager is set.
            trackEventUseCase(JumioTrackingEvent.UsaPolicyAccepted(true))
            manager?.userConsented(consentItems)
            // This overwrites any event the UI has not consumed yet.
            _eventFlow.value = StartScreenUiEvent.StartIdentityScanner
        }
    }

    /**
     * Clears the current UI event after it has been processed.
     *
     * This function should be called by the UI layer after consuming an event
     * to prevent the event from being processed multiple times during recompositions.
     */
    fun eventConsumed() {
        // Null means no event is pending.
        _eventFlow.value = null
    }

    /**
     * Triggers a UI event for identity check errors.
     *
     * Called when the verification process encounters identity-related errors
     * that should be displayed to the user with appropriate error handling.
     *
     * @param error The error result containing details about what went wrong during the identity check
     */
    fun onIdentityCheckError(error: AppResult.Error<*>) {
        _eventFlow.value = StartScreenUiEvent.IdentityCheckError(error)
    }

    /**
     * Triggers a UI event for API communication errors.
     *
     * Called when the process encounters errors communicating with
     * the verification service that should be displayed to the user.
     *
     * @param error The error result containing details about the API communication failure
     */
    fun onApiCheckError(error: AppResult.Error<*>) {
        _eventFlow.value = StartScreenUiEvent.ApiError(error)
    }

    /**
     * Triggers a UI event for when Jumio SDK is not available.
     *
     * Called when the device or environment doesn't support
     * Jumio verification functionality.
     */
    fun onJumioNotAvailable() {
        _eventFlow.value = StartScreenUiEvent.JumioNotAvailable
    }

    /**
     * Triggers a UI event for rooted device detection.
     *
     * Called when the system detects the device is rooted.
     */
    fun onRootedDeviceDetected() {
        _eventFlow.value = StartScreenUiEvent.RootedDevice
    }

    /**
     * Triggers a UI event for unsupported platform errors.
     *
     * Called when the verification is attempted on a platform
     * that is not supported by the verification process.
     */
    fun onPlatformNotSupported(){
        _eventFlow.value = StartScreenUiEvent.PlatformNotSupported
    }
    
    /**
     * The started Jumio session is ready: loading ends and the consent items it asks for (none when it asks for none)
     * are shown. Only the first readiness counts, so scan events after the consent keep the screen as it is.
     */
    internal fun onSessionReady(consentItems: List<JumioConsentItem>) {
        if (loadingFlow.value) {
            consentItemsFlow.value = consentItems
            loadingFlow.value = false
        }
    }

    /**
     * Triggers a UI event for an error of the Jumio session.
     */
    internal fun onJumioError(error: MBJumioError) {
        _eventFlow.value = StartScreenUiEvent.JumioError(error)
    }

    /**
     * Triggers a UI event to show permission settings rationale.
     *
     * Called when the app needs to explain why it needs certain permissions
     * before guiding the user to app settings.
     */
    fun onShowPermissionSettingsRationale() {
        _eventFlow.value = StartScreenUiEvent.ShowPermissionSettingsRationale
    }

    /**
     * Resets the ViewModel to its initial state for restarting the verification cycle.
     *
     * This function clears the current Jumio manager instance and resets the loading
     * flag. Should be called when the current verification process is completed or
     * needs to be restarted entirely.
     */
    fun reset() {
        viewModelScope.launch {
            // After reset, retry and consent calls do nothing until startVerification sets a new
            // manager. Reset does not request a new token.
            manager = null
            consentButtonClicked = false
            loadingFlow.value = true
        }
    }

    companion object {
        /**
         * Factory for creating StartScreenViewModel instances with proper dependencies.
         *
         * This factory uses the IdentityProviderKitServiceLocator to inject the required
         * dependencies including backend token retrieval use case, event tracking,
         * and localized string provider for the verification UI components.
         */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            // Dependencies are read from the service locator each time an instance is created.
            initializer {
                StartScreenViewModel(
                    getBackendApiTokenUseCase = IdentityProviderKitServiceLocator.getBackendApiTokenUseCase,
                    trackEventUseCase = IdentityProviderKitServiceLocator.trackEventUseCase,
                    stringProvider = IdentityProviderKitServiceLocator.androidStringProvider,
                )
            }
        }
    }
}
