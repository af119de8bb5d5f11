package com.ixtatia.mbmobilesdk.service.vehicleevents.logging

import com.ixtatia.mbmobilesdk.generated.Scopes
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

object DataChangeEventLogMessageProvider {

    /**
     * Provide a concise but informative log message for the data change event
     * @param scopes The affected data scopes contained in the data change event
     * @return The scopes as a string to be contained in the log message
     */
   fun provideLogMessage(scopes : List<Scopes>) : String {
       // A missing VIN or CIAM id is logged as an empty string, so every entry has all three keys.
       // Scopes keep their received order.
       return scopes
           .map { scope ->
               LoggableScope(
                   name = scope.scope.name,
                   finOrVin = scope.vin.orEmpty(),
                   ciamId = scope.ciam_id.orEmpty()
               )
           }
           .let(Gson()::toJson)
   }

    private data class LoggableScope(
        @SerializedName("name")
        val name: String,
        @SerializedName("finOrVin")
        val finOrVin: String,
        @SerializedName("ciamId")
        val ciamId: String
    )
}
