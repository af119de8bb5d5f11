/*
 * A composable function object that shows snackbars from the base view model's shared host, padded
 * from the top by MBUnit_x30, wherever a composable slot is expected.
 */
package mercedes.privacycenter.ui.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x30
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost

internal class MainSnackbarHost(private val fragment: MainFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MBSnackbarHost(
            hostState = fragment.baseViewModel.snackbarHost,
            modifier = Modifier.padding(top = MBUnit_x30),
        )
    }
}
