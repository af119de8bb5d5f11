package mercedesbenz.feature.garage.interactor

/** Tells whether a vehicle can receive a vehicle authorization code (VAC) to pair it. */
interface VacCapabilityInteractor {
    suspend fun canReceiveVac(finOrVin: String): Boolean
}
