/*
 * Inflates the DialogBaseSimpleBinding layout and exposes only its header binding and visual area
 * stub through the BaseDialogViewBindingAdapter properties. inflate stores the binding and returns
 * its root. The two non-null getters read that binding on each access, so they follow whichever
 * inflate ran last. The null getters read no state, so they can be called at any time.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view.basedialogviewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ixtatia.mycar.databinding.DialogBaseSimpleBinding
import com.ixtatia.mycar.databinding.LayoutLeafPageHeaderBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView

class SimpleBaseDialogViewBingingAdapter : BaseDialogViewBindingAdapter {

    /**
     * Set only by inflate. layoutHeader and visualArea throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var viewBinding: DialogBaseSimpleBinding

    // The simple layout has none of the other views, so each matching property is null and
    // callers must allow for that.

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing false leaves the new root unattached; container only supplies layout params, and
        // the caller must add the returned view itself.
        viewBinding = DialogBaseSimpleBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override val layoutHeader: LayoutLeafPageHeaderBinding
        get() = viewBinding.layoutHeader

    override val visualArea: ViewStub
        get() = viewBinding.visualArea

    override val statusLineView: StatusLineView?
        get() = null

    override val multiStatusLineViewStub: ViewStub?
        get() = null

    /**
     * Kotlin lets an overriding val narrow to a subtype. Because the no-status-line adapter
     * overrides this as a non-null FrameLayout, the interface type here has to be nullable, and
     * this adapter uses that to return null.
     */
    override val flNonScrollablePreview: FrameLayout?
        get() = null

    override val scrollView: ScrollView?
        get() = null

    override val additionalControlsView: ViewStub?
        get() = null

    override val coordinatorRootLayout: CoordinatorLayout?
        get() = null

    override val visualAreaDividerShadow: View?
        get() = null

    override val actionViewDividerShadow: View?
        get() = null

    override val txtImportantInfo: TextView?
        get() = null

    /**
     * This override is typed WarningIndicatorView?, while the no-status-line adapter narrows the
     * same property to Nothing?. Both can only yield null.
     */
    override val warningIndicator: WarningIndicatorView?
        get() = null

    override val actionViewStub: ViewStub?
        get() = null

    override val slidingActionBar: CommandActionBar?
        get() = null

    override val snackbarContainer: CoordinatorLayout?
        get() = null

    override val constraintRootLayout: ConstraintLayout?
        get() = null

    override val previewDividerShadow: View?
        get() = null
}
