/*
 * Offers a Kotlin builder DSL for ProtoJumpParamX. protoJumpParamX applies the block to a Dsl over
 * a new builder. copy applies it to a builder from toBuilder(), which leaves the source message
 * untouched. Each then calls build. The tag property passes reads and writes directly to the
 * builder, so the block's assignments become the built message's values.
 */
package com.rensarix.hhjc.model.proto

inline fun protoJumpParamX(block: com.rensarix.hhjc.model.proto.ProtoJumpParamXKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoJumpParamX =
  com.rensarix.hhjc.model.proto.ProtoJumpParamXKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoJumpParamX.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.rensarix.hhjc.model.proto.ProtoJumpParamX.copy(block: com.rensarix.hhjc.model.proto.ProtoJumpParamXKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoJumpParamX =
  com.rensarix.hhjc.model.proto.ProtoJumpParamXKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The private constructor leaves _create as the only way to wrap a builder.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoJumpParamXKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoJumpParamX.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoJumpParamX.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block, turning the builder's state into the message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoJumpParamX = _builder.build()

    /**
     * <code>string tag</code>
     */
    var tag: kotlin.String
      @JvmName("getTag")
      get() = _builder.getTag()
      @JvmName("setTag")
      set(value) {
        _builder.setTag(value)
      }
    /**
     * <code>string tag</code>
     */
    fun clearTag() {
      // Returns tag to its proto default.
      _builder.clearTag()
    }
  }
}
