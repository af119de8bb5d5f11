/*
 * Turns each PDF load state from PdfLoaderViewModel into feedback in a Fragment. A loaded file
 * goes to PdfIntentSender to open a viewer. A viewer that fails to start, or a load error, is
 * reported through BaseViewModel's snackbar host.
 */
package mercedes.privacycenter.interactor.pdf

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.branovex.mbuidesignkit.widgets.snackbar.SnackBarPosition
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.viewmodels.BaseViewModel
import mercedes.privacycenter.viewmodels.PdfLoaderViewModel
import mercedes.privacycenter.viewmodels.ViewModelState

object PdfFileStateObserver {
    internal fun Fragment.observePdfFileState(
        baseViewModel: BaseViewModel,
        pdfLoaderViewModel: PdfLoaderViewModel
    ) {
        // Runs in the fragment's lifecycleScope until the fragment is destroyed; each call
        // launches one more collector.
        lifecycleScope.launch {
            pdfLoaderViewModel.pdfFileState.collectLatest { state ->
                when (state) {
                    is ViewModelState.Data -> {
                        // requireContext throws IllegalStateException if the fragment is detached
                        // when the state arrives.
                        val context = requireContext()
                        val intentStarted = PdfIntentSender.sendViewPdfIntent(context, state.data)
                        if (!intentStarted) {
                            baseViewModel.snackbarHost.showSnackbar(
                                bodyText = getString(R.string.general_error_msg),
                                snackbarPosition = SnackBarPosition.BOTTOM,
                            )
                        }
                    }

                    is ViewModelState.Error -> {
                        Logger.e("Could not load PDF file", "HandlePdfFileState")
                        // Uses the cause's own message; a null cause or null message falls back to
                        // the generic error string.
                        val message = state.cause?.message ?: getString(R.string.general_error_msg)
                        baseViewModel.snackbarHost.showSnackbar(
                            bodyText = message,
                            snackbarPosition = SnackBarPosition.BOTTOM,
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
