@file:kotlin.jvm.JvmName("ProtoLoginDataKtKt")
package com.dalnoren.hhjc.model.proto

/**
 * Starts from a fresh builder, so any field the block leaves alone keeps its default value.
 */
inline fun protoLoginData(block: com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoLoginData =
  com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl._create(com.dalnoren.hhjc.model.proto.ProtoLoginData.newBuilder()).apply { block() }._build()
/**
 * Begins from this message's builder; the receiver stays unchanged and a new message is returned.
 */
inline fun com.dalnoren.hhjc.model.proto.ProtoLoginData.copy(block: com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoLoginData =
  com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
