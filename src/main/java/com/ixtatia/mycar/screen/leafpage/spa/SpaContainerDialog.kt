/*
 * Shows a web page inside a dialog and drives it from SpaContainerViewModel. When the view is
 * created, it notifies the view model, attaches a SpaWebViewClient and observes the view state. An
 * error message opens an error dialog and skips loading; otherwise a non-null URL is loaded into
 * the web view. The first page comes from the deeplink when one is given; otherwise the view model
 * loads the store page. Dismissing the dialog asks the view model to update the home item.
 */
package com.ixtatia.mycar.screen.leafpage.spa

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogSpaContainerBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.spa.webview.SpaWebViewClient
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class SpaContainerDialog(private val deeplink: String?) : BaseDialogFragment<SpaContainerViewModel>() {

    /**
     * Set in onVisualAreaCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogSpaContainerBinding

    override fun createViewModel(): SpaContainerViewModel {
        val fragment: Fragment = this
        // Resolves the view model via Koin against this fragment's ViewModelStore and Koin scope,
        // with no qualifier or parameters.
        return resolveViewModel(
            SpaContainerViewModel::class,
            fragment.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            qualifier = null,
            scope = fragment.getKoinScope(),
            parameters = null
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_spa_container
    }

    override val titleRes: Int get() {
        return R.string.mycar_home_familypanels_app_mystore_title
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogSpaContainerBinding.bind(visualArea)
    }

    fun onRefresh() {
        viewModel.refreshStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onCreated()
        viewBinding.spa.webViewClient = SpaWebViewClient(activity)

        viewModel.viewState.observeFilterNotNull(this) {
            it.errorMsg?.let { message ->
                showErrorDialog(message)
                // Returning here means a state that carries both an error and a URL never loads
                // the URL.
                return@observeFilterNotNull
            }

            it.url?.let { url ->
                viewBinding.spa.loadUrl(url)
            }
        }

        // A non-null deeplink is handled only by loadWebPageFromDeepLink, even when its path
        // matches nothing; the store page loads only when deeplink is null.
        deeplink?.let { loadWebPageFromDeepLink(it) } ?: lifecycleScope.launch { viewModel.loadWebPage(SpaType.STORE) }
    }

    private fun loadWebPageFromDeepLink(deeplink: String) {
        val uri = Uri.parse(deeplink)
        uri?.path?.let {
            // Only the path "/store-cn" is handled; any other path loads nothing.
            when (it) {
                "/store-cn" -> lifecycleScope.launch {
                    viewModel.loadStoreSpaFromDeepLink(uri)
                }
            }
        }
    }

    fun showMessage(message: String) {
        MBSnackbar.make(viewBinding.spa, message).apply {
            setIcon(R.drawable.ic_error)
            setPosition(MBSnackbarPosition.Top)
            setLayoutType(MBSnackbarLayoutType.Extended)
        }.show()
    }

    private fun showErrorDialog(errorMsg: String) {
        MBDialogFragment.Builder().apply {
            withTitle(getString(R.string.general_error_title))
            withMessage(errorMsg)
            withPositiveButton(getString(R.string.mystar_generic_close))
        }.build().show(parentFragmentManager, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.updateHomeItem()
    }
}
