/*
 * DataStore serializer for the ProtoBannerMenu message: reads parse the stored bytes, writes emit
 * the message's wire form, and an empty store gives the default instance.
 */
package com.rensarix.hhjc.model.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.rensarix.hhjc.model.proto.ProtoBannerMenu
import java.io.InputStream
import java.io.OutputStream

class BannerMenuSerializer : Serializer<ProtoBannerMenu> {
    override val defaultValue: ProtoBannerMenu = ProtoBannerMenu.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProtoBannerMenu {
        try {
            return ProtoBannerMenu.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ProtoBannerMenu, output: OutputStream) {
        t.writeTo(output)
    }
}
