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

/**
 * Only the header and visual area are read from the binding. Every other getter returns a field of
 * this class or a fixed null.
 */
class SimpleBaseDialogViewBingingAdapter : BaseDialogViewBindingAdapter {

    /**
     * Set only by inflate. getLayoutHeader and getVisualArea throw
     * UninitializedPropertyAccessException if called before it.
     */
    private lateinit var viewBinding: DialogBaseSimpleBinding

    /**
     * These start null and this class only reads them, so each matching getter returns null and
     * callers must allow for that.
     */
    private var warningIndicator: WarningIndicatorView? = null
    private var multiStatusLineViewStub: ViewStub? = null
    private var statusLineView: StatusLineView? = null
    private var flNonScrollablePreview: FrameLayout? = null
    private var scrollView: ScrollView? = null
    private var additionalControlsView: ViewStub? = null
    private var coordinatorRootLayout: CoordinatorLayout? = null
    private var visualAreaDividerShadow: View? = null
    private var actionViewDividerShadow: View? = null
    private var txtImportantInfo: TextView? = null
    private var actionViewStub: ViewStub? = null
    private var slidingActionBar: CommandActionBar? = null
    private var snackbarContainer: CoordinatorLayout? = null

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false. The root is returned, not added to the container, and the
        // container may be null.
        viewBinding = DialogBaseSimpleBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun getLayoutHeader(): LayoutLeafPageHeaderBinding {
        return viewBinding.layoutHeader
    }

    override fun getVisualArea(): ViewStub {
        return viewBinding.visualArea
    }

    override fun getStatusLineView(): StatusLineView? {
        return statusLineView
    }

    override fun getMultiStatusLineViewStub(): ViewStub? {
        return multiStatusLineViewStub
    }

    override fun getFlNonScrollablePreview(): FrameLayout? {
        return flNonScrollablePreview
    }

    override fun getScrollView(): ScrollView? {
        return scrollView
    }

    override fun getAdditionalControlsView(): ViewStub? {
        return additionalControlsView
    }

    override fun getCoordinatorRootLayout(): CoordinatorLayout? {
        return coordinatorRootLayout
    }

    override fun getVisualAreaDividerShadow(): View? {
        return visualAreaDividerShadow
    }

    override fun getActionViewDividerShadow(): View? {
        return actionViewDividerShadow
    }

    override fun getTxtImportantInfo(): TextView? {
        return txtImportantInfo
    }

    override fun getWarningIndicator(): WarningIndicatorView? {
        return warningIndicator
    }

    override fun getActionViewStub(): ViewStub? {
        return actionViewStub
    }

    override fun getSlidingActionBar(): CommandActionBar? {
        return slidingActionBar
    }

    override fun getSnackbarContainer(): CoordinatorLayout? {
        return snackbarContainer
    }

    /**
     * Fixed null, unlike NoStatusLineBaseDialogViewBingingAdapter. Callers must not expect a
     * constraint root or preview shadow here.
     */
    override fun getConstraintRootLayout(): ConstraintLayout? {
        return null
    }

    override fun getPreviewDividerShadow(): View? {
        return null
    }
}
