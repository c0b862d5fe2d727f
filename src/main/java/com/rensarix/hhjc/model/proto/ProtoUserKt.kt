package com.rensarix.hhjc.model.proto

/**
 * Starts from an empty builder; fields the block leaves unset keep proto3 defaults, 0 or "".
 */
public inline fun protoUser(block: com.rensarix.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoUser =
  com.rensarix.hhjc.model.proto.ProtoUserKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoUser.newBuilder()).apply { block() }._build()
/**
 * <pre>
 * 用户信息
 * </pre>
 *
 * Protobuf type `com.rensarix.hhjc.model.proto.ProtoUser`
 */
public object ProtoUserKt {
  /**
   * Thin wrapper over a ProtoUser.Builder: every property reads and writes the builder directly,
   * so nothing is cached here and changes are visible on the next get.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoUser.Builder
  ) {
    /**
     * The constructor is private, so instances come only from _create, which the inline protoUser
     * and copy builders reach through PublishedApi.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoUser.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the DSL block runs; the message it returns is immutable, and later builder
     * edits do not reach it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoUser = _builder.build()

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    public var id: kotlin.Long
      /**
       * The JvmName keeps the Java-visible accessor named getId, matching the Java builder.
       */
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        // The field is uint64 but Kotlin sees a signed Long, so values above Long.MAX_VALUE read
        // back negative; the bits on the wire are unchanged.
        _builder.setId(value)
      }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 id = 1;</code>
     */
    public fun clearId() {
      // Resets to the proto3 default 0, which is not told apart from an explicit 0 on the wire.
      _builder.clearId()
    }

    /**
     * <pre>
     * 上级id
     * </pre>
     *
     * <code>uint64 pid = 2;</code>
     */
    public var pid: kotlin.Long
      @JvmName("getPid")
      get() = _builder.getPid()
      @JvmName("setPid")
      set(value) {
        // Also an unsigned 64-bit field held in a signed Long.
        _builder.setPid(value)
      }
    /**
     * <pre>
     * 上级id
     * </pre>
     *
     * <code>uint64 pid = 2;</code>
     */
    public fun clearPid() {
      _builder.clearPid()
    }

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 3 [json_name = "userId"];</code>
     */
    public var userId: kotlin.Long
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        // Also an unsigned 64-bit field held in a signed Long.
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 3 [json_name = "userId"];</code>
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * <pre>
     * 体力
     * </pre>
     *
     * <code>uint64 tili = 4;</code>
     */
    public var tili: kotlin.Long
      @JvmName("getTili")
      get() = _builder.getTili()
      @JvmName("setTili")
      set(value) {
        // Also an unsigned 64-bit field held in a signed Long.
        _builder.setTili(value)
      }
    /**
     * <pre>
     * 体力
     * </pre>
     *
     * <code>uint64 tili = 4;</code>
     */
    public fun clearTili() {
      _builder.clearTili()
    }

    /**
     * <pre>
     * 钻石数
     * </pre>
     *
     * <code>uint64 diamond = 5;</code>
     */
    public var diamond: kotlin.Long
      @JvmName("getDiamond")
      get() = _builder.getDiamond()
      @JvmName("setDiamond")
      set(value) {
        // Also an unsigned 64-bit field held in a signed Long.
        _builder.setDiamond(value)
      }
    /**
     * <pre>
     * 钻石数
     * </pre>
     *
     * <code>uint64 diamond = 5;</code>
     */
    public fun clearDiamond() {
      _builder.clearDiamond()
    }

    /**
     * <pre>
     * 提现余额
     * </pre>
     *
     * <code>uint64 diamond_money = 6 [json_name = "diamondMoney"];</code>
     */
    public var diamondMoney: kotlin.Long
      @JvmName("getDiamondMoney")
      get() = _builder.getDiamondMoney()
      @JvmName("setDiamondMoney")
      set(value) {
        // Also an unsigned 64-bit field held in a signed Long.
        _builder.setDiamondMoney(value)
      }
    /**
     * <pre>
     * 提现余额
     * </pre>
     *
     * <code>uint64 diamond_money = 6 [json_name = "diamondMoney"];</code>
     */
    public fun clearDiamondMoney() {
      _builder.clearDiamondMoney()
    }

    /**
     * <pre>
     * 1普通会员 2vip会员
     * </pre>
     *
     * <code>uint32 vip_type = 7 [json_name = "vipType"];</code>
     */
    public var vipType: kotlin.Int
      @JvmName("getVipType")
      get() = _builder.getVipType()
      @JvmName("setVipType")
      set(value) {
        // The field is uint32 held in a signed Int; the comment lists 1 and 2, and cleared reads
        // as 0.
        _builder.setVipType(value)
      }
    /**
     * <pre>
     * 1普通会员 2vip会员
     * </pre>
     *
     * <code>uint32 vip_type = 7 [json_name = "vipType"];</code>
     */
    public fun clearVipType() {
      _builder.clearVipType()
    }

    /**
     * <pre>
     * 是否显示签到公告
     * </pre>
     */
    public var isSigninNoticle: kotlin.Int
      /**
       * Its field number is not given in its doc comment; it is not one of the numbers listed in
       * this file.
       */
      @JvmName("getIsSigninNoticle")
      get() = _builder.getIsSigninNoticle()
      @JvmName("setIsSigninNoticle")
      set(value) {
        _builder.setIsSigninNoticle(value)
      }
    /**
     * <pre>
     * 是否显示签到公告
     * </pre>
     */
    public fun clearIsSigninNoticle() {
      _builder.clearIsSigninNoticle()
    }

    /**
     * <code>string head = 9;</code>
     */
    public var head: kotlin.String
      @JvmName("getHead")
      get() = _builder.getHead()
      @JvmName("setHead")
      set(value) {
        // The Java builder rejects null strings, so an empty string is what marks a value as
        // absent.
        _builder.setHead(value)
      }
    /**
     * <code>string head = 9;</code>
     */
    public fun clearHead() {
      // After clearing, the getter returns the empty string, not null.
      _builder.clearHead()
    }

    /**
     * <code>string nickname = 11;</code>
     */
    public var nickname: kotlin.String
      @JvmName("getNickname")
      get() = _builder.getNickname()
      @JvmName("setNickname")
      set(value) {
        _builder.setNickname(value)
      }
    /**
     * <code>string nickname = 11;</code>
     */
    public fun clearNickname() {
      _builder.clearNickname()
    }

    /**
     * <pre>
     * 邀请码
     * </pre>
     *
     * <code>string code = 12;</code>
     */
    public var code: kotlin.String
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    /**
     * <pre>
     * 邀请码
     * </pre>
     *
     * <code>string code = 12;</code>
     */
    public fun clearCode() {
      _builder.clearCode()
    }

    /**
     * <pre>
     * 二维码地址
     * </pre>
     *
     * <code>string ercode = 13;</code>
     */
    public var ercode: kotlin.String
      @JvmName("getErcode")
      get() = _builder.getErcode()
      @JvmName("setErcode")
      set(value) {
        _builder.setErcode(value)
      }
    /**
     * <pre>
     * 二维码地址
     * </pre>
     *
     * <code>string ercode = 13;</code>
     */
    public fun clearErcode() {
      _builder.clearErcode()
    }

    /**
     * <code>string alipay_userid = 14 [json_name = "alipayUserid"];</code>
     */
    public var alipayUserid: kotlin.String
      @JvmName("getAlipayUserid")
      get() = _builder.getAlipayUserid()
      @JvmName("setAlipayUserid")
      set(value) {
        _builder.setAlipayUserid(value)
      }
    /**
     * <code>string alipay_userid = 14 [json_name = "alipayUserid"];</code>
     */
    public fun clearAlipayUserid() {
      _builder.clearAlipayUserid()
    }

    /**
     * <pre>
     * 分销level标题
     * </pre>
     *
     * <code>string ratio_title = 15 [json_name = "ratioTitle"];</code>
     */
    public var ratioTitle: kotlin.String
      @JvmName("getRatioTitle")
      get() = _builder.getRatioTitle()
      @JvmName("setRatioTitle")
      set(value) {
        _builder.setRatioTitle(value)
      }
    /**
     * <pre>
     * 分销level标题
     * </pre>
     *
     * <code>string ratio_title = 15 [json_name = "ratioTitle"];</code>
     */
    public fun clearRatioTitle() {
      _builder.clearRatioTitle()
    }

    /**
     * <code>string open_id = 16 [json_name = "openId"];</code>
     */
    public var openId: kotlin.String
      @JvmName("getOpenId")
      get() = _builder.getOpenId()
      @JvmName("setOpenId")
      set(value) {
        _builder.setOpenId(value)
      }
    /**
     * <code>string open_id = 16 [json_name = "openId"];</code>
     */
    public fun clearOpenId() {
      _builder.clearOpenId()
    }

    /**
     * <pre>
     * vip会员到期时间
     * </pre>
     *
     * <code>string vip_end = 17 [json_name = "vipEnd"];</code>
     */
    public var vipEnd: kotlin.String
      @JvmName("getVipEnd")
      get() = _builder.getVipEnd()
      @JvmName("setVipEnd")
      set(value) {
        _builder.setVipEnd(value)
      }
    /**
     * <pre>
     * vip会员到期时间
     * </pre>
     *
     * <code>string vip_end = 17 [json_name = "vipEnd"];</code>
     */
    public fun clearVipEnd() {
      _builder.clearVipEnd()
    }
  }
}
/**
 * Starts from a builder copy of this message, so the receiver is left unchanged and a new
 * ProtoUser is returned.
 */
public inline fun com.rensarix.hhjc.model.proto.ProtoUser.copy(block: com.rensarix.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoUser =
  com.rensarix.hhjc.model.proto.ProtoUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
