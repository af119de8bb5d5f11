package mercedes.privacycenter.ui.main

import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition
import kotlinx.coroutines.CoroutineScope
import mercedes.privacycenter.config.Logger

/**
 * Shows the version in a snackbar when invoked from a coroutine (the top bar's triple tap).
 */
internal class VersionSnackbarEffect(private val fragment: MainFragment) {
    suspend fun invoke(scope: CoroutineScope) {
        // Shows the version number in a snackbar at the bottom
        Logger.d(
            message = "Make version number '2.5.1' visible",
            tag = "MainFragment",
        )

        // The version is written out both here and in the log message, so both literals must
        // change together.
        fragment.baseViewModel.snackbarHost.showSnackbar(
            bodyText = "v2.5.1",
            snackbarPosition = SnackBarPosition.BOTTOM,
        )
    }
}
