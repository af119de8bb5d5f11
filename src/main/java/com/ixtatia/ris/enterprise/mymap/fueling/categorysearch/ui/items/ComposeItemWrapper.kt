/*
 * Hosts a Compose discount-campaign list inside a classic View hierarchy: it inflates a layout
 * holding a ComposeView and renders DiscountCampaigns with the current items under AppTheme.
 * Assigning items replaces the composition content, and with items null nothing is rendered.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.ris.enterprise.mymap.domain.fueling.CampaignDataItem
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class ComposeItemWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var items: List<CampaignDataItem>? = null
        set(value) {
            field = value
            // Re-running setContent on each assignment is what makes the new list appear.
            updateComposeView()
        }
    var onClick: ((CampaignDataItem) -> Unit)? = null
        set(value) {
            field = value
        }

    init {
        // Inflation must come before updateComposeView, which looks up composeView inside this
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.custom_view_compose_wrapper, this, true)
        updateComposeView()
    }

    private fun updateComposeView() {
        findViewById<ComposeView>(R.id.composeView).setContent {
            items?.let {
                AppTheme {
                    // remember keeps one fallback lambda across recompositions, and that lambda
                    // only logs an error when no onClick is set.
                    val clickAction = onClick ?: remember<(CampaignDataItem) -> Unit> {
                        { MyStarLogger.e("No click listener set on DiscountCampaignsItem") }
                    }
                    DiscountCampaigns(it, clickAction)
                }
            }
        }
    }
}
