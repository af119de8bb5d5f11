/*
 * Draws the survey card in the shared app-info card layout. Fixed survey strings fill the
 * headline, title, body and button. The app icon is hidden but keeps its space (INVISIBLE), while
 * the link-out icon is removed from the layout (GONE). Tapping anywhere on the card searches the
 * provider's app list for a survey deep link and opens it.
 */
package com.ixtatia.mycar.screen.hometab.items.survey

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.provider.SurveyProvider
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicViewBinder
import com.ixtatia.mycar.shared.extension.isSurveyLink
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.ris.enterprise.shared.ui.RoundedLoadableImage

class SurveyViewBinder(private val deepLinkProvider: DeepLinkProvider) :
    DynamicViewBinder<SurveyItem>() {

    override fun bindView(view: View, item: SurveyItem, owner: LifecycleOwner) {
        bind(view, item.surveyItemRepository, owner)
    }

    /**
     * Only the click behaviour depends on repo, and every text shown comes from fixed resources.
     */
    private fun bind(view: View, repo: SurveyProvider, owner: LifecycleOwner) {
        view.findViewById<MBOverlineTextView>(R.id.text_sub_headline).text =
            view.context.getString(R.string.mycar_home_widget_us_internal_survey_link_headline)
        view.findViewById<MBSubtitle1TextView>(R.id.text_title).text =
            view.context.getString(R.string.mycar_home_widget_us_internal_survey_link_title)
        view.findViewById<MBBody2TextView>(R.id.text_body).text =
            view.context.getString(R.string.mycar_home_widget_us_internal_survey_link_description)
        view.findViewById<RoundedLoadableImage>(R.id.icon_app_icon).visibility = View.INVISIBLE
        view.findViewById<MBPrimaryTextButton>(R.id.link).text =
            view.context.getString(R.string.mycar_home_widget_us_internal_survey_link_cta_label)
        // The listener is on the root view, so a tap anywhere on the card counts, not only on the
        // link button.
        view.setOnClickListener {
            var link: DeepLink? = null
            // The apps list is read when the user taps, not when the card is bound, so the latest
            // value is used. If the list is null or holds no survey link, the tap does nothing.
            val apps = repo.apps.value
            if (apps != null) {
                link = apps.firstOrNull { it.link.isSurveyLink() }?.link
            }
            if (link != null) {
                // The first matching app's link is opened with FallbackTarget.MARKETING passed as
                // the fallback.
                deepLinkProvider.openDeepLink(view.context, link, FallbackTarget.MARKETING)
            }
        }
        view.findViewById<ImageView>(R.id.is_linkout_icon).visibility = View.GONE
    }
}
