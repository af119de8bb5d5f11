/*
 * Builds the ordered page lists for several multi-page popup dialogs, such as onboarding
 * tutorials, instruction steps, confirmations and success messages. Each top-level function reads
 * localized strings from the given Resources or Context and wraps every page in a
 * TopImageHeaderDialogViewPagerModel or RemoteKeyDialogViewPagerModel. A page model carries its
 * index, title, description, button titles, image, and optionally a tracking event, a scroll flag,
 * an image scale type, an extra redirect button or a right-button callback. Pages are appended in
 * display order and returned as List<MBViewpagerDialogPageModel>. The functions share no state.
 * Only the remote key tutorial and the wallbox onboarding change their pages at runtime, based on
 * feature flags, vehicle capabilities or redirect button visibility.
 */
package com.ixtatia.mycar.shared.popup.viewpager.helper

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.widget.ImageView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpEvent
import com.ixtatia.mycar.screen.leafpage.wallbox.global.buyonline.RedirectButtonConfigs
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.CapabilityDoorsHandleType
import com.ixtatia.ris.enterprise.shared.tracking.digitalkeyhandover.DigitalKeyHandoverEvent
import com.ixtatia.ris.enterprise.shared.tracking.wallbox.WallboxOnboardingEvent
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * Returns exactly four pages with pageNo 0 to 3. Page 0 has a close button on the left, and pages
 * 1 to 3 have a back button there instead. The right button reads next on pages 0 to 2 and
 * continue on page 3. Each page carries a StolenVehicleHelpEvent.ServiceExplanation whose label
 * names that step.
 */
fun createStolenVehicleHelpOnboardingPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    // Pages are added in the order they are built, so each page's list index equals its pageNo.
    val pageList = mutableListOf<MBViewpagerDialogPageModel>()

    // Only this first page passes an empty stepInfo literal. The later pages load a per-step
    // string from resources.
    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_close),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next),
        image = R.drawable.bg_svh_onboard_1,
        stepInfo = "",
        trackingEvent = StolenVehicleHelpEvent.ServiceExplanation("the_additional_security")
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next),
        image = R.drawable.bg_svh_onboard_2,
        stepInfo = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_step),
        trackingEvent = StolenVehicleHelpEvent.ServiceExplanation("start_the_assistant")
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 2,
        pageTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next),
        image = R.drawable.bg_svh_onboard_3,
        stepInfo = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_step),
        trackingEvent = StolenVehicleHelpEvent.ServiceExplanation("contact_our_experts")
    ).also { pageList.add(it) }

    // This last page differs from the middle ones only in its right-button string, which switches
    // from next to continue.
    TopImageHeaderDialogViewPagerModel(
        pageNo = 3,
        pageTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_continue),
        image = R.drawable.bg_svh_onboard_4,
        stepInfo = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_step),
        trackingEvent = StolenVehicleHelpEvent.ServiceExplanation("the_search_starts")
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Returns three or four pages, depending on the car alarm check and the door handle type. The
 * key-release page and the manual-unlock page are always added. The car alarm page comes first
 * when that service is available. The door-handle step is added only for WITH_CAP or EXTENDABLE
 * handles. For example, alarm active with WITH_CAP gives alarm 0, key release 1, cover flap 2 and
 * manual unlock 3. No alarm with G_CLASS gives key release at position 0 and manual unlock at
 * position 2.
 */
fun createRemoteKeyDeactivationTutorialPages(
    featureVisibilityChecker: FeatureVisibilityChecker,
    resources: Resources,
    vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    serviceIdChecker: ServiceIdChecker

): List<MBViewpagerDialogPageModel> {
    // Holds RemoteKeyDialogViewPagerModel pages under the common page model type, so the list
    // matches the return type directly.
    val pageList = mutableListOf<MBViewpagerDialogPageModel>()

    //pageNo 0
    var pageNo = 0
    // Both conditions must hold: the "ris-mycar-caralarm" feature must be visible and the
    // CAR_ALARM shortcut service must be activated. Because && short-circuits, isServiceActivated
    // is queried only when the feature is visible.
    val isCarAlarmServiceActive = featureVisibilityChecker.isFeatureVisible("ris-mycar-caralarm")
            && serviceIdChecker.isServiceActivated(ShortcutType.CAR_ALARM)

    // The alarm page has a close button on the left because it is the first page whenever it
    // appears. All later pages use back instead.
    if (isCarAlarmServiceActive) {
        RemoteKeyDialogViewPagerModel(
            position = pageNo,
            title = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_caralarm_subtitle_label_text),
            content = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_caralarm_description_label_text),
            negativeButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title),
            positiveButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
            icon = R.drawable.ic_remotekey_alarm
        ).also {
            pageList.add(it)
        }

        // Incremented only when the alarm page was added, which shifts every later position up by
        // one.
        pageNo += 1
    }

    //pageNo 0(w/o alarm) & 1(with alarm)
    RemoteKeyDialogViewPagerModel(
        position = pageNo,
        title = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_keyrelease_subtitle_label_text),
        content = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_keyrelease_description_label_text),
        negativeButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
        positiveButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
        icon = if (vehicleCapabilitiesProvider.isStar3Architecture) R.drawable.ic_star3_remotekey_step_1 else R.drawable.ic_remotekey_step_1
    ).also {
        // The key-release page is added unconditionally. Its icon depends only on
        // isStar3Architecture, not on the door handle type.
        pageList.add(it)
    }

    //pageNo 1(w/o alarm) & 2(with alarm)
    pageNo += 1
    // The when expression yields a page for WITH_CAP or EXTENDABLE, and null for every other
    // handle type. The ?.also below then adds nothing for those other types. pageNo was already
    // advanced before this step, so the next position moves forward even when no page is added
    // here.
    when (vehicleCapabilitiesProvider.doorsHandleType) {
        // A capped handle gets the cover-flap release text and the ic_remotekey_step_2 icon.
        CapabilityDoorsHandleType.WITH_CAP -> {
            RemoteKeyDialogViewPagerModel(
                position = pageNo,
                title = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_coverflaprelease_subtitle_label_text),
                content = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_coverflaprelease_description_label_text),
                negativeButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
                positiveButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
                icon = R.drawable.ic_remotekey_step_2
            )
        }
        // An extendable handle gets the door-handle release text and its own extendable icon.
        CapabilityDoorsHandleType.EXTENDABLE -> {
            RemoteKeyDialogViewPagerModel(
                position = pageNo,
                title = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_doorhandlerelease_subtitle_label_text),
                content = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_doorhandlerelease_description_label_text),
                negativeButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
                positiveButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title),
                icon = R.drawable.ic_remotekey_step_2_extendable
            )
        }

        else -> {
            // G_CLASS, WITHOUT_CAP and any other type have no step between key release and manual
            // unlock.
            null
        }
    }?.also {
        // Reached only when the when expression produced a non-null page.
        pageList.add(it)
    }

    //pageNo 2(w/o alarm) & 3(with alarm)
    pageNo += 1
    // The final page is always present and its right button reads got it. The description and the
    // icon are chosen by two separate when expressions on the same doorsHandleType. EXTENDABLE,
    // G_CLASS and WITHOUT_CAP each get matching text and artwork, while any other type, including
    // WITH_CAP, falls back to the generic manual-unlock text and ic_remotekey_step_3. A new handle
    // type has to be added to both branches to keep the text and icon consistent.
    RemoteKeyDialogViewPagerModel(
        position = pageNo,
        title = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_subtitle_label_text),
        content = resources.getString(
            when (vehicleCapabilitiesProvider.doorsHandleType) {
                // If the extendable text is selected here, the extendable icon is selected in the
                // icon branch below.
                CapabilityDoorsHandleType.EXTENDABLE -> R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_extendable_description_label_text
                CapabilityDoorsHandleType.G_CLASS -> R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_gclass_description_label_text
                CapabilityDoorsHandleType.WITHOUT_CAP -> R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_nocap_description_label_text
                else -> R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_description_label_text
            }
        ),
        negativeButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title),
        positiveButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_gotit_button_title),
        icon = when (vehicleCapabilitiesProvider.doorsHandleType) {
            CapabilityDoorsHandleType.EXTENDABLE -> R.drawable.ic_remotekey_step_3_extendable
            CapabilityDoorsHandleType.G_CLASS -> R.drawable.ic_remotekey_step_3_g_class
            CapabilityDoorsHandleType.WITHOUT_CAP -> R.drawable.ic_remotekey_step_3_without_cap
            else -> R.drawable.ic_remotekey_step_3
        }
    ).also {
        // Adding this page last keeps the manual-unlock step at the end of the list in every
        // combination.
        pageList.add(it)
    }

    // The list holds 3 or 4 pages, as traced in the function comment.
    return pageList
}

/**
 * Returns three fixed pages with pageNo 0 to 2: close/next, then back/next, then back/continue.
 * Unlike the stolen vehicle pages, no stepInfo is passed, so that field keeps the model's own
 * default. Each page tracks a DigitalKeyHandoverEvent.DigitalKeyServiceExplanation labelled with
 * its step.
 */
fun createDigitalKeyHandoverOnboardingPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<MBViewpagerDialogPageModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_page1_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_page1_description),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_popup_close_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_popup_next_button),
        image = R.drawable.bg_digital_key_handover_onboarding1,
        trackingEvent = DigitalKeyHandoverEvent.DigitalKeyServiceExplanation("digital_key_handover")
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_page2_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_page2_description),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_popup_back_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_popup_next_button),
        image = R.drawable.bg_digital_key_handover_onboarding2,
        trackingEvent = DigitalKeyHandoverEvent.DigitalKeyServiceExplanation("prepare_for_handover")
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 2,
        pageTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_page3_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_page3_description),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_popup_back_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_tutorial_popup_continue_button),
        image = R.drawable.bg_digital_key_handover_onboarding3,
        trackingEvent = DigitalKeyHandoverEvent.DigitalKeyServiceExplanation("handover_your_key")
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Returns three fixed instruction pages with pageNo 0 to 2, using the instructions popup button
 * strings: close/next, back/next, then back/got it. Each page tracks a
 * DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation labelled with the action shown on that
 * step.
 */
fun createDigitalKeyHandoverInstructionPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<MBViewpagerDialogPageModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instruction_card_step1_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_digital_key_handover_instruction_card_step1_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instructions_popup_close_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instructions_popup_next_button),
        image = R.drawable.bg_digitalkeyhandover_instructions_step1,
        trackingEvent = DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation("deposit_the_key_vehicle")
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instruction_card_step2_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_digital_key_handover_instruction_card_step2_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instructions_popup_back_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instructions_popup_next_button),
        image = R.drawable.bg_digitalkeyhandover_instructions_step2,
        trackingEvent = DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation("leave_your_vehicle")
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 2,
        pageTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instruction_card_step3_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_digital_key_handover_instruction_card_step3_subtitle),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instructions_popup_back_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_digital_key_handover_instructions_popup_gotit_button),
        image = R.drawable.bg_digitalkeyhandover_instructions_step3,
        trackingEvent = DigitalKeyHandoverEvent.DigitalKeyDigitalKeyPreparation("deactivate_deposited_key")
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Returns four pages with pageNo 0 to 3. Page 0 and page 3 can each carry an extra redirect
 * button, and that button is present only when the matching config in redirectButtonConfigs is
 * visible. Only page 3 receives a right-button callback, which dismisses the dialog. The Context
 * serves both for string lookup and for opening redirect URLs, and the button lambdas keep a
 * reference to it.
 */
fun createWallBoxOnBoardingPages(context: Context, redirectButtonConfigs: RedirectButtonConfigs): List<MBViewpagerDialogPageModel> {
    // Typed as the concrete model so that pages with button configs can be collected. It is
    // returned as the wider page model type at the end.
    val pageList = mutableListOf<TopImageHeaderDialogViewPagerModel>()

    //step 1
    val preCheckButtonConfig = when {
        // When the pre-check config is visible, this builds a button with a hint title, a label
        // and a leading icon. The onClick lambda runs only when the button is tapped, not while
        // the pages are being built. It records the PreCheckEvent first and then opens the
        // pre-check redirect URL with the captured context.
        redirectButtonConfigs.preCheckConfig.isVisible -> {
            TopImageHeaderDialogViewPagerModel.ButtonConfig(
                titleResId = R.string.mystar_leafpage_global_wallbox_onboarding_precheck_hint,
                buttonTextResId = R.string.mystar_leafpage_global_wallbox_precheck_button,
                leftImgResId = R.drawable.ic_wallbox_pre_check,
                onClick = {
                    WallboxOnboardingEvent.PreCheckEvent.trackEvent()
                    redirectButtonConfigs.preCheckConfig.openRedirectUrl(context)
                }
            )
        }
        else -> {
            // A null config means page 0 gets no extra button.
            null
        }
    }

    // Only page 0 and page 3 pass a buttonConfig. Only page 0 sets canEnableScrolling in this
    // flow.
    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step1_title),
        pageDescription = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step1_content),
        leftButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_close_button),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        image = R.drawable.wallbox_onboarding_1,
        canEnableScrolling = true,
        buttonConfig = preCheckButtonConfig
    ).also { pageList.add(it) }

    //step 2
    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step2_title),
        pageDescription = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step2_content),
        leftButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_back_button),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        image = R.drawable.wallbox_onboarding_2
    ).also { pageList.add(it) }

    //step 3
    TopImageHeaderDialogViewPagerModel(
        pageNo = 2,
        pageTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step3_title),
        pageDescription = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step3_content),
        leftButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_back_button),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        image = R.drawable.wallbox_onboarding_3
    ).also { pageList.add(it) }

    //step 4
    val buyNowButtonConfig = when {
        // This mirrors the pre-check logic for the buy-online config: it tracks BuyOnlineEvent and
        // then opens the buy-online redirect URL, but only if the config is visible.
        redirectButtonConfigs.buyOnlineConfig.isVisible -> {
            TopImageHeaderDialogViewPagerModel.ButtonConfig(
                titleResId = R.string.mystar_leafpage_global_wallbox_onboarding_buy_online_hint,
                buttonTextResId = R.string.mystar_leafpage_global_wallbox_buy_online_button,
                leftImgResId = R.drawable.ic_wallbox_shopping,
                onClick = {
                    WallboxOnboardingEvent.BuyOnlineEvent.trackEvent()
                    redirectButtonConfigs.buyOnlineConfig.openRedirectUrl(context)
                }
            )
        }
        else -> {
            // A null config means the last page gets no buy-online button.
            null
        }
    }

    // Receives the dialog fragment that shows the pages and dismisses it. This lets the last
    // page's add-wallbox button close the popup.
    val function: (MBViewpagerDialogFragment) -> Unit = { dialog: MBViewpagerDialogFragment ->
        dialog.dismiss()
    }

    // The last page shows close on the left and the add-wallbox string on the right, attaches the
    // optional buy-online button and uses the dismiss callback for its right button.
    TopImageHeaderDialogViewPagerModel(
        pageNo = 3,
        pageTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step4_title),
        pageDescription = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_step4_content),
        leftButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_close_button),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_add_wall_box_button),
        image = R.drawable.wallbox_onboarding_4,
        buttonConfig = buyNowButtonConfig,
        onRightButtonClick = function
    ).also { pageList.add(it) }


    // toList() returns a new read-only copy, so callers cannot change the list that was used to
    // build the pages.
    return pageList.toList()
}

/**
 * Returns a single page with no leftButtonTitle passed, so only the right close button text is
 * supplied. CENTER_CROP scales the image to fill its view and crops the overflow. subText carries
 * the legal description below the main text. This page shares its drawable and its close-button
 * string with the deactivation success popup.
 */
fun createSelectiveKeyActivationSuccessPopupPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    val page = TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_selectivekey_successfuly_activated_alert_title),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_close_button),
        pageDescription = resources.getString(R.string.mystar_leafpage_selectivekey_successfuly_activated_alert_description_text),
        image = R.drawable.selective_key_deactivation_deactivated,
        canEnableScrolling = true,
        imageScaleType = ImageView.ScaleType.CENTER_CROP,
        subText = resources.getString(R.string.mystar_leafpage_selectivekey_successfuly_activated_alert_legal_description_text)
    )

    return listOf(page)
}

/**
 * Like the activation success page, but it also sets a left button with the book-appointment
 * string. Its title, description and legal subText all come from the missing-key deactivation
 * strings.
 */
fun createSelectiveKeyDeactivationSuccessPopupPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    val page = TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_title),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_book_apointment_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_close_button),
        pageDescription = resources.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_description_text),
        image = R.drawable.selective_key_deactivation_deactivated,
        canEnableScrolling = true,
        imageScaleType = ImageView.ScaleType.CENTER_CROP,
        subText = resources.getString(R.string.mystar_leafpage_selectivekey_successfull_deactivated_alert_missing_key_legal_description_text)
    )

    return listOf(page)
}

/**
 * Returns a single confirmation page whose description is a styled SpannableStringBuilder, not a
 * plain String. The left button cancels, and the right button reuses the remote-key deactivation
 * confirm string.
 */
fun createKeyDeactivationPopup(resources: Resources): List<MBViewpagerDialogPageModel> {
    // Joins three separately translated parts with single spaces and makes only the middle part
    // bold. For example, parts "A", "B" and "C" produce "A B C" followed by a newline, with "B" in
    // bold.
    val description = SpannableStringBuilder().apply {
        append(resources.getString(R.string.mystar_leafpage_selectivekey_command_deactivation_alert_body_sentence_1_part_1))
        append(" ")
        // The bold styling is applied only to the text appended by this call. The surrounding
        // parts are added with plain append.
        appendStringWithBold(resources.getString(R.string.mystar_leafpage_selectivekey_command_deactivation_alert_body_sentence_1_part_2), 0)
        append(" ")
        append(resources.getString(R.string.mystar_leafpage_selectivekey_command_deactivation_alert_body_sentence_1_part_3))
        // A newline character is appended after the third part, so the description always ends in
        // a line break.
        append('\n')
    }

    // The image reuses the first digital key handover instruction drawable. Scrolling is enabled
    // and the image is center-cropped, as on the selective key success pages.
    val page = TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_selectivekey_command_deactivate_choice_alert_title_text),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_selectivekey_command_deactivate_choice_alert_cancel_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button),
        pageDescription = description,
        image = R.drawable.bg_digitalkeyhandover_instructions_step1,
        canEnableScrolling = true,
        imageScaleType = ImageView.ScaleType.CENTER_CROP
    )

    // A one-element list, so the dialog shows a single page.
    return listOf(page)
}

/**
 * Returns three fixed pages with pageNo 0 to 2. The texts come from the personal backgrounds
 * tutorial strings, and the buttons use the generic tutorial labels: close/next, back/next, then
 * back/done. No tracking event or extra button is passed.
 */
fun createCoDriverOnBoardingPages(context: Context): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<TopImageHeaderDialogViewPagerModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = context.getString(R.string.mystar_leafpage_personal_backgrounds_tutorial_step_1_title),
        pageDescription = context.getString(R.string.mystar_leafpage_personal_backgrounds_tutorial_step_1_text),
        leftButtonTitle = context.getString(R.string.mystar_generic_tutorial_button_close),
        rightButtonTitle = context.getString(R.string.mystar_generic_tutorial_button_next),
        image = R.drawable.codriver_display_onboarding_1,
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = context.getString(R.string.mystar_leafpage_personal_backgrounds_tutorial_step_2_title),
        pageDescription = context.getString(R.string.mystar_leafpage_personal_backgrounds_tutorial_step_2_text),
        leftButtonTitle = context.getString(R.string.mystar_generic_tutorial_button_back),
        rightButtonTitle = context.getString(R.string.mystar_generic_tutorial_button_next),
        image = R.drawable.codriver_display_onboarding_2,
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 2,
        pageTitle = context.getString(R.string.mystar_leafpage_personal_backgrounds_tutorial_step_3_title),
        pageDescription = context.getString(R.string.mystar_leafpage_personal_backgrounds_tutorial_step_3_text),
        leftButtonTitle = context.getString(R.string.mystar_generic_tutorial_button_back),
        rightButtonTitle = context.getString(R.string.mystar_generic_tutorial_button_done),
        image = R.drawable.codriver_display_onboarding_3,
    ).also { pageList.add(it) }

    // The concrete-typed list is returned as the wider page model type.
    return pageList
}

/**
 * Returns three pages. Each passes trackingEvent = null explicitly, so opening this tutorial
 * records no tracking event. The first two pages use this flow's own close, back and next strings,
 * and the last page uses the generic done label.
 */
fun createDigitalCarKeyOnboardingPages(resources: Resources): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<TopImageHeaderDialogViewPagerModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_page1_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_page1_description),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_close_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_next_button),
        image = R.drawable.digital_car_key_onboarding_1,
        trackingEvent = null,
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_page2_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_page2_description),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_back_button),
        rightButtonTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_next_button),
        image = R.drawable.digital_car_key_onboarding_2,
        trackingEvent = null
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 3,
        pageTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_page3_title),
        pageDescription = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_page3_description),
        leftButtonTitle = resources.getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_back_button),
        rightButtonTitle = resources.getString(R.string.mystar_generic_tutorial_button_done),
        image = R.drawable.digital_car_key_onboarding_3,
        trackingEvent = null,
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Returns two pages, both with a close button on the left. The right-button text on both pages is
 * the wallbox onboarding next-button string, so changing that string also changes this flow. Only
 * page 0 enables scrolling.
 */
fun createRoutinesOnBoardingPages(context: Context): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<TopImageHeaderDialogViewPagerModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = context.getString(R.string.mystar_leafpage_routines_title),
        pageDescription = context.getString(R.string.mystar_leafpage_routines_onboarding_1),
        leftButtonTitle = context.getString(R.string.mystar_generic_close),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        image = R.drawable.routines_onboarding_1,
        canEnableScrolling = true
    ).also { pageList.add(it) }

    TopImageHeaderDialogViewPagerModel(
        pageNo = 1,
        pageTitle = context.getString(R.string.mystar_leafpage_routines_title_dataprivacy),
        pageDescription = context.getString(R.string.mystar_leafpage_routines_onboarding_4),
        leftButtonTitle = context.getString(R.string.mystar_generic_close),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_global_wallbox_onboarding_next_button),
        image = R.drawable.routines_onboarding_2,
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Returns one scrollable page that has a title, an image and a close button on the left. Both
 * pageDescription and rightButtonTitle are passed as empty string literals.
 */
fun createRoutinesSettingEncryptionPages(context: Context): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<TopImageHeaderDialogViewPagerModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = context.getString(R.string.mystar_leafpage_routines_onboarding_encryption_title),
        pageDescription = "",
        leftButtonTitle = context.getString(R.string.mystar_generic_close),
        rightButtonTitle = "",
        image = R.drawable.routines_onboarding_3,
        canEnableScrolling = true
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Has the same single-page shape as the routines encryption page: a scrollable page with a close
 * button on the left and empty rightButtonTitle. Unlike that page, it has a non-empty description
 * from the departure time info popup text.
 */
fun createDepartureTimeLeaOnboardingPages(context: Context): List<MBViewpagerDialogPageModel> {
    val pageList = mutableListOf<TopImageHeaderDialogViewPagerModel>()

    TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_lea_global_info_popup_title),
        pageDescription = context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_lea_global_info_popup_text),
        leftButtonTitle = context.getString(R.string.mystar_generic_close),
        rightButtonTitle = "",
        image = R.drawable.lea_onboarding,
        canEnableScrolling = true
    ).also { pageList.add(it) }

    return pageList
}

/**
 * Single NACS disclaimer page. The right button title leads to managing the adapters.
 */
fun createNacsPopup(context: Context): List<MBViewpagerDialogPageModel> {
    // Scrolling is enabled and the wide adapter image is center-cropped. No onRightButtonClick is
    // passed here, so any action for the manage button has to be supplied elsewhere.
    val page = TopImageHeaderDialogViewPagerModel(
        pageNo = 0,
        pageTitle = context.getString(R.string.mystar_leafpage_vehiclebattery_nacs_disclaimer_title),
        pageDescription = context.getString(R.string.mystar_leafpage_vehiclebattery_nacs_disclaimer_subtitle),
        leftButtonTitle = context.getString(R.string.mystar_generic_close),
        rightButtonTitle = context.getString(R.string.mystar_leafpage_vehiclebattery_nacs_disclaimer_manage),
        image = R.drawable.nacs_adapters_wide,
        canEnableScrolling = true,
        imageScaleType = ImageView.ScaleType.CENTER_CROP,
    )

    // Returns a single-page list, like the other one-page popups.
    return listOf(page)
}
