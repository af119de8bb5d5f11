/*
 * Inflates the dialog layout variant that has no scroll view and exposes its views under the
 * shared adapter contract. inflate must run first, because the lateinit binding backs most of the
 * getters, and each access reads whichever binding was stored last. Views this layout does not
 * contain are reported as fixed null values. Code written against the interface therefore has to
 * handle the scroll view and two of the divider shadows being absent.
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

import com.ixtatia.mycar.databinding.DialogBaseNoScrollviewBinding
import com.ixtatia.mycar.databinding.LayoutLeafPageHeaderBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView

class NoScrollBaseDialogViewBingingAdapter : BaseDialogViewBindingAdapter {
    /**
     * Assigned by inflate; every getter except the three fixed-null properties reads from it.
     */
    private lateinit var viewBinding: DialogBaseNoScrollviewBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // The root is not attached to container here; the caller adds the returned root to its
        // parent.
        viewBinding = DialogBaseNoScrollviewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override val layoutHeader: LayoutLeafPageHeaderBinding
        get() = viewBinding.layoutHeader
    override val visualArea: ViewStub?
        get() = viewBinding.visualArea
    override val statusLineView: StatusLineView
        get() = viewBinding.statusLineView
    override val multiStatusLineViewStub: ViewStub?
        get() = viewBinding.multiStatusLineViewStub
    override val flNonScrollablePreview: FrameLayout
        get() = viewBinding.flNonScrollablePreview
    /**
     * This and the two shadows below use plain null initialisers, not getters on the binding, so
     * they can be read even before inflate runs and stay null afterwards.
     */
    override val scrollView: ScrollView? = null
    override val additionalControlsView: ViewStub?
        get() = viewBinding.additionalControlsView
    override val coordinatorRootLayout: CoordinatorLayout
        get() = viewBinding.coordinatorRootLayout
    override val visualAreaDividerShadow: View
        get() = viewBinding.visualAreaDividerShadow
    override val actionViewDividerShadow: View? = null
    override val previewDividerShadow: View? = null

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

}
