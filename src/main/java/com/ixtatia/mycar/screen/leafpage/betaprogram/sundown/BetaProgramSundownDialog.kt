/*
 * Shows a dialog about a beta program's sundown, filled from a BetaProgramSundown and an app key
 * that newInstance stores in the arguments. The title, an image and an HTML description are set in
 * onCreateView. onViewCreated then adapts the header to a feature flag and wires the survey
 * button: it opens the survey page until a completion date exists, and the feedback page
 * afterwards. When a completion date is present, or a result arrives under
 * REQUEST_SURVEY_STATUS_KEY, updateUi swaps the button for the survey date and a feedback link.
 * The binding is set only between onCreateView and onDestroyView, and every view access is
 * null-safe.
 */
package com.ixtatia.mycar.screen.leafpage.betaprogram.sundown

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.ixtatia.extension.showErrorDialog
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogBetaProgramSundownBinding
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class BetaProgramSundownDialog : LeafPageDialogFragment() {
    companion object {
        const val BETA_PROGRAM_SUNDOWN = "beta_program_sundown"
        const val BETA_PROGRAM_ID = "beta_program_id"
        private const val DATE_PATTERN = "yyyy-MM-dd"
        private const val DATE_FORMATTER = "MMM dd, yyyy"
        const val REQUEST_SURVEY_STATUS_KEY = "requestSurveyStatusKey"
        /**
         * DialogParams.create writes its entries into the same bundle, and the sundown and app key
         * are added after them.
         */
        fun newInstance(
            isSubLeafPage: Boolean,
            appKey: String,
            sundown: BetaProgramSundown?
        ): BetaProgramSundownDialog {
            return BetaProgramSundownDialog().apply {
                arguments = Bundle().apply {
                    DialogParams.create(isSubLeafPage = isSubLeafPage, bundle = this)
                    putParcelable(BETA_PROGRAM_SUNDOWN, sundown)
                    putString(BETA_PROGRAM_ID, appKey)
                }
            }
        }
    }

    private var appKey: String? = null
    private val leafPageNavigator: LeafPageNavigator by inject {
        parametersOf(
            activity as MBAppFamilyActivity
        )
    }

    private val imageLoader: ImageLoader by inject {
        parametersOf(
            this
        )
    }

    /**
     * Read once, on first use. API 33+ uses the typed getter. Older versions use the deprecated
     * getter with a safe cast, so a value of another type gives null. Missing arguments also give
     * null.
     */
    private val sundown by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(BETA_PROGRAM_SUNDOWN, BetaProgramSundown::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(BETA_PROGRAM_SUNDOWN) as? BetaProgramSundown
            }
        }
    }

    private val featureVisibilityChecker: FeatureVisibilityChecker by inject()

    private var viewBinding: DialogBetaProgramSundownBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogBetaProgramSundownBinding.inflate(inflater, container, false)
        viewBinding?.headline?.text = sundown?.title

        viewBinding?.let {
            val param = ImageLoader.Param.createNewParam(
                sundown?.imageUrl,
                imageView = it.topImg,
                placeHolderIcon = R.drawable.bg_gradient_dark_grey
            )

            if (param != null) {
                imageLoader.load(param)
            }
        }

        // A null description renders as empty text.
        viewBinding?.textDescription?.text =
            HtmlCompat.fromHtml(sundown?.description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The fallback is returned when the key is absent or holds null, so appKey is an empty
        // string rather than null whenever arguments exist.
        appKey = arguments?.getString(BETA_PROGRAM_ID, "")
        return viewBinding?.root
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the flag off, the image is anchored to the top of the parent (id 0) instead of
        // below the header. The header keeps only a back icon, with no title.
        if (!featureVisibilityChecker.isFeatureVisible("mystar-beta-program-v2")) {
            (viewBinding?.topImg?.layoutParams as ConstraintLayout.LayoutParams).let {
                it.topToBottom = ConstraintLayout.LayoutParams.UNSET
                it.topToTop = 0
                viewBinding?.topImg?.layoutParams=it
            }

            viewBinding?.header?.apply {
                headerType = LeafPageHeaderType.BACK_BUTTON_ONLY_ICON
                setTitle("")
                // Inside apply, viewBinding resolves to the header's own binding, so the divider
                // and back icon are the header's views, not this dialog's.
                viewBinding.imgDivider.visibility = View.GONE
                viewBinding.btnBackIcon.setTintColor(R.color.ris_fix_white)
            }
        }
        viewBinding?.header?.onCloseClickListener = {
            onCloseClicked()
        }
        // Both branches below replace this listener, so the completion date decides what the
        // button does.
        viewBinding?.takeSurvey?.setOnClickListener {
            appKey?.apply { navigateToBetaProgramFeedback(this) }
        }

        viewBinding?.header?.let { setSwipeToCloseView(it) }
        // A non-blank completion date relabels the button as feedback. Otherwise the button opens
        // the survey using surveyHash.
        if (!sundown?.surveyCompletedDate.isNullOrBlank()) {
            viewBinding?.takeSurvey?.apply {
                setOnClickListener {
                    appKey?.apply { navigateToBetaProgramFeedback(this) }
                }
                text =getString(R.string.mystar_leafpage_beta_program_sundown_feedback_button)
            }
        } else {
            viewBinding?.takeSurvey?.setOnClickListener {
                navigateToSurveyPage(sundown?.surveyHash)
            }
        }

        // This checks emptiness, not blankness. A date of "   " skips the branch above but still
        // reaches updateUi, where it fails to parse and shows an empty date.
        if (sundown?.surveyCompletedDate?.isNotEmpty() == true) {
            updateUi(sundown?.surveyCompletedDate)
        }

        // Bound to viewLifecycleOwner, so the listener goes away with the view. Any result counts
        // as the survey being finished today. The date is written in DATE_PATTERN so updateUi can
        // parse it back.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_SURVEY_STATUS_KEY,
            viewLifecycleOwner
        ) { _, _ ->
            updateUi(LocalDateTime.now().format(DateTimeFormatter.ofPattern(DATE_PATTERN)))
        }
    }

    /**
     * Input in yyyy-MM-dd is redisplayed as a month abbreviation, day and year. The take-survey
     * button is hidden and the survey-taken text and feedback link are shown.
     */
    private fun updateUi(dateSurvey: String?) {
        viewBinding?.takeSurvey?.isVisible = false
        var dateSurveyFormatted = ""

        try {
            // A null or malformed date throws here and is caught, so the text is shown with an
            // empty date.
            dateSurveyFormatted = LocalDate.parse(
                dateSurvey,
                DateTimeFormatter.ofPattern(DATE_PATTERN, Locale.getDefault())
            ).format(DateTimeFormatter.ofPattern(DATE_FORMATTER))
        } catch (e: Exception) {
            // an unparsable date leaves the formatted date empty
        }
        viewBinding?.sendAdditional?.isVisible = true
        viewBinding?.surveyTaken?.text = getString(
            R.string.mystar_leafpage_beta_program_sundown_survey_date,
            dateSurveyFormatted
        )
        viewBinding?.surveyTaken?.isVisible = true
        viewBinding?.sendAdditional?.setOnClickListener {
            appKey?.apply { navigateToBetaProgramFeedback(this) }
        }
    }


    /**
     * Feedback is always opened as a sub leaf page.
     */
    private fun navigateToBetaProgramFeedback(appKey: String) {
        leafPageNavigator.navigateToBetaProgramFeedback(
            asSubLeafPage = true,
            appKey = appKey
        )
    }

    private fun navigateToSurveyPage(surveyHash: String?) {
        // A null or empty hash shows a generic error instead of navigating. With a hash but a null
        // appKey, nothing happens.
        if (surveyHash.isNullOrEmpty()){
            showErrorDialog(
                R.string.mystar_generic_error_message
            )
        }else {
            appKey?.apply {
                leafPageNavigator.navigateToBetaProgramSurvey(
                    isSubLeafPage = true,
                    surveyId = surveyHash,
                    appKey = this
                )
            }
        }
    }

    /**
     * Also called by the header's close listener set in onViewCreated.
     */
    fun onCloseClicked() {
        animateClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the views after destruction. Later null-safe calls such as a
        // late updateUi then do nothing.
        viewBinding = null
    }
}
