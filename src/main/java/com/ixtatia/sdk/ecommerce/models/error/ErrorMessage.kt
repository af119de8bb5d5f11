package com.ixtatia.sdk.ecommerce.models.error

import com.squareup.moshi.JsonClass

/**
 * An error that may refer to several offending values, each of which can carry its own message.
 *
 * @property errorCode The error code details for this error
 * @property message Used as a generic error message when [additionalErrorMessages] is null or
 * has no entry for the index of a value in [offendingValues]
 * @property additionalErrorMessages Optional; messages matched to [offendingValues] by index
 * @property offendingValues Values corresponding to the messages with the same index in the
 * additionalErrorMessages list
 */
@JsonClass(generateAdapter = true)
class ErrorMessage(
    val errorCode: ErrorCode,
    val message: String?,
    val additionalErrorMessages: List<String>?,
    val offendingValues: List<String>?
) {
  /**
   * The map is built once from the constructor values and is not rebuilt if it is reassigned.
   */
  var validationMessages: Map<String, String?>

  init {
    // indexOf finds the first match, so duplicate values share one message. For example, values
    // ["a","b"] with messages ["x"] give {a=x, b=message}.
    validationMessages = (offendingValues ?: listOf()).associate {
      it to (additionalErrorMessages?.getOrNull(
          (offendingValues ?: listOf()).indexOf(it)
      ) ?: message)
    }
  }
}
