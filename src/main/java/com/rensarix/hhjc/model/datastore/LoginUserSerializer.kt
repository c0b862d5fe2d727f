/*
 * DataStore serializer for the logged-in user's ProtoLoginRpsData message; an empty store yields
 * the default instance, and bytes that fail to parse raise CorruptionException so DataStore can
 * apply its corruption handling.
 */
package com.rensarix.hhjc.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.rensarix.hhjc.model.proto.ProtoLoginRpsData
import java.io.InputStream
import java.io.OutputStream

class LoginUserSerializer : Serializer<ProtoLoginRpsData> {
    override val defaultValue: ProtoLoginRpsData = ProtoLoginRpsData.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProtoLoginRpsData {
        try {
            return ProtoLoginRpsData.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ProtoLoginRpsData, output: OutputStream) {
        t.writeTo(output)
    }
}
