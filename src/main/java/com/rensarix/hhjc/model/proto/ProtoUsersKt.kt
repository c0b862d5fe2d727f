package com.rensarix.hhjc.model.proto

/**
 * With an empty block this builds a ProtoUsers whose datas list is empty, not null.
 */
public inline fun protoUsers(block: com.rensarix.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoUsers =
  com.rensarix.hhjc.model.proto.ProtoUsersKt.Dsl._create(com.rensarix.hhjc.model.proto.ProtoUsers.newBuilder()).apply { block() }._build()
/**
 * <pre>
 * 根据手机号登录返回的多个用户信息
 * </pre>
 *
 * Protobuf type `com.rensarix.hhjc.model.proto.ProtoUsers`
 */
public object ProtoUsersKt {
  /**
   * The DSL for ProtoUsers, which has only the repeated datas field.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoUsers.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoUsers.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoUsers = _builder.build()

    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     */
     public val datas: com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>
      /**
       * Wraps the builder's current list as a read view; changes go through the extension
       * functions below, since DslList does not change the builder itself.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDatasList()
      )
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     * @param value The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDatas")
    public fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>.add(value: com.rensarix.hhjc.model.proto.ProtoLoginData) {
      // The DatasProxy type parameter limits this add to the datas list of this DSL.
      _builder.addDatas(value)
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     * @param value The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDatas")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>.plusAssign(value: com.rensarix.hhjc.model.proto.ProtoLoginData) {
      add(value)
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     * @param values The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDatas")
    public fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>.addAll(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoLoginData>) {
      // Appends in iteration order after any existing entries; the Java builder rejects a null
      // element.
      _builder.addAllDatas(values)
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     * @param values The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDatas")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>.plusAssign(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoLoginData>) {
      addAll(values)
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     * @param index The index to set the value at.
     * @param value The datas to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDatas")
    public operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>.set(index: kotlin.Int, value: com.rensarix.hhjc.model.proto.ProtoLoginData) {
      // The index must be within 0 until size, otherwise the builder throws
      // IndexOutOfBoundsException.
      _builder.setDatas(index, value)
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>repeated .proto.ProtoLoginData datas = 1;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDatas")
    public fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoLoginData, DatasProxy>.clear() {
      // Empties the repeated field, so a later add starts again at index 0.
      _builder.clearDatas()
    }

    /**
     * Marker type only; its private constructor means it is used as a type argument and never
     * created.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class DatasProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Returns a new ProtoUsers; entries added in the block go after the ones already copied.
 */
public inline fun com.rensarix.hhjc.model.proto.ProtoUsers.copy(block: com.rensarix.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoUsers =
  com.rensarix.hhjc.model.proto.ProtoUsersKt.Dsl._create(this.toBuilder()).apply { block() }._build()
