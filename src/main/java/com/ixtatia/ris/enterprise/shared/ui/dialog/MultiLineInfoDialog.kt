/*
 * Renders a dialog that lists subtitle and content pairs, one row per pair, above the base
 * dialog's message. Builder collects the pairs and the formatting flags. build copies them into
 * the fragment's fields, then hands the fragment to the base builder's bundle and button helpers.
 * createViewModel reads the title and message from the fragment arguments. onInflateAboveMessage
 * inflates a container, adds one row per pair through setLineData, and attaches the container to
 * the given root. When bulleting is on, the content text is split by a delimiter and rebuilt as
 * spanned text with one bullet per item.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DimenRes

import com.ixtatia.mbuikit.components.dialogfragments.MBGenericDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.ClickablePurpose
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogClickable
import com.ixtatia.mbuikit.components.dialogfragments.buttons.TypedDialogButton
import com.ixtatia.mbuikit.components.viewmodels.MBGenericDialogViewModel
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.databinding.ItemMultiLineinfoBinding
import com.ixtatia.ris.enterprise.shared.databinding.MultiLineInfoDialogBinding

internal class MultiLineInfoDialog internal constructor(): MBGenericDialogFragment<MBGenericDialogViewModel>() {

    /**
     * Pairs of subtitle and content text. The list starts empty and is replaced by Builder.build,
     * so a dialog made without the builder shows no rows.
     */
    private var infoList: List<Pair<String, String>> = ArrayList()
    /**
     * Gap between the bullet and its text, passed to BulletSpan, which takes it in pixels.
     */
    private val bulletGapWidth = DEFAULT_BULLET_GAP_WIDTH
    /**
     * Height of the spacer line between bullet items, applied through AbsoluteSizeSpan in dip.
     */
    private val bulletLineSpace = DEFAULT_BULLET_LINE_SPACE
    private var subtitleBottomMargin = MBMargin.DEFAULT
    private var areSubtitlesCenterAligned = true
    private var areTextsCenterAligned = true
    private var isContentBulleted = false
    private var isContentHorizontallyPadded = false
    /**
     * Splits bulleted content into items, and is also appended after each item and again as each
     * spacer.
     */
    private var bulletSpanDelimiter = NEW_LINE_DELIMITER

    override fun createViewModel(): MBGenericDialogViewModel =
        MBGenericDialogViewModel(arguments?.getString(ARG_TITLE), arguments?.getCharSequence(ARG_MESSAGE))

    override fun onInflateAboveMessage(root: ViewGroup) {
        super.onInflateAboveMessage(root)
        val binding = MultiLineInfoDialogBinding.inflate(LayoutInflater.from(context))
        // Only the first row gets addTopPadding set to false, so space appears between rows but
        // not above the first one.
        infoList.forEachIndexed { i, pair -> setLineData((i != 0), pair, binding)}
        root.addView(binding.root)
    }

    /**
     * Builds the bulleted text. With the default delimiter, content "a\nb" splits into "a" and
     * "b". The result is "a\n" with a bullet on "a", then a 5 dip "\n", then "b\n" with a bullet
     * on "b", then another 5 dip "\n". Empty content still yields one empty item followed by both
     * delimiters.
     */
    private fun getBulletSpanString(content: String): SpannableStringBuilder {
        val stringBuilder = SpannableStringBuilder()
        content.split(bulletSpanDelimiter).forEach {
            appendStringWithBullet(stringBuilder, it)
            appendStringWithLineSpace(stringBuilder)
        }
        return stringBuilder
    }

    private fun appendStringWithBullet(stringBuilder: SpannableStringBuilder, string: String){
        val tempStr = SpannableString("$string$bulletSpanDelimiter")
        // The bullet covers only the item text, not the trailing delimiter.
        tempStr.setSpan(BulletSpan(bulletGapWidth), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(tempStr)
    }

    private fun appendStringWithLineSpace(stringBuilder: SpannableStringBuilder){
        val tempStr = SpannableString(bulletSpanDelimiter)
        // Shrinking the delimiter to bulletLineSpace dip turns this extra line into a small gap
        // between items rather than a full blank line.
        tempStr.setSpan(AbsoluteSizeSpan(bulletLineSpace, true), 0, bulletSpanDelimiter.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.append(tempStr)
    }

    /**
     * Inflates one row for a pair, applies the margin, visibility, alignment and padding options,
     * and appends the row to the parent container.
     */
    private fun setLineData(addTopPadding: Boolean, infoPair: Pair<String, String>, parentBinding: MultiLineInfoDialogBinding) {
        val binding = ItemMultiLineinfoBinding.inflate(LayoutInflater.from(context))
        // mb_unit_x6 is the top padding between rows. mb_margin_small is the side padding used
        // when content is horizontally padded.
        val defaultPadding = resources.getDimensionPixelSize(R.dimen.mb_unit_x6)
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.mb_margin_small)
        val layoutParams = binding.txtSubtitle.layoutParams as LinearLayout.LayoutParams
        // Only the bottom margin comes from subtitleBottomMargin; the other three margins are
        // reset to zero.
        layoutParams.setMargins(0, 0, 0, resources.getDimensionPixelSize(subtitleBottomMargin.dimenRes))
        binding.txtSubtitle.layoutParams = layoutParams
        binding.txtSubtitle.text = infoPair.first
        // An empty subtitle is hidden with GONE, so it takes no space and its bottom margin drops
        // out too.
        binding.txtSubtitle.visibility = if (infoPair.first.isNotEmpty()) View.VISIBLE else View.GONE
        binding.txtContent.text = if (isContentBulleted) { getBulletSpanString(infoPair.second)} else {infoPair.second}
        // Alignment changes only when a flag is false; otherwise the layout's own alignment stays.
        if (!areSubtitlesCenterAligned) binding.txtSubtitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        if (!areTextsCenterAligned) binding.txtContent.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        // Every row after the first gets top padding, plus side padding if requested. The first
        // row gets side padding only if requested; otherwise its layout padding is left as it is.
        if(addTopPadding){
            binding.root.setPadding(0, defaultPadding, 0, 0)
            if (isContentHorizontallyPadded) binding.root.setPadding(horizontalPadding, defaultPadding, horizontalPadding, 0)
            else binding.root.setPadding(0, defaultPadding, 0, 0)
        } else if (isContentHorizontallyPadded) {
            binding.root.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        parentBinding.root.addView(binding.root)
    }

    override fun <T> onButtonClicked(button: DialogClickable<T>) {
        // Buttons are built with autoDismissDialog = false, so the dialog dismisses itself
        // after running the action.
        button.clickAction?.invoke(Unit as T)
        dismiss()
    }

    /**
     * Margin sizes mapped to dimension resources. setLineData resolves the chosen one to pixels
     * for the subtitle's bottom margin.
     */
    enum class MBMargin(@DimenRes val dimenRes: Int) {
        TINY(R.dimen.mb_margin_tiny), SMALL(R.dimen.mb_margin_small), DEFAULT(R.dimen.mb_margin_default), LARGE(R.dimen.mb_margin_large)
    }

    internal class Builder: MBGenericDialogFragment.BaseDialogBuilder<Unit, Unit>() {

        /**
         * This field has no default. withPairList must be called before build, or reading it
         * throws UninitializedPropertyAccessException.
         */
        private lateinit var overlayMultiLineInfoText: List<Pair<String, String>>
        private var subtitleBottomMargin = MBMargin.DEFAULT
        private var areSubtitlesCenterAligned = true
        private var areTextsCenterAligned = true
        private var isContentBulleted = false
        private var isContentHorizontallyPadded = false
        private var contentBulletSpanDelimiter = NEW_LINE_DELIMITER

        fun withTitle(title: String): Builder {
            setTitle(title)
            return this
        }

        /**
         * Both button helpers pass autoDismissDialog = false and leave clickAction nullable. A
         * null action means the click only dismisses, through onButtonClicked.
         */
        fun withNegativeButton(title : String, clickAction: ((Unit) -> Unit)? = null) : Builder {
            setNegativeButton(TypedDialogButton(title = title, purpose = ClickablePurpose.NEGATIVE, buttonStyle = DialogButtonStyle.SECONDARY, autoDismissDialog = false, clickAction = clickAction))
            return this
        }

        fun withPositiveButton(title : String, clickAction: ((Unit) -> Unit)? = null): Builder {
            setPositiveButton(TypedDialogButton(title = title, purpose = ClickablePurpose.POSITIVE, buttonStyle = DialogButtonStyle.PRIMARY, autoDismissDialog = false, clickAction = clickAction))
            return this
        }

        fun withPairList(overlayMultiLineInfoText: List<Pair<String, String>>) {
            this.overlayMultiLineInfoText = overlayMultiLineInfoText
        }

        /**
         * Sets every formatting option at once. contentDelimiter only matters when
         * isContentBulleted is true.
         */
        fun withContentFormattingOptions(subtitleBottomMargin: MBMargin, areSubtitlesCenterAligned: Boolean, areTextsCenterAligned: Boolean, isContentBulleted: Boolean, isHorizontallyPadded: Boolean, contentDelimiter: String) {
            this.subtitleBottomMargin = subtitleBottomMargin
            this.areSubtitlesCenterAligned = areSubtitlesCenterAligned
            this.areTextsCenterAligned = areTextsCenterAligned
            this.isContentBulleted = isContentBulleted
            this.contentBulletSpanDelimiter = contentDelimiter
            this.isContentHorizontallyPadded = isHorizontallyPadded
        }

        fun build(): MultiLineInfoDialog {
            // Copies each option into the new fragment's fields, then passes the fragment to the
            // base builder's applyBundleToFragment and applyButtonsToFragment.
            return MultiLineInfoDialog().apply {
                infoList = overlayMultiLineInfoText
                subtitleBottomMargin = this@Builder.subtitleBottomMargin
                areSubtitlesCenterAligned = this@Builder.areSubtitlesCenterAligned
                areTextsCenterAligned = this@Builder.areTextsCenterAligned
                isContentBulleted = this@Builder.isContentBulleted
                bulletSpanDelimiter = contentBulletSpanDelimiter
                isContentHorizontallyPadded = this@Builder.isContentHorizontallyPadded
                applyBundleToFragment(this)
                applyButtonsToFragment(this)
            }
        }

    }

    companion object {

        /**
         * Defaults: a newline splits bulleted items, the bullet gap is 15 px, and the spacer line
         * is 5 dip.
         */
        const val NEW_LINE_DELIMITER = "\n"
        const val DEFAULT_BULLET_GAP_WIDTH = 15
        const val DEFAULT_BULLET_LINE_SPACE = 5

    }

}
