/*
 * Holds one login-user record of sixteen fields (eight integers and eight UTF-8 strings) as an
 * immutable protobuf message, with a nested mutable Builder for making and changing copies. Bytes
 * come in through the static parseFrom methods, which hand them to PARSER; its parsePartialFrom
 * runs the private stream constructor tag by tag. Bytes go out through writeTo, and
 * getSerializedSize computes the same length ahead of time. Each string field holds either a
 * String or a ByteString and switches form lazily when the other form is asked for. Builders start
 * from DEFAULT_INSTANCE through newBuilder or toBuilder, and buildPartial copies their fields into
 * a fresh message.
 */
package com.rensarix.hhjc.model.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The numbers in the *_FIELD_NUMBER constants match the numbers writeTo passes and the tags the
 * parsing constructor switches on. Changing one in only one of those places makes written and
 * parsed data disagree.
 */
public final class ProtoLoginUser extends GeneratedMessageV3 implements ProtoLoginUserOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Numeric fields default to 0, and 0 also means absent. writeTo skips 0, so a value set to 0
     * and a value never set produce the same bytes.
     */
    private long id_;
    public static final int PID_FIELD_NUMBER = 2;
    private long pid_;
    public static final int USER_ID_FIELD_NUMBER = 3;
    private long userId_;
    public static final int TILI_FIELD_NUMBER = 4;
    private long tili_;
    public static final int DIAMOND_FIELD_NUMBER = 5;
    private long diamond_;
    public static final int DIAMOND_MONEY_FIELD_NUMBER = 6;
    private long diamondMoney_;
    public static final int VIP_TYPE_FIELD_NUMBER = 7;
    private int vipType_;
    public static final int IS_SIGNIN_NOTICLE_FIELD_NUMBER = 8;
    private int isSigninNoticle_;
    public static final int HEAD_FIELD_NUMBER = 9;
    /**
     * Each string field holds a String or a ByteString. volatile means that when a getter stores a
     * converted form, any other thread reading the same message sees the whole new reference.
     */
    private volatile Object head_;
    public static final int NICKNAME_FIELD_NUMBER = 10;
    private volatile Object nickname_;
    public static final int CODE_FIELD_NUMBER = 11;
    private volatile Object code_;
    public static final int ERCODE_FIELD_NUMBER = 12;
    private volatile Object ercode_;
    public static final int ALIPAY_USERID_FIELD_NUMBER = 13;
    private volatile Object alipayUserid_;
    public static final int RATIO_TITLE_FIELD_NUMBER = 14;
    private volatile Object ratioTitle_;
    public static final int OPEN_ID_FIELD_NUMBER = 15;
    private volatile Object openId_;
    public static final int VIP_END_FIELD_NUMBER = 16;
    private volatile Object vipEnd_;
    /**
     * Caches the result of isInitialized: -1 means not yet checked and 1 means true. Both
     * constructors start it at -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Assigned once in the static block. It is the all-zero, all-empty message that newBuilder,
     * clearX and mergeFrom's identity check all refer to.
     */
    private static final ProtoLoginUser DEFAULT_INSTANCE;
    private static final Parser<ProtoLoginUser> PARSER;

    /**
     * Called only from Builder.buildPartial, which fills every field right after. super(builder)
     * takes the builder's unknown fields.
     */
    private ProtoLoginUser(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets every string to the empty String so getters and isStringEmpty never see null. The
     * static block, newInstance and the parsing constructor (as its first step) all use this.
     */
    private ProtoLoginUser() {
        this.memoizedIsInitialized = -1;
        this.head_ = "";
        this.nickname_ = "";
        this.code_ = "";
        this.ercode_ = "";
        this.alipayUserid_ = "";
        this.ratioTitle_ = "";
        this.openId_ = "";
        this.vipEnd_ = "";
    }

    /**
     * Hook the protobuf runtime calls to get a blank message. It returns a new instance, not
     * DEFAULT_INSTANCE.
     */
    protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ProtoLoginUser();
    }

    /**
     * Holds fields read from input whose tags this class does not switch on. writeTo emits them
     * again after the known fields.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input, filling fields directly; this is the only place parsed data
     * enters a message. Any failure still leaves a partial message attached to the thrown
     * exception.
     */
    private ProtoLoginUser(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is required even though none of this message's fields look it up.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of input or at the current limit. Otherwise the tag
                // is (field number << 3) | wire type: field 1 as a varint is 1*8+0 = 8, field 9 as
                // a length-delimited string is 9*8+2 = 74, and field 16 is 16*8+2 = 130.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    // If a field appears more than once in the input, each read overwrites the
                    // last, so the final occurrence wins.
                    case 8: {
                        this.id_ = input.readInt64();
                        continue;
                    }
                    case 16: {
                        this.pid_ = input.readInt64();
                        continue;
                    }
                    case 24: {
                        this.userId_ = input.readInt64();
                        continue;
                    }
                    case 32: {
                        this.tili_ = input.readInt64();
                        continue;
                    }
                    case 40: {
                        this.diamond_ = input.readInt64();
                        continue;
                    }
                    case 48: {
                        this.diamondMoney_ = input.readInt64();
                        continue;
                    }
                    case 56: {
                        // readInt32 reads a varint and keeps its low 32 bits. A negative vipType_
                        // arrives as a ten-byte varint and still reads back as the same negative
                        // int.
                        this.vipType_ = input.readInt32();
                        continue;
                    }
                    case 64: {
                        this.isSigninNoticle_ = input.readInt32();
                        continue;
                    }
                    case 74: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException when the
                        // bytes are not valid UTF-8. It stores the decoded String directly, so
                        // getHead on a parsed message needs no conversion.
                        this.head_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 82: {
                        this.nickname_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 90: {
                        this.code_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 98: {
                        this.ercode_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 106: {
                        this.alipayUserid_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 114: {
                        this.ratioTitle_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 122: {
                        this.openId_ = input.readStringRequireUtf8();
                        continue;
                    }
                    case 130: {
                        this.vipEnd_ = input.readStringRequireUtf8();
                        continue;
                    }
                    default: {
                        // Any other tag lands here, including a known field number sent with the
                        // wrong wire type (for example tag 9 for field 1). It is kept as an
                        // unknown field instead of being read. parseUnknownField returns false on
                        // an end-group tag, which also ends the loop.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the half-filled message to the exception so callers such as
            // Builder.mergeFrom can keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // Wraps other I/O errors so every parse failure from this constructor has the same
            // exception type and carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so even a partial message has a non-null
            // unknownFields that writeTo and equals can use.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor comes from LoginUserStore. Reflection uses it, and hashCode mixes it in.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LoginUserStore.internal_static_ProtoLoginUser_descriptor;
    }

    /**
     * The accessor table links descriptor fields to the getters and setters of this class and
     * Builder. It is set up on first use, and the reflective setField and getField calls go
     * through it.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LoginUserStore.internal_static_ProtoLoginUser_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoLoginUser.class, Builder.class);
    }

    /**
     * Returns 0 when field 1 was absent from the parsed input or never set on the builder.
     */
    @Override
    public long getId() {
        return this.id_;
    }

    @Override
    public long getPid() {
        return this.pid_;
    }

    @Override
    public long getUserId() {
        return this.userId_;
    }

    /**
     * A long like the other numeric fields. Parsing accepts negative values, which serialize as
     * ten-byte varints.
     */
    @Override
    public long getTili() {
        return this.tili_;
    }

    @Override
    public long getDiamond() {
        return this.diamond_;
    }

    @Override
    public long getDiamondMoney() {
        return this.diamondMoney_;
    }

    /**
     * Unlike the long fields this is an int, read with readInt32, so larger values from the wire
     * keep only their low 32 bits.
     */
    @Override
    public int getVipType() {
        return this.vipType_;
    }

    @Override
    public int getIsSigninNoticle() {
        return this.isSigninNoticle_;
    }

    /**
     * When the field holds a ByteString, this decodes it as UTF-8 and writes the String back into
     * the field, so later calls return at once. Parsed messages already hold a String.
     */
    @Override
    public String getHead() {
        final Object ref = this.head_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.head_ = s;
        return s;
    }

    /**
     * The reverse of getHead: encodes a String to UTF-8 and caches the ByteString in its place.
     * Calling getHead and getHeadBytes in turn re-converts on every call, because each one
     * replaces the other's cached form.
     */
    @Override
    public ByteString getHeadBytes() {
        final Object ref = this.head_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.head_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same decode-and-cache path as getHead, for nickname_.
     */
    @Override
    public String getNickname() {
        final Object ref = this.nickname_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.nickname_ = s;
        return s;
    }

    /**
     * Returns the cached bytes if present; otherwise it encodes once and keeps the bytes in
     * nickname_.
     */
    @Override
    public ByteString getNicknameBytes() {
        final Object ref = this.nickname_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nickname_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same lazy String cache as the other string getters, for code_.
     */
    @Override
    public String getCode() {
        final Object ref = this.code_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.code_ = s;
        return s;
    }

    @Override
    public ByteString getCodeBytes() {
        final Object ref = this.code_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.code_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same lazy String cache, for ercode_.
     */
    @Override
    public String getErcode() {
        final Object ref = this.ercode_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.ercode_ = s;
        return s;
    }

    @Override
    public ByteString getErcodeBytes() {
        final Object ref = this.ercode_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ercode_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same lazy String cache, for alipayUserid_.
     */
    @Override
    public String getAlipayUserid() {
        final Object ref = this.alipayUserid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.alipayUserid_ = s;
        return s;
    }

    @Override
    public ByteString getAlipayUseridBytes() {
        final Object ref = this.alipayUserid_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.alipayUserid_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same lazy String cache, for ratioTitle_.
     */
    @Override
    public String getRatioTitle() {
        final Object ref = this.ratioTitle_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.ratioTitle_ = s;
        return s;
    }

    @Override
    public ByteString getRatioTitleBytes() {
        final Object ref = this.ratioTitle_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.ratioTitle_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same lazy String cache, for openId_.
     */
    @Override
    public String getOpenId() {
        final Object ref = this.openId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.openId_ = s;
        return s;
    }

    @Override
    public ByteString getOpenIdBytes() {
        final Object ref = this.openId_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.openId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same lazy String cache, for vipEnd_, the highest-numbered field.
     */
    @Override
    public String getVipEnd() {
        final Object ref = this.vipEnd_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.vipEnd_ = s;
        return s;
    }

    /**
     * The ByteString this returns is what writeString would emit for field 16 when the field is
     * non-empty.
     */
    @Override
    public ByteString getVipEndBytes() {
        final Object ref = this.vipEnd_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.vipEnd_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * No field here has a check, so the first call caches 1 and every call returns true. build and
     * PARSER's post-parse check therefore never reject a message of this type.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending number order and skips zeros and empty strings, then unknown
     * fields. Example: with only id_ = 150 set, the output is 08 96 01, meaning tag 8 followed by
     * 150 as the two-byte varint 96 01.
     */
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (this.id_ != 0L) {
            output.writeInt64(1, this.id_);
        }
        if (this.pid_ != 0L) {
            output.writeInt64(2, this.pid_);
        }
        if (this.userId_ != 0L) {
            output.writeInt64(3, this.userId_);
        }
        if (this.tili_ != 0L) {
            output.writeInt64(4, this.tili_);
        }
        if (this.diamond_ != 0L) {
            output.writeInt64(5, this.diamond_);
        }
        if (this.diamondMoney_ != 0L) {
            output.writeInt64(6, this.diamondMoney_);
        }
        if (this.vipType_ != 0) {
            output.writeInt32(7, this.vipType_);
        }
        if (this.isSigninNoticle_ != 0) {
            output.writeInt32(8, this.isSigninNoticle_);
        }
        // isStringEmpty and writeString both accept either stored form, so writing never forces a
        // String/ByteString conversion.
        if (!isStringEmpty(this.head_)) {
            writeString(output, 9, this.head_);
        }
        if (!isStringEmpty(this.nickname_)) {
            writeString(output, 10, this.nickname_);
        }
        if (!isStringEmpty(this.code_)) {
            writeString(output, 11, this.code_);
        }
        if (!isStringEmpty(this.ercode_)) {
            writeString(output, 12, this.ercode_);
        }
        if (!isStringEmpty(this.alipayUserid_)) {
            writeString(output, 13, this.alipayUserid_);
        }
        if (!isStringEmpty(this.ratioTitle_)) {
            writeString(output, 14, this.ratioTitle_);
        }
        if (!isStringEmpty(this.openId_)) {
            writeString(output, 15, this.openId_);
        }
        if (!isStringEmpty(this.vipEnd_)) {
            writeString(output, 16, this.vipEnd_);
        }
        // Unknown fields always come last. If parsed input had them between known fields, writing
        // it again changes the byte order but not the content.
        this.unknownFields.writeTo(output);
    }

    /**
     * Must apply the same skip rules as writeTo, or length-prefixed writes would announce a wrong
     * length. memoizedSize starts at -1, which marks the size as not yet computed.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.id_ != 0L) {
            // Tag byte plus varint: id_ = 150 costs 1 + 2 = 3 bytes, and id_ = -1 costs 1 + 10 =
            // 11 bytes, because negative longs always take ten varint bytes.
            size += CodedOutputStream.computeInt64Size(1, this.id_);
        }
        if (this.pid_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.pid_);
        }
        if (this.userId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.userId_);
        }
        if (this.tili_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, this.tili_);
        }
        if (this.diamond_ != 0L) {
            size += CodedOutputStream.computeInt64Size(5, this.diamond_);
        }
        if (this.diamondMoney_ != 0L) {
            size += CodedOutputStream.computeInt64Size(6, this.diamondMoney_);
        }
        if (this.vipType_ != 0) {
            // A negative int32 is sign-extended to a ten-byte varint, so vipType_ = -1 also costs
            // 11 bytes.
            size += CodedOutputStream.computeInt32Size(7, this.vipType_);
        }
        if (this.isSigninNoticle_ != 0) {
            size += CodedOutputStream.computeInt32Size(8, this.isSigninNoticle_);
        }
        if (!isStringEmpty(this.head_)) {
            // Tag size plus length varint plus UTF-8 byte count: head_ = "abc" costs 1 + 1 + 3 =
            // 5. The tag of field 16 is 130, which needs two bytes, so vipEnd_ = "abc" costs 2 + 1
            // + 3 = 6.
            size += computeStringSize(9, this.head_);
        }
        if (!isStringEmpty(this.nickname_)) {
            size += computeStringSize(10, this.nickname_);
        }
        if (!isStringEmpty(this.code_)) {
            size += computeStringSize(11, this.code_);
        }
        if (!isStringEmpty(this.ercode_)) {
            size += computeStringSize(12, this.ercode_);
        }
        if (!isStringEmpty(this.alipayUserid_)) {
            size += computeStringSize(13, this.alipayUserid_);
        }
        if (!isStringEmpty(this.ratioTitle_)) {
            size += computeStringSize(14, this.ratioTitle_);
        }
        if (!isStringEmpty(this.openId_)) {
            size += computeStringSize(15, this.openId_);
        }
        if (!isStringEmpty(this.vipEnd_)) {
            size += computeStringSize(16, this.vipEnd_);
        }
        size += this.unknownFields.getSerializedSize();
        // The cached size stays correct because nothing on the message changes field values after
        // construction. Getters swap only the representation, not the encoded bytes.
        return this.memoizedSize = size;
    }

    /**
     * Compares field by field through the getters, so a String in one message and an equal
     * ByteString in the other still match. As a side effect, the getters may replace the cached
     * form in either message. Unknown fields must match as well.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoLoginUser)) {
            // For a Message of another class, the base implementation compares descriptors and
            // field values reflectively.
            return super.equals(obj);
        }
        final ProtoLoginUser other = (ProtoLoginUser) obj;
        return this.getId() == other.getId() && this.getPid() == other.getPid() && this.getUserId() == other.getUserId() && this.getTili() == other.getTili() && this.getDiamond() == other.getDiamond() && this.getDiamondMoney() == other.getDiamondMoney() && this.getVipType() == other.getVipType() && this.getIsSigninNoticle() == other.getIsSigninNoticle() && this.getHead().equals(other.getHead()) && this.getNickname().equals(other.getNickname()) && this.getCode().equals(other.getCode()) && this.getErcode().equals(other.getErcode()) && this.getAlipayUserid().equals(other.getAlipayUserid()) && this.getRatioTitle().equals(other.getRatioTitle()) && this.getOpenId().equals(other.getOpenId()) && this.getVipEnd().equals(other.getVipEnd()) && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * A memoizedHashCode of 0 means not yet computed, so a message whose hash really is 0
     * recomputes it on every call. Hashing the same fields equals compares keeps equal messages at
     * equal hashes.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779;
        // Mixing in the descriptor ties the hash to this message type as well as to its values.
        hash = hash + ProtoLoginUser.getDescriptor().hashCode();
        // Each field adds its number before its value, so the same value stored under a different
        // field gives a different hash.
        hash = 37 * hash + 1;
        // Internal.hashLong folds a long into an int hash.
        hash = 53 * hash + Internal.hashLong(this.getId());
        hash = 37 * hash + 2;
        hash = 53 * hash + Internal.hashLong(this.getPid());
        hash = 37 * hash + 3;
        hash = 53 * hash + Internal.hashLong(this.getUserId());
        hash = 37 * hash + 4;
        hash = 53 * hash + Internal.hashLong(this.getTili());
        hash = 37 * hash + 5;
        hash = 53 * hash + Internal.hashLong(this.getDiamond());
        hash = 37 * hash + 6;
        hash = 53 * hash + Internal.hashLong(this.getDiamondMoney());
        hash = 37 * hash + 7;
        hash = 53 * hash + this.getVipType();
        hash = 37 * hash + 8;
        hash = 53 * hash + this.getIsSigninNoticle();
        hash = 37 * hash + 9;
        hash = 53 * hash + this.getHead().hashCode();
        hash = 37 * hash + 10;
        hash = 53 * hash + this.getNickname().hashCode();
        hash = 37 * hash + 11;
        hash = 53 * hash + this.getCode().hashCode();
        hash = 37 * hash + 12;
        hash = 53 * hash + this.getErcode().hashCode();
        hash = 37 * hash + 13;
        hash = 53 * hash + this.getAlipayUserid().hashCode();
        hash = 37 * hash + 14;
        hash = 53 * hash + this.getRatioTitle().hashCode();
        hash = 37 * hash + 15;
        hash = 53 * hash + this.getOpenId().hashCode();
        hash = 37 * hash + 16;
        hash = 53 * hash + this.getVipEnd().hashCode();
        // Unknown fields enter the hash too, matching equals, which compares them.
        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }

    /**
     * Every parseFrom overload goes through PARSER, which runs the parsing constructor and then
     * the isInitialized check. Truncated input or invalid UTF-8 in a string throws
     * InvalidProtocolBufferException.
     */
    public static ProtoLoginUser parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return ProtoLoginUser.PARSER.parseFrom(data);
    }

    /**
     * The registry passes through to the parsing constructor, which throws NullPointerException if
     * it is null.
     */
    public static ProtoLoginUser parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ProtoLoginUser.PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoLoginUser parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return ProtoLoginUser.PARSER.parseFrom(data);
    }

    public static ProtoLoginUser parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ProtoLoginUser.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The whole array is read as one message. Extra trailing bytes are taken as more fields, not
     * ignored.
     */
    public static ProtoLoginUser parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return ProtoLoginUser.PARSER.parseFrom(data);
    }

    public static ProtoLoginUser parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ProtoLoginUser.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads until the stream ends. parseWithIOException lets stream errors surface as a plain
     * IOException instead of the wrapped protobuf form.
     */
    public static ProtoLoginUser parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ProtoLoginUser.PARSER, input);
    }

    public static ProtoLoginUser parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ProtoLoginUser.PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in a stream. It returns null when the stream is already at its end.
     */
    public static ProtoLoginUser parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(ProtoLoginUser.PARSER, input);
    }

    public static ProtoLoginUser parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(ProtoLoginUser.PARSER, input, extensionRegistry);
    }

    /**
     * Stops at tag 0, which means the end of the stream or the limit already pushed on it.
     */
    public static ProtoLoginUser parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ProtoLoginUser.PARSER, input);
    }

    public static ProtoLoginUser parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ProtoLoginUser.PARSER, input, extensionRegistry);
    }

    /**
     * Gives an empty builder, not a copy of this message; toBuilder makes copies.
     */
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Equivalent to new Builder(), reached through toBuilder's shortcut for the default instance.
     */
    public static Builder newBuilder() {
        return ProtoLoginUser.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The merge copies only non-zero and non-empty fields. Since zero and empty are the defaults,
     * the new builder ends up equal to the prototype.
     */
    public static Builder newBuilder(final ProtoLoginUser prototype) {
        return ProtoLoginUser.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips a merge that would change nothing.
        return (this == ProtoLoginUser.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent passed here is notified through onChanged whenever a setter on the new builder
     * runs.
     */
    protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        final Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * A single shared all-default instance. Builder.mergeFrom compares against it by identity to
     * skip merging.
     */
    public static ProtoLoginUser getDefaultInstance() {
        return ProtoLoginUser.DEFAULT_INSTANCE;
    }

    /**
     * The same PARSER the static parseFrom methods use, exposed so generic code can parse this
     * type.
     */
    public static Parser<ProtoLoginUser> parser() {
        return ProtoLoginUser.PARSER;
    }

    public Parser<ProtoLoginUser> getParserForType() {
        return ProtoLoginUser.PARSER;
    }

    public ProtoLoginUser getDefaultInstanceForType() {
        return ProtoLoginUser.DEFAULT_INSTANCE;
    }

    static {
        // Created first in the static block, so DEFAULT_INSTANCE is set before newBuilder,
        // toBuilder or clearX can read it.
        DEFAULT_INSTANCE = new ProtoLoginUser();
        // Only parsePartialFrom is supplied. AbstractParser builds the byte-array, stream and
        // delimited variants on top of it and adds the isInitialized check for the full parse
        // methods.
        PARSER = new AbstractParser<ProtoLoginUser>() {
            public ProtoLoginUser parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoLoginUser(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart to the message, with the same sixteen fields kept as plain fields. Every
     * setter and clear method calls onChanged so a parent builder hears of edits, and buildPartial
     * snapshots the current values.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ProtoLoginUserOrBuilder {
        private long id_;
        private long pid_;
        private long userId_;
        private long tili_;
        private long diamond_;
        private long diamondMoney_;
        private int vipType_;
        private int isSigninNoticle_;
        /**
         * Like the message, each string field holds a String or a ByteString. buildPartial passes
         * whichever object is there to the new message without converting it.
         */
        private Object head_;
        private Object nickname_;
        private Object code_;
        private Object ercode_;
        private Object alipayUserid_;
        private Object ratioTitle_;
        private Object openId_;
        private Object vipEnd_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LoginUserStore.internal_static_ProtoLoginUser_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LoginUserStore.internal_static_ProtoLoginUser_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoLoginUser.class, Builder.class);
        }

        /**
         * Reached through newBuilder and toBuilder. Strings start as the empty String to match
         * DEFAULT_INSTANCE.
         */
        private Builder() {
            this.head_ = "";
            this.nickname_ = "";
            this.code_ = "";
            this.ercode_ = "";
            this.alipayUserid_ = "";
            this.ratioTitle_ = "";
            this.openId_ = "";
            this.vipEnd_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * The parent-linked form, used by newBuilderForType(BuilderParent).
         */
        private Builder(final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.head_ = "";
            this.nickname_ = "";
            this.code_ = "";
            this.ercode_ = "";
            this.alipayUserid_ = "";
            this.ratioTitle_ = "";
            this.openId_ = "";
            this.vipEnd_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            final boolean alwaysUseFieldBuilders = ProtoLoginUser.alwaysUseFieldBuilders;
        }

        /**
         * super.clear drops any unknown fields. The values below match DEFAULT_INSTANCE, so
         * building right after clear gives a message equal to the default instance.
         */
        public Builder clear() {
            super.clear();
            this.id_ = 0L;
            this.pid_ = 0L;
            this.userId_ = 0L;
            this.tili_ = 0L;
            this.diamond_ = 0L;
            this.diamondMoney_ = 0L;
            this.vipType_ = 0;
            this.isSigninNoticle_ = 0;
            this.head_ = "";
            this.nickname_ = "";
            this.code_ = "";
            this.ercode_ = "";
            this.alipayUserid_ = "";
            this.ratioTitle_ = "";
            this.openId_ = "";
            this.vipEnd_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LoginUserStore.internal_static_ProtoLoginUser_descriptor;
        }

        public ProtoLoginUser getDefaultInstanceForType() {
            return ProtoLoginUser.getDefaultInstance();
        }

        /**
         * Calls buildPartial and then isInitialized, which is always true for this type, so build
         * and buildPartial return the same thing here.
         */
        public ProtoLoginUser build() {
            final ProtoLoginUser result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies references into a new message. Later setter calls on this builder replace the
         * builder's own fields and do not reach the built message.
         */
        public ProtoLoginUser buildPartial() {
            final ProtoLoginUser result = new ProtoLoginUser(this);
            result.id_ = this.id_;
            result.pid_ = this.pid_;
            result.userId_ = this.userId_;
            result.tili_ = this.tili_;
            result.diamond_ = this.diamond_;
            result.diamondMoney_ = this.diamondMoney_;
            result.vipType_ = this.vipType_;
            result.isSigninNoticle_ = this.isSigninNoticle_;
            result.head_ = this.head_;
            result.nickname_ = this.nickname_;
            result.code_ = this.code_;
            result.ercode_ = this.ercode_;
            result.alipayUserid_ = this.alipayUserid_;
            result.ratioTitle_ = this.ratioTitle_;
            result.openId_ = this.openId_;
            result.vipEnd_ = this.vipEnd_;
            this.onBuilt();
            return result;
        }

        /**
         * Returns a separate builder holding the same values, so editing one does not affect the
         * other.
         */
        public Builder clone() {
            return super.clone();
        }

        /**
         * Reflective setters go through the accessor table and end up in the typed setters below.
         */
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the field-by-field path below when the other message is a ProtoLoginUser, and the
         * base reflective merge for any other Message.
         */
        public Builder mergeFrom(final Message other) {
            if (other instanceof ProtoLoginUser) {
                return this.mergeFrom((ProtoLoginUser) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * A zero or empty field in other never overwrites this builder, so merging cannot clear a
         * field. Example: the builder has id 5; merging id 0 leaves 5, and merging id 7 makes it
         * 7.
         */
        public Builder mergeFrom(final ProtoLoginUser other) {
            // Merging the shared default instance would copy nothing, so the identity check
            // returns early.
            if (other == ProtoLoginUser.getDefaultInstance()) {
                return this;
            }
            if (other.getId() != 0L) {
                this.setId(other.getId());
            }
            if (other.getPid() != 0L) {
                this.setPid(other.getPid());
            }
            if (other.getUserId() != 0L) {
                this.setUserId(other.getUserId());
            }
            if (other.getTili() != 0L) {
                this.setTili(other.getTili());
            }
            if (other.getDiamond() != 0L) {
                this.setDiamond(other.getDiamond());
            }
            if (other.getDiamondMoney() != 0L) {
                this.setDiamondMoney(other.getDiamondMoney());
            }
            if (other.getVipType() != 0) {
                this.setVipType(other.getVipType());
            }
            if (other.getIsSigninNoticle() != 0) {
                this.setIsSigninNoticle(other.getIsSigninNoticle());
            }
            // Copies other's raw stored object, String or ByteString, to avoid a conversion. The
            // emptiness test goes through getHead, which may first cache a String form in other.
            if (!other.getHead().isEmpty()) {
                this.head_ = other.head_;
                this.onChanged();
            }
            if (!other.getNickname().isEmpty()) {
                this.nickname_ = other.nickname_;
                this.onChanged();
            }
            if (!other.getCode().isEmpty()) {
                this.code_ = other.code_;
                this.onChanged();
            }
            if (!other.getErcode().isEmpty()) {
                this.ercode_ = other.ercode_;
                this.onChanged();
            }
            if (!other.getAlipayUserid().isEmpty()) {
                this.alipayUserid_ = other.alipayUserid_;
                this.onChanged();
            }
            if (!other.getRatioTitle().isEmpty()) {
                this.ratioTitle_ = other.ratioTitle_;
                this.onChanged();
            }
            if (!other.getOpenId().isEmpty()) {
                this.openId_ = other.openId_;
                this.onChanged();
            }
            if (!other.getVipEnd().isEmpty()) {
                this.vipEnd_ = other.vipEnd_;
                this.onChanged();
            }
            // Unknown fields from other are combined with this builder's own. onChanged fires here
            // even if no field changed.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        /**
         * No field has a check, so any builder state can be built.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Merges a message read from the stream into this builder. Unlike the message's parseFrom,
         * this keeps partial data on failure.
         */
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            ProtoLoginUser parsedMessage = null;
            try {
                parsedMessage = ProtoLoginUser.PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                // The fields read before the error are taken from the exception and merged in the
                // finally block. unwrapIOException then rethrows the underlying I/O error, if any.
                parsedMessage = (ProtoLoginUser) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
            finally {
                // Runs on success and failure alike. After an error, the builder already holds
                // every field read before the failure.
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public long getId() {
            return this.id_;
        }

        /**
         * Storing 0 is allowed but is the same as clearing: writeTo and mergeFrom both treat 0 as
         * unset.
         */
        public Builder setId(final long value) {
            this.id_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Resets to 0, the value DEFAULT_INSTANCE holds.
         */
        public Builder clearId() {
            this.id_ = 0L;
            this.onChanged();
            return this;
        }

        public long getPid() {
            return this.pid_;
        }

        public Builder setPid(final long value) {
            this.pid_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearPid() {
            this.pid_ = 0L;
            this.onChanged();
            return this;
        }

        public long getUserId() {
            return this.userId_;
        }

        public Builder setUserId(final long value) {
            this.userId_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearUserId() {
            this.userId_ = 0L;
            this.onChanged();
            return this;
        }

        public long getTili() {
            return this.tili_;
        }

        /**
         * Any long is accepted, and negative values cost ten varint bytes when written.
         */
        public Builder setTili(final long value) {
            this.tili_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearTili() {
            this.tili_ = 0L;
            this.onChanged();
            return this;
        }

        public long getDiamond() {
            return this.diamond_;
        }

        public Builder setDiamond(final long value) {
            this.diamond_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDiamond() {
            this.diamond_ = 0L;
            this.onChanged();
            return this;
        }

        public long getDiamondMoney() {
            return this.diamondMoney_;
        }

        public Builder setDiamondMoney(final long value) {
            this.diamondMoney_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDiamondMoney() {
            this.diamondMoney_ = 0L;
            this.onChanged();
            return this;
        }

        public int getVipType() {
            return this.vipType_;
        }

        /**
         * Any int is accepted, and negative values cost ten varint bytes when written as int32.
         */
        public Builder setVipType(final int value) {
            this.vipType_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearVipType() {
            this.vipType_ = 0;
            this.onChanged();
            return this;
        }

        public int getIsSigninNoticle() {
            return this.isSigninNoticle_;
        }

        public Builder setIsSigninNoticle(final int value) {
            this.isSigninNoticle_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearIsSigninNoticle() {
            this.isSigninNoticle_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * Same decode-and-cache step as the message's getHead, here on a plain field.
         */
        public String getHead() {
            final Object ref = this.head_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.head_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getHeadBytes() {
            final Object ref = this.head_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.head_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Null is rejected with NullPointerException, so the field never holds null. An empty
         * string is stored but written as absent.
         */
        public Builder setHead(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.head_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty String.
         */
        public Builder clearHead() {
            this.head_ = ProtoLoginUser.getDefaultInstance().getHead();
            this.onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8, which keeps writeTo from emitting a string the parsing constructor would reject.
         * The bytes are decoded only on the first getHead call.
         */
        public Builder setHeadBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.head_ = value;
            this.onChanged();
            return this;
        }

        public String getNickname() {
            final Object ref = this.nickname_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.nickname_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getNicknameBytes() {
            final Object ref = this.nickname_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nickname_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Same null check as setHead. The value is stored as given and encoded only when bytes are
         * needed.
         */
        public Builder setNickname(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.nickname_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearNickname() {
            this.nickname_ = ProtoLoginUser.getDefaultInstance().getNickname();
            this.onChanged();
            return this;
        }

        /**
         * Bytes must pass the same UTF-8 check as in setHeadBytes before they are stored.
         */
        public Builder setNicknameBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.nickname_ = value;
            this.onChanged();
            return this;
        }

        public String getCode() {
            final Object ref = this.code_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.code_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getCodeBytes() {
            final Object ref = this.code_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.code_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null; stores the String unchanged.
         */
        public Builder setCode(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.code_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCode() {
            this.code_ = ProtoLoginUser.getDefaultInstance().getCode();
            this.onChanged();
            return this;
        }

        public Builder setCodeBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.code_ = value;
            this.onChanged();
            return this;
        }

        public String getErcode() {
            final Object ref = this.ercode_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.ercode_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getErcodeBytes() {
            final Object ref = this.ercode_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.ercode_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null; stores the String unchanged.
         */
        public Builder setErcode(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ercode_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearErcode() {
            this.ercode_ = ProtoLoginUser.getDefaultInstance().getErcode();
            this.onChanged();
            return this;
        }

        public Builder setErcodeBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.ercode_ = value;
            this.onChanged();
            return this;
        }

        public String getAlipayUserid() {
            final Object ref = this.alipayUserid_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.alipayUserid_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getAlipayUseridBytes() {
            final Object ref = this.alipayUserid_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.alipayUserid_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null; stores the String unchanged.
         */
        public Builder setAlipayUserid(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.alipayUserid_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearAlipayUserid() {
            this.alipayUserid_ = ProtoLoginUser.getDefaultInstance().getAlipayUserid();
            this.onChanged();
            return this;
        }

        public Builder setAlipayUseridBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.alipayUserid_ = value;
            this.onChanged();
            return this;
        }

        public String getRatioTitle() {
            final Object ref = this.ratioTitle_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.ratioTitle_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getRatioTitleBytes() {
            final Object ref = this.ratioTitle_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.ratioTitle_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null; stores the String unchanged.
         */
        public Builder setRatioTitle(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.ratioTitle_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearRatioTitle() {
            this.ratioTitle_ = ProtoLoginUser.getDefaultInstance().getRatioTitle();
            this.onChanged();
            return this;
        }

        public Builder setRatioTitleBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.ratioTitle_ = value;
            this.onChanged();
            return this;
        }

        public String getOpenId() {
            final Object ref = this.openId_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.openId_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getOpenIdBytes() {
            final Object ref = this.openId_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.openId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null; stores the String unchanged.
         */
        public Builder setOpenId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.openId_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearOpenId() {
            this.openId_ = ProtoLoginUser.getDefaultInstance().getOpenId();
            this.onChanged();
            return this;
        }

        public Builder setOpenIdBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.openId_ = value;
            this.onChanged();
            return this;
        }

        public String getVipEnd() {
            final Object ref = this.vipEnd_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.vipEnd_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getVipEndBytes() {
            final Object ref = this.vipEnd_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.vipEnd_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Rejects null; the empty String counts as unset when written.
         */
        public Builder setVipEnd(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.vipEnd_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearVipEnd() {
            this.vipEnd_ = ProtoLoginUser.getDefaultInstance().getVipEnd();
            this.onChanged();
            return this;
        }

        /**
         * Bytes must pass the UTF-8 check, as with the other setXBytes methods.
         */
        public Builder setVipEndBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            this.vipEnd_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Replaces the whole unknown-field set instead of combining it with the present one.
         */
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds the given unknown fields to the present set; buildPartial then hands the combined
         * set to the new message.
         */
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
