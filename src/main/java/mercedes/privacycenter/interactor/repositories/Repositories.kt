package mercedes.privacycenter.interactor.repositories

import java.io.File
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.config.UserData
import mercedes.privacycenter.entities.config.VehicleData
import mercedes.privacycenter.entities.datachoices.DataChoicesRequestParams
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceCategories
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.datachoices.Dependency

/** The signed-in user and their vehicles, from the hosting app. */
interface IngressRepository {
    /** The user data that consent requests are made with; null while no user is known. */
    suspend fun getConsentConfiguration(): UserData?
    suspend fun getVehicles(): List<VehicleData>
}

interface CommonDataRepository {
    suspend fun getCommonData(params: DataChoicesRequestParams): Result<NetworkData<CommonData>>
}

interface DataChoicesRepository {
    suspend fun get(params: DataChoicesRequestParams, categories: Array<String>): Result<NetworkData<DatachoiceCategories>>
    suspend fun setConsent(params: DataChoicesRequestParams, consentId: String, value: Boolean, dependencies: List<Dependency>): Result<Unit>
    suspend fun update(params: DataChoicesRequestParams, categoryName: String, datachoices: List<Datachoice>): Result<DatachoiceCategory>
}

interface PdfRepository {
    suspend fun getPdf(documentId: String): Result<File>
}

interface ConnectionStateProvider {
    fun isConnected(): Boolean
}
