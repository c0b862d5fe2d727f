@file:kotlin.jvm.JvmName("ProtoUserKtKt")
package com.dalnoren.hhjc.model.proto

/**
 * Builds from a fresh builder; fields the block leaves alone keep their defaults.
 */
inline fun protoUser(block: com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUser =
  com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl._create(com.dalnoren.hhjc.model.proto.ProtoUser.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's builder, so only the fields the block assigns change in the result.
 */
inline fun com.dalnoren.hhjc.model.proto.ProtoUser.copy(block: com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUser =
  com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
