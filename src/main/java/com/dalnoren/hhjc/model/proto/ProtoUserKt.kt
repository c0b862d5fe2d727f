/*
 * Lets callers build or change a ProtoUser message inside a Kotlin block. protoUser starts from an
 * empty builder, and copy starts from the message's own builder. The Dsl passes every property
 * read, write and clear straight to that single builder, then builds the message after the block.
 * The fields are plain Longs, Ints and Strings with no presence checks, so an unset field reads
 * the same as one set to 0 or "".
 */
@file:kotlin.jvm.JvmName("ProtoUserKtKt")
package com.dalnoren.hhjc.model.proto

object ProtoUserKt {
  /**
   * The constructor is private, so a Dsl is obtained only through _create. The DSL marker stops a
   * nested builder block from implicitly calling this scope's setters.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.dalnoren.hhjc.model.proto.ProtoUser.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.dalnoren.hhjc.model.proto.ProtoUser.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once after the block in protoUser or copy. The returned message is immutable, so later
     * setter calls on this Dsl leave it unchanged.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.dalnoren.hhjc.model.proto.ProtoUser = _builder.build()

    var id: kotlin.Long
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * Clearing resets id to 0, the value an untouched field reads as. Each clear function below
     * does the same for its own field, using 0 for numbers and an empty string for text.
     */
    fun clearId() {
      _builder.clearId()
    }

    var pid: kotlin.Long
      @JvmName("getPid")
      get() = _builder.getPid()
      @JvmName("setPid")
      set(value) {
        _builder.setPid(value)
      }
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

    var tili: kotlin.Long
      @JvmName("getTili")
      get() = _builder.getTili()
      @JvmName("setTili")
      set(value) {
        _builder.setTili(value)
      }
    fun clearTili() {
      _builder.clearTili()
    }

    var diamond: kotlin.Long
      @JvmName("getDiamond")
      get() = _builder.getDiamond()
      @JvmName("setDiamond")
      set(value) {
        _builder.setDiamond(value)
      }
    fun clearDiamond() {
      _builder.clearDiamond()
    }

    var diamondMoney: kotlin.Long
      @JvmName("getDiamondMoney")
      get() = _builder.getDiamondMoney()
      @JvmName("setDiamondMoney")
      set(value) {
        _builder.setDiamondMoney(value)
      }
    fun clearDiamondMoney() {
      _builder.clearDiamondMoney()
    }

    /**
     * vipType and isSigninNoticle are Int while the numeric fields above are Long, so values wider
     * than 32 bits cannot be stored in them.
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
     * Kotlin's non-null String type keeps null out of this setter, which the protobuf builder
     * would reject.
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

    var alipayUserid: kotlin.String
      @JvmName("getAlipayUserid")
      get() = _builder.getAlipayUserid()
      @JvmName("setAlipayUserid")
      set(value) {
        _builder.setAlipayUserid(value)
      }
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

    var vipEnd: kotlin.String
      @JvmName("getVipEnd")
      get() = _builder.getVipEnd()
      @JvmName("setVipEnd")
      set(value) {
        _builder.setVipEnd(value)
      }
    fun clearVipEnd() {
      _builder.clearVipEnd()
    }
  }
}

/**
 * Example: protoUser { id = 5; nickname = "x" } gives a message with id 5 and nickname "x", with
 * every other field at 0 or the empty string.
 */
inline fun protoUser(block: com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUser =
  com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl._create(com.dalnoren.hhjc.model.proto.ProtoUser.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged because the block edits a builder seeded from its current values.
 * For example, copy { diamond = diamond + 10 } on a user with diamond 3 returns a new message with
 * diamond 13.
 */
inline fun com.dalnoren.hhjc.model.proto.ProtoUser.copy(block: com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUser =
  com.dalnoren.hhjc.model.proto.ProtoUserKt.Dsl._create(this.toBuilder()).apply { block() }._build()
