/*
 * Builds one labelled journey row from a JourneyViewVal. It inflates a label, value and icon
 * layout into this ConstraintLayout, fills them in, and tints the value when the state is WARNING.
 * When config.infoPopup is set, both the info button and the value text open an MBDialogFragment
 * with that title and message. Otherwise the button is hidden and both listeners are cleared.
 * About a second after construction, the label and value views take the test ids from config.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewVal
import com.ixtatia.mycar.screen.leafpage.journeys.JourneyViewValState
import com.ixtatia.ris.enterprise.shared.ui.setWarningColor
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager

class JourneyLineView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    config: JourneyViewVal
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    companion object {
        private const val SET_ID_POST_DELAY_VALUE = 1000L
    }

    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    private val text_label: TextView get() = findViewById(R.id.text_label)
    private val text_value: TextView get() = findViewById(R.id.text_value)
    private val img_icon: ImageView get() = findViewById(R.id.img_icon)
    private val btn_info: ImageView get() = findViewById(R.id.btn_info)

    init {
        // Inflation must come first, because the getters below find children only once the layout
        // is attached to this view.
        View.inflate(context, R.layout.view_journey_line, this)
        // sets programed ids for UI testing
        postSetIds(config)
        text_label.text = config.label
        text_value.text = config.displayValue
        config.icon?.let {
            img_icon.setImageResource(it)
        }

        if (config.state == JourneyViewValState.WARNING) {
            text_value.setWarningColor(true)
        }

        config.infoPopup?.let { infoPopup ->
            with(btn_info) {
                isVisible = true
                setOnClickListener { onInfoPopupClickListener(infoPopup) }
            }
            text_value.setOnClickListener { onInfoPopupClickListener(infoPopup) }
        } ?: run {
            with(btn_info) {
                isVisible = false
                setOnClickListener(null)
            }
            text_value.setOnClickListener(null)
        }
    }


    /**
     * sets the test ids of [config] as ids to the label and value TextViews of this view
     */
    private fun postSetIds(config: JourneyViewVal) {
        postDelayed(
            {
                // idsForTesting is destructured as a pair: the first id goes to the label and the
                // second to the value.
                val (labelId, valueId) = config.idsForTesting
                findViewById<TextView>(R.id.text_label)?.id = labelId
                findViewById<TextView>(R.id.text_value)?.id = valueId
            },
            SET_ID_POST_DELAY_VALUE
        )
    }

    /**
     * This is declared after the init block, but it is only read when a click fires, which happens
     * after construction finishes.
     */
    private val onInfoPopupClickListener: (InfoPopupData) -> Unit = { it: InfoPopupData ->
        ctx.getSupportFragmentManager()
            ?.let { fm ->
                MBDialogFragment.Builder()
                    .apply {
                        withTitle(it.title)
                        withMessage(it.message)
                        withPositiveButton(
                            ctx.getString(R.string.mystar_popup_legal_info_close_button)

                        )
                    }
                    .build()
                    .show(
                        fm,
                        null
                    )
            }
    }
}
