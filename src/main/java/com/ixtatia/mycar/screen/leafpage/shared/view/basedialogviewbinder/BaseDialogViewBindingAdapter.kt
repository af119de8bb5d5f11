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

import com.ixtatia.mycar.databinding.LayoutLeafPageHeaderBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineView
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView

/**
 * Base viewBindingAdapter interface to decouple dialog views from ViewBinding -> Adapter pattern
 *
 */
interface BaseDialogViewBindingAdapter {

    /**
     * Call this before reading any property below. Both implementations keep the binding in a
     * lateinit field, so an earlier read throws UninitializedPropertyAccessException. The returned
     * root is not attached to container; the caller must add it. Nullable members may be null for
     * some layouts, so callers must null-check them rather than assume every dialog has a scroll
     * area, dividers or stubs.
     */
    fun inflate(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Include of the header box within each dialog's binding layout
     */
    val layoutHeader: LayoutLeafPageHeaderBinding

    /**
     * Area located below the header and above the main section of the UI.
     */
    val statusLineView: StatusLineView?

    /**
     * Stub for a view showing multiple status lines below the header.
     */
    val multiStatusLineViewStub: ViewStub?

    /**
     * Visual area of the dialog which is not part of the scrollable section
     */
    val flNonScrollablePreview: FrameLayout?

    /**
     * Is the display for the visual area.  This ViewStub might hold either a
     * "Preview" or "PreviewControls" custom view inside, depending on dialog type
     */
    val visualArea: ViewStub?

    /**
     * Container for all user controls, that are scrollable
     */
    val scrollView: ScrollView?

    /**
     * The parent layout of [flNonScrollablePreview] and [scrollView]
     */
    val constraintRootLayout: ConstraintLayout?

    /**
     * The [visualArea] - [statusLineView] divider line to indicate the scrollable area of the screen.
     */
    val visualAreaDividerShadow: View?

    /**
     * The [scrollView] - [slidingActionBar] divider line to indicate the scrollable area of the screen.
     */
    val actionViewDividerShadow: View?

    /**
     * Optional additionalControlsView within Scrollableview
     */
    val additionalControlsView: ViewStub?

    // Region: App & Vehicle Status
    /**
     * Used for displaying App status by default
     */
    val txtImportantInfo: TextView?

    /**
     * Used as warning or information icon view based on specific use cases
     */
    val warningIndicator: WarningIndicatorView?

    /**
     * Optional stub for an action view
     */
    val actionViewStub: ViewStub?

    /**
     * [CommandActionBar] that holds all available actions in a sliding layout
     */
    val slidingActionBar: CommandActionBar?

    /**
     * Root Layout required for the [com.google.android.material.snackbar.Snackbar] to work properly
     */
    val coordinatorRootLayout: CoordinatorLayout?

    /**
     * Coordinator layout used to display snackbar messages coming from actions of the custom views or basedialog
     */
    val snackbarContainer: CoordinatorLayout?

    /**
     * The divider line above the non-scrollable [flNonScrollablePreview] to indicate the fixed area of the screen.
     */
    val previewDividerShadow: View?
}
