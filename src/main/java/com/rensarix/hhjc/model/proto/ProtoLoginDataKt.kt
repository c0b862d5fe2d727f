/*
 * Offers a Kotlin builder DSL for ProtoLoginData. protoLoginData runs the block on a Dsl over a
 * fresh builder. copy runs it over toBuilder() of an existing message, which stays unchanged. Both
 * finish with build. token and user delegate directly to the wrapped builder. Because user is a
 * message field, hasUser reports whether it was set, which a plain read of user cannot show.
 */
package com.rensarix.hhjc.model.proto

inline fun protoLoginData(block: ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginData =
    ProtoLoginDataKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoLoginData.newBuilder()).apply { block() }._build()
inline fun ProtoLoginData.copy(block: ProtoLoginDataKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginData =
    ProtoLoginDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Instances come only from _create, one per DSL call.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoLoginDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoLoginData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoLoginData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Invoked after the block to produce the message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoLoginData = _builder.build()

    /**
     * <code>string token</code>
     */
    var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    /**
     * <code>string token</code>
     */
    fun clearToken() {
      // Resets token to its proto default.
      _builder.clearToken()
    }

    /**
     * <code>.ProtoUser user</code>
     */
    var user: com.rensarix.hhjc.model.proto.ProtoUser
      /**
       * If the field is unset, reading it yields ProtoUser's default instance, not null.
       */
      @JvmName("getUser")
      get() = _builder.getUser()
      @JvmName("setUser")
      set(value) {
        _builder.setUser(value)
      }
    /**
     * <code>.ProtoUser user</code>
     */
    fun clearUser() {
      // After this, hasUser returns false.
      _builder.clearUser()
    }
    /**
     * <code>.ProtoUser user</code>
     * @return Whether the user field is set.
     */
    fun hasUser(): kotlin.Boolean {
      return _builder.hasUser()
    }
  }
}
