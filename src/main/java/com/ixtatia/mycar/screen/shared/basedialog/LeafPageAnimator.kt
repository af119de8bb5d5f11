/*
 * Slides a bottom sheet dialog fragment's window in or out, taking the duration from an integer
 * resource and the direction from the given slide type, and calls onFinish when the animation
 * ends. Both methods need the fragment to be attached to an activity and to have a dialog with a
 * window; otherwise the non-null assertion or requireActivity throws.
 */
package com.ixtatia.mycar.screen.shared.basedialog

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LeafPageAnimator {

    fun animateClose(
        bottomSheetDialogFragment: BottomSheetDialogFragment,
        slide: AnimationUtils.Slide = AnimationUtils.Slide.VERTICAL,
        onFinish: () -> Unit = {}
    ) {
        AnimationUtils.slideOut(
            bottomSheetDialogFragment.dialog?.window!!.decorView,
            activity = bottomSheetDialogFragment.requireActivity(),
            duration = bottomSheetDialogFragment.resources.getInteger(R.integer.leaf_page_slide_out_duration).toLong(),
            onAnimationFinished = onFinish,
            slideType = slide
        )
    }

    fun animateStart(
        bottomSheetDialogFragment: BottomSheetDialogFragment,
        slide: AnimationUtils.Slide = AnimationUtils.Slide.VERTICAL,
        onFinish: () -> Unit = {}
    ) {
        // Clears the window's animation style so that the window's own enter animation does not
        // play on top of the slide-in below.
        bottomSheetDialogFragment.dialog?.window?.attributes?.windowAnimations = 0
        AnimationUtils.slideIn(
            bottomSheetDialogFragment.dialog?.window!!.decorView,
            activity = bottomSheetDialogFragment.requireActivity(),
            duration = bottomSheetDialogFragment.resources.getInteger(R.integer.leaf_page_slide_in_duration).toLong(),
            onAnimationFinished = onFinish,
            slideType = slide
        )
    }

}
