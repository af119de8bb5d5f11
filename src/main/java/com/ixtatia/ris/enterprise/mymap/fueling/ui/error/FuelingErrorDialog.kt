/*
 * Shows a fueling error as a dialog. Its title, description and one or two button labels are
 * string resource ids that newInstance stores in the fragment arguments. When the view is created,
 * the dialog reads those arguments back and hides the second button and its divider when no second
 * label was given. It then wires each button to a CtaAction. A click forwards that action to the
 * parent FuelingFlowContainerDialog, which must host this dialog as a child fragment, and then
 * dismisses the dialog.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.ixtatia.mycar.shared.extension.setText
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.DialogFuelingErrorBinding
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainerDialog

class FuelingErrorDialog : DialogFragment() {

    private lateinit var binding: DialogFuelingErrorBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFuelingErrorBinding.inflate(inflater, container, false)
        // Clears the window's default background so only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments ?: requireNotNull(arguments)

        binding.txtTitle.setText(arguments.getInt(ARG_FUELING_ERROR_DIALOG_TITLE))
        binding.txtDescription.setText(arguments.getInt(ARG_FUELING_ERROR_DIALOG_DESCRIPTION))
        binding.btnCtaOne.setText(arguments.getInt(ARG_FUELING_ERROR_DIALOG_CTA_TEXT_ONE))

        // A second label of 0, the newInstance default, means a single-button dialog, because 0 is
        // never a valid resource id. In that case the text is left alone and the button and
        // divider are hidden below. For example, newInstance(title, description, ctaTextOne) shows
        // just one button.
        if (arguments.getInt(ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO) != 0) {
            binding.btnCtaTwo.setText(arguments.getInt(ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO))
        }

        binding.ctaDivider.isVisible = arguments.getInt(ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO) != 0
        binding.btnCtaTwo.isVisible = arguments.getInt(ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO) != 0

        binding.btnCtaOne.setOnClickListener {
            // A missing action, the newInstance default, is treated as NONE, which only closes
            // the dialog.
            val ctaAction = arguments.getSerializable(ARG_FUELING_ERROR_DIALOG_CTA_ACTION_ONE) as? CtaAction ?: CtaAction.NONE
            processCtaAction(ctaAction)
            // The action runs before the dismissal. Dismissing with state loss allowed avoids an
            // exception if the click arrives after the host's state was saved.
            dismissAllowingStateLoss()
        }

        binding.btnCtaTwo.setOnClickListener {
            val ctaAction = arguments.getSerializable(ARG_FUELING_ERROR_DIALOG_CTA_ACTION_TWO) as CtaAction
            processCtaAction(ctaAction)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Throws IllegalArgumentException when the parent fragment is not a
     * FuelingFlowContainerDialog. Because the when is the result of the expression, each new
     * CtaAction value needs a branch here.
     */
    private fun processCtaAction(ctaAction: CtaAction) =
        requireNotNull(parentFragment as? FuelingFlowContainerDialog)
            .run {
                when (ctaAction) {
                    CtaAction.CLOSE_FLOW -> closeFlow()
                    CtaAction.NONE -> Unit
                    CtaAction.CANCEL_FLOW -> cancelFlow()
                    CtaAction.ADD_CREDIT_CARD -> addPaymentMethod()
                    CtaAction.MANAGE_PAYMENT_METHODS -> changePaymentMethod()
                }
        }

    companion object {

        private const val ARG_FUELING_ERROR_DIALOG_CTA_ACTION_ONE = "ARG_FUELING_ERROR_DIALOG_CTA_ACTION_ONE"
        private const val ARG_FUELING_ERROR_DIALOG_CTA_ACTION_TWO = "ARG_FUELING_ERROR_DIALOG_CTA_ACTION_TWO"
        private const val ARG_FUELING_ERROR_DIALOG_TITLE = "ARG_FUELING_ERROR_DIALOG_TITLE"
        private const val ARG_FUELING_ERROR_DIALOG_DESCRIPTION = "ARG_FUELING_ERROR_DIALOG_DESCRIPTION"
        private const val ARG_FUELING_ERROR_DIALOG_CTA_TEXT_ONE = "ARG_FUELING_ERROR_DIALOG_CTA_TEXT_ONE"
        private const val ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO = "ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO"

        fun newInstance(
            @StringRes title: Int,
            @StringRes description: Int,
            @StringRes ctaTextOne: Int,
            @StringRes ctaTextTwo: Int = 0,
            ctaActionOne: CtaAction? = null,
            ctaActionTwo: CtaAction? = null
        ) = FuelingErrorDialog().apply {
            // Enum actions go into the bundle as Serializable values, which the click listeners
            // read back with getSerializable. A null action is stored as null.
            arguments = bundleOf(
                ARG_FUELING_ERROR_DIALOG_TITLE to title,
                ARG_FUELING_ERROR_DIALOG_DESCRIPTION to description,
                ARG_FUELING_ERROR_DIALOG_CTA_TEXT_ONE to ctaTextOne,
                ARG_FUELING_ERROR_DIALOG_CTA_TEXT_TWO to ctaTextTwo,
                ARG_FUELING_ERROR_DIALOG_CTA_ACTION_ONE to ctaActionOne,
                ARG_FUELING_ERROR_DIALOG_CTA_ACTION_TWO to ctaActionTwo
            )
        }
    }
}
