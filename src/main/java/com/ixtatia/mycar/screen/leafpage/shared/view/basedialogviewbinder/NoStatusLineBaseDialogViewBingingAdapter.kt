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

/**
 * Maps DialogBaseBinding onto the adapter interface. The status line, its multi-line stub and the
 * warning indicator always come back null.
 */
class NoStatusLineBaseDialogViewBingingAdapter : BaseDialogViewBindingAdapter {

    /**
     * Set only by inflate. Any getter that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogBaseBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false, so the root is only returned. The caller adds it to the
        // container, which may be null.
        viewBinding = DialogBaseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun getLayoutHeader(): LayoutLeafPageHeaderBinding {
        return viewBinding.layoutHeader
    }

    override fun getVisualArea(): ViewStub {
        return viewBinding.visualArea
    }

    /**
     * Null tells callers there is no status line to fill.
     */
    override fun getStatusLineView(): StatusLineView? {
        return null
    }

    override fun getFlNonScrollablePreview(): FrameLayout {
        return viewBinding.flNonScrollablePreview
    }

    override fun getScrollView(): ScrollView {
        return viewBinding.scrollView
    }

    override fun getAdditionalControlsView(): ViewStub? {
        return viewBinding.additionalControlsView
    }

    override fun getCoordinatorRootLayout(): CoordinatorLayout {
        return viewBinding.coordinatorRootLayout
    }

    override fun getVisualAreaDividerShadow(): View {
        return viewBinding.visualAreaDividerShadow
    }

    override fun getActionViewDividerShadow(): View {
        return viewBinding.actionViewDividerShadow
    }

    override fun getTxtImportantInfo(): TextView {
        return viewBinding.txtImportantInfo
    }

    /**
     * Nothing? admits only null, so no warning indicator can ever be returned here.
     */
    override fun getWarningIndicator(): Nothing? {
        return null
    }

    override fun getActionViewStub(): ViewStub? {
        return viewBinding.actionViewStub
    }

    override fun getSlidingActionBar(): CommandActionBar {
        return viewBinding.slidingActionBar
    }

    override fun getSnackbarContainer(): CoordinatorLayout {
        return viewBinding.snackbarContainer
    }

    override fun getConstraintRootLayout(): ConstraintLayout {
        return viewBinding.constraintRootLayout
    }

    override fun getMultiStatusLineViewStub(): ViewStub? {
        return null
    }

    override fun getPreviewDividerShadow(): View {
        return viewBinding.previewDividerShadow
    }
}
