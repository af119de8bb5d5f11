package com.ixtatia.mbidentityproviderkit.ui.startscreen

import com.ixtatia.mbidentityproviderkit.entities.common.AppResult
import com.ixtatia.mbidentityproviderkit.entities.models.MBControllerEvent
import com.ixtatia.mbidentityproviderkit.entities.models.MBJumioError
import com.ixtatia.mbidentityproviderkit.entities.models.MBScanEvent
import com.ixtatia.mbidentityproviderkit.jumio.JumioManager
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.LocalisedLegalHint
import com.jumio.sdk.consent.JumioConsentItem
import kotlinx.coroutines.flow.merge

/** The start screen: loading while the Jumio session starts, then its consent items. */
sealed class StartScreenUiState {
    abstract val legalHints: List<LocalisedLegalHint>

    data class Loading(override val legalHints: List<LocalisedLegalHint>) : StartScreenUiState()

    data class Data(val consentItems: List<JumioConsentItem>, override val legalHints: List<LocalisedLegalHint>) :
        StartScreenUiState()
}

/** What the start screen shows or starts once. */
sealed class StartScreenUiEvent {
    data class ApiError(val error: AppResult.Error<*>) : StartScreenUiEvent()
    data class IdentityCheckError(val error: AppResult.Error<*>) : StartScreenUiEvent()
    data class JumioError(val jumioError: MBJumioError) : StartScreenUiEvent()
    data object JumioNotAvailable : StartScreenUiEvent()
    data object PlatformNotSupported : StartScreenUiEvent()
    data object RootedDevice : StartScreenUiEvent()
    data object StartIdentityScanner : StartScreenUiEvent()
    data object ShowPermissionSettingsRationale : StartScreenUiEvent()
}

/**
 * Follows the started Jumio session: the consent items it asks for, or the start of its first scan part when it asks
 * for none, end the loading; an error of the session is shown to the user.
 */
internal suspend fun runJumioVerification(manager: JumioManager, viewModel: StartScreenViewModel) {
    merge(manager.controllerEventFlow, manager.scanEventsFlow).collect { event ->
        when (event) {
            is MBControllerEvent.UserConsentRequired -> viewModel.onSessionReady(event.consentItems)
            is MBControllerEvent.Error -> viewModel.onJumioError(event.error)
            is MBScanEvent -> viewModel.onSessionReady(emptyList())
            else -> Unit
        }
    }
}
