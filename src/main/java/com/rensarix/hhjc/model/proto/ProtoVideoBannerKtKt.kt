@file:JvmName("ProtoVideoBannerKtKt")
@file:JvmMultifileClass

package com.rensarix.hhjc.model.proto

/**
 * Builds from an empty builder; jumpParam stays absent unless the block assigns it.
 */
public inline fun protoVideoBanner(block: com.rensarix.hhjc.model.proto.ProtoVideoBannerKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoVideoBanner =
  com.rensarix.hhjc.model.proto.ProtoVideoBannerKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoVideoBanner.newBuilder()).apply { block() }._build()
