/*
 * Converts a whole group of documents, with its captions and checkboxes, into database rows and
 * back. Saving gives every row of one group the same group id, built from subsystem, locale and
 * country. Loading flattens all stored groups and keeps only rows of the requested type whose
 * stored subsystem matches; captions and checkboxes are taken only from groups that held such
 * rows. Conversion of single documents goes to one row mapper per subsystem, chosen by runtime
 * class when saving and by the requested class when loading.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper

import com.ixtatia.mbmobilesdk.service.agreements.custom.domain.model.CustomUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model.NatconUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCaption as DomainCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementCheckbox as DomainCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementContent
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.AgreementEntry
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedAgreementCaption
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedAgreementCheckbox
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.CombinedUserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreement as UserAgreementEntity
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.UserAgreements as UserAgreementsEntity
import com.ixtatia.mbmobilesdk.service.agreements.soe.domain.model.SoeUserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.toas.domain.model.ToasUserAgreement

/**
 * Maps the documents of any subsystem to their stored rows and back; each subsystem has its own
 * row mapper.
 */
object UserAgreementsMapper {

    /**
     * The group id joins the first document's subsystem name, the locale and the country with
     * underscores; for example, SOE, "de-DE" and "DE" give "SOE_de-DE_DE". The group, every
     * document row, every caption and every checkbox share this id.
     */
    fun <T : UserAgreement> mapToEntity(agreements: UserAgreements<T>): CombinedUserAgreements {
        val first = agreements.agreements.firstOrNull()
        val agreementId = listOf(first?.subsystem?.name, agreements.locale, agreements.country).joinToString("_")
        return CombinedUserAgreements(
            agreements = UserAgreementsEntity(agreementId, agreements.locale, agreements.country),
            userAgreements = agreements.agreements.map { mapAgreementToEntity(it).apply { this.agreementId = agreementId } },
            agreementContent = agreements.captions.orEmpty().map {
                // Entries of a caption carry its id as captionId and leave checkboxId null;
                // checkbox entries below do the reverse, which lets the DAO store both in one
                // list.
                CombinedAgreementCaption(AgreementCaption(it.id, agreementId, it.content.text), entriesOf(it.content, captionId = it.id))
            },
            agreementCheckbox = agreements.checkboxes.orEmpty().map {
                CombinedAgreementCheckbox(
                    AgreementCheckbox(it.id, agreementId, it.content.text, it.consentRequired), entriesOf(it.content, checkboxId = it.id)
                )
            }
        )
    }

    /**
     * Makes one entry per document the content links to, keeping its document id and display name.
     */
    private fun entriesOf(content: AgreementContent, captionId: String? = null, checkboxId: String? = null) =
        content.documents.map { AgreementEntry(agreementCaptionId = captionId, agreementCheckboxId = checkboxId, displayName = it.displayName, documentId = it.documentId) }

    /** The stored text and documents (each saving adds the entries again, so they are read once per document). */
    private fun contentOf(text: String, entries: List<AgreementEntry>) =
        AgreementContent(text, entries.distinctBy { it.documentId }.map { AgreementContent.Document(it.documentId, it.displayName) })

    /**
     * Returns null when nothing is stored or when no stored row maps to type. Locale and country
     * come from the first group only.
     */
    fun <T : UserAgreement> mapToDomain(entities: List<CombinedUserAgreements>, type: Class<T>): UserAgreements<T>? {
        val first = entities.firstOrNull() ?: return null
        val agreements = entities.flatMap { it.userAgreements }.mapNotNull { mapAgreementToDomain(it, type) }
        if (agreements.isEmpty()) return null
        // Only groups that held at least one row of type contribute checkboxes and captions, so
        // those of other subsystems' groups stay out.
        val matching = entities.filter { entity -> entity.userAgreements.any { mapAgreementToDomain(it, type) != null } }
        return UserAgreements(first.agreements.locale, first.agreements.countryCode, agreements,
            checkboxes = matching.flatMap { it.agreementCheckbox }.map {
                // A null consentRequired reads as false. ifEmpty turns an empty list of checkboxes
                // or captions into null, which is the domain class's default.
                DomainCheckbox(it.agreementCheckbox.id, contentOf(it.agreementCheckbox.caption, it.entries), it.agreementCheckbox.consentRequired == true)
            }.ifEmpty { null },
            captions = matching.flatMap { it.agreementContent }.map {
                DomainCaption(it.content.id, contentOf(it.content.caption, it.entries))
            }.ifEmpty { null })
    }

    /**
     * Chooses the row mapper by the document's runtime class; a document of any other class throws
     * IllegalArgumentException, which stops the whole save.
     */
    private fun mapAgreementToEntity(agreement: UserAgreement): UserAgreementEntity = when (agreement) {
        is NatconUserAgreement -> NatconAgreementMapper.mapToEntity(agreement)
        is LdssoUserAgreement -> LdssoUserAgreementMapper.mapToEntity(agreement)
        is CustomUserAgreement -> CustomUserAgreementMapper.mapToEntity(agreement)
        is SoeUserAgreement -> SoeAgreementMapper.mapToEntity(agreement)
        is ToasUserAgreement -> ToasAgreementMapper.mapToEntity(agreement)
        else -> throw IllegalArgumentException("No mapper for ${agreement::class.java.simpleName}")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : UserAgreement> mapAgreementToDomain(entity: UserAgreementEntity, type: Class<T>): T? {
        // The mapper is picked by the requested type, not by the row, so it maps a row of any
        // subsystem; the check below discards rows of other subsystems.
        val agreement: UserAgreement? = when (type) {
            NatconUserAgreement::class.java -> NatconAgreementMapper.mapToDomain(entity)
            LdssoUserAgreement::class.java -> LdssoUserAgreementMapper.mapToDomain(entity)
            CustomUserAgreement::class.java -> CustomUserAgreementMapper.mapToDomain(entity)
            SoeUserAgreement::class.java -> SoeAgreementMapper.mapToDomain(entity)
            ToasUserAgreement::class.java -> ToasAgreementMapper.mapToDomain(entity)
            else -> null
        }
        // Keeps the document only when its subsystem name equals the subsystem string stored in
        // the row; a row whose stored subsystem differs gives null.
        return agreement?.takeIf { it.subsystem.name == entity.subsystem } as T?
    }
}
