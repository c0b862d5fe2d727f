package com.rensarix.hhjc.model.proto

/**
 * Builds a new ProtoBannerMenu by running the block on a fresh builder.
 */
inline fun protoBannerMenu(block: com.rensarix.hhjc.model.proto.ProtoBannerMenuKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoBannerMenu =
  com.rensarix.hhjc.model.proto.ProtoBannerMenuKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoBannerMenu.newBuilder()).apply { block() }._build()
/**
 * Returns a modified copy: the block edits a builder seeded from this message, and the receiver
 * stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.rensarix.hhjc.model.proto.ProtoBannerMenu.copy(block: com.rensarix.hhjc.model.proto.ProtoBannerMenuKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoBannerMenu =
  com.rensarix.hhjc.model.proto.ProtoBannerMenuKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProtoBannerMenuKt {
  // Mutable view over a ProtoBannerMenu builder; the DSL marker keeps an outer Dsl's members out
  // of reach inside nested blocks.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoBannerMenu.Builder
  ) {
    /**
     * The constructor is private, so instances only come from _create, which the inline builders
     * can call because it is published.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoBannerMenu.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block has run, to freeze the builder into an immutable message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoBannerMenu = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class BannerProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     */
     val banner: com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>
      /**
       * Each read wraps the builder's current banner list; changes go through the extension
       * functions below, not through this list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getBannerList()
      )
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     * @param value The banner to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addBanner")
    fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>.add(value: com.rensarix.hhjc.model.proto.ProtoVideoBanner) {
      // Appends to the repeated banner field, after any entries already there.
      _builder.addBanner(value)
    }
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     * @param value The banner to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignBanner")
    inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>.plusAssign(value: com.rensarix.hhjc.model.proto.ProtoVideoBanner) {
      // Lets "banner += value" append one item.
      add(value)
    }
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     * @param values The banner to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllBanner")
    fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>.addAll(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoVideoBanner>) {
      // Appends every item in iteration order.
      _builder.addAllBanner(values)
    }
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     * @param values The banner to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllBanner")
    inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>.plusAssign(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoVideoBanner>) {
      // Lets "banner += values" append a whole collection.
      addAll(values)
    }
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     * @param index The index to set the value at.
     * @param value The banner to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setBanner")
    operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>.set(index: kotlin.Int, value: com.rensarix.hhjc.model.proto.ProtoVideoBanner) {
      // Replaces an existing entry; the index must already be within the list, because this does
      // not grow it.
      _builder.setBanner(index, value)
    }
    /**
     * <code>repeated .ProtoVideoBanner banner</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearBanner")
    fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoVideoBanner, BannerProxy>.clear() {
      // Removes every banner entry.
      _builder.clearBanner()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class MenuProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated .ProtoMenu menu</code>
     */
     val menu: com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>
      /**
       * Works the same way as banner: the view is read-only, and edits go through the functions
       * below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMenuList()
      )
    /**
     * <code>repeated .ProtoMenu menu</code>
     * @param value The menu to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMenu")
    fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>.add(value: com.rensarix.hhjc.model.proto.ProtoMenu) {
      /**
       * Appends to the repeated menu field.
       */
      _builder.addMenu(value)
    }
    /**
     * <code>repeated .ProtoMenu menu</code>
     * @param value The menu to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMenu")
    inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>.plusAssign(value: com.rensarix.hhjc.model.proto.ProtoMenu) {
      add(value)
    }
    /**
     * <code>repeated .ProtoMenu menu</code>
     * @param values The menu to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMenu")
    fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>.addAll(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoMenu>) {
      // Appends every menu item in iteration order.
      _builder.addAllMenu(values)
    }
    /**
     * <code>repeated .ProtoMenu menu</code>
     * @param values The menu to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMenu")
    inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>.plusAssign(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoMenu>) {
      addAll(values)
    }
    /**
     * <code>repeated .ProtoMenu menu</code>
     * @param index The index to set the value at.
     * @param value The menu to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMenu")
    operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>.set(index: kotlin.Int, value: com.rensarix.hhjc.model.proto.ProtoMenu) {
      // The index must point to an existing menu entry.
      _builder.setMenu(index, value)
    }
    /**
     * <code>repeated .ProtoMenu menu</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMenu")
    fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoMenu, MenuProxy>.clear() {
      // Removes every menu entry.
      _builder.clearMenu()
    }


    /**
     * <code>int32 hbi</code>
     */
    var hbi: kotlin.Int
      /**
       * An unset field reads as 0, the proto3 default for int32.
       */
      @JvmName("getHbi")
      get() = _builder.getHbi()
      @JvmName("setHbi")
      set(value) {
        _builder.setHbi(value)
      }
    /**
     * <code>int32 hbi</code>
     */
    fun clearHbi() {
      // Sets hbi back to 0.
      _builder.clearHbi()
    }
  }
}
