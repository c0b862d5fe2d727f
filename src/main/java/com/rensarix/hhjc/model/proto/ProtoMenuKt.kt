/*
 * Builds and edits menu entry messages through a Kotlin DSL that writes straight into a wrapped
 * builder. protoMenu starts from an empty message and copy starts from an existing one; either way
 * the caller's block runs and then a new immutable message is built.
 */
package com.rensarix.hhjc.model.proto

inline fun protoMenu(block: com.rensarix.hhjc.model.proto.ProtoMenuKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoMenu =
        com.rensarix.hhjc.model.proto.ProtoMenuKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoMenu.newBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoMenuKt {
    // ProtoDslMarker limits implicit receivers, so inside another proto DSL lambda nested within
    // this one, unqualified names resolve only to the innermost Dsl and cannot reach this one's
    // properties by accident.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.rensarix.hhjc.model.proto.ProtoMenu.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoMenu.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.rensarix.hhjc.model.proto.ProtoMenu = _builder.build()

        var jumpType: kotlin.String
            @JvmName("getJumpType")
            get() = _builder.getJumpType()
            @JvmName("setJumpType")
            set(value) {
                _builder.setJumpType(value)
            }
        fun clearJumpType() {
            _builder.clearJumpType()
        }

        var pic: kotlin.String
            @JvmName("getPic")
            get() = _builder.getPic()
            @JvmName("setPic")
            set(value) {
                _builder.setPic(value)
            }
        fun clearPic() {
            _builder.clearPic()
        }

        var title: kotlin.String
            @JvmName("getTitle")
            get() = _builder.getTitle()
            @JvmName("setTitle")
            set(value) {
                _builder.setTitle(value)
            }
        fun clearTitle() {
            _builder.clearTitle()
        }

        /**
         * jumpParam is a message field, so unlike the string fields it has hasJumpParam; reading
         * it while unset yields the default instance, never null.
         */
        var jumpParam: com.rensarix.hhjc.model.proto.ProtoJumpParamX
            @JvmName("getJumpParam")
            get() = _builder.getJumpParam()
            /**
             * Assigning replaces the whole jumpParam; to change one of its fields, read it, build
             * a modified value and assign that back.
             */
            @JvmName("setJumpParam")
            set(value) {
                _builder.setJumpParam(value)
            }
        fun clearJumpParam() {
            _builder.clearJumpParam()
        }
        /**
         * @return Whether the jumpParam field is set.
         */
        fun hasJumpParam(): kotlin.Boolean {
            return _builder.hasJumpParam()
        }
    }
}

/**
 * For example, menu.copy { title = "A" } returns a new message with only title changed, and menu
 * is left as it was.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.SinceKotlin(version = "1.4")
inline fun com.rensarix.hhjc.model.proto.ProtoMenu.copy(block: com.rensarix.hhjc.model.proto.ProtoMenuKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoMenu =
        com.rensarix.hhjc.model.proto.ProtoMenuKt.Dsl._create(this.toBuilder()).apply { block() }._build()
