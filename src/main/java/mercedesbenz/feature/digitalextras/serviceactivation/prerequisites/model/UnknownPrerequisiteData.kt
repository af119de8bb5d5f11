package mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.model

import android.text.SpannableString

/**
    View data for a unknons vehicle prerequisite item
 */
data class UnknownPrerequisiteData(val isDealerButtonVisible: Boolean,
                                   val title: String,
                                   val description: String,
                                   val hotlineButtonText: String,
                                   val dealerButtonText: SpannableString,
                                   val disclaimer: String) {}
