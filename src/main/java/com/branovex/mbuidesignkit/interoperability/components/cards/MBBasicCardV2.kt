package com.branovex.mbuidesignkit.interoperability.components.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.badge.MBBadge
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.StatusType

class MBBasicCardV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var contentContainer: FrameLayout? = null
    private var badge: MBBadge? = null

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_mb_basic_card_v2, this, true)
        contentContainer = findViewById(R.id.cardContentContainer)
        badge = view.findViewById(R.id.mbBadgeForCard)

        // statusType is read from the MBBaseAbstractComposeView styleable; when the attribute is
        // missing, 0 selects the first StatusType entry.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBBaseAbstractComposeView,
            0,
            0
        )
        try {
            // The XML value is used as an ordinal, so it must lie between 0 and
            // StatusType.entries.size - 1 or indexing throws IndexOutOfBoundsException.
            badge?.statusType =
                StatusType.entries[styledAttributes.getInteger(
                    R.styleable.MBBaseAbstractComposeView_statusType,
                    0
                )]
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * During init the inflated layout arrives here while contentContainer is still null, so it
     * goes to the card itself; only later children reach the container.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Children go into the content container; the container itself is added to the card
        contentContainer?.takeIf { child != it }?.addView(child, index, params)
            ?: super.addView(child, index, params)
    }

    /**
     * The listener goes on the content container only; the card view keeps no click listener of
     * its own.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        contentContainer?.setOnClickListener(l)
    }

    /**
     * Sets the badge count for the MBBadge view.
     * @param badgeCount The count to display on the badge.
     */
    fun setBadgeCount(badgeCount: Int) {
        badge?.badgeCount = badgeCount
    }

    /**
     * Sets the status type of the MBBadge view.
     * @param statusType The status type to display on the badge.
     */
    fun setBadgeStatus(statusType:StatusType){
        badge?.statusType = statusType
    }

    /**
     *
     * Sets the visibility of the MBBadge view. The badge is only shown when a non-default theme is active.
     * @param showBadge The boolean value to set the visibility of the badge.
     */
    fun setBadgeDisplayed(showBadge:Boolean){
        // The theme is checked only when this is called, so a later theme switch does not change
        // the badge until it is called again.
        badge?.visibility =
            if (!MBUIDesignKit.isDefaultTheme() && showBadge) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
