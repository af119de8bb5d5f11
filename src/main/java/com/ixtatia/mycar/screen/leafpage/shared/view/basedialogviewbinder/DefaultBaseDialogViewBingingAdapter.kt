/*
 * Inflates the standard dialog layout through its generated binding and exposes its views under
 * the shared adapter contract, so dialog code can work with either layout variant. inflate must
 * run first: it stores the binding that every property getter reads, and any getter used before
 * that throws because the field is lateinit. The getters read the binding on each access, so a
 * later inflate call switches all of them to the new view tree.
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
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView

class DefaultBaseDialogViewBingingAdapter : BaseDialogViewBindingAdapter {
    /**
     * Assigned only by inflate, and holds the binding whose views all the getters below return.
     */
    private lateinit var viewBinding: DialogBaseBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false, so the returned root is not added to container; the caller must
        // attach it, and container only supplies layout parameters.
        viewBinding = DialogBaseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override val layoutHeader: LayoutLeafPageHeaderBinding
        get() = viewBinding.layoutHeader
    override val visualArea: ViewStub?
        get() = viewBinding.visualArea
    /**
     * Several overrides narrow the interface's nullable type to a non-null one, so callers holding
     * this concrete type can use those views without null checks; the ViewStub properties stay
     * nullable.
     */
    override val statusLineView: StatusLineView
        get() = viewBinding.statusLineView
    override val multiStatusLineViewStub: ViewStub?
        get() = viewBinding.multiStatusLineViewStub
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
    override val warningIndicator: WarningIndicatorView
        get() = viewBinding.warningIndicator
    override val actionViewStub: ViewStub?
        get() = viewBinding.actionViewStub
    override val slidingActionBar: CommandActionBar
        get() = viewBinding.slidingActionBar
    override val snackbarContainer: CoordinatorLayout
        get() = viewBinding.snackbarContainer
    override val constraintRootLayout: ConstraintLayout
        get() = viewBinding.constraintRootLayout
    override val previewDividerShadow: View
        get() = viewBinding.previewDividerShadow

}
