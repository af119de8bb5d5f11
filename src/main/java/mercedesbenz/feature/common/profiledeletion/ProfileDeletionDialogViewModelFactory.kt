package mercedesbenz.feature.common.profiledeletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The ViewModel Factory for the [ProfileDeletionDialogFragment] view.
 *
 * @param dialogTitle The dialog title.
 * @param dialogMessage The dialog message.
 * @param dialogHint The hint for the input field.
 * @param userIds The user ids the input is matched against.
 */
class ProfileDeletionDialogViewModelFactory(
    private val dialogTitle: String?,
    private val dialogMessage: CharSequence?,
    private val dialogHint: String?,
    private val userIds: List<String>?
) : ViewModelProvider.Factory {

    /**
     * Overriding create method.
     * @param modelClass Class Type of ViewModel.
     */
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ProfileDeletionDialogViewModel(
            userIds = userIds,
            dialogTitle = dialogTitle,
            dialogMessage = dialogMessage,
            dialogHint = dialogHint
        ) as T
}
