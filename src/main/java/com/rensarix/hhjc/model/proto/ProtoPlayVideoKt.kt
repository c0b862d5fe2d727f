/*
 * Builds and edits video playback messages through a Kotlin DSL. protoPlayVideo wraps an empty
 * builder, and copy wraps one seeded from an existing message; the caller's block sets fields
 * through the Dsl properties, each of which forwards to the builder, and _build then produces the
 * result. All fields are Int or String, so there are no has methods, and an unset field reads as 0
 * or its string default.
 */
package com.rensarix.hhjc.model.proto

inline fun protoPlayVideo(block: com.rensarix.hhjc.model.proto.ProtoPlayVideoKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoPlayVideo =
        com.rensarix.hhjc.model.proto.ProtoPlayVideoKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoPlayVideo.newBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoPlayVideoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.rensarix.hhjc.model.proto.ProtoPlayVideo.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoPlayVideo.Builder): Dsl = Dsl(builder)
        }

        /**
         * _build returns whatever the builder holds; for example, if the block never sets price,
         * the built message reports price 0.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.rensarix.hhjc.model.proto.ProtoPlayVideo = _builder.build()

        var num: kotlin.Int
            @JvmName("getNum")
            get() = _builder.getNum()
            @JvmName("setNum")
            set(value) {
                _builder.setNum(value)
            }
        fun clearNum() {
            _builder.clearNum()
        }

        /**
         * <pre>
         *是否购买 0未购买
         * </pre>
         */
        var buyStatus: kotlin.Int
            @JvmName("getBuyStatus")
            get() = _builder.getBuyStatus()
            @JvmName("setBuyStatus")
            set(value) {
                _builder.setBuyStatus(value)
            }
        /**
         * <pre>
         *是否购买 0未购买
         * </pre>
         */
        fun clearBuyStatus() {
            // Because an unset or cleared buyStatus reads as 0, a message where it was never
            // assigned cannot be told apart from one explicitly set to 0.
            _builder.clearBuyStatus()
        }

        /**
         * <pre>
         *是否是试看视频
         * </pre>
         */
        var isLooking: kotlin.Int
            @JvmName("getIsLooking")
            get() = _builder.getIsLooking()
            @JvmName("setIsLooking")
            set(value) {
                _builder.setIsLooking(value)
            }
        /**
         * <pre>
         *是否是试看视频
         * </pre>
         */
        fun clearIsLooking() {
            _builder.clearIsLooking()
        }

        /**
         * price is an Int, so values are limited to the 32-bit range, and the setter passes them
         * through with no check for negatives.
         */
        var price: kotlin.Int
            @JvmName("getPrice")
            get() = _builder.getPrice()
            @JvmName("setPrice")
            set(value) {
                _builder.setPrice(value)
            }
        fun clearPrice() {
            _builder.clearPrice()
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
         * <pre>
         *视频播放地址
         * </pre>
         */
        var videoUrl: kotlin.String
            @JvmName("getVideoUrl")
            get() = _builder.getVideoUrl()
            /**
             * videoUrl is stored as plain text; the Dsl performs no format check on it before
             * handing it to the builder.
             */
            @JvmName("setVideoUrl")
            set(value) {
                _builder.setVideoUrl(value)
            }
        /**
         * <pre>
         *视频播放地址
         * </pre>
         */
        fun clearVideoUrl() {
            _builder.clearVideoUrl()
        }
    }
}

/**
 * copy keeps every field the block does not touch: v.copy { isLooking = 1 } returns a new message
 * with isLooking 1 and num, price, title and videoUrl as in v, and v itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.SinceKotlin(version = "1.4")
inline fun com.rensarix.hhjc.model.proto.ProtoPlayVideo.copy(block: com.rensarix.hhjc.model.proto.ProtoPlayVideoKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoPlayVideo =
        com.rensarix.hhjc.model.proto.ProtoPlayVideoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
