/*
 * Hosts content in a Material bottom sheet dialog whose layout carries a toolbar with a title and
 * a navigation icon. onCreate applies the sheet theme, onCreateView inflates the shared layout,
 * and onViewCreated caches the toolbar views that updateTitle and updateIcon then write to. When
 * the dialog is shown, its bottom sheet behaviour is set to skip the collapsed state and,
 * depending on the constructor flag, to open expanded.
 */
package com.drasazo.android.controllers.shared

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.conductor.NavAction

/**
 * Base [BottomSheetDialogFragment] with a toolbar (title and icon). The dialog skips the collapsed
 * state and, if [openDialogInExpandedState] is set, opens expanded.
 */
@Suppress("NestedBlockDepth")
open class BaseBottomSheetFragment(private val openDialogInExpandedState: Boolean = true) :
    BottomSheetDialogFragment(){

    /**
     * Null until onViewCreated runs, so calling updateTitle or updateIcon before that point
     * changes nothing instead of failing.
     */
    var toolBarTitle: MBSubtitle1TextView? = null
    var toolBarIcon: ImageView? = null
    var toolbarFrameLayout: ConstraintLayout? = null
    private var root: LinearLayout? = null
    private var bottomSheetFragmentContainer: FragmentContainerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // sits in onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.MBBottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.bottom_sheet_base_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBarTitle = view.findViewById(R.id.toolbar_title)
        toolBarIcon = view.findViewById(R.id.toolbar_icon)
        toolbarFrameLayout = view.findViewById(R.id.toolbar_frame_layout)
        bottomSheetFragmentContainer = view.findViewById(R.id.bottom_sheet_fragment_container)
        root = view.findViewById(R.id.design_bottom_sheet)
    }

    fun updateTitle(title: String) {
        toolBarTitle?.text = title
    }

    /**
     * Only NavAction.Back shows the arrow; every other action falls through to the close icon.
     */
    fun updateIcon(action: NavAction) {
        if (action == NavAction.Back) {
            setBackIcon()
        } else {
            setCloseIcon()
        }
    }

    private fun setCloseIcon() {
        // requireContext throws when the fragment is not attached, so both icon setters may only
        // run while it is attached.
        val closeIcon = AppCompatResources.getDrawable(
            requireContext(),
            com.branovex.mbuidesignkit.R.drawable.ic_close
        )
        closeIcon?.setTint(
            resources.getColor(
                com.branovex.mbuidesignkit.R.color.fix_black,
                null
            )
        )
        toolBarIcon?.setImageDrawable(closeIcon)
    }

    private fun setBackIcon() {
        val backIcon = AppCompatResources.getDrawable(
            requireContext(),
            com.branovex.mbuidesignkit.R.drawable.ic_arrow_back
        )?.apply {
            // Auto-mirroring flips the arrow in right-to-left layouts so it still points back;
            // both icons get the same fixed tint.
            isAutoMirrored = true
            setTint(resources.getColor(com.branovex.mbuidesignkit.R.color.fix_black, null))
        }

        toolBarIcon?.setImageDrawable(backIcon)
    }

    /**
     * Declared as a member extension, so it can only be called with this fragment in scope; on the
     * JVM it becomes hideKeyboard(View), which is why the wrapper below needs its own JVM name.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /** The same for callers that hand in the view. */
    @JvmName("hideKeyboardOf")
    fun hideKeyboard(view: View) = view.hideKeyboard()

    /** The toolbar's navigation icon, for callers that ask for it by its getter. */
    @JvmName("toolBarIconView")
    fun getToolBarIcon(): ImageView? = toolBarIcon

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The listener runs once the dialog is shown, so the lookup of the sheet container happens
        // after the BottomSheetDialog's own layout is in place.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as? BottomSheetDialog
            bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { parentView ->

                val bsb: BottomSheetBehavior<FrameLayout>? = BottomSheetBehavior.from(parentView)

                bsb?.apply {
                    // With skipCollapsed set, dragging down from expanded hides the sheet instead
                    // of stopping at the peek height; when the constructor flag is false, the
                    // opening state is left as the behaviour sets it.
                    skipCollapsed = true
                    if (openDialogInExpandedState) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
        return dialog
    }
}
