/*
 * DataStore serializer for the ProtoUsers list message; missing data yields the default instance,
 * and unparsable bytes raise CorruptionException instead of a raw protobuf error.
 */
package com.rensarix.hhjc.model.datastore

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
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ProtoUsers, output: OutputStream) {
        t.writeTo(output)
    }
}
