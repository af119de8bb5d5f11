/*
 * Loads privacy policy teasers as soon as the view model is created and again on each refresh, and
 * exposes the list and an error flag as flows.
 */
package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mercedes.privacycenter.entities.privacypolicy.PrivacyPolicyTeaser
import mercedes.privacycenter.network.privacypolicy.GetPrivacyPolicyUseCase

class PrivacyPolicyViewModel(
    private val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase
) : ViewModel() {
    /**
     * Null until the first successful load; a failed load keeps whatever list was shown before.
     */
    private val _privacyPolicyTeaserList = MutableStateFlow<List<PrivacyPolicyTeaser>?>(null)
    internal val privacyPolicyTeaserList: StateFlow<List<PrivacyPolicyTeaser>?>
        get() = _privacyPolicyTeaserList

    private val _errors = MutableStateFlow(false)
    internal val errors: StateFlow<Boolean>
        get() = _errors

    init {
        loadPrivacyPolicy()
    }

    /**
     * Refreshes the privacy policy data
     */
    fun refresh() {
        loadPrivacyPolicy()
    }

    private fun loadPrivacyPolicy() {
        this@PrivacyPolicyViewModel.viewModelScope.launch {
            // Cleared before each load, so a refresh hides an earlier error while it runs.
            _errors.emit(false)
            val result = getPrivacyPolicyUseCase()
            // Exactly one branch applies, since a Result is either a success or a failure.
            when {
                result.isSuccess -> _privacyPolicyTeaserList.emit(result.getOrNull())
                result.isFailure -> _errors.emit(true)
            }
        }
    }
}
