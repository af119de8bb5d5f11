/*
 * Gson model of a reply carrying one blob URL for a PDF download.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class PdfDownloadResponse(

        @SerializedName("blobUrl")
        val blobUrl: String
)
