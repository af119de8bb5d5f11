/*
 * Holds one Natcon user agreement as a data class that Android can pass in a Parcel through
 * @Parcelize, with a default for every field and the subsystem set to NATCON unless another is
 * given. It takes part in the shared UserAgreement model by overriding its properties. equals and
 * hashCode are written by hand so that fileContent, a ByteArray, is compared and hashed by its
 * bytes instead of by array identity. Both methods cover the same fifteen properties.
 */
package com.ixtatia.mbmobilesdk.service.agreements.natcon.domain.model

import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementsSubsystem
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementContentType
import kotlinx.parcelize.Parcelize

/**
 * NatconUserAgreement is the parcelable model of a Natcon user agreement.
 */
@Parcelize
public data class NatconUserAgreement(
  override val documentId: String = "",
  override val originalUrl: String = "",
  override val documentVersion: String? = null,
  override val displayName: String? = null,
  override val documentLocale: String = "",
  override val countryCode: String = "",
  override var filePath: String? = null,
  override val acceptedByUser: AgreementAcceptanceState = AgreementAcceptanceState.UNKNOWN,
  public val text: String = "",
  public val mandatory: Boolean = false,
  public val position: Int = 0,
  override var fileContent: ByteArray? = null,
  public val language: String? = null,
  override val contentType: UserAgreementContentType = UserAgreementContentType.UNKNOWN,
  override val subsystem: AgreementsSubsystem = AgreementsSubsystem.NATCON
) : UserAgreement(), Parcelable {
  /**
   * Two agreements are equal only when all fifteen properties match, and two null fileContent
   * arrays count as matching. Because of the type check, an instance of another UserAgreement
   * subclass is never equal to this one, even with the same values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NatconUserAgreement) return false

    if (documentId != other.documentId) return false
    if (originalUrl != other.originalUrl) return false
    if (documentVersion != other.documentVersion) return false
    if (displayName != other.displayName) return false
    if (documentLocale != other.documentLocale) return false
    if (countryCode != other.countryCode) return false
    if (filePath != other.filePath) return false
    if (acceptedByUser != other.acceptedByUser) return false
    if (text != other.text) return false
    if (mandatory != other.mandatory) return false
    if (position != other.position) return false
    // File content is compared by value
    if (!fileContent.contentEquals(other.fileContent)) return false
    if (language != other.language) return false
    if (contentType != other.contentType) return false
    if (subsystem != other.subsystem) return false

    return true
  }

  /**
   * Folds each property in by multiplying the running result by 31 and adding that property's
   * hash, with 0 for a null. For example, a null documentVersion makes the result simply 31 times
   * its previous value.
   */
  override fun hashCode(): Int {
    var result = documentId.hashCode()
    result = 31 * result + originalUrl.hashCode()
    result = 31 * result + (documentVersion?.hashCode() ?: 0)
    result = 31 * result + (displayName?.hashCode() ?: 0)
    result = 31 * result + documentLocale.hashCode()
    result = 31 * result + countryCode.hashCode()
    // filePath and fileContent are var. Changing either one while the agreement is a HashSet
    // member or a HashMap key changes this hash, and the entry can then no longer be found.
    result = 31 * result + (filePath?.hashCode() ?: 0)
    result = 31 * result + acceptedByUser.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + mandatory.hashCode()
    result = 31 * result + position.hashCode()
    // Hashing the array contents stays consistent with equals, which compares the bytes by value,
    // so agreements with the same bytes hash alike.
    result = 31 * result + (fileContent?.contentHashCode() ?: 0)
    result = 31 * result + (language?.hashCode() ?: 0)
    result = 31 * result + contentType.hashCode()
    result = 31 * result + subsystem.hashCode()
    return result
  }
}
