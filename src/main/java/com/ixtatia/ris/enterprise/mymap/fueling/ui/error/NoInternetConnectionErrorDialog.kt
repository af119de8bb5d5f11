/*
 * Shows a non-cancelable error dialog whose title and message are string resource ids that
 * newInstance stores in the fragment arguments. An optional retry lambda decides whether the retry
 * group is shown, and the retry button invokes it. The lambda is kept only in a field, not in the
 * arguments bundle. The error button closes the whole flow through the parent
 * FuelingFlowContainerDialog, so this dialog must be shown as that dialog's child fragment.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.shared.extension.setText
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.DialogNoInternetConnectionErrorBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainerDialog

class NoInternetConnectionErrorDialog : DialogFragment() {

    private lateinit var viewBinding: DialogNoInternetConnectionErrorBinding
    /**
     * Null hides the retry group. Because this lambda is not in the arguments, an instance the
     * system recreates starts with null.
     */
    private var retryBehaviour: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogNoInternetConnectionErrorBinding.inflate(inflater, container, false)
        // Back presses and outside taps cannot dismiss the dialog, so the user has to act through
        // its buttons.
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            // A missing key and null arguments both give 0 here.
            txtErrorDialogHeader.setText(arguments?.getInt("ARG_NO_INTERNET_CONNECTION_ERROR_DIALOG_TITLE") ?: 0)
            txtErrorDialogText.setText(arguments?.getInt("ARG_NO_INTERNET_CONNECTION_ERROR_DIALOG_TEXT") ?: 0)
            setupRetryButton()

            // This cast fails with an exception unless the parent fragment is a
            // FuelingFlowContainerDialog.
            btnError.setOnClickListener {
                (parentFragment as FuelingFlowContainerDialog).closeFlow()
            }
        }
    }

    private fun setupRetryButton() {
        viewBinding.retryGroup.visibility = if (retryBehaviour != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.btnRetry.setOnClickListener {
            retryBehaviour?.invoke()
        }
    }

    companion object {
        fun newInstance(@StringRes title: Int, @StringRes text: Int, retryBehaviour: (() -> Unit)?): NoInternetConnectionErrorDialog {
            val bundle = Bundle()
            bundle.putInt("ARG_NO_INTERNET_CONNECTION_ERROR_DIALOG_TITLE", title)
            bundle.putInt("ARG_NO_INTERNET_CONNECTION_ERROR_DIALOG_TEXT", text)
            return NoInternetConnectionErrorDialog().apply {
                arguments = bundle
                this.retryBehaviour = retryBehaviour
            }
        }
    }
}
