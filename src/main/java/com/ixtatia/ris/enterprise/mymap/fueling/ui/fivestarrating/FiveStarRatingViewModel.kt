/*
 * Drives a two-page rating dialog. It fetches a rating template on the IO dispatcher and maps it
 * into FiveStarRatingData, whose button callbacks route back into this view model. The star
 * rating, current page and toggled feedback chips are held in state flows. Page 0 is the rating
 * page and page 1 the feedback page: positive on page 0 advances, negative on page 0 closes, and
 * either button on page 1 submits. transactionId must be set before a submit runs.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.ris.enterprise.mymap.fueling.util.MBDispatcher
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class FiveStarRatingViewModel(
    private val navigator: MapNavigator,
    private val viewMapper: FiveStarRatingViewMapper,
    private val sdkProvider: SDKProvider,
    private val mbDispatcher: MBDispatcher,
) : ViewModel() {

    private var ratingScreenIndex = 0
    private val feedbackScreenIndex = 1

    /**
     * Must be assigned before submitRating runs; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionId: String

    private val _ratingState = MutableStateFlow(0)
    val ratingState: StateFlow<Int> = _ratingState.asStateFlow()
    private val _pagingState = MutableStateFlow(0)
    val pagingState: StateFlow<Int> = _pagingState.asStateFlow()

    private val _selectedFeedbackChips = MutableStateFlow<List<String>>(emptyList())
    val selectedFeedbackChips: StateFlow<List<String>> = _selectedFeedbackChips.asStateFlow()

    val closeDialog = SingleLiveEvent<Boolean>()

    private val _fiveStarRatingData = MutableStateFlow<FiveStarRatingData?>(null)
    val fiveStarRatingData = _fiveStarRatingData.asStateFlow()

    fun loadRatingTemplate() {
        viewModelScope.launch(mbDispatcher.io) {

            // Any non-success result closes the dialog instead of showing the rating screen.
            when (val result = sdkProvider.getRatingTemplate()) {
                is Result.Success -> {
                    _fiveStarRatingData.value = result.data.toFiveStarRatingData(
                        viewMapper,
                        { positiveButtonClickAction(it) },
                        { negativeButtonClickAction(it) },
                        { closeDialog() },
                    )
                }
                else -> closeDialog()
            }
        }
    }

    internal fun closeDialog() {
        // postValue lets this be called from the IO coroutine in loadRatingTemplate as well as
        // from the main thread.
        closeDialog.postValue(true)
    }

    internal fun positiveButtonClickAction(screenIndex: Int) {
        if (screenIndex == ratingScreenIndex) {
            _pagingState.value = feedbackScreenIndex
        } else {
            submitRating()
        }
    }

    internal fun negativeButtonClickAction(screenIndex: Int) {
        if (screenIndex == ratingScreenIndex) {
            closeDialog()
        } else {
            submitRating()
        }
    }

    fun changeRating(newRating: Int) {
        _ratingState.value = newRating
    }

    internal fun submitRating() {
        // The success dialog is shown before the network call, so it appears whether or not the
        // submission later succeeds.
        navigator.showFuelingSuccessDialog(viewMapper.feedbackSuccessText)
        viewModelScope.launch {
            // Sends the current rating and chip snapshot; the rating is 0 if changeRating was
            // never called.
            val result = sdkProvider.submitRating(
                transactionId,
                ratingState.value,
                selectedFeedbackChips.value,
            )
            when (result) {
                is Result.Success -> {
                    closeDialog()
                    MyStarLogger.d("Submitting rating successful")
                }
                is Result.ApiError -> {
                    MyStarLogger.d("Error submitting rating ${result.exception}")
                    closeDialog()
                }
            }
        }
    }

    fun changeFeedbackChip(key: String) {
        // Toggles membership on a copy so the flow emits a new list. For example, [a] with key a
        // becomes [], and key a again gives [a].
        val mid = _selectedFeedbackChips.value.toMutableList()
        if (mid.contains(key)) {
            mid.remove(key)
        } else {
            mid.add(key)
        }
        _selectedFeedbackChips.value = mid
    }
}
