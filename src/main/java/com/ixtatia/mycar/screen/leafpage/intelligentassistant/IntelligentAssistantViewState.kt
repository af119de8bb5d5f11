/*
 * Holds the page's state as plain flags whose setters are private, so they change only through the
 * set methods. One LiveData carries the predicted departure times. Only that LiveData is
 * observable; the flags must be read after they change.
 */
package com.ixtatia.mycar.screen.leafpage.intelligentassistant

import androidx.lifecycle.MutableLiveData

/**
 * The intelligent assistant page: whether the assistant is on and loading, its errors, and the predicted departure
 * times.
 */
class IntelligentAssistantViewState {

    /**
     * The only observable field: observers get each prediction set on it.
     */
    val predictedNextTime = MutableLiveData<IntelligentAssistantPredictedNextTime>()

    var isPredictTimeLoading: Boolean = false
        private set
    var isEvAssistantStatusLoading: Boolean = false
        private set
    var isUpdateEvAssistantActiveStatus: Boolean = false
        private set
    var evAssistantStatusEnabled: Boolean = false
        private set
    var evAssistantFunctionDisabled: Boolean = false
        private set
    /**
     * An empty string means no error text has been set.
     */
    var evAssistantErrorContent: String = ""
        private set

    fun setPredictTimeLoading(loading: Boolean) {
        isPredictTimeLoading = loading
    }

    fun setEvAssistantStatusLoading(loading: Boolean) {
        isEvAssistantStatusLoading = loading
    }

    fun setUpdateEvAssistantActiveStatus(update: Boolean) {
        isUpdateEvAssistantActiveStatus = update
    }

    fun setEvAssistantStatusEnabled(enabled: Boolean) {
        evAssistantStatusEnabled = enabled
    }

    fun setEvAssistantFunctionDisabled(disabled: Boolean) {
        evAssistantFunctionDisabled = disabled
    }

    fun setEvAssistantErrorContent(errorContent: String) {
        evAssistantErrorContent = errorContent
    }
}
