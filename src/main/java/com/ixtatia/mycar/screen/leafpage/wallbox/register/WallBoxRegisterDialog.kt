/*
 * Shows a dialog where the user types a wall box code and asks the view model to bind it. Edits to
 * the code field toggle the register button, and a tap passes the current text to bindWallBox. The
 * resulting view state either opens an error dialog from its config or, once registered, closes
 * this dialog. Closing checks that same state, so the wall box home page is closed only when no
 * registration has happened. A tap on the info text opens a separate guide dialog.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.register

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.utils.extensions.SimpleTextWatcher
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxHelper
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.extension.applyConfigAndShow

import org.koin.android.viewmodel.ext.android.getViewModel

class WallBoxRegisterDialog : BaseDialogFragment<WallBoxRegisterViewModel>() {
    override val titleRes = R.string.mystar_leafpage_wallbox_register_title
    override fun getLayoutRes() = R.layout.dialog_wallbox_register

    override fun createViewModel(): WallBoxRegisterViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches are checked on every non-null state, so a single state that carries an
        // error config and is registered shows the error dialog and also closes.
        viewModel.viewState.observeFilterNotNull(this) {
            it.errorInfoDialogConfig?.let { config ->
                MBDialogFragment().applyConfigAndShow(config, resources, parentFragmentManager)
            }
            if (it.isRegistered) {
                // Because isRegistered is already true here, the close path below skips
                // closeWallBoxHomePage.
                onCloseButtonClicked()
            }
        }

        requireView().findViewById<EditText>(R.id.wallbox_code).addTextChangedListener(textWatcher)
        requireView().findViewById<Button>(R.id.wallbox_register).setOnClickListener {
            // The safe calls can pass a null code to bindWallBox.
            val code = requireView().findViewById<EditText>(R.id.wallbox_code)?.text?.toString()
            viewModel.bindWallBox(code)
        }
        requireView().findViewById<TextView>(R.id.wallbox_important_info).setOnClickListener {
            showGuideDialog()
        }
        WallBoxHelper.showCallCenter(this, requireView().findViewById<ImageView>(R.id.btn_save_icon))
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        val state = viewModel.viewState.value
        // A null state counts as not registered, so closing before any state arrives still closes
        // the home page.
        if (state?.isRegistered != true) {
            viewModel.closeWallBoxHomePage()
        }
    }

    private fun showGuideDialog() {
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_wallbox_register_guide, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(contentView).create()
        // The transparent background is inset by 30 pixels on every side, which leaves a margin
        // around the guide content.
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                ), 30
            )
        )
        // The dismiss button's id comes from the com.ixtatia.ris.enterprise.rcp R class, not this
        // module's R.
        contentView.findViewById<MBPrimaryTextButton>(com.ixtatia.ris.enterprise.rcp.R.id.btn_positive)
            .setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // The register button is only enabled once a full 8-character code has been entered.
    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The check is for exactly 8 characters, so a longer paste disables the button as
            // well.
            requireView().findViewById<Button>(R.id.wallbox_register).isEnabled = s.length == 8
        }
    }
}
