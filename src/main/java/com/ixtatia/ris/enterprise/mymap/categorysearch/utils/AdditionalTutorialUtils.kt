/*
 * Holds the fixed content of the fuel-and-pay additional tutorial as string and drawable resource
 * ids. Both values are built once, when the file is loaded. Each getter returns the same instance
 * on every call, so callers share one list and one preview item.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.utils

import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial.AdditionalTutorialItem

/**
 * Four pages in display order, showing step images 1 to 4. Only the first page uses the skip label
 * on its back button, and only the last page uses the done label on its next button.
 */
private val additionalTutorialItems = listOf(
    AdditionalTutorialItem(
        title = R.string.fuel_and_pay_additional_tutorrial_tittleone,
        description = R.string.fuel_and_pay_additional_tutorrial_bodyone,
        icon = R.drawable.fueling_tutorial_image_step_1,
        backButtonText = R.string.mystar_leafpage_fuel_and_pay_skip,
        nextButtonText = R.string.mystar_leafpage_fuel_and_pay_next
    ),
    AdditionalTutorialItem(
        title = R.string.fuel_and_pay_additional_tutorrial_tittletwo,
        description = R.string.fuel_and_pay_additional_tutorrial_bodytwo,
        icon = R.drawable.fueling_tutorial_image_step_2,
        backButtonText = R.string.mystar_leafpage_fuel_and_pay_back,
        nextButtonText = R.string.mystar_leafpage_fuel_and_pay_next
    ),
    AdditionalTutorialItem(
        title = R.string.fuel_and_pay_additional_tutorrial_tittlethree,
        description = R.string.fuel_and_pay_additional_tutorrial_bodythree,
        icon = R.drawable.fueling_tutorial_image_step_3,
        backButtonText = R.string.mystar_leafpage_fuel_and_pay_back,
        nextButtonText = R.string.mystar_leafpage_fuel_and_pay_next
    ),
    AdditionalTutorialItem(
        title = R.string.fuel_and_pay_additional_tutorrial_tittlefour,
        description = R.string.fuel_and_pay_additional_tutorrial_bodyfour,
        icon = R.drawable.fueling_tutorial_image_step_4,
        backButtonText = R.string.mystar_leafpage_fuel_and_pay_back,
        nextButtonText = R.string.mystar_leafpage_fuel_and_pay_payment_summary_done_button
    )
)

/**
 * A single preview page that pairs the first page's title and body with the step 2 image, the back
 * label and the done label.
 */
private val additionalTutorialPreviewItem =
    AdditionalTutorialItem(
        title = R.string.fuel_and_pay_additional_tutorrial_tittleone,
        description = R.string.fuel_and_pay_additional_tutorrial_bodyone,
        icon = R.drawable.fueling_tutorial_image_step_2,
        backButtonText = R.string.mystar_leafpage_fuel_and_pay_back,
        nextButtonText = R.string.mystar_leafpage_fuel_and_pay_payment_summary_done_button
    )

/**
 * Callers index pages from 0 to 3, and the size of this list sets the page count.
 */
fun getAdditionalTutorialItems(): List<AdditionalTutorialItem> = additionalTutorialItems

fun getAdditionalTutorialPreviewItem(): AdditionalTutorialItem = additionalTutorialPreviewItem
