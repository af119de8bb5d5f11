/*
 * Builds the ordered page lists for two view-pager tutorial dialogs and reads every label from
 * Android string resources. Each builder appends page models to a fresh mutable list, and a
 * running counter gives each page its position, so the index passed in always matches the page's
 * place in the list. The remote key tutorial adds its alarm page only when both a feature
 * visibility check and a service activation check pass. The stolen vehicle help onboarding always
 * yields the same four pages. Callers receive a mutable list and can still change it.
 */
package com.ixtatia.mycar.shared.popup.viewpager.helper

import android.content.res.Resources
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.remotekeydeactivation.RemoteKeyDialogViewPagerModel
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.recyclerview.TopImageHeaderDialogViewPagerModel
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogPageModel

/**
 * Returns three pages, or four when the alarm page is included; the last page always uses the "got
 * it" label as its next-button text.
 */
fun createRemoteKeyDeactivationTutorialPages(featureVisibilityChecker: FeatureVisibilityChecker, resources: Resources): MutableList<MBViewpagerDialogPageModel> {

    val remoteKeyDeactivationPageModels = mutableListOf<MBViewpagerDialogPageModel>()
    // Holds the position of the next page. It starts at zero and grows only after a page is added,
    // so the key release page gets index 1 when the alarm page exists and 0 otherwise.
    var startIndexForInteger = 0

    // Show the alarm activation page if necessary
    if (featureVisibilityChecker.isFeatureVisible("ris-mycar-caralarm") && ServiceIdChecker.isServiceActivated(ShortcutType.CAR_ALARM)) {

        // Both conditions must hold. A visible car alarm feature with an inactive service, or the
        // reverse, skips this page entirely. Because this page comes first, its back button uses
        // the close label.
        val titleText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_caralarm_subtitle_label_text)
        val descriptionText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_caralarm_description_label_text)
        val backButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title)
        val nextButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title)

        remoteKeyDeactivationPageModels.add(RemoteKeyDialogViewPagerModel(startIndexForInteger, titleText, descriptionText, backButtonText, nextButtonText, R.drawable.ic_remotekey_alarm))
        startIndexForInteger++
    }

    // The key release page is always added, and its back button uses the back label even when it
    // ends up first in the list.
    val titleText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_keyrelease_subtitle_label_text)
    val descriptionText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_keyrelease_description_label_text)
    val backButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title)
    val nextButtonText = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title)

    remoteKeyDeactivationPageModels.add(RemoteKeyDialogViewPagerModel(startIndexForInteger, titleText, descriptionText, backButtonText, nextButtonText, R.drawable.ic_remotekey_step_1))
    startIndexForInteger++

    val titleText2 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_coverflaprelease_subtitle_label_text)
    // The cover flap step follows key release, at index 2 with the alarm page or 1 without it.
    val descriptionText2 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_coverflaprelease_description_label_text)
    val backButtonText2 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title)
    val nextButtonText2 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title)

    remoteKeyDeactivationPageModels.add(RemoteKeyDialogViewPagerModel(startIndexForInteger, titleText2, descriptionText2, backButtonText2, nextButtonText2, R.drawable.ic_remotekey_step_2))
    startIndexForInteger++

    val titleText3 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_subtitle_label_text)
    val descriptionText3 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_manualunlockdoor_description_label_text)
    val backButtonText3 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_back_button_title)
    val nextButtonText3 = resources.getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_gotit_button_title)

    // This is the final page, so the counter is not incremented afterwards.
    remoteKeyDeactivationPageModels.add(RemoteKeyDialogViewPagerModel(startIndexForInteger, titleText3, descriptionText3, backButtonText3, nextButtonText3, R.drawable.ic_remotekey_step_3))

    return remoteKeyDeactivationPageModels
}

/**
 * Always returns four onboarding pages in order, with indices 0 to 3 and one header image each.
 */
fun createStolenVehicleHelpOnboardingPages(resources: Resources): MutableList<MBViewpagerDialogPageModel> {
    val onboardingPageModels = mutableListOf<MBViewpagerDialogPageModel>()

    var startIndexForInteger = 0

    val title0 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_title)
    val description0 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_0_subtitle)
    val backButtonText0 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_close)
    val nextButtonText0 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next)
    // The intro page passes an empty step label where the later pages pass their step text, and
    // its back button uses the close label.
    onboardingPageModels.add(TopImageHeaderDialogViewPagerModel(startIndexForInteger, title0, description0, backButtonText0, nextButtonText0, R.drawable.bg_svh_onboard_1,""))
    startIndexForInteger++

    val title1 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_title)
    val description1 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_subtitle)
    val backButtonText1 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back)
    val nextButtonText1 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next)
    // Pages 1 to 3 each carry their own step label, which the intro page does not have.
    val step1 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_1_step)
    onboardingPageModels.add(TopImageHeaderDialogViewPagerModel(startIndexForInteger, title1, description1, backButtonText1, nextButtonText1, R.drawable.bg_svh_onboard_2,step1))
    startIndexForInteger++

    val title2 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_title)
    val description2 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_subtitle)
    val backButtonText2 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back)
    val nextButtonText2 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_next)
    val step2 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_2_step)
    onboardingPageModels.add(TopImageHeaderDialogViewPagerModel(startIndexForInteger, title2, description2, backButtonText2, nextButtonText2, R.drawable.bg_svh_onboard_3,step2))
    startIndexForInteger++

    val title3 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_title)
    val description3 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_subtitle)
    val backButtonText3 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_back)
    // The last page uses the continue label in place of the next label; its index is 3 and no
    // increment follows.
    val nextButtonText3 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_continue)
    val step3 = resources.getString(R.string.mystar_leafpage_stolen_vehicle_help_intro_tutorial_step_3_step)
    onboardingPageModels.add(TopImageHeaderDialogViewPagerModel(startIndexForInteger, title3, description3, backButtonText3, nextButtonText3, R.drawable.bg_svh_onboard_4,step3))

    return onboardingPageModels
}
