/*
 * Loads the privacy-center main data, publishes it as a state flow and turns it into per-category
 * screen data. refresh() cancels the jobs of any earlier refresh, loads the common data, drops
 * vehicle-related categories when the user has no vehicles, maps the result to MainData and
 * publishes it. It then starts one background categoryJob per category structure. All of these
 * jobs are tracked in backgroundJobs so that the next refresh can cancel them. getCategoryData and
 * the getters read whatever state is currently published, and the ECO summary is kept in a
 * separate flow.
 */
package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.AppFooterLinkType
import mercedes.privacycenter.entities.common_data.CategoryData
import mercedes.privacycenter.entities.common_data.CategoryFooterData
import mercedes.privacycenter.entities.common_data.CategoryIdentifier
import mercedes.privacycenter.entities.common_data.CategoryStructure
import mercedes.privacycenter.entities.common_data.CategoryType
import mercedes.privacycenter.entities.common_data.CommonData
import mercedes.privacycenter.entities.datachoices.Datachoice
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.DatachoicesGroup
import mercedes.privacycenter.entities.datachoices.Dependency
import mercedes.privacycenter.entities.datachoices.ECOSummary
import mercedes.privacycenter.entities.datachoices.FullLegalInformation
import mercedes.privacycenter.entities.datachoices.LegalEntityData
import mercedes.privacycenter.entities.datachoices.SelectAllData
import mercedes.privacycenter.entities.datachoices.allConsents
import mercedes.privacycenter.entities.datachoices.allDisabled
import mercedes.privacycenter.entities.datachoices.allOn
import mercedes.privacycenter.entities.datachoices.allUpdatables
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.entities.main.getDatachoice
import mercedes.privacycenter.ext.performInBackground
import mercedes.privacycenter.ext.toViewModelState
import mercedes.privacycenter.interactor.repositories.IngressRepository
import mercedes.privacycenter.interactor.usecases.main_data.GetCommonDataUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryAccountRelatedDataUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryDocMSDataUseCase
import mercedes.privacycenter.interactor.usecases.main_data.GetDatachoiceCategoryVehicleRelatedDataUseCase
import mercedes.privacycenter.mapper.MainDataMapper

class MainDataViewModel(
    private val getCommonDataUseCase: GetCommonDataUseCase,
    internal val getDatachoiceCategoryAccountRelatedDataUseCase: GetDatachoiceCategoryAccountRelatedDataUseCase,
    internal val getDatachoiceCategoryVehicleRelatedDataUseCase: GetDatachoiceCategoryVehicleRelatedDataUseCase,
    internal val getDatachoiceCategoryDocMSDataUseCase: GetDatachoiceCategoryDocMSDataUseCase,
    private val ingressRepository: IngressRepository,
) : ViewModel(), IMainDataViewModel {

    private var isObserving = false
    /**
     * Source of the published main data. It starts Empty, and every refresh that is not skipped
     * sets it to Loading and then to Data or Error.
     */
    internal val stateSource = MutableStateFlow<ViewModelState<NetworkData<MainData>>>(ViewModelState.Empty())
    private val ecoSummarySource = MutableStateFlow<ViewModelState<ECOSummary>>(ViewModelState.Empty())
    internal val stateMutex = Mutex()
    override val state: StateFlow<ViewModelState<NetworkData<MainData>>> = stateSource
    /**
     * Replaces any earlier summary unconditionally, unlike setEcoSummaryIfNeeded.
     */
    override fun updateEcoSummary(ecoSummary: ECOSummary) {
        ecoSummarySource.update { ViewModelState.Data(ecoSummary) }
    }
    val ecoSummaryState: StateFlow<ViewModelState<ECOSummary>> = ecoSummarySource
    /**
     * Takes the ECO summary of the first category that has one. When no category has a summary,
     * the current value is kept rather than reset to Empty.
     */
    internal fun setEcoSummaryIfNeeded(mainData: MainData) {
        val ecoSummary =
            mainData.structuredCategories.find { it.dataChoiceCategory?.ecoSummary != null }?.dataChoiceCategory?.ecoSummary
        ecoSummary?.let {
            ecoSummarySource.value = ViewModelState.Data(it)
        }
    }
    /**
     * Starts with every CategoryType marked as stale. The methods shown here only add to this set,
     * and refresh is skipped only when data is loaded and the set is empty.
     */
    internal val categoryNeedsRefresh = CategoryType.values().toMutableSet()
    fun setCategoryNeedsRefresh(categoryType: CategoryType) {
        categoryNeedsRefresh.add(categoryType)
    }

    fun setAllCategoriesNeedRefresh() {
        categoryNeedsRefresh.addAll(CategoryType.values())
    }

    private var backgroundJobs = mutableListOf<Job>()
    /**
     * Each call starts a new generation of background work, and any unfinished work from the
     * previous call is cancelled first.
     */
    fun refresh() {
        Logger.d("Refreshing main data", TAG)
        // Under the lock, every job of the previous refresh is cancelled and a new list is
        // installed. The identity of that list marks this refresh's generation for the check
        // further down.
        val jobs = synchronized(this) {
            if (backgroundJobs.isNotEmpty()) {
                Logger.d("Canceling previous jobs", TAG)
                backgroundJobs.forEach { it.cancel() }
            }
            mutableListOf<Job>().also { backgroundJobs = it }
        }
        // Read before the state is overwritten with Loading, so category jobs can still see the
        // previous data.
        val previousData = stateSource.value.toData()
        // With no loaded data (for example Empty, Loading or Error), the refresh always runs, even
        // when the set is empty.
        if(previousData != null && categoryNeedsRefresh.isEmpty()) {
            Logger.d("No category needs refresh", TAG)
            return
        }
        stateSource.value = ViewModelState.Loading()
        val mainJob = performInBackground {
            Logger.d("Loading main data", TAG)
            val result = getCommonDataUseCase.invoke()
            // A failed load publishes Error carrying its exception, and no category job is
            // started.
            if (result.isFailure) {
                Logger.w("Loading common data failed", TAG)
                stateSource.value = ViewModelState.Error(result.exceptionOrNull())
                return@performInBackground
            }

            if (result.isSuccess) {
                Logger.d("Common data loaded successfully", TAG)
                // A success whose payload is null ends the job here without any further state
                // change.
                val commonData = result.getOrNull()?.networkData ?: return@performInBackground
                val vehicles = ingressRepository.getVehicles()
                // This filtering changes commonData before it is mapped. Without vehicles, the
                // category whose first descriptor is VEHICLE_RELATED never reaches mainData and
                // gets no job.
                if (vehicles.isEmpty()) {
                    Logger.d("User has no vehicles", TAG)
                    commonData.categoryStructure = commonData.categoryStructure?.filter { categoryStructure ->
                        categoryStructure.categoryDescriptors?.firstOrNull()?.name != CategoryType.VEHICLE_RELATED.value
                    }
                }
                // Passed empty to the mapper, and the same list instance is then handed to every
                // category job.
                val categoryNameCategoryIdPairs = arrayListOf<CategoryStructure>()
                val mainData = MainDataMapper.mapMainData(
                    vehicles = vehicles,
                    commonData = commonData,
                    categoryNameCategoryIdPairs = categoryNameCategoryIdPairs,
                ) ?: return@performInBackground
                // The base data is published before the category jobs start, so observers can show
                // it while the categories load.
                stateSource.value = Result.success(NetworkData(mainData)).toViewModelState()

                commonData.categoryStructure?.forEach {
                    val name = it.categoryDescriptors?.firstOrNull()?.name ?: return@performInBackground
                    synchronized(this@MainDataViewModel) {
                        // If a newer refresh has swapped in its own list, this job stops launching
                        // category jobs. The check runs under the same lock as the swap, so no job
                        // is added to a list that has already been cancelled.
                        if (backgroundJobs !== jobs) return@performInBackground
                        jobs.add(performInBackground {
                            categoryJob(
                                categoryType = name,
                                mainDataViewModel = this@MainDataViewModel,
                                previousData = previousData,
                                categoryNameCategoryIdPairs = categoryNameCategoryIdPairs,
                                vehicles = vehicles,
                                commonData = commonData,
                                oldMainData = mainData,
                            )
                        })
                    }
                }
            }
        }
        // The main job is tracked as well, so a later refresh cancels it together with its
        // category jobs.
        synchronized(this) { jobs.add(mainJob) }
    }

    /**
     * Returns null for a null list and true for an empty one, because all() over no groups is
     * true.
     */
    internal fun selectAllStatus(datachoiceGroups: List<DatachoiceGroup>?):Boolean? {

        // true (activated) when every group has all its updatable consents on, else false (deactivated)
        return datachoiceGroups?.all { allOn(allUpdatables(allConsents(it))) }
    }

    /**
     * DOCMS uses the global select-all text, and ACCOUNT_RELATED uses the text of the structure
     * whose first descriptor matches the name. Any other type returns null, which means no
     * select-all row is built.
     */
    internal fun getSelectAllText(categoryIdentifier: CategoryIdentifier, commonData: CommonData?): String? {
        return CategoryType.fromStringValue(categoryIdentifier.name).let { type ->
            when (type) {
                CategoryType.DOCMS -> {
                    commonData?.selectAllConsentsText
                }

                CategoryType.ACCOUNT_RELATED -> {
                    commonData?.categoryStructure?.find { categoryStructure ->
                        categoryStructure.categoryDescriptors?.firstOrNull()?.name == categoryIdentifier.name
                    }?.selectAllConsentsText
                }

                else -> {
                    return null
                }
            }
        }
    }

    /**
     * Groups each datachoice under its group, keeping the input order of both groups and choices.
     * Groups with a null title or no matching choices are left out. With a dependencyId, only
     * choices whose dependencies contain that id are kept, so choices with null dependencies drop
     * out. Example: groups A and B with choices a1 (A, [d1]), a2 (A, null) and b1 (B, [d2]). For
     * d1 the result is A:[a1]; with no id it is A:[a1,a2] and B:[b1].
     */
    internal fun getDatachoiceGroupList(
        allDatachoiceGroups: List<DatachoicesGroup>,
        allDatachoices: List<Datachoice>,
        dependencyId: String? = null,
    ): ArrayList<DatachoiceGroup> {
        val list = ArrayList<DatachoiceGroup>()

        allDatachoiceGroups.forEach { datachoiceGroup ->

            if (datachoiceGroup.groupTitle == null) return@forEach

            val listOfDatachoices = ArrayList<Datachoice>()

            allDatachoices.forEach { datachoice ->
                if (dependencyId != null) {
                    datachoice.dependencies?.map { it.dependencyId }?.contains(dependencyId)?.let {
                        if (it && datachoice.groupId == datachoiceGroup.groupId) {
                            listOfDatachoices.add(datachoice)
                        }
                    }
                } else if (datachoice.groupId == datachoiceGroup.groupId) {
                    listOfDatachoices.add(datachoice)
                }
            }

            if (listOfDatachoices.isNotEmpty()) list.add(DatachoiceGroup(listOfDatachoices, datachoiceGroup.groupTitle))
        }
        return list
    }
    /**
     * An empty list counts as fully disabled. The method returns false at the first group that has
     * any updatable consent which is not disabled.
     */
    internal fun isAllConsentDisabled(groups: List<DatachoiceGroup>): Boolean {

        if (groups.isEmpty()) return true

        groups.forEach { group ->
            if (!allDisabled(allUpdatables(allConsents(group))))
                return false
        }
        return true

    }

    /**
     * The select-all data exists only when getSelectAllText finds a text for this category. A
     * missing id or label becomes an empty string.
     */
    internal fun getLegalEntityData(
        commonData: CommonData?,
        categoryIdentifier: CategoryIdentifier,
        groups: List<DatachoiceGroup>,
        id: String? = null,
        label: String? = null,
        dependency: Dependency? = null,
        missingFields: List<String>? = null,
    ): LegalEntityData {
        val selectAllText = getSelectAllText(categoryIdentifier, commonData)
        val selectAllData = if (selectAllText != null) SelectAllData(
            text = selectAllText,
            isDisabled = isAllConsentDisabled(groups),
            isChecked = selectAllStatus(groups) ?: true
        ) else null

        return LegalEntityData(
            id = id ?: "",
            name = label ?: "",
            selectAllData = selectAllData,
            datachoiceGroups = groups,
            categoryId = categoryIdentifier.name,
            commonData = commonData,
            missingFields = missingFields,
            dependency = dependency,
        )
    }

    /**
     * Finds the structured category whose dataChoiceCategory name matches. When it has
     * dependencies, one legal entity is built per dependency that has both an id and a label,
     * holding only the choices tied to it. When it has no dependencies, a single unnamed entity
     * holds all groups. If the dependencies exist but none has both an id and a label, the list is
     * empty and the fallback entity is not built.
     */
    fun getCategoryData(
        mainData: NetworkData<MainData>?,
        categoryIdentifier: CategoryIdentifier,
    ): CategoryData? {
        val structuredCategories = mainData?.networkData?.structuredCategories ?: emptyList()
        val commonData = mainData?.networkData?.commonData

        val structuredCategory = structuredCategories.find { structuredCategory ->
            structuredCategory.dataChoiceCategory?.name == categoryIdentifier.name

        } ?: run {
            Logger.w("Category with name '${categoryIdentifier.name}' not found", TAG)
            return null
        }

        val legalEntityDataList = structuredCategory.dataChoiceCategory?.dependencies?.takeIf { it.isNotEmpty() }?.mapNotNull { dependency ->
            val dependencyId = dependency.dependencyId ?: return@mapNotNull null
            val dependencyLabel = dependency.label ?: return@mapNotNull null

            getLegalEntityData(
                commonData = commonData,
                categoryIdentifier = categoryIdentifier,
                groups = getDatachoiceGroupList(
                    structuredCategory.dataChoiceCategory?.datachoiceGroups ?: listOf(),
                    structuredCategory.dataChoiceCategory?.datachoices ?: listOf(),
                    dependencyId,
                ),
                id = dependencyId,
                label = dependencyLabel,
                dependency = dependency,
                missingFields = structuredCategory.dataChoiceCategory?.missingContactInfoFields
            )
        } ?: listOf(
            getLegalEntityData(
                commonData = commonData,
                categoryIdentifier = categoryIdentifier,
                groups = getDatachoiceGroupList(
                    structuredCategory.dataChoiceCategory?.datachoiceGroups ?: listOf(),
                    structuredCategory.dataChoiceCategory?.datachoices ?: listOf()
                ),
            )
        )

        // A footer is built only when a footer text exists, and its title may still be null.
        val categoryFooterData = structuredCategory.dataChoiceCategory?.footerText?.let {
            CategoryFooterData(
                title = structuredCategory.dataChoiceCategory?.footerTitle,
                text = structuredCategory.dataChoiceCategory?.footerText
            )
        }

        // This value comes from the currently published state, not from the mainData argument. It
        // falls back to an empty string when the category has no analytics entry.
        val appAnalyticTrackingScreenName =
            stateSource.value.toData()?.networkData?.commonData?.categoryAnalyticsStructure?.get(
                categoryIdentifier.name
            ) ?: ""

        return CategoryData(
            legalEntities = legalEntityDataList,
            footer = categoryFooterData,
            commonData = commonData,
            appAnalyticTrackingScreenName = appAnalyticTrackingScreenName,
            categoryIdentifier = categoryIdentifier,
        )

    }

    override fun onCleared() {
        super.onCleared()
        isObserving = false
    }

    init {
        Logger.d("Init MainDataViewModel", TAG)
    }

    /**
     * Returns null when no data is currently published.
     */
    fun getDatachoice(datachoiceId: String): Datachoice? {
        return stateSource.value.toData()?.networkData?.structuredCategories?.getDatachoice(datachoiceId=datachoiceId)
    }

    /**
     * This and the next two getters return an empty string until data with the matching entry has
     * been published.
     */
    fun getTermsOfUseTitle() = stateSource.value.toData()?.networkData?.commonData?.appFooterLinks?.firstOrNull { it.type == AppFooterLinkType.TERMS_OF_USE }?.label ?: ""
    fun getAccessHistoryTitle() = stateSource.value.toData()?.networkData?.commonData?.accessHistory?.title ?: ""

    fun getEuDataActTitle() = stateSource.value.toData()?.networkData?.commonData?.appFooterLinks?.firstOrNull { it.type == AppFooterLinkType.EU_DATA_ACT }?.label ?: ""

    /**
     * Uses the first category whose legal-info map contains the url. It returns null when no data
     * is loaded, the common data or categories are missing, or no category has the url.
     */
    fun getLegalInfo(url: String): FullLegalInformation? {
        val networkData = stateSource.value.toData()?.networkData ?: return null
        val commonData = networkData.commonData ?: return null
        val categories = networkData.structuredCategories ?: return null
        val category = categories.firstOrNull { structuredCategory ->  structuredCategory.dataChoiceCategory?.legalInfoLinksMap?.containsKey(url) ?: false} ?: return null
        return category.dataChoiceCategory?.legalInfoLinksMap?.get(url)?.let { FullLegalInformation.buildFullLegalInformation(it.infoPageHeadline, commonData, it) }
    }

    companion object {
        private const val TAG = "MainDataViewModel"
        /**
         * Built once on first access. Its state stays Empty forever, and updateEcoSummary does
         * nothing.
         */
        val mainDataViewModelMock: IMainDataViewModel by lazy {
            object : IMainDataViewModel {
                override val state: StateFlow<ViewModelState<NetworkData<MainData>>> =
                    MutableStateFlow(ViewModelState.Empty())
                override fun updateEcoSummary(ecoSummary: ECOSummary) {
                }
            }
        }
    }
}
