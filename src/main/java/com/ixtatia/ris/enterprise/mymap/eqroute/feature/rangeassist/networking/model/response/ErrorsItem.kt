/*
 * Holds one JSON error entry; Gson fills message and type, either left null if missing.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class ErrorsItem(@SerializedName("message")
                      var message: String? = null,
                      @SerializedName("type")
                      var type: String? = null)
