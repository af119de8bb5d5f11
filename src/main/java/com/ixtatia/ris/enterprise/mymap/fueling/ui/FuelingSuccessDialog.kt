/*
 * One-button dialog that shows a message passed through its arguments. Tapping OK runs the
 * optional okButtonClicked callback and then dismisses; back press and outside taps do not close
 * it.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.DialogFuellingSuccessBinding

class FuelingSuccessDialog : DialogFragment() {

    /**
     * A plain field, not saved with the arguments, so after the dialog is recreated it is null
     * until the caller sets it again.
     */
    var okButtonClicked: (() -> Unit)? = null

    private lateinit var viewBinding: DialogFuellingSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = DialogFuellingSuccessBinding.inflate(inflater, container, false)
        // Clears the window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.okButton.setOnClickListener {
            okButtonClicked?.invoke()
            dismiss()
        }

        // Text is null if the dialog was built without newInstance.
        viewBinding.messageTextView.text = arguments?.getString(MESSAGE)

        // Makes the OK button the only way to close the dialog.
        isCancelable = false
    }

    companion object {

        const val MESSAGE = "message"

        const val TAG = "FuelingSuccessDialog"

        /**
         * Stores the message in arguments so it survives the fragment being recreated.
         */
        fun newInstance(message: String): FuelingSuccessDialog {
            val fuelingSuccessDialog = FuelingSuccessDialog()
            val args = Bundle()
            args.putString(MESSAGE, message)
            fuelingSuccessDialog.arguments = args
            return fuelingSuccessDialog
        }
    }
}
