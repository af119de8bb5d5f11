/*
 * Shows the vehicle's warnings in a dialog, one row per status line item. Each non-null list the
 * view model's warnings LiveData emits that differs from the last one rebuilds all rows. After
 * layout, the dialog shows or hides its divider shadows depending on whether the scroll view can
 * scroll. Tapping a row sends a leaf page navigation command through the view model.
 */
package com.ixtatia.mycar.screen.leafpage.warnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWarningsBinding
import com.ixtatia.mycar.databinding.ItemWarningBinding
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLineItem
import com.ixtatia.mycar.screen.hometab.items.status.lines.StatusLines
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WarningsDialog : BaseDialogFragment<WarningsViewModel>() {

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_warnings
    @get:StringRes
    override val titleRes: Int get() = R.string.mycar_leaf_warnings_title
    override fun createViewModel(): WarningsViewModel = getViewModel()

    /**
     * Set in onVisualAreaCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogWarningsBinding
    private val serviceIdChecker: ServiceIdChecker by inject()
    /**
     * Holds the last rendered list, compared by equality, so an equal list emitted again does not
     * rebuild the rows.
     */
    private var cachedStatusLineItems: List<StatusLineItem>? = null

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)
        viewBinding = DialogWarningsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseViewBinding.statusLineView?.isVisible = false

        viewModel.warnings.observeFilterNotNull(this) { statusLineItems ->
            if (cachedStatusLineItems != statusLineItems) {
                cachedStatusLineItems = statusLineItems
                // Rows are rebuilt from scratch rather than updated in place, so the container
                // holds exactly one row per item.
                viewBinding.warningItems.removeAllViews()
                statusLineItems
                    .map { statusLineItem ->
                        createRow(statusLineItem)
                    }
                    .forEach { view ->
                        viewBinding.warningItems.addView(view)
                    }
                // Posted so the scroll view has laid out the new rows before its scrollability is
                // measured.
                viewBinding.warningItems.post {
                    updateShadowsAndDivider()
                }
            }
        }
    }

    private fun createRow(statusLineItem: StatusLineItem): View {
        val view = ItemWarningBinding.inflate(LayoutInflater.from(context))
        view.lineIcon.setSrcImageDrawable(statusLineItem.lineType.getIcon())
        // The red tint is applied only when the handler asks for it; otherwise no tint is set
        // here.
        if (viewModel.warningIconColorHandler.shouldTintWarningIconToRed()) {
            view.lineIcon.setTintColor(R.color.text_warning)
        }

        // Both branches set the same demi font. Only the value color differs: blue for
        // ENGINE_SHUT_OFF and the warning color for every other line type.
        val textColor = if (statusLineItem.lineType == StatusLines.ENGINE_SHUT_OFF) {
            view.doubleTextRow.setRightFont(R.font.mb_font_sans_demi)
            R.color.text_blue
        } else {
            view.doubleTextRow.setRightFont(R.font.mb_font_sans_demi)
            R.color.text_warning
        }
        view.doubleTextRow.setRightColor(textColor)

        // The row opens the matching leaf page as a sub page of this warnings page.
        view.root.setOnClickListener {
            // The service activation check for 574 runs when the row is tapped, so it reflects the
            // state at click time.
            viewModel.openLeafPageForWarning(
                statusLineItem.lineType.getLeafPageNavigationCommand(
                    serviceIdChecker.isServiceActivated(574),
                    openedFromMultipleWarningsLp = true
                )
            )
        }
        view.doubleTextRow.setTexts(
            statusLineItem.itemLabel,
            statusLineItem.itemValue
        )
        return view.root
    }

    private fun updateShadowsAndDivider() {
        // If the base layout has no scroll view, the shadows and header line are left unchanged.
        val scrollView = baseViewBinding.scrollView ?: return
        // Direction -1 checks upward and 1 checks downward. The dividers show whenever content
        // overflows in either direction, for example when the rows are taller than the viewport.
        val showDivider = scrollView.canScrollVertically(-1) || scrollView.canScrollVertically(1)
        baseViewBinding.visualAreaDividerShadow?.isVisible = showDivider
        baseViewBinding.actionViewDividerShadow?.isVisible = showDivider
        hideTitleHeaderLine(showDivider)
    }
}
