/*
 * Builds and edits login response messages through a Kotlin DSL: protoLoginRpsData starts from an
 * empty builder, copy starts from a builder seeded with an existing message, and both run the
 * caller's block against a Dsl wrapper before building. The Dsl holds the only reference to that
 * builder, so every property read or write goes straight to it, and _build runs last to produce
 * the immutable result.
 */
package com.rensarix.hhjc.model.proto

inline fun protoLoginRpsData(block: com.rensarix.hhjc.model.proto.ProtoLoginRpsDataKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginRpsData =
        com.rensarix.hhjc.model.proto.ProtoLoginRpsDataKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoLoginRpsData.newBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoLoginRpsDataKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.rensarix.hhjc.model.proto.ProtoLoginRpsData.Builder
    ) {
        companion object {
            /**
             * _create and _build are internal but marked PublishedApi so that the public inline
             * functions, whose bodies are inlined into callers, can still reference them.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoLoginRpsData.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.rensarix.hhjc.model.proto.ProtoLoginRpsData = _builder.build()

        /**
         * <pre>
         *用户登录态设置
         * </pre>
         */
        var token: kotlin.String
            @JvmName("getToken")
            get() = _builder.getToken()
            @JvmName("setToken")
            set(value) {
                _builder.setToken(value)
            }
        /**
         * <pre>
         *用户登录态设置
         * </pre>
         */
        fun clearToken() {
            _builder.clearToken()
        }

        /**
         * Reading user when it was never set returns the message's default instance rather than
         * null; hasUser is the way to tell an unset user from an empty one.
         */
        var user: com.rensarix.hhjc.model.proto.ProtoLoginUser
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

/**
 * copy leaves the receiver untouched: toBuilder seeds a fresh builder with its fields, so copy {
 * token = "x" } yields a new message whose user matches the original's.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.SinceKotlin(version = "1.4")
inline fun com.rensarix.hhjc.model.proto.ProtoLoginRpsData.copy(block: com.rensarix.hhjc.model.proto.ProtoLoginRpsDataKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginRpsData =
        com.rensarix.hhjc.model.proto.ProtoLoginRpsDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
