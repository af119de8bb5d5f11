/*
 * Drives the routines landing screen: it loads the shared device key, template skills and the
 * user's own skills, and publishes the result as one UI state plus a stream of one-shot UI events.
 * Startup and refresh run the key fetch and the template fetch side by side. User skills are
 * fetched only once the key step has run, because each stored user skill arrives encrypted and is
 * decrypted through cryptoKmsHandler. Update, create and delete encrypt or decrypt through the
 * same handler, call skillsRepo, and on success rewrite the routine lists in mutableUiState and
 * emit a notification. Every failure goes through manageError, which clears both spinners.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.myai.MyAIEncryptedSkill
import com.ixtatia.mycar.myai.MyAIEncryptedSkillGroup
import com.ixtatia.mycar.myai.MyAISkillOrigin
import com.ixtatia.mycar.myai.MyAISkillState
import com.ixtatia.mycar.usfeature.routines.data.encrypt.CryptoKmsHandler
import com.ixtatia.mycar.usfeature.routines.data.model.EncryptedKeyData
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesFilterType
import com.ixtatia.mycar.usfeature.routines.data.model.Skill
import com.ixtatia.mycar.usfeature.routines.data.model.SkillItem
import com.ixtatia.mycar.usfeature.routines.data.model.SkillItemMapper
import com.ixtatia.mycar.usfeature.routines.data.model.SkillsResponse
import com.ixtatia.mycar.usfeature.routines.data.model.TemplateImage
import com.ixtatia.mycar.usfeature.routines.data.model.filterAndSortByStateAndLastModifiedDescending
import com.ixtatia.mycar.usfeature.routines.data.model.filterByOriginAndStateOrDefault
import com.ixtatia.mycar.usfeature.routines.data.model.simplifiedSkillResponse
import com.ixtatia.mycar.usfeature.routines.data.model.simplifiedUserSkillResponse
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesRemoteDataSourceInt
import com.ixtatia.mycar.usfeature.routines.data.repository.RoutinesSkillsRemoteDataSourceInt
import com.ixtatia.mycar.usfeature.routines.screens.onboarding.DeviceSettingsProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.gson.Gson
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedes.privacycenter.framework.openapi.generated.infrastructure.Serializer

/**
 * Both flows can be passed in but default to fresh ones. The event flow keeps no replay and
 * buffers two extra events, dropping the oldest when full, so tryEmit never suspends or fails but
 * a burst of three unread events loses the first.
 */
class RoutinesViewModel(
    private val cryptoKmsHandler: CryptoKmsHandler,
    private val routinesRepo: RoutinesRemoteDataSourceInt,
    private val skillsRepo: RoutinesSkillsRemoteDataSourceInt,
    private val deviceSettingsProvider: DeviceSettingsProvider,
    private val routinesViewMapper: RoutinesViewMapper,
    private val mutableUiState: MutableStateFlow<RoutinesLandingUiState> =
        MutableStateFlow(RoutinesLandingUiState()),
    private val mutableUiEvents: MutableSharedFlow<RoutinesLandingUiEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 2,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        ),
) : ViewModel() {

    /**
     * Read-only views of the two mutable flows, which only this class writes.
     */
    val uiState: StateFlow<RoutinesLandingUiState> = mutableUiState.asStateFlow()
    val uiEvents: SharedFlow<RoutinesLandingUiEvent> = mutableUiEvents.asSharedFlow()

    init {
        // isLoading is cleared only by successGetTemplatesSkills or manageError, never by the user
        // skill load.
        viewModelScope.launch { mutableUiState.update { it.copy(isLoading = true) } }
        initialCalls()
    }

    fun onRefresh() {
        // successGetTemplatesSkills reads isRefreshing before clearing it, so a refresh that
        // reaches it shows the "up to date" notification.
        viewModelScope.launch { mutableUiState.update { it.copy(isRefreshing = true) } }
        initialCalls()
    }

    /**
     * The two loads are launched separately with no ordering between them, and either may finish
     * first.
     */
    private fun initialCalls() {
        getSharedKey()
        getTemplateSkills()
    }

    private fun getSharedKey() {
        viewModelScope.launch {
            // The device identifier from deviceSettingsProvider selects which shared key the
            // repository returns.
            when (val res = routinesRepo.getDeviceSharedEncryptionKey(getDeviceId())) {
                is MBResult.Success -> successGetSharedKey(res.data)
                is MBResult.Error -> manageError(res)
            }
        }
    }

    internal fun getDeviceId(): String = deviceSettingsProvider.getDeviceId()

    /**
     * A decode failure is only logged and getUserSkills still runs, so any skill that then fails
     * to decrypt is logged and skipped one by one in successGetUserSkills.
     */
    private fun successGetSharedKey(data: EncryptedKeyData) {
        try {
            cryptoKmsHandler.decodeSecretKey(data.encryptedKey)
        } catch (expection: Exception) {
            MyStarLogger.e("successGetSharedKey decode secret key $expection")
        }
        // Now we can load and decrypt user skills
        getUserSkills()
    }

    private fun getTemplateSkills() {
        viewModelScope.launch {
            when (val res = skillsRepo.getTemplateSkills()) {
                is MBResult.Success -> successGetTemplatesSkills(res.data)
                is MBResult.Error -> manageError(res)
            }
        }
    }

    /**
     * An error returns an empty array instead of failing, so one missing image never stops the
     * template list; the entry is still stored, with zero bytes.
     */
    private suspend fun getTemplateImageBytes(identifier: String): ByteArray =
        when (val res = skillsRepo.getTemplateImages(identifier)) {
            is MBResult.Success -> res.data.bytes()
            is MBResult.Error -> ByteArray(0)
        }

    private fun getUserSkills() {
        viewModelScope.launch {
            when (val res = skillsRepo.getUserSkills()) {
                is MBResult.Success -> successGetUserSkills(res.data)
                is MBResult.Error -> manageError(res)
            }
        }
    }

    /**
     * map { it } copies the list but not its elements, so routine is the same object held in
     * uiState and the apply blocks below change it in place without emitting a new state;
     * previousState is a separate copy taken before those changes.
     */
    fun updateSkill(id: String, state: Boolean) {
        val templateList =
            uiState.value.skillsContent.routinesSkillResponse.orEmpty().map { item -> item }
        val routine = templateList.filter { item -> item.identifier == id }.getOrNull(0)
        // untouched copy, restored if the update fails
        val previousState = routine?.copy()
        // state codes: 2 when switched on, 1 when switched off
        routine?.apply { this.state = if (state) 2 else 1 }

        val currentDate = getCurrentDay()

        routine?.apply {
            origin = MyAISkillOrigin.USER.value
            timestampSynchronized = currentDate
            timestampLastModified = currentDate
        }

        // The whole skill is serialized with Gson and encrypted; only the identifier, domain and
        // timestamps are sent outside encryptedData.
        val encryptedData = cryptoKmsHandler.encryptSkill(Gson().toJson(routine))
        val domain = routine?.domain.toString()
        val timestampCreated = routine?.timestampCreated
        val updatedRoutine =
            MyAIEncryptedSkill(
                identifier = id,
                encryptedData = encryptedData,
                timestampCreated = timestampCreated,
                timestampSynchronized = currentDate,
                timestampLastModified = currentDate,
                domain = domain,
            )

        // On success the list is re-sorted around the already changed object; on error the copy
        // taken earlier is put back before the error is reported.
        viewModelScope.launch {
            when (val res = skillsRepo.updateSkill(updatedRoutine)) {
                is MBResult.Success -> successUpdateSkills(routine?.name.toString())
                is MBResult.Error -> {
                    // failure, so return to previous value
                    failUpdateSkill(previousState)
                    manageError(res)
                }
            }
        }
    }

    /**
     * createSkill works on a copy of the matching template skill, so the template held in state
     * keeps its own identifiers and timestamps.
     */
    fun createSkill(id: String) {
        val templateList = uiState.value.skillsContent.templateSkillResponse?.skillList.orEmpty()
        val item =
            templateList
                .filter { skillItem -> skillItem.skill.identifier == id }
                .getOrNull(0)
                ?.skill
                ?.copy()
        val currentDate = getCurrentDay()

        item?.run {
            origin = MyAISkillOrigin.USER.value
            timestampCreated = currentDate
            timestampSynchronized = currentDate
            timestampLastModified = currentDate
        }
        // The new skill, each action and each context get fresh identifiers, so the created
        // routine shares no identifier with the template it came from.
        generateNewIdentifiers(item)

        val encryptedData = cryptoKmsHandler.encryptSkill(Gson().toJson(item))
        val domain = item?.domain.toString()
        // item.identifier is read after generateNewIdentifiers, so the request carries the new
        // identifier.
        val updatedRoutine =
            MyAIEncryptedSkill(
                identifier = item?.identifier.toString(),
                encryptedData = encryptedData,
                timestampCreated = currentDate,
                timestampSynchronized = currentDate,
                timestampLastModified = currentDate,
                domain = domain,
            )

        viewModelScope.launch {
            // The list is updated from the server's returned record, decrypted in
            // successCreateSkills, not from the local item.
            when (val res = skillsRepo.createSkill(updatedRoutine)) {
                is MBResult.Success -> successCreateSkills(res.data)
                is MBResult.Error -> {
                    manageError(res)
                }
            }
        }
    }

    /**
     * Only asks the screen to confirm; nothing is deleted until the UI calls deleteSkill.
     */
    fun triggerPopUp(skillItemMapper: SkillItemMapper) {
        mutableUiEvents.tryEmit(RoutinesLandingUiEvent.ShowDeletePopUp(skillItemMapper))
    }

    /**
     * The success body is read as text, and successDeleteSkills takes the deleted identifier from
     * it.
     */
    fun deleteSkill(identifier: String) {
        viewModelScope.launch {
            when (val res = skillsRepo.deleteSkill(identifier)) {
                is MBResult.Success -> successDeleteSkills(res.data.string())
                is MBResult.Error -> manageError(res)
            }
        }
    }

    /**
     * Clears isLoading and isRefreshing, so a failed refresh stops the spinner. A network error takes precedence; any
     * other failure emits GeneralError.
     */
    private fun manageError(res: MBResult.Error) {
        MyStarLogger.e("Failed RoutinesViewModel ", throwable = res.exception)
        mutableUiState.update { it.copy(isLoading = false, isRefreshing = false) }

        // A non-null networkError emits NetworkError and returns at once, so GeneralError is not
        // also sent.
        res.error?.networkError?.let {
            mutableUiEvents.tryEmit(RoutinesLandingUiEvent.NetworkError)
            return@manageError
        }

        mutableUiEvents.tryEmit(RoutinesLandingUiEvent.GeneralError)
    }

    /**
     * Images are fetched first so that simplifiedSkillResponse below can pair each template with
     * its image bytes.
     */
    private fun successGetTemplatesSkills(data: SkillsResponse) {
        viewModelScope.launch {
            fetchAndUpdateSkillImages(data.skillList)
            val toronels = data.simplifiedSkillResponse(mutableUiState.value.skillsContent.templateImage)

            // On first load isRefreshing is false, so no notification is sent; it is cleared in
            // the update below.
            if (mutableUiState.value.isRefreshing) {
                mutableUiEvents.tryEmit(
                    RoutinesLandingUiEvent.ShowNotification(
                        routinesViewMapper.upToDateString(),
                    )
                )
            }

            // One update clears both spinners and stores the raw response with its simplified
            // list, so they change together.
            mutableUiState.update { state ->
                state.copy(
                    isLoading = false,
                    isRefreshing = false,
                    skillsContent = state.skillsContent.copy(templateSkillResponse = data, skillList = toronels),
                )
            }
        }
    }

    /**
     * One async call per template runs in parallel and coroutineScope returns only when all
     * finish. Each update goes through the flow's compare-and-set retry, so concurrent appends are
     * not lost, and entries are appended in finish order; nothing here removes entries from an
     * earlier load.
     */
    private suspend fun fetchAndUpdateSkillImages(skillList: List<SkillItem>) =
        coroutineScope {
            skillList.map { item ->
                async {
                    val bytes = getTemplateImageBytes(item.metadata.identifier)
                    mutableUiState.update { state ->
                        state.copy(
                            skillsContent = state.skillsContent.copy(
                                templateImage = state.skillsContent.templateImage + TemplateImage(item.metadata.identifier, bytes)
                            )
                        )
                    }
                }
            }.awaitAll()
        }

    /**
     * Each entry is decrypted and parsed on its own; a failure is logged and that entry skipped,
     * so the rest still show. A null skillList gives an empty list.
     */
    private fun successGetUserSkills(data: MyAIEncryptedSkillGroup) {
        val decryptedSkills: MutableList<Skill> = mutableListOf()
        data.skillList?.forEach {
            try {
                val result =
                    cryptoKmsHandler.decryptSkill(
                        it.encryptedData.toString(),
                    )
                decryptedSkills +=
                    Serializer.gson.fromJson(
                        result,
                        Skill::class.java,
                    )
            } catch (expection: Exception) {
                MyStarLogger.e("Failed to parse skill JSON: ${it.identifier} exception $expection")
            }
        }

        // The helper gets the USER origin and the enabled and disabled states; the result feeds
        // both the raw list and the simplified list stored below.
        val filteredData =
            decryptedSkills.filterAndSortByStateAndLastModifiedDescending(
                MyAISkillOrigin.USER,
                listOf(MyAISkillState.ENABLED, MyAISkillState.DISABLED),
            )

        val routines = filteredData.simplifiedUserSkillResponse()

        mutableUiState.update { state ->
            state.copy(skillsContent = state.skillsContent.copy(routinesSkillResponse = filteredData, routinesList = routines))
        }
    }

    /**
     * routinesSkillResponse already holds the object changed in updateSkill, with its new state
     * and timestamps, so filtering and sorting it again places that routine by its new
     * last-modified time.
     */
    private fun successUpdateSkills(skillName: String) {
        val routines =
            uiState.value.skillsContent.routinesSkillResponse?.filterAndSortByStateAndLastModifiedDescending(
                MyAISkillOrigin.USER,
                listOf(MyAISkillState.ENABLED, MyAISkillState.DISABLED),
            )
        val skills = routines?.let { it.simplifiedUserSkillResponse() }
        mutableUiEvents.tryEmit(RoutinesLandingUiEvent.ShowNotification(routinesViewMapper.skillUpdated(skillName)))
        mutableUiState.update { state ->
            state.copy(skillsContent = state.skillsContent.copy(routinesSkillResponse = routines, routinesList = skills))
        }
    }

    /**
     * A null previousSkill means no routine matched the identifier in updateSkill, so there is
     * nothing to restore. Otherwise the entry with that identifier is swapped for the copy and the
     * simplified list is rebuilt from the result.
     */
    private fun failUpdateSkill(previousSkill: Skill?) {
        if (previousSkill != null) {
            mutableUiState.update { state ->
                var routines = state.skillsContent.routinesSkillResponse?.let { list ->
                    list.map { skill ->
                        if (skill.identifier == previousSkill.identifier) previousSkill else skill
                    }
                }
                val skills = routines?.let { it.simplifiedUserSkillResponse() }
                state.copy(
                    skillsContent = state.skillsContent.copy(
                        routinesSkillResponse = routines,
                        routinesList = skills
                    )
                )
            }
        }
    }

    /**
     * The new skill is put at the front of both lists without re-sorting. routinesList is only
     * extended when it already exists; if it is null it stays null.
     */
    private fun successCreateSkills(data: MyAIEncryptedSkill) {
        val result = cryptoKmsHandler.decryptSkill(data.encryptedData.toString())
        val skill: Skill = Serializer.gson.fromJson(result, Skill::class.java)
        val skills = listOf(skill).simplifiedUserSkillResponse()
        mutableUiEvents.tryEmit(RoutinesLandingUiEvent.ShowNotification(routinesViewMapper.skillCreated(skill.name)))
        mutableUiState.update { state ->
            val responseList = listOf(skill) + state.skillsContent.routinesSkillResponse.orEmpty()
            state.copy(
                skillsContent = state.skillsContent.copy(
                    routinesSkillResponse = responseList,
                    routinesList = state.skillsContent.routinesList?.copy(
                        skills = skills.skills + state.skillsContent.routinesList.skills
                    )
                )
            )
        }
    }

    private fun successDeleteSkills(data: String) {
        // The identifier is the text after the last space of the response body, e.g. "deleted
        // abc123" gives "abc123"; a body with no space is used whole.
        val skillIdentifier = data.substringAfterLast(' ').trim()
        val skillList = uiState.value.skillsContent.routinesSkillResponse.orEmpty()
        val skillToDelete = skillList.firstOrNull { it.identifier == skillIdentifier }
        val updatedSkillList = skillList.filterNot { it.identifier == skillIdentifier }
        val updatedSimplifiedSkills = updatedSkillList.simplifiedUserSkillResponse()

        // updateEditingMode flips isEditingMode rather than setting a value, so each successful
        // delete toggles it.
        updateEditingMode()

        mutableUiEvents.tryEmit(
            RoutinesLandingUiEvent.ShowNotification(
                routinesViewMapper.skillDeleted(skillToDelete?.name.orEmpty()),
            )
        )

        mutableUiState.update { state ->
            state.copy(
                skillsContent = state.skillsContent.copy(
                    routinesSkillResponse = updatedSkillList,
                    routinesList = updatedSimplifiedSkills
                )
            )
        }
    }

    /**
     * LocalDateTime.now() is formatted with Z quoted in the pattern, so the Z is literal text
     * added after the local clock time.
     */
    fun getCurrentDay(pattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): String =
        LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))

    /**
     * Changes the given skill in place, replacing its action and context lists with copies that
     * carry new identifiers; a null skill or null list is left alone.
     */
    private fun generateNewIdentifiers(skill: Skill?) {
        skill?.identifier = generateIdentifier()

        val actionsWithNewIds = skill?.actionList?.map {
            action ->
            action.copy(identifier = generateIdentifier())
        }
        val contextsWithNewIds = skill?.contextList?.map {
                contextSkill -> contextSkill.copy(identifier = generateIdentifier())
        }

        actionsWithNewIds?.let { skill?.actionList = it }
        contextsWithNewIds?.let { skill?.contextList = it }
    }

    /**
     * Twelve random bytes, each written as two lowercase hex digits, always give 24 characters,
     * e.g. byte 10 becomes "0a" and byte -1 becomes "ff".
     */
    private fun generateIdentifier(): String {
        val random = SecureRandom()
        val bytes = ByteArray(12)
        random.nextBytes(bytes)
        return bytes.joinToString("") {
            "%02x".format(it)
        }
    }

    /**
     * Rebuilds both visible lists from the raw responses inside one update, undoing the narrowing
     * done by the AI or user filter.
     */
    fun selectAllFilter() {
        mutableUiState.update { state ->
            val templateList =
                state.skillsContent.templateSkillResponse?.let { it.simplifiedSkillResponse(state.skillsContent.templateImage) }
            val routineList = state.skillsContent.routinesSkillResponse?.let { it.simplifiedUserSkillResponse() }

            state.copy(
                routineFilter = RoutinesFilterType.ALL_FILTER,
                skillsContent = state.skillsContent.copy(skillList = templateList, routinesList = routineList),
            )
        }
    }

    /**
     * Keeps enabled templates whose origin is OEM or LEARNED; only skillList is replaced, and
     * routinesList stays as it was.
     */
    fun selectAiFilter() {
        val aiRoutines =
            uiState.value.skillsContent.templateSkillResponse.filterByOriginAndStateOrDefault(
                listOf(MyAISkillOrigin.OEM) + listOf(MyAISkillOrigin.LEARNED),
                listOf(MyAISkillState.ENABLED),
            )

        val skills = aiRoutines.simplifiedSkillResponse(uiState.value.skillsContent.templateImage)

        // An empty result still switches the filter, and the notification is sent with its second
        // argument set to true.
        if (skills.skills.isEmpty()) {
            mutableUiEvents.tryEmit(RoutinesLandingUiEvent.ShowNotification(routinesViewMapper.noAIRoutines(), true))
        }

        mutableUiState.update { state ->
            state.copy(
                routineFilter = RoutinesFilterType.AI_FILTER,
                skillsContent = state.skillsContent.copy(skillList = skills),
            )
        }
    }

    /**
     * Only routinesList is rebuilt from the raw user response; when that response is null the
     * result is null and no notification is sent, because the check needs true.
     */
    fun selectUserFilter() {
        mutableUiState.update { state ->
            val resulst = state.skillsContent.routinesSkillResponse?.let { it.simplifiedUserSkillResponse() }

            if (resulst?.skills?.isEmpty() == true) {
                mutableUiEvents.tryEmit(RoutinesLandingUiEvent.ShowNotification(routinesViewMapper.noUserRoutines(), true))
            }

            state.copy(
                routineFilter = RoutinesFilterType.USER_FILTER,
                skillsContent = state.skillsContent.copy(routinesList = resulst),
            )
        }
    }

    /**
     * Toggles the flag, so two calls in a row leave it where it started.
     */
    fun updateEditingMode() {
        mutableUiState.update { it.copy(isEditingMode = !it.isEditingMode) }
    }
}
