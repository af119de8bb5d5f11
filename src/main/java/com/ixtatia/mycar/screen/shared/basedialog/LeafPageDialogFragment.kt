/*
 * Bottom sheet base for leaf pages that reads its DialogParams from the fragment arguments in
 * onCreate, before anything else reads them. When the dialog is shown and on each resume, the
 * sheet is stretched to full screen height and a callback is attached that routes swipe-to-dismiss
 * either to this dialog alone or to the whole dialog stack. The fragment registers its tag with
 * the stack manager when its view is created and unregisters it in onDestroy. The slide direction
 * for opening, closing and back presses comes from the animation and sub-leaf flags.
 */
package com.ixtatia.mycar.screen.shared.basedialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import androidx.activity.OnBackPressedCallback
import com.ixtatia.mycar.screen.shared.flow.FlowDialog
import com.ixtatia.mycar.screen.shared.flow.LeafPageFlowManager
import com.ixtatia.mycar.screen.shared.stack.StackableDialog
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * Base bottom sheet dialog fragment for leaf pages, handling their stacking, flows and animations
 */
open class LeafPageDialogFragment : BottomSheetDialogFragment(), StackableDialog, FlowDialog {

    /**
     * Assigned in onCreate; getFlowId, animationSlide and the swipe handler read it, so calling
     * them earlier throws.
     */
    lateinit var dialogParams: DialogParams

    /**
     * Stays null until matchBottomSheetParentHeight finds the sheet's parent view.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val leafPageAnimator = LeafPageAnimator()
    /**
     * The touch listener in setSwipeToCloseView writes this instance's flag, and the same instance
     * is handed to the bottom sheet callback.
     */
    private val swipeToDismissManager: SwipeToDismissManager = DefaultSwipeToDismissManager()
    private lateinit var bottomSheetCallback: BottomSheetCallback
    private val dialogStackManager: DialogStackManager by inject()
    val leafPageFlowManager: LeafPageFlowManager by inject()

    override fun getFlowId(): String? = dialogParams.flowId

    private val bottomSheetLeafPage = object : BottomSheetLeafPage {
        override fun onSwipeToDismissPerformed() {
            // A standalone page (not a sub leaf and with a null or empty flow id) dismisses only
            // itself; a sub leaf or a page with a flow id, for example "checkout", makes the stack
            // manager dismiss the whole stack.
            if (!dialogParams.isSubLeafPage && dialogParams.flowId.isNullOrEmpty()) {
                this@LeafPageDialogFragment.onSwipeToDismissPerformed()
            } else {
                dialogStackManager.onStackDismissed(activity)
            }
        }

        override fun setBottomSheetBehaviorState(state: Int) {
            bottomSheetBehavior?.state = state
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // With null arguments, every flag is false and the flow id is null, so animationSlide
        // gives NONE.
        dialogParams = DialogParams.load(arguments)
        bottomSheetCallback = DefaultBottomSheetCallback(bottomSheetLeafPage, swipeToDismissManager)
        val flowStateMessage = if (dialogParams.flowId.isNullOrEmpty()) {
            "Dialog '$tag' created, it is not part of any flow"
        } else {
            "Assigned '$tag' to flow '${dialogParams.flowId}'"
        }
        MyStarLogger.d(flowStateMessage, "LeafPageFlowManager")
    }

    internal open fun onSwipeToDismissPerformed() =
        this.dismiss()

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet's parent view exists only once the dialog is shown, so the height match waits
        // for the show listener.
        dialog.setOnShowListener {
            matchBottomSheetParentHeight()
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    /**
     * Expands the bottom sheet container to the full screen height
     */
    private fun matchBottomSheetParentHeight() {
        // If the fragment has no view or its parent is not a View, nothing changes and
        // bottomSheetBehavior stays null.
        val parentView: ViewParent? = view?.parent

        if (parentView is View) {
            val bsBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(parentView)
            // Peek height is the full screen height (for example 2400 px on a 2400 px display), so
            // even a collapsed sheet fills the screen.
            bsBehavior.peekHeight = resources.displayMetrics.heightPixels
            parentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bsBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            bsBehavior.addBottomSheetCallback(bottomSheetCallback)

            bottomSheetBehavior = bsBehavior
        }
    }

    /**
     * For overriding in subclasses that need to react when the dialog resumes to the front
     */
    open fun onDialogResumesToFront() {

    }

    /**
     * Called if back button was pressed while bottom sheet was open
     */
    open fun onBottomSheetBackPressed() {
        animateClose()
    }

    /**
     * By default, the dialog is dismissed with state loss allowed after the slide-out, using the
     * slide chosen by animationSlide.
     */
    open fun animateClose(
        onFinish: () -> Unit = { dismissAllowingStateLoss() },
        animation: AnimationUtils.Slide = animationSlide
    ) {
        leafPageAnimator.animateClose(
            bottomSheetDialogFragment = this,
            slide = animation,
            onFinish = onFinish
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog and its window exist at this point, which LeafPageAnimator requires.
        animateStart()
    }

    internal open fun animateStart(
        onFinish: () -> Unit = {}
    ) {
        leafPageAnimator.animateStart(
            bottomSheetDialogFragment = this,
            slide = animationSlide,
            onFinish = onFinish
        )
    }

    internal open val animationSlide: AnimationUtils.Slide
        get() =
            when {
                // Required with no sub leaf gives VERTICAL, and required with a sub leaf gives
                // HORIZONTAL. When animation is not required, the result is NONE whatever the sub
                // leaf flag is.
                dialogParams.isAnimationRequired && !dialogParams.isSubLeafPage -> AnimationUtils.Slide.VERTICAL
                dialogParams.isAnimationRequired && dialogParams.isSubLeafPage -> AnimationUtils.Slide.HORIZONTAL
                else -> AnimationUtils.Slide.NONE
            }


    /**
     * Allows swipe to close only while the given view is being touched or dragged
     */
    fun setSwipeToCloseView(view: View) {
        // The listener returns the flag, so DOWN and MOVE events are consumed and allow dragging;
        // UP forwards a click and then blocks dragging; CANCEL and all other actions block
        // dragging.
        view.setOnTouchListener { _, motionEvent ->
            swipeToDismissManager.canDragSwipeToClose = when (motionEvent.action) {
                MotionEvent.ACTION_MOVE -> true
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    view.performClick()
                    false
                }
                else -> false
            }
            swipeToDismissManager.canDragSwipeToClose
        }
    }

    /**
     * Called when the stack is cleared: the page slides out before dismissing, or is dismissed at
     * once.
     */
    override fun onDialogStackCleared(withAnimation: Boolean) {
        if (withAnimation) {
            animateClose()
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this tag with the stack manager; onDestroy pairs this with onDialogUnstacked.
        dialogStackManager.onDialogStacked(tag)
        (dialog as? BottomSheetDialog)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is bound to viewLifecycleOwner, so it goes away with the view.
                override fun handleOnBackPressed() {
                    onBottomSheetBackPressed()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume so that the sheet is expanded and the behavior reference is
        // refreshed.
        matchBottomSheetParentHeight()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogStackManager.onDialogUnstacked(tag, activity)
        val flowStateMessage = if (dialogParams.flowId.isNullOrEmpty()) {
            "Dialog '$tag' destroyed, it was not part of any flow"
        } else {
            "Removed '$tag' from flow '${dialogParams.flowId}'"
        }
        MyStarLogger.d(flowStateMessage, "LeafPageFlowManager")
    }

    override fun onDestroyView() {
        // The callback is detached before the view hierarchy is torn down, and it is added again
        // the next time the sheet is matched.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        super.onDestroyView()
    }

}
