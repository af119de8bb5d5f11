/*
 * Shows a delete, replace or cancel choice as a data-bound dialog and passes the choice to
 * callbacks supplied by the caller. DeleteReplaceViewModel emits one event per button. The dialog
 * observes these events with its view lifecycle owner, so observation ends with the view. For
 * delete or replace it runs the matching callback and then dismisses itself; cancel only
 * dismisses.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.os.Bundle
import android.view.View
import com.ixtatia.mbuikit.components.dialogfragments.MBBaseDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ViewPersonalCoDirverDisplayEditDialogBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DeleteReplaceDialog(
    private val onDeleteClicked: () -> Unit,
    private val onReplaceClicked: () -> Unit
) :
    MBBaseDialogFragment<ViewPersonalCoDirverDisplayEditDialogBinding, DeleteReplaceViewModel>() {

    override fun getLayoutRes(): Int =
        R.layout.view_personal_co_dirver_display_edit_dialog

    override val modelId: Int = 14

    override fun createViewModel(): DeleteReplaceViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback runs before dismiss, so it still executes while the dialog is attached.
        viewModel.onDeleteClickedEvent.observe(viewLifecycleOwner) {
            onDeleteClicked()
            dismiss()
        }

        viewModel.onReplaceClickedEvent.observe(viewLifecycleOwner) {
            onReplaceClicked()
            dismiss()
        }

        viewModel.onCancelClickedEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Making the window's decor background fully transparent leaves only the layout's own
        // drawing visible. The safe calls skip this when there is no dialog, window or background.
        dialog.run {
            this?.window?.decorView?.run {
                background?.alpha = 0
            }
        }
    }
}
