/*
 * Hosts the send-to-car dialog, a fragment bound to Send2CarViewModel through the layout's
 * viewModel variable. It reads an optional waypoint from its arguments and hands it to the view
 * model before observing anything. Observers recompute whether sending is possible when the list
 * changes, and focus the title field with the keyboard shown when edit mode turns on. Two global
 * layout listeners run on every layout pass. One toggles the list's bottom shadow and divider, and
 * the other ends edit mode when the keyboard closes. onDestroyView removes both listeners.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment
import com.ixtatia.ris.enterprise.mymap.features.senttocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR
import com.ixtatia.ris.enterprise.mymap.sendtocar.R
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSend2CarDialogBinding
import com.ixtatia.ris.enterprise.mymap.utils.toggleViewByScroll
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class Send2CarDialog : MBBaseViewModelFragment<FragmentSend2CarDialogBinding, Send2CarViewModel>() {

    companion object {
        private const val ARG_LOCATION = "arg.s2c.overview.location"
        /**
         * Stores the waypoint as a Parcelable argument so it survives fragment recreation; a null
         * waypoint leaves location null, and updateLocation then changes nothing.
         */
        fun newInstance(waypoint: ShareableSendToCarWaypoint?) =
            Send2CarDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LOCATION, waypoint)
                }
            }
    }

    val location: ShareableSendToCarWaypoint? by lazy {
        arguments?.getParcelable<ShareableSendToCarWaypoint>(ARG_LOCATION)
    }

    override fun createViewModel(): Send2CarViewModel = getViewModel()
    override fun getLayoutRes() = R.layout.fragment_send_2_car_dialog
    override fun getModelId() = BR.viewModel

    /**
     * Each access looks the view up again, so these are null before the view exists and after it
     * is destroyed; top_shadow uses requireView and throws instead.
     */
    private val list get() = view?.findViewById<RecyclerView>(R.id.list)
    private val edit get() = view?.findViewById<com.ixtatia.mbuikit.widgets.edittexts.MBEditText>(R.id.edit)
    private val top_shadow get() = requireView().findViewById<View>(R.id.top_shadow)
    private val bottom_shadow get() = view?.findViewById<View>(R.id.bottom_shadow)
    private val bottom_divider get() = view?.findViewById<View>(R.id.bottom_divider)

    /**
     * Bottom edge of the visible display frame from the previous layout pass; it starts at 0.
     */
    private var dialogHeight = 0

    private val listLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val layoutManager = list?.layoutManager as? LinearLayoutManager
        // Compares the last fully visible position with the last index, e.g. 5 items with position
        // 3 fully visible gives true and shows the shadow; an empty list gives -1 on both sides,
        // so false.
        val showBottom = layoutManager?.findLastCompletelyVisibleItemPosition() != viewModel.items.value.size - 1
        bottom_shadow?.isVisible = showBottom
        bottom_divider?.isVisible = !showBottom
    }

    private val actionDoneCallback = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) endEditMode()
        // Returning false lets the default editor action handling run as well.
        false
    }

    private val keyboardCloseListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        view?.let {
            it.getWindowVisibleDisplayFrame(rect)
            val bottom = rect.bottom
            // A larger bottom than last pass means the visible area grew, e.g. 1200 to 2000, read
            // as the keyboard closing; the first pass always passes this check, but endEditMode
            // only acts while edit mode is on.
            if (bottom > dialogHeight) {
                // keyboard closed
                endEditMode()
            }
        }
        // Recorded even without a view, leaving 0 so the next pass compares against an empty
        // frame.
        dialogHeight = rect.bottom
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list?.viewTreeObserver?.addOnGlobalLayoutListener(listLayoutListener)

        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                list?.toggleViewByScroll(top_shadow)
            }
        })
        // Sets the title and address before the observers below are attached.
        viewModel.updateLocation(location)
        viewModel.items.observe(
            viewLifecycleOwner,
            Observer {
                viewModel.refreshSendActive()
            }
        )
        viewModel.editMode.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                edit?.apply {
                    requestFocus()
                    // Puts the cursor after the existing text.
                    setSelection(length())
                    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.toggleSoftInputFromWindow(
                        applicationWindowToken,
                        InputMethodManager.SHOW_FORCED, 0
                    )
                    setOnEditorActionListener(actionDoneCallback)
                }
            } else {
                // Leaving edit mode detaches the done-key handler so it cannot call endEditMode
                // again.
                edit?.setOnEditorActionListener(null)
            }
        })
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardCloseListener)
    }

    override fun onDestroyView() {
        // Undoes the registrations made in onViewCreated so the listeners do not outlive this
        // view.
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardCloseListener)
        // Runs before super.onDestroyView while the list is still reachable through view.
        list?.viewTreeObserver?.removeOnGlobalLayoutListener(listLayoutListener)
        super.onDestroyView()
    }

    /**
     * Refuses to leave edit mode with an empty title: the field is flagged as an error and loses
     * focus, but editMode stays true.
     */
    private fun endEditMode() {
        if (viewModel.editMode.value == true) {
            edit?.setError(viewModel.title.value.isEmpty(), null)
            if (viewModel.title.value.isNotEmpty()) {
                viewModel.editMode.value = false
            } else {
                edit?.clearFocus()
            }
        }
    }
}
