package com.ixtatia.mmparkinglib.shared.network.errorhandler

import com.ixtatia.mmparkinglib.shared.utils.Constants
import com.ixtatia.mmparkinglib.shared.utils.getParkingErrorCode
import com.ixtatia.mmparkinglib.shared.utils.getParkingPoiSearchErrorCode
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Turns the error body of a failed call into an MBParkingKitError. The backends answer either
 * {"errors":[{"errorCode":"...","errorMessage":"..."}]}, {"errorCode":"..."} or, for the spot
 * search, {"code":7003,"message":"..."}; an optional "url" goes with the error, and for a license
 * plate error optionally the "licenseplateRegex" and "licenseplateSample" the plate has to match. A body that is none
 * of these gives UNKNOWN.
 */
object MBParkingErrorParser {
    private const val KEY_LICENSE_PLATE_REGEX = "licenseplateRegex"
    private const val KEY_LICENSE_PLATE_SAMPLE = "licenseplateSample"

    fun getParkingException(errorBody: ResponseBody?): MBParkingKitError {
        val error = MBParkingKitError()
        val text = errorBody?.string()
        if (text.isNullOrBlank()) return error
        try {
            val json = JSONObject(text)
            val errors = json.optJSONArray(Constants.KEY_ERRORS)
            val first = if (errors != null && errors.length() > 0) errors.optJSONObject(0) else json
            when {
                first?.has(Constants.KEY_ERROR_CODE) == true ->
                    error.setParkingErrorCode(first.getString(Constants.KEY_ERROR_CODE).getParkingErrorCode())
                json.has(Constants.KEY_CODE) ->
                    error.setParkingErrorCode(json.optInt(Constants.KEY_CODE).getParkingPoiSearchErrorCode())
            }
            (first?.optString(Constants.KEY_URL).takeUnless { it.isNullOrEmpty() }
                ?: json.optString(Constants.KEY_URL).takeUnless { it.isNullOrEmpty() })?.let { error.setUrl(it) }
            error.licenseplateRegex = first?.optString(KEY_LICENSE_PLATE_REGEX).takeUnless { it.isNullOrEmpty() }
            error.licenseplateSample = first?.optString(KEY_LICENSE_PLATE_SAMPLE).takeUnless { it.isNullOrEmpty() }
        } catch (e: JSONException) {
            // Not JSON: the code stays UNKNOWN
        }
        return error
    }
}
