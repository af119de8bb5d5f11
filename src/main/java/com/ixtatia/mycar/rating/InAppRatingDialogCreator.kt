/*
 * Decides whether to show the rating prompt and carries out the user's answer. The prompt appears
 * only when all of these hold: the helper's thresholds are met, a remote flag allows it, no dialog
 * with the tag is attached, and this instance has not already shown one. The dialog offers Yes, an
 * optional No and Later. Yes and No move the helper to its next round through resetAndNext, and
 * Later switches it to remind-later counting. Yes either starts the Play in-app review flow or
 * opens the store page, depending on a second flag.
 */
package com.ixtatia.mycar.rating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.shared.extension.addPrimaryNeutralButton
import com.ixtatia.ris.enterprise.shared.tracking.inapprating.InAppRatingEvent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Class that is responsible for show In App Rating if necessary
 */
open class InAppRatingDialogCreator(private val inAppRatingHelper: InAppRatingHelper, private val launchDarklyRepository: LaunchDarklyRepository) {

	/**
	 * Set after the dialog is shown and cleared by any button. It lives only in this instance, so
	 * the fragment-tag check covers dialogs still attached after recreation.
	 */
	private var ratingDialogShown = false

	/**
	 * A null activity skips everything, so nothing is tracked or shown.
	 */
	fun showInAppRatingIfPossible(
		activity: Activity?,
		fragmentManager: FragmentManager,
		onNegativeButtonClicked: () -> Unit,
	) {
		//Show inAppRating if should show, not showing yet
		if (activity != null
			&& inAppRatingHelper.shouldShowRatingDialog()
			&& launchDarklyRepository.getVisibilityForKey("ris-mystar-in-app-ratings")
			&& fragmentManager.findFragmentByTag(TAG_IN_APP_RATING_DIALOG) == null
			&& !ratingDialogShown) {
			MyStarLogger.d("InApp rating showed!")
			InAppRatingEvent.DialogShown.trackEvent()
			// Title and message come from the activity's resources, and Yes is always the first
			// button.
			val dialogBuilder: MBDialogFragment.Builder =
				MBDialogFragment.Builder()
					.withTitle(activity.getString(R.string.mystar_inappRating_popup_title))
					.withMessage(activity.getString(R.string.mystar_inappRating_popup_text))
					.addPrimaryNeutralButton(activity.getString(R.string.mystar_inappRating_popup_yes_button_title)) {
						InAppRatingEvent.DialogYesClicked.trackEvent()
						positiveClick(activity, fragmentManager)
						// Cleared when positiveClick returns, which can be before the asynchronous
						// review flow has finished.
						ratingDialogShown = false
					}
			// The No button is added only when this separate flag is on, so without it the user
			// can only rate or postpone.
			if (launchDarklyRepository.getVisibilityForKey("ris-mystar-in-app-ratings-no-option")) {
				dialogBuilder.addPrimaryNeutralButton(activity.getString(R.string.mystar_inappRating_popup_no_button_title)) {
						InAppRatingEvent.DismissClicked.trackEvent()
						// Declining advances to the next rating round exactly as rating does, then
						// hands control to the caller's callback.
						inAppRatingHelper.resetAndNext()
						onNegativeButtonClicked()
						ratingDialogShown = false
					}
			}

			// Later keeps the current round but makes the helper count remind-later sessions
			// instead.
			dialogBuilder.addNeutralButton(activity.getString(R.string.mystar_inappRating_popup_later_button_title)){
				InAppRatingEvent.DialogLaterClicked.trackEvent()
				inAppRatingHelper.remindMe()
				ratingDialogShown = false
			}.build()
				.show(fragmentManager, TAG_IN_APP_RATING_DIALOG)
			//Prevent showing again till user choose something

			ratingDialogShown = true
		}
	}

	/**
	 *	Function for showing rating or pop up
	 *	Reset the helper
	 */
	open fun positiveClick(activity: Activity, fragmentManager: FragmentManager ) {
		try {
			// This flag chooses the Play Core in-app review flow. When it is off, the store page
			// is opened through an intent.
			if (launchDarklyRepository.getVisibilityForKey("ris-mystar-in-app-ratings-android-native")) {
				val manager = ReviewManagerFactory.create(activity)
				// The review request is asynchronous. The review is launched only if the request
				// succeeds, and failures are only logged.
				manager.requestReviewFlow()
					.addOnCompleteListener { request ->
						if (request.isSuccessful) {
							MyStarLogger.d("Request Review Successful")
							manager.launchReviewFlow(activity, request.result)
								.addOnFailureListener {
									MyStarLogger.d("Request launch failed : $it")
								}
								.addOnSuccessListener {
									MyStarLogger.d("Finished with rating")
								}
						} else {
							MyStarLogger.d("Request Review failed ${request.exception}")
						}
					}
			} else {
				val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK))
				activity.startActivity(intent)
			}
			// Runs right after the asynchronous request starts, so the counters reset whatever the
			// review outcome.
			inAppRatingHelper.resetAndNext()
		}
		catch (exeception: Exception) {
			// Any exception still advances the helper, for example when startActivity finds no app
			// for the market URI. The error itself is only logged.
			inAppRatingHelper.resetAndNext()
			MyStarLogger.d("Error requesting a review")
		}
	}

    companion object {
        /**
         * The same tag is used to show the dialog and to detect an attached one.
         */
        private const val TAG_IN_APP_RATING_DIALOG = "tag.in.app.rating.dialog"

        val PLAY_STORE_LINK: String =
            "market://details?id=" + "com.example.carcompanion.android".replaceAfter("android", "")
    }
}
