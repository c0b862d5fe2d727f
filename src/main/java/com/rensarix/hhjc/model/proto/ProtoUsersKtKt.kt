@file:JvmName("ProtoUsersKtKt")
@file:JvmMultifileClass

package com.rensarix.hhjc.model.proto

/**
 * With an empty block this builds a ProtoUsers whose datas list is empty, not null.
 */
public inline fun protoUsers(block: com.rensarix.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoUsers =
  com.rensarix.hhjc.model.proto.ProtoUsersKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoUsers.newBuilder()).apply { block() }._build()
