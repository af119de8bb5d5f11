package mercedes.privacycenter.viewmodels

import kotlinx.coroutines.sync.withLock
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CategoryStructure
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.config.VehicleData
import mercedes.privacycenter.entities.main.MainData

/**
 * Loads the data choices of one category of the main page and puts them into its card. A category
 * that needs no refresh keeps what [previousData] held. A failed load turns the page's state into
 * an error; the category stays marked for the next refresh.
 */
internal suspend fun categoryJob(
    categoryType: String,
    mainDataViewModel: MainDataViewModel,
    previousData: NetworkData<MainData>?,
    categoryNameCategoryIdPairs: ArrayList<CategoryStructure>,
    vehicles: List<VehicleData>,
    commonData: CommonData,
    oldMainData: MainData,
) {
    val type = CategoryType.fromStringValue(categoryType) ?: return
    if (categoryNameCategoryIdPairs.none { it.categoryDescriptors?.firstOrNull()?.name == categoryType }) return
    val previousCategory = previousData?.networkData?.structuredCategories
        ?.firstOrNull { it.dataChoiceCategory?.name == categoryType }?.dataChoiceCategory
    val category = if (previousCategory != null && type !in mainDataViewModel.categoryNeedsRefresh) {
        previousCategory
    } else {
        val result = when (type) {
            CategoryType.ACCOUNT_RELATED -> mainDataViewModel.getDatachoiceCategoryAccountRelatedDataUseCase()
            CategoryType.VEHICLE_RELATED -> mainDataViewModel.getDatachoiceCategoryVehicleRelatedDataUseCase()
            CategoryType.DOCMS -> mainDataViewModel.getDatachoiceCategoryDocMSDataUseCase()
        }
        val loaded = result.getOrNull()?.networkData?.datachoiceCategories?.firstOrNull()
        if (loaded == null) {
            mainDataViewModel.stateSource.value = ViewModelState.Error(result.exceptionOrNull())
            return
        }
        mainDataViewModel.categoryNeedsRefresh.remove(type)
        loaded
    }
    mainDataViewModel.setEcoSummaryIfNeeded(oldMainData.copy(structuredCategories = oldMainData.structuredCategories
        .filter { it.categoryStructure.categoryDescriptors?.firstOrNull()?.name == categoryType }
        .map { it.copy(dataChoiceCategory = category) }))
    mainDataViewModel.stateMutex.withLock {
        val state = mainDataViewModel.stateSource.value
        if (state is ViewModelState.Error) return
        val current = state.toData()?.networkData ?: oldMainData.copy(commonData = commonData)
        mainDataViewModel.stateSource.value = ViewModelState.Data(NetworkData(current.copy(
            structuredCategories = current.structuredCategories.map {
                if (it.categoryStructure.categoryDescriptors?.firstOrNull()?.name == categoryType) it.copy(dataChoiceCategory = category) else it
            }
        )))
    }
}
