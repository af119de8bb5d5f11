/*
 * Defines the sealed family-panel types, whose equality and hash codes are computed from field
 * values rather than identity. The base class compares and hashes the four shared fields. Each
 * subclass adds its own extra field on top of the base result, so two panels are equal only when
 * they are the same subtype and every field matches.
 */
package com.ixtatia.mycar.personalized.familypanels.model

import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLink
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * Base type of an abstract Family Panel that provides the basis on which all other concrete types
 * of family panels can be built upon.
 */
sealed class FamilyPanel(
    val title: String,
    val body: String,
    val actionTitle: String,
    val actionLink: DeepLink
) {
    class TablePanel(
        title: String,
        body: String,
        actionLink: DeepLink,
        actionTitle: String,
        val details: List<ListEntry>
    ) : FamilyPanel(title, body, actionTitle, actionLink) {
        /**
         * The base hash of the four shared fields is extended with the list of entries, so two
         * tables that differ only in their rows hash differently.
         */
        override fun hashCode(): Int = super.hashCode().addHash(details)

        override fun equals(other: Any?): Boolean {
            // super.equals already requires a FamilyPanel with matching shared fields; the type
            // check then rules out an ImagePanel that shares those fields.
            return super.equals(other) && other is TablePanel && details == other.details
        }
    }

    class ImagePanel(
        title: String,
        body: String,
        actionLink: DeepLink,
        actionTitle: String,
        val headlineImageUrl: String
    ) : FamilyPanel(title, body, actionTitle, actionLink) {
        override fun hashCode(): Int = super.hashCode().addHash(headlineImageUrl)

        override fun equals(other: Any?): Boolean {
            return super.equals(other) && other is ImagePanel && headlineImageUrl == other.headlineImageUrl
        }
    }

    /**
     * The shared fields are folded in a fixed order starting from initHash, matching exactly the
     * fields compared in equals.
     */
    override fun hashCode(): Int =
        initHash()
            .addHash(title)
            .addHash(body)
            .addHash(actionTitle)
            .addHash(actionLink)

    /**
     * Only the four shared fields are compared here; subtype fields are checked in the subclasses'
     * overrides.
     */
    override fun equals(other: Any?): Boolean {
        return other is FamilyPanel && title == other.title &&
            body == other.body && actionTitle == other.actionTitle &&
            actionLink == other.actionLink
    }
}
