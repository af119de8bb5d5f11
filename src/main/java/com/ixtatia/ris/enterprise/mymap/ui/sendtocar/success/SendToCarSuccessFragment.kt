/*
 * Shows the send-to-car success screen for one SuccessDialogInfo. newInstance stores the info in
 * the fragment's arguments, info reads it back lazily, and createViewModel hands it to the view
 * model that Koin resolves for the layout bound under BR.viewModel.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.success

import android.os.Build
import android.os.Bundle
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarSuccessBinding
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SuccessDialogInfo
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SendToCarSuccessFragment :
    MBBaseViewModelFragment<FragmentSendtocarSuccessBinding, SendToCarSuccessViewModel>() {

    /**
     * Throws IllegalStateException when the arguments are missing or hold no SuccessDialogInfo, so
     * build the fragment through newInstance.
     */
    private val info: SuccessDialogInfo by lazy {
        checkNotNull(
            arguments?.let {
                // API 33 added the typed getter; older releases use the untyped call, where the
                // safe cast turns a wrong type into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(ARG_SUCCESS, SuccessDialogInfo::class.java)
                else
                    it.getSerializable(ARG_SUCCESS) as? SuccessDialogInfo
            }
        )
    }

    override fun createViewModel(): SendToCarSuccessViewModel =
        getViewModel { parametersOf(info) }

    override fun getLayoutRes() = R.layout.fragment_sendtocar_success

    override fun getModelId() = BR.viewModel

    companion object {
        private const val ARG_SUCCESS = "arg.sendToCar.success"
        fun newInstance(info: SuccessDialogInfo): SendToCarSuccessFragment {
            val fragment = SendToCarSuccessFragment()
            val args = Bundle()
            args.putSerializable(ARG_SUCCESS, info)
            fragment.arguments = args
            return fragment
        }
    }

}
