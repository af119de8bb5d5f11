/*
 * Converts consent models from two API shapes into the Consent domain variants Updatable, Link and
 * Remove, picking the variant from each model's consent type. The FixedConsent path converts its
 * type by enum name into DatachoiceConsentsInner.ConsentType and carries the description, while
 * the DatachoiceConsentsInner path reuses its type directly and sets no description. Both paths
 * hand any linkout to LinkoutMapper and leave the link null when there is none.
 */
package mercedes.privacycenter.framework.openapi.datachoices.mappers

import mercedes.privacycenter.entities.datachoices.Consent
import mercedes.privacycenter.framework.openapi.fixed_api.FixedConsent
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsent
import mercedes.privacycenter.framework.openapi.generated.models.DatachoiceConsentsInner
import mercedes.privacycenter.framework.repositories.common.mapper.EntityMapper

object ConsentsMapper : EntityMapper<Consent, FixedConsent> {
    /**
     * Dispatches on the DatachoiceConsent type. Each branch's valueOf on the constant name needs
     * DatachoiceConsentsInner.ConsentType to declare a constant with the same name, or it throws
     * IllegalArgumentException.
     */
    override fun mapFromModel(model: FixedConsent): Consent {
        return when (model.consentType) {
            DatachoiceConsent.ConsentType.UPDATEABLE -> {
                // In this path, only the updatable variant gets a consent value and a disabled
                // explanation.
                Consent.Updatable(
                    consentType = DatachoiceConsentsInner.ConsentType.valueOf(model.consentType.name),
                    consentId = model.consentId,
                    label = model.label,
                    description = model.description,
                    title = model.title,
                    disabled = model.disabled,
                    disabledExplanation = model.disabledExplanation,
                    analyticsLabel = model.analyticsLabel,
                    consentValue = model.consentValue
                )
            }

            DatachoiceConsent.ConsentType.LINK -> {
                // A null linkout gives a null link instead of a mapped one.
                Consent.Link(
                    consentType = DatachoiceConsentsInner.ConsentType.valueOf(model.consentType.name),
                    consentId = model.consentId,
                    label = model.label,
                    description = model.description,
                    title = model.title,
                    disabled = model.disabled,
                    analyticsLabel = model.analyticsLabel,
                    link = model.linkout?.let { LinkoutMapper.mapFromModel(it) }
                )
            }

            // Remove keeps only the shared fields, with no value, explanation or link.
            DatachoiceConsent.ConsentType.REMOVE -> {
                Consent.Remove(
                    consentType = DatachoiceConsentsInner.ConsentType.valueOf(model.consentType.name),
                    consentId = model.consentId,
                    label = model.label,
                    description = model.description,
                    title = model.title,
                    disabled = model.disabled,
                    analyticsLabel = model.analyticsLabel
                )
            }
        }
    }

    /**
     * Overload for the inner consent model, and not the EntityMapper override. It fills no
     * description or disabled explanation, and it reads the consent value from model.value.
     */
    fun mapFromModel(model: DatachoiceConsentsInner): Consent {
        // The else branch covers any type other than the three handled here, including a missing
        // one, and fails with IllegalArgumentException instead of returning a partial consent.
        return when (model.consentType) {
            DatachoiceConsentsInner.ConsentType.UPDATEABLE -> {
                Consent.Updatable(
                    consentType = model.consentType,
                    consentId = model.consentId,
                    label = model.label,
                    title = model.title,
                    disabled = model.disabled,
                    consentValue = model.value,
                    analyticsLabel = model.analyticsLabel
                )
            }

            DatachoiceConsentsInner.ConsentType.LINK -> {
                Consent.Link(
                    consentType = model.consentType,
                    consentId = model.consentId,
                    label = model.label,
                    title = model.title,
                    disabled = model.disabled,
                    analyticsLabel = model.analyticsLabel,
                    link = model.linkout?.let { LinkoutMapper.mapFromModel(it) }
                )
            }

            DatachoiceConsentsInner.ConsentType.REMOVE -> {
                Consent.Remove(
                    consentType = model.consentType,
                    consentId = model.consentId,
                    label = model.label,
                    title = model.title,
                    disabled = model.disabled,
                    analyticsLabel = model.analyticsLabel
                )
            }

            else -> { throw IllegalArgumentException("cannot map a consent without the consent type") }
        }
    }
}
