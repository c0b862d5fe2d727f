@file:JvmName("ProtoUserKtKt")
@file:JvmMultifileClass

package com.rensarix.hhjc.model.proto

/**
 * Starts from an empty builder; fields the block leaves unset keep proto3 defaults, 0 or "".
 */
public inline fun protoUser(block: com.rensarix.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoUser =
  com.rensarix.hhjc.model.proto.ProtoUserKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoUser.newBuilder()).apply { block() }._build()
