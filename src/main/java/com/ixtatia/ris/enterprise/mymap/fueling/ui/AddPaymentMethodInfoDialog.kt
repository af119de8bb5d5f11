/*
 * Shows a prompt with a transparent window background that asks the user to add a payment method.
 * Each of its two buttons calls into the parent FuelingFlowContainerDialog, either to add a
 * payment method or to close the flow, and then dismisses the prompt.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.DialogAddPaymentMethodInfoBinding

class AddPaymentMethodInfoDialog : DialogFragment() {

    private lateinit var viewBinding: DialogAddPaymentMethodInfoBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        viewBinding = DialogAddPaymentMethodInfoBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.btnAddPaymentMethod.setOnClickListener {
            (parentFragment as FuelingFlowContainerDialog).addPaymentMethod()
            dismiss()
        }
        viewBinding.btnFuelingCancel.setOnClickListener {
            (parentFragment as FuelingFlowContainerDialog).closeFlow()
            dismiss()
        }
        // The dialog cannot be cancelled from outside, so only its two buttons close it.
        isCancelable = false
    }
}
