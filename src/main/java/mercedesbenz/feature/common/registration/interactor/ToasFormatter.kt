/*
 * Declares how agreement content is formatted into a display string.
 */
package mercedesbenz.feature.common.registration.interactor

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementContent

interface ToasFormatter {
  fun formatContent(content: AgreementContent, mandatory: Boolean = false): String
}
