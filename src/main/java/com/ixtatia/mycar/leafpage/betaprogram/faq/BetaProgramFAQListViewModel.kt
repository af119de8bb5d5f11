/*
 * Loads the beta-program FAQ for the signed-in user's current vehicle and exposes the result to
 * the UI as a read-only StateFlow of FAQViewState. createInitialState turns on loading and then
 * runs the fetch. The fetch reads the cached user from the ingress repository and the FIN/VIN and
 * head-unit details from the car status flow, then calls the remote data source. On success the
 * FAQ list is stored; on failure, or when the user or FIN is missing, a popup chosen by the error
 * parser is stored. Either way loading is switched off. resetPopup clears that popup, and the
 * remaining public methods only send tracking events.
 */
package com.ixtatia.mycar.leafpage.betaprogram.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaFaqResponse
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

class BetaProgramFAQListViewModel(
    private val betaProgramRemoteDataSource: BetaProgramRemoteDataSourceInt,
    private val carStatusManager: CarStatusManager,
    private val ingressRepository: IngressRepository,
    private val errorParser: BetaProgramErrorParser,
    private val mutableViewState: MutableStateFlow<FAQViewState> = MutableStateFlow(FAQViewState())
) : ViewModel() {

    companion object {
        private const val TAG = "BetaProgramFAQListViewModel"
        /**
         * Sent as the software version when the car status has no head-unit software version.
         */
        private const val SOFTWARE_VERSION_DEFAULT = "1"
    }

    val viewState: StateFlow<FAQViewState> = mutableViewState.asStateFlow()

    fun createInitialState() {
        viewModelScope.launch {
            // Set before the suspend call; the success and error paths below both set isLoading
            // back to false.
            mutableViewState.value = mutableViewState.value.copy(isLoading = true)
            getFrequentlyAskedQuestions()
        }
    }

    /**
     * A failed cached-user load becomes null, which sends the fetch to the generic error path
     * without an exception.
     */
    private suspend fun getUser(): User? =
        when (val result = ingressRepository.loadCachedUserAsync()) {
            is MBResult.Success -> result.data
            is MBResult.Error -> null
        }

    private suspend fun getFrequentlyAskedQuestions(): MBResult<BetaFaqResponse> {
        getUser()?.let {
            // Reads the current car status without waiting, so if none has arrived yet no request
            // is made and the fallback error is shown.
            carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin?.let { fin ->
                val softwareVersion =
                    carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitSoftwareVersion?.name
                        ?: SOFTWARE_VERSION_DEFAULT
                // Unlike softwareVersion, a missing head-unit type is passed on as null with no
                // default.
                val headUnitTyp = carStatusManager.carStatusFlow.value?.capabilities?.vehicle?.headUnitType?.name
                val response =
                    betaProgramRemoteDataSource.getFrequentlyAskedQuestions(
                        it.ciamId,
                        fin,
                        headUnitTyp,
                        softwareVersion
                    )
                when (response) {
                    is MBResult.Success -> successAllFAQs(response.data)
                    is MBResult.Error -> {
                        globalError(response.exception)
                    }
                }
                // Returning here stops the fallback globalError below from overwriting the state
                // just written.
                return response
            }
        }
        // Reached when either the user or the FIN/VIN is null; the parser then receives a null
        // exception.
        globalError()
        return MBResult.Error(Throwable())
    }

    /**
     *Store all FAQ in state
     */
    private fun successAllFAQs(faqList: BetaFaqResponse?) {
        MyStarLogger.i("$faqList<<<<<<", TAG)
        // If the response or its nested list is null, faqList becomes null rather than the empty
        // default.
        mutableViewState.value = mutableViewState.value.copy(
            faqList = faqList?.betaFAQS?.faqList,
            isLoading = false
        )
    }

    private fun globalError(error: Throwable? = null) {
        MyStarLogger.i("error message " + error?.message, TAG)
        // The popup type is picked by the parser from the exception, which is null on the fallback
        // path.
        val errorPopup = errorParser.parse(exception = error)
        mutableViewState.value = mutableViewState.value.copy(
            isLoading = false,
            betaProgramPopup = errorPopup
        )
    }

    fun faqScreenDisplayed() {
        BetaProgramEvent.FAQScreenShown().trackEvent()
    }

    fun resetPopup() {
        // Only the popup is cleared; the FAQ list and loading flag are kept.
        mutableViewState.value = mutableViewState.value.copy(
            betaProgramPopup = BetaProgramPopup.NO_POPUP
        )
    }

    fun betaProgramPopupCloseClicked() {
        BetaProgramEvent.FAQError().trackEvent()
    }

    fun betaProgramPopupTermsClicked() {
        BetaProgramEvent.FAQTermsAndConditions().trackEvent()
    }
}
