/*
 * Snackbar helper for the fleet search screen.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Tells that the fleet's vehicles changed. */
internal fun showGeneralSnackbar(scope: CoroutineScope, snackBarHostState: MBSnackBarHostState, message: String) {
    // Runs in a new coroutine of scope, so the call returns without waiting for the snackbar.
    scope.launch { snackBarHostState.showSnackbar(bodyText = message) }
}
