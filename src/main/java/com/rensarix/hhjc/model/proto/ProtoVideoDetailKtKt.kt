package com.rensarix.hhjc.model.proto

/**
 * ```
 *详情实体信息
 * ```
 *
 * Protobuf type `ProtoVideoDetail`
 */
@kotlin.jvm.JvmSynthetic
public inline fun protoVideoDetail(block: com.rensarix.hhjc.model.proto.ProtoVideoDetailKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoVideoDetail =
  com.rensarix.hhjc.model.proto.ProtoVideoDetailKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoVideoDetail.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder of this message, so the receiver is untouched and only the fields set in
 * block differ in the result.
 */
public inline fun com.rensarix.hhjc.model.proto.ProtoVideoDetail.copy(block: com.rensarix.hhjc.model.proto.ProtoVideoDetailKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoVideoDetail =
  com.rensarix.hhjc.model.proto.ProtoVideoDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
