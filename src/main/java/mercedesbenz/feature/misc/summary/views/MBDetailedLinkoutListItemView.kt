/*
 * Shows one SummaryItem as a clickable row with a leading icon, a title, a description and a
 * trailing chevron. Assigning itemData fills the views from the item and then applies its state,
 * which can override the icon, tint, description and click handling. The state step also reads
 * expandable, so expandable must be set before itemData to change how a completed row looks.
 */
package mercedesbenz.feature.misc.summary.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setThrottledOnClickListener
import mercedesbenz.feature.misc.databinding.ViewDetailedLinkoutListItemBinding
import mercedesbenz.feature.misc.summary.model.SummaryItem
import mercedesbenz.feature.misc.summary.model.SummaryItemState

class MBDetailedLinkoutListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ViewDetailedLinkoutListItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * A null value leaves the content shown before untouched.
     */
    var itemData: SummaryItem? = null
        set(value) {
            field = value

            value?.let {
                val colorRes = if (it.state == SummaryItemState.COMPLETED) R.color.status_success else R.color.text_primary

                binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, it.icon))
                binding.iconStart.setColorFilter(ContextCompat.getColor(context, colorRes))

                binding.title.text = it.title
                binding.description.text = it.description

                binding.iconEnd.setImageDrawable(ContextCompat.getDrawable(context, com.ixtatia.mbuikit.R.drawable.ic_chevron_right_automirrored))

                // The throttled listener calls the item's clickAction if it has one. A COMPLETED,
                // non-expandable item later replaces this listener in applyItemState.
                this.setThrottledOnClickListener { _ -> it.clickAction?.invoke() }

                // Runs last so its state-specific icon and description replace the values just set
                // from the item. For example, a PARTIAL item shows the partially-completed text
                // instead of its own description.
                applyItemState(it.state)
            }
        }

    var expandable: Boolean = false
        set(value) {
            field = value
            applyExpandedState()
        }

    /**
     * Defaults to true, so making the row expandable without setting this turns the chevron to -90
     * degrees.
     */
    var expanded = true
        set(value) {
            field = value
            applyExpandedState()
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Disabled rows are drawn at 30% opacity and enabled rows fully opaque.
        alpha = if (enabled) ALPHA_ENABLED else ALPHA_DIABLED
    }

    /**
     * Reads expandable only when called. Changing expandable afterwards does not run this again,
     * so a completed row keeps the chevron visibility and listener it got here.
     */
    private fun applyItemState(state: SummaryItemState) {
        when (state) {
            SummaryItemState.DEFAULT -> {
                ImageViewCompat.setImageTintList(binding.iconStart, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fix_black)))
                binding.description.textColor = ContextCompat.getColor(context, mercedesbenz.feature.misc.R.color.emphasis_secondary)
            }
            SummaryItemState.PARTIAL -> {
                ImageViewCompat.setImageTintList(binding.iconStart, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.fix_black)))
                binding.description.textColor = ContextCompat.getColor(context, R.color.yellow_700)
                binding.description.text = context.getText(mercedesbenz.feature.misc.R.string.service_summary_completed_partially).toString()
            }
            SummaryItemState.COMPLETED -> {
                // COMPLETED and LOCKED replace the item's own icon with a fixed checkmark or lock
                // drawable.
                binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, mercedesbenz.feature.misc.R.drawable.ic_checkmark_filled))
                ImageViewCompat.setImageTintList(binding.iconStart, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_500)))
                if (!expandable) {
                    binding.iconEnd.visibility = View.INVISIBLE
                }
                binding.description.textColor = ContextCompat.getColor(context, R.color.green_500)
                binding.description.text = context.getText(mercedesbenz.feature.misc.R.string.service_summary_completed).toString()

                if (!expandable) {
                    // An empty listener replaces the throttled one, so tapping a finished,
                    // non-expandable row does nothing.
                    setOnClickListener { }
                }
            }
            SummaryItemState.LOCKED -> {
                binding.iconStart.setImageDrawable(ContextCompat.getDrawable(context, mercedesbenz.feature.misc.R.drawable.ic_lock_closed))
                binding.description.textColor = ContextCompat.getColor(context, R.color.red_500)
                binding.description.text = context.getText(mercedesbenz.feature.misc.R.string.custom_pin_state_locked).toString()
            }
            SummaryItemState.EMPTY -> {
                // Unlike the INVISIBLE used for COMPLETED, GONE also frees the icons' space. The
                // title keeps its text.
                binding.iconStart.visibility = View.GONE
                binding.iconEnd.visibility = View.GONE
                binding.description.text = ""
            }
        }
    }

    private fun applyExpandedState() {
        // Only expandable rows are rotated: -90 degrees when expanded and 90 when collapsed.
        // Otherwise the current rotation stays.
        if (expandable) binding.iconEnd.rotation = if (expanded) -90f else 90f
    }

    companion object {
        private const val ALPHA_ENABLED = 1.0f
        private const val ALPHA_DIABLED = 0.3f
    }
}
