/*
 * Drives a beta-program feedback screen by loading data on creation and exposing it through one
 * state flow. It fetches the terms URL first and then, unless the app key marks general feedback,
 * any existing feedback for the current user and vehicle. Rating and comment edits are copied into
 * that state, and saving reads them back to either create or update feedback. The choice between
 * create and update follows isFeedbackNew, which the load, a successful save and a survey-status
 * post each rewrite. Every remote call first resolves the cached user and the vehicle id, and any
 * failure becomes a popup value in the same state.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramEvent
import com.ixtatia.mycar.leafpage.betaprogram.model.FeedbackResponseBodyDetail
import com.ixtatia.mycar.leafpage.betaprogram.model.TermsBetaProgramResponse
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

/**
 * The state flow is a constructor parameter with a fresh default, so a caller that passes its own
 * instance sees the same object that viewState exposes.
 */
class BetaProgramFeedbackViewModel(
    private val betaProgramRemoteDataSource: BetaProgramRemoteDataSourceInt,
    private val carStatusManager: CarStatusManager,
    private val mutableViewState: MutableStateFlow<BetaProgramFeedbackState> =
        MutableStateFlow(
            BetaProgramFeedbackState()
        ),
    private val errorParser: BetaProgramErrorParser,
    private val appKey: String,
    private val ingressRepository: IngressRepository
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * True while no feedback exists yet, so saving creates it instead of updating it.
     */
    var isFeedbackNew = true

    /**
     * Loading starts as soon as the view model is built and runs in viewModelScope, so it is
     * cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            setupInitialState()
        }
    }

    companion object {
        private const val TAG = "BetaProgramFeedbackViewModel"
        const val ERROR_USER = "error loading user"
        const val ERROR_VIN = "error loading VIN"

        // general feedback related
        private const val GENERAL_BETA_PROGRAM = "beta_program"
    }

    /**
     * The terms and the feedback are fetched one after the other, and isGeneralFeedback is written
     * only after both return. Errors only set a popup, so the flag is still written after a
     * failure. For example, appKey "beta_program" skips the feedback load, which leaves
     * isFeedbackNew true, so the first save creates.
     */
    private suspend fun setupInitialState() {
        getTermsBetaProgram()
        val isGeneralFeedback = appKey == GENERAL_BETA_PROGRAM
        if (!isGeneralFeedback) {
            getFeedbackForBetaProgram()
        }
        // finally set new state after getting data
        mutableViewState.value =
            mutableViewState.value.copy(isGeneralFeedback = isGeneralFeedback)
    }

    val viewState: StateFlow<BetaProgramFeedbackState> = mutableViewState.asStateFlow()

    /**
     * set the comment section entered by the user
     */
    fun updateComments(comments: String) {
        mutableViewState.value =
            mutableViewState.value.copy(feedback = comments)
    }

    /**
     * set the rating chosen by the user
     */
    fun updateRating(rating: Int) {
        // Any rating above zero enables the button, so 3 enables it while 0 disables it again.
        mutableViewState.value = mutableViewState.value.copy(rating = rating, isButtonEnable = rating > 0)
    }

    /**
     * call the right end point depending on whether the feedback exists or not
     */
    fun saveOrUpdateFeedback() {
        // The event is tracked before branching, so it fires for both create and update.
        BetaProgramEvent.Feedback(appKey, "send_feedback").trackEvent()
        if (isFeedbackNew)
            postFeedbackBetaProgram()
        else
            updateFeedbackForBetaProgram()
    }

    /**
     * reset popup selection
     */
    fun resetPopup() {
        mutableViewState.value =
            mutableViewState.value.copy(betaProgramPopup = BetaProgramPopup.NO_POPUP)
    }

    fun betaProgramPopupCloseClicked(id: String) {
        BetaProgramEvent.AvailableProgramPopUp(id, "close_pop_up").trackEvent()
    }

    fun showTermsAndConditions() {
        BetaProgramEvent.Feedback(appKey, "feedback_submission_infos").trackEvent()
    }

    fun closeClicked() {
        BetaProgramEvent.Feedback(appKey, "close_feedback_window").trackEvent()
    }

    /**
     * On success the payload goes to handleTermsBetaProgram; on error a popup is set, but
     * setupInitialState still goes on to load feedback.
     */
    private suspend fun getTermsBetaProgram() {
        when (val result = betaProgramRemoteDataSource.getTermsBetaProgram()) {
            is MBResult.Success -> handleTermsBetaProgram(result.data)
            is MBResult.Error -> {
                globalError(result.exception)
            }
        }
    }

    /**
     * A null response, null result or null termsUrl leaves the previous URL in the state
     * untouched.
     */
    private fun handleTermsBetaProgram(betaTermsResponse: TermsBetaProgramResponse?) {
        val termsUrl = betaTermsResponse?.result?.termsUrl
        if (termsUrl != null) {
            mutableViewState.value = mutableViewState.value.copy(termsAndConditionsUrl = termsUrl)
        }
    }

    /**
     * The vehicle id is read from the flow's current value rather than awaited, so if no car
     * status is present yet the load stops with an error popup.
     */
    private suspend fun getFeedbackForBetaProgram() {
        val currentUser = getUser()
        if (currentUser == null) {
            MyStarLogger.i(ERROR_USER, TAG)
            globalError(null)
            return
        }
        val vehicleId = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin
        if (vehicleId == null) {
            MyStarLogger.i(ERROR_VIN, TAG)
            globalError(null)
            return
        }
        // The else branch sends any result other than Success or Error to the parser with a null
        // exception.
        when (
            val feedbackResult =
                this@BetaProgramFeedbackViewModel.betaProgramRemoteDataSource.getFeedbackBetaProgram(
                    currentUser.ciamId,
                    vehicleId,
                    appKey
                )
        ) {
            is MBResult.Success -> handleGetFeedbackResult(feedbackResult.data.result)
            is MBResult.Error -> globalError(feedbackResult.exception)
            else -> globalError(null)
        }
    }

    /**
     * Missing fields fall back to 0 or an empty string, and the button state is derived from the
     * restored rating, so a stored rating of 4 enables it. isFeedbackNew stays true when the
     * detail, its appKey, or an empty appKey comes back. Only a non-empty appKey switches later
     * saves to the update endpoint.
     */
    private fun handleGetFeedbackResult(feedbackResult: FeedbackResponseBodyDetail?) {
        mutableViewState.value = mutableViewState.value.copy(
            rating = feedbackResult?.rating ?: 0,
            feedback = feedbackResult?.feedback ?: "",
            isButtonEnable = (feedbackResult?.rating ?: 0) > 0,
            name = feedbackResult?.name ?: ""
        )
        isFeedbackNew = feedbackResult?.appKey?.isEmpty() ?: true
    }

    /**
     * Rating and feedback are read from viewState when the coroutine runs, so they carry the
     * latest edits. The head-unit version becomes an empty string if any link of the capabilities
     * chain is null.
     */
    private fun updateFeedbackForBetaProgram() {
        viewModelScope.launch {
            val currentUser = getUser()
            if (currentUser == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                globalError(null)
                return@launch
            }
            val vehicleId = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin

            if (vehicleId == null) {
                MyStarLogger.i(ERROR_VIN, TAG)
                globalError(null)
                return@launch
            }
            val version = carStatusManager.carStatusFlow.value?.capabilities
                ?.vehicle?.headUnitSoftwareVersion?.name ?: ""
            val rating = this@BetaProgramFeedbackViewModel.viewState.value.rating
            val feedback = this@BetaProgramFeedbackViewModel.viewState.value.feedback
            when (val result = this@BetaProgramFeedbackViewModel.betaProgramRemoteDataSource
                .updateFeedbackBetaProgram(
                    currentUser.ciamId,
                    vehicleId,
                    appKey,
                    version,
                    rating,
                    feedback
                )
            ) {
                is MBResult.Success -> postSuccessMessage()
                is MBResult.Error -> globalError(result.exception)
            }
        }
    }

    /**
     * Mirrors the update path but calls the create endpoint. On success postSuccessMessage sets
     * isFeedbackNew to false, so a second save in the same session updates instead of creating
     * again.
     */
    private fun postFeedbackBetaProgram() {
        viewModelScope.launch {
            val currentUser = getUser()
            if (currentUser == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                globalError(null)
                return@launch
            }
            val vehicleId = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin

            if (vehicleId == null) {
                MyStarLogger.i(ERROR_VIN, TAG)
                globalError(null)
                return@launch
            }
            val version = carStatusManager.carStatusFlow.value?.capabilities
                ?.vehicle?.headUnitSoftwareVersion?.name ?: ""
            val rating = this@BetaProgramFeedbackViewModel.viewState.value.rating
            val feedback = this@BetaProgramFeedbackViewModel.viewState.value.feedback
            when (
                val result = this@BetaProgramFeedbackViewModel.betaProgramRemoteDataSource
                    .createFeedbackBetaProgram(
                        currentUser.ciamId,
                        vehicleId,
                        appKey,
                        version,
                        rating,
                        feedback
                    )
            ) {
                is MBResult.Success -> postSuccessMessage()
                is MBResult.Error -> globalError(result.exception)
            }
        }
    }

    /**
     * Only the user, vehicle and app key are sent. On success isFeedbackNew returns to true, so
     * the next save creates feedback again; the visible state is changed only on error.
     */
    fun postSurveyStatus() {
        viewModelScope.launch {
            val currentUser = getUser()
            if (currentUser == null) {
                MyStarLogger.i(ERROR_USER, TAG)
                globalError(null)
                return@launch
            }
            val vehicleId = carStatusManager.carStatusFlow.value?.vehicleInfo?.finOrVin

            if (vehicleId == null) {
                MyStarLogger.i(ERROR_VIN, TAG)
                globalError(null)
                return@launch
            }
            when (
                val result = this@BetaProgramFeedbackViewModel.betaProgramRemoteDataSource
                    .postSurveyStatusBetaProgram(
                        currentUser.ciamId,
                        vehicleId,
                        appKey
                    )
            ) {
                is MBResult.Success -> isFeedbackNew = true
                is MBResult.Error -> globalError(result.exception)
            }
        }
    }

    /**
     * The snackbar value stays in the state until resetPopup sets it back to NO_POPUP.
     */
    private fun postSuccessMessage() {
        isFeedbackNew = false
        mutableViewState.value = mutableViewState.value.copy(
            betaProgramPopup = BetaProgramPopup.SNACKBAR_FEEDBACK_SUCCESS
        )
    }

    /**
     * The parser receives null for missing-user and missing-vehicle cases, so it alone decides
     * which popup those produce.
     */
    private fun globalError(exception: Throwable?) {
        val errorMessage = errorParser.parse(exception)
        mutableViewState.value = mutableViewState.value.copy(betaProgramPopup = errorMessage)
    }

    /**
     * An Error result yields null, which callers treat as a missing user. A Success payload is
     * cast to User with as.
     */
    private suspend fun getUser(): User? {
        return when (val result = ingressRepository.loadCachedUserAsync()) {
            is MBResult.Error -> null
            is MBResult.Success -> result.data as User
        }
    }
}
