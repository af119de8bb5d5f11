/*
 * Dialog fragment that only shows the parking delete progress layout, styled with
 * AvpCustomDialogStyle. It holds no state and no callbacks.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.DialogParkingDeleteProgressBinding

class DeleteProgressDialog : DialogFragment() {

    /**
     * The style is set here because setStyle only takes effect before the dialog is created, and
     * super.show is what leads to its creation.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        setStyle(STYLE_NORMAL, R.style.AvpCustomDialogStyle)
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because DialogFragment attaches the returned root view itself.
        val binding = DialogParkingDeleteProgressBinding.inflate(inflater, container, false)
        return binding.root
    }
}
