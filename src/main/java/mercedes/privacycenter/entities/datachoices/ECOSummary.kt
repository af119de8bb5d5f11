/*
 * Holds the user's ecosystem consent summary in two shapes: the plain ECOSummary, and
 * ParcelableECOSummary, a @Parcelize mirror of it that can go into a Bundle.
 * toParcelableECOSummary copies the first into the second. EcosystemInfo carries the parcelable
 * one together with the texts of the ecosystem page.
 */
package mercedes.privacycenter.entities.datachoices

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The summary of the user's ecosystem consent: the chosen channels and data. */
data class ECOSummary(
    val summaryDatachoices: List<Datachoice>? = null,
) {
    /**
     * Inside ECOSummary this nested type shadows the package's Datachoice, so the list above holds
     * these two-field items and not full data choices.
     */
    data class Datachoice(
        val title: String? = null,
        val consents: List<Consent>? = null,
    )

    data class Consent(
        val label: String? = null,
        val value: String? = null,
    )
}

@Parcelize
data class ParcelableECOSummary(
    val summaryDatachoices: List<Datachoice>? = null,
) : Parcelable {
    @Parcelize
    data class Datachoice(
        val title: String? = null,
        val consents: List<Consent>? = null,
    ) : Parcelable {
        @Parcelize
        data class Consent(
            val label: String? = null,
            val value: String? = null,
        ) : Parcelable
    }
}

/**
 * Copies field by field and keeps the order; a null list stays null rather than becoming empty.
 */
fun toParcelableECOSummary(summary: ECOSummary): ParcelableECOSummary = ParcelableECOSummary(
    summary.summaryDatachoices?.map { datachoice ->
        ParcelableECOSummary.Datachoice(
            datachoice.title,
            datachoice.consents?.map { ParcelableECOSummary.Datachoice.Consent(it.label, it.value) },
        )
    }
)

/** What the ecosystem page shows. */
data class EcosystemInfo(
    val header: String? = null,
    val introduction: String? = null,
    val notGivenConsentText: String? = null,
    val ecosystemNotIdentifiable: String? = null,
    val ecoSummary: ParcelableECOSummary? = null,
)
