/*
 * Turns privacy-center user actions into analytics events. Each enum constant supplies an event
 * name. The two `track` overloads build a string map of screen, link, toggle and status
 * parameters, log it, and pass it to the tracking service of `PrivacyCenter.sdkProvider`. The
 * first overload uses caller-supplied strings as they are. The second resolves category and labels
 * from the data currently held by an `IMainDataViewModel`, through `parameters` and the companion
 * lookups. Missing required arguments stop an event. In the second overload, lookups that find
 * nothing only shorten or empty the map, and the event is still sent.
 */
package mercedes.privacycenter.managers

import mercedes.privacycenter.PrivacyCenter
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.config.trackingService
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.main.allConsents
import mercedes.privacycenter.entities.main.allDatachoices
import mercedes.privacycenter.viewmodels.IMainDataViewModel

/**
 * Each constant is one trackable interaction. The constant a call is made on decides which
 * parameter keys are filled and which arguments are required.
 */
enum class TrackingManager {
    privacyCenterNavigation {
        override fun getName(): String = "privacy_center_navigation"
    },
    dataOptionsInfobook {
        override fun getName(): String = "data_options_infobook"
    },
    dataChoiceChange {
        override fun getName(): String = "data_choice_change"
    },
    // Reported under the same event name as dataChoiceChange
    dataChoiceChangSaveButton {
        override fun getName(): String = "data_choice_change"
    },
    dataChoiceLegalDocument {
        override fun getName(): String = "data_choice_legal_document"
    },
    legalEntitySelector {
        override fun getName(): String = "legal_entity_selector"
    };

    /**
     * The returned string is used both as the `event` argument of `trackEvent` and in the log
     * line. Two constants return the same value here.
     */
    abstract fun getName(): String

    /**
     * Uses the strings exactly as given, and `identifier` is never read. For example,
     * `privacyCenterNavigation.track("consents")` sends `{screen=privacy_center,
     * link_name=consents}`, while a null `categoryName` sends nothing.
     */
    fun track(categoryName: String?, analyticsName: String? = null, identifier: String? = null, status: Boolean? = null) {
        when (this) {
            privacyCenterNavigation -> {
                if (categoryName == null) return
                val parameters = mutableMapOf<String, String>()
                parameters[tagKey] = "privacy_center"
                parameters[linkNameTagKey] = categoryName
                // Logs the event name followed by the map's `toString`, before the event is handed
                // to the tracking service.
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataOptionsInfobook -> {
                if (categoryName == null) return
                if (analyticsName == null) return
                val parameters = mutableMapOf<String, String>()
                parameters[tagKey] = categoryName
                parameters[linkNameTagKey] = analyticsName
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataChoiceChange -> {
                if (categoryName == null) return
                if (status == null) return
                val parameters = mutableMapOf<String, String>()
                parameters[tagKey] = categoryName
                // This check comes after the map is started, but it still returns before anything
                // is logged or sent. For example, `dataChoiceChange.track("cat", "toggleA", status
                // = true)` sends `{screen=cat, toggle_name=toggleA, status=1}`.
                if (analyticsName == null) return
                parameters[toggleNameTagKey] = analyticsName
                parameters[statusTagKey] = if (status) "1" else "0"
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataChoiceChangSaveButton -> {
                if (categoryName == null) return
                val parameters = mutableMapOf<String, String>()
                parameters[tagKey] = categoryName
                // The save button always reports the fixed link name "save", whatever
                // `analyticsName` holds.
                parameters[linkNameTagKey] = "save"
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataChoiceLegalDocument -> {
                // Not tracked through this entry point
            }
            legalEntitySelector -> {
                if (categoryName == null) return
                if (status == null) return
                val parameters = mutableMapOf<String, String>()
                parameters[tagKey] = categoryName
                // The status boolean is encoded as "1" or "0", the same as for `dataChoiceChange`.
                parameters[linkNameTagKey] = "selection_done"
                parameters[statusTagKey] = if (status) "1" else "0"
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
        }
    }

    /**
     * The null checks in each branch are what keep the `!!` operators in `parameters` from
     * throwing. `identifier` is checked for the infobook, change and legal-document events, and
     * `status` for the change and legal-entity events. `parameters` may still return an empty map,
     * and that map is sent.
     */
    fun track(category: CategoryType, mainData: IMainDataViewModel, identifier: String? = null, status: Boolean? = null) {
        when (this) {
            privacyCenterNavigation -> {
                // Navigation needs neither `identifier` nor `status`, so it is sent even when both
                // are null.
                val parameters = parameters(category, mainData, identifier, status)
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataOptionsInfobook -> {
                if (identifier == null) return
                val parameters = parameters(category, mainData, identifier, status)
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataChoiceChange -> {
                if (identifier == null) return
                if (status == null) return
                val parameters = parameters(category, mainData, identifier, status)
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataChoiceChangSaveButton -> {
                // The save event needs no identifier. Its map holds only the screen and the fixed
                // "save" link, or is empty if no category mapping is found.
                val parameters = parameters(category, mainData, identifier, status)
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            dataChoiceLegalDocument -> {
                if (identifier == null) return
                val parameters = parameters(category, mainData, identifier, status)
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
            legalEntitySelector -> {
                if (status == null) return
                val parameters = parameters(category, mainData, identifier, status)
                Logger.i("TRACKING: ${getName()}$parameters", this::class.simpleName)
                PrivacyCenter.sdkProvider.trackingService.trackEvent(parameters = parameters, event = getName())
            }
        }
    }

    /**
     * Builds the map by reading the view model's current state at call time. The screen value
     * comes from the category's analytics name, and the rest depends on the constant.
     */
    private fun parameters(category: CategoryType, mainData: IMainDataViewModel, identifier: String? = null, status: Boolean? = null): Map<String, String> {
        if (this == privacyCenterNavigation) {
            // Navigation keeps a fixed screen and reports the analytics category as link name when available
            val parameters = mutableMapOf(tagKey to "privacy_center")
            // Without loaded data, navigation still reports `screen=privacy_center`. It only omits
            // `link_name`.
            val commonData = getCommonData(mainData) ?: return parameters
            val dynamicCategoryPart = getAnalyticsCategory(commonData, category) ?: return parameters
            parameters[linkNameTagKey] = dynamicCategoryPart
            return parameters
        }

        // Every other event needs the category's analytics name. Without it the map is empty, but
        // the calling `track` still logs and sends the event.
        val commonData = getCommonData(mainData) ?: return emptyMap()
        val dynamicCategoryPart = getAnalyticsCategory(commonData, category)?:return emptyMap()

        val parameters = mutableMapOf<String, String>()
        parameters[tagKey] = dynamicCategoryPart

        when (this) {
            privacyCenterNavigation -> {}
            dataOptionsInfobook -> {
                // If no label is found, only the screen entry is reported.
                val label = getAnalyticsLabel(this, mainData, identifier!!)?: return parameters
                parameters[linkNameTagKey] = label
            }
            dataChoiceChange -> {
                val label = getAnalyticsLabel(this, mainData, identifier!!)?: return parameters
                parameters[toggleNameTagKey] = label
                // `status` was checked non-null in the calling branch, so `!!` holds here.
                parameters[statusTagKey] = if (status!!) "1" else "0"
            }
            dataChoiceChangSaveButton -> parameters[linkNameTagKey] = "save"
            dataChoiceLegalDocument -> {
                val label = getAnalyticsLabel(this, mainData, identifier!!)?: return parameters
                // Legal documents report their label under the same `toggle_name` key as consent
                // toggles.
                parameters[toggleNameTagKey] = label
            }
            legalEntitySelector -> {
                parameters[linkNameTagKey] = "selection_done"
                parameters[statusTagKey] = if (status!!) "1" else "0"

            }
        }
        return parameters
    }

    companion object {

        /**
         * These are the only keys ever written into a parameter map, shared by both `track`
         * overloads.
         */
        private const val tagKey = "screen"
        private const val linkNameTagKey = "link_name"
        private const val toggleNameTagKey = "toggle_name"
        private const val statusTagKey = "status"

        private fun getCommonData(mainData: IMainDataViewModel): CommonData? {
            // Reads a snapshot of the state's current value. The result is null whenever
            // `toData()` or any nested field in the chain is null.
            return mainData.state.value.toData()?.networkData?.commonData
        }

        private fun getAnalyticsCategory(commonData: CommonData, category: CategoryType): String? {
            // Uses `category.value` as the key into the analytics map. It returns null if the map
            // is absent or has no entry for that key.
            return commonData.categoryAnalyticsStructure?.get(category.value)
        }

        /**
         * Returns null for navigation, save and legal-entity events, and for any event whose
         * lookup finds no match. The only caller, `parameters`, then leaves the label key out.
         */
        private fun getAnalyticsLabel(manager: TrackingManager, mainData: IMainDataViewModel, identifier: String): String? {
            when (manager) {
                privacyCenterNavigation -> {}
                dataOptionsInfobook -> {
                    val datachoices = mainData.state.value.toData()?.networkData?.structuredCategories?.allDatachoices()
                    // Takes the first data choice whose id equals `identifier`, even if later
                    // entries share that id.
                    val analyticsLabel = datachoices?.find { it.datachoiceId == identifier }?.analyticsLabel
                    if (analyticsLabel != null) {
                        return analyticsLabel
                    }
                }
                dataChoiceChange -> {
                    // `identifier` is matched against consent ids first. If that consent has no
                    // label, the data choice containing the consent supplies one.
                    val consents = mainData.state.value.toData()?.networkData?.structuredCategories?.allConsents()
                    val consentAnalyticsLabel = consents?.find { it.consentId == identifier }?.analyticsLabel
                    if (consentAnalyticsLabel != null) {
                        return consentAnalyticsLabel
                    }
                    val consentDatachoices = mainData.state.value.toData()?.networkData?.structuredCategories?.allDatachoices()
                    // The `== true` comparison treats a data choice with a null consent list as
                    // not matching.
                    val datachoiceAnalyticsLabel = consentDatachoices?.find { datachoice -> datachoice.consents?.any { consent -> consent.consentId == identifier } == true }?.analyticsLabel
                    if (datachoiceAnalyticsLabel != null) {
                        return datachoiceAnalyticsLabel
                    }
                }
                dataChoiceChangSaveButton -> {}
                dataChoiceLegalDocument -> {
                    val datachoices = mainData.state.value.toData()?.networkData?.structuredCategories?.allDatachoices()
                    // `identifier` may be either an explainer link URL or a legal document id, so
                    // a data choice matches on either.
                    val datachoice = datachoices?.find { dataChoice ->
                        dataChoice.explainerLink?.url == identifier
                                || dataChoice.legalInfo?.legalDocuments?.find { legalDocument -> legalDocument.documentId == identifier } != null
                    }
                    // The label comes from a document whose id is a substring of `identifier`, not
                    // equal to it. For example, an identifier "terms/doc7" picks the document with
                    // id "doc7" in the matched data choice.
                    val analyticsLabel = datachoice?.legalInfo?.legalDocuments?.find { legalDocument -> legalDocument.documentId?.let { identifier.contains(it) } == true }?.analyticsLabel
                    if (analyticsLabel != null) {
                        return analyticsLabel
                    }
                }
                legalEntitySelector -> {

                }
            }
            // Every branch that found no label falls through to here.
            return null
        }
    }
}
