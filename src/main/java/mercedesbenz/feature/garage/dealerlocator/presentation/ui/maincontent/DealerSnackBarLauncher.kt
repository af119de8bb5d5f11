/*
 * Shows an error snackbar without making the caller suspend: show launches a coroutine in the
 * given scope and returns at once, and each call launches its own coroutine.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mercedesbenz.feature.garage.R

internal class DealerSnackBarLauncher(
    private val scope: CoroutineScope,
    private val snackBarHostState: MBSnackBarHostState,
    private val bodyText: String
) {
    fun show() {
        scope.launch {
            // The body text is also the error icon's content description, so accessibility
            // services read the message itself.
            snackBarHostState.showSnackbar(
                bodyText = bodyText,
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_error,
                    contentDescription = bodyText,
                ),
            )
        }
    }
}
