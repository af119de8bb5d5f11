/*
 * Inflates the DialogBaseBinding layout and passes its views to callers through the
 * BaseDialogViewBindingAdapter properties. inflate must run first, because it stores the binding
 * that every view getter except the three fixed-null ones reads; reaching one of those getters
 * earlier throws UninitializedPropertyAccessException. Each getter reads the binding on every call
 * instead of caching the view, so after a second inflate every property points at the newest
 * layout. The status line, its multi-line stub and the warning indicator are always reported as
 * null, so callers of this adapter must handle their absence.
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
import com.ixtatia.mycar.databinding.DialogBaseBinding
import com.ixtatia.mycar.databinding.LayoutLeafPageHeaderBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView

class NoStatusLineBaseDialogViewBingingAdapter : BaseDialogViewBindingAdapter {

    /**
     * Has no default value; inflate assigns it and replaces it on each later call.
     */
    private lateinit var viewBinding: DialogBaseBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false, so the root comes back detached and the caller decides where to
        // add it; container only supplies layout params.
        viewBinding = DialogBaseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override val layoutHeader: LayoutLeafPageHeaderBinding
        get() = viewBinding.layoutHeader

    override val visualArea: ViewStub
        get() = viewBinding.visualArea

    /**
     * Fixed at null and independent of viewBinding, so it does not throw even before inflate.
     */
    override val statusLineView: StatusLineView?
        get() = null

    override val flNonScrollablePreview: FrameLayout
        get() = viewBinding.flNonScrollablePreview

    override val scrollView: ScrollView
        get() = viewBinding.scrollView

    override val additionalControlsView: ViewStub?
        get() = viewBinding.additionalControlsView

    override val coordinatorRootLayout: CoordinatorLayout
        get() = viewBinding.coordinatorRootLayout

    override val visualAreaDividerShadow: View
        get() = viewBinding.visualAreaDividerShadow

    override val actionViewDividerShadow: View
        get() = viewBinding.actionViewDividerShadow

    override val txtImportantInfo: TextView
        get() = viewBinding.txtImportantInfo

    /**
     * Declared as Nothing?, so null is the only value this getter can ever produce.
     */
    override val warningIndicator: Nothing?
        get() = null

    override val actionViewStub: ViewStub?
        get() = viewBinding.actionViewStub

    override val slidingActionBar: CommandActionBar
        get() = viewBinding.slidingActionBar

    override val snackbarContainer: CoordinatorLayout
        get() = viewBinding.snackbarContainer

    override val constraintRootLayout: ConstraintLayout
        get() = viewBinding.constraintRootLayout

    override val multiStatusLineViewStub: ViewStub?
        get() = null

    override val previewDividerShadow: View
        get() = viewBinding.previewDividerShadow
}
