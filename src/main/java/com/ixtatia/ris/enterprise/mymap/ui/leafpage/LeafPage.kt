/*
 * Provides a full-screen bottom-sheet base page: subclasses supply the content view and tune the
 * header through open hooks, while the fragment binds LeafPageViewModel and routes its back,
 * cancel and save events to overridable handlers. Showing it replaces the window animation with a
 * manual slide-in. Every close goes through the final dismiss, which slides out, notifies
 * closeable and dependent fragments unless the user backed out, and then dismisses. A drag only
 * closes the sheet when it starts on the header.
 */
package com.ixtatia.ris.enterprise.mymap.ui.leafpage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBinding
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class LeafPage : BottomSheetDialogFragment() {
    /**
     * True only while a touch on the header is down or moving; the sheet callback snaps any other
     * drag back to expanded.
     */
    private var canDragSwipeToClose = false
    /**
     * Set when the close came from a user back action; it suppresses the close notifications and
     * dependent-fragment handling in dismiss.
     */
    private var backByUser = false

    open val animationType: AnimationUtils.Slide
        get() = AnimationUtils.Slide.VERTICAL

    open val swipeToCloseEnabled: Boolean = true

    val leafPageViewModel: LeafPageViewModel by viewModel()

    override fun show(manager: FragmentManager, tag: String?) {
        // The style must be set before super.show creates the dialog, since the dialog takes its
        // theme at creation.
        setStyle(STYLE_NORMAL, R.style.LeafPageStyle)
        super.show(manager, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Routes the system back key through the same handling as the header back button
             * instead of the default cancel.
             */
            override fun onBackPressed() {
                handleBackByUser()
            }
        }.also { dialog ->
            dialog.setOnShowListener {
                onShow()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.attributes?.windowAnimations = 0
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        AnimationUtils.slideIn(
            dialog!!.window!!.decorView,
            requireActivity(),
            resources.getInteger(R.integer.leaf_page_slide_in_duration).toLong(),
            slideType = animationType
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val leafViewDataBinding: FragmentLeafPageBinding =
            FragmentLeafPageBinding.inflate(inflater, container, false).apply {
                // Index 0 places the subclass content before the container's other children, so
                // those are drawn on top of it.
                leafPageContainer.addView(createContentView(inflater, container, savedInstanceState), 0)
                viewModel = leafPageViewModel
                lifecycleOwner = viewLifecycleOwner
            }.also {
                // Returning true on down and move consumes the gesture on the header, and any
                // other action resets the flag to false.
                it.leafPageHeader.setOnTouchListener { _, event ->
                    canDragSwipeToClose = when (event.action) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_MOVE -> true
                        else -> false
                    }
                    canDragSwipeToClose
                }
            }
        subscribeToEvents()
        return leafViewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshUiConfig()
    }

    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    protected fun refreshUiConfig() {
        // postValue applies each value later on the main thread; back visibility is always the
        // inverse of save-text visibility.
        with(leafPageViewModel) {
            imageLeftRes.postValue(updateLeftIcon())
            imageRightRes.postValue(updateRightIcon(R.drawable.ic_close))
            isCancelVisible.postValue(updateRightIconVisibility())
            isActionVisible.postValue(updateActionIconVisibility())
            isSaveTextVisible.postValue(updateSaveTextVisibility())
            isCancelTextVisible.postValue(updateCancelTextVisibility())
            isBackVisible.postValue(!updateSaveTextVisibility())
        }
    }

    open fun updateLeftIcon(): Int {
        return R.drawable.ic_close_mystar
    }

    open fun updateRightIcon(resourceId: Int): Int {
        return resourceId
    }

    open fun updateRightIconVisibility(): Boolean {
        return false
    }

    open fun updateActionIconVisibility(): Boolean {
        return false
    }

    open fun updateSaveTextVisibility(): Boolean {
        return false
    }

    open fun updateCancelTextVisibility(): Boolean {
        return false
    }

    private fun onShow() {
        val parentView = view?.parent as View
        val behavior = BottomSheetBehavior.from(parentView)
        // A peek height equal to the screen height, a match-parent container and the expanded
        // state together open the sheet fully at once.
        behavior.peekHeight = resources.displayMetrics.heightPixels
        parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_DRAGGING && !canDragSwipeToClose) {
                    // A drag not started on the header is cancelled by forcing the sheet back to
                    // expanded.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                /* not needed */
            }
        }
        behavior.setBottomSheetCallback(callback)
        behavior.isDraggable = swipeToCloseEnabled
    }

    final override fun dismiss() {
        // Without an attached activity the call does nothing and the dialog stays open.
        activity?.let {
            AnimationUtils.slideOut(
                dialog!!.window!!.decorView,
                it,
                resources.getInteger(R.integer.leaf_page_slide_out_duration).toLong(),
                {
                    // Runs once the slide-out finishes; backByUser is read at that time, not when
                    // dismiss was called.
                    handleClose(it)
                    if (backByUser.not()) {
                        handleDependentFragments()
                    }
                    super.dismiss()
                },
                animationType,
            )
        }
    }

    fun dismissBackByUser() {
        backByUser = true
        dismiss()
    }

    private fun handleClose(fragmentActivity: FragmentActivity) {
        // Each DialogCloseable fragment of the activity is told, with true, that its close button
        // was clicked.
        if (backByUser.not()) {
            fragmentActivity.supportFragmentManager.fragments.filterIsInstance<DialogCloseable>()
                .forEach { it.onCloseButtonClicked(true) }
        }
    }

    /**
     * Returning true marks the close as a user back action; an override returning false leaves
     * backByUser unset.
     */
    open fun handleBackPressed(): Boolean {
        dismiss()
        return true
    }

    open fun handleCancelPressed() {
        /* no override */
    }

    private fun subscribeToEvents() {
        with(leafPageViewModel) {
            onBack.observe(viewLifecycleOwner) { handleBackByUser() }
            onCancel.observe(viewLifecycleOwner) { handleCancelPressed() }
            onSave.observe(viewLifecycleOwner) { handleSavePressed() }
        }
    }

    private fun handleBackByUser() {
        // The flag is set only after handleBackPressed returns, so a dismiss it started sees it
        // only if the slide-out ends afterwards.
        if (handleBackPressed()) {
            backByUser = true
        }
    }

    open fun handleSavePressed() {
        dismiss()
    }

    open fun handleDependentFragments() {
        /* no override */
    }
}
