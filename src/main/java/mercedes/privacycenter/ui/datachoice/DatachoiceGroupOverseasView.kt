/*
 * Renders one data-choice group as a padded, surface-coloured column that lists, for each
 * datachoice, its updatable consents and then an optional explainer text. A consent whose id
 * equals ALL_TIER1_CONSENT_ID acts as a master switch: it sets the local isOn state, and while
 * isOn is false every other consent view is shown disabled. Toggles go to onChange with the new
 * state and the consent id. Info clicks first send a tracking event and then navigate to an info
 * page route. Explainer links are passed on to onLinkClick only when they are profile or garage
 * links.
 */
package mercedes.privacycenter.ui.datachoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4

import mercedes.privacycenter.entities.common_data.CategoryIdentifier
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.allUpdatables
import mercedes.privacycenter.managers.TrackingManager
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.consents.ConsentUpdatableView
import mercedes.privacycenter.ui.helper.LinksMatcher
import mercedes.privacycenter.ui.helper.buildMBIndexAnnotatedString

/**
 * Consent id that marks the master consent of a group; matching is exact string equality.
 */
val ALL_TIER1_CONSENT_ID = "ALL_TIER1_ECO"

@Composable
fun DatachoiceGroupOverseasView(
    navController: NavController,
    datachoiceGroup: DatachoiceGroup,
    onChange: (Boolean, String) -> Unit,
    onLinkClick: (String) -> Unit = {},
    categoryIdentifier: CategoryIdentifier,
    categoryType: CategoryType
) {
    // Starts false, so other consents stay disabled until a tier-1 consent is met that is enabled
    // and has consentValue true.
    var isOn by remember { mutableStateOf(false) }
    Column {
        Column(
            modifier = Modifier
                .background(MBThemeProvider.colorScheme.surface1)
                .padding(horizontal = MBUnit_x4, vertical = MBUnit_x2)
        ) {
            // Datachoices and their consents render in list order; a datachoice with null consents
            // renders only its explainer link, if it has one.
            datachoiceGroup.datachoices.forEach { datachoice ->
                datachoice.consents?.allUpdatables()?.forEach { item ->
                    if (item.consentId != ALL_TIER1_CONSENT_ID) {
                        // Keyed on onChange, so the wrapper lambda is rebuilt only when the caller
                        // passes a new callback.
                        val onToggle: (Boolean, String) -> Unit = remember(onChange) {
                            { state, id ->
                                onChange(state, id)
                            }
                        }
                        // Unlike the tier-1 branch, this info action is always supplied, whether
                        // or not legalInfo is set.
                        val onInfo: (() -> Unit)? = remember(categoryIdentifier, datachoice, item, navController) {
                            {
                                TrackingManager.dataOptionsInfobook.track(
                                    categoryIdentifier.name,
                                    datachoice.analyticsLabel ?: item.analyticsLabel
                                )
                                // With CategoryIdentifier("categoryName", "categoryTitle") and
                                // datachoiceId "title", the route is
                                // "INFO_PAGE/categoryName/title/categoryTitle"; popUpTo removes
                                // back-stack entries above the CATEGORY destination.
                                navController.navigate("INFO_PAGE/${categoryIdentifier.name}/${datachoice.datachoiceId}/${categoryIdentifier.title}") {
                                    popUpTo("CATEGORY")
                                }
                            }
                        }
                        ConsentUpdatableView(
                            navController = navController,
                            consent = item,
                            onChange = onToggle,
                            onInfoClick = onInfo,
                            disabled = isOn.not()
                        )
                    } else {
                        // The tier-1 consent enables or disables the other consents of the group
                        isOn = item.disabled != true && item.consentValue == true
                        // isOn is updated before onChange runs, so the sibling consents re-enable
                        // or disable at once, without waiting for new group data.
                        val onToggle: (Boolean, String) -> Unit = remember(onChange) {
                            { state, id ->
                                isOn = state
                                onChange(state, id)
                            }
                        }
                        // The info action is offered only when the datachoice has legal info;
                        // otherwise null is passed.
                        val onInfo: (() -> Unit)? = if (datachoice.legalInfo != null) {
                            remember(categoryIdentifier, datachoice, item, navController, categoryType) {
                                {
                                    TrackingManager.dataOptionsInfobook.track(categoryIdentifier.name, datachoice.analyticsLabel ?: item.analyticsLabel)
                                    // This route has three segments and uses the category type
                                    // rather than the identifier name. The popUpTo target is the
                                    // destination named after the same type.
                                    navController.navigate("INFO_PAGE/${categoryType.name}/${datachoice.datachoiceId}") {
                                        when (categoryType) {
                                            CategoryType.ACCOUNT_RELATED -> popUpTo("ACCOUNT_RELATED")
                                            CategoryType.VEHICLE_RELATED -> popUpTo("VEHICLE_RELATED")
                                            CategoryType.DOCMS -> popUpTo("DOCMS")
                                        }
                                    }
                                }
                            }
                        } else null
                        // The master consent is disabled only by its own flag, never by isOn.
                        ConsentUpdatableView(navController = navController, consent = item, onChange = onToggle, onInfoClick = onInfo, disabled = item.disabled == true, showTopDivider = false)
                    }
                }
                // Rendered after all consents of the same datachoice.
                datachoice.explainerLink?.let { explainerLink ->
                    val linkClick = remember(onLinkClick) {
                        { link: String ->
                            if (LinksMatcher.isProfileLink(link) || LinksMatcher.isGarageLink(link)) {
                                onLinkClick(link)
                            }
                        }
                    }
                    // If the annotated string cannot be built, return@let skips the text entirely.
                    MBBodyTextView(text = explainerLink.buildMBIndexAnnotatedString(callback = linkClick) ?: return@let)
                }
            }
        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    // Preview data: the tier-1 consent has value true, so isOn becomes true and "label2" shows
    // enabled.
    DatachoiceGroupOverseasView(
        navController = rememberNavController(),
        datachoiceGroup = DatachoiceGroup(
            arrayListOf(
                Datachoice(
                    datachoiceId = "title",
                    consents = listOf(
                        Consent.Updatable(true, consentId = ALL_TIER1_CONSENT_ID, label = "label1"),
                        Consent.Updatable(true, label = "label2")
                    )
                )
            ),
            "I would like to receive individual information and tailored advice."
        ),
        onChange = { _, _ -> },
        categoryIdentifier = CategoryIdentifier("categoryName", "categoryTitle"),
        categoryType = CategoryType.ACCOUNT_RELATED
    )
}
