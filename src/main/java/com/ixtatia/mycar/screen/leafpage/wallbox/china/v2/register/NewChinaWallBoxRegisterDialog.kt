/*
 * A dialog fragment for registering a wallbox by its code and a name, built on a base dialog that
 * inflates an action bar from a stub. onViewCreated initialises the view model, inflates the
 * action bar, then observes view state: each state rebinds the connect button, shows any error
 * dialog and closes this dialog once registration succeeds. Edits to either text field re-evaluate
 * whether connect is enabled, and a connect click first pushes the current name and code into the
 * view model. The code can be preset from the QR argument given to newInstance, or set later
 * through onRefresh.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChinaWallboxRegisterNewBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxEditActionBarBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit.ActionButtonState
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

import org.koin.androidx.viewmodel.ext.android.getViewModel

open class NewChinaWallBoxRegisterDialog :
    BaseDialogFragment<NewChinaWallBoxRegisterViewModel>() {

    protected lateinit var viewBinding: DialogChinaWallboxRegisterNewBinding
    /**
     * Bound only inside the stub's inflate listener, so the stub is inflated before view state is
     * observed, because bindConnectActionButton reads this binding.
     */
    protected lateinit var actionViewBinding: ItemChinaWallboxEditActionBarBinding

    override val titleRes: Int = R.string.mystar_leafpage_china_wallbox_register_connect_title

    override fun getLayoutRes(): Int = R.layout.dialog_china_wallbox_register_new

    override fun createViewModel(): NewChinaWallBoxRegisterViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogChinaWallboxRegisterNewBinding.bind(visualArea)
    }

    // Connect is enabled only for an 8-character wallbox code
    open val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Both fields share this watcher, but only the code is checked, so a name edit re-runs
            // the same length test; "ABC12345" enables connect, while 7 or 9 characters disable
            // it.
            if (viewBinding.wallboxCode.text.isNullOrEmpty() || viewBinding.wallboxCode.text?.length != 8) {
                viewModel.setConnectButtonState(false, false)
            } else {
                viewModel.setConnectButtonState(true, false)
            }
        }
    }

    /**
     * Open so subclasses can choose other buttons; this version hides the secondary button and
     * shows the bottom primary one.
     */
    open fun showNeedActionButton() {
        actionViewBinding.btnActionSecondary.visibility = View.GONE
        actionViewBinding.btnActionPrimaryBottom.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasGreyVisualArea = false
        viewModel.init()
        baseViewBinding.actionViewStub?.let {
            it.layoutResource = R.layout.item_china_wallbox_edit_action_bar
            // The listener is set before inflate(), so the binding exists as soon as inflate()
            // returns.
            it.setOnInflateListener { _, inflated ->
                actionViewBinding = ItemChinaWallboxEditActionBarBinding.bind(inflated)
                showNeedActionButton()
            }
            it.inflate()
        }

        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            bindConnectActionButton(viewState.connectButtonState)
            viewState.errorInfoDialogConfig?.let {
                showPopupDialog(it)
            }

            // The close override checks isRegistered, so a successful registration closes only
            // this dialog and leaves the wallbox home page open.
            if (viewState.isRegistered) {
                onCloseButtonClicked(false)
            }
        }

        viewBinding.apply {
            // The code watcher is attached before onRefresh runs below, so a QR code preset
            // through the arguments also updates the connect button.
            wallboxCode.addTextChangedListener(textWatcher)

            // The default name is set before the watcher is attached, so this setText does not
            // trigger a check.
            wallboxName.setText(R.string.mystar_leafpage_china_wallbox_register_default_name)
            wallboxName.addTextChangedListener(textWatcher)

            btnWallboxRegisterQr.setOnClickListener {
                viewModel.scanQrCode()
            }

            wallboxImportantInfo.setOnClickListener {
                showGuideDialog()
            }

        }
        ChinaWallBoxHelper.showCallCenter(this, baseViewBinding.layoutHeader.btnSaveIcon)
        // toString() on a null argument yields the text "null", so fromPage is never null and a
        // missing argument never equals "fromHome".
        viewModel.fromPage = arguments?.getString(ARG_PAGE_FROM).toString()

        arguments?.let {
            it.getString(ARG_QR_RESULT)?.let { text ->
                onRefresh(text)
            }
        }
    }

    fun onRefresh(qrText: String?) {
        qrText?.let {
            viewBinding.wallboxCode.setText(it)
            // Puts the cursor after the inserted code.
            viewBinding.wallboxCode.setSelection(it.length)
        }
    }

    private fun showGuideDialog() {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.layout_china_wallbox_register_guide, null)
        val dialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .create()
        // The transparent background is inset by 30 pixels on each side, so the custom layout
        // shows with a margin around it.
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 30))
        view.findViewById<MBPrimaryTextButton>(R.id.btn_positive).setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showPopupDialog(dialog: InfoDialogConfig?) {
        dialog?.let {
            val mbInfoDialog = MBDialogFragment.Builder().apply {
                withTitle(dialog.title)
                withMessage(dialog.content)
                (dialog.buttonPositiveLabel ?: viewModel.registerViewMapper.getDialogOKButtonText())?.let {
                    withPositiveButton(it, onClick = dialog.onPositiveDismiss)
                }
            }.build()
            mbInfoDialog.show(this.parentFragmentManager, null)
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        with(viewModel) {
            // The home page is closed only when registration has not finished and the dialog was
            // opened with the page value "fromHome".
            if (viewState.value?.isRegistered != true && fromPage == "fromHome") {
                closeWallBoxHomePage()
            }
        }
    }

    private fun bindConnectActionButton(connectButtonState: ActionButtonState) {
        // While loading, the label is blanked and the progress view below takes its place.
        actionViewBinding.btnActionPrimary.text = if (connectButtonState.loading) "" else getString(connectButtonState.title)
        // The click listener is replaced on each state, so it always invokes the latest state's
        // onClick, after storing the field texts.
        actionViewBinding.btnActionPrimary.setOnClickListener {
            viewModel.updateWallboxName(viewBinding.wallboxName.text.toString())
            viewModel.updateWallboxId(viewBinding.wallboxCode.text.toString())
            connectButtonState.onClick.invoke()
        }
        actionViewBinding.btnActionPrimary.isEnabled = connectButtonState.enabled
        actionViewBinding.loadingBtnActionPrimary.visibility =
            if (connectButtonState.loading) View.VISIBLE else View.GONE
    }

    companion object {
        private const val ARG_PAGE_FROM = "pageFrom"
        private const val ARG_QR_RESULT = "qrCodeResult"

        /**
         * Both values are stored even when null, and getString then returns null, so onViewCreated
         * skips the QR refresh.
         */
        fun newInstance(qrText: String?, fromPage: String?) = NewChinaWallBoxRegisterDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_QR_RESULT, qrText)
                putString(ARG_PAGE_FROM, fromPage)
            }
        }
    }
}
