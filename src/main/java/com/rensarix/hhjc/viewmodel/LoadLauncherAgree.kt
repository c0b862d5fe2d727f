package com.rensarix.hhjc.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.rensarix.hhjc.model.preferencesDataStore
import kotlinx.coroutines.flow.first

suspend fun loadLauncherAgree(
    context: Context,
    agreeData: MutableLiveData<Boolean>,
) {
    // Takes only the first mapped value, then stops collecting, so later preference changes never
    // reach agreeData.
    // Uses value rather than postValue, so this must resume on the main thread.
    agreeData.value = LauncherAgreeMapFlow(context.preferencesDataStore.data).first()
}
