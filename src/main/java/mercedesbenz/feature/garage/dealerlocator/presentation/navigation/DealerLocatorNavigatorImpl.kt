package mercedesbenz.feature.garage.dealerlocator.presentation.navigation

import android.content.Context
import androidx.navigation.NavHostController
import mercedesbenz.feature.common.utils.findComponentActivity
import mercedesbenz.feature.garage.configuration.MBGarage

/**
 * Navigates from the dealer locator; without a context or controller (the default of the composition local) a call
 * does nothing.
 */
class DealerLocatorNavigatorImpl(
    private val context: Context? = null,
    private val navHostController: NavHostController? = null,
) {

    fun openLegal() {
        context?.let { MBGarage.getExternalNavigator()?.openLegal(it) }
    }

    /** Back within the dealer locator, or out of it from its first screen. */
    fun navigateBack() {
        if (navHostController?.previousBackStackEntry == null) {
            context?.let { findComponentActivity(it)?.finish() }
        } else {
            navHostController.navigateUp()
        }
    }

    /** Leaves the dealer locator; the screen has set its result (the updated or removed dealer, with the vehicle). */
    fun exitComposeActivity() {
        context?.let { findComponentActivity(it)?.finish() }
    }

    /** Leaves the dealer locator's graph after a custom action on a dealer. */
    fun closeNestedGraph() {
        context?.let { findComponentActivity(it)?.finish() }
    }
}
