/*
 * Models the cancellation action as hidden, disabled or enabled, where only enabled passes a title
 * and message.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.data

sealed class ContractCancellationActionState(
    val hasTextualInfo: Boolean = false,
    val title: String? = null,
    val message: String? = null
) {
    data object Hidden : ContractCancellationActionState()

    data object Disabled : ContractCancellationActionState()

    /**
     * hasTextualInfo is true only when title and message are both non-null.
     */
    class Enabled(title: String? = null, message: String? = null) :
        ContractCancellationActionState(
            hasTextualInfo = title != null && message != null,
            title = title,
            message = message
        )
}
