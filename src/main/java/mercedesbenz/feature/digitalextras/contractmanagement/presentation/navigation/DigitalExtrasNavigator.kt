/*
 * Declares the back and legal-page actions that the contract management screens call.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation

interface DigitalExtrasNavigator {
    fun navigateBack()
    fun openLegal()
}
