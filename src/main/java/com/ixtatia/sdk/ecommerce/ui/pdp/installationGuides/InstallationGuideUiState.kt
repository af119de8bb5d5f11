/*
 * Display data for one installation guide, plus a download-tracking callback; the companion offers
 * fixed sample instances.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.installationGuides

class InstallationGuideUiState(
    val name: String,
    val url: String,
    val icon: String?,
    val fileInfo: String,
    val trackDownload: () -> Unit
) {
    companion object {
        val mock = InstallationGuideUiState("GSC/ISA // COMMISSION DELEGATED REGULATION (EU) 2021/1958 of 23 June 2023", "https://issues.example/browse/TICKET-303", null, "PDF · 13,6 MB") {}
        /**
         * Repeats the same name twice to produce an overlong filename, for checking how long text
         * is laid out.
         */
        val mockLongFilename = InstallationGuideUiState(
            "GSC/ISA // COMMISSION DELEGATED REGULATION (EU) 2021/1958 of 23 June 2023" +
                " GSC/ISA // COMMISSION DELEGATED REGULATION (EU) 2021/1958 of 23 June 2023",
            "https://issues.example/browse/TICKET-303",
            null, "PDF · 13,6 MB"
        ) {}
    }
}
