package com.rensarix.hhjc.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import com.rensarix.hhjc.model.proto.ProtoLoginUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginUserSerializerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private fun <T> withStore(file: java.io.File, block: suspend (androidx.datastore.core.DataStore<com.rensarix.hhjc.model.proto.ProtoLoginRpsData>) -> T): T {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        try {
            val store = DataStoreFactory.create(LoginUserSerializer(), scope = scope) { file }
            return runBlocking { block(store) }
        } finally {
            runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        }
    }

    @Test
    fun keepsTokenAndUserInItsFile() {
        val file = folder.newFile("login.pb").apply { delete() }
        withStore(file) { store ->
            store.updateData {
                it.toBuilder().setToken("t-1")
                    .setUser(ProtoLoginUser.newBuilder().setNickname("阿花").setUserId(7).build()).build()
            }
        }
        val read = withStore(file) { it.data.first() }
        assertEquals("t-1", read.token)
        assertEquals("阿花", read.user.nickname)
        assertEquals(7, read.user.userId)
    }

    @Test(expected = CorruptionException::class)
    fun badBytesAreACorruption() {
        runBlocking { LoginUserSerializer().readFrom(byteArrayOf(0x0a, 0x7f, 0x01).inputStream()) }
    }
}
