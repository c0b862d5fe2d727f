/*
 * Lets callers build or change a ProtoLoginData message inside a Kotlin block. protoLoginData
 * starts from an empty builder, and copy starts from the existing message's builder. The block
 * sets token and user through a Dsl that passes each access to that one builder, and the message
 * is built once the block returns. Reads inside the block see earlier writes because all state
 * lives in the wrapped builder.
 */
@file:kotlin.jvm.JvmName("ProtoLoginDataKtKt")
package com.dalnoren.hhjc.model.proto

object ProtoLoginDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.dalnoren.hhjc.model.proto.ProtoLoginData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.dalnoren.hhjc.model.proto.ProtoLoginData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.dalnoren.hhjc.model.proto.ProtoLoginData = _builder.build()

    var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    fun clearToken() {
      _builder.clearToken()
    }

    /**
     * Reading user when it was never set gives the default ProtoUser instance rather than null, so
     * call hasUser to tell an unset user from an empty one.
     */
    var user: com.dalnoren.hhjc.model.proto.ProtoUser
      @JvmName("getUser")
      get() = _builder.getUser()
      @JvmName("setUser")
      set(value) {
        _builder.setUser(value)
      }
    fun clearUser() {
      _builder.clearUser()
    }
    /**
     * @return Whether the user field is set.
     */
    fun hasUser(): kotlin.Boolean {
      return _builder.hasUser()
    }
  }
}

inline fun protoLoginData(block: com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoLoginData =
  com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl._create(com.dalnoren.hhjc.model.proto.ProtoLoginData.newBuilder()).apply { block() }._build()
inline fun com.dalnoren.hhjc.model.proto.ProtoLoginData.copy(block: com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoLoginData =
  com.dalnoren.hhjc.model.proto.ProtoLoginDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
