/*
 * Edits an existing China wall box by reusing the register dialog layout, with the code field
 * locked and the QR and info sections hidden. The wall box comes in as a parcelable argument from
 * newInstance and is passed to the Koin-built edit view model, which the base dialog also gets
 * through createViewModel. Each emitted edit state rebinds the save and delete buttons and may
 * open a confirmation popup. A popup message hands the result back and dismisses the dialog.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogChinaWallboxDisconnectBindBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.data.ChinaWallBoxItemBody
import com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.register.NewChinaWallBoxRegisterDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChinaWallBoxEditDialog : NewChinaWallBoxRegisterDialog() {

    /**
     * Null when there are no arguments or the stored value is not a ChinaWallBoxItemBody; API 33
     * and up use the typed overload, older versions a safe cast.
     */
    private val wallBox: ChinaWallBoxItemBody? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_WALL_BOX, ChinaWallBoxItemBody::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARG_WALL_BOX) as? ChinaWallBoxItemBody
            }
        }
    }

    /**
     * Koin receives the wall box, possibly null, as its parameter, so first access also triggers
     * the argument lookup above.
     */
    private val editViewModel: ChinaWallBoxEditViewModel by viewModel {
        parametersOf(wallBox)
    }

    override fun createViewModel(): ChinaWallBoxEditViewModel {
        return editViewModel
    }

    @StringRes
    override val titleRes: Int = R.string.mystar_leafpage_china_wallbox_edit_page_title

    /**
     * Overrides nothing, so typing in the fields triggers no extra handling from this dialog.
     */
    override val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        // do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // edit viewModel output
        editViewModel.editViewState.observeFilterNotNull(this) { editViewState ->
            bindSaveActionButton(editViewState.saveButtonState)
            bindDeleteActionButton(editViewState.deleteButtonState)
            // Runs on every emission but opens a new popup only when the state carries a non-null
            // config.
            showEditPopupDialog(editViewState.deleteInfoDialogConfig)
            // A non-null message ends editing: the view model gets the result and the dialog
            // closes.
            editViewState.popupMsg?.let { backToSettings(it) }
        }
        onRefresh()
    }

    /**
     * The secondary button, bound to delete below, is shown and the bottom primary button is
     * hidden.
     */
    override fun showNeedActionButton() {
        actionViewBinding?.btnActionSecondary?.visibility = View.VISIBLE
        actionViewBinding?.btnActionPrimaryBottom?.visibility = View.GONE
    }

    /** Switches the register layout into edit mode and fills in the current wall box data. **/
    private fun onRefresh() {
        // The code field stays visible but disabled, so only the name can be changed.
        viewBinding.layoutWallboxCode.isEnabled = false
        viewBinding.layoutWallboxRegisterQr.visibility = View.GONE
        viewBinding.wallboxImportantInfo.visibility = View.GONE
        viewBinding.wallboxRegisterTitle.text = getString(R.string.mystar_leafpage_china_wallbox_edit_page_content)
        wallBox?.apply {
            wallBoxId?.run {
                viewBinding.wallboxCode.setText(this)
                // Puts the cursor at the end of the id, e.g. position 8 for an 8-character id.
                viewBinding.wallboxCode.setSelection(length)
            }
            wallBoxName?.let {
                viewBinding.wallboxName.setText(editViewModel.getDisplayedWallBoxName(it))
            }
            // Only requested when a wall box was passed in; with none the fields stay empty.
            editViewModel.refresh()
        }
    }

    /**
     * Expects actionViewBinding to be set; a null binding throws at the first !!.
     */
    private fun bindSaveActionButton(saveButtonState: ActionButtonState) {
        // While loading, the label is blanked so the progress indicator stands in for it.
        actionViewBinding!!.btnActionPrimary.setText(if (saveButtonState.loading) "" else getString(saveButtonState.title))
        // Replaced on each emission; the name field is copied into the view model first so saving
        // uses the text present at click time.
        actionViewBinding!!.btnActionPrimary.setOnClickListener {
            editViewModel.wallBoxName = viewBinding.wallboxName.text.toString()
            saveButtonState.onClick.invoke()
        }
        actionViewBinding!!.btnActionPrimary.isEnabled = saveButtonState.enabled
        actionViewBinding!!.loadingBtnActionPrimary.setVisibility(if (saveButtonState.loading) View.VISIBLE else View.GONE)
    }

    private fun bindDeleteActionButton(deleteButtonState: ActionButtonState) {
        // Same pattern as save, but nothing is copied into the view model before the callback.
        actionViewBinding!!.btnActionSecondary.setText(if (deleteButtonState.loading) "" else getString(deleteButtonState.title))
        actionViewBinding!!.btnActionSecondary.setOnClickListener {
            deleteButtonState.onClick.invoke()
        }
        actionViewBinding!!.btnActionSecondary.isEnabled = deleteButtonState.enabled
        actionViewBinding!!.loadingBtnActionSecondary.setVisibility(if (deleteButtonState.loading) View.VISIBLE else View.GONE)
    }

    private fun showEditPopupDialog(infoDialogConfig: InfoDialogConfig?) {
        infoDialogConfig?.let {
            // Nothing is shown when the fragment is not attached to an activity.
            activity?.run {
                val binding = DialogChinaWallboxDisconnectBindBinding.inflate(LayoutInflater.from(this))
                binding.chinaWallboxGuideSubtitle.visibility = View.VISIBLE
                binding.chinaWallboxGuideSubtitle.text = it.title
                binding.chinaWallboxGuideContent.text = it.content
                val dialog = buildDialog(this, binding.root)
                // Each button runs its optional callback, then dismisses; the dialog is not
                // cancelable, so these buttons are the only way out.
                binding.chinaWallboxGuideBtnPositive.setOnClickListener {
                    infoDialogConfig.onPositiveDismiss?.invoke(Unit)
                    dialog.dismiss()
                }
                binding.chinaWallboxGuideBtnNegative.setOnClickListener {
                    infoDialogConfig.onNegativeDismiss?.invoke(Unit)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    private fun backToSettings(result: String) {
        editViewModel.backToSettings(result)
        dismissWithAnimation()
    }

    private fun buildDialog(activity: Activity, view: View): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .setCancelable(false)
            .create()
        // A transparent background inset by the 30dp dimension keeps the custom layout off the
        // screen edges.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), view.resources.getDimensionPixelSize(R.dimen.common_dimension_30dp))
        )
        return dialog
    }

    companion object {
        private const val ARG_WALL_BOX = "arg.wallBox"
        /**
         * Stores the wall box under the key the lazy wallBox property reads back.
         */
        fun newInstance(wallBox: ChinaWallBoxItemBody): ChinaWallBoxEditDialog {
            val fragment = ChinaWallBoxEditDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARG_WALL_BOX, wallBox)
            fragment.arguments = bundle
            return fragment
        }
    }
}
