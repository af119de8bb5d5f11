/*
 * Models one entry of a data-choice consent list as a closed set of three variants. Each variant
 * is a data class whose consentType defaults to the matching generated enum value: UPDATEABLE,
 * REMOVE or LINK. Shared fields live on the sealed parent, so code can read labels or disabled
 * state from any Consent and use an exhaustive when only for variant data. Every field defaults to
 * null, so a variant can be built from partial data.
 */
package mercedes.privacycenter.entities.datachoices

import androidx.lifecycle.ViewModel
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.framework.openapi.generated.models.DisabledExplanation

/**
 * Each variant is also a ViewModel. Its data-class equals and hashCode compare only the
 * constructor properties.
 */
sealed class Consent : ViewModel() {
    /**
     * The constructor accepts any value here, so it matches the class only when left at its
     * default.
     */
    abstract val consentType: DatachoiceConsentsInner.ConsentType
    /**
     * The disabled fields and analyticsLabel are var and can change after construction, while the
     * id and texts stay fixed.
     */
    abstract val consentId: String?
    abstract val label: String?
    abstract val description: String?
    abstract val title: String?
    abstract var disabled: Boolean?
    abstract var disabledExplanation: DisabledExplanation?
    abstract var analyticsLabel: String?



    data class Updatable(
        var consentValue: Boolean? = null,
        override val consentType: DatachoiceConsentsInner.ConsentType = DatachoiceConsentsInner.ConsentType.UPDATEABLE,
        override val consentId: String? = null,
        override val label: String? = null,
        override val description: String? = null,
        override val title: String? = null,
        override var disabled: Boolean? = null,
        override var disabledExplanation: DisabledExplanation? = null,
        override var analyticsLabel: String? = null
    ): Consent()

    /**
     * Remove has no fields beyond the shared ones; only its class and its default consentType set
     * it apart.
     */
    data class Remove(
        override val consentType: DatachoiceConsentsInner.ConsentType = DatachoiceConsentsInner.ConsentType.REMOVE,
        override val consentId: String? = null,
        override val label: String? = null,
        override val description: String? = null,
        override val title: String? = null,
        override var disabled: Boolean? = null,
        override var disabledExplanation: DisabledExplanation? = null,
        override var analyticsLabel: String? = null
    ): Consent()

    /**
     * Link adds one optional UrlWithText, which stays null unless given.
     */
    data class Link(
        val link: UrlWithText? = null,
        override val consentType: DatachoiceConsentsInner.ConsentType = DatachoiceConsentsInner.ConsentType.LINK,
        override val consentId: String? = null,
        override val label: String? = null,
        override val description: String? = null,
        override val title: String? = null,
        override var disabled: Boolean? = null,
        override var disabledExplanation: DisabledExplanation? = null,
        override var analyticsLabel: String? = null
    ): Consent()
}
