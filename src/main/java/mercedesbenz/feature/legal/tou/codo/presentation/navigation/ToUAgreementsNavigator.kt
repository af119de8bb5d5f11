package mercedesbenz.feature.legal.tou.codo.presentation.navigation

/**
 * The navigation of the compose terms of use screen: its toolbar's legal action and back.
 */
interface ToUAgreementsNavigator {
    fun openLegal()
    fun navigateBack()
}
