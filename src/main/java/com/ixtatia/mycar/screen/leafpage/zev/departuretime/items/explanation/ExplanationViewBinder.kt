/*
 * Renders an explanation paragraph followed by a bold, accent-coloured learn-more link. bindView
 * observes the item's config and rebuilds the text each time the config changes. Tapping the link
 * builds an info popup from the config's string resources and sends it to the shared command
 * queue.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.explanation

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDepartureTimeExplanationBinding
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

class ExplanationViewBinder(
    private val commandQueue: SingleLiveEvent<Command>
) : DynamicViewBinder<ExplanationItem>() {

    companion object {
        const val SPACE = " "
    }

    override fun bindView(view: View, item: ExplanationItem, owner: LifecycleOwner) {
        val binding = ItemDepartureTimeExplanationBinding.bind(view)
        // Without LinkMovementMethod, the ClickableSpan set on the text would not receive taps.
        binding.txtExplanation.movementMethod = LinkMovementMethod.getInstance()
        item.explanationConfig.observeFilterNotNull(owner) { config ->
            binding.txtExplanation.text =
                getExplanationTextWithLearnMoreClick(binding.root.context, config)
            with(binding.explanationDivider) {
                // The divider below the text is shown only when the config asks for it.
                isVisible = config.showBottomDivider
            }
        }
    }

    /**
     * Builds the text as explanation, one space, then learn-more, and marks only the learn-more
     * part as clickable and bold.
     */
    fun getExplanationTextWithLearnMoreClick(
        context: Context,
        config: ExplanationConfig
    ): CharSequence {

        val explanationText = context.getString(config.explanationTextRes)
        val learnMoreText = context.getString(config.learnMoreTextRes)
        val contentBuilder = SpannableStringBuilder()

        contentBuilder.append(explanationText).append(SPACE).append(learnMoreText)
        // The start index is counted back from the end. For example, a 3-char explanation, the
        // space and a 4-char link give a length of 8, so the start is 4 and both spans cover 4 to
        // 8.
        val learnMoreStartIndex = contentBuilder.length - learnMoreText.length

        // The exclusive-exclusive flags keep text inserted at either edge of the link outside the
        // spans.
        contentBuilder.setSpan(
            LearnMoreClickSpan(context) {
                penLearnMoreInformationPopup(context, config)
            },
            learnMoreStartIndex,
            learnMoreStartIndex + learnMoreText.count(), SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contentBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            learnMoreStartIndex, (learnMoreStartIndex + learnMoreText.count()),
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return contentBuilder
    }

    /**
     * The param string is used as the format argument of the popup text, and the popup always
     * carries the generic info title.
     */
    private fun penLearnMoreInformationPopup(context: Context, config: ExplanationConfig) {
        val popupTextParam = context.getString(config.learnMorePopupTextParamRes)
        val popupTitle =
            context.getString(R.string.mystar_generic_popup_info_title)
        val popupText = context.getString(config.learnMorePopupTextRes, popupTextParam)
        commandQueue.send(Command.PopUp.Info(popupTitle, popupText))
    }

    /**
     * Keeps its own context so that updateDrawState can resolve the accent colour.
     */
    private inner class LearnMoreClickSpan(
        private val context: Context,
        private val click: (View) -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            click.invoke(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context, R.color.text_accent_primary)
            // Turns off the default link underline, so the link stands out only by colour and the
            // bold span.
            ds.isUnderlineText = false
        }
    }

}
