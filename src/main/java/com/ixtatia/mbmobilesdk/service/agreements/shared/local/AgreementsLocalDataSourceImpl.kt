/*
 * Stores the documents of each subsystem. Content goes to files through the file storage, and rows
 * go to the database through the DAO, with the mapper converting between domain and row forms.
 * Saving writes the files first so each document carries its file path into its row. Reading maps
 * rows back for one requested type, updating rewrites only acceptance states, and deleting clears
 * rows and files together. All work runs on the injected dispatcher.
 */
package com.ixtatia.mbmobilesdk.service.agreements.shared.local

import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.AgreementAcceptanceState
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreements
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper.UserAgreementsMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.AgreementsFileStorageImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Keeps the documents in the database and their content in files.
 */
internal class AgreementsLocalDataSourceImpl @Inject constructor(
    private val userAgreementsDao: UserAgreementsDao,
    private val userAgreementsMapper: UserAgreementsMapper,
    private val fileStorage: AgreementsFileStorageImpl,
    private val dispatcher: CoroutineDispatcher
) : AgreementsLocalDataSource {

    /**
     * Files are written before mapping because the mapper copies filePath into the rows; in the
     * other order the rows would be stored without paths. When the file storage returns null, the
     * document keeps the filePath it already had.
     */
    override suspend fun <T : UserAgreement> save(agreements: UserAgreements<T>, type: Class<T>): UserAgreements<T> =
        withContext(dispatcher) {
            agreements.agreements.forEach { agreement ->
                fileStorage.save(agreement)?.let { agreement.filePath = it }
            }
            val entity = userAgreementsMapper.mapToEntity(agreements)
            // Caption and checkbox rows go in bare, while the entries of both are joined into one
            // list; each entry marks its owner by captionId or checkboxId.
            userAgreementsDao.insertUserAgreements(
                entity.agreements,
                entity.userAgreements,
                entity.agreementContent.map { it.content },
                entity.agreementCheckbox.map { it.agreementCheckbox },
                entity.agreementContent.flatMap { it.entries } + entity.agreementCheckbox.flatMap { it.entries }
            )
            // Returns the same object it was given, now with the file paths set.
            agreements
        }

    /**
     * A null country is passed to the DAO as an empty string, and the mapper returns null when no
     * stored row is of the requested type.
     */
    override suspend fun <T : UserAgreement> read(locale: String, countryCode: String?, type: Class<T>): UserAgreements<T>? =
        withContext(dispatcher) {
            userAgreementsMapper.mapToDomain(
                userAgreementsDao.load(locale, countryCode.orEmpty()),
                type
            )
        }

    override suspend fun <T : UserAgreement> update(updates: UserAgreementUpdates?, type: Class<T>) {
        withContext(dispatcher) {
            // Null updates or a null list change nothing; each decision is stored by documentId
            // alone, as the name of ACCEPTED or REJECTED, which is the form the row mappers read
            // back by name.
            updates?.updates?.forEach { update ->
                val state = if (update.consentGiven) AgreementAcceptanceState.ACCEPTED else AgreementAcceptanceState.REJECTED
                userAgreementsDao.updateAcceptedByUser(update.documentId, state.name)
            }
        }
    }

    override suspend fun deleteAll() {
        withContext(dispatcher) {
            userAgreementsDao.deleteAll()
            fileStorage.deleteFiles()
        }
    }
}
