/*
 * Carries out the compose terms of use screen's navigation on the given activity; with no
 * activity, which is the default, both actions do nothing.
 */
package mercedesbenz.feature.legal.tou.codo.presentation.navigation

import androidx.fragment.app.FragmentActivity
import mercedesbenz.feature.legal.legal.LegalActivity

class ToUAgreementsNavigatorImpl(
    private val fragmentActivity: FragmentActivity? = null,
) : ToUAgreementsNavigator {

    override fun openLegal() {
        fragmentActivity?.let { LegalActivity.start(it) }
    }

    override fun navigateBack() {
        // Pops the top entry of the activity's fragment back stack.
        fragmentActivity?.supportFragmentManager?.popBackStack()
    }
}
