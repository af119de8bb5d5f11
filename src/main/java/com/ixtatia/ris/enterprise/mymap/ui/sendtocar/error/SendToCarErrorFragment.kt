/*
 * Shows a send-to-car failure screen. newInstance packs the error and two tracking strings into
 * the arguments, the error is read back lazily and handed to the view model as a Koin parameter,
 * and once the view exists a result event with error status is tracked. The arguments that
 * newInstance sets must be present before createViewModel runs, because reading the error fails
 * without them.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.error

import android.os.Build
import android.os.Bundle
import android.view.View

import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarErrorBinding
import com.ixtatia.ris.enterprise.shared.tracking.map.OriginTypes
import com.ixtatia.ris.enterprise.shared.tracking.map.SelectionTypes
import com.ixtatia.ris.enterprise.shared.tracking.map.SendToCarEvent
import com.ixtatia.ris.enterprise.shared.tracking.map.Status

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

internal class SendToCarErrorFragment : MBBaseViewModelFragment<FragmentSendtocarErrorBinding, SendToCarErrorViewModel>() {

    /**
     * Uses the typed getSerializable on API 33 and above and a cast below it; a missing bundle, a
     * missing key or a value of another type ends in IllegalStateException instead of a null
     * error.
     */
    private val error: SendToCarError by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(ARG_ERROR, SendToCarError::class.java)
            } else {
                args.getSerializable(ARG_ERROR) as? SendToCarError
            }
        } ?: throw IllegalStateException("Required value was null.")
    }

    /**
     * The error is normally read for the first time here, so the view model gets the same error
     * the fragment later tracks.
     */
    override fun createViewModel(): SendToCarErrorViewModel =
        getViewModel { parametersOf(error) }

    override fun getLayoutRes(): Int = R.layout.fragment_sendtocar_error

    override fun getModelId(): Int = BR.viewModel

    companion object {
        private const val ARG_ERROR = "arg.sendToCar.error"
        private const val ARG_ORIGIN_TYPE = "arg.origin_type"
        private const val ARG_SELECTION_TYPE = "arg.selection_type"

        fun newInstance(
            error: SendToCarError,
            originType: OriginTypes,
            selectionTypes: SelectionTypes
        ): SendToCarErrorFragment = SendToCarErrorFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_ERROR, error)
                // Only the parameter strings of the tracking types are stored; onViewCreated turns
                // them back into types with getByValue.
                putString(ARG_ORIGIN_TYPE, originType.parameter)
                putString(ARG_SELECTION_TYPE, selectionTypes.parameter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No event is tracked when the origin type is missing, while a missing selection type
        // still tracks, passing an empty string to SelectionTypes.getByValue.
        arguments?.getString(ARG_ORIGIN_TYPE)?.let { originType ->
            SendToCarEvent.SendToCarResult(
                Status.ERROR,
                SelectionTypes.getByValue(arguments?.getString(ARG_SELECTION_TYPE) ?: ""),
                error.name,
                OriginTypes.getByValue(originType)
            ).trackEvent()
        }
    }
}
