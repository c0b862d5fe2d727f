/*
 * Offers a Kotlin builder DSL for ProtoJumpParam. protoJumpParam runs the block on a Dsl over a
 * new builder. copy runs it on a builder from toBuilder(), so the original message stays
 * unchanged. Both then build the message. The videoId property reads and writes straight through
 * to the wrapped builder, so anything assigned in the block appears in the result.
 */
package com.rensarix.hhjc.model.proto

inline fun protoJumpParam(block: com.rensarix.hhjc.model.proto.ProtoJumpParamKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoJumpParam =
  com.rensarix.hhjc.model.proto.ProtoJumpParamKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoJumpParam.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.rensarix.hhjc.model.proto.ProtoJumpParam.copy(block: com.rensarix.hhjc.model.proto.ProtoJumpParamKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoJumpParam =
  com.rensarix.hhjc.model.proto.ProtoJumpParamKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Dsl can only be made through _create, so each instance wraps exactly one builder owned by one
 * call.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoJumpParamKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoJumpParam.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoJumpParam.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoJumpParam = _builder.build()

    /**
     * <code>string videoId</code>
     */
    var videoId: kotlin.String
      @JvmName("getVideoId")
      get() = _builder.getVideoId()
      @JvmName("setVideoId")
      set(value) {
        _builder.setVideoId(value)
      }
    /**
     * <code>string videoId</code>
     */
    fun clearVideoId() {
      // Resets videoId to its proto default.
      _builder.clearVideoId()
    }
  }
}
