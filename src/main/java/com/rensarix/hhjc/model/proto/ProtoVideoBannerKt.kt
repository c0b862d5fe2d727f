package com.rensarix.hhjc.model.proto

/**
 * Builds from an empty builder; jumpParam stays absent unless the block assigns it.
 */
public inline fun protoVideoBanner(block: com.rensarix.hhjc.model.proto.ProtoVideoBannerKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoVideoBanner =
  com.rensarix.hhjc.model.proto.ProtoVideoBannerKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoVideoBanner.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.rensarix.hhjc.model.proto.ProtoVideoBanner`
 */
public object ProtoVideoBannerKt {
  /**
   * The DSL for ProtoVideoBanner; the string fields follow proto3 rules, where the empty string is
   * their default.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoVideoBanner.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoVideoBanner.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoVideoBanner = _builder.build()

    /**
     * <pre>
     *链接地址
     * 跳转方式：
     * jump、jump_wechat、jump_alipay
     * 直接用浏览器打开
     * jump_webview、jump_webview_wechat、jump_webview_alipay
     * 通过webview打开
     * jump_host
     * 跳转app
     * </pre>
     *
     * <code>string content = 1;</code>
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * <pre>
     *链接地址
     * 跳转方式：
     * jump、jump_wechat、jump_alipay
     * 直接用浏览器打开
     * jump_webview、jump_webview_wechat、jump_webview_alipay
     * 通过webview打开
     * jump_host
     * 跳转app
     * </pre>
     *
     * <code>string content = 1;</code>
     */
    public fun clearContent() {
      // Clears to "", so a banner whose content was cleared carries no link.
      _builder.clearContent()
    }

    /**
     * <pre>
     *跳转类型
     * </pre>
     *
     * <code>string jump_type = 2 [json_name = "jumpType"];</code>
     */
    public var jumpType: kotlin.String
      @JvmName("getJumpType")
      get() = _builder.getJumpType()
      @JvmName("setJumpType")
      set(value) {
        _builder.setJumpType(value)
      }
    /**
     * <pre>
     *跳转类型
     * </pre>
     *
     * <code>string jump_type = 2 [json_name = "jumpType"];</code>
     */
    public fun clearJumpType() {
      _builder.clearJumpType()
    }

    /**
     * <pre>
     *图片
     * </pre>
     *
     * <code>string pic = 3;</code>
     */
    public var pic: kotlin.String
      @JvmName("getPic")
      get() = _builder.getPic()
      @JvmName("setPic")
      set(value) {
        _builder.setPic(value)
      }
    /**
     * <pre>
     *图片
     * </pre>
     *
     * <code>string pic = 3;</code>
     */
    public fun clearPic() {
      _builder.clearPic()
    }

    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>string title = 4;</code>
     */
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <pre>
     *名称
     * </pre>
     *
     * <code>string title = 4;</code>
     */
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <pre>
     *跳转类型QQ，小程序id，链接地址，视频跳转到哪一集
     * </pre>
     *
     * <code>.proto.ProtoJumpParam jump_param = 5 [json_name = "jumpParam"];</code>
     */
    public var jumpParam: com.rensarix.hhjc.model.proto.ProtoJumpParam
      /**
       * When unset, this returns the default ProtoJumpParam instance, not null, so check
       * hasJumpParam before trusting its values.
       */
      @JvmName("getJumpParam")
      get() = _builder.getJumpParam()
      @JvmName("setJumpParam")
      set(value) {
        // Setting it makes hasJumpParam true, even when the value is a default instance.
        _builder.setJumpParam(value)
      }
    /**
     * <pre>
     *跳转类型QQ，小程序id，链接地址，视频跳转到哪一集
     * </pre>
     *
     * <code>.proto.ProtoJumpParam jump_param = 5 [json_name = "jumpParam"];</code>
     */
    public fun clearJumpParam() {
      // Clears it so that hasJumpParam reads false again.
      _builder.clearJumpParam()
    }
    /**
     * <pre>
     *跳转类型QQ，小程序id，链接地址，视频跳转到哪一集
     * </pre>
     *
     * <code>.proto.ProtoJumpParam jump_param = 5 [json_name = "jumpParam"];</code>
     * @return Whether the jumpParam field is set.
     */
    public fun hasJumpParam(): kotlin.Boolean {
      // A message field keeps track of whether it is present, unlike the plain string fields here.
      return _builder.hasJumpParam()
    }
  }
}
/**
 * Leaves the original banner unchanged; jumpParam is carried over unless the block clears or sets
 * it.
 */
public inline fun com.rensarix.hhjc.model.proto.ProtoVideoBanner.copy(block: com.rensarix.hhjc.model.proto.ProtoVideoBannerKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoVideoBanner =
  com.rensarix.hhjc.model.proto.ProtoVideoBannerKt.Dsl._create(this.toBuilder()).apply { block() }._build()
