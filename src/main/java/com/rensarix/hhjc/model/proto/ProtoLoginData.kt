@file:kotlin.jvm.JvmName("ProtoLoginDataKtKt")

package com.rensarix.hhjc.model.proto

/**
 * Builds a fresh ProtoLoginData by running the block against a new builder; fields the block
 * leaves alone keep proto defaults.
 */
inline fun protoLoginData(block: ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginData {
    val dsl = ProtoLoginDataKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoLoginData.newBuilder())
    block(dsl)
    return dsl._build()
}

/**
 * Starts from toBuilder() of this message, so the receiver stays unchanged and only fields set in
 * the block differ.
 */
inline fun ProtoLoginData.copy(block: ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginData =
    ProtoLoginDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
