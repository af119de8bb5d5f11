package com.ixtatia.mycar.navigation

import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewContainerDialog
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramWebViewType
import com.ixtatia.mycar.leafpage.betaprogram.SettingWrapperFragmentDialog
import com.ixtatia.mycar.leafpage.betaprogram.faq.BetaProgramFAQListScreenDialog
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramFeedbackScreenV2Dialog
import com.ixtatia.mycar.leafpage.betaprogram.feedback.BetaProgramSurveyDialog
import com.ixtatia.mycar.leafpage.betaprogram.list.BetaProgramListDialogV2
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramSundown
import com.ixtatia.mycar.leafpage.charginglimitation.ChargingLimitationDialog
import com.ixtatia.mycar.screen.leafpage.appconfigurator.detail.AppConfiguratorDetailDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.cta.BetaProgramCTADialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.feedback.BetaProgramFeedbackDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.list.BetaProgramListDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.overview.BetaProgramOverviewDialog
import com.ixtatia.mycar.screen.leafpage.betaprogram.overview.BetaProgramOverviewDialogV2
import com.ixtatia.mycar.screen.leafpage.betaprogram.sundown.BetaProgramSundownDialog
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.siriusxm.SiriusXmDialog
import com.ixtatia.mycar.screen.main.MainActivity
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.usfeature.routines.screens.createroutines.CreateRoutinesDialog
import com.ixtatia.mycar.usfeature.routines.screens.whatisroutines.WhatIsRoutinesDialog
import com.ixtatia.ris.enterprise.shared.sdkwrapper.legal.LegalRepo
import com.ixtatia.ris.enterprise.shared.tracking.personalization.PersonalizationEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.DialogCloseable
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent

/**
 * This class opens leaf pages as dialogs on mbAppFamilyActivity's supportFragmentManager. The
 * string tags identify pages for the duplicate check, for lookup by tag, and for routing events.
 */
class LeafPageNavigator(internal val mbAppFamilyActivity: MBAppFamilyActivity) :
        KoinComponent, ILeafPageNavigator {

    fun navigateToWhatIsRoutineDialog(asSubLeafPage: Boolean) {
        // The third argument fills navigateTo's touAcceptanceIsRequired, so asSubLeafPage = true
        // also makes the terms-of-use check run before the page opens.
        navigateTo(
                WhatIsRoutinesDialog(),
                "leafpage-what-is-routines",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to CreateRoutineDialog with tag "leafpage-create-routines"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     */
    fun navigateToCreateRoutineDialog(asSubLeafPage: Boolean) {
        navigateTo(
                CreateRoutinesDialog(),
                "leafpage-create-routines",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to BetaProgramOverview with tag "beta_program_overview"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     */
    fun navigateToBetaProgramOverview(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = ""
    ) {
        // The same flag also switches navigateToBetaProgramFeedback, so overview and feedback move
        // to V2 together.
        if (featureVisibilityChecker.isFeatureVisible("mystar-beta-program-v2")) {
            navigateToBetaProgramOverviewV2(asSubLeafPage, betaProgramDeepLinkType, appKey)
        } else {
            navigateTo(
                    BetaProgramOverviewDialog.newInstance(
                            asSubLeafPage,
                            betaProgramDeepLinkType,
                            appKey
                    ),
                    "beta_program_overview",
                    asSubLeafPage
            )
        }
    }

    /**
     * Try to navigate to BetaProgramOverviewV2 with tag "beta_program_overview_v2"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     * @param appKey app key passed on to the dialog.
     */
    fun navigateToBetaProgramOverviewV2(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = ""
    ) {
        // This uses its own tag, so a V1 overview in the stack does not block the V2 one.
        navigateTo(
                BetaProgramOverviewDialogV2.newInstance(
                        asSubLeafPage,
                        betaProgramDeepLinkType,
                        appKey
                ),
                "beta_program_overview_v2",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to betaProgram list with tag "beta_program_list"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     */
    fun navigateToBetaProgramListPage(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = ""
    ) {
        navigateTo(
                BetaProgramListDialog.newInstance(asSubLeafPage, betaProgramDeepLinkType, appKey),
                "beta_program_list",
                asSubLeafPage
        )
    }

    /**
     * Try to navigate to BetaProgramListDialogV2 with tag "beta_program_list"
     * @param asSubLeafPage indicates if opened leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     */
    fun navigateToBetaProgramListPageV2(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = "",
            termsAndConditionsUrl: String,
            isFirstTime: Boolean,
    ) {
        // This passes the deep link type's name, or null when no type is given. The tag is shared
        // with the V1 list, so both count as the same page for the duplicate check.
        navigateTo(
                BetaProgramListDialogV2.newInstance(
                        asSubLeafPage,
                        betaProgramDeepLinkType?.name,
                        appKey,
                        termsAndConditionsUrl,
                        isFirstTime
                ),
                "beta_program_list",
                asSubLeafPage
        )
    }


    fun navigateToBetaProgramWebViewScreen(
            title: String? = null,
            url: String,
            type: BetaProgramWebViewType
    ) {
        if (isLeafPageAlreadyOpen("beta_program_web_view_container")) {
            val fragment = mbAppFamilyActivity.supportFragmentManager.findFragmentByTag(
                    "beta_program_web_view_container"
            )
            // When the container is already present, this call never opens a second one. It
            // returns after closing the present fragment only if it is an
            // AppConfiguratorDetailDialog.
            if (fragment is AppConfiguratorDetailDialog) (fragment as DialogCloseable).onCloseButtonClicked()
            return
        } else {
            // false means the container opens without the terms-of-use check.
            navigateTo(
                    BetaProgramWebViewContainerDialog.newInstance(title, url, type),
                    "beta_program_web_view_container",
                    false
            )
        }
    }

    /**
     * Navigates to the beta program FAQ list with tag "beta_program_faq"
     */
    fun navigateToBetaProgramFAQs() {
        // With the default third argument, this page never waits on terms-of-use acceptance. The
        // same holds for the other calls below that pass two arguments.
        navigateTo(
                BetaProgramFAQListScreenDialog.newInstance(),
                "beta_program_faq"
        )
    }
    /**
     * Navigates to the SiriusXM dialog with tag "leafpage-siriusxm"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     */
    fun navigateToSiriusXmDialog(asSubLeafPage: Boolean) {
        // asSubLeafPage reaches only the dialog here. It does not make terms of use required,
        // unlike the routine and overview calls.
        navigateTo(SiriusXmDialog.newInstance(asSubLeafPage), "leafpage-siriusxm")
    }
    /**
     * Try to navigate to betaprogram feedback with tag "beta_program_feedback"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param betaProgramDeepLinkType Indicate which page should be open by default
     * @param appKey indicate to User to give feedback for which beta program program
     */
    fun navigateToBetaProgramFeedback(
            asSubLeafPage: Boolean,
            betaProgramDeepLinkType: PageDeepLinkType? = null,
            appKey: String = "",
            isDeactivation:Boolean = false
    ) {
        // In the V2 branch betaProgramDeepLinkType is ignored; only appKey and isDeactivation
        // reach the dialog.
        if (featureVisibilityChecker.isFeatureVisible("mystar-beta-program-v2")) {
            navigateToBetaProgramFeedbackV2Dialog(asSubLeafPage, appKey, isDeactivation)
        } else {
            if (betaProgramDeepLinkType == null) {
                navigateTo(
                        BetaProgramFeedbackDialog.newInstance(asSubLeafPage, appKey),
                        "beta_program_feedback"
                )
            } else {
                // In the legacy branch, a deep link type sends the user to the overview with the
                // same flags instead of opening the feedback dialog.
                navigateToBetaProgramOverview(asSubLeafPage, betaProgramDeepLinkType, appKey)
            }
        }
    }

    /**
     * Navigates to beta program feedback as a {@link androidx.fragment.app.DialogFragment}
     * with fragment tag "beta_program_feedback_v2"
     * @param asSubLeafPage indicates if opened leaf page should be a sub leaf page of the current leaf page
     * @param appKey key which indicates the user to give feedback for which beta program.
     */
    fun navigateToBetaProgramFeedbackV2Dialog(
            asSubLeafPage: Boolean,
            appKey: String,
            isDeactivation: Boolean
    ) {
        navigateTo(
                BetaProgramFeedbackScreenV2Dialog.newInstance(asSubLeafPage, appKey, isDeactivation),
                "beta_program_feedback_v2"
        )
    }

    /**
     * Try to navigate to beta program sundown with tag "beta_program_sundown"
     * @param asSubLeafPage indicates if openend leafpage should be a sub leaf page of the current leaf page
     * @param appKey indicate which beta program sundown is shown to user
     * @param sundown sundown details passed on to the dialog
     */
    fun navigateToBetaProgramSundown(
            asSubLeafPage: Boolean,
            appKey: String,
            sundown: BetaProgramSundown? = null
    ) {
        navigateTo(
                BetaProgramSundownDialog.newInstance(asSubLeafPage, appKey, sundown),
                "beta_program_sundown"
        )
    }

    /**
     * Try to navigate to beta program survey with tag "beta_program_survey"
     * @param surveyId indicate which survey should be shown
     * @param isSubLeafPage indicate those survey is opened as sub fragemnt or parent fragment
     * @param appKey app key passed on to the dialog.
     */
    fun navigateToBetaProgramSurvey(
            isSubLeafPage: Boolean,
            surveyId: String,
            appKey: String? = null
    ) {
        navigateTo(
                BetaProgramSurveyDialog.newInstance(isSubLeafPage, surveyId, appKey),
                "beta_program_survey"
        )
    }

    /**
     * Try to navigate to betaProgram CTA page with tag "beta_program_cta"
     * @param isSubLeafPage indicate whether CTA page is opened as sub leaf page of any other page.
     * @param ctaID indicate which CTA is shown
     * @param betaProgramDeeplinkType indicate which tab should be display by default
     */
    fun navigateToBetaProgramCTA(
            isSubLeafPage: Boolean,
            ctaID: String,
            betaProgramDeeplinkType: PageDeepLinkType? = null
    ){
        navigateTo(
            BetaProgramCTADialog.newInstance(isSubLeafPage, ctaID, betaProgramDeeplinkType),
            "beta_program_cta"
        )
    }

    /**
     * Try to navigate to app settings with tag "app_settings"
     */
    fun navigateToAppSettings() {
        navigateTo(
                SettingWrapperFragmentDialog.newInstance(),
                "app_settings"
        )
    }

    fun navigateToChargingLimitationDialog(isSubLeafPage: Boolean) {
        navigateTo(
                ChargingLimitationDialog.newInstance(isSubLeafPage),
                "charging_limitation"
        )
    }

    /**
     * Only BaseDialogFragment instances flagged as sub leaf pages are dismissed; top-level leaf
     * pages and other fragments stay open.
     */
    fun closeAllSubLeafPages() {
        mbAppFamilyActivity
                .supportFragmentManager
                .fragments.filterIsInstance<BaseDialogFragment<*>>()
                .forEach { frag ->
                    if (frag.isSubLeafPage) {
                        frag.dismissWithAnimation()
                    }
                }
    }

    /**
     * Forward any incoming [Command.Navigation.LeafPageEvent] to the [BaseDialogFragment] that can handle the event.
     *
     * If a [tag] is provided, we will try to find the fragment with [tag].
     * If no tag is provided, we will forward the event to all opened fragements.
     *
     * In case that [BaseDialogFragment] will consume the event, its your responsibility to
     * forward the event back again if at some point the fragement cant handle the event.
     */
    fun sendLeafPageEvent(tag: String?, event: Command.Navigation.LeafPageEvent) {
        (
                if (tag != null) mbAppFamilyActivity.supportFragmentManager
                        .findFragmentByTag(tag)
                        .let {
                            // findFragmentByTag returns null for an unknown tag. That null is
                            // dropped by filterIsInstance, so the event then reaches no fragment.
                            listOf(it)
                        }
                else mbAppFamilyActivity.supportFragmentManager.fragments
                ).filterIsInstance<BaseDialogFragment<*>>()
                .forEach {
                    // With no tag, every BaseDialogFragment in the manager receives the event, in
                    // the manager's fragment order.
                    it.onLeafPageEvent(event)
                }
    }

    // Shows the dialog under a stack-based tag; asks for terms-of-use acceptance first when required.
    private fun navigateTo(
            dialog: LeafPageDialogFragment,
            tag: String,
            touAcceptanceIsRequired: Boolean = false
    ) {
        // This guard stops a repeated request from stacking the same page again. The check takes
        // the plain tag, while the dialog is shown under getStackedBasedTag(tag).
        if (isLeafPageLastInStack(tag)) {
            MyStarLogger.i(
                    "Skipping navigation as dialog with tag $tag is already being displayed",
                    "LeafPageNavigator"
            )
            return
        }

        // If acceptance is required and missing, showing the dialog is deferred to the
        // terms-of-use flow. If the user closes or declines, the dialog is never shown. This path
        // shows it without calling trackScreenView.
        if (touAcceptanceIsRequired && !LegalRepo.hasUserAcceptedTermsOfUse) {
            showTermsOfUse {
                dialog.show(
                        mbAppFamilyActivity.supportFragmentManager,
                        getStackedBasedTag(tag)
                )
            }
        } else {
            // The screen view is tracked before show on this path only.
            screenViewTracker.trackScreenView(dialog)
            dialog.show(
                    mbAppFamilyActivity.supportFragmentManager,
                    getStackedBasedTag(tag)
            )
        }

    }

    override fun navigateToScreen(dialog: BaseDialogFragment<*>,
                                  tag: String,
                                  asSubLeafPage: Boolean,
                                  isAnimationRequired:Boolean,
                                  touAcceptanceIsRequired: Boolean) {
        // Unlike navigateTo, a duplicate is dropped here without logging. The dialog is shown
        // under the tag exactly as given, without getStackedBasedTag.
        if (isLeafPageLastInStack(tag)) return
        // initUi runs before either show path, so the dialog is configured even when showing waits
        // on terms of use.
        dialog.initUi(asSubLeafPage, isAnimationRequired)
        if (touAcceptanceIsRequired && !LegalRepo.hasUserAcceptedTermsOfUse) {
            showTermsOfUse {
                dialog.showWithTag(mbAppFamilyActivity.supportFragmentManager,tag)
            }
        } else {
            screenViewTracker.trackScreenView(dialog)
            dialog.showWithTag(mbAppFamilyActivity.supportFragmentManager,tag)
        }
    }

    /**
     * Continue casts mbAppFamilyActivity to MainActivity, so it must be a MainActivity here or the
     * cast throws ClassCastException. Close dismisses the popup without running
     * onTermsOfUseAccepted.
     */
    internal fun showTermsOfUse(onTermsOfUseAccepted: () -> Unit) {
        MBDialogFragment.Builder().apply {
            withTitle(featureBasedPopupContentProvider.getTermsOfUseTitle())
            withMessage(featureBasedPopupContentProvider.getTermsOfUseDescription())
            withNegativeButton(mbAppFamilyActivity.getString(R.string.mystar_generic_close))
            withPositiveButton(
                    mbAppFamilyActivity.getString(R.string.mystar_generic_continue)
            ) {
                (mbAppFamilyActivity as MainActivity).openTermsOfUse { userAccepted ->
                    if (userAccepted) {
                        // This runs only on acceptance; a refusal leaves the requested page
                        // unopened.
                        onTermsOfUseAccepted()
                    }
                }
            }
        }.build().show(
                mbAppFamilyActivity.supportFragmentManager,
                null
        )
    }

    private fun navigateToPersonalizationScreen(
            dialog: BaseDialogFragment<*>,
            tag: String,
            asSubLeafPage: Boolean = false
    ) {
        // The same tag check also runs inside navigateToScreen. It is repeated here so that a
        // skipped page is not tracked as a navigation.
        if (isLeafPageLastInStack(tag)) return
        dialog.initUi(asSubLeafPage)
        navigateToScreen(dialog, tag, asSubLeafPage)
        // Map the leaf page tag to the name used for tracking
        val event = when (tag) {
            "leafpage-ambient-lighting" -> "rcp_ambientLightning"
            "leafpage-time-and-date" -> "rcp_timeAndDate"
            "leafpage-route-settings" -> "rcp_routeSettings"
            "leafpage-digital-lights" -> "rcp_lights"
            "leafpage-vehicle-settings" -> "rcp_vehicleSettings"
            "leafpage-styles-and-display" -> "rcp_stylesAndDisplays"
            else -> {
               // Tags without a mapping are tracked under the leaf page tag itself, for example
               // "leafpage-foo" is tracked as "leafpage-foo".
               tag
            }
        }
        PersonalizationEvent.UserNavigated(event).trackEvent()
    }


}
