/*
 * Checks that LoginUserSerializer.readFrom rejects bytes that do not parse as a stored login user
 * by throwing CorruptionException.
 */
package com.rensarix.hhjc.model.datastore

import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginUserSerializerTest {
    @Test(expected = CorruptionException::class)
    fun badBytesAreACorruption() {
        runBlocking { LoginUserSerializer().readFrom(byteArrayOf(0x0a, 0x7f, 0x01).inputStream()) }
    }
}
