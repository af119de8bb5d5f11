/*
 * Shows an error screen whose refresh action reloads messages through the given fragment's view
 * model. The retry logic sits in the companion object, so it can be invoked with just a fragment.
 */
package app.zenrelio

import androidx.compose.runtime.Composable
import com.ixtatia.mbreachmekit.core.utils.extensions.getZalriDexTheme
import com.ixtatia.mbreachmekit.presentation.errors.ErrorMessageLoadScreen
import com.ixtatia.mbreachmekit.presentation.lanlalor.ui.LanlaLorFragment

class LoadingErrorContent(
    private val fragment: LanlaLorFragment,
) {

    @Composable
    fun Content() {
        ErrorMessageLoadScreen(onRefresh = {
            retryLoading(fragment)
        })
    }

    companion object{
        fun retryLoading(fragment: LanlaLorFragment) {
            with(fragment) {
                // Message state is cleared before the refresh starts, and the theme is read from
                // the host activity; requireActivity throws if the fragment is not attached.
                viewModelMessages.clearMessageState()
                viewModelMessages.refreshMessages(requireActivity().getZalriDexTheme())
            }
        }
    }
}
