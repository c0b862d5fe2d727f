/*
 * Lets callers build or change a ProtoUsers message, whose repeated datas field holds
 * ProtoLoginData entries. protoUsers starts from an empty builder, and copy starts from an
 * existing message's builder. In both, the block edits the list through extension functions on
 * datas that pass each change to the single wrapped builder. The message is built after the block
 * returns.
 */
@file:kotlin.jvm.JvmName("ProtoUsersKtKt")
package com.dalnoren.hhjc.model.proto

object ProtoUsersKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.dalnoren.hhjc.model.proto.ProtoUsers.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.dalnoren.hhjc.model.proto.ProtoUsers.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.dalnoren.hhjc.model.proto.ProtoUsers = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DatasProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current datas list in a new DslList. The DatasProxy type
      * argument ties the add, set and clear extensions below to this field alone, and all changes
      * go through them to the builder.
      */
     val datas: com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDatasList()
      )
    /**
     * @param value The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addDatas")
    fun com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>.add(value: com.dalnoren.hhjc.model.proto.ProtoLoginData) {
      _builder.addDatas(value)
    }
    /**
     * @param value The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignDatas")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>.plusAssign(value: com.dalnoren.hhjc.model.proto.ProtoLoginData) {
      // Enables datas += entry. Entries are appended in call order, and duplicates are kept.
      add(value)
    }
    /**
     * @param values The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllDatas")
    fun com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>.addAll(values: kotlin.collections.Iterable<com.dalnoren.hhjc.model.proto.ProtoLoginData>) {
      _builder.addAllDatas(values)
    }
    /**
     * @param values The datas to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllDatas")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>.plusAssign(values: kotlin.collections.Iterable<com.dalnoren.hhjc.model.proto.ProtoLoginData>) {
      // Enables datas += listOf(a, b). If two entries are already present, the list then holds
      // four, with a and b last.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The datas to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setDatas")
    fun com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>.set(index: kotlin.Int, value: com.dalnoren.hhjc.model.proto.ProtoLoginData) {
      // Replaces the entry at index, which must be below the current size. For example, with three
      // entries, index 3 fails rather than appending.
      _builder.setDatas(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearDatas")
    fun com.google.protobuf.kotlin.DslList<com.dalnoren.hhjc.model.proto.ProtoLoginData, DatasProxy>.clear() {
      // Empties the list on the builder, so entries added after this start again at index 0.
      _builder.clearDatas()
    }
  }
}

inline fun protoUsers(block: com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUsers =
  com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl._create(com.dalnoren.hhjc.model.proto.ProtoUsers.newBuilder()).apply { block() }._build()
/**
 * The receiver keeps its own datas. The block starts from a builder holding the same entries, so
 * += appends after them.
 */
inline fun com.dalnoren.hhjc.model.proto.ProtoUsers.copy(block: com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl.() -> kotlin.Unit): com.dalnoren.hhjc.model.proto.ProtoUsers =
  com.dalnoren.hhjc.model.proto.ProtoUsersKt.Dsl._create(this.toBuilder()).apply { block() }._build()
