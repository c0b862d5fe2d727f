@file:kotlin.jvm.JvmName("ProtoUsersKtKt")
package com.dalnoren.hhjc.model.proto

/**
 * Starts with an empty datas list; entries exist only once the block adds them.
 */
inline fun protoUsers(block: com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUsers =
  com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl._create(com.dalnoren.hhjc.model.proto.ProtoUsers.newBuilder()).apply { block() }._build()
/**
 * Begins from this message's builder, so its current datas stay in place and later additions come
 * after them.
 */
inline fun com.dalnoren.hhjc.model.proto.ProtoUsers.copy(block: com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUsers =
  com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl._create(this.toBuilder()).apply { block() }._build()
