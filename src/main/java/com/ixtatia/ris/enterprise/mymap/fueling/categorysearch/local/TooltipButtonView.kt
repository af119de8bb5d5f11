/*
 * A custom LinearLayout that inflates the tooltip layout into itself and wires its title and close
 * controls once bind is called. Its preferences and map navigator dependencies come from Koin and
 * are resolved lazily. A title tap runs the caller's callback. A close tap hides the view, removes
 * the sticky view from the map and saves the tooltip state.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.databinding.TooltipButtonBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Custom view representing tooltip user hint
 */
class TooltipButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * The binding is inflated with this view as the parent, so the tooltip controls are part of
     * this view from construction onward.
     */
    private val viewBinding = TooltipButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each inject() delegate resolves from Koin on first access, which happens only inside the
     * close click listener.
     */
    private val tooltipPreferences: TooltipPreferences by inject()
    private val navigator: MapNavigator by inject()

    /**
     * Title click opens the tooltip page, close click hides the tooltip and remembers that it was dismissed
     */
    fun bind(openTooltipLeafPage: () -> Unit) {
        viewBinding.apply {
            tooltipTitle.setOnClickListener {
                openTooltipLeafPage()
            }
            tooltipClose.setOnClickListener {
                root.visibility = GONE
                navigator.removeStickyViewFromMap()
                tooltipPreferences.saveTooltipState()
            }
        }
    }
}
