/*
 * Shows a full-height Material bottom sheet whose body is Compose content built from
 * ThemedFilterBottomSheetContent, which receives this fragment. The attachment and favorite filter
 * flags go into the arguments bundle in newInstance and are read back into public fields in
 * onCreateView. onViewCreated then stretches the sheet container to the screen height and opens it
 * expanded.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.ixtatia.mbreachmekit.databinding.BottomSheetDialogBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import lanlalor.bottomsheet.ThemedFilterBottomSheetContent

class FilterBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so the `!!` uses below rely on that
     * window.
     */
    private var binding: BottomSheetDialogBinding? = null
    var isFilterAttachmentSelected: Boolean = false

    var isFilterFavoriteSelected: Boolean = false

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDialogBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance; a key missing from the bundle reads as false.
        isFilterAttachmentSelected = requireArguments().getBoolean(MESSAGE_FILTER_ATTACHMENT)
        isFilterFavoriteSelected = requireArguments().getBoolean(MESSAGE_FILTER_FAVORITE)

        val composeView = binding!!.bottomSheetComposeView
        // Disposes the composition with the fragment's view lifecycle rather than the fragment
        // itself, matching the binding release in onDestroyView.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        // The fragment itself is passed to the content, so the content gets the fragment instance
        // whose flags were just filled in.
        composeView.setContent(
            composableLambdaInstance(-978625117, true, ThemedFilterBottomSheetContent(this)) as @Composable () -> Unit
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after super lets the destroyed view hierarchy be collected while
        // the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Material's own sheet container inside the dialog; the `!!` throws if there is no dialog
        // or the view is not found.
        val bottomSheet =  dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Peek height is the full display height, e.g. 2400 px on a 2400 px tall screen, so the
        // collapsed state is as tall as the screen.
        behavior.peekHeight = resources.displayMetrics.heightPixels
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations = com.ixtatia.mbreachmekit.R.style.CustomBottomSheetDialog
    }

    companion object {
        const val MESSAGE_FILTER_KEY: String = "MESSAGE_FILTER_KEY"
        const val MESSAGE_FILTER_ATTACHMENT: String = "MESSAGE_FILTER_ATTACHMENT"
        const val MESSAGE_FILTER_FAVORITE: String = "MESSAGE_FILTER_FAVORITE"
        const val TAG: String = "FilterBottomSheetDialogFragment"
        /**
         * Packs both flags under MESSAGE_FILTER_ATTACHMENT and MESSAGE_FILTER_FAVORITE, the same
         * keys onCreateView reads.
         */
        fun newInstance(
            isFilterAttachmentSelected: Boolean,
            isFilterFavoriteSelected: Boolean
        ): FilterBottomSheetDialogFragment {
            val fragment = FilterBottomSheetDialogFragment()
            val args = bundleOf(MESSAGE_FILTER_ATTACHMENT to isFilterAttachmentSelected, MESSAGE_FILTER_FAVORITE to isFilterFavoriteSelected)
            fragment.arguments = args
            return fragment
        }
    }
}
