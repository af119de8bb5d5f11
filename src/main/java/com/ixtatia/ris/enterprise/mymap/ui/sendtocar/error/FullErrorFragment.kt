/*
 * Shows one send-to-car error full screen. newInstance stores the error in the fragment arguments,
 * the lazy error property reads it back, and createViewModel passes it to a FullErrorViewModel
 * obtained through Koin, which is bound to the layout as the viewModel variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error

import android.os.Bundle
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarErrorBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * A fragment to show full screen errors within the send to car feature.
 */
class FullErrorFragment : MBBaseViewModelFragment<FragmentSendtocarErrorBinding, FullErrorViewModel>() {
    companion object {
        private const val ARG_ERROR = "arg.s2c.error"

        /**
         * @param error The error to show.
         */
        fun newInstance(error: SendToCarError): FullErrorFragment {
            val fragment = FullErrorFragment()
            val args = Bundle()
            // Kept in the arguments so the error survives the fragment being recreated.
            args.putSerializable(ARG_ERROR, error)
            fragment.arguments = args
            return fragment
        }
    }

    private val error: SendToCarError by lazy {
        // Read on first use, and throws if the fragment was built without newInstance, since then
        // the arguments hold no error.
        checkNotNull(arguments?.getSerializable(ARG_ERROR)) as SendToCarError
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_sendtocar_error
    }

    override fun createViewModel(): FullErrorViewModel {
        return getViewModel { parametersOf(error) }
    }

    override fun getModelId(): Int = BR.viewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
