/*
 * A header bar view that inflates its layout into itself, reads the title, divider and header type
 * from XML attributes, and shows one of four button arrangements. Assigning title or headerType
 * runs a change handler through the custom setter. A headerType change first hides and unwires
 * every button via resetViews, then enables only the buttons of the chosen type. Button clicks are
 * forwarded to the cancel, close or save lambdas, which may be null.
 */
package com.ixtatia.mycar.screen.shared.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewLeafPageHeaderBinding

class LeafPageHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is the first property in declaration order, so the views are already inflated when the
     * title and headerType setters run from init.
     */
    val viewBinding = ViewLeafPageHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    var onCancelClickListener: (() -> Unit)? = null
        /**
         * The renamed JVM setter avoids a clash with the explicit setOnCancelClickListener below,
         * which has the same JVM signature. The same holds for every renamed setter here.
         */
        @JvmName("assignOnCancelClickListener") set
    var onCloseClickListener: (() -> Unit)? = null
        @JvmName("assignOnCloseClickListener") set
    var onSaveClickListener: (() -> Unit)? = null
        @JvmName("assignOnSaveClickListener") set

    // Callers set these either as properties or through the setters below.
    fun setOnCancelClickListener(listener: (() -> Unit)?) { onCancelClickListener = listener }
    fun setOnCloseClickListener(listener: (() -> Unit)?) { onCloseClickListener = listener }
    fun setOnSaveClickListener(listener: (() -> Unit)?) { onSaveClickListener = listener }
    fun setTitle(value: String?) { title = value }
    fun setHeaderType(value: LeafPageHeaderType) { headerType = value }

    /**
     * The initializer stores null without running the setter. The text view is first updated when
     * init assigns the attribute value.
     */
    var title: String? = null
        @JvmName("assignTitle") set(value) {
            field = value
            onTitleChange()
        }

    /**
     * This initial value is never shown, because init always assigns the attribute value, and that
     * value defaults to NEGATIVE_POSITIVE_TEXT_BUTTONS.
     */
    var headerType: LeafPageHeaderType = LeafPageHeaderType.CLOSE_BUTTON
        @JvmName("assignHeaderType") set(value) {
            field = value
            onHeaderChanged()
        }

    private val showDivider: Boolean

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.LeafPageHeaderView, defStyleAttr, 0).apply {
            title = getString(R.styleable.LeafPageHeaderView_header_title)
            showDivider = getBoolean(R.styleable.LeafPageHeaderView_header_showDivider, true)
            // The integer attribute is used as an index into the enum's declaration order, so it
            // must lie between 0 and values().size - 1. For example, 0 selects the first declared
            // constant, and an out-of-range value throws.
            headerType = LeafPageHeaderType.values()[getInt(R.styleable.LeafPageHeaderView_header_type, LeafPageHeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS.ordinal)]
            recycle()
        }

        // The divider's visibility is fixed here. Nothing changes it after construction.
        viewBinding.imgDivider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }

    private fun onTitleChange() {
        viewBinding.txtTitle.text = title
    }

    private fun onHeaderChanged() {
        // Hiding and unwiring everything first matters when switching types. For example, going
        // from NEGATIVE_POSITIVE_TEXT_BUTTONS to CLOSE_BUTTON leaves no cancel or save button
        // visible or clickable.
        resetViews()
        when(headerType) {
            LeafPageHeaderType.CLOSE_BUTTON -> {
                viewBinding.btnCloseIcon.visibility = View.VISIBLE
                viewBinding.btnCloseIcon.setOnClickListener { onCloseButtonClicked() }
            }
            LeafPageHeaderType.NEGATIVE_POSITIVE_TEXT_BUTTONS -> {
                viewBinding.btnCancelText.visibility = View.VISIBLE
                viewBinding.btnSaveText.visibility = View.VISIBLE
                viewBinding.btnCancelText.isClickable = true
                viewBinding.btnCancelText.setOnClickListener { onCancelClicked() }
                viewBinding.btnSaveText.isClickable = true
                viewBinding.btnSaveText.setOnClickListener { onSaveClicked() }
                // Balance the title margins once the layout has been measured
                viewBinding.txtTitle.post {
                    // The posted block runs later on the UI thread, after the visibility changes
                    // above, so the barriers can account for the now visible cancel and save
                    // buttons.
                    ifNotNull(viewBinding.txtTitle, viewBinding.startBarrier, viewBinding.endBarrier) { txtTitle, startBarrier, endBarrier ->
                        LeafPageHeaderSymmetryHelper.makeTitleMarginSymmetric(txtTitle, startBarrier, endBarrier)
                    }
                }
            }
            LeafPageHeaderType.BACK_BUTTON_ONLY_ICON -> {
                viewBinding.btnBackIcon.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onCloseButtonClicked() }
                }
            }
            // Both the icon and the text call the close listener, as in BACK_BUTTON_ONLY_ICON.
            // Neither back variant has a listener of its own.
            LeafPageHeaderType.BACK_BUTTON -> {
                viewBinding.btnBackIcon.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onCloseButtonClicked() }
                }
                viewBinding.txtBackButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onCloseButtonClicked() }
                }
            }
        }
    }

    /**
     * Besides hiding and unwiring, this restores the default close icon and the default cancel and
     * save texts. Any change made to those views directly through viewBinding is therefore undone
     * on every headerType assignment.
     */
    private fun resetViews() {
        viewBinding.btnBackIcon.visibility = View.GONE
        viewBinding.txtBackButton.visibility = View.GONE
        viewBinding.btnCancelText.visibility = View.GONE
        viewBinding.btnCloseIcon.visibility = View.GONE
        viewBinding.btnSaveText.visibility = View.GONE
        viewBinding.btnSaveIcon.visibility = View.GONE
        viewBinding.btnCustomText.visibility = View.GONE
        viewBinding.btnBackIcon.setOnClickListener(null)
        viewBinding.txtBackButton.setOnClickListener(null)
        viewBinding.btnCancelText.setOnClickListener(null)
        viewBinding.btnCloseIcon.setOnClickListener(null)
        viewBinding.btnSaveText.setOnClickListener(null)
        viewBinding.btnCustomText.setOnClickListener(null)
        viewBinding.btnSaveIcon.setOnClickListener(null)
        viewBinding.btnCancelText.isClickable = false
        viewBinding.btnCloseIcon.isClickable = false
        viewBinding.btnSaveText.isClickable = false
        viewBinding.btnSaveIcon.isClickable = false
        viewBinding.btnCloseIcon.setImageResource(R.drawable.ic_close_black_24)
        viewBinding.btnCancelText.setText(R.string.mycar_leafpage_general_header_cancel_button)
        viewBinding.btnSaveText.setText(R.string.mycar_leafpage_general_header_save_button)
        viewBinding.btnCustomText.setText("")
    }

    private fun onSaveClicked() {
        // The listener is read at click time, so one assigned after headerType still takes effect.
        // When it is null, the click does nothing.
        onSaveClickListener?.invoke()
    }

    private fun onCancelClicked() {
        onCancelClickListener?.invoke()
    }

    private fun onBackClicked() {
        onCloseClickListener?.invoke()
    }

    private fun onCloseButtonClicked() {
        onCloseClickListener?.invoke()
    }

}
