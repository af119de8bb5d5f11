/*
 * A fixed set of onboarding pages, each pairing a title string, a subtitle string and an image
 * drawable resource. The adapter reads these three resources for each page. The order the pages
 * appear in follows the array the view model supplies, which need not match the order declared
 * here.
 */
package com.ixtatia.mycar.screen.onboarding

import com.ixtatia.mycar.R

enum class OnBoardingPage(
    val titleRes: Int,
    val subTitleRes: Int,
    val imageRes: Int
) {
    PERSONALIZE(
        titleRes = R.string.mystar_onboarding1_title,
        subTitleRes = R.string.mystar_onboarding1_subtitle,
        imageRes = R.drawable.onboarding_personalize
    ),
    CONTROL(
        titleRes = R.string.mystar_onboarding2_title,
        subTitleRes = R.string.mystar_onboarding2_subtitle,
        imageRes = R.drawable.onboarding_control
    ),
    ROUTE_PLANNING(
        titleRes = R.string.mystar_onboarding3_title,
        subTitleRes = R.string.mystar_onboarding3_subtitle,
        imageRes = R.drawable.onboarding_route_planning
    ),
    MERCEDES_ME_ID(
        titleRes = R.string.mystar_onboarding4_title,
        subTitleRes = R.string.mystar_onboarding4_subtitle,
        imageRes = R.drawable.onboarding_mercedes_me_id
    )
}
