/*
 * Binds one beta-program row in the second item layout by running the image, click, date,
 * private-tag, description and button steps in a fixed order. bindDate and bindPrivate both write
 * txtBetaPrivateBadge, and bindPrivate runs later, so a private item's purple tag replaces a NEW
 * badge. bindButtons decides txtBetaActivatedBadge, btnActivate, btnDetails and betaSurveyV2 from
 * isEnabled, deactivationDate and sundown. Every click forwards ids, URLs or sundown data to
 * BetaProgramItemCoordinatorV2.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.app.leafpages.databinding.DialogBetaProgramItemV2Binding
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramRecyclerItem
import com.ixtatia.mycar.leafpage.betaprogram.util.getBetaDates
import com.ixtatia.mycar.leafpage.betaprogram.util.getRemainingDays
import com.ixtatia.mycar.leafpage.betaprogram.util.isStartingDateLessThan14Days
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader

class BetaProgramViewHolderV2(
    private val binding: DialogBetaProgramItemV2Binding,
    private val imageLoader: ImageLoader,
    private val coordinator: BetaProgramItemCoordinatorV2
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Together with MIN_REMAINING_DAYS this sets an inclusive window of 0 to 14 remaining
         * sundown days in which the ending notice is shown.
         */
        private const val MAX_REMAINING_DAYS = 14
        private const val MIN_REMAINING_DAYS = 0
        private const val SEPARATOR = " - "
        /**
         * Matched exactly against each label, so letter case and spacing must agree.
         */
        private const val PRIVATE_LABEL = "private"
    }

    fun bind(item: BetaProgramRecyclerItem) {
        bindImage(item)
        bindImageClick(item)
        bindDetailsButton(item)
        bindDate(item)
        bindPrivate(item)
        binding.betaDescription.text = item.description
        bindButtons(item)
    }

    private fun bindImage(item: BetaProgramRecyclerItem) {
        imageLoader.load(
            ImageLoader.Param.createNewParam(
                url = item.imageUrl,
                placeHolderIcon = R.drawable.bg_gradient_dark_grey,
                imageView = binding.betaProgramImage2
            )
        )
    }

    private fun bindImageClick(item: BetaProgramRecyclerItem) {
        binding.betaProgramImage2.setOnClickListener {
            ifNotNull(item.id, item.detailsUrl) { id, detailUrl ->
                coordinator.cardMoreDetailClicked(id, detailUrl)
            }
        }
    }

    private fun bindPrivate(item: BetaProgramRecyclerItem) {
        // A null labels list counts as not private. For a private item the title becomes the
        // localized private tag, then " - ", then the title. In the else branch the badge keeps
        // whatever bindDate chose.
        if (item.labels?.any { it == PRIVATE_LABEL } == true) {
            binding.betaProgramTitle2.text = itemView.context.getString(R.string.mystar_leafpage_beta_program_tag_private).plus(SEPARATOR).plus(item.title)
            binding.txtBetaPrivateBadge.visibility = View.VISIBLE
            binding.txtBetaPrivateBadge.setContent {
                BetaProgramLabel(text = itemView.context.getString(R.string.mystar_leafpage_beta_program_tag_private).uppercase(), backgroundColor = BetaProgramLabelColor.PURPLE)
            }
        } else {
            binding.betaProgramTitle2.text = item.title
        }
    }

    private fun bindDetailsButton(item: BetaProgramRecyclerItem) {
        binding.moreButton2.setOnClickListener {
            // The menu callback runs only when id, termsUrl, detailsUrl and isEnabled are all
            // present. The last argument reports whether deactivationDate is non-empty.
            ifNotNull(item.id, item.termsUrl, item.detailsUrl, item.isEnabled) { id, url, detailUrl, isEnabled ->
                coordinator.cardMoreMenuClicked(id, url, detailUrl, isEnabled, !item.deactivationDate.isNullOrEmpty())
            }
        }
    }

    private fun bindDate(item: BetaProgramRecyclerItem) {
        // A missing sundown passes null as the end date.
        binding.betaDates.text = getBetaDates(item.startDate, item.sundown?.date)

        if (isStartingDateLessThan14Days(item.startDate)) {
            binding.txtBetaPrivateBadge.visibility = View.VISIBLE
            binding.txtBetaPrivateBadge.setContent {
                BetaProgramLabel(text = "NEW", backgroundColor = BetaProgramLabelColor.RED)
            }
        } else {
            binding.txtBetaPrivateBadge.visibility = View.GONE
        }

        // The notice is hidden and its listener is cleared on every bind because holders are
        // recycled. Without this, a row that earlier showed an ending notice would keep its
        // visibility and click handler after being bound to an item with no sundown date.
        binding.layoutActivationTime.visibility = View.GONE
        binding.layoutActivationTime.setOnClickListener(null)

        item.sundown?.date?.takeIf { it.isNotEmpty() }?.let { sundownDate ->
            val remainingDaysLeft = getRemainingDays(sundownDate)
            // until MAX_REMAINING_DAYS + 1 makes the upper bound inclusive. With 14 days left the
            // notice shows; with 15 days, or with a negative count, it stays hidden.
            if (remainingDaysLeft in MIN_REMAINING_DAYS until MAX_REMAINING_DAYS + 1) {
                binding.layoutActivationTime.visibility = View.VISIBLE
                // The day count is passed as a string format argument, so 3 days left fills the
                // placeholder with "3".
                binding.txtBetaDetailsActivationTime.text = itemView.context.getString(R.string.mystar_leafpage_beta_program_ending_in_v2, remainingDaysLeft.toString())
                binding.layoutActivationTime.setOnClickListener {
                    ifNotNull(item.id, item.sundown) { id, sundown ->
                        coordinator.cardSundown(id, sundown)
                    }
                }
            }
        }
    }

    private fun bindButtons(item: BetaProgramRecyclerItem) {
        // Both false and null take the inactive branch.
        if (item.isEnabled == true) {
            binding.txtBetaActivatedBadge.isVisible = true
            // The survey and feedback row is hidden for active items, because
            // setupSurveyOrFeedbackButton runs only in the inactive branch.
            binding.betaSurveyV2.visibility = View.GONE
            binding.txtBetaActivatedBadge.setContent {
                BetaProgramLabel(text = "ACTIVE")
            }

            binding.btnActivate.apply {
                text = itemView.context.getString(R.string.mystar_leafpage_beta_program_feedback_button)
                setOnClickListener {
                    item.id?.let {
                        coordinator.cardFeedback(it)
                    }
                }
            }
            // For an active item btnDetails becomes the deactivate button and sends false to the
            // coordinator.
            binding.btnDetails.apply {
                text = itemView.context.getString(R.string.mystar_leafpage_beta_program_deactivate_button)
                setOnClickListener {
                    item.id?.let {
                        coordinator.enrollInBetaProgramV2(it, false)
                    }
                }
            }
        } else {
            setupSurveyOrFeedbackButton(item)

            // Without a deactivation date, btnActivate reads activate; with one, reactivate.
            binding.btnActivate.text = itemView.context.getString(R.string.mystar_leafpage_beta_program_activate_button)
            binding.btnDetails.text = itemView.context.getString(R.string.mystar_leafpage_beta_program_details_button)
            if (!item.deactivationDate.isNullOrEmpty()) {
                binding.btnActivate.text = itemView.context.getString(R.string.mystar_leafpage_beta_program_reactivate_button)
                binding.txtBetaActivatedBadge.isVisible = true
                binding.txtBetaActivatedBadge.setContent {
                    BetaProgramLabel(text = "DEACTIVATED", backgroundColor = BetaProgramLabelColor.RED)
                }
            } else {
                binding.txtBetaActivatedBadge.isVisible = false
            }

            // The PENDING badge and the progress text are set locally before the coordinator is
            // called. They remain until the row is bound again.
            binding.btnActivate.setOnClickListener {
                binding.txtBetaActivatedBadge.visibility = View.VISIBLE
                binding.txtBetaDetailsActivationTime.text = itemView.context.getString(R.string.mystar_leafpage_beta_program_activation_in_progress)
                binding.txtBetaActivatedBadge.setContent {
                    BetaProgramLabel(text = "PENDING", backgroundColor = BetaProgramLabelColor.ORANGE)
                }
                item.id?.let {
                    coordinator.enrollInBetaProgramV2(it, true)
                }
            }
            binding.btnDetails.setOnClickListener {
                ifNotNull(item.id, item.detailsUrl) { id, detailUrl ->
                    coordinator.cardMoreDetailClicked(id, detailUrl)
                }
            }
        }
    }

    private fun setupSurveyOrFeedbackButton(item: BetaProgramRecyclerItem) {
        // A survey hash wins over the feedback button. When neither case matches, betaSurveyV2 is
        // hidden.
        when {
            // This branch needs a non-null sundown with a non-empty surveyHash.
            !item.sundown?.surveyHash.isNullOrEmpty() -> {
                binding.betaSurveyV2.run {
                    visibility = View.VISIBLE
                    text = itemView.context.getString(R.string.mystar_leafpage_beta_program_sundown_survey_button)
                    setOnClickListener {
                        ifNotNull(item.id, item.sundown?.surveyHash) { id, sunDownHash ->
                            coordinator.cardSurvey(id, sunDownHash)
                        }
                    }
                }
            }

            // isEnabled == false excludes null, even though null also reaches this helper. An item
            // with a deactivation date but a null isEnabled therefore hides the button unless it
            // has a survey hash.
            !item.deactivationDate.isNullOrEmpty() && item.isEnabled == false -> {
                binding.betaSurveyV2.run {
                    visibility = View.VISIBLE
                    text = itemView.context.getString(R.string.mystar_leafpage_beta_program_sundown_feedback_button)
                    setOnClickListener {
                        coordinator.cardFeedback(item.id ?: "")
                    }
                }
            }

            else -> binding.betaSurveyV2.visibility = View.GONE
        }
    }
}
