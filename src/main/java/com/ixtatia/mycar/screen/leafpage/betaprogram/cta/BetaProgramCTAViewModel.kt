/*
 * Fetches a beta-program CTA for the cached user as soon as the view model is built, and publishes
 * the outcome as one CTAViewState flow. Construction calls setupInitialState, which marks loading
 * and launches getCTA in viewModelScope. getCTA resolves the user, requests the CTA by ctaId, and
 * hands off to successCTA or globalError, both of which clear loading. A popup stays in state
 * until resetPopup, or betaProgramPopupCloseClicked, sets NO_POPUP.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.cta

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramCTAResponse
import com.ixtatia.mycar.leafpage.betaprogram.repository.BetaProgramRemoteDataSourceInt
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramErrorParser
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.User
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BetaProgramCTAViewModel(
    private val betaProgramRemoteDataSource: BetaProgramRemoteDataSourceInt,
    private val ingressRepository: IngressRepository,
    private val ctaId: String,
    private val errorParser: BetaProgramErrorParser,
    private val mutableViewState: MutableStateFlow<CTAViewState> = MutableStateFlow(CTAViewState())
) : ViewModel(), DefaultLifecycleObserver {

    val viewState: StateFlow<CTAViewState> = mutableViewState.asStateFlow()

    companion object {
        private const val TAG = "BetaProgramCTAViewModel"
    }

    init {
        setupInitialState()
    }

    fun setupInitialState() {
        // Loading is set before the launch so collectors see it at once; copy keeps any earlier
        // response and popup.
        mutableViewState.value = mutableViewState.value.copy(isLoading = true)
        viewModelScope.launch {
            getCTA()
        }
    }

    private suspend fun getUser(): User? {
        when (val result = ingressRepository.loadCachedUserAsync()) {
            is MBResult.Error -> {
                // Any cache error is collapsed to null, so getCTA treats a failed read the same as
                // having no user.
                return null
            }
            is MBResult.Success -> {
                return result.data
            }
        }
    }

    private suspend fun getCTA(): MBResult<BetaProgramCTAResponse> {
        val user = getUser()
        if (user == null) {
            // With no user the parser gets a null exception and no specific popup, so its result
            // is shown unchanged.
            globalError(null)
            // setupInitialState ignores this return value; the outcome reaches the UI only through
            // the state.
            return MBResult.Error(Throwable())
        } else {
            val result = betaProgramRemoteDataSource.getCTABetaProgram(user.ciamId, ctaId)
            when (result) {
                is MBResult.Error -> globalError(
                    result.exception, BetaProgramPopup.CTA_ERROR
                )
                is MBResult.Success -> {
                    successCTA(result.data)
                }
            }
            return result
        }
    }

    private fun successCTA(ctaResponse: BetaProgramCTAResponse?) {
        MyStarLogger.i("$ctaResponse<<<<<<", TAG)
        mutableViewState.value = mutableViewState.value.copy(
            ctaResponse = ctaResponse,
            isLoading = false
        )
    }

    private fun globalError(
        exception: Throwable?,
        specificBetaError: BetaProgramPopup? = null
    ) {
        MyStarLogger.i("error message ${exception?.message}", TAG)
        val parseError = errorParser.parse(exception)
        // Example: if the CTA call fails and the parser returns NETWORK_ERROR, CTA_ERROR is shown
        // instead; any other parsed popup is kept.
        val finalPopup = if (parseError == BetaProgramPopup.NETWORK_ERROR
            && specificBetaError != null
        ) {
            specificBetaError
        } else {
            parseError
        }
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = false, betaProgramPopup = finalPopup
        )
    }

    fun ctaScreenDisplayed() {
        BetaProgramEvent.CTAScreenShown().trackEvent()
    }

    fun resetPopup() {
        mutableViewState.value = mutableViewState.value.copy(
            betaProgramPopup = BetaProgramPopup.NO_POPUP
        )
    }

    fun betaProgramPopupCloseClicked() {
        // The error event is tracked before clearing, so each popup close is counted.
        BetaProgramEvent.CTAError().trackEvent()
        resetPopup()
    }

}
