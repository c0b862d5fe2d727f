/*
 * Holds one video-detail record as an immutable protocol buffer message and converts it to and
 * from the protobuf wire format. Thirteen scalar fields (eight strings and five int32 values) and
 * a repeated list of ProtoPlayVideo messages are read by the parsing constructor, which the static
 * PARSER wraps for every parseFrom overload. writeTo and getSerializedSize write them back out.
 * New values are assembled in the nested Builder, whose buildPartial copies its fields into a
 * fresh message, while toBuilder and mergeFrom carry values the other way. String fields are held
 * as either String or ByteString and converted on first use, and size and hash are cached because
 * a built message's fields are not reassigned.
 */
package com.rensarix.hhjc.model.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Message objects are only created through the Builder, the parsing constructor, newInstance or
 * the static default instance, because every constructor is private. Apart from the lazy
 * String/ByteString swap in the string getters, no field is reassigned after construction.
 */
public final class ProtoVideoDetail extends
        GeneratedMessageV3 implements
        ProtoVideoDetailOrBuilder {
   
    
    /**
     * Used by Builder.buildPartial, which passes itself here and then assigns every field of the
     * new message directly, so this constructor only hands the builder to the base class.
     */
    private ProtoVideoDetail(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets every field to its proto3 default, an empty string, zero or an empty list. The parsing
     * constructor calls this first, so any field absent from the input keeps these values.
     */
    private ProtoVideoDetail() {
        actors_ = "";
        cateName_ = "";
        content_ = "";
        director_ = "";
        isCollect_ = 0;
        nowNum_ = 0;
        pic_ = "";
        pic2_ = "";
        time_ = "";
        title_ = "";
        totalNum_ = 0;
        updateNum_ = 0;
        videoId_ = 0;
        playVideo_ = java.util.Collections.emptyList();
    }

    /**
     * The protobuf runtime calls this when it needs a fresh empty instance; the parameter type
     * only keeps outside code from calling it, and the value is ignored.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ProtoVideoDetail();
    }

    /**
     * Returns the fields whose tags matched none of the cases in the parsing constructor, so that
     * writeTo can emit them again and data from a newer schema survives a read-and-write round
     * trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads one message from the stream tag by tag until the end of input. Each known tag
     * overwrites its field, so a scalar that appears twice keeps the last value read, while tag
     * 114 appends to the list.
     */
    private ProtoVideoDetail(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Rejected up front so that a null registry fails before any input is consumed, rather
        // than partway through, when a nested ProtoPlayVideo is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records whether playVideo_ has been swapped from the shared empty list to a
        // private ArrayList. The finally block uses it to wrap only a list this constructor
        // created.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, and readTag
                // returns 0 once the input is exhausted, which the first case treats as the end of
                // the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is (1 << 3) | 2, meaning field 1 with the length-delimited wire type.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                    // are not valid UTF-8, so a stored value is always a String here.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        actors_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        cateName_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        content_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        director_ = s;
                        break;
                    }
                    // Tag 40 is (5 << 3) | 0, meaning field 5 as a varint. The other int32 cases
                    // follow the same scheme: 48 for field 6, 88 for 11, 96 for 12 and 104 for 13.
                    case 40: {

                        isCollect_ = input.readInt32();
                        break;
                    }
                    case 48: {

                        nowNum_ = input.readInt32();
                        break;
                    }
                    // Tag 58 is (7 << 3) | 2. The string cases advance by 8 per field number: 66,
                    // 74 and 82 hold fields 8, 9 and 10.
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        pic_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        pic2_ = s;
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        time_ = s;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        title_ = s;
                        break;
                    }
                    case 88: {

                        totalNum_ = input.readInt32();
                        break;
                    }
                    case 96: {

                        updateNum_ = input.readInt32();
                        break;
                    }
                    case 104: {

                        videoId_ = input.readInt32();
                        break;
                    }
                    // Tag 114 is (14 << 3) | 2. The first occurrence replaces the shared empty
                    // list with a new ArrayList and sets the bit, and each later occurrence
                    // appends one more nested message in input order.
                    case 114: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            playVideo_ = new ArrayList<ProtoPlayVideo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        playVideo_.add(
                                input.readMessage(ProtoPlayVideo.parser(), extensionRegistry));
                        break;
                    }
                    // An unrecognised tag is stored in the unknown-field set. parseUnknownField
                    // returns false for an end-group tag, which also ends the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message exposes a
            // read-only play_video list and a built unknown-field set instead of a mutable
            // builder.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                playVideo_ = java.util.Collections.unmodifiableList(playVideo_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * The descriptor is read from VideoDetailStore, and the reflective APIs and hashCode use it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return VideoDetailStore.internal_static_ProtoVideoDetail_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the accessor table to this class and its Builder on
     * first use. Reflective get and set calls depend on that binding.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return VideoDetailStore.internal_static_ProtoVideoDetail_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ProtoVideoDetail.class, ProtoVideoDetail.Builder.class);
    }

    /**
     * Field-number constants match the numbers in the tags read and written here, and hashCode
     * mixes each one in before the corresponding value.
     */
    public static final int ACTORS_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so that the representation
     * swapped in by a getter on one thread is fully visible to others reading the same message.
     */
    private volatile Object actors_;
    /**
     * <code>string actors = 1;</code>
     * @return The actors.
     */
    @Override
    public String getActors() {
        // A ByteString value is decoded once and the String is stored back, so repeated calls skip
        // the UTF-8 conversion. Both forms represent the same text, which is why the swap does not
        // change equality or the serialized output.
        Object ref = actors_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            actors_ = s;
            return s;
        }
    }
    /**
     * <code>string actors = 1;</code>
     * @return The bytes for actors.
     */
    @Override
    public ByteString
    getActorsBytes() {
        // The reverse of getActors: a String is encoded to UTF-8 once and the ByteString is
        // cached, so alternating between the two getters converts at most once per direction
        // change.
        Object ref = actors_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            actors_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CATE_NAME_FIELD_NUMBER = 2;
    /**
     * Field 2, tag 18. Follows the same String-or-ByteString caching scheme as actors_ in both of
     * its getters.
     */
    private volatile Object cateName_;
    /**
     * <code>string cate_name = 2;</code>
     * @return The cateName.
     */
    @Override
    public String getCateName() {
        Object ref = cateName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            cateName_ = s;
            return s;
        }
    }
    /**
     * <code>string cate_name = 2;</code>
     * @return The bytes for cateName.
     */
    @Override
    public ByteString
    getCateNameBytes() {
        Object ref = cateName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            cateName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CONTENT_FIELD_NUMBER = 3;
    /**
     * Field 3, tag 26. Stored and converted lazily like the other string fields.
     */
    private volatile Object content_;
    /**
     * <code>string content = 3;</code>
     * @return The content.
     */
    @Override
    public String getContent() {
        Object ref = content_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            content_ = s;
            return s;
        }
    }
    /**
     * <code>string content = 3;</code>
     * @return The bytes for content.
     */
    @Override
    public ByteString
    getContentBytes() {
        Object ref = content_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            content_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DIRECTOR_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 34. Same lazy representation as the other string fields.
     */
    private volatile Object director_;
    /**
     * <code>string director = 4;</code>
     * @return The director.
     */
    @Override
    public String getDirector() {
        Object ref = director_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            director_ = s;
            return s;
        }
    }
    /**
     * <code>string director = 4;</code>
     * @return The bytes for director.
     */
    @Override
    public ByteString
    getDirectorBytes() {
        Object ref = director_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            director_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IS_COLLECT_FIELD_NUMBER = 5;
    /**
     * Field 5, a plain int32. Zero is both the default and the value that writeTo skips, so a
     * stored 0 cannot be told apart from an absent field.
     */
    private int isCollect_;
    /**
     * <code>int32 is_collect = 5;</code>
     * @return The isCollect.
     */
    @Override
    public int getIsCollect() {
        return isCollect_;
    }

    public static final int NOW_NUM_FIELD_NUMBER = 6;
    /**
     * Field 6, read and written as a varint. It shares the zero-means-absent rule with the other
     * int fields.
     */
    private int nowNum_;
    /**
     * <code>int32 now_num = 6;</code>
     * @return The nowNum.
     */
    @Override
    public int getNowNum() {
        return nowNum_;
    }

    public static final int PIC_FIELD_NUMBER = 7;
    /**
     * Field 7, tag 58. Same String-or-ByteString scheme as actors_.
     */
    private volatile Object pic_;
    /**
     * <code>string pic = 7;</code>
     * @return The pic.
     */
    @Override
    public String getPic() {
        Object ref = pic_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            pic_ = s;
            return s;
        }
    }
    /**
     * <code>string pic = 7;</code>
     * @return The bytes for pic.
     */
    @Override
    public ByteString
    getPicBytes() {
        Object ref = pic_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            pic_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PIC2_FIELD_NUMBER = 8;
    /**
     * Field 8, tag 66. Same lazy representation as the other strings.
     */
    private volatile Object pic2_;
    /**
     * <code>string pic2 = 8;</code>
     * @return The pic2.
     */
    @Override
    public String getPic2() {
        Object ref = pic2_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            pic2_ = s;
            return s;
        }
    }
    /**
     * <code>string pic2 = 8;</code>
     * @return The bytes for pic2.
     */
    @Override
    public ByteString
    getPic2Bytes() {
        Object ref = pic2_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            pic2_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TIME_FIELD_NUMBER = 9;
    /**
     * Field 9, tag 74. The text is held as either a String or a ByteString, like every string
     * field here.
     */
    private volatile Object time_;
    /**
     * <code>string time = 9;</code>
     * @return The time.
     */
    @Override
    public String getTime() {
        Object ref = time_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            time_ = s;
            return s;
        }
    }
    /**
     * <code>string time = 9;</code>
     * @return The bytes for time.
     */
    @Override
    public ByteString
    getTimeBytes() {
        Object ref = time_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            time_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TITLE_FIELD_NUMBER = 10;
    /**
     * Field 10, tag 82. Same caching scheme as the other string fields.
     */
    private volatile Object title_;
    /**
     * <code>string title = 10;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            title_ = s;
            return s;
        }
    }
    /**
     * <code>string title = 10;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TOTAL_NUM_FIELD_NUMBER = 11;
    /**
     * Field 11, tag 88. A zero value is omitted on output.
     */
    private int totalNum_;
    /**
     * <code>int32 total_num = 11;</code>
     * @return The totalNum.
     */
    @Override
    public int getTotalNum() {
        return totalNum_;
    }

    public static final int UPDATE_NUM_FIELD_NUMBER = 12;
    /**
     * Field 12, tag 96. A zero value is omitted on output.
     */
    private int updateNum_;
    /**
     * <code>int32 update_num = 12;</code>
     * @return The updateNum.
     */
    @Override
    public int getUpdateNum() {
        return updateNum_;
    }

    public static final int VIDEO_ID_FIELD_NUMBER = 13;
    /**
     * Field 13, tag 104. As with the other int32 fields, a negative value is written as a ten-byte
     * varint by the standard int32 encoding.
     */
    private int videoId_;
    /**
     * <code>int32 video_id = 13;</code>
     * @return The videoId.
     */
    @Override
    public int getVideoId() {
        return videoId_;
    }

    public static final int PLAY_VIDEO_FIELD_NUMBER = 14;
    /**
     * Holds the shared empty list or a read-only list: the parsing constructor wraps its list, and
     * buildPartial hands over an unmodifiable or builder-produced list. Code in this class does
     * not modify it after construction.
     */
    private List<ProtoPlayVideo> playVideo_;
    /**
     * <code>repeated .ProtoPlayVideo play_video = 14;</code>
     */
    @Override
    public List<ProtoPlayVideo> getPlayVideoList() {
        // Returns the held list itself rather than a copy. Callers can read it but not change the
        // message through it, because every list stored here is read-only.
        return playVideo_;
    }
    /**
     * <code>repeated .ProtoPlayVideo play_video = 14;</code>
     */
    @Override
    public List<? extends ProtoPlayVideoOrBuilder>
    getPlayVideoOrBuilderList() {
        return playVideo_;
    }
    /**
     * <code>repeated .ProtoPlayVideo play_video = 14;</code>
     */
    @Override
    public int getPlayVideoCount() {
        return playVideo_.size();
    }
    /**
     * <code>repeated .ProtoPlayVideo play_video = 14;</code>
     */
    @Override
    public ProtoPlayVideo getPlayVideo(int index) {
        // Delegates to List.get, so an index outside 0 to count - 1 throws
        // IndexOutOfBoundsException rather than returning a default instance.
        return playVideo_.get(index);
    }
    /**
     * <code>repeated .ProtoPlayVideo play_video = 14;</code>
     */
    @Override
    public ProtoPlayVideoOrBuilder getPlayVideoOrBuilder(
            int index) {
        return playVideo_.get(index);
    }

    /**
     * Caches the initialization check: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message declares no required fields, so the check has nothing to test and records
        // success after the first call.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes fields in ascending field-number order and skips any string that is empty and any
        // int that is zero, following proto3 default omission. A fully default message produces no
        // bytes of its own.
        if (!GeneratedMessageV3.isStringEmpty(actors_)) {
            GeneratedMessageV3.writeString(output, 1, actors_);
        }
        if (!GeneratedMessageV3.isStringEmpty(cateName_)) {
            GeneratedMessageV3.writeString(output, 2, cateName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(content_)) {
            GeneratedMessageV3.writeString(output, 3, content_);
        }
        if (!GeneratedMessageV3.isStringEmpty(director_)) {
            GeneratedMessageV3.writeString(output, 4, director_);
        }
        if (isCollect_ != 0) {
            output.writeInt32(5, isCollect_);
        }
        if (nowNum_ != 0) {
            output.writeInt32(6, nowNum_);
        }
        if (!GeneratedMessageV3.isStringEmpty(pic_)) {
            GeneratedMessageV3.writeString(output, 7, pic_);
        }
        if (!GeneratedMessageV3.isStringEmpty(pic2_)) {
            GeneratedMessageV3.writeString(output, 8, pic2_);
        }
        if (!GeneratedMessageV3.isStringEmpty(time_)) {
            GeneratedMessageV3.writeString(output, 9, time_);
        }
        if (!GeneratedMessageV3.isStringEmpty(title_)) {
            GeneratedMessageV3.writeString(output, 10, title_);
        }
        if (totalNum_ != 0) {
            output.writeInt32(11, totalNum_);
        }
        if (updateNum_ != 0) {
            output.writeInt32(12, updateNum_);
        }
        if (videoId_ != 0) {
            output.writeInt32(13, videoId_);
        }
        // Each list element is written as a separate field-14 entry with its own length prefix.
        // Elements are never skipped, even one that serializes to zero bytes.
        for (int i = 0; i < playVideo_.size(); i++) {
            output.writeMessage(14, playVideo_.get(i));
        }
        // Unknown fields go last, after all known fields, so they are not lost when the message is
        // re-serialized.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation. After that the cached total is
        // returned because the fields it depends on do not change.
        int size = memoizedSize;
        if (size != -1) return size;

        // Mirrors writeTo field by field, with the same emptiness and zero tests. Example: title
        // "Ab" alone gives 1 tag byte + 1 length byte + 2 data bytes = 4.
        size = 0;
        if (!GeneratedMessageV3.isStringEmpty(actors_)) {
            size += GeneratedMessageV3.computeStringSize(1, actors_);
        }
        if (!GeneratedMessageV3.isStringEmpty(cateName_)) {
            size += GeneratedMessageV3.computeStringSize(2, cateName_);
        }
        if (!GeneratedMessageV3.isStringEmpty(content_)) {
            size += GeneratedMessageV3.computeStringSize(3, content_);
        }
        if (!GeneratedMessageV3.isStringEmpty(director_)) {
            size += GeneratedMessageV3.computeStringSize(4, director_);
        }
        if (isCollect_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(5, isCollect_);
        }
        if (nowNum_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(6, nowNum_);
        }
        if (!GeneratedMessageV3.isStringEmpty(pic_)) {
            size += GeneratedMessageV3.computeStringSize(7, pic_);
        }
        if (!GeneratedMessageV3.isStringEmpty(pic2_)) {
            size += GeneratedMessageV3.computeStringSize(8, pic2_);
        }
        if (!GeneratedMessageV3.isStringEmpty(time_)) {
            size += GeneratedMessageV3.computeStringSize(9, time_);
        }
        if (!GeneratedMessageV3.isStringEmpty(title_)) {
            size += GeneratedMessageV3.computeStringSize(10, title_);
        }
        if (totalNum_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, totalNum_);
        }
        if (updateNum_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, updateNum_);
        }
        if (videoId_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(13, videoId_);
        }
        for (int i = 0; i < playVideo_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(14, playVideo_.get(i));
        }
        size += unknownFields.getSerializedSize();
        // The total includes the unknown fields, so it equals the number of bytes writeTo
        // produces.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The same instance is trivially equal. An object of another type is passed to the base
        // class comparison instead of simply returning false.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoVideoDetail)) {
            return super.equals(obj);
        }
        ProtoVideoDetail other = (ProtoVideoDetail) obj;

        // Compares through the getters, so a value stored as a ByteString in one message and as a
        // String in the other still compares equal when the text matches.
        if (!getActors()
                .equals(other.getActors())) return false;
        if (!getCateName()
                .equals(other.getCateName())) return false;
        if (!getContent()
                .equals(other.getContent())) return false;
        if (!getDirector()
                .equals(other.getDirector())) return false;
        if (getIsCollect()
                != other.getIsCollect()) return false;
        if (getNowNum()
                != other.getNowNum()) return false;
        if (!getPic()
                .equals(other.getPic())) return false;
        if (!getPic2()
                .equals(other.getPic2())) return false;
        if (!getTime()
                .equals(other.getTime())) return false;
        if (!getTitle()
                .equals(other.getTitle())) return false;
        if (getTotalNum()
                != other.getTotalNum()) return false;
        if (getUpdateNum()
                != other.getUpdateNum()) return false;
        if (getVideoId()
                != other.getVideoId()) return false;
        // List equality is element by element and in order, so two messages with the same play
        // videos in a different order are not equal.
        if (!getPlayVideoList()
                .equals(other.getPlayVideoList())) return false;
        // Unknown fields count toward equality, so two messages with the same known values but
        // different unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed, so a hash that happens to come out as 0 is
        // recomputed on every call. The value stays valid because the fields do not change after
        // construction.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor hash, then for each field multiplies by 37 and adds the field
        // number, and multiplies by 53 and adds the value's hash. The int arithmetic wraps
        // silently on overflow.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ACTORS_FIELD_NUMBER;
        hash = (53 * hash) + getActors().hashCode();
        hash = (37 * hash) + CATE_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getCateName().hashCode();
        hash = (37 * hash) + CONTENT_FIELD_NUMBER;
        hash = (53 * hash) + getContent().hashCode();
        hash = (37 * hash) + DIRECTOR_FIELD_NUMBER;
        hash = (53 * hash) + getDirector().hashCode();
        hash = (37 * hash) + IS_COLLECT_FIELD_NUMBER;
        hash = (53 * hash) + getIsCollect();
        hash = (37 * hash) + NOW_NUM_FIELD_NUMBER;
        hash = (53 * hash) + getNowNum();
        hash = (37 * hash) + PIC_FIELD_NUMBER;
        hash = (53 * hash) + getPic().hashCode();
        hash = (37 * hash) + PIC2_FIELD_NUMBER;
        hash = (53 * hash) + getPic2().hashCode();
        hash = (37 * hash) + TIME_FIELD_NUMBER;
        hash = (53 * hash) + getTime().hashCode();
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + TOTAL_NUM_FIELD_NUMBER;
        hash = (53 * hash) + getTotalNum();
        hash = (37 * hash) + UPDATE_NUM_FIELD_NUMBER;
        hash = (53 * hash) + getUpdateNum();
        hash = (37 * hash) + VIDEO_ID_FIELD_NUMBER;
        hash = (53 * hash) + getVideoId();
        // Unlike the scalars, which are mixed in even at zero or empty, the list takes part only
        // when non-empty, matching the way equals treats two empty lists as equal.
        if (getPlayVideoCount() > 0) {
            hash = (37 * hash) + PLAY_VIDEO_FIELD_NUMBER;
            hash = (53 * hash) + getPlayVideoList().hashCode();
        }
        // Unknown fields are folded in last, which keeps the hash consistent with equals because
        // equals also compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER. The byte-source variants throw
     * InvalidProtocolBufferException on malformed input, and an unfinished message can be
     * recovered from that exception.
     */
    public static ProtoVideoDetail parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoVideoDetail parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoVideoDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoVideoDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoVideoDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ProtoVideoDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants go through parseWithIOException, so a plain I/O failure reaches the caller
     * as IOException rather than being wrapped as a protocol error.
     */
    public static ProtoVideoDetail parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ProtoVideoDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static ProtoVideoDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ProtoVideoDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ProtoVideoDetail parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ProtoVideoDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * All builder factories start from the default instance, so a new builder begins with empty
     * strings, zeros and an empty list.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Equivalent to new Builder() via toBuilder, because the receiver here is the default
     * instance.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default values into a fresh builder, using the merge rules of
     * Builder.mergeFrom.
     */
    public static Builder newBuilder(ProtoVideoDetail prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Avoids a pointless merge for the default instance, which has nothing to copy. Any other
        // message is merged into a new builder, so the builder starts with this message's values.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so that edits to this nested builder notify the
     * parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Collects field values before a message is built. Builders are mutable and hold no volatile
     * fields, so one instance is meant for one thread at a time.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ProtoVideoDetailOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return VideoDetailStore.internal_static_ProtoVideoDetail_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return VideoDetailStore.internal_static_ProtoVideoDetail_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ProtoVideoDetail.class, Builder.class);
        }

        /**
         * Builders are created only through the factory methods above, which pick between the
         * parentless and the parented constructor.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When alwaysUseFieldBuilders is set, the play_video list is moved into field-builder mode
         * at once instead of on the first request for a nested builder.
         */
        private void maybeForceBuilderInitialization() {
            if (ProtoVideoDetail.alwaysUseFieldBuilders) {
                getPlayVideoFieldBuilder();
            }
        }
        /**
         * Resets every scalar to its default. The list is handled differently in each storage
         * mode: list mode drops to the shared empty list and clears the ownership bit, while
         * field-builder mode empties the field builder and stays in that mode.
         */
        @Override
        public Builder clear() {
            super.clear();
            actors_ = "";

            cateName_ = "";

            content_ = "";

            director_ = "";

            isCollect_ = 0;

            nowNum_ = 0;

            pic_ = "";

            pic2_ = "";

            time_ = "";

            title_ = "";

            totalNum_ = 0;

            updateNum_ = 0;

            videoId_ = 0;

            if (playVideoBuilder_ == null) {
                playVideo_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                playVideoBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return VideoDetailStore.internal_static_ProtoVideoDetail_descriptor;
        }

        @Override
        public ProtoVideoDetail getDefaultInstanceForType() {
            return ProtoVideoDetail.getDefaultInstance();
        }

        /**
         * Builds and then checks initialization. With no required fields that check passes, so
         * build and buildPartial give the same result here.
         */
        @Override
        public ProtoVideoDetail build() {
            ProtoVideoDetail result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every scalar into a new message. String fields keep whichever String or
         * ByteString form the builder holds, and the message getters convert it on demand.
         */
        @Override
        public ProtoVideoDetail buildPartial() {
            ProtoVideoDetail result = new ProtoVideoDetail(this);
            result.actors_ = actors_;
            result.cateName_ = cateName_;
            result.content_ = content_;
            result.director_ = director_;
            result.isCollect_ = isCollect_;
            result.nowNum_ = nowNum_;
            result.pic_ = pic_;
            result.pic2_ = pic2_;
            result.time_ = time_;
            result.title_ = title_;
            result.totalNum_ = totalNum_;
            result.updateNum_ = updateNum_;
            result.videoId_ = videoId_;
            // In list mode, a list the builder owns is frozen with unmodifiableList and the
            // ownership bit is cleared before being shared. A later add on this builder then
            // copies it first instead of changing the message just built.
            if (playVideoBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    playVideo_ = java.util.Collections.unmodifiableList(playVideo_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.playVideo_ = playVideo_;
            } else {
                // In field-builder mode, the field builder produces the list of built nested
                // messages for the result.
                result.playVideo_ = playVideoBuilder_.build();
            }
            // onBuilt marks the builder as no longer changed since its last build.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These overrides only narrow the return type to Builder so that reflective calls chain
         * without a cast; the behaviour is that of the base class.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        /**
         * A ProtoVideoDetail goes through the typed merge below. Any other Message is merged
         * reflectively by the base class, field by field through descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof ProtoVideoDetail) {
                return mergeFrom((ProtoVideoDetail)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges using proto3 rules: only non-empty strings and non-zero ints overwrite. Example:
         * a builder with title "A" merged with title "" and videoId 7 keeps "A" and takes 7.
         * Resetting a field to its default needs the matching clear method.
         */
        public Builder mergeFrom(ProtoVideoDetail other) {
            // Merging the default instance cannot change anything, so it returns at once, skipping
            // even the unknown-field merge and the change notification.
            if (other == ProtoVideoDetail.getDefaultInstance()) return this;
            // The raw stored object is copied, not the decoded String, so a ByteString stays a
            // ByteString and is only decoded when read.
            if (!other.getActors().isEmpty()) {
                actors_ = other.actors_;
                onChanged();
            }
            if (!other.getCateName().isEmpty()) {
                cateName_ = other.cateName_;
                onChanged();
            }
            if (!other.getContent().isEmpty()) {
                content_ = other.content_;
                onChanged();
            }
            if (!other.getDirector().isEmpty()) {
                director_ = other.director_;
                onChanged();
            }
            // Int fields go through their setters, which also call onChanged.
            if (other.getIsCollect() != 0) {
                setIsCollect(other.getIsCollect());
            }
            if (other.getNowNum() != 0) {
                setNowNum(other.getNowNum());
            }
            if (!other.getPic().isEmpty()) {
                pic_ = other.pic_;
                onChanged();
            }
            if (!other.getPic2().isEmpty()) {
                pic2_ = other.pic2_;
                onChanged();
            }
            if (!other.getTime().isEmpty()) {
                time_ = other.time_;
                onChanged();
            }
            if (!other.getTitle().isEmpty()) {
                title_ = other.title_;
                onChanged();
            }
            if (other.getTotalNum() != 0) {
                setTotalNum(other.getTotalNum());
            }
            if (other.getUpdateNum() != 0) {
                setUpdateNum(other.getUpdateNum());
            }
            if (other.getVideoId() != 0) {
                setVideoId(other.getVideoId());
            }
            // List mode. Play videos are appended rather than replaced, so merging twice doubles
            // the entries.
            if (playVideoBuilder_ == null) {
                if (!other.playVideo_.isEmpty()) {
                    // When this builder's list is empty, it adopts the other message's read-only
                    // list without copying. The bit is cleared so that the next mutation copies it
                    // through ensurePlayVideoIsMutable.
                    if (playVideo_.isEmpty()) {
                        playVideo_ = other.playVideo_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the builder's list is made private and mutable first, and the
                        // other entries are appended after the existing ones.
                        ensurePlayVideoIsMutable();
                        playVideo_.addAll(other.playVideo_);
                    }
                    onChanged();
                }
            } else {
                // Field-builder mode. An empty field builder is discarded so that the other list
                // can be adopted without copying, and a field builder is recreated only if
                // alwaysUseFieldBuilders demands it.
                if (!other.playVideo_.isEmpty()) {
                    if (playVideoBuilder_.isEmpty()) {
                        playVideoBuilder_.dispose();
                        playVideoBuilder_ = null;
                        playVideo_ = other.playVideo_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        playVideoBuilder_ =
                                ProtoVideoDetail.alwaysUseFieldBuilders ?
                                        getPlayVideoFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends the other messages, keeping its
                        // existing entries first.
                        playVideoBuilder_.addAllMessages(other.playVideo_);
                    }
                }
            }
            // Unknown fields are merged too, and onChanged runs once at the end even if no field
            // was copied.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No required fields exist, so a builder always counts as initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parse into a separate message, then merge whatever was read (even on failure)
            ProtoVideoDetail parsedMessage = null;
            // parsePartialFrom runs the message's parsing constructor and skips the initialization
            // check that parseFrom performs.
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is recovered from the exception before it is rethrown,
                // so the finally block can merge whatever was read.
                parsedMessage = (ProtoVideoDetail) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the failure came from
                // the stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                // A merged partial result means a failed read still leaves the fields read before
                // the error in this builder.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 is set only while playVideo_ is an ArrayList this builder owns and may change in
         * place. When clear, the list is shared (the empty list or an adopted list) and must be
         * copied before any change.
         */
        private int bitField0_;

        /**
         * The builder's string fields use the same String-or-ByteString scheme as the message,
         * without volatile because a builder is not shared between threads.
         */
        private Object actors_ = "";
        /**
         * <code>string actors = 1;</code>
         * @return The actors.
         */
        public String getActors() {
            // Decodes a ByteString once and caches the String, just as the message getter does.
            Object ref = actors_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                actors_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string actors = 1;</code>
         * @return The bytes for actors.
         */
        public ByteString
        getActorsBytes() {
            Object ref = actors_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                actors_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string actors = 1;</code>
         * @param value The actors to set.
         * @return This builder for chaining.
         */
        public Builder setActors(
                String value) {
            // Null is rejected because a string field has no null state, and an absent value is
            // represented by the empty string.
            if (value == null) {
                throw new NullPointerException();
            }

            actors_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string actors = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearActors() {

            // Resets to the default instance's value, which is the empty string set by the
            // no-argument constructor.
            actors_ = getDefaultInstance().getActors();
            onChanged();
            return this;
        }
        /**
         * <code>string actors = 1;</code>
         * @param value The bytes for actors to set.
         * @return This builder for chaining.
         */
        public Builder setActorsBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes are checked for valid UTF-8 here, so a builder never holds a ByteString that
            // the getters could not decode as text.
            checkByteStringIsUtf8(value);

            actors_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 2 in the builder, with the same null, UTF-8 and clear rules as actors_.
         */
        private Object cateName_ = "";
        /**
         * <code>string cate_name = 2;</code>
         * @return The cateName.
         */
        public String getCateName() {
            Object ref = cateName_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                cateName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string cate_name = 2;</code>
         * @return The bytes for cateName.
         */
        public ByteString
        getCateNameBytes() {
            Object ref = cateName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                cateName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string cate_name = 2;</code>
         * @param value The cateName to set.
         * @return This builder for chaining.
         */
        public Builder setCateName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            cateName_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string cate_name = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCateName() {

            cateName_ = getDefaultInstance().getCateName();
            onChanged();
            return this;
        }
        /**
         * <code>string cate_name = 2;</code>
         * @param value The bytes for cateName to set.
         * @return This builder for chaining.
         */
        public Builder setCateNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            cateName_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in the builder, handled like the other string fields.
         */
        private Object content_ = "";
        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        public String getContent() {
            Object ref = content_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                content_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        public ByteString
        getContentBytes() {
            Object ref = content_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                content_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string content = 3;</code>
         * @param value The content to set.
         * @return This builder for chaining.
         */
        public Builder setContent(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            content_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string content = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearContent() {

            content_ = getDefaultInstance().getContent();
            onChanged();
            return this;
        }
        /**
         * <code>string content = 3;</code>
         * @param value The bytes for content to set.
         * @return This builder for chaining.
         */
        public Builder setContentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            content_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in the builder, handled like the other string fields.
         */
        private Object director_ = "";
        /**
         * <code>string director = 4;</code>
         * @return The director.
         */
        public String getDirector() {
            Object ref = director_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                director_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string director = 4;</code>
         * @return The bytes for director.
         */
        public ByteString
        getDirectorBytes() {
            Object ref = director_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                director_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string director = 4;</code>
         * @param value The director to set.
         * @return This builder for chaining.
         */
        public Builder setDirector(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            director_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string director = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearDirector() {

            director_ = getDefaultInstance().getDirector();
            onChanged();
            return this;
        }
        /**
         * <code>string director = 4;</code>
         * @param value The bytes for director to set.
         * @return This builder for chaining.
         */
        public Builder setDirectorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            director_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 5. The setter accepts any int; only zero is treated as absent when
         * writing or merging.
         */
        private int isCollect_ ;
        /**
         * <code>int32 is_collect = 5;</code>
         * @return The isCollect.
         */
        @Override
        public int getIsCollect() {
            return isCollect_;
        }
        /**
         * <code>int32 is_collect = 5;</code>
         * @param value The isCollect to set.
         * @return This builder for chaining.
         */
        public Builder setIsCollect(int value) {

            // Every setter calls onChanged so that a parent builder, if any, learns that this
            // nested builder changed.
            isCollect_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 is_collect = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsCollect() {

            isCollect_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 6, with the same zero-as-absent rule.
         */
        private int nowNum_ ;
        /**
         * <code>int32 now_num = 6;</code>
         * @return The nowNum.
         */
        @Override
        public int getNowNum() {
            return nowNum_;
        }
        /**
         * <code>int32 now_num = 6;</code>
         * @param value The nowNum to set.
         * @return This builder for chaining.
         */
        public Builder setNowNum(int value) {

            nowNum_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 now_num = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearNowNum() {

            nowNum_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 7 in the builder, handled like the other string fields.
         */
        private Object pic_ = "";
        /**
         * <code>string pic = 7;</code>
         * @return The pic.
         */
        public String getPic() {
            Object ref = pic_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                pic_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string pic = 7;</code>
         * @return The bytes for pic.
         */
        public ByteString
        getPicBytes() {
            Object ref = pic_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pic_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string pic = 7;</code>
         * @param value The pic to set.
         * @return This builder for chaining.
         */
        public Builder setPic(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pic_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string pic = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearPic() {

            pic_ = getDefaultInstance().getPic();
            onChanged();
            return this;
        }
        /**
         * <code>string pic = 7;</code>
         * @param value The bytes for pic to set.
         * @return This builder for chaining.
         */
        public Builder setPicBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            pic_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 8 in the builder, handled like the other string fields.
         */
        private Object pic2_ = "";
        /**
         * <code>string pic2 = 8;</code>
         * @return The pic2.
         */
        public String getPic2() {
            Object ref = pic2_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                pic2_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string pic2 = 8;</code>
         * @return The bytes for pic2.
         */
        public ByteString
        getPic2Bytes() {
            Object ref = pic2_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pic2_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string pic2 = 8;</code>
         * @param value The pic2 to set.
         * @return This builder for chaining.
         */
        public Builder setPic2(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            pic2_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string pic2 = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearPic2() {

            pic2_ = getDefaultInstance().getPic2();
            onChanged();
            return this;
        }
        /**
         * <code>string pic2 = 8;</code>
         * @param value The bytes for pic2 to set.
         * @return This builder for chaining.
         */
        public Builder setPic2Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            pic2_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 9 in the builder, handled like the other string fields.
         */
        private Object time_ = "";
        /**
         * <code>string time = 9;</code>
         * @return The time.
         */
        public String getTime() {
            Object ref = time_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                time_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string time = 9;</code>
         * @return The bytes for time.
         */
        public ByteString
        getTimeBytes() {
            Object ref = time_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                time_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string time = 9;</code>
         * @param value The time to set.
         * @return This builder for chaining.
         */
        public Builder setTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            time_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string time = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearTime() {

            time_ = getDefaultInstance().getTime();
            onChanged();
            return this;
        }
        /**
         * <code>string time = 9;</code>
         * @param value The bytes for time to set.
         * @return This builder for chaining.
         */
        public Builder setTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            time_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 10 in the builder, handled like the other string fields.
         */
        private Object title_ = "";
        /**
         * <code>string title = 10;</code>
         * @return The title.
         */
        public String getTitle() {
            Object ref = title_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string title = 10;</code>
         * @return The bytes for title.
         */
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string title = 10;</code>
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            title_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string title = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {

            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }
        /**
         * <code>string title = 10;</code>
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 11.
         */
        private int totalNum_ ;
        /**
         * <code>int32 total_num = 11;</code>
         * @return The totalNum.
         */
        @Override
        public int getTotalNum() {
            return totalNum_;
        }
        /**
         * <code>int32 total_num = 11;</code>
         * @param value The totalNum to set.
         * @return This builder for chaining.
         */
        public Builder setTotalNum(int value) {

            totalNum_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 total_num = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearTotalNum() {

            totalNum_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 12.
         */
        private int updateNum_ ;
        /**
         * <code>int32 update_num = 12;</code>
         * @return The updateNum.
         */
        @Override
        public int getUpdateNum() {
            return updateNum_;
        }
        /**
         * <code>int32 update_num = 12;</code>
         * @param value The updateNum to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateNum(int value) {

            updateNum_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 update_num = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearUpdateNum() {

            updateNum_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 13.
         */
        private int videoId_ ;
        /**
         * <code>int32 video_id = 13;</code>
         * @return The videoId.
         */
        @Override
        public int getVideoId() {
            return videoId_;
        }
        /**
         * <code>int32 video_id = 13;</code>
         * @param value The videoId to set.
         * @return This builder for chaining.
         */
        public Builder setVideoId(int value) {

            videoId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 video_id = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearVideoId() {

            videoId_ = 0;
            onChanged();
            return this;
        }

        /**
         * Used only while playVideoBuilder_ is null. Once the field builder exists, this reference
         * is set to null and every list method goes through the field builder instead.
         */
        private List<ProtoPlayVideo> playVideo_ =
                java.util.Collections.emptyList();
        /**
         * Copy-on-write step: a shared or read-only list is copied into a new ArrayList and the
         * ownership bit is set. Mutations that run while the bit is already set skip the copy and
         * edit in place.
         */
        private void ensurePlayVideoIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                playVideo_ = new ArrayList<ProtoPlayVideo>(playVideo_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Created only by getPlayVideoFieldBuilder. Once created it stays in place (clear empties
         * it but keeps it), except when mergeFrom swaps an empty one for another message's list.
         */
        private RepeatedFieldBuilderV3<
                ProtoPlayVideo, ProtoPlayVideo.Builder, ProtoPlayVideoOrBuilder> playVideoBuilder_;

        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public List<ProtoPlayVideo> getPlayVideoList() {
            // List mode returns a read-only view, so callers cannot bypass the ownership bit by
            // editing playVideo_ directly.
            if (playVideoBuilder_ == null) {
                return java.util.Collections.unmodifiableList(playVideo_);
            } else {
                return playVideoBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public int getPlayVideoCount() {
            if (playVideoBuilder_ == null) {
                return playVideo_.size();
            } else {
                return playVideoBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public ProtoPlayVideo getPlayVideo(int index) {
            if (playVideoBuilder_ == null) {
                return playVideo_.get(index);
            } else {
                return playVideoBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder setPlayVideo(
                int index, ProtoPlayVideo value) {
            // In list mode a null value throws NullPointerException before the list is touched.
            // Copy-on-write is done first so that a list shared with a built message is not
            // changed.
            if (playVideoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePlayVideoIsMutable();
                playVideo_.set(index, value);
                onChanged();
            } else {
                playVideoBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder setPlayVideo(
                int index, ProtoPlayVideo.Builder builderForValue) {
            if (playVideoBuilder_ == null) {
                ensurePlayVideoIsMutable();
                // The given builder is built at once, so later edits to builderForValue are not
                // reflected in this list.
                playVideo_.set(index, builderForValue.build());
                onChanged();
            } else {
                playVideoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder addPlayVideo(ProtoPlayVideo value) {
            if (playVideoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePlayVideoIsMutable();
                playVideo_.add(value);
                onChanged();
            } else {
                playVideoBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder addPlayVideo(
                int index, ProtoPlayVideo value) {
            if (playVideoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePlayVideoIsMutable();
                playVideo_.add(index, value);
                onChanged();
            } else {
                playVideoBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder addPlayVideo(
                ProtoPlayVideo.Builder builderForValue) {
            if (playVideoBuilder_ == null) {
                ensurePlayVideoIsMutable();
                playVideo_.add(builderForValue.build());
                onChanged();
            } else {
                playVideoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder addPlayVideo(
                int index, ProtoPlayVideo.Builder builderForValue) {
            if (playVideoBuilder_ == null) {
                ensurePlayVideoIsMutable();
                playVideo_.add(index, builderForValue.build());
                onChanged();
            } else {
                playVideoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder addAllPlayVideo(
                Iterable<? extends ProtoPlayVideo> values) {
            // The incoming values are appended after the existing entries, through
            // AbstractMessageLite.Builder.addAll in list mode or addAllMessages in field-builder
            // mode.
            if (playVideoBuilder_ == null) {
                ensurePlayVideoIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, playVideo_);
                onChanged();
            } else {
                playVideoBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder clearPlayVideo() {
            // List mode resets to the shared empty list and clears the ownership bit.
            // Field-builder mode only empties the field builder, so the builder stays in that
            // mode.
            if (playVideoBuilder_ == null) {
                playVideo_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                playVideoBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public Builder removePlayVideo(int index) {
            // Makes the list owned first, then removes one entry. An index outside the list throws
            // IndexOutOfBoundsException.
            if (playVideoBuilder_ == null) {
                ensurePlayVideoIsMutable();
                playVideo_.remove(index);
                onChanged();
            } else {
                playVideoBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public ProtoPlayVideo.Builder getPlayVideoBuilder(
                int index) {
            // Switches permanently to field-builder mode, so edits to the returned nested builder
            // appear in this builder's list without a separate set call.
            return getPlayVideoFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public ProtoPlayVideoOrBuilder getPlayVideoOrBuilder(
                int index) {
            if (playVideoBuilder_ == null) {
                // Returns the stored message in list mode, or the nested builder, if one was
                // requested, in field-builder mode.
                return playVideo_.get(index);  } else {
                return playVideoBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public List<? extends ProtoPlayVideoOrBuilder>
        getPlayVideoOrBuilderList() {
            if (playVideoBuilder_ != null) {
                return playVideoBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(playVideo_);
            }
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public ProtoPlayVideo.Builder addPlayVideoBuilder() {
            // Appends a nested builder that starts from the ProtoPlayVideo default instance, so
            // the new entry is filled in through the returned builder.
            return getPlayVideoFieldBuilder().addBuilder(
                    ProtoPlayVideo.getDefaultInstance());
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public ProtoPlayVideo.Builder addPlayVideoBuilder(
                int index) {
            return getPlayVideoFieldBuilder().addBuilder(
                    index, ProtoPlayVideo.getDefaultInstance());
        }
        /**
         * <code>repeated .ProtoPlayVideo play_video = 14;</code>
         */
        public List<ProtoPlayVideo.Builder>
        getPlayVideoBuilderList() {
            return getPlayVideoFieldBuilder().getBuilderList();
        }
        /**
         * Lazily moves the list into a RepeatedFieldBuilderV3. The ownership bit tells the field
         * builder whether it may modify the passed list or must copy it first, and isClean reports
         * whether this builder has changed since it was last built.
         */
        private RepeatedFieldBuilderV3<
                ProtoPlayVideo, ProtoPlayVideo.Builder, ProtoPlayVideoOrBuilder>
        getPlayVideoFieldBuilder() {
            if (playVideoBuilder_ == null) {
                playVideoBuilder_ = new RepeatedFieldBuilderV3<
                        ProtoPlayVideo, ProtoPlayVideo.Builder, ProtoPlayVideoOrBuilder>(
                        playVideo_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Dropping the plain list reference makes the field builder the single copy of the
                // data, which is why the list methods test playVideoBuilder_ first.
                playVideo_ = null;
            }
            return playVideoBuilder_;
        }
        /**
         * Both unknown-field overrides only narrow the return type to Builder and are final so
         * that subclasses cannot change how unknown data is kept.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Created once during class initialization with all defaults. Message factories, clear methods
     * and the merge shortcut compare against or read from this single instance.
     */
    private static final ProtoVideoDetail DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ProtoVideoDetail();
    }

    public static ProtoVideoDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The parser behind every static parse method. parsePartialFrom skips the initialization
     * check, while the AbstractParser parseFrom methods add it and report an unfinished message on
     * failure.
     */
    private static final Parser<ProtoVideoDetail>
            PARSER = new AbstractParser<ProtoVideoDetail>() {
        @Override
        public ProtoVideoDetail parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a fresh message through the parsing constructor, so parsed messages
            // share no mutable state.
            return new ProtoVideoDetail(input, extensionRegistry);
        }
    };

    /**
     * Exposed so that other messages can parse this type as a nested field.
     */
    public static Parser<ProtoVideoDetail> parser() {
        return PARSER;
    }

    @Override
    public Parser<ProtoVideoDetail> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared default instance, the same object getDefaultInstance returns.
     */
    @Override
    public ProtoVideoDetail getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
