/*
 * Builds and edits login user messages through a Kotlin DSL whose properties each read and write
 * one field of a wrapped builder. protoLoginUser wraps a new, empty builder, and copy wraps a
 * builder seeded from an existing message; in both, the caller's block runs first and _build then
 * turns the builder into the returned message. Every field here is a scalar or a string, so the
 * Dsl offers clear methods but no has methods, and an unset field reads as its default value.
 */
package com.rensarix.hhjc.model.proto

inline fun protoLoginUser(block: com.rensarix.hhjc.model.proto.ProtoLoginUserKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginUser =
        com.rensarix.hhjc.model.proto.ProtoLoginUserKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoLoginUser.newBuilder()).apply { block() }._build()

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoLoginUserKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.rensarix.hhjc.model.proto.ProtoLoginUser.Builder
    ) {
        companion object {
            /**
             * _create is the only way to obtain a Dsl because the constructor is private;
             * JvmSynthetic hides it from Java callers.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoLoginUser.Builder): Dsl = Dsl(builder)
        }

        /**
         * build snapshots the builder's current state, so writes made through the Dsl after this
         * call do not reach the returned message.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.rensarix.hhjc.model.proto.ProtoLoginUser = _builder.build()

        /**
         * id, pid and userId are separate Long fields; setting one never changes another, and a
         * cleared one reads back as 0.
         */
        var id: kotlin.Long
            @JvmName("getId")
            get() = _builder.getId()
            @JvmName("setId")
            set(value) {
                _builder.setId(value)
            }
        fun clearId() {
            _builder.clearId()
        }

        /**
         * <pre>
         *邀请人id
         * </pre>
         */
        var pid: kotlin.Long
            @JvmName("getPid")
            get() = _builder.getPid()
            @JvmName("setPid")
            set(value) {
                _builder.setPid(value)
            }
        /**
         * <pre>
         *邀请人id
         * </pre>
         */
        fun clearPid() {
            _builder.clearPid()
        }

        var userId: kotlin.Long
            @JvmName("getUserId")
            get() = _builder.getUserId()
            @JvmName("setUserId")
            set(value) {
                _builder.setUserId(value)
            }
        fun clearUserId() {
            _builder.clearUserId()
        }

        /**
         * <pre>
         *体力值
         * </pre>
         */
        var tili: kotlin.Long
            /**
             * Like the other Long fields, tili accepts any 64-bit value, negatives included; the
             * Dsl applies no range check before handing it to the builder.
             */
            @JvmName("getTili")
            get() = _builder.getTili()
            @JvmName("setTili")
            set(value) {
                _builder.setTili(value)
            }
        /**
         * <pre>
         *体力值
         * </pre>
         */
        fun clearTili() {
            _builder.clearTili()
        }

        /**
         * <pre>
         *钻石
         * </pre>
         */
        var diamond: kotlin.Long
            @JvmName("getDiamond")
            get() = _builder.getDiamond()
            @JvmName("setDiamond")
            set(value) {
                _builder.setDiamond(value)
            }
        /**
         * <pre>
         *钻石
         * </pre>
         */
        fun clearDiamond() {
            _builder.clearDiamond()
        }

        /**
         * <pre>
         *钻石兑换的人民币
         * </pre>
         */
        var diamondMoney: kotlin.Long
            /**
             * diamondMoney is stored independently of diamond; nothing here derives one from the
             * other, so setting diamond leaves diamondMoney unchanged, and the reverse.
             */
            @JvmName("getDiamondMoney")
            get() = _builder.getDiamondMoney()
            @JvmName("setDiamondMoney")
            set(value) {
                _builder.setDiamondMoney(value)
            }
        /**
         * <pre>
         *钻石兑换的人民币
         * </pre>
         */
        fun clearDiamondMoney() {
            _builder.clearDiamondMoney()
        }

        /**
         * vipType and isSigninNoticle are plain Int fields rather than enums, so any Int is
         * accepted and stored as given.
         */
        var vipType: kotlin.Int
            @JvmName("getVipType")
            get() = _builder.getVipType()
            @JvmName("setVipType")
            set(value) {
                _builder.setVipType(value)
            }
        fun clearVipType() {
            _builder.clearVipType()
        }

        var isSigninNoticle: kotlin.Int
            @JvmName("getIsSigninNoticle")
            get() = _builder.getIsSigninNoticle()
            @JvmName("setIsSigninNoticle")
            set(value) {
                _builder.setIsSigninNoticle(value)
            }
        fun clearIsSigninNoticle() {
            _builder.clearIsSigninNoticle()
        }

        /**
         * The String setters take non-null Kotlin Strings, so a null coming from Java code has to
         * be replaced before assignment; clearHead resets head to its default.
         */
        var head: kotlin.String
            @JvmName("getHead")
            get() = _builder.getHead()
            @JvmName("setHead")
            set(value) {
                _builder.setHead(value)
            }
        fun clearHead() {
            _builder.clearHead()
        }

        var nickname: kotlin.String
            @JvmName("getNickname")
            get() = _builder.getNickname()
            @JvmName("setNickname")
            set(value) {
                _builder.setNickname(value)
            }
        fun clearNickname() {
            _builder.clearNickname()
        }

        /**
         * code and ercode are two separate string fields; writing one leaves the other as it was.
         */
        var code: kotlin.String
            @JvmName("getCode")
            get() = _builder.getCode()
            @JvmName("setCode")
            set(value) {
                _builder.setCode(value)
            }
        fun clearCode() {
            _builder.clearCode()
        }

        var ercode: kotlin.String
            @JvmName("getErcode")
            get() = _builder.getErcode()
            @JvmName("setErcode")
            set(value) {
                _builder.setErcode(value)
            }
        fun clearErcode() {
            _builder.clearErcode()
        }

        /**
         * <pre>
         *支付宝user 没绑定为空串
         * </pre>
         */
        var alipayUserid: kotlin.String
            @JvmName("getAlipayUserid")
            get() = _builder.getAlipayUserid()
            @JvmName("setAlipayUserid")
            set(value) {
                _builder.setAlipayUserid(value)
            }
        /**
         * <pre>
         *支付宝user 没绑定为空串
         * </pre>
         */
        fun clearAlipayUserid() {
            _builder.clearAlipayUserid()
        }

        var ratioTitle: kotlin.String
            @JvmName("getRatioTitle")
            get() = _builder.getRatioTitle()
            @JvmName("setRatioTitle")
            set(value) {
                _builder.setRatioTitle(value)
            }
        fun clearRatioTitle() {
            _builder.clearRatioTitle()
        }

        var openId: kotlin.String
            @JvmName("getOpenId")
            get() = _builder.getOpenId()
            @JvmName("setOpenId")
            set(value) {
                _builder.setOpenId(value)
            }
        fun clearOpenId() {
            _builder.clearOpenId()
        }

        /**
         * <pre>
         *vip 到期时间
         * </pre>
         */
        var vipEnd: kotlin.String
            @JvmName("getVipEnd")
            get() = _builder.getVipEnd()
            /**
             * vipEnd is held as a string, and the setter passes the text to the builder unchecked,
             * so no date parsing or validation happens here.
             */
            @JvmName("setVipEnd")
            set(value) {
                _builder.setVipEnd(value)
            }
        /**
         * <pre>
         *vip 到期时间
         * </pre>
         */
        fun clearVipEnd() {
            _builder.clearVipEnd()
        }
    }
}

/**
 * copy changes only what the block assigns: for a user with diamond = 100, user.copy { diamond =
 * 40 } returns a new message with diamond 40 and every other field, tili and vipEnd included, as
 * before, while user itself still reads 100.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.SinceKotlin(version = "1.4")
inline fun com.rensarix.hhjc.model.proto.ProtoLoginUser.copy(block: com.rensarix.hhjc.model.proto.ProtoLoginUserKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoLoginUser =
        com.rensarix.hhjc.model.proto.ProtoLoginUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
