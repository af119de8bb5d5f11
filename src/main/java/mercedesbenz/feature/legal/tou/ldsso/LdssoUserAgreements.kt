/*
 * Holds the agreement list for one locale and country and offers lookups that pick a single
 * agreement by type or by document id. Each lookup returns the first match, so later duplicates
 * are ignored, and it returns null when nothing matches.
 */
package mercedesbenz.feature.legal.tou.ldsso

import com.ixtatia.mbmobilesdk.service.agreements.ldsso.domain.model.LdssoUserAgreement
import mercedesbenz.feature.legal.tou.BaseWrappedUserAgreement
import androidx.annotation.IdRes
import mercedesbenz.feature.legal.R

/**
 * With the defaults, an empty instance can exist, and every lookup below then returns null.
 */
data class LdssoUserAgreements(
    override val locale: String = "",
    override val countryCode: String = "",
    val agreements: List<LdssoUserAgreement> = emptyList(),
): BaseWrappedUserAgreement()

fun LdssoUserAgreements.eula(): LdssoUserAgreement? =
  agreements.firstOrNull { it.agreementType() == LdssoUserAgreement.Type.TERMS_OF_USE }

fun LdssoUserAgreements.dataProtection(): LdssoUserAgreement? =
  agreements.firstOrNull { it.agreementType() == LdssoUserAgreement.Type.DATA_PROTECTION }

fun LdssoUserAgreements.foss(): LdssoUserAgreement? =
  agreements.firstOrNull { it.agreementType() == LdssoUserAgreement.Type.FOSS }

/**
 * The imprint is matched by its document id text rather than by agreement type.
 */
fun LdssoUserAgreements.imprint(): LdssoUserAgreement? =
  agreements.firstOrNull { it.isImprint() }

/**
 * The test is a case-insensitive substring match, so any documentId containing ID_PART_IMPRINT in
 * any casing counts.
 */
fun LdssoUserAgreement.isImprint(): Boolean =
  documentId.contains(ID_PART_IMPRINT, ignoreCase = true)

/**
 * Maps six agreement types to view ids; any type not listed gives null, so callers must handle a
 * missing view id.
 */
@IdRes
fun LdssoUserAgreement.getId(): Int? = when (agreementType()) {
  LdssoUserAgreement.Type.DATA_PROTECTION -> R.id.legal_data_protection
  LdssoUserAgreement.Type.TERMS_OF_USE -> R.id.legal_terms_of_use
  LdssoUserAgreement.Type.FOSS -> R.id.legal_foss
  LdssoUserAgreement.Type.APP_DESCRIPTION -> R.id.legal_app_description
  LdssoUserAgreement.Type.THIRD_PARTY_CONTENT -> R.id.legal_foreign
  LdssoUserAgreement.Type.LEGAL_NOTICE -> R.id.legal_notice
  else -> null
}

const val ID_APP_DESCRIPTION = "APP_DESCRIPTION"
const val ID_THIRD_PARTY_CONTENT = "THIRD_PARTY_CONTENT"
private const val ID_PART_IMPRINT = "INFORMATION_ABOUT"
