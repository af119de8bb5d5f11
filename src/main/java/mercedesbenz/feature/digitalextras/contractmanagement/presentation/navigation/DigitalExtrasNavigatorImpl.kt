/*
 * Carries out those actions on whichever fragment activity and Compose navigation controller it
 * was given. Either can be null, and any action that needs a missing one does nothing.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.navigation

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import mercedesbenz.feature.common.MBFeatureCommon

class DigitalExtrasNavigatorImpl(
    private val fragmentActivity: FragmentActivity? = null,
    private val navHostController: NavHostController? = null
) : DigitalExtrasNavigator {

    override fun openLegal() {
        fragmentActivity?.let { activity -> MBFeatureCommon.externalDigitalExtrasNavigator.openLegal(activity) }
    }

    override fun navigateBack() {
        val controller = navHostController
        // Back first pops the Compose graph. Only at the graph's root does it pop the fragment
        // back stack, and when that stack is empty too it finishes the activity.
        if (controller?.previousBackStackEntry != null) {
            controller.navigateUp()
        } else {
            fragmentActivity?.run {
                if (supportFragmentManager.backStackEntryCount != 0)
                    supportFragmentManager.popBackStack()
                else
                    (this as? ComponentActivity)?.finish()
            }
        }
    }
}
