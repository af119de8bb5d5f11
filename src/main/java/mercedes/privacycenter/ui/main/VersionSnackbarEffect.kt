package mercedes.privacycenter.ui.main

import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition
import kotlinx.coroutines.CoroutineScope
import mercedes.privacycenter.config.Logger

/**
 * The class is typed as a suspend block, so an instance can be passed wherever a CoroutineScope
 * block is expected.
 */
internal class VersionSnackbarEffect(private val fragment: MainFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shows the version number in a snackbar at the bottom
        Logger.d(
            message = "Make version number '2.5.1' visible",
            clazz = "MainFragment",
        )

        // The version is written out both here and in the log message, so both literals must
        // change together.
        fragment.baseViewModel.snackbarHost.showSnackbar(
            message = "v2.5.1",
            position = SnackBarPosition.BOTTOM,
        )
    }
}
