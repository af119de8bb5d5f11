/*
 * Shows text cut to a set number of lines, ending in an ellipsis and a colored "show more" label,
 * and switches between that collapsed form and the full text on each click. Setting collapsedLines
 * registers a one-shot pre-draw listener that reads the laid-out lines, truncates the text and
 * installs an expand click handler. Expanding restores the full text saved in mainText and
 * installs a collapse handler, which registers the pre-draw listener again, so the two click
 * handlers replace each other in turn.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.shared.R

class ShowMoreTextView : AppCompatTextView {
    /**
     * Every assignment through this setter, including the one from XML attributes, adds another
     * pre-draw listener; the initial 0 is a field initializer and adds none.
     */
    var collapsedLines = 0
        set(value) {
            field = value
            addShowMoreButton()
            invalidate()
            requestLayout()
        }
    var ellipsizeText = DEFAULT_ELLIPSIZE
    var showMoreText: String = resources.getString(R.string.mystar_charging_point_reviews_show_more_text)
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }
    private var additionalTextColor = 0
    /**
     * Guards mainText, which is captured from the view's text only the first time either path runs
     * and is not refreshed once this is true.
     */
    var initDone = false
    var mainText = EMPTY_TEXT

    companion object {
        const val DEFAULT_COLLAPSED_LINES = 4
        const val EMPTY_TEXT = ""
        const val DEFAULT_ELLIPSIZE = "..."
    }

    constructor(context: Context) : super(context, null, 0)
    /**
     * Only this constructor reads attributes, so a view built with the one-argument constructor
     * keeps collapsedLines at 0 and registers no listener until it is set.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        init(attributeSet)
    }

    init {
        additionalTextColor = ContextCompat.getColor(getContext(), R.color.accent_primary)
        ellipsizeText = DEFAULT_ELLIPSIZE
        mainText = EMPTY_TEXT
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShowMoreTextView)
        try {
            val numberOfLines = typedArray.getInt(R.styleable.ShowMoreTextView_collapsedLines, DEFAULT_COLLAPSED_LINES)
            val etCount = typedArray.getString(R.styleable.ShowMoreTextView_ellipsizeText)
            val showMore = typedArray.getString(R.styleable.ShowMoreTextView_showMoreText)
            collapsedLines = numberOfLines
            showMoreText = showMore ?: resources.getString(R.string.mystar_charging_point_reviews_show_more_text)
            ellipsizeText = etCount ?: DEFAULT_ELLIPSIZE
        } finally {
            typedArray.recycle()
        }
    }

    private fun addShowLessButton() {
        if (!initDone) {
            mainText = this.text.toString()
            initDone = true
        }
        this.setOnClickListener {
            maxLines = collapsedLines
            addShowMoreButton()
        }
        this.setText(mainText, TextView.BufferType.SPANNABLE)
    }

    private fun addShowMoreButton() {
        viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (!initDone) {
                            mainText = this@ShowMoreTextView.text.toString()
                            initDone = true
                        }
                        // Text needing fewer lines than collapsedLines is left whole and the
                        // listener removes itself; text of exactly collapsedLines lines is still
                        // truncated.
                        if (collapsedLines > this@ShowMoreTextView.lineCount) {
                            this@ShowMoreTextView.viewTreeObserver.removeOnPreDrawListener(this)
                            return true
                        }
                        var text = EMPTY_TEXT
                        var lineEndIndex = 0
                        // Joins the first collapsedLines laid-out lines, stopping early once a
                        // line ends at the end of the text.
                        for (i in 0 until collapsedLines) {
                            val lineEnd = this@ShowMoreTextView.layout.getLineEnd(i)
                            text += this@ShowMoreTextView.text.subSequence(lineEndIndex, lineEnd).toString()
                            lineEndIndex = lineEnd
                            if (this@ShowMoreTextView.layout.getLineEnd(i) == this@ShowMoreTextView.text.length) {
                                break
                            }
                        }
                        // Cuts as many trailing characters as the suffix is long, without counting
                        // its joining space: with "..." and a nine-character label, 12 are cut and
                        // 13 appended, and text shorter than that is cut to empty rather than to a
                        // negative index.
                        text = text.substring(0, (text.length - (ellipsizeText.length + showMoreText.length)).coerceAtLeast(0))
                        text = "$text$ellipsizeText $showMoreText"
                        this@ShowMoreTextView.text = text
                        generateShowMoreButton()
                        // Removing itself makes truncation run once per registration; returning
                        // true lets this frame draw.
                        this@ShowMoreTextView.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                })
    }

    private fun generateShowMoreButton() {
        // Expanding lifts the line limit, then addShowLessButton restores the full text and
        // installs the collapse handler.
        this.setOnClickListener {
            maxLines = Integer.MAX_VALUE
            addShowLessButton()
        }

        val spannable = SpannableString(this.text)
        // The label is the tail of the text set just before, so the span colors exactly its last
        // showMoreText.length characters.
        spannable.setSpan(
                ForegroundColorSpan(additionalTextColor),
                (this.text.length - showMoreText.length), this.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        this.setText(spannable, TextView.BufferType.SPANNABLE)
    }
}
