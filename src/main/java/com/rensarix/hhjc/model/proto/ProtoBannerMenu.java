/*
 * Holds a protocol-buffer message with two repeated message fields (banner, field 1, of
 * ProtoVideoBanner; menu, field 2, of ProtoMenu), one int32 field hbi (field 3), and any unknown
 * fields read from the wire. Bytes come in through the static parseFrom methods, which pass them
 * to PARSER and then to the private stream constructor. The resulting instance cannot be changed,
 * and writeTo and getSerializedSize walk its fields in number order to encode it again. Changes go
 * through the nested Builder: toBuilder or newBuilder copies the values in, setters and adders
 * change them, and build or buildPartial hands the lists to a new instance. Descriptor and
 * field-accessor lookups come from BannerTabStore, which the base class's reflective operations
 * need.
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
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cannot change after construction: the lists are held as empty or unmodifiable lists. equals and
 * hashCode compare field values, not identity.
 */
public final class ProtoBannerMenu extends GeneratedMessageV3 implements ProtoBannerMenuOrBuilder {

    public static final int BANNER_FIELD_NUMBER = 1;
    /**
     * Holds the banner entries in wire order. It is the empty list by default and an unmodifiable
     * list after parsing or building, so getters can return it directly.
     */
    private List<ProtoVideoBanner> banner_;
    public static final int MENU_FIELD_NUMBER = 2;
    private List<ProtoMenu> menu_;
    public static final int HBI_FIELD_NUMBER = 3;
    /**
     * Zero is the default and is not written on the wire, so a message with hbi 0 and one that
     * never set hbi encode and compare the same.
     */
    private int hbi_;

    /**
     * Only Builder.buildPartial uses this constructor, and it fills the fields right after, so the
     * lists stay null until then.
     */
    private ProtoBannerMenu(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
    }

    /**
     * DEFAULT_INSTANCE, newInstance and the parsing constructor all start here, so each of them
     * begins with empty lists rather than null.
     */
    private ProtoBannerMenu() {
        memoizedIsInitialized = -1;
        banner_ = Collections.emptyList();
        menu_ = Collections.emptyList();
    }

    /**
     * The protobuf base class calls this when it needs a fresh blank instance. It returns a new
     * empty message, not DEFAULT_INSTANCE.
     */
    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ProtoBannerMenu();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads fields from the stream until readTag returns 0 (end of input) or an end-group tag
     * stops it. It dispatches on the raw tag, which packs the field number and wire type as
     * (number << 3) | type.
     */
    private ProtoBannerMenu(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Bit 0 records that banner_ has been swapped for a fresh ArrayList, and bit 1 does
            // the same for menu_. The finally block uses these bits to freeze only the lists that
            // were created here.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2, length-delimited (1 << 3 | 2). Each
                        // occurrence appends one ProtoVideoBanner, so repeated entries keep their
                        // wire order.
                        case 10:
                            // The first banner replaces the shared empty list with an ArrayList,
                            // and later banners reuse that list.
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.banner_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.banner_.add(input.readMessage(ProtoVideoBanner.parser(), extensionRegistry));
                            break;
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). Each occurrence appends
                        // one ProtoMenu.
                        case 18:
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.menu_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }

                            this.menu_.add(input.readMessage(ProtoMenu.parser(), extensionRegistry));
                            break;
                        // Tag 24 is field 3 as a varint (3 << 3 | 0). If the field appears more
                        // than once, the last value wins, because each read overwrites hbi_.
                        case 24:
                            this.hbi_ = input.readInt32();
                            break;
                        // Every other tag goes to unknownFields so it survives a round trip; this
                        // includes a known field number that arrives with an unexpected wire type.
                        // parseUnknownField returns false on an end-group tag, which ends the
                        // loop.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so callers such as Builder.mergeFrom can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so that the constructor only throws
                // InvalidProtocolBufferException, again with the partial message attached.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.banner_ = Collections.unmodifiableList(this.banner_);
                }

                if ((mutable_bitField0_ & 2) != 0) {
                    this.menu_ = Collections.unmodifiableList(this.menu_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    /**
     * Returns the schema descriptor held in BannerTabStore, which the base class's reflective
     * operations rely on.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return BannerTabStore.internal_static_ProtoBannerMenu_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessor methods of this class and of Builder.
     * ensureFieldAccessorsInitialized does the binding on the first call and returns the same
     * table afterwards.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return BannerTabStore.internal_static_ProtoBannerMenu_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoBannerMenu.class, ProtoBannerMenu.Builder.class);
    }

    /**
     * Returns the stored list itself. The list is read-only, so callers cannot change the message
     * through it.
     */
    public List<ProtoVideoBanner> getBannerList() {
        return this.banner_;
    }

    /**
     * Returns the same list as getBannerList, since each ProtoVideoBanner is also a
     * ProtoVideoBannerOrBuilder.
     */
    public List<? extends ProtoVideoBannerOrBuilder> getBannerOrBuilderList() {
        return this.banner_;
    }

    public int getBannerCount() {
        return this.banner_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getBannerCount() - 1.
     */
    public ProtoVideoBanner getBanner(int index) {
        return this.banner_.get(index);
    }

    public ProtoVideoBannerOrBuilder getBannerOrBuilder(int index) {
        return this.banner_.get(index);
    }

    /**
     * Like getBannerList, returns the stored read-only list of menus.
     */
    public List<ProtoMenu> getMenuList() {
        return this.menu_;
    }

    public List<? extends ProtoMenuOrBuilder> getMenuOrBuilderList() {
        return this.menu_;
    }

    public int getMenuCount() {
        return this.menu_.size();
    }

    public ProtoMenu getMenu(int index) {
        return this.menu_.get(index);
    }

    public ProtoMenuOrBuilder getMenuOrBuilder(int index) {
        return this.menu_.get(index);
    }

    /**
     * Returns 0 when field 3 was absent from the input or was never set.
     */
    public int getHbi() {
        return this.hbi_;
    }

    /**
     * No field of this message is required, so there is nothing to test. The first call caches 1
     * in memoizedIsInitialized, and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes the fields in field-number order: each banner as field 1, each menu as field 2, then
     * hbi, then the preserved unknown fields. The number of bytes written must match
     * getSerializedSize, which follows the same order and rules.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for(int i = 0; i < this.banner_.size(); ++i) {
            output.writeMessage(1, this.banner_.get(i));
        }

        for(int i = 0; i < this.menu_.size(); ++i) {
            output.writeMessage(2, this.menu_.get(i));
        }

        // Skipped at zero, so the default value costs no bytes and parses back as 0.
        if (this.hbi_ != 0) {
            output.writeInt32(3, this.hbi_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSize, where -1 marks it as not yet
     * computed. Caching holds because the message cannot change after construction.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for(int i = 0; i < this.banner_.size(); ++i) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own bytes.
                size += CodedOutputStream.computeMessageSize(1, this.banner_.get(i));
            }

            for(int i = 0; i < this.menu_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.menu_.get(i));
            }

            // Example: hbi 5 adds 2 bytes (tag 24 plus the varint 5), and hbi 300 adds 3. A
            // negative hbi adds 11, because negative int32 values are sign-extended to a 10-byte
            // varint.
            if (this.hbi_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.hbi_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares the banner lists, then the menu lists, then hbi, then the unknown fields, stopping
     * at the first difference. Objects of any other type go to the base class's equals.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ProtoBannerMenu)) {
            return super.equals(obj);
        } else {
            ProtoBannerMenu other = (ProtoBannerMenu)obj;
            // Lists are compared element by element in order, so the same banners in a different
            // order make the messages unequal.
            if (!this.getBannerList().equals(other.getBannerList())) {
                return false;
            } else if (!this.getMenuList().equals(other.getMenuList())) {
                return false;
            } else if (this.getHbi() != other.getHbi()) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Mixes in the descriptor, each non-empty list with its field number, hbi and the unknown
     * fields, and caches the result in memoizedHashCode. A cached value of 0 counts as not yet
     * computed, so a hash that happens to be 0 is recomputed on every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            // An empty list adds nothing to the hash, which stays consistent with equals, where
            // two empty lists are equal.
            if (this.getBannerCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getBannerList().hashCode();
            }

            if (this.getMenuCount() > 0) {
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getMenuList().hashCode();
            }

            // Unlike the lists, hbi is always mixed in, even at 0. Equal values still give equal
            // hashes.
            hash = (hash * 37 + 3) * 53 + this.getHbi();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Each byte-based parseFrom overload delegates to PARSER, which runs the stream constructor
     * and then checks isInitialized. Failures come back as InvalidProtocolBufferException.
     */
    public static ProtoBannerMenu parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProtoBannerMenu parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoBannerMenu parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProtoBannerMenu parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ProtoBannerMenu parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ProtoBannerMenu parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads go through parseWithIOException, which
     * rethrows an underlying I/O failure as an IOException rather than a parse exception.
     */
    public static ProtoBannerMenu parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProtoBannerMenu parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read in turn from one stream. It returns null if the stream is already at its end.
     */
    public static ProtoBannerMenu parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ProtoBannerMenu parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ProtoBannerMenu parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ProtoBannerMenu parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ProtoBannerMenu.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the empty default instance, which toBuilder turns into a fresh Builder without
     * copying anything.
     */
    public static ProtoBannerMenu.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype into the new builder through mergeFrom, so later changes to the builder
     * never touch prototype.
     */
    public static ProtoBannerMenu.Builder newBuilder(ProtoBannerMenu prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * For the default instance the merge is skipped, since there is nothing to copy. For any other
     * instance, mergeFrom shares its read-only lists and copies hbi and the unknown fields.
     */
    public ProtoBannerMenu.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new ProtoBannerMenu.Builder() : (new ProtoBannerMenu.Builder()).mergeFrom(this);
    }

    /**
     * The base class uses this when this message is a nested field inside another builder. The
     * parent is notified of changes made through the new builder.
     */
    protected ProtoBannerMenu.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static com.rensarix.hhjc.model.proto.ProtoBannerMenu getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<com.rensarix.hhjc.model.proto.ProtoBannerMenu> parser() {
        return PARSER;
    }

    public Parser<ProtoBannerMenu> getParserForType() {
        return PARSER;
    }

    public com.rensarix.hhjc.model.proto.ProtoBannerMenu getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private static final long serialVersionUID = 0L;
    private byte memoizedIsInitialized;
    /**
     * Shared empty instance with both lists empty, hbi 0 and no unknown fields. Builder.mergeFrom
     * recognises it by identity and treats merging it as a no-op.
     */
    private static final ProtoBannerMenu DEFAULT_INSTANCE = new ProtoBannerMenu();
    /**
     * Parses into a new instance through the private stream constructor. parsePartialFrom skips
     * the initialization check, which the inherited parseFrom methods add on top.
     */
    private static final Parser<ProtoBannerMenu> PARSER = new AbstractParser<ProtoBannerMenu>() {
        public ProtoBannerMenu parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ProtoBannerMenu(input, extensionRegistry);
        }
    };

    /**
     * Each repeated field lives in one of two forms. In plain form it is a list plus a bit in
     * bitField0_ saying whether this builder owns a mutable copy. Once a nested builder is
     * requested, a RepeatedFieldBuilderV3 replaces the list. Every accessor checks which form is
     * live before acting.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<ProtoBannerMenu.Builder> implements ProtoBannerMenuOrBuilder {
        /**
         * Bit 0 set means banner_ is a private ArrayList this builder may change, and bit 1 means
         * the same for menu_. A clear bit means the list may be shared, for example with a built
         * message, so it must be copied before any write.
         */
        private int bitField0_;
        private List<ProtoVideoBanner> banner_;
        /**
         * Null until getBannerFieldBuilder is first called. From then on it owns the entries and
         * banner_ is null.
         */
        private RepeatedFieldBuilderV3<ProtoVideoBanner, ProtoVideoBanner.Builder, ProtoVideoBannerOrBuilder> bannerBuilder_;
        private List<ProtoMenu> menu_;
        private RepeatedFieldBuilderV3<ProtoMenu, ProtoMenu.Builder, ProtoMenuOrBuilder> menuBuilder_;
        private int hbi_;

        public static final Descriptors.Descriptor getDescriptor() {
            return BannerTabStore.internal_static_ProtoBannerMenu_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BannerTabStore.internal_static_ProtoBannerMenu_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoBannerMenu.class, ProtoBannerMenu.Builder.class);
        }

        private Builder() {
            this.banner_ = Collections.emptyList();
            this.menu_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.banner_ = Collections.emptyList();
            this.menu_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
        }

        /**
         * Creates both field builders up front only when the base class's alwaysUseFieldBuilders
         * flag is on. Otherwise they are created on first need.
         */
        private void maybeForceBuilderInitialization() {
            if (ProtoBannerMenu.alwaysUseFieldBuilders) {
                this.getBannerFieldBuilder();
                this.getMenuFieldBuilder();
            }

        }

        /**
         * Resets every field to its default. A list in plain form is replaced by the shared empty
         * list and its ownership bit is cleared (-2 is ~1 and -3 is ~2). A list in field-builder
         * form is emptied in place, so that field builder stays live.
         */
        public ProtoBannerMenu.Builder clear() {
            super.clear();
            if (this.bannerBuilder_ == null) {
                this.banner_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                this.bannerBuilder_.clear();
            }

            if (this.menuBuilder_ == null) {
                this.menu_ = Collections.emptyList();
                this.bitField0_ &= -3;
            } else {
                this.menuBuilder_.clear();
            }

            this.hbi_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return BannerTabStore.internal_static_ProtoBannerMenu_descriptor;
        }

        public com.rensarix.hhjc.model.proto.ProtoBannerMenu getDefaultInstanceForType() {
            return ProtoBannerMenu.getDefaultInstance();
        }

        /**
         * Runs buildPartial and then the initialization check. For this message the check always
         * passes, so build never throws the uninitialized-message exception.
         */
        public com.rensarix.hhjc.model.proto.ProtoBannerMenu build() {
            com.rensarix.hhjc.model.proto.ProtoBannerMenu result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Hands the current lists to a new message. A list the builder owned is first wrapped
         * read-only and its bit is cleared, so the message and the builder share it. The next
         * change through the builder then copies the list instead of altering the built message.
         */
        public com.rensarix.hhjc.model.proto.ProtoBannerMenu buildPartial() {
            com.rensarix.hhjc.model.proto.ProtoBannerMenu result = new com.rensarix.hhjc.model.proto.ProtoBannerMenu(this);
            if (this.bannerBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.banner_ = Collections.unmodifiableList(this.banner_);
                    this.bitField0_ &= -2;
                }

                result.banner_ = this.banner_;
            } else {
                // In field-builder form, the field builder produces the immutable list itself.
                result.banner_ = this.bannerBuilder_.build();
            }

            if (this.menuBuilder_ == null) {
                if ((this.bitField0_ & 2) != 0) {
                    this.menu_ = Collections.unmodifiableList(this.menu_);
                    this.bitField0_ &= -3;
                }

                result.menu_ = this.menu_;
            } else {
                result.menu_ = this.menuBuilder_.build();
            }

            result.hbi_ = this.hbi_;
            // Marks the builder's state as handed out, so the next change notifies a parent
            // builder again.
            this.onBuilt();
            return result;
        }

        public ProtoBannerMenu.Builder clone() {
            return super.clone();
        }

        public ProtoBannerMenu.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public ProtoBannerMenu.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public ProtoBannerMenu.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public ProtoBannerMenu.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public ProtoBannerMenu.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge when other is a ProtoBannerMenu. Any other message type falls back
         * to the base class's descriptor-driven merge.
         */
        public ProtoBannerMenu.Builder mergeFrom(Message other) {
            if (other instanceof com.rensarix.hhjc.model.proto.ProtoBannerMenu) {
                return this.mergeFrom((com.rensarix.hhjc.model.proto.ProtoBannerMenu)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Appends other's banners and menus after the existing ones, takes other's hbi only if it
         * is nonzero, and merges the unknown fields. Example: this hbi 7 merged with other hbi 0
         * stays 7, and merged with other hbi 4 it becomes 4.
         */
        public ProtoBannerMenu.Builder mergeFrom(com.rensarix.hhjc.model.proto.ProtoBannerMenu other) {
            if (other == com.rensarix.hhjc.model.proto.ProtoBannerMenu.getDefaultInstance()) {
                return this;
            } else {
                if (this.bannerBuilder_ == null) {
                    if (!other.banner_.isEmpty()) {
                        // When this side is empty, other's read-only list is shared rather than
                        // copied and the ownership bit is cleared, so a later write copies the
                        // list first.
                        if (this.banner_.isEmpty()) {
                            this.banner_ = other.banner_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureBannerIsMutable();
                            this.banner_.addAll(other.banner_);
                        }

                        this.onChanged();
                    }
                } else if (!other.banner_.isEmpty()) {
                    // An empty field builder is disposed and replaced by other's shared list,
                    // which avoids holding a builder per element. It is rebuilt only if
                    // alwaysUseFieldBuilders requires it.
                    if (this.bannerBuilder_.isEmpty()) {
                        this.bannerBuilder_.dispose();
                        this.bannerBuilder_ = null;
                        this.banner_ = other.banner_;
                        this.bitField0_ &= -2;
                        this.bannerBuilder_ = ProtoBannerMenu.alwaysUseFieldBuilders ? this.getBannerFieldBuilder() : null;
                    } else {
                        this.bannerBuilder_.addAllMessages(other.banner_);
                    }
                }

                if (this.menuBuilder_ == null) {
                    if (!other.menu_.isEmpty()) {
                        if (this.menu_.isEmpty()) {
                            this.menu_ = other.menu_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureMenuIsMutable();
                            this.menu_.addAll(other.menu_);
                        }

                        this.onChanged();
                    }
                } else if (!other.menu_.isEmpty()) {
                    if (this.menuBuilder_.isEmpty()) {
                        this.menuBuilder_.dispose();
                        this.menuBuilder_ = null;
                        this.menu_ = other.menu_;
                        this.bitField0_ &= -3;
                        this.menuBuilder_ = ProtoBannerMenu.alwaysUseFieldBuilders ? this.getMenuFieldBuilder() : null;
                    } else {
                        this.menuBuilder_.addAllMessages(other.menu_);
                    }
                }

                // Zero is the unset value, so an unset hbi in other never overwrites a value
                // already set here.
                if (other.getHbi() != 0) {
                    this.setHbi(other.getHbi());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * No field is required, so the builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it in. If parsing fails, the finally
         * block still merges whatever was read before the error and the exception then propagates,
         * so the builder can end up holding part of the input.
         */
        public ProtoBannerMenu.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            com.rensarix.hhjc.model.proto.ProtoBannerMenu parsedMessage = null;

            try {
                parsedMessage = ProtoBannerMenu.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.rensarix.hhjc.model.proto.ProtoBannerMenu)e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when one caused the parse
                // error; otherwise it returns the parse exception itself, which is thrown.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Copy-on-write step. The first write after sharing or building copies the list into a
         * private ArrayList and sets bit 0, and later writes skip the copy.
         */
        private void ensureBannerIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.banner_ = new ArrayList<>(this.banner_);
                this.bitField0_ |= 1;
            }

        }

        public List<ProtoVideoBanner> getBannerList() {
            // In plain form the list is wrapped read-only so callers cannot change it without
            // going through onChanged. In field-builder form the field builder supplies the view.
            return this.bannerBuilder_ == null ? Collections.unmodifiableList(this.banner_) : this.bannerBuilder_.getMessageList();
        }

        public int getBannerCount() {
            return this.bannerBuilder_ == null ? this.banner_.size() : this.bannerBuilder_.getCount();
        }

        public ProtoVideoBanner getBanner(int index) {
            return this.bannerBuilder_ == null ? this.banner_.get(index) : this.bannerBuilder_.getMessage(index);
        }

        /**
         * Replaces the entry at index, which must already exist. In plain form, a null value
         * throws NullPointerException before anything changes.
         */
        public ProtoBannerMenu.Builder setBanner(int index, ProtoVideoBanner value) {
            if (this.bannerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBannerIsMutable();
                this.banner_.set(index, value);
                this.onChanged();
            } else {
                this.bannerBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * The passed builder is built at once, so later changes to builderForValue do not reach
         * this list.
         */
        public ProtoBannerMenu.Builder setBanner(int index, ProtoVideoBanner.Builder builderForValue) {
            if (this.bannerBuilder_ == null) {
                this.ensureBannerIsMutable();
                this.banner_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.bannerBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends value at the end. Insertion order becomes the wire order in writeTo.
         */
        public ProtoBannerMenu.Builder addBanner(ProtoVideoBanner value) {
            if (this.bannerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBannerIsMutable();
                this.banner_.add(value);
                this.onChanged();
            } else {
                this.bannerBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * Inserts at index and shifts later entries right. Index may equal the current count,
         * which appends.
         */
        public ProtoBannerMenu.Builder addBanner(int index, ProtoVideoBanner value) {
            if (this.bannerBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureBannerIsMutable();
                this.banner_.add(index, value);
                this.onChanged();
            } else {
                this.bannerBuilder_.addMessage(index, value);
            }

            return this;
        }

        public ProtoBannerMenu.Builder addBanner(ProtoVideoBanner.Builder builderForValue) {
            if (this.bannerBuilder_ == null) {
                this.ensureBannerIsMutable();
                this.banner_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.bannerBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public ProtoBannerMenu.Builder addBanner(int index, ProtoVideoBanner.Builder builderForValue) {
            if (this.bannerBuilder_ == null) {
                this.ensureBannerIsMutable();
                this.banner_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.bannerBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * addAll rejects null elements with NullPointerException. In plain form the list is made
         * mutable first.
         */
        public ProtoBannerMenu.Builder addAllBanner(Iterable<? extends ProtoVideoBanner> values) {
            if (this.bannerBuilder_ == null) {
                this.ensureBannerIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.banner_);
                this.onChanged();
            } else {
                this.bannerBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * In plain form, the shared empty list replaces the data and bit 0 is cleared. In
         * field-builder form, the field builder is emptied but kept.
         */
        public ProtoBannerMenu.Builder clearBanner() {
            if (this.bannerBuilder_ == null) {
                this.banner_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.bannerBuilder_.clear();
            }

            return this;
        }

        /**
         * Removes the entry at index and shifts later entries left.
         */
        public ProtoBannerMenu.Builder removeBanner(int index) {
            if (this.bannerBuilder_ == null) {
                this.ensureBannerIsMutable();
                this.banner_.remove(index);
                this.onChanged();
            } else {
                this.bannerBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches banner to field-builder form and returns a live builder for the entry. Edits to
         * that builder show up in this builder's banners without a call to setBanner.
         */
        public ProtoVideoBanner.Builder getBannerBuilder(int index) {
            return this.getBannerFieldBuilder().getBuilder(index);
        }

        public ProtoVideoBannerOrBuilder getBannerOrBuilder(int index) {
            return this.bannerBuilder_ == null ? this.banner_.get(index) : this.bannerBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends ProtoVideoBannerOrBuilder> getBannerOrBuilderList() {
            return this.bannerBuilder_ != null ? this.bannerBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.banner_);
        }

        /**
         * Appends a default ProtoVideoBanner and returns its live builder. This also switches
         * banner to field-builder form.
         */
        public ProtoVideoBanner.Builder addBannerBuilder() {
            return this.getBannerFieldBuilder().addBuilder(ProtoVideoBanner.getDefaultInstance());
        }

        public ProtoVideoBanner.Builder addBannerBuilder(int index) {
            return this.getBannerFieldBuilder().addBuilder(index, ProtoVideoBanner.getDefaultInstance());
        }

        public List<ProtoVideoBanner.Builder> getBannerBuilderList() {
            return getBannerFieldBuilder().getBuilderList();
        }

        /**
         * Converts plain form to field-builder form once. The current list and its ownership bit
         * pass to the new RepeatedFieldBuilderV3, and banner_ is set to null so no code path reads
         * the stale list afterwards.
         */
        private RepeatedFieldBuilderV3<ProtoVideoBanner, ProtoVideoBanner.Builder, ProtoVideoBannerOrBuilder> getBannerFieldBuilder() {
            if (this.bannerBuilder_ == null) {
                this.bannerBuilder_ = new RepeatedFieldBuilderV3<>(this.banner_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                this.banner_ = null;
            }

            return this.bannerBuilder_;
        }

        /**
         * Same copy-on-write step as ensureBannerIsMutable, using bit 1 for menu_.
         */
        private void ensureMenuIsMutable() {
            if ((this.bitField0_ & 2) == 0) {
                this.menu_ = new ArrayList<>(this.menu_);
                this.bitField0_ |= 2;
            }

        }

        /**
         * Mirrors getBannerList for menus.
         */
        public List<ProtoMenu> getMenuList() {
            return this.menuBuilder_ == null ? Collections.unmodifiableList(this.menu_) : this.menuBuilder_.getMessageList();
        }

        public int getMenuCount() {
            return this.menuBuilder_ == null ? this.menu_.size() : this.menuBuilder_.getCount();
        }

        public ProtoMenu getMenu(int index) {
            return this.menuBuilder_ == null ? this.menu_.get(index) : this.menuBuilder_.getMessage(index);
        }

        /**
         * The menu setters and adders follow the banner ones: null values are rejected in plain
         * form, builder arguments are built at once, and each change in plain form calls
         * onChanged.
         */
        public ProtoBannerMenu.Builder setMenu(int index, ProtoMenu value) {
            if (this.menuBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureMenuIsMutable();
                this.menu_.set(index, value);
                this.onChanged();
            } else {
                this.menuBuilder_.setMessage(index, value);
            }

            return this;
        }

        public ProtoBannerMenu.Builder setMenu(int index, ProtoMenu.Builder builderForValue) {
            if (this.menuBuilder_ == null) {
                this.ensureMenuIsMutable();
                this.menu_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.menuBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        public ProtoBannerMenu.Builder addMenu(ProtoMenu value) {
            if (this.menuBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureMenuIsMutable();
                this.menu_.add(value);
                this.onChanged();
            } else {
                this.menuBuilder_.addMessage(value);
            }

            return this;
        }

        public ProtoBannerMenu.Builder addMenu(int index, ProtoMenu value) {
            if (this.menuBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureMenuIsMutable();
                this.menu_.add(index, value);
                this.onChanged();
            } else {
                this.menuBuilder_.addMessage(index, value);
            }

            return this;
        }

        public ProtoBannerMenu.Builder addMenu(ProtoMenu.Builder builderForValue) {
            if (this.menuBuilder_ == null) {
                this.ensureMenuIsMutable();
                this.menu_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.menuBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public ProtoBannerMenu.Builder addMenu(int index, ProtoMenu.Builder builderForValue) {
            if (this.menuBuilder_ == null) {
                this.ensureMenuIsMutable();
                this.menu_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.menuBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        public ProtoBannerMenu.Builder addAllMenu(Iterable<? extends ProtoMenu> values) {
            if (this.menuBuilder_ == null) {
                this.ensureMenuIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.menu_);
                this.onChanged();
            } else {
                this.menuBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Resets menu to empty. In plain form bit 1 is cleared; otherwise the field builder is
         * emptied.
         */
        public ProtoBannerMenu.Builder clearMenu() {
            if (this.menuBuilder_ == null) {
                this.menu_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.onChanged();
            } else {
                this.menuBuilder_.clear();
            }

            return this;
        }

        public ProtoBannerMenu.Builder removeMenu(int index) {
            if (this.menuBuilder_ == null) {
                this.ensureMenuIsMutable();
                this.menu_.remove(index);
                this.onChanged();
            } else {
                this.menuBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Forces menu into field-builder form, like getBannerBuilder.
         */
        public ProtoMenu.Builder getMenuBuilder(int index) {
            return this.getMenuFieldBuilder().getBuilder(index);
        }

        public ProtoMenuOrBuilder getMenuOrBuilder(int index) {
            return this.menuBuilder_ == null ? this.menu_.get(index) : this.menuBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends ProtoMenuOrBuilder> getMenuOrBuilderList() {
            return this.menuBuilder_ != null ? this.menuBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.menu_);
        }

        public ProtoMenu.Builder addMenuBuilder() {
            return this.getMenuFieldBuilder().addBuilder(ProtoMenu.getDefaultInstance());
        }

        public ProtoMenu.Builder addMenuBuilder(int index) {
            return this.getMenuFieldBuilder().addBuilder(index, ProtoMenu.getDefaultInstance());
        }

        public List<ProtoMenu.Builder> getMenuBuilderList() {
            return getMenuFieldBuilder().getBuilderList();
        }

        /**
         * Converts menu to field-builder form once, passing menu_ and bit 1 along and then setting
         * menu_ to null.
         */
        private RepeatedFieldBuilderV3<ProtoMenu, ProtoMenu.Builder, ProtoMenuOrBuilder> getMenuFieldBuilder() {
            if (this.menuBuilder_ == null) {
                this.menuBuilder_ = new RepeatedFieldBuilderV3<>(this.menu_, (this.bitField0_ & 2) != 0, this.getParentForChildren(), this.isClean());
                this.menu_ = null;
            }

            return this.menuBuilder_;
        }

        public int getHbi() {
            return this.hbi_;
        }

        /**
         * Accepts any int, including negatives and 0. A value of 0 reads the same as never set.
         */
        public ProtoBannerMenu.Builder setHbi(int value) {

            this.hbi_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Restores the default 0, which writeTo then leaves out.
         */
        public ProtoBannerMenu.Builder clearHbi() {

            this.hbi_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * Replaces the unknown fields that the built message carries and writes after its known
         * fields.
         */
        public final ProtoBannerMenu.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Merges into the existing unknown fields. mergeFrom uses this to carry over fields that
         * this schema does not know.
         */
        public final ProtoBannerMenu.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
