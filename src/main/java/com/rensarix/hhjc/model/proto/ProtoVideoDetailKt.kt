/*
 * Builds and copies ProtoVideoDetail messages through a Kotlin DSL. The top-level protoVideoDetail
 * function starts from an empty builder, and copy starts from toBuilder() of an existing message.
 * Both wrap that builder in Dsl, run the caller's block on it and return the built message. Dsl
 * keeps no state of its own: every property, clear function and list operation reads or writes
 * that one builder, so a change made earlier in the block shows up in later reads within the same
 * block.
 */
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
 * Groups the Dsl class that both protoVideoDetail and copy hand their builder to.
 */
public object ProtoVideoDetailKt {
  // The opt-in lets the class use protobuf Kotlin APIs marked OnlyForUseByGeneratedProtoCode, such
  // as DslList and DslProxy.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.rensarix.hhjc.model.proto.ProtoVideoDetail.Builder,
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.rensarix.hhjc.model.proto.ProtoVideoDetail.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the message from whatever the builder holds at that moment; the inline entry points
     * call it once, after the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.rensarix.hhjc.model.proto.ProtoVideoDetail = _builder.build()

    /**
     * `string actors`
     */
    public var actors: kotlin.String
      /**
       * Each accessor goes straight to the builder, so a read right after a set returns the new
       * value.
       */
      @JvmName("getActors")
      get() = _builder.getActors()
      @JvmName("setActors")
      set(value) {
        _builder.setActors(value)
      }
    /**
     * `string actors`
     */
    public fun clearActors() {
      // Clearing resets the field to its proto3 default, an empty string here, which is the same
      // value a fresh builder reports.
      _builder.clearActors()
    }

    /**
     * `string cate_name`
     */
    public var cateName: kotlin.String
      @JvmName("getCateName")
      get() = _builder.getCateName()
      @JvmName("setCateName")
      set(value) {
        _builder.setCateName(value)
      }
    /**
     * `string cate_name`
     */
    public fun clearCateName() {
      _builder.clearCateName()
    }

    /**
     * `string content`
     */
    public var content: kotlin.String
      @JvmName("getContent")
      get() = _builder.getContent()
      @JvmName("setContent")
      set(value) {
        _builder.setContent(value)
      }
    /**
     * `string content`
     */
    public fun clearContent() {
      _builder.clearContent()
    }

    /**
     * `string director`
     */
    public var director: kotlin.String
      @JvmName("getDirector")
      get() = _builder.getDirector()
      @JvmName("setDirector")
      set(value) {
        _builder.setDirector(value)
      }
    /**
     * `string director`
     */
    public fun clearDirector() {
      _builder.clearDirector()
    }

    /**
     * `int32 is_collect`
     */
    public var isCollect: kotlin.Int
      /**
       * This is a plain int32 with no range check in this class, so any Int, negatives included,
       * is passed to the builder as given.
       */
      @JvmName("getIsCollect")
      get() = _builder.getIsCollect()
      @JvmName("setIsCollect")
      set(value) {
        _builder.setIsCollect(value)
      }
    /**
     * `int32 is_collect`
     */
    public fun clearIsCollect() {
      // Resets the field to 0, so the getter returns 0 afterwards.
      _builder.clearIsCollect()
    }

    /**
     * `int32 now_num`
     */
    public var nowNum: kotlin.Int
      @JvmName("getNowNum")
      get() = _builder.getNowNum()
      @JvmName("setNowNum")
      set(value) {
        _builder.setNowNum(value)
      }
    /**
     * `int32 now_num`
     */
    public fun clearNowNum() {
      _builder.clearNowNum()
    }

    /**
     * `string pic`
     */
    public var pic: kotlin.String
      @JvmName("getPic")
      get() = _builder.getPic()
      @JvmName("setPic")
      set(value) {
        _builder.setPic(value)
      }
    /**
     * `string pic`
     */
    public fun clearPic() {
      _builder.clearPic()
    }

    /**
     * `string pic2`
     */
    public var pic2: kotlin.String
      @JvmName("getPic2")
      get() = _builder.getPic2()
      @JvmName("setPic2")
      set(value) {
        _builder.setPic2(value)
      }
    /**
     * `string pic2`
     */
    public fun clearPic2() {
      _builder.clearPic2()
    }

    /**
     * `string time`
     */
    public var time: kotlin.String
      @JvmName("getTime")
      get() = _builder.getTime()
      @JvmName("setTime")
      set(value) {
        _builder.setTime(value)
      }
    /**
     * `string time`
     */
    public fun clearTime() {
      _builder.clearTime()
    }

    /**
     * `string title`
     */
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * `string title`
     */
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * `int32 total_num`
     */
    public var totalNum: kotlin.Int
      @JvmName("getTotalNum")
      get() = _builder.getTotalNum()
      @JvmName("setTotalNum")
      set(value) {
        _builder.setTotalNum(value)
      }
    /**
     * `int32 total_num`
     */
    public fun clearTotalNum() {
      _builder.clearTotalNum()
    }

    /**
     * `int32 update_num`
     */
    public var updateNum: kotlin.Int
      @JvmName("getUpdateNum")
      get() = _builder.getUpdateNum()
      @JvmName("setUpdateNum")
      set(value) {
        _builder.setUpdateNum(value)
      }
    /**
     * `int32 update_num`
     */
    public fun clearUpdateNum() {
      _builder.clearUpdateNum()
    }

    /**
     * `int32 video_id`
     */
    public var videoId: kotlin.Int
      /**
       * Like the other int32 fields, videoId reads 0 until it is set.
       */
      @JvmName("getVideoId")
      get() = _builder.getVideoId()
      @JvmName("setVideoId")
      set(value) {
        _builder.setVideoId(value)
      }
    /**
     * `int32 video_id`
     */
    public fun clearVideoId() {
      _builder.clearVideoId()
    }

    /**
     * `repeated .ProtoPlayVideo play_video`
     */
    public val playVideo: com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>
      /**
       * Each read wraps the builder's current list in a new read-only DslList; changes go through
       * the extension functions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPlayVideoList()
      )
    /**
     * `repeated .ProtoPlayVideo play_video`
     * @param value The playVideo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addPlayVideo")
    public fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>.add(value: com.rensarix.hhjc.model.proto.ProtoPlayVideo) {
      // Appends at the end; for example, adding to a list of two entries puts the new entry at
      // index 2.
      _builder.addPlayVideo(value)
    }
    /**
     * `repeated .ProtoPlayVideo play_video`
     * @param value The playVideo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignPlayVideo")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>.plusAssign(value: com.rensarix.hhjc.model.proto.ProtoPlayVideo) {
      // Lets callers write playVideo += item, which becomes a call to add.
      add(value)
    }
    /**
     * `repeated .ProtoPlayVideo play_video`
     * @param values The playVideo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPlayVideo")
    public fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>.addAll(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoPlayVideo>) {
      // Appends the values in their iteration order after the existing entries; an empty Iterable
      // leaves the list unchanged.
      _builder.addAllPlayVideo(values)
    }
    /**
     * `repeated .ProtoPlayVideo play_video`
     * @param values The playVideo to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllPlayVideo")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>.plusAssign(values: kotlin.collections.Iterable<com.rensarix.hhjc.model.proto.ProtoPlayVideo>) {
      // Lets playVideo += listOf(a, b) append both entries through addAll.
      addAll(values)
    }
    /**
     * `repeated .ProtoPlayVideo play_video`
     * @param index The index to set the value at.
     * @param value The playVideo to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setPlayVideo")
    public operator fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>.set(index: kotlin.Int, value: com.rensarix.hhjc.model.proto.ProtoPlayVideo) {
      // Replaces an existing entry, so index must be within the current size (0 or 1 when two
      // entries exist), or the builder throws IndexOutOfBoundsException.
      _builder.setPlayVideo(index, value)
    }
    /**
     * `repeated .ProtoPlayVideo play_video`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearPlayVideo")
    public fun com.google.protobuf.kotlin.DslList<com.rensarix.hhjc.model.proto.ProtoPlayVideo, PlayVideoProxy>.clear() {
      // Removes every play_video entry, leaving an empty list.
      _builder.clearPlayVideo()
    }
    /**
     * Serves only as a type argument, so these extension functions apply to the play_video list
     * alone; the private constructor means it is never instantiated.
     */
    public class PlayVideoProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * Starts from the receiver's toBuilder(), so fields the block leaves untouched keep their values,
 * and the receiver message itself stays unchanged.
 */
public inline fun com.rensarix.hhjc.model.proto.ProtoVideoDetail.copy(block: com.rensarix.hhjc.model.proto.ProtoVideoDetailKt.Dsl.() -> kotlin.Unit): com.rensarix.hhjc.model.proto.ProtoVideoDetail =
  com.rensarix.hhjc.model.proto.ProtoVideoDetailKt.Dsl._create(this.toBuilder()).apply { block() }._build()
