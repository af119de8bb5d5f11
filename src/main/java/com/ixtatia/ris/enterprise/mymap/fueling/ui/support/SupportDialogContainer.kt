/*
 * A bottom sheet dialog that inflates the support container layout and closes when the top-bar
 * close icon is tapped. Once shown, the sheet is forced to full screen height, fully expanded and
 * not draggable.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ImageView

import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SupportDialogContainer : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is registered before the view is returned, so setupFullHeight runs once the
        // dialog is shown and the sheet's parent view is attached.
        dialog?.setOnShowListener {
            setupFullHeight()
        }
        return inflater.inflate(R.layout.dialog_support_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.btn_topbar_close).setOnClickListener {
            dismiss()
        }
    }

    private fun setupFullHeight() {
        // The sheet container is the parent of this fragment's view; the cast throws if there is
        // no view or parent.
        val view = view?.parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(view)
        val deviceHeight = resources.displayMetrics.heightPixels
        // Peek height equals the screen height, for example 2340 px, so even the collapsed
        // position covers the whole screen.
        behavior.peekHeight = deviceHeight
        view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }
}
