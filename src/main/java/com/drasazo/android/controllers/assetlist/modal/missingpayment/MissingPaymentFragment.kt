package com.drasazo.android.controllers.assetlist.modal.missingpayment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.drasazo.android.R
import com.drasazo.android.databinding.FragmentMissingPaymentBinding
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment

/**
 * The screen that explains what to do when the wanted payment method is not on offer; the asset
 * list shows it on top of itself, and its router's back action leaves it.
 */
internal class MissingPaymentFragment : MPayFragment(R.layout.fragment_missing_payment) {

    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments = Bundle().apply { putParcelable(KEY_PARAMS, params) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, MissingPaymentFragmentParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_PARAMS) as? MissingPaymentFragmentParams
            }
        }
        FragmentMissingPaymentBinding.bind(view).body.text = params?.description.orEmpty()
    }

    private companion object {
        const val KEY_PARAMS = "KEY_MISSING_PAYMENT_PARAMS"
    }
}
