package com.drasazo.android.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drasazo.android.DrasaZoApiRepository
import com.drasazo.android.Either
import com.drasazo.android.Error
import com.drasazo.android.model.Asset

/**
 * The older asset list screen's state: the user's assets as the API repository lists them, or the last error. Setting
 * the default asset or deleting one lists the assets again.
 */
class AssetsListVM(private val repository: DrasaZoApiRepository) : ViewModel() {

    private val _assets = MutableLiveData<List<Asset>>()
    val assets: LiveData<List<Asset>> get() = _assets

    private val _error = MutableLiveData<Error?>()
    val error: LiveData<Error?> get() = _error

    suspend fun load() {
        when (val result = repository.getAssets()) {
            is Either.Value -> {
                _error.postValue(null)
                _assets.postValue(result.right)
            }
            is Either.Error -> _error.postValue(result.left)
        }
    }

    suspend fun setAsDefault(assetId: String?) {
        assetId ?: return
        val result = repository.setDefaultAsset(assetId)
        load()
        if (result is Either.Error) _error.postValue(result.left)
    }

    suspend fun delete(assetId: String?) {
        assetId ?: return
        val result = repository.deleteAsset(assetId)
        load()
        if (result is Either.Error) _error.postValue(result.left)
    }
}
