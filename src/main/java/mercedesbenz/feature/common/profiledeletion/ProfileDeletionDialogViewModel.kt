package mercedesbenz.feature.common.profiledeletion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel

/**
 * The ViewModel for the [ProfileDeletionDialogFragment] view.
 *
 * @param userIds The user ids the input is matched against.
 * @param dialogTitle The dialog title.
 * @param dialogMessage The dialog message.
 * @param dialogHint The hint for input field.
 */
class ProfileDeletionDialogViewModel(
    private val userIds: List<String>?,
    dialogTitle: String?,
    dialogMessage: CharSequence?,
    val dialogHint: String?
) : MBGenericDialogViewModel(
    dialogTitle = dialogTitle,
    dialogMessage = dialogMessage
) {

    // Whether the entered text failed validation; null while no error is shown.
    private val _hasError = MutableLiveData<Boolean>(null)
    /**
     * Read-only view; only this view model changes the error state.
     */
    val hasError: LiveData<Boolean> = _hasError

    // Holding the current text value from the input field.
    val textInput: MutableLiveData<String> = MutableLiveData()

    /**
     * It resets the error state of the input field.
     * Useful to reset the errors, while we interact with the text input field.
     */
    fun onResetEnteredTextErrorState() {
        // Only a shown error (true) is reset to null; a false value stays false.
        if (_hasError.value == true) {
            _hasError.value = null
        }
    }

    /**
     * Checks whether the user has entered a valid text.
     *
     * This function evaluates the user input text to determine if it is valid.
     * If the text is not valid, it sets the `_hasError` flag to indicate an error state.
     * The `_hasError` flag can be used to update the UI or trigger error handling logic.
     *
     * @return A boolean value indicating whether the entered text is valid (true) or invalid (false).
     *
     */
    fun onHasEnteredValidText(): Boolean {
        // Valid only if one of the user ids matches the input, ignoring case.
        val output =
            userIds?.any {
                it.equals(
                    textInput.value,
                    ignoreCase = true
                )
            } == true

        // This is set on every check: true on failure, false on success, so the field's error
        // display follows the latest result.
        _hasError.value = !output
        return output
    }
}
