/*
 * Converts the stored ProtoUsers protobuf to bytes and back for DataStore. When nothing has been
 * stored yet, DataStore starts from the empty default instance.
 */
package com.dalnoren.hhjc.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.rensarix.hhjc.model.proto.ProtoUsers
import java.io.InputStream
import java.io.OutputStream

class UserListSerializer : Serializer<ProtoUsers> {
    override val defaultValue: ProtoUsers = ProtoUsers.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProtoUsers {
        try {
            return ProtoUsers.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure in CorruptionException lets DataStore see the stored
            // bytes as corrupt, which is the exception type its corruption handling looks for.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ProtoUsers, output: OutputStream) = t.writeTo(output)
}
