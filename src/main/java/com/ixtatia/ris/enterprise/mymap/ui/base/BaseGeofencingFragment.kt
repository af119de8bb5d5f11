/*
 * Base fragment for the geofencing screens. onCreateView gets a view model from the subclass's
 * createViewModel, observes its message events to show snackbars, and inflates the subclass's
 * data-binding layout with that view model bound as the viewModel variable. The helpers setTags,
 * setBottomSheetObserver and moveActionButtonsToHigherLayer all read viewModel, so subclasses may
 * call them only after onCreateView has assigned it. A remove event from navigation is passed on
 * to the view model's onRemove.
 */
package com.ixtatia.ris.enterprise.mymap.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.mymap.geofencing.BR
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.OnRemoveFragmentEvent
import com.ixtatia.ris.enterprise.mymap.navigation.RemoveArgument
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetCollapseAnchor
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetDisableDragging
import com.ixtatia.ris.enterprise.mymap.utils.setBottomSheetExpandState
import com.google.android.material.snackbar.Snackbar

import org.koin.android.ext.android.inject

abstract class BaseGeofencingFragment<VDB : ViewDataBinding, VM : BaseGeofencingViewModel> : Fragment(),
    OnRemoveFragmentEvent {

    protected val navigator: MapNavigator by inject()

    /**
     * Assigned in onCreateView; reading it earlier throws because the property is lateinit.
     */
    lateinit var viewModel: VM
        protected set

    abstract fun createViewModel(): VM

    /**
     * Subclasses override this with true to turn off dragging of the bottom sheet through the root
     * view's setting.
     */
    open val isDraggableDisabled = false

    @LayoutRes
    abstract fun getLayoutRes(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // createViewModel is called on every onCreateView, so each new view binds whatever
        // instance it returns.
        viewModel = createViewModel()

        // The observer is tied to the view's lifecycle, and a snackbar is shown only when
        // getContentIfNotHandled returns content.
        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { showSnackbar(it) }
            }
        )

        val binding = DataBindingUtil.inflate<VDB>(inflater, getLayoutRes(), container, false).apply {
            setVariable(BR.viewModel, viewModel)
            // Setting the lifecycle owner lets LiveData used in the layout push its updates into
            // the views.
            lifecycleOwner = viewLifecycleOwner
        }
        val root = binding.root
        root.setBottomSheetDisableDragging(isDraggableDisabled)

        return root
    }

    protected fun setTags(view: View) {
        // The anchor dimension is read in pixels and passed as a float.
        view.setBottomSheetCollapseAnchor(resources.getDimensionPixelSize(R.dimen.geofence_bottom_sheet_anchor).toFloat())
        view.setBottomSheetExpandState(viewModel.currentScreenState)
    }

    protected fun setBottomSheetObserver(root: View, recyclerView: RecyclerView) {
        // bottomSheetState is nullable, so no observer is registered when it is null. For example,
        // with a root height of 1000 px and an anchor of 300 px, the list gets 700 px of bottom
        // padding while COLLAPSED and 0 in any other state.
        viewModel.bottomSheetState?.observe(viewLifecycleOwner, Observer { level ->
            recyclerView.setPadding(
                0,
                0,
                0,
                if (level == BottomSheetState.COLLAPSED) root.height - resources.getDimensionPixelSize(R.dimen.geofence_bottom_sheet_anchor) else 0
            )
        })
    }

    protected fun moveActionButtonsToHigherLayer(root: View) {
        // The view is detached first because an Android view can have only one parent, and it is
        // then handed to the navigator as sticky bottom content.
        root.findViewById<ConstraintLayout>(R.id.layout_bottom_actionbuttons).apply {
            (parent as ViewGroup).removeView(this)
            navigator.setStickyBottomContent(this)
        }
    }

    private fun showSnackbar(message: String) {
        // The snackbar is anchored to the activity's container rather than the fragment's view;
        // when the fragment has no activity, only a warning is logged.
        val view = activity?.findViewById<View>(R.id.screen_container)

        if (view == null) {
            MBLoggerKit.w("View 'screen_container' not found, snackbar couldn't be displayed.")
        } else {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The remove arguments are ignored.
     */
    override fun onRemove(vararg removeArguments: RemoveArgument) {
        viewModel.onRemove()
    }
}
