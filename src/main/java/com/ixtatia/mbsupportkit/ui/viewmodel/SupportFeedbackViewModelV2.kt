/*
 * Collects a star rating and free-text feedback, and sends them to the support backend.
 * `isSendButtonEnabled` combines the rating with the inherited `messageText`, so sending is
 * allowed once either one is filled in. `sendFeedBack` shows progress and asks the token provider
 * for a token. On success it builds a `FeedbackDto` from the current state and sends it through
 * the message service. Both a token failure and a send failure end in the inherited
 * `onSendMailFailed`, and a successful send ends in `onSendMailComplete`.
 */
package com.ixtatia.mbsupportkit.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.common.FeedbackDto
import com.ixtatia.mbsupportkit.common.MessageAnswer
import com.ixtatia.mbsupportkit.repository.DataServiceCallback
import com.ixtatia.mbsupportkit.provider.SupportTokenProviderCallback
import com.ixtatia.mbsupportkit.utils.StringProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SupportFeedbackViewModelV2(
    private val appName: String,
    private val appVersion: String,
    workManager: WorkManager,
    languageCode: String,
    stringProvider: StringProvider,
) : SupportContactUsViewModel(
        stringProvider = stringProvider,
        languageCode = languageCode,
        appName = appName,
        appVersion = appVersion,
        workManager = workManager,
    ) {
    /**
     * Zero means "no rating given"; `getFeedbackData` sends it as null.
     */
    private val _starRating = MutableStateFlow(0)
    val starRating: StateFlow<Int> = _starRating

    /**
     * True when the rating is above zero or the text has any non-whitespace character. For
     * example, rating 0 with "  " gives false, and rating 3 with empty text gives true. The
     * upstream stays active for five seconds after the last collector leaves, and the value reads
     * false until the first combination.
     */
    val isSendButtonEnabled: StateFlow<Boolean> =
        combine(
            starRating,
            messageText,
        ) { rating, feedback ->
            rating > MIN_RATING || feedback.isNotBlank()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(SUBSCRIBE_TIMEOUT),
            initialValue = false,
        )

    /**
     * Stores the value as given, with no clamping to a range.
     */
    fun updateStarRating(rating: Int) {
        _starRating.value = rating
    }

    fun sendFeedBack() {
        progressVisible.value = true
        MBSupportKit.tokenProvider().requestToken(object : SupportTokenProviderCallback {
            override fun onDataLoaded(data: String) {
                // The token callback is not a coroutine, so the suspend send runs in
                // `viewModelScope` and is cancelled with the view model.
                viewModelScope.launch {
                    sendFeedbackWithToken(data, this@SupportFeedbackViewModelV2)
                }
            }

            override fun onDataLoadedFailed() {
                MBLoggerKit.e("Error while fetching token for feedback", tag = "rssm")
                // A token failure shows the same server-error text as a failed send.
                onSendMailFailed(stringProvider.getString(R.string.rssm_message_chat_sent_error_server))
            }
        })
    }

    /**
     * Reads the state at send time. Empty text becomes null, but whitespace-only text is kept. A
     * missing user or empty id becomes null. A rating of 0 becomes null, while 4 stays 4. Country
     * and language come from the locale provider on each call.
     */
    internal suspend fun getFeedbackData(): FeedbackDto {
        val messageText = messageText.value.ifEmpty { null }
        val userId = user?.userId.orEmpty().ifEmpty { null }

        val countryCode = MBSupportKit.localeProvider().getCountryCode()
        val preferredLanguage = MBSupportKit.localeProvider().getLanguageCode()

        val appName = appName
        val appVersion = appVersion
        val deviceType = SupportUtils.getDeviceName()
        val deviceOs = SupportUtils.getOsName()

        val feedbackRating = starRating.value.takeIf { it != 0 }

        return FeedbackDto(
            userId,
            messageText,
            feedbackRating,
            countryCode,
            preferredLanguage,
            appName,
            appVersion,
            deviceType,
            deviceOs,
        )
    }

    /**
     * `viewModel` is the same instance that `sendFeedBack` passes in; both outcome callbacks
     * report back through it.
     */
    private suspend fun sendFeedbackWithToken(token: String, viewModel: SupportFeedbackViewModelV2) {
        MBSupportKit.cacMessageService().sendFeedback(token, viewModel.getFeedbackData(),
            object : DataServiceCallback<MessageAnswer, Unit> {
                override fun onSuccess(data: MessageAnswer) = viewModel.onSendMailComplete(data)

                override fun onError(error: Unit) =
                    viewModel.onSendMailFailed(stringProvider.getString(R.string.rssm_message_chat_sent_error_server))
            })
    }

    companion object {
        /**
         * With zero as the bound, any positive rating enables sending.
         */
        private const val MIN_RATING = 0
        private const val SUBSCRIBE_TIMEOUT = 5_000L
    }
}
