package mercedes.privacycenter.ui.helper

import mercedes.privacycenter.entities.common_data.CommonData

/** The title of the privacy center, as the backend names it. */
object PrivacyCenterTextProvider {
    fun getPrivacyCenterText(commonData: CommonData?): String = commonData?.title.orEmpty()
}
