/*
 * Converts the API's Linkout into the app's UrlWithText.
 */
package mercedes.privacycenter.framework.openapi.datachoices.mappers

import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.framework.openapi.generated.models.Linkout
import mercedes.privacycenter.framework.repositories.common.mapper.EntityMapper

object LinkoutMapper : EntityMapper<UrlWithText, Linkout> {
    /**
     * Both fields are copied as they are, nulls included.
     */
    override fun mapFromModel(model: Linkout): UrlWithText = UrlWithText(model.url, model.text)
}
