/*
 * Defines four immutable message types and their builders in the protobuf-lite style: Envelope
 * pairs an Attachment header with a ChatMessage body, Attachment holds scalar media fields, a byte
 * payload and an IntegerList, Pair holds an index with bytes, and ChatMessage holds many optional
 * sub-messages from other classes plus raw bytes. Data enters through a builder's setters, through
 * mergeFrom(other), or through Envelope.parseFrom, which reads wire tags into nested builders;
 * buildInternal then copies the builder's fields and presence bits into a new message. Every
 * optional field has one presence bit in bitField0_ (and bitField1_ for ChatMessage), and only
 * fields whose bit is set are counted by getSerializedSize and passed to writeTo. Each message
 * caches its size and initialization result in fields that start at -1, which relies on a built
 * message not being altered once returned.
 */
package cn.jpush.im.android.message;

import com.google.protobuf.jpush.AbstractMessageLite;
import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.InvalidProtocolBufferException;
import com.google.protobuf.jpush.MessageLite;
import com.google.protobuf.jpush.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder with no state or behavior of its own; it only groups the message classes, their builders
 * and the OrBuilder marker interfaces under one outer name.
 */
public final class ImMessageProto {
    /**
     * Top-level message with two optional sub-messages: header, an Attachment at field 1 tracked
     * by bit 1, and body, a ChatMessage at field 2 tracked by bit 2. Instances come from the
     * default, from parseFrom, or from a Builder.
     */
    public static final class Envelope extends GeneratedMessageLite implements EnvelopeOrBuilder {
        /**
         * Shared empty instance returned by getDefaultInstance and getDefaultInstanceForType, and
         * used as an identity marker: Builder.mergeFrom skips any argument that is this exact
         * object.
         */
        private static final Envelope defaultInstance = new Envelope();
        /**
         * Presence mask: bit 1 means header was set, bit 2 means body was set. Stays 0 on the
         * default instance because the private no-argument constructor never touches it.
         */
        private int bitField0_;
        /**
         * Holds Attachment's default rather than null when absent, so getHeader can return it
         * without a check; hasHeader, not a null test, is the way to tell whether a header was
         * set.
         */
        private Attachment header_;
        /**
         * Like header_, holds ChatMessage's default when absent and is never null on a built
         * message, since every builder path assigns a non-null value.
         */
        private ChatMessage body_;
        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized; no shown
         * path stores 0, because the message has no required fields.
         */
        private int memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize; -1 means not yet computed. The cached total stays correct
         * only because a built message's fields are not reassigned afterwards.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Runs right after defaultInstance is created, filling its sub-message fields with the
            // other types' defaults so that getHeader and getBody on the default never return
            // null.
            defaultInstance.header_ = Attachment.getDefaultInstance();
            defaultInstance.body_ = ChatMessage.getDefaultInstance();
        }

        /**
         * Used only to create defaultInstance; bitField0_ stays 0, so the default reports neither
         * field as present.
         */
        private Envelope() {
        }

        /**
         * Called only from Builder.buildInternal, which assigns every field and the mask right
         * after construction and before returning the result.
         */
        private Envelope(Builder builder) {
            super(builder);
        }

        /**
         * Returns the same shared object every call, so callers may compare against it with == as
         * the merge code does.
         */
        public static Envelope getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Parses a complete Envelope from bytes: the byte-array mergeFrom is inherited rather than
         * declared here, and its result is then handed to buildParsed to build and check it.
         * Fields absent from data stay unset in the result, reporting false from hasHeader and
         * hasBody.
         */
        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return ((Builder) Builder.create().mergeFrom(data)).buildParsed();
        }

        /**
         * Each call yields a fresh, empty builder; nothing is shared between builders returned
         * here.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * True only when bit 1 of bitField0_ is set. When false, getHeader still returns
         * Attachment's default instance, never null.
         */
        public final boolean hasHeader() {
            return (this.bitField0_ & 1) == 1;
        }

        public final Attachment getHeader() {
            return this.header_;
        }

        /**
         * True only when bit 2 of bitField0_ is set; a body explicitly set to ChatMessage's
         * default instance still reports true here.
         */
        public final boolean hasBody() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ChatMessage getBody() {
            return this.body_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sums one term per present field, header then body, and caches the total so later calls
         * return at once. Example: an Envelope with only body set adds only the field-2 term; one
         * with neither bit set yields 0 and writes no bytes.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Reset from the -1 sentinel to 0 before summing, so an Envelope with no fields
            // present caches 0 rather than leaving the sentinel in place.
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.g(1, this.header_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.g(2, this.body_);
            }
            // Stored before returning so that writeTo's call at its start, and any later caller,
            // reuses this total instead of summing again.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * There are no required fields, so the answer is always true; the memo is still filled on
         * the first call so later calls take the early return.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns an empty builder; unlike toBuilder, it copies nothing from this instance.
         */
        @Override
        public final MessageLite.Builder newBuilderForType() {
            return Builder.create();
        }

        /**
         * Starts a builder holding this message's present fields; since the new builder has no
         * bits set, mergeFrom assigns the sub-messages by reference rather than merging them.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return Builder.create().mergeFrom(this);
        }

        /**
         * Delegates to the superclass's serialization replacement unchanged; the override only
         * narrows it to final.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Passes only fields whose presence bit is set to the output, header before body, matching
         * the terms summed by getSerializedSize so the cached size describes what is written.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect of filling memoizedSerializedSize before any output; the
            // returned value is discarded here.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.c(1, this.header_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.c(2, this.body_);
            }
        }

        /**
         * Mutable counterpart of Envelope that collects fields and presence bits. buildInternal
         * copies them into a new Envelope, and the builder stays usable afterwards because the
         * sub-messages it shares with the result are themselves immutable.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements EnvelopeOrBuilder {
            /**
             * Same bit layout as Envelope.bitField0_: 1 for header and 2 for body.
             */
            private int bitField0_;
            /**
             * Starts at the default rather than null so buildInternal can copy the reference
             * without a check.
             */
            private Attachment header_ = Attachment.getDefaultInstance();
            private ChatMessage body_ = ChatMessage.getDefaultInstance();

            private Builder() {
            }

            /**
             * The only way to construct a builder; reached from newBuilder, newBuilderForType,
             * toBuilder and copy.
             */
            private static Builder create() {
                return new Builder();
            }

            // Reads fields until the end of input or a tag that cannot be skipped.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Each value is a protobuf wire tag, the field number times 8 plus the wire
                    // type, so one number identifies both the field and how its bytes are laid
                    // out.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 10 is field 1 with wire type 2 (1*8+2 = 10), the length-delimited
                        // header record.
                        case 10: {
                            Attachment.Builder subBuilder = Attachment.newBuilder();
                            // If a header is already present, it seeds the sub-builder, so a
                            // second header record in the same input is layered over the first
                            // rather than discarding it.
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder.mergeFrom(this.header_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            // setHeader sets bit 1. buildInternal is used instead of build, so no
                            // initialization check runs on the nested value here.
                            setHeader(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2 (2*8+2 = 18), the body record,
                        // handled exactly like the header with bit 2.
                        case 18: {
                            ChatMessage.Builder subBuilder = ChatMessage.newBuilder();
                            if ((this.bitField0_ & 2) == 2) {
                                subBuilder.mergeFrom(this.body_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setBody(subBuilder.buildInternal());
                            break;
                        }
                        // Any other tag lands here, including a known field number arriving with
                        // an unexpected wire type; for example tag 8 (field 1, wire type 0) does
                        // not match case 10.
                        default:
                            // A false result ends reading and returns the fields gathered so far;
                            // a true result keeps the loop going with the next tag.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Builds directly from this builder and checks isInitialized; since
             * Envelope.isInitialized returns true for every instance, the built message is
             * returned as is.
             */
            private Envelope buildParsed() throws InvalidProtocolBufferException {
                Envelope result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result).b();
                }
                return result;
            }

            /**
             * Puts the builder back in its freshly created state: both fields return to their
             * defaults and both presence bits are cleared, after the superclass's clear_2 runs.
             */
            private Builder clearFields() {
                super.clear_2();
                this.header_ = Attachment.getDefaultInstance();
                // Clearing the bit, not just the value, matters: otherwise buildInternal would
                // mark the default header as present and writeTo would emit it.
                this.bitField0_ &= ~1;
                this.body_ = ChatMessage.getDefaultInstance();
                this.bitField0_ &= ~2;
                return this;
            }

            /**
             * Clones by building a snapshot and merging it into a fresh builder. The fresh builder
             * has no bits set, so mergeFrom assigns the snapshot's sub-messages by reference and
             * the clone shares them with this builder.
             */
            private Builder copy() {
                return create().mergeFrom(buildInternal());
            }

            /**
             * Copies both references into a new Envelope and translates presence bits one at a
             * time. References are copied even for unset fields, so an absent field in the result
             * holds its type's default instance.
             */
            private Envelope buildInternal() {
                Envelope result = new Envelope(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    // to_bitField0_ is still 0 at this point, so plain assignment gives the same
                    // result as OR.
                    to_bitField0_ = 1;
                }
                result.header_ = this.header_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.body_ = this.body_;
                // The mask is assigned after both fields so the result is complete before it is
                // returned.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overlays other's present fields onto this builder; fields absent in other leave this
             * builder's values untouched. Passing Envelope's shared default instance changes
             * nothing.
             */
            public final Builder mergeFrom(Envelope other) {
                if (other != Envelope.getDefaultInstance()) {
                    if (other.hasHeader()) {
                        Attachment value = other.getHeader();
                        // Merges only when this builder already holds a non-default header;
                        // otherwise other's header is taken by reference. Example: this header has
                        // width 5, other's has height 7, so the result header has width 5 and
                        // height 7 through Attachment's own mergeFrom.
                        if ((this.bitField0_ & 1) == 1 && this.header_ != Attachment.getDefaultInstance()) {
                            this.header_ = Attachment.newBuilder(this.header_).mergeFrom(value).buildInternal();
                        } else {
                            this.header_ = value;
                        }
                        // Set after either branch, so hasHeader becomes true even when other's
                        // header was the default instance.
                        this.bitField0_ |= 1;
                    }
                    if (other.hasBody()) {
                        ChatMessage value = other.getBody();
                        // Same rule as the header: a non-default body already held here is merged
                        // field by field through ChatMessage's builder, otherwise other's body is
                        // taken as is.
                        if ((this.bitField0_ & 2) == 2 && this.body_ != ChatMessage.getDefaultInstance()) {
                            this.body_ = ChatMessage.newBuilder(this.body_).mergeFrom(value).buildInternal();
                        } else {
                            this.body_ = value;
                        }
                        this.bitField0_ |= 2;
                    }
                }
                return this;
            }

            /**
             * Replaces the body outright rather than merging, and rejects null with
             * NullPointerException before touching any state.
             */
            public final Builder setBody(ChatMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.body_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Replaces the header outright; the null check runs first so a failed call leaves both
             * the value and bit 1 unchanged.
             */
            public final Builder setHeader(Attachment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.header_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Build path with the initialization check: on failure it throws the
             * uninitialized-message exception instead of returning, otherwise it returns the same
             * object buildInternal made.
             */
            public final Envelope buildChecked() {
                Envelope result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Interface entry point; delegates to buildChecked so callers through
             * MessageLite.Builder get the check.
             */
            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            /**
             * Skips the initialization check and returns whatever has been set so far.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Both clear entry points share clearFields, so they reset exactly the same state.
             */
            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            /**
             * Every clone variant, this one and the three below, returns a new builder through
             * copy; none returns this builder itself.
             */
            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            /**
             * Declared with CloneNotSupportedException to match Object.clone, but copy throws no
             * checked exception, so this call always returns a builder.
             */
            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            /**
             * Both default-instance getters on the builder return Envelope's shared default, not a
             * value built from this builder.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Envelope.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Envelope.getDefaultInstance();
            }

            /**
             * No field is required, so any builder, even an empty one, can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream entry points, this and the one below, route to mergeFromStream, so they
             * parse identically.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Casts to Envelope; passing any other message type fails with ClassCastException
             * before any field changes.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Envelope) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Marker shared by Envelope and its Builder; declares nothing beyond MessageLiteOrBuilder.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker shared by ChatMessage and its Builder, with no members of its own.
     */
    public interface ChatMessageOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker shared by Attachment and its Builder, with no members of its own.
     */
    public interface AttachmentOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker shared by Pair and its Builder, with no members of its own.
     */
    public interface PairOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Marker shared by IntegerList and its Builder, with no members of its own.
     */
    public interface IntegerListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with six optional fields: width (1), height (2), duration (3, a long), data bytes
     * (4), an IntegerList ids (5) and rotation (6). Presence bits 1, 2, 4, 8, 16 and 32 follow
     * that field order.
     */
    public static final class Attachment extends GeneratedMessageLite implements AttachmentOrBuilder {
        /**
         * Shared empty instance; Builder.mergeFrom treats this exact object as having nothing to
         * merge.
         */
        private static final Attachment defaultInstance = new Attachment();
        /**
         * Presence mask with one bit per field: 1 width, 2 height, 4 duration, 8 data, 16 ids, 32
         * rotation.
         */
        private int bitField0_;
        private int width_;
        private int height_;
        /**
         * The only long field in this message; it is also stored as a long in the builder and in
         * setDuration.
         */
        private long duration_;
        /**
         * Never null on a built message: the default gets a value in the static block and setData
         * rejects null.
         */
        private ByteString data_;
        /**
         * Holds IntegerList's default when absent, so getIds can be read without a null check;
         * hasIds tells whether it was set.
         */
        private IntegerList ids_;
        private int rotation_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // Scalars default to zero; the reference fields get shared defaults so getters on the
            // default instance return non-null values.
            defaultInstance.width_ = 0;
            defaultInstance.height_ = 0;
            defaultInstance.duration_ = 0L;
            defaultInstance.data_ = ByteString.a;
            defaultInstance.ids_ = IntegerList.getDefaultInstance();
            defaultInstance.rotation_ = 0;
        }

        /**
         * Used only for defaultInstance, leaving bitField0_ at 0 so no field reports as present.
         */
        private Attachment() {
        }

        /**
         * Called only from Builder.buildInternal, which fills every field and the mask after
         * construction.
         */
        private Attachment(Builder builder) {
            super(builder);
        }

        /**
         * Builder preloaded with prototype's present fields; fields whose presence bit is clear in
         * prototype are not copied.
         */
        public static Builder newBuilder(Attachment prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Attachment getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * A width explicitly set to 0 still reports true here while getWidth returns 0 either way;
         * this is the only way to tell the two apart.
         */
        public final boolean hasWidth() {
            return (this.bitField0_ & 1) == 1;
        }

        public final int getWidth() {
            return this.width_;
        }

        /**
         * Presence of height is bit 2; getHeight returns 0 when absent.
         */
        public final boolean hasHeight() {
            return (this.bitField0_ & 2) == 2;
        }

        public final int getHeight() {
            return this.height_;
        }

        /**
         * Presence of duration is bit 4; getDuration returns 0L when absent.
         */
        public final boolean hasDuration() {
            return (this.bitField0_ & 4) == 4;
        }

        public final long getDuration() {
            return this.duration_;
        }

        /**
         * Presence of data is bit 8; getData returns the default byte string when absent, not
         * null.
         */
        public final boolean hasData() {
            return (this.bitField0_ & 8) == 8;
        }

        public final ByteString getData() {
            return this.data_;
        }

        /**
         * Presence of ids is bit 16; an IntegerList set to its empty default still reports true
         * here.
         */
        public final boolean hasIds() {
            return (this.bitField0_ & 16) == 16;
        }

        public final IntegerList getIds() {
            return this.ids_;
        }

        /**
         * Presence of rotation is bit 32, the highest bit this message uses.
         */
        public final boolean hasRotation() {
            return (this.bitField0_ & 32) == 32;
        }

        public final int getRotation() {
            return this.rotation_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Same caching scheme as Envelope: one term per present field in field order 1 to 6, with
         * the total stored in memoizedSerializedSize. Example: only width and rotation set means
         * two terms, for fields 1 and 6.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Reset from the -1 sentinel so an Attachment with no fields caches 0.
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.g(1, this.width_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.g(2, this.height_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.g(3, this.duration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.c(4, this.data_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.g(5, this.ids_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.g(6, this.rotation_);
            }
            // Cached so writeTo's leading call and any later calls reuse this total.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * No required fields, so this is always true once the memo is filled on first call.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            // Returns an empty builder; toBuilder is the variant that copies this instance.
            return Builder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // Copies present fields into a new builder; ids is taken by reference because the
            // fresh builder has no ids bit set.
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills memoizedSerializedSize before output starts; the value itself is not used
            // here.
            getSerializedSize();
            // Fields go out in the same order and under the same numbers as in getSerializedSize,
            // so the cached size matches the bytes written.
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, this.width_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, this.height_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.b(3, this.duration_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.data_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.c(5, this.ids_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.a(6, this.rotation_);
            }
        }

        /**
         * Scalars are stored inline with zero defaults; data and ids start from defaults so
         * buildInternal can copy them without a null check.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements AttachmentOrBuilder {
            /**
             * Same bit layout as Attachment.bitField0_, so buildInternal can carry the bits over
             * one to one.
             */
            private int bitField0_;
            private int width_;
            private int height_;
            private long duration_;
            private int rotation_;
            private ByteString data_ = ByteString.a;
            private IntegerList ids_ = IntegerList.getDefaultInstance();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            // Reads fields until the end of input or a tag that cannot be skipped.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tags for this message: 8, 16, 24 and 48 are varint fields 1, 2, 3 and 6,
                    // while 34 and 42 are length-delimited fields 4 and 5.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 as a varint (1*8+0); a later width record overwrites
                        // the earlier value.
                        case 8:
                            this.bitField0_ |= 1;
                            this.width_ = input.g();
                            break;
                        // Tag 16 is field 2 as a varint (2*8+0); handled like width with bit 2.
                        case 16:
                            this.bitField0_ |= 2;
                            this.height_ = input.g();
                            break;
                        // Tag 24 is field 3 as a varint (3*8+0); the value goes into the long
                        // duration_.
                        case 24:
                            this.bitField0_ |= 4;
                            this.duration_ = input.f();
                            break;
                        // Tag 34 is field 4, length-delimited (4*8+2); a later data record
                        // replaces the earlier bytes rather than appending to them.
                        case 34:
                            this.bitField0_ |= 8;
                            this.data_ = input.l();
                            break;
                        // Tag 42 is field 5, length-delimited (5*8+2); an ids list already held
                        // seeds the sub-builder, so values from an earlier ids record are kept as
                        // the starting point.
                        case 42: {
                            IntegerList.Builder subBuilder = IntegerList.newBuilder();
                            if ((this.bitField0_ & 16) == 16) {
                                subBuilder.mergeFrom(this.ids_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            // Assigned directly because the builder has no public setIds; the bit
                            // is set right after so hasIds turns true.
                            this.ids_ = subBuilder.buildInternal();
                            this.bitField0_ |= 16;
                            break;
                        }
                        // Tag 48 is field 6 as a varint (6*8+0), the rotation value.
                        case 48:
                            this.bitField0_ |= 32;
                            this.rotation_ = input.g();
                            break;
                        // Unmatched tags, including known field numbers with a wrong wire type, go
                        // to parseUnknownField; a false result ends the read with the fields
                        // gathered so far.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Restores every field to its default and clears all six bits, so a later build
             * reports no field present.
             */
            private Builder clearFields() {
                super.clear_2();
                this.width_ = 0;
                this.bitField0_ &= ~1;
                this.height_ = 0;
                this.bitField0_ &= ~2;
                this.duration_ = 0L;
                this.bitField0_ &= ~4;
                this.data_ = ByteString.a;
                this.bitField0_ &= ~8;
                this.ids_ = IntegerList.getDefaultInstance();
                this.bitField0_ &= ~16;
                this.rotation_ = 0;
                this.bitField0_ &= ~32;
                return this;
            }

            /**
             * Clones through a snapshot: the fresh builder takes the snapshot's data and ids by
             * reference, so the two builders share those immutable values.
             */
            private Builder copy() {
                return create().mergeFrom(buildInternal());
            }

            /**
             * Scalar setters need no null check; each sets its bit and overwrites the previous
             * value.
             */
            public final Builder setWidth(int value) {
                this.bitField0_ |= 1;
                this.width_ = value;
                return this;
            }

            /**
             * Stores the full long; bit 4 marks duration present.
             */
            public final Builder setDuration(long value) {
                this.bitField0_ |= 4;
                this.duration_ = value;
                return this;
            }

            /**
             * Scalars and data from other overwrite this builder's values; ids is the only field
             * merged deeply. Example: this holds ids [1, 2] and width 3, other holds ids [5] and
             * width 9, giving ids [1, 2, 5] and width 9.
             */
            public final Builder mergeFrom(Attachment other) {
                // An identity check, not equality: a separate Attachment with no fields set still
                // goes through the checks below, which then find nothing present.
                if (other != Attachment.getDefaultInstance()) {
                    if (other.hasWidth()) {
                        setWidth(other.getWidth());
                    }
                    if (other.hasHeight()) {
                        setHeight(other.getHeight());
                    }
                    if (other.hasDuration()) {
                        setDuration(other.getDuration());
                    }
                    if (other.hasData()) {
                        setData(other.getData());
                    }
                    if (other.hasIds()) {
                        IntegerList value = other.getIds();
                        // A set-but-default ids is replaced instead of merged, which gives the
                        // same list either way.
                        if ((this.bitField0_ & 16) == 16 && this.ids_ != IntegerList.getDefaultInstance()) {
                            this.ids_ = IntegerList.newBuilder(this.ids_).mergeFrom(value).buildInternal();
                        } else {
                            this.ids_ = value;
                        }
                        // Set after either branch so hasIds becomes true even when other's ids was
                        // the empty default.
                        this.bitField0_ |= 16;
                    }
                    if (other.hasRotation()) {
                        setRotation(other.getRotation());
                    }
                }
                return this;
            }

            /**
             * Rejects null before touching state, so a failed call leaves data and bit 8
             * unchanged.
             */
            public final Builder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.data_ = value;
                return this;
            }

            /**
             * Build with the initialization check; since Attachment.isInitialized is always true,
             * the built message is returned.
             */
            public final Attachment buildChecked() {
                Attachment result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Overwrites height and sets bit 2, with no range check, so negative values are kept
             * as given.
             */
            public final Builder setHeight(int value) {
                this.bitField0_ |= 2;
                this.height_ = value;
                return this;
            }

            /**
             * Copies all six fields and rebuilds the mask bit by bit; each call makes a new
             * Attachment, so building twice gives two distinct objects with equal values.
             */
            public final Attachment buildInternal() {
                Attachment result = new Attachment(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    // to_bitField0_ is still 0 here, so plain assignment matches OR.
                    to_bitField0_ = 1;
                }
                result.width_ = this.width_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.height_ = this.height_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.duration_ = this.duration_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.data_ = this.data_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.ids_ = this.ids_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.rotation_ = this.rotation_;
                // The mask is written last, after every field is in place.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Interface entry point that routes to buildChecked so the check runs.
             */
            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            /**
             * Returns the result without the initialization check.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Overwrites rotation and sets bit 32, the highest bit used by this message.
             */
            public final Builder setRotation(int value) {
                this.bitField0_ |= 32;
                this.rotation_ = value;
                return this;
            }

            /**
             * Both clear entry points share clearFields.
             */
            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            /**
             * This and the next three clone variants all return a new builder through copy.
             */
            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            /**
             * Both default-instance getters return Attachment's shared default.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Attachment.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Attachment.getDefaultInstance();
            }

            /**
             * No required fields, so any builder state can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream entry points use mergeFromStream, so they parse identically.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Casts to Attachment; any other message type throws ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Attachment) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Small message of an int index (field 1, bit 1) and a byte string value (field 2, bit 2);
     * ChatMessage uses it for its meta field.
     */
    public static final class Pair extends GeneratedMessageLite implements PairOrBuilder {
        /**
         * Shared empty instance used both as the default and as the no-op marker in
         * Builder.mergeFrom.
         */
        private static final Pair defaultInstance = new Pair();
        private int bitField0_;
        private int index_;
        /**
         * Never null on a built message: the default gets a value in the static block, and the
         * builder starts from the same value and rejects null in mergeFrom.
         */
        private ByteString value_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.index_ = 0;
            defaultInstance.value_ = ByteString.a;
        }

        /**
         * Used only for defaultInstance, with bitField0_ left at 0.
         */
        private Pair() {
        }

        private Pair(Builder builder) {
            super(builder);
        }

        /**
         * Builder preloaded with prototype's present index and value.
         */
        public static Builder newBuilder(Pair prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static Pair getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * An index of 0 that was set still reports true here, while getIndex returns 0 in both
         * cases.
         */
        public final boolean hasIndex() {
            return (this.bitField0_ & 1) == 1;
        }

        public final int getIndex() {
            return this.index_;
        }

        /**
         * Presence of value is bit 2; getValue returns the default byte string when absent.
         */
        public final boolean hasValue() {
            return (this.bitField0_ & 2) == 2;
        }

        public final ByteString getValue() {
            return this.value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Two-term version of the caching scheme: index, then value, each only when its bit is
         * set. An empty Pair sizes to 0.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.g(1, this.index_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.c(2, this.value_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * No required fields, so always true after the first call fills the memo.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            // Returns an empty builder, independent of this instance.
            return Builder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // Copies index and value into a new builder when present.
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before output; the return value is unused.
            getSerializedSize();
            // Index goes first and value second, in the same order as getSerializedSize counts
            // them.
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, this.index_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, this.value_);
            }
        }

        /**
         * Builder with no setters: mergeFrom and mergeFromStream are the only ways to fill it.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements PairOrBuilder {
            /**
             * Same layout as Pair.bitField0_: 1 for index, 2 for value.
             */
            private int bitField0_;
            private int index_;
            private ByteString value_ = ByteString.a;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            // Reads fields until the end of input or a tag that cannot be skipped.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 as a varint (1*8+0); a later index record overwrites
                        // the earlier one.
                        case 8:
                            this.bitField0_ |= 1;
                            this.index_ = input.g();
                            break;
                        // Tag 18 is field 2, length-delimited (2*8+2); a later value record
                        // replaces the earlier bytes.
                        case 18:
                            this.bitField0_ |= 2;
                            this.value_ = input.l();
                            break;
                        // Unmatched tags go to parseUnknownField; a false result ends the read and
                        // keeps what was gathered.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Resets both fields and clears both bits, after the superclass's clear_2.
             */
            private Builder clearFields() {
                super.clear_2();
                this.index_ = 0;
                this.bitField0_ &= ~1;
                this.value_ = ByteString.a;
                this.bitField0_ &= ~2;
                return this;
            }

            /**
             * Clones by building a snapshot and merging it into a fresh builder, which takes the
             * snapshot's value by reference.
             */
            private Builder copy() {
                return create().mergeFrom(buildInternal());
            }

            /**
             * Copies other's present fields inline, as there are no setters to call; absent fields
             * in other leave this builder unchanged, and the shared default is skipped entirely.
             */
            public final Builder mergeFrom(Pair other) {
                if (other != Pair.getDefaultInstance()) {
                    if (other.hasIndex()) {
                        int index = other.getIndex();
                        this.bitField0_ |= 1;
                        this.index_ = index;
                    }
                    if (other.hasValue()) {
                        ByteString value = other.getValue();
                        // Rejects a null value before changing the mask or the field, as the
                        // setters in the other builders do.
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.bitField0_ |= 2;
                        this.value_ = value;
                    }
                }
                return this;
            }

            /**
             * Copies both fields into a new Pair and rebuilds the mask from the builder's bits.
             */
            public final Pair buildInternal() {
                Pair result = new Pair(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 1;
                }
                result.index_ = this.index_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.value_ = this.value_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Performs the initialization check inline instead of through a separate buildChecked;
             * since Pair.isInitialized is always true, the result is returned.
             */
            @Override
            public final MessageLite build() {
                Pair result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Returns the result without the initialization check.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Both clear entry points share clearFields.
             */
            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            /**
             * This and the next three clone variants all return a new builder through copy.
             */
            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            /**
             * Both default-instance getters return Pair's shared default.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Pair.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Pair.getDefaultInstance();
            }

            /**
             * No required fields, so any builder state can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream entry points use mergeFromStream.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Casts to Pair; any other message type throws ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((Pair) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Wraps a repeated int field, field 1. There is no presence mask: an empty list means no
     * values, and the size and write steps loop over whatever the list holds.
     */
    public static final class IntegerList extends GeneratedMessageLite implements IntegerListOrBuilder {
        private static final IntegerList defaultInstance = new IntegerList();
        /**
         * Not changed after build: it is either Collections.emptyList(), an unmodifiable view made
         * by buildInternal, or a list borrowed from another IntegerList through mergeFrom.
         */
        private List<Integer> values_;
        private int memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            // The default holds the shared immutable empty list, so getValueCount on it returns 0.
            defaultInstance.values_ = Collections.emptyList();
        }

        private IntegerList() {
        }

        /**
         * Called only from Builder.buildInternal, which sets values_ right after construction.
         */
        private IntegerList(Builder builder) {
            super(builder);
        }

        /**
         * Builder preloaded with prototype's values; it borrows prototype's list rather than
         * copying it, until the first change.
         */
        public static Builder newBuilder(IntegerList prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static IntegerList getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * 0 for the default instance and for any list built with no values.
         */
        public final int getValueCount() {
            return this.values_.size();
        }

        /**
         * Reads index 0 only; on an empty list this throws IndexOutOfBoundsException, so callers
         * should check getValueCount first. Example: values [7, 9] give 7.
         */
        public final int getFirstValue() {
            return this.values_.get(0).intValue();
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Sums a term per element, then adds the tag bytes, and caches the total; unlike the other
         * messages, every element counts, since there are no presence bits.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // A running sum of the per-value terms, in list order.
            int dataSize = 0;
            for (int i = 0; i < this.values_.size(); i++) {
                dataSize += CodedOutputStream.h(this.values_.get(i).intValue());
            }
            // every element is written with its own one-byte tag
            size = dataSize + this.values_.size() * 1;
            // An empty list caches 0, and writeTo then passes nothing to the output.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * No required fields, so this is always true once the memo is filled.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            // Returns an empty builder, independent of this instance.
            return Builder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // The new builder borrows this instance's list, since it starts empty.
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before output; the value is not used here.
            getSerializedSize();
            // One write per element, all under field number 1, in list order.
            for (int i = 0; i < this.values_.size(); i++) {
                output.a(1, this.values_.get(i).intValue());
            }
        }

        /**
         * Builder where bit 1 of bitField0_ does not mean presence: it marks that values_ is a
         * private ArrayList this builder may change in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements IntegerListOrBuilder {
            private int bitField0_;
            /**
             * Starts as the shared immutable empty list; ensureValuesIsMutable replaces it with a
             * private copy before the first add.
             */
            private List<Integer> values_ = Collections.emptyList();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            // Reads fields until the end of input or a tag that cannot be skipped.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Tags for field 1: 8 carries one varint value, 10 carries a length-delimited
                    // block of values.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 8 is field 1 as a varint (1*8+0); each such record appends exactly
                        // one element.
                        case 8:
                            ensureValuesIsMutable();
                            this.values_.add(Integer.valueOf(input.g()));
                            break;
                        // Tag 10 is field 1 with wire type 2 (1*8+2). Values from the block are
                        // appended after any already held, so packed and single-value records for
                        // field 1 combine into one list in input order.
                        case 10: {
                            // packed encoding
                            int limit = input.f(input.s());
                            while (input.x() > 0) {
                                int value = input.g();
                                // Called on each pass but copies only on the first; later calls
                                // find bit 1 set and return at once.
                                ensureValuesIsMutable();
                                this.values_.add(Integer.valueOf(value));
                            }
                            input.g(limit);
                            break;
                        }
                        // Unmatched tags go to parseUnknownField; a false result ends the read
                        // with the values collected so far.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Drops all values by switching back to the shared empty list and clears the
             * mutability bit, so the next add makes a fresh copy.
             */
            private Builder clearFields() {
                super.clear_2();
                this.values_ = Collections.emptyList();
                this.bitField0_ &= ~1;
                return this;
            }

            /**
             * Clones through a snapshot: buildInternal freezes this builder's list and clears its
             * bit, then the fresh builder borrows the same list, so whichever builder changes
             * first makes its own copy.
             */
            private Builder copy() {
                return create().mergeFrom(buildInternal());
            }

            /**
             * Copy-on-write guard: when values_ may be shared (bit 1 clear) it is replaced by a
             * private ArrayList copy and bit 1 is set. Example: after a build the builder holds an
             * unmodifiable view of [1, 2], so the next add first copies [1, 2] into a new list.
             */
            private void ensureValuesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.values_ = new ArrayList<>(this.values_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Appends other's values. When this builder is empty it borrows other's list and
             * clears bit 1 rather than copying, so a later add copies first. Example: an empty
             * builder merged with [3, 4] then given the value 5 copies [3, 4] and adds 5, leaving
             * other's list untouched.
             */
            public final Builder mergeFrom(IntegerList other) {
                // Skips the default instance and empty lists alike, so merging an empty
                // IntegerList changes nothing, including the mutability bit.
                if (other != IntegerList.getDefaultInstance() && !other.values_.isEmpty()) {
                    if (this.values_.isEmpty()) {
                        this.values_ = other.values_;
                        // The borrowed list belongs to other, so the bit is cleared to force a
                        // copy before any in-place change here.
                        this.bitField0_ &= ~1;
                    } else {
                        ensureValuesIsMutable();
                        // The private copy is made first so addAll never writes into a list shared
                        // with another message.
                        this.values_.addAll(other.values_);
                    }
                }
                return this;
            }

            /**
             * Freezes the builder's private list with an unmodifiable view and clears bit 1 before
             * sharing it. The builder and the result then see the same elements, and any later
             * builder change copies first; no copy happens at build time.
             */
            public final IntegerList buildInternal() {
                IntegerList result = new IntegerList(this);
                if ((this.bitField0_ & 1) == 1) {
                    // Wrapped only when the builder owns the list; a borrowed list is already
                    // shared and passes through unchanged.
                    this.values_ = Collections.unmodifiableList(this.values_);
                    this.bitField0_ &= ~1;
                }
                result.values_ = this.values_;
                return result;
            }

            /**
             * Runs the initialization check inline; since IntegerList.isInitialized is always
             * true, the result is returned.
             */
            @Override
            public final MessageLite build() {
                IntegerList result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Returns the result without the initialization check; it still freezes the list, like
             * build.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Both clear entry points share clearFields.
             */
            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            /**
             * This and the next three clone variants all return a new builder through copy.
             */
            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            /**
             * Both default-instance getters return IntegerList's shared default.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return IntegerList.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return IntegerList.getDefaultInstance();
            }

            /**
             * No required fields, so any builder state can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream entry points use mergeFromStream.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Casts to IntegerList; any other message type throws ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((IntegerList) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }

    /**
     * Large message of optional sub-messages from several other classes, one per field number,
     * plus rawData bytes at field 1000. Its 57 fields need 57 presence bits, so the first 32 use
     * bitField0_ and the remaining 25 use bitField1_.
     */
    public static final class ChatMessage extends GeneratedMessageLite implements ChatMessageOrBuilder {
        /**
         * Shared empty instance; its fields all point at their types' defaults and both masks stay
         * 0.
         */
        private static final ChatMessage defaultInstance = new ChatMessage();
        /**
         * Presence bits for the 32 fields from clientInfo through command, 0x1 up to 0x80000000 in
         * declaration order.
         */
        private int bitField0_;
        /**
         * Presence bits for event through rawData, 0x1 up to 0x1000000; the bits above that are
         * unused.
         */
        private int bitField1_;
        private Transport.Envelope clientInfo_;
        private Transport.Body serverInfo_;
        private Interaction.Signature signature_;
        private Interaction.Location location_;
        private ChatContent.Reference reference_;
        private ChatContent.Quote quote_;
        private ChatContent.Mention mention_;
        private MessageProto.ChatMessage emoticon_;
        private MessageProto.Length voice_;
        private MessageProto.Record2 audio_;
        private MessageProto.Counter video_;
        private MessageProto.Credentials file_;
        private Interaction.Sticker sticker_;
        private Interaction.Picture picture_;
        private Interaction.Link link_;
        private Interaction.Card card_;
        private ChatContent.RichText richText_;
        private ChatContent.Tag tag_;
        /**
         * The only field whose type, Pair, is defined in this file; every other sub-message type
         * comes from another class.
         */
        private Pair meta_;
        private Transport.Payload settings_;
        private Interaction.Attachments attachments_;
        private Interaction.Forward forward_;
        private Interaction.Reply reply_;
        private Interaction.Vote vote_;
        private Interaction.Contact contact_;
        private Interaction.Group group_;
        private Interaction.Address address_;
        private Interaction.Schedule schedule_;
        private Finance.RedPacket redPacket_;
        private Finance.Transfer transfer_;
        private Finance.Receipt receipt_;
        private MessageProto.Offset command_;
        private MessageProto.Delta event_;
        private Extra.Poll poll_;
        private Extra.Survey survey_;
        private Extra.Ballot ballot_;
        private Extra.Rating rating_;
        private Interaction.Product product_;
        private MessageProto.Profile order_;
        private Interaction.Coupon coupon_;
        private Interaction.Menu menu_;
        private MessageProto.Blob market_;
        private Notification.Notice notice_;
        private Notification.Poster poster_;
        private Commerce.MapInfo map_;
        private Commerce.Calendar2 calendar_;
        private MessageProto.Flagged wallet_;
        private Finance.Mail mail_;
        private Commerce.ContactCard contactCard_;
        private Commerce.Phone phone_;
        private MessageProto.Timestamp sms_;
        private MessageProto.IdSet app_;
        private MessageProto.IdBatch payment_;
        private MessageProto.TimeRange bill_;
        private MessageProto.Ack invoice_;
        private MessageProto.ContentPacket ticket_;
        /**
         * Field 1000, far above every other field number here; its tag, 8002, is the only one
         * above 674.
         */
        private ByteString rawData_;
        /**
         * Cache for isInitialized, -1 until first computed.
         */
        private int memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize, -1 until first computed; valid only while a built message's
         * fields stay unchanged.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Gives every sub-message field of the default its type's own default, so getters on
            // the default instance return non-null values.
            defaultInstance.clientInfo_ = Transport.Envelope.getDefaultInstance();
            defaultInstance.serverInfo_ = Transport.Body.getDefaultInstance();
            defaultInstance.signature_ = Interaction.Signature.getDefaultInstance();
            defaultInstance.location_ = Interaction.Location.getDefaultInstance();
            defaultInstance.reference_ = ChatContent.Reference.getDefaultInstance();
            defaultInstance.quote_ = ChatContent.Quote.getDefaultInstance();
            defaultInstance.mention_ = ChatContent.Mention.getDefaultInstance();
            defaultInstance.emoticon_ = MessageProto.ChatMessage.getDefaultInstance();
            defaultInstance.voice_ = MessageProto.Length.getDefaultInstance();
            defaultInstance.audio_ = MessageProto.Record2.getDefaultInstance();
            defaultInstance.video_ = MessageProto.Counter.getDefaultInstance();
            defaultInstance.file_ = MessageProto.Credentials.getDefaultInstance();
            defaultInstance.sticker_ = Interaction.Sticker.getDefaultInstance();
            defaultInstance.picture_ = Interaction.Picture.getDefaultInstance();
            defaultInstance.link_ = Interaction.Link.getDefaultInstance();
            defaultInstance.card_ = Interaction.Card.getDefaultInstance();
            defaultInstance.richText_ = ChatContent.RichText.getDefaultInstance();
            defaultInstance.tag_ = ChatContent.Tag.getDefaultInstance();
            defaultInstance.meta_ = Pair.getDefaultInstance();
            defaultInstance.settings_ = Transport.Payload.getDefaultInstance();
            defaultInstance.attachments_ = Interaction.Attachments.getDefaultInstance();
            defaultInstance.forward_ = Interaction.Forward.getDefaultInstance();
            defaultInstance.reply_ = Interaction.Reply.getDefaultInstance();
            defaultInstance.vote_ = Interaction.Vote.getDefaultInstance();
            defaultInstance.contact_ = Interaction.Contact.getDefaultInstance();
            defaultInstance.group_ = Interaction.Group.getDefaultInstance();
            defaultInstance.address_ = Interaction.Address.getDefaultInstance();
            defaultInstance.schedule_ = Interaction.Schedule.getDefaultInstance();
            defaultInstance.redPacket_ = Finance.RedPacket.getDefaultInstance();
            defaultInstance.transfer_ = Finance.Transfer.getDefaultInstance();
            defaultInstance.receipt_ = Finance.Receipt.getDefaultInstance();
            defaultInstance.command_ = MessageProto.Offset.getDefaultInstance();
            defaultInstance.event_ = MessageProto.Delta.getDefaultInstance();
            defaultInstance.poll_ = Extra.Poll.getDefaultInstance();
            defaultInstance.survey_ = Extra.Survey.getDefaultInstance();
            defaultInstance.ballot_ = Extra.Ballot.getDefaultInstance();
            defaultInstance.rating_ = Extra.Rating.getDefaultInstance();
            defaultInstance.product_ = Interaction.Product.getDefaultInstance();
            defaultInstance.order_ = MessageProto.Profile.getDefaultInstance();
            defaultInstance.coupon_ = Interaction.Coupon.getDefaultInstance();
            defaultInstance.menu_ = Interaction.Menu.getDefaultInstance();
            defaultInstance.market_ = MessageProto.Blob.getDefaultInstance();
            defaultInstance.notice_ = Notification.Notice.getDefaultInstance();
            defaultInstance.poster_ = Notification.Poster.getDefaultInstance();
            defaultInstance.map_ = Commerce.MapInfo.getDefaultInstance();
            defaultInstance.calendar_ = Commerce.Calendar2.getDefaultInstance();
            defaultInstance.wallet_ = MessageProto.Flagged.getDefaultInstance();
            defaultInstance.mail_ = Finance.Mail.getDefaultInstance();
            defaultInstance.contactCard_ = Commerce.ContactCard.getDefaultInstance();
            defaultInstance.phone_ = Commerce.Phone.getDefaultInstance();
            defaultInstance.sms_ = MessageProto.Timestamp.getDefaultInstance();
            defaultInstance.app_ = MessageProto.IdSet.getDefaultInstance();
            defaultInstance.payment_ = MessageProto.IdBatch.getDefaultInstance();
            defaultInstance.bill_ = MessageProto.TimeRange.getDefaultInstance();
            defaultInstance.invoice_ = MessageProto.Ack.getDefaultInstance();
            defaultInstance.ticket_ = MessageProto.ContentPacket.getDefaultInstance();
            // rawData on the default holds the same ByteString constant the builder starts from
            // and clearFields restores.
            defaultInstance.rawData_ = ByteString.a;
        }

        /**
         * Used only for defaultInstance; both masks stay 0.
         */
        private ChatMessage() {
        }

        /**
         * Called only from Builder.buildInternal, which fills all 57 fields and both masks right
         * after.
         */
        private ChatMessage(Builder builder) {
            super(builder);
        }

        /**
         * Builder preloaded with prototype's present fields, taken by reference since the new
         * builder starts empty.
         */
        public static Builder newBuilder(ChatMessage prototype) {
            return Builder.create().mergeFrom(prototype);
        }

        public static ChatMessage getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Presence test for field 1; getClientInfo returns Transport.Envelope's default when this
         * is false.
         */
        public final boolean hasClientInfo() {
            return (this.bitField0_ & 0x1) == 0x1;
        }

        public final Transport.Envelope getClientInfo() {
            return this.clientInfo_;
        }

        /**
         * Field 2 uses bit 0x2; every has method below follows the same pattern of one mask and
         * one bit.
         */
        public final boolean hasServerInfo() {
            return (this.bitField0_ & 0x2) == 0x2;
        }

        public final Transport.Body getServerInfo() {
            return this.serverInfo_;
        }

        public final boolean hasSignature() {
            return (this.bitField0_ & 0x4) == 0x4;
        }

        public final Interaction.Signature getSignature() {
            return this.signature_;
        }

        public final boolean hasLocation() {
            return (this.bitField0_ & 0x8) == 0x8;
        }

        public final Interaction.Location getLocation() {
            return this.location_;
        }

        public final boolean hasReference() {
            return (this.bitField0_ & 0x10) == 0x10;
        }

        public final ChatContent.Reference getReference() {
            return this.reference_;
        }

        public final boolean hasQuote() {
            return (this.bitField0_ & 0x20) == 0x20;
        }

        public final ChatContent.Quote getQuote() {
            return this.quote_;
        }

        public final boolean hasMention() {
            return (this.bitField0_ & 0x40) == 0x40;
        }

        public final ChatContent.Mention getMention() {
            return this.mention_;
        }

        public final boolean hasEmoticon() {
            return (this.bitField0_ & 0x80) == 0x80;
        }

        public final MessageProto.ChatMessage getEmoticon() {
            return this.emoticon_;
        }

        public final boolean hasVoice() {
            return (this.bitField0_ & 0x100) == 0x100;
        }

        public final MessageProto.Length getVoice() {
            return this.voice_;
        }

        public final boolean hasAudio() {
            return (this.bitField0_ & 0x200) == 0x200;
        }

        public final MessageProto.Record2 getAudio() {
            return this.audio_;
        }

        public final boolean hasVideo() {
            return (this.bitField0_ & 0x400) == 0x400;
        }

        public final MessageProto.Counter getVideo() {
            return this.video_;
        }

        public final boolean hasFile() {
            return (this.bitField0_ & 0x800) == 0x800;
        }

        public final MessageProto.Credentials getFile() {
            return this.file_;
        }

        /**
         * Field 13 uses bit 0x1000, the thirteenth bit, so for fields 1 to 16 the bit position
         * equals the field number minus 1.
         */
        public final boolean hasSticker() {
            return (this.bitField0_ & 0x1000) == 0x1000;
        }

        public final Interaction.Sticker getSticker() {
            return this.sticker_;
        }

        public final boolean hasPicture() {
            return (this.bitField0_ & 0x2000) == 0x2000;
        }

        public final Interaction.Picture getPicture() {
            return this.picture_;
        }

        public final boolean hasLink() {
            return (this.bitField0_ & 0x4000) == 0x4000;
        }

        public final Interaction.Link getLink() {
            return this.link_;
        }

        public final boolean hasCard() {
            return (this.bitField0_ & 0x8000) == 0x8000;
        }

        public final Interaction.Card getCard() {
            return this.card_;
        }

        /**
         * Field 18 uses bit 0x10000: field 17 does not exist, so from here the bit position no
         * longer tracks the field number.
         */
        public final boolean hasRichText() {
            return (this.bitField0_ & 0x10000) == 0x10000;
        }

        public final ChatContent.RichText getRichText() {
            return this.richText_;
        }

        public final boolean hasTag() {
            return (this.bitField0_ & 0x20000) == 0x20000;
        }

        public final ChatContent.Tag getTag() {
            return this.tag_;
        }

        public final boolean hasMeta() {
            return (this.bitField0_ & 0x40000) == 0x40000;
        }

        public final Pair getMeta() {
            return this.meta_;
        }

        public final boolean hasSettings() {
            return (this.bitField0_ & 0x80000) == 0x80000;
        }

        public final Transport.Payload getSettings() {
            return this.settings_;
        }

        public final boolean hasAttachments() {
            return (this.bitField0_ & 0x100000) == 0x100000;
        }

        public final Interaction.Attachments getAttachments() {
            return this.attachments_;
        }

        public final boolean hasForward() {
            return (this.bitField0_ & 0x200000) == 0x200000;
        }

        public final Interaction.Forward getForward() {
            return this.forward_;
        }

        public final boolean hasReply() {
            return (this.bitField0_ & 0x400000) == 0x400000;
        }

        public final Interaction.Reply getReply() {
            return this.reply_;
        }

        public final boolean hasVote() {
            return (this.bitField0_ & 0x800000) == 0x800000;
        }

        public final Interaction.Vote getVote() {
            return this.vote_;
        }

        public final boolean hasContact() {
            return (this.bitField0_ & 0x1000000) == 0x1000000;
        }

        public final Interaction.Contact getContact() {
            return this.contact_;
        }

        public final boolean hasGroup() {
            return (this.bitField0_ & 0x2000000) == 0x2000000;
        }

        public final Interaction.Group getGroup() {
            return this.group_;
        }

        public final boolean hasAddress() {
            return (this.bitField0_ & 0x4000000) == 0x4000000;
        }

        public final Interaction.Address getAddress() {
            return this.address_;
        }

        public final boolean hasSchedule() {
            return (this.bitField0_ & 0x8000000) == 0x8000000;
        }

        public final Interaction.Schedule getSchedule() {
            return this.schedule_;
        }

        public final boolean hasRedPacket() {
            return (this.bitField0_ & 0x10000000) == 0x10000000;
        }

        public final Finance.RedPacket getRedPacket() {
            return this.redPacket_;
        }

        public final boolean hasTransfer() {
            return (this.bitField0_ & 0x20000000) == 0x20000000;
        }

        public final Finance.Transfer getTransfer() {
            return this.transfer_;
        }

        public final boolean hasReceipt() {
            return (this.bitField0_ & 0x40000000) == 0x40000000;
        }

        public final Finance.Receipt getReceipt() {
            return this.receipt_;
        }

        /**
         * Bit 0x80000000 is the int sign bit, so the masked value is compared with
         * Integer.MIN_VALUE, which is the same int as that mask.
         */
        public final boolean hasCommand() {
            return (this.bitField0_ & 0x80000000) == Integer.MIN_VALUE;
        }

        public final MessageProto.Offset getCommand() {
            return this.command_;
        }

        /**
         * First field kept in bitField1_; the masks restart at 0x1 here.
         */
        public final boolean hasEvent() {
            return (this.bitField1_ & 0x1) == 0x1;
        }

        public final MessageProto.Delta getEvent() {
            return this.event_;
        }

        public final boolean hasPoll() {
            return (this.bitField1_ & 0x2) == 0x2;
        }

        public final Extra.Poll getPoll() {
            return this.poll_;
        }

        public final boolean hasSurvey() {
            return (this.bitField1_ & 0x4) == 0x4;
        }

        public final Extra.Survey getSurvey() {
            return this.survey_;
        }

        public final boolean hasBallot() {
            return (this.bitField1_ & 0x8) == 0x8;
        }

        public final Extra.Ballot getBallot() {
            return this.ballot_;
        }

        public final boolean hasRating() {
            return (this.bitField1_ & 0x10) == 0x10;
        }

        public final Extra.Rating getRating() {
            return this.rating_;
        }

        public final boolean hasProduct() {
            return (this.bitField1_ & 0x20) == 0x20;
        }

        public final Interaction.Product getProduct() {
            return this.product_;
        }

        public final boolean hasOrder() {
            return (this.bitField1_ & 0x40) == 0x40;
        }

        public final MessageProto.Profile getOrder() {
            return this.order_;
        }

        public final boolean hasCoupon() {
            return (this.bitField1_ & 0x80) == 0x80;
        }

        public final Interaction.Coupon getCoupon() {
            return this.coupon_;
        }

        public final boolean hasMenu() {
            return (this.bitField1_ & 0x100) == 0x100;
        }

        public final Interaction.Menu getMenu() {
            return this.menu_;
        }

        public final boolean hasMarket() {
            return (this.bitField1_ & 0x200) == 0x200;
        }

        public final MessageProto.Blob getMarket() {
            return this.market_;
        }

        public final boolean hasNotice() {
            return (this.bitField1_ & 0x400) == 0x400;
        }

        public final Notification.Notice getNotice() {
            return this.notice_;
        }

        public final boolean hasPoster() {
            return (this.bitField1_ & 0x800) == 0x800;
        }

        public final Notification.Poster getPoster() {
            return this.poster_;
        }

        public final boolean hasMap() {
            return (this.bitField1_ & 0x1000) == 0x1000;
        }

        public final Commerce.MapInfo getMap() {
            return this.map_;
        }

        public final boolean hasCalendar() {
            return (this.bitField1_ & 0x2000) == 0x2000;
        }

        public final Commerce.Calendar2 getCalendar() {
            return this.calendar_;
        }

        public final boolean hasWallet() {
            return (this.bitField1_ & 0x4000) == 0x4000;
        }

        public final MessageProto.Flagged getWallet() {
            return this.wallet_;
        }

        public final boolean hasMail() {
            return (this.bitField1_ & 0x8000) == 0x8000;
        }

        public final Finance.Mail getMail() {
            return this.mail_;
        }

        public final boolean hasContactCard() {
            return (this.bitField1_ & 0x10000) == 0x10000;
        }

        public final Commerce.ContactCard getContactCard() {
            return this.contactCard_;
        }

        public final boolean hasPhone() {
            return (this.bitField1_ & 0x20000) == 0x20000;
        }

        public final Commerce.Phone getPhone() {
            return this.phone_;
        }

        public final boolean hasSms() {
            return (this.bitField1_ & 0x40000) == 0x40000;
        }

        public final MessageProto.Timestamp getSms() {
            return this.sms_;
        }

        public final boolean hasApp() {
            return (this.bitField1_ & 0x80000) == 0x80000;
        }

        public final MessageProto.IdSet getApp() {
            return this.app_;
        }

        public final boolean hasPayment() {
            return (this.bitField1_ & 0x100000) == 0x100000;
        }

        public final MessageProto.IdBatch getPayment() {
            return this.payment_;
        }

        public final boolean hasBill() {
            return (this.bitField1_ & 0x200000) == 0x200000;
        }

        public final MessageProto.TimeRange getBill() {
            return this.bill_;
        }

        public final boolean hasInvoice() {
            return (this.bitField1_ & 0x400000) == 0x400000;
        }

        public final MessageProto.Ack getInvoice() {
            return this.invoice_;
        }

        public final boolean hasTicket() {
            return (this.bitField1_ & 0x800000) == 0x800000;
        }

        public final MessageProto.ContentPacket getTicket() {
            return this.ticket_;
        }

        /**
         * Bit 0x1000000 of bitField1_, the highest bit in use across both masks.
         */
        public final boolean hasRawData() {
            return (this.bitField1_ & 0x1000000) == 0x1000000;
        }

        public final ByteString getRawData() {
            return this.rawData_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Checks all 57 presence bits in field-number order and adds a term for each set one.
         * Field numbers have gaps (17, 21, 22, 24 to 30, 44, 49 to 54, 62, 70 to 79 and 85 to
         * 999). Example: only clientInfo and rawData set gives two terms, for fields 1 and 1000.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Reset from the -1 sentinel so a message with no fields caches 0.
            size = 0;
            if ((this.bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.g(1, this.clientInfo_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.g(2, this.serverInfo_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.g(3, this.signature_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += CodedOutputStream.g(4, this.location_);
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                size += CodedOutputStream.g(5, this.reference_);
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                size += CodedOutputStream.g(6, this.quote_);
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                size += CodedOutputStream.g(7, this.mention_);
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                size += CodedOutputStream.g(8, this.emoticon_);
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                size += CodedOutputStream.g(9, this.voice_);
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                size += CodedOutputStream.g(10, this.audio_);
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                size += CodedOutputStream.g(11, this.video_);
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                size += CodedOutputStream.g(12, this.file_);
            }
            if ((this.bitField0_ & 0x1000) == 0x1000) {
                size += CodedOutputStream.g(13, this.sticker_);
            }
            if ((this.bitField0_ & 0x2000) == 0x2000) {
                size += CodedOutputStream.g(14, this.picture_);
            }
            if ((this.bitField0_ & 0x4000) == 0x4000) {
                size += CodedOutputStream.g(15, this.link_);
            }
            if ((this.bitField0_ & 0x8000) == 0x8000) {
                size += CodedOutputStream.g(16, this.card_);
            }
            // Field 18 follows field 16 because 17 is absent, yet the bits continue at 0x10000
            // without a gap.
            if ((this.bitField0_ & 0x10000) == 0x10000) {
                size += CodedOutputStream.g(18, this.richText_);
            }
            if ((this.bitField0_ & 0x20000) == 0x20000) {
                size += CodedOutputStream.g(19, this.tag_);
            }
            if ((this.bitField0_ & 0x40000) == 0x40000) {
                size += CodedOutputStream.g(20, this.meta_);
            }
            if ((this.bitField0_ & 0x80000) == 0x80000) {
                size += CodedOutputStream.g(23, this.settings_);
            }
            // Field 31 follows field 23; numbers 24 to 30 have no field here.
            if ((this.bitField0_ & 0x100000) == 0x100000) {
                size += CodedOutputStream.g(31, this.attachments_);
            }
            if ((this.bitField0_ & 0x200000) == 0x200000) {
                size += CodedOutputStream.g(32, this.forward_);
            }
            if ((this.bitField0_ & 0x400000) == 0x400000) {
                size += CodedOutputStream.g(33, this.reply_);
            }
            if ((this.bitField0_ & 0x800000) == 0x800000) {
                size += CodedOutputStream.g(34, this.vote_);
            }
            if ((this.bitField0_ & 0x1000000) == 0x1000000) {
                size += CodedOutputStream.g(35, this.contact_);
            }
            if ((this.bitField0_ & 0x2000000) == 0x2000000) {
                size += CodedOutputStream.g(36, this.group_);
            }
            if ((this.bitField0_ & 0x4000000) == 0x4000000) {
                size += CodedOutputStream.g(37, this.address_);
            }
            if ((this.bitField0_ & 0x8000000) == 0x8000000) {
                size += CodedOutputStream.g(38, this.schedule_);
            }
            if ((this.bitField0_ & 0x10000000) == 0x10000000) {
                size += CodedOutputStream.g(39, this.redPacket_);
            }
            if ((this.bitField0_ & 0x20000000) == 0x20000000) {
                size += CodedOutputStream.g(40, this.transfer_);
            }
            if ((this.bitField0_ & 0x40000000) == 0x40000000) {
                size += CodedOutputStream.g(41, this.receipt_);
            }
            // Sign-bit test written against Integer.MIN_VALUE; 0x80000000 and Integer.MIN_VALUE
            // are the same int.
            if ((this.bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                size += CodedOutputStream.g(42, this.command_);
            }
            // From field 43 onward the presence bits come from bitField1_.
            if ((this.bitField1_ & 0x1) == 0x1) {
                size += CodedOutputStream.g(43, this.event_);
            }
            // Field 45 follows 43; 44 has no field here.
            if ((this.bitField1_ & 0x2) == 0x2) {
                size += CodedOutputStream.g(45, this.poll_);
            }
            if ((this.bitField1_ & 0x4) == 0x4) {
                size += CodedOutputStream.g(46, this.survey_);
            }
            if ((this.bitField1_ & 0x8) == 0x8) {
                size += CodedOutputStream.g(47, this.ballot_);
            }
            if ((this.bitField1_ & 0x10) == 0x10) {
                size += CodedOutputStream.g(48, this.rating_);
            }
            if ((this.bitField1_ & 0x20) == 0x20) {
                // Field 55 follows 48; numbers 49 to 54 are skipped.
                size += CodedOutputStream.g(55, this.product_);
            }
            if ((this.bitField1_ & 0x40) == 0x40) {
                size += CodedOutputStream.g(56, this.order_);
            }
            if ((this.bitField1_ & 0x80) == 0x80) {
                size += CodedOutputStream.g(57, this.coupon_);
            }
            if ((this.bitField1_ & 0x100) == 0x100) {
                size += CodedOutputStream.g(58, this.menu_);
            }
            if ((this.bitField1_ & 0x200) == 0x200) {
                size += CodedOutputStream.g(59, this.market_);
            }
            if ((this.bitField1_ & 0x400) == 0x400) {
                size += CodedOutputStream.g(60, this.notice_);
            }
            if ((this.bitField1_ & 0x800) == 0x800) {
                size += CodedOutputStream.g(61, this.poster_);
            }
            if ((this.bitField1_ & 0x1000) == 0x1000) {
                // Field 63 follows 61; 62 is skipped.
                size += CodedOutputStream.g(63, this.map_);
            }
            if ((this.bitField1_ & 0x2000) == 0x2000) {
                size += CodedOutputStream.g(64, this.calendar_);
            }
            if ((this.bitField1_ & 0x4000) == 0x4000) {
                size += CodedOutputStream.g(65, this.wallet_);
            }
            if ((this.bitField1_ & 0x8000) == 0x8000) {
                size += CodedOutputStream.g(66, this.mail_);
            }
            if ((this.bitField1_ & 0x10000) == 0x10000) {
                size += CodedOutputStream.g(67, this.contactCard_);
            }
            if ((this.bitField1_ & 0x20000) == 0x20000) {
                size += CodedOutputStream.g(68, this.phone_);
            }
            if ((this.bitField1_ & 0x40000) == 0x40000) {
                size += CodedOutputStream.g(69, this.sms_);
            }
            if ((this.bitField1_ & 0x80000) == 0x80000) {
                // Field 80 follows 69; numbers 70 to 79 are skipped.
                size += CodedOutputStream.g(80, this.app_);
            }
            if ((this.bitField1_ & 0x100000) == 0x100000) {
                size += CodedOutputStream.g(81, this.payment_);
            }
            if ((this.bitField1_ & 0x200000) == 0x200000) {
                size += CodedOutputStream.g(82, this.bill_);
            }
            if ((this.bitField1_ & 0x400000) == 0x400000) {
                size += CodedOutputStream.g(83, this.invoice_);
            }
            if ((this.bitField1_ & 0x800000) == 0x800000) {
                size += CodedOutputStream.g(84, this.ticket_);
            }
            if ((this.bitField1_ & 0x1000000) == 0x1000000) {
                // The only non-message field; it uses the same helper as the other byte-string
                // fields in this file, Attachment.data and Pair.value.
                size += CodedOutputStream.c(1000, this.rawData_);
            }
            // Cached so writeTo's leading call and later calls reuse it.
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * No required fields at this level, so always true once the memo is filled.
         */
        @Override
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            // Returns an empty builder, independent of this instance.
            return Builder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            // Copies present fields into a new builder; since it starts empty, every sub-message
            // is taken by reference.
            return Builder.create().mergeFrom(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Writes present fields in the same ascending order and with the same field numbers as
         * getSerializedSize; the two lists must stay aligned for the cached size to describe the
         * bytes written.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fills the size cache before output; the returned value is not used.
            getSerializedSize();
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.c(1, this.clientInfo_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                output.c(2, this.serverInfo_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.c(3, this.signature_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                output.c(4, this.location_);
            }
            if ((this.bitField0_ & 0x10) == 0x10) {
                output.c(5, this.reference_);
            }
            if ((this.bitField0_ & 0x20) == 0x20) {
                output.c(6, this.quote_);
            }
            if ((this.bitField0_ & 0x40) == 0x40) {
                output.c(7, this.mention_);
            }
            if ((this.bitField0_ & 0x80) == 0x80) {
                output.c(8, this.emoticon_);
            }
            if ((this.bitField0_ & 0x100) == 0x100) {
                output.c(9, this.voice_);
            }
            if ((this.bitField0_ & 0x200) == 0x200) {
                output.c(10, this.audio_);
            }
            if ((this.bitField0_ & 0x400) == 0x400) {
                output.c(11, this.video_);
            }
            if ((this.bitField0_ & 0x800) == 0x800) {
                output.c(12, this.file_);
            }
            if ((this.bitField0_ & 0x1000) == 0x1000) {
                output.c(13, this.sticker_);
            }
            if ((this.bitField0_ & 0x2000) == 0x2000) {
                output.c(14, this.picture_);
            }
            if ((this.bitField0_ & 0x4000) == 0x4000) {
                output.c(15, this.link_);
            }
            if ((this.bitField0_ & 0x8000) == 0x8000) {
                output.c(16, this.card_);
            }
            if ((this.bitField0_ & 0x10000) == 0x10000) {
                output.c(18, this.richText_);
            }
            if ((this.bitField0_ & 0x20000) == 0x20000) {
                output.c(19, this.tag_);
            }
            if ((this.bitField0_ & 0x40000) == 0x40000) {
                output.c(20, this.meta_);
            }
            if ((this.bitField0_ & 0x80000) == 0x80000) {
                output.c(23, this.settings_);
            }
            if ((this.bitField0_ & 0x100000) == 0x100000) {
                output.c(31, this.attachments_);
            }
            if ((this.bitField0_ & 0x200000) == 0x200000) {
                output.c(32, this.forward_);
            }
            if ((this.bitField0_ & 0x400000) == 0x400000) {
                output.c(33, this.reply_);
            }
            if ((this.bitField0_ & 0x800000) == 0x800000) {
                output.c(34, this.vote_);
            }
            if ((this.bitField0_ & 0x1000000) == 0x1000000) {
                output.c(35, this.contact_);
            }
            if ((this.bitField0_ & 0x2000000) == 0x2000000) {
                output.c(36, this.group_);
            }
            if ((this.bitField0_ & 0x4000000) == 0x4000000) {
                output.c(37, this.address_);
            }
            if ((this.bitField0_ & 0x8000000) == 0x8000000) {
                output.c(38, this.schedule_);
            }
            if ((this.bitField0_ & 0x10000000) == 0x10000000) {
                output.c(39, this.redPacket_);
            }
            if ((this.bitField0_ & 0x20000000) == 0x20000000) {
                output.c(40, this.transfer_);
            }
            if ((this.bitField0_ & 0x40000000) == 0x40000000) {
                output.c(41, this.receipt_);
            }
            // Same sign-bit test as in hasCommand.
            if ((this.bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                output.c(42, this.command_);
            }
            // First write driven by bitField1_.
            if ((this.bitField1_ & 0x1) == 0x1) {
                output.c(43, this.event_);
            }
            if ((this.bitField1_ & 0x2) == 0x2) {
                output.c(45, this.poll_);
            }
            if ((this.bitField1_ & 0x4) == 0x4) {
                output.c(46, this.survey_);
            }
            if ((this.bitField1_ & 0x8) == 0x8) {
                output.c(47, this.ballot_);
            }
            if ((this.bitField1_ & 0x10) == 0x10) {
                output.c(48, this.rating_);
            }
            if ((this.bitField1_ & 0x20) == 0x20) {
                output.c(55, this.product_);
            }
            if ((this.bitField1_ & 0x40) == 0x40) {
                output.c(56, this.order_);
            }
            if ((this.bitField1_ & 0x80) == 0x80) {
                output.c(57, this.coupon_);
            }
            if ((this.bitField1_ & 0x100) == 0x100) {
                output.c(58, this.menu_);
            }
            if ((this.bitField1_ & 0x200) == 0x200) {
                output.c(59, this.market_);
            }
            if ((this.bitField1_ & 0x400) == 0x400) {
                output.c(60, this.notice_);
            }
            if ((this.bitField1_ & 0x800) == 0x800) {
                output.c(61, this.poster_);
            }
            if ((this.bitField1_ & 0x1000) == 0x1000) {
                output.c(63, this.map_);
            }
            if ((this.bitField1_ & 0x2000) == 0x2000) {
                output.c(64, this.calendar_);
            }
            if ((this.bitField1_ & 0x4000) == 0x4000) {
                output.c(65, this.wallet_);
            }
            if ((this.bitField1_ & 0x8000) == 0x8000) {
                output.c(66, this.mail_);
            }
            if ((this.bitField1_ & 0x10000) == 0x10000) {
                output.c(67, this.contactCard_);
            }
            if ((this.bitField1_ & 0x20000) == 0x20000) {
                output.c(68, this.phone_);
            }
            if ((this.bitField1_ & 0x40000) == 0x40000) {
                output.c(69, this.sms_);
            }
            if ((this.bitField1_ & 0x80000) == 0x80000) {
                output.c(80, this.app_);
            }
            if ((this.bitField1_ & 0x100000) == 0x100000) {
                output.c(81, this.payment_);
            }
            if ((this.bitField1_ & 0x200000) == 0x200000) {
                output.c(82, this.bill_);
            }
            if ((this.bitField1_ & 0x400000) == 0x400000) {
                output.c(83, this.invoice_);
            }
            if ((this.bitField1_ & 0x800000) == 0x800000) {
                output.c(84, this.ticket_);
            }
            if ((this.bitField1_ & 0x1000000) == 0x1000000) {
                // rawData goes last, as field 1000, after all sub-messages.
                output.a(1000, this.rawData_);
            }
        }

        /**
         * Holds every field at its type's default until set. Setters, mergeFrom and
         * mergeFromStream set the matching bit in bitField0_ or bitField1_, and buildInternal
         * copies both masks into the new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder implements ChatMessageOrBuilder {
            /**
             * Same layout as ChatMessage.bitField0_, 0x1 for clientInfo through 0x80000000 for
             * command.
             */
            private int bitField0_;
            /**
             * Same layout as ChatMessage.bitField1_, 0x1 for event through 0x1000000 for rawData.
             */
            private int bitField1_;
            /**
             * Every field starts at its type's default rather than null, so buildInternal can copy
             * all of them unconditionally.
             */
            private Transport.Envelope clientInfo_ = Transport.Envelope.getDefaultInstance();
            private Transport.Body serverInfo_ = Transport.Body.getDefaultInstance();
            private Interaction.Signature signature_ = Interaction.Signature.getDefaultInstance();
            private Interaction.Location location_ = Interaction.Location.getDefaultInstance();
            private ChatContent.Reference reference_ = ChatContent.Reference.getDefaultInstance();
            private ChatContent.Quote quote_ = ChatContent.Quote.getDefaultInstance();
            private ChatContent.Mention mention_ = ChatContent.Mention.getDefaultInstance();
            private MessageProto.ChatMessage emoticon_ = MessageProto.ChatMessage.getDefaultInstance();
            private MessageProto.Length voice_ = MessageProto.Length.getDefaultInstance();
            private MessageProto.Record2 audio_ = MessageProto.Record2.getDefaultInstance();
            private MessageProto.Counter video_ = MessageProto.Counter.getDefaultInstance();
            private MessageProto.Credentials file_ = MessageProto.Credentials.getDefaultInstance();
            private Interaction.Sticker sticker_ = Interaction.Sticker.getDefaultInstance();
            private Interaction.Picture picture_ = Interaction.Picture.getDefaultInstance();
            private Interaction.Link link_ = Interaction.Link.getDefaultInstance();
            private Interaction.Card card_ = Interaction.Card.getDefaultInstance();
            private ChatContent.RichText richText_ = ChatContent.RichText.getDefaultInstance();
            private ChatContent.Tag tag_ = ChatContent.Tag.getDefaultInstance();
            private Pair meta_ = Pair.getDefaultInstance();
            private Transport.Payload settings_ = Transport.Payload.getDefaultInstance();
            private Interaction.Attachments attachments_ = Interaction.Attachments.getDefaultInstance();
            private Interaction.Forward forward_ = Interaction.Forward.getDefaultInstance();
            private Interaction.Reply reply_ = Interaction.Reply.getDefaultInstance();
            private Interaction.Vote vote_ = Interaction.Vote.getDefaultInstance();
            private Interaction.Contact contact_ = Interaction.Contact.getDefaultInstance();
            private Interaction.Group group_ = Interaction.Group.getDefaultInstance();
            private Interaction.Address address_ = Interaction.Address.getDefaultInstance();
            private Interaction.Schedule schedule_ = Interaction.Schedule.getDefaultInstance();
            private Finance.RedPacket redPacket_ = Finance.RedPacket.getDefaultInstance();
            private Finance.Transfer transfer_ = Finance.Transfer.getDefaultInstance();
            private Finance.Receipt receipt_ = Finance.Receipt.getDefaultInstance();
            private MessageProto.Offset command_ = MessageProto.Offset.getDefaultInstance();
            private MessageProto.Delta event_ = MessageProto.Delta.getDefaultInstance();
            private Extra.Poll poll_ = Extra.Poll.getDefaultInstance();
            private Extra.Survey survey_ = Extra.Survey.getDefaultInstance();
            private Extra.Ballot ballot_ = Extra.Ballot.getDefaultInstance();
            private Extra.Rating rating_ = Extra.Rating.getDefaultInstance();
            private Interaction.Product product_ = Interaction.Product.getDefaultInstance();
            private MessageProto.Profile order_ = MessageProto.Profile.getDefaultInstance();
            private Interaction.Coupon coupon_ = Interaction.Coupon.getDefaultInstance();
            private Interaction.Menu menu_ = Interaction.Menu.getDefaultInstance();
            private MessageProto.Blob market_ = MessageProto.Blob.getDefaultInstance();
            private Notification.Notice notice_ = Notification.Notice.getDefaultInstance();
            private Notification.Poster poster_ = Notification.Poster.getDefaultInstance();
            private Commerce.MapInfo map_ = Commerce.MapInfo.getDefaultInstance();
            private Commerce.Calendar2 calendar_ = Commerce.Calendar2.getDefaultInstance();
            private MessageProto.Flagged wallet_ = MessageProto.Flagged.getDefaultInstance();
            private Finance.Mail mail_ = Finance.Mail.getDefaultInstance();
            private Commerce.ContactCard contactCard_ = Commerce.ContactCard.getDefaultInstance();
            private Commerce.Phone phone_ = Commerce.Phone.getDefaultInstance();
            private MessageProto.Timestamp sms_ = MessageProto.Timestamp.getDefaultInstance();
            private MessageProto.IdSet app_ = MessageProto.IdSet.getDefaultInstance();
            private MessageProto.IdBatch payment_ = MessageProto.IdBatch.getDefaultInstance();
            private MessageProto.TimeRange bill_ = MessageProto.TimeRange.getDefaultInstance();
            private MessageProto.Ack invoice_ = MessageProto.Ack.getDefaultInstance();
            private MessageProto.ContentPacket ticket_ = MessageProto.ContentPacket.getDefaultInstance();
            /**
             * Starts from the same ByteString constant as the default instance.
             */
            private ByteString rawData_ = ByteString.a;

            private Builder() {
            }

            /**
             * The only constructor path, used by newBuilder, newBuilderForType, toBuilder and
             * copy.
             */
            private static Builder create() {
                return new Builder();
            }

            // Reads fields until the end of input or a tag that cannot be skipped.
            private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    // Every known case is a length-delimited tag, field number times 8 plus 2,
                    // except 0 and the default; for example 130 is field 16 and 338 is field 42.
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        // Tag 10, field 1. As in every sub-message case below, a value already
                        // present seeds the sub-builder, so repeated records of one field are
                        // layered rather than the last one winning outright.
                        case 10: {
                            Transport.Envelope.Builder subBuilder = Transport.Envelope.newBuilder();
                            if ((this.bitField0_ & 0x1) == 0x1) {
                                subBuilder.mergeFrom(this.clientInfo_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setClientInfo(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 18, field 2 (2*8+2), handled like field 1 with bit 0x2.
                        case 18: {
                            Transport.Body.Builder subBuilder = Transport.Body.newBuilder();
                            if ((this.bitField0_ & 0x2) == 0x2) {
                                subBuilder.mergeFrom(this.serverInfo_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setServerInfo(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 26, field 3 (3*8+2), tracked by bit 0x4.
                        case 26: {
                            Interaction.Signature.Builder subBuilder = Interaction.Signature.newBuilder();
                            if ((this.bitField0_ & 0x4) == 0x4) {
                                subBuilder.mergeFrom(this.signature_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setSignature(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 34, field 4 (4*8+2), tracked by bit 0x8.
                        case 34: {
                            Interaction.Location.Builder subBuilder = Interaction.Location.newBuilder();
                            if ((this.bitField0_ & 0x8) == 0x8) {
                                subBuilder.mergeFrom(this.location_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setLocation(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 42, field 5 (5*8+2), tracked by bit 0x10.
                        case 42: {
                            ChatContent.Reference.Builder subBuilder = ChatContent.Reference.newBuilder();
                            if ((this.bitField0_ & 0x10) == 0x10) {
                                subBuilder.mergeFrom(this.reference_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setReference(subBuilder.buildInternal());
                            break;
                        }
                        case 50: {
                            ChatContent.Quote.Builder subBuilder = ChatContent.Quote.newBuilder();
                            if ((this.bitField0_ & 0x20) == 0x20) {
                                subBuilder.mergeFrom(this.quote_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setQuote(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 58, field 7 (7*8+2), tracked by bit 0x40.
                        case 58: {
                            ChatContent.Mention.Builder subBuilder = ChatContent.Mention.newBuilder();
                            if ((this.bitField0_ & 0x40) == 0x40) {
                                subBuilder.mergeFrom(this.mention_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setMention(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 66, field 8 (8*8+2). The MessageProto sub-builder is seeded through
                        // mergeContent rather than mergeFrom, and the same holds for the other
                        // MessageProto fields below.
                        case 66: {
                            MessageProto.ChatMessage.Builder subBuilder = MessageProto.ChatMessage.newBuilder();
                            if ((this.bitField0_ & 0x80) == 0x80) {
                                subBuilder.mergeContent(this.emoticon_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setEmoticon(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 74, field 9 (9*8+2), another MessageProto field seeded through
                        // mergeContent.
                        case 74: {
                            MessageProto.Length.Builder subBuilder = MessageProto.Length.newBuilder();
                            if ((this.bitField0_ & 0x100) == 0x100) {
                                subBuilder.mergeContent(this.voice_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setVoice(subBuilder.buildInternal());
                            break;
                        }
                        case 82: {
                            MessageProto.Record2.Builder subBuilder = MessageProto.Record2.newBuilder();
                            if ((this.bitField0_ & 0x200) == 0x200) {
                                subBuilder.mergeContent(this.audio_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setAudio(subBuilder.buildInternal());
                            break;
                        }
                        case 90: {
                            MessageProto.Counter.Builder subBuilder = MessageProto.Counter.newBuilder();
                            if ((this.bitField0_ & 0x400) == 0x400) {
                                subBuilder.mergeContent(this.video_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setVideo(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 98, field 12 (12*8+2), tracked by bit 0x800.
                        case 98: {
                            MessageProto.Credentials.Builder subBuilder = MessageProto.Credentials.newBuilder();
                            if ((this.bitField0_ & 0x800) == 0x800) {
                                subBuilder.mergeContent(this.file_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setFile(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 106, field 13 (13*8+2), back to a mergeFrom-seeded type.
                        case 106: {
                            Interaction.Sticker.Builder subBuilder = Interaction.Sticker.newBuilder();
                            if ((this.bitField0_ & 0x1000) == 0x1000) {
                                subBuilder.mergeFrom(this.sticker_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setSticker(subBuilder.buildInternal());
                            break;
                        }
                        case 114: {
                            Interaction.Picture.Builder subBuilder = Interaction.Picture.newBuilder();
                            if ((this.bitField0_ & 0x2000) == 0x2000) {
                                subBuilder.mergeFrom(this.picture_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setPicture(subBuilder.buildInternal());
                            break;
                        }
                        case 122: {
                            Interaction.Link.Builder subBuilder = Interaction.Link.newBuilder();
                            if ((this.bitField0_ & 0x4000) == 0x4000) {
                                subBuilder.mergeFrom(this.link_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setLink(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 130, field 16 (16*8+2), the first tag above 127, which needs two
                        // bytes as a varint.
                        case 130: {
                            Interaction.Card.Builder subBuilder = Interaction.Card.newBuilder();
                            if ((this.bitField0_ & 0x8000) == 0x8000) {
                                subBuilder.mergeFrom(this.card_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setCard(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 146, field 18 (18*8+2); no case exists for field 17, so such a
                        // record falls to the default branch.
                        case 146: {
                            ChatContent.RichText.Builder subBuilder = ChatContent.RichText.newBuilder();
                            if ((this.bitField0_ & 0x10000) == 0x10000) {
                                subBuilder.mergeFrom(this.richText_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setRichText(subBuilder.buildInternal());
                            break;
                        }
                        case 154: {
                            ChatContent.Tag.Builder subBuilder = ChatContent.Tag.newBuilder();
                            if ((this.bitField0_ & 0x20000) == 0x20000) {
                                subBuilder.mergeFrom(this.tag_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setTag(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 162, field 20 (20*8+2). meta is a Pair, so the seeding uses
                        // Pair.Builder.mergeFrom shown above, which copies index and value when
                        // present.
                        case 162: {
                            Pair.Builder subBuilder = Pair.newBuilder();
                            if ((this.bitField0_ & 0x40000) == 0x40000) {
                                subBuilder.mergeFrom(this.meta_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setMeta(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 186, field 23 (23*8+2); fields 21 and 22 have no case.
                        case 186: {
                            Transport.Payload.Builder subBuilder = Transport.Payload.newBuilder();
                            if ((this.bitField0_ & 0x80000) == 0x80000) {
                                subBuilder.mergeFrom(this.settings_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setSettings(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 250, field 31 (31*8+2); fields 24 to 30 have no case.
                        case 250: {
                            Interaction.Attachments.Builder subBuilder = Interaction.Attachments.newBuilder();
                            if ((this.bitField0_ & 0x100000) == 0x100000) {
                                subBuilder.mergeFrom(this.attachments_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setAttachments(subBuilder.buildInternal());
                            break;
                        }
                        case 258: {
                            Interaction.Forward.Builder subBuilder = Interaction.Forward.newBuilder();
                            if ((this.bitField0_ & 0x200000) == 0x200000) {
                                subBuilder.mergeFrom(this.forward_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setForward(subBuilder.buildInternal());
                            break;
                        }
                        case 266: {
                            Interaction.Reply.Builder subBuilder = Interaction.Reply.newBuilder();
                            if ((this.bitField0_ & 0x400000) == 0x400000) {
                                subBuilder.mergeFrom(this.reply_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setReply(subBuilder.buildInternal());
                            break;
                        }
                        case 274: {
                            Interaction.Vote.Builder subBuilder = Interaction.Vote.newBuilder();
                            if ((this.bitField0_ & 0x800000) == 0x800000) {
                                subBuilder.mergeFrom(this.vote_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setVote(subBuilder.buildInternal());
                            break;
                        }
                        case 282: {
                            Interaction.Contact.Builder subBuilder = Interaction.Contact.newBuilder();
                            if ((this.bitField0_ & 0x1000000) == 0x1000000) {
                                subBuilder.mergeFrom(this.contact_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setContact(subBuilder.buildInternal());
                            break;
                        }
                        case 290: {
                            Interaction.Group.Builder subBuilder = Interaction.Group.newBuilder();
                            if ((this.bitField0_ & 0x2000000) == 0x2000000) {
                                subBuilder.mergeFrom(this.group_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setGroup(subBuilder.buildInternal());
                            break;
                        }
                        case 298: {
                            Interaction.Address.Builder subBuilder = Interaction.Address.newBuilder();
                            if ((this.bitField0_ & 0x4000000) == 0x4000000) {
                                subBuilder.mergeFrom(this.address_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setAddress(subBuilder.buildInternal());
                            break;
                        }
                        case 306: {
                            Interaction.Schedule.Builder subBuilder = Interaction.Schedule.newBuilder();
                            if ((this.bitField0_ & 0x8000000) == 0x8000000) {
                                subBuilder.mergeFrom(this.schedule_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setSchedule(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 314, field 39 (39*8+2), tracked by bit 0x10000000.
                        case 314: {
                            Finance.RedPacket.Builder subBuilder = Finance.RedPacket.newBuilder();
                            if ((this.bitField0_ & 0x10000000) == 0x10000000) {
                                subBuilder.mergeFrom(this.redPacket_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setRedPacket(subBuilder.buildInternal());
                            break;
                        }
                        case 322: {
                            Finance.Transfer.Builder subBuilder = Finance.Transfer.newBuilder();
                            if ((this.bitField0_ & 0x20000000) == 0x20000000) {
                                subBuilder.mergeFrom(this.transfer_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setTransfer(subBuilder.buildInternal());
                            break;
                        }
                        case 330: {
                            Finance.Receipt.Builder subBuilder = Finance.Receipt.newBuilder();
                            if ((this.bitField0_ & 0x40000000) == 0x40000000) {
                                subBuilder.mergeFrom(this.receipt_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setReceipt(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 338, field 42 (42*8+2), the last field tracked in bitField0_, tested
                        // through the sign bit.
                        case 338: {
                            MessageProto.Offset.Builder subBuilder = MessageProto.Offset.newBuilder();
                            if ((this.bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                                subBuilder.mergeContent(this.command_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setCommand(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 346, field 43 (43*8+2), the first field tracked in bitField1_.
                        case 346: {
                            MessageProto.Delta.Builder subBuilder = MessageProto.Delta.newBuilder();
                            if ((this.bitField1_ & 0x1) == 0x1) {
                                subBuilder.mergeContent(this.event_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setEvent(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 362, field 45 (45*8+2); field 44 has no case.
                        case 362: {
                            Extra.Poll.Builder subBuilder = Extra.Poll.newBuilder();
                            if ((this.bitField1_ & 0x2) == 0x2) {
                                subBuilder.mergeFrom(this.poll_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setPoll(subBuilder.buildInternal());
                            break;
                        }
                        case 370: {
                            Extra.Survey.Builder subBuilder = Extra.Survey.newBuilder();
                            if ((this.bitField1_ & 0x4) == 0x4) {
                                subBuilder.mergeFrom(this.survey_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setSurvey(subBuilder.buildInternal());
                            break;
                        }
                        case 378: {
                            Extra.Ballot.Builder subBuilder = Extra.Ballot.newBuilder();
                            if ((this.bitField1_ & 0x8) == 0x8) {
                                subBuilder.mergeFrom(this.ballot_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setBallot(subBuilder.buildInternal());
                            break;
                        }
                        case 386: {
                            Extra.Rating.Builder subBuilder = Extra.Rating.newBuilder();
                            if ((this.bitField1_ & 0x10) == 0x10) {
                                subBuilder.mergeFrom(this.rating_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setRating(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 442, field 55 (55*8+2); fields 49 to 54 have no case.
                        case 442: {
                            Interaction.Product.Builder subBuilder = Interaction.Product.newBuilder();
                            if ((this.bitField1_ & 0x20) == 0x20) {
                                subBuilder.mergeFrom(this.product_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setProduct(subBuilder.buildInternal());
                            break;
                        }
                        case 450: {
                            MessageProto.Profile.Builder subBuilder = MessageProto.Profile.newBuilder();
                            if ((this.bitField1_ & 0x40) == 0x40) {
                                subBuilder.mergeContent(this.order_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setOrder(subBuilder.buildInternal());
                            break;
                        }
                        case 458: {
                            Interaction.Coupon.Builder subBuilder = Interaction.Coupon.newBuilder();
                            if ((this.bitField1_ & 0x80) == 0x80) {
                                subBuilder.mergeFrom(this.coupon_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setCoupon(subBuilder.buildInternal());
                            break;
                        }
                        case 466: {
                            Interaction.Menu.Builder subBuilder = Interaction.Menu.newBuilder();
                            if ((this.bitField1_ & 0x100) == 0x100) {
                                subBuilder.mergeFrom(this.menu_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setMenu(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 474, field 59 (59*8+2); MessageProto.Blob.newBuilder returns a
                        // BlobBuilder, seeded through mergeContent.
                        case 474: {
                            MessageProto.Blob.BlobBuilder subBuilder = MessageProto.Blob.newBuilder();
                            if ((this.bitField1_ & 0x200) == 0x200) {
                                subBuilder.mergeContent(this.market_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setMarket(subBuilder.buildInternal());
                            break;
                        }
                        case 482: {
                            // this field has no public setter, so it is stored directly
                            Notification.Notice.Builder subBuilder = Notification.Notice.newBuilder();
                            if ((this.bitField1_ & 0x400) == 0x400) {
                                subBuilder.mergeFrom(this.notice_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            this.notice_ = subBuilder.buildInternal();
                            // Bit 0x400 is set by hand, the step a setter would otherwise do;
                            // without it hasNotice would stay false and writeTo would leave the
                            // notice out.
                            this.bitField1_ |= 0x400;
                            break;
                        }
                        // Tag 490, field 61 (61*8+2), tracked by bit 0x800.
                        case 490: {
                            Notification.Poster.Builder subBuilder = Notification.Poster.newBuilder();
                            if ((this.bitField1_ & 0x800) == 0x800) {
                                subBuilder.mergeFrom(this.poster_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setPoster(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 506, field 63 (63*8+2); field 62 has no case.
                        case 506: {
                            Commerce.MapInfo.Builder subBuilder = Commerce.MapInfo.newBuilder();
                            if ((this.bitField1_ & 0x1000) == 0x1000) {
                                subBuilder.mergeFrom(this.map_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setMap(subBuilder.buildInternal());
                            break;
                        }
                        case 514: {
                            Commerce.Calendar2.Builder subBuilder = Commerce.Calendar2.newBuilder();
                            if ((this.bitField1_ & 0x2000) == 0x2000) {
                                subBuilder.mergeFrom(this.calendar_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setCalendar(subBuilder.buildInternal());
                            break;
                        }
                        case 522: {
                            MessageProto.Flagged.Builder subBuilder = MessageProto.Flagged.newBuilder();
                            if ((this.bitField1_ & 0x4000) == 0x4000) {
                                subBuilder.mergeContent(this.wallet_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setWallet(subBuilder.buildInternal());
                            break;
                        }
                        case 530: {
                            Finance.Mail.Builder subBuilder = Finance.Mail.newBuilder();
                            if ((this.bitField1_ & 0x8000) == 0x8000) {
                                subBuilder.mergeFrom(this.mail_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setMail(subBuilder.buildInternal());
                            break;
                        }
                        case 538: {
                            Commerce.ContactCard.Builder subBuilder = Commerce.ContactCard.newBuilder();
                            if ((this.bitField1_ & 0x10000) == 0x10000) {
                                subBuilder.mergeFrom(this.contactCard_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setContactCard(subBuilder.buildInternal());
                            break;
                        }
                        case 546: {
                            Commerce.Phone.Builder subBuilder = Commerce.Phone.newBuilder();
                            if ((this.bitField1_ & 0x20000) == 0x20000) {
                                subBuilder.mergeFrom(this.phone_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setPhone(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 554, field 69 (69*8+2), the last field before the gap that ends at
                        // 80.
                        case 554: {
                            MessageProto.Timestamp.Builder subBuilder = MessageProto.Timestamp.newBuilder();
                            if ((this.bitField1_ & 0x40000) == 0x40000) {
                                subBuilder.mergeContent(this.sms_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setSms(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 642, field 80 (80*8+2); fields 70 to 79 have no case.
                        case 642: {
                            MessageProto.IdSet.Builder subBuilder = MessageProto.IdSet.newBuilder();
                            if ((this.bitField1_ & 0x80000) == 0x80000) {
                                subBuilder.mergeContent(this.app_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setApp(subBuilder.buildInternal());
                            break;
                        }
                        case 650: {
                            MessageProto.IdBatch.Builder subBuilder = MessageProto.IdBatch.newBuilder();
                            if ((this.bitField1_ & 0x100000) == 0x100000) {
                                subBuilder.mergeContent(this.payment_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setPayment(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 658, field 82 (82*8+2); MessageProto.TimeRange.newBuilder returns a
                        // TimeRangeBuilder.
                        case 658: {
                            MessageProto.TimeRange.TimeRangeBuilder subBuilder = MessageProto.TimeRange.newBuilder();
                            if ((this.bitField1_ & 0x200000) == 0x200000) {
                                subBuilder.mergeContent(this.bill_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setBill(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 666, field 83 (83*8+2); MessageProto.Ack.newBuilder returns an
                        // AckBuilder.
                        case 666: {
                            MessageProto.Ack.AckBuilder subBuilder = MessageProto.Ack.newBuilder();
                            if ((this.bitField1_ & 0x400000) == 0x400000) {
                                subBuilder.mergeContent(this.invoice_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setInvoice(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 674, field 84 (84*8+2), the last sub-message field.
                        case 674: {
                            MessageProto.ContentPacket.Builder subBuilder = MessageProto.ContentPacket.newBuilder();
                            if ((this.bitField1_ & 0x800000) == 0x800000) {
                                subBuilder.mergeContent(this.ticket_);
                            }
                            input.a(subBuilder, extensionRegistry);
                            setTicket(subBuilder.buildInternal());
                            break;
                        }
                        // Tag 8002 is field 1000 with wire type 2 (1000*8+2); the bytes replace
                        // any earlier rawData with no merging.
                        case 8002:
                            this.bitField1_ |= 0x1000000;
                            this.rawData_ = input.l();
                            break;
                        // Unmatched tags, including those for skipped field numbers such as 17 or
                        // 44, go to parseUnknownField; a false result ends the read with what has
                        // been gathered.
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                    }
                }
            }

            /**
             * Resets all 57 fields to their defaults and clears each bit, leaving both masks at 0
             * as in a fresh builder.
             */
            private Builder clearFields() {
                super.clear_2();
                this.clientInfo_ = Transport.Envelope.getDefaultInstance();
                this.bitField0_ &= ~0x1;
                this.serverInfo_ = Transport.Body.getDefaultInstance();
                this.bitField0_ &= ~0x2;
                this.signature_ = Interaction.Signature.getDefaultInstance();
                this.bitField0_ &= ~0x4;
                this.location_ = Interaction.Location.getDefaultInstance();
                this.bitField0_ &= ~0x8;
                this.reference_ = ChatContent.Reference.getDefaultInstance();
                this.bitField0_ &= ~0x10;
                this.quote_ = ChatContent.Quote.getDefaultInstance();
                this.bitField0_ &= ~0x20;
                this.mention_ = ChatContent.Mention.getDefaultInstance();
                this.bitField0_ &= ~0x40;
                this.emoticon_ = MessageProto.ChatMessage.getDefaultInstance();
                this.bitField0_ &= ~0x80;
                this.voice_ = MessageProto.Length.getDefaultInstance();
                this.bitField0_ &= ~0x100;
                this.audio_ = MessageProto.Record2.getDefaultInstance();
                this.bitField0_ &= ~0x200;
                this.video_ = MessageProto.Counter.getDefaultInstance();
                this.bitField0_ &= ~0x400;
                this.file_ = MessageProto.Credentials.getDefaultInstance();
                this.bitField0_ &= ~0x800;
                this.sticker_ = Interaction.Sticker.getDefaultInstance();
                this.bitField0_ &= ~0x1000;
                this.picture_ = Interaction.Picture.getDefaultInstance();
                this.bitField0_ &= ~0x2000;
                this.link_ = Interaction.Link.getDefaultInstance();
                this.bitField0_ &= ~0x4000;
                this.card_ = Interaction.Card.getDefaultInstance();
                this.bitField0_ &= ~0x8000;
                this.richText_ = ChatContent.RichText.getDefaultInstance();
                this.bitField0_ &= ~0x10000;
                this.tag_ = ChatContent.Tag.getDefaultInstance();
                this.bitField0_ &= ~0x20000;
                this.meta_ = Pair.getDefaultInstance();
                this.bitField0_ &= ~0x40000;
                this.settings_ = Transport.Payload.getDefaultInstance();
                this.bitField0_ &= ~0x80000;
                this.attachments_ = Interaction.Attachments.getDefaultInstance();
                this.bitField0_ &= ~0x100000;
                this.forward_ = Interaction.Forward.getDefaultInstance();
                this.bitField0_ &= ~0x200000;
                this.reply_ = Interaction.Reply.getDefaultInstance();
                this.bitField0_ &= ~0x400000;
                this.vote_ = Interaction.Vote.getDefaultInstance();
                this.bitField0_ &= ~0x800000;
                this.contact_ = Interaction.Contact.getDefaultInstance();
                this.bitField0_ &= ~0x1000000;
                this.group_ = Interaction.Group.getDefaultInstance();
                this.bitField0_ &= ~0x2000000;
                this.address_ = Interaction.Address.getDefaultInstance();
                this.bitField0_ &= ~0x4000000;
                this.schedule_ = Interaction.Schedule.getDefaultInstance();
                this.bitField0_ &= ~0x8000000;
                this.redPacket_ = Finance.RedPacket.getDefaultInstance();
                this.bitField0_ &= ~0x10000000;
                this.transfer_ = Finance.Transfer.getDefaultInstance();
                this.bitField0_ &= ~0x20000000;
                this.receipt_ = Finance.Receipt.getDefaultInstance();
                this.bitField0_ &= ~0x40000000;
                this.command_ = MessageProto.Offset.getDefaultInstance();
                this.bitField0_ &= ~0x80000000;
                this.event_ = MessageProto.Delta.getDefaultInstance();
                this.bitField1_ &= ~0x1;
                this.poll_ = Extra.Poll.getDefaultInstance();
                this.bitField1_ &= ~0x2;
                this.survey_ = Extra.Survey.getDefaultInstance();
                this.bitField1_ &= ~0x4;
                this.ballot_ = Extra.Ballot.getDefaultInstance();
                this.bitField1_ &= ~0x8;
                this.rating_ = Extra.Rating.getDefaultInstance();
                this.bitField1_ &= ~0x10;
                this.product_ = Interaction.Product.getDefaultInstance();
                this.bitField1_ &= ~0x20;
                this.order_ = MessageProto.Profile.getDefaultInstance();
                this.bitField1_ &= ~0x40;
                this.coupon_ = Interaction.Coupon.getDefaultInstance();
                this.bitField1_ &= ~0x80;
                this.menu_ = Interaction.Menu.getDefaultInstance();
                this.bitField1_ &= ~0x100;
                this.market_ = MessageProto.Blob.getDefaultInstance();
                this.bitField1_ &= ~0x200;
                this.notice_ = Notification.Notice.getDefaultInstance();
                this.bitField1_ &= ~0x400;
                this.poster_ = Notification.Poster.getDefaultInstance();
                this.bitField1_ &= ~0x800;
                this.map_ = Commerce.MapInfo.getDefaultInstance();
                this.bitField1_ &= ~0x1000;
                this.calendar_ = Commerce.Calendar2.getDefaultInstance();
                this.bitField1_ &= ~0x2000;
                this.wallet_ = MessageProto.Flagged.getDefaultInstance();
                this.bitField1_ &= ~0x4000;
                this.mail_ = Finance.Mail.getDefaultInstance();
                this.bitField1_ &= ~0x8000;
                this.contactCard_ = Commerce.ContactCard.getDefaultInstance();
                this.bitField1_ &= ~0x10000;
                this.phone_ = Commerce.Phone.getDefaultInstance();
                this.bitField1_ &= ~0x20000;
                this.sms_ = MessageProto.Timestamp.getDefaultInstance();
                this.bitField1_ &= ~0x40000;
                this.app_ = MessageProto.IdSet.getDefaultInstance();
                this.bitField1_ &= ~0x80000;
                this.payment_ = MessageProto.IdBatch.getDefaultInstance();
                this.bitField1_ &= ~0x100000;
                this.bill_ = MessageProto.TimeRange.getDefaultInstance();
                this.bitField1_ &= ~0x200000;
                this.invoice_ = MessageProto.Ack.getDefaultInstance();
                this.bitField1_ &= ~0x400000;
                this.ticket_ = MessageProto.ContentPacket.getDefaultInstance();
                this.bitField1_ &= ~0x800000;
                this.rawData_ = ByteString.a;
                this.bitField1_ &= ~0x1000000;
                return this;
            }

            /**
             * Clones through a snapshot: the fresh builder has no bits set, so mergeFrom takes
             * every sub-message by reference and the clone shares them with this builder.
             */
            private Builder copy() {
                return create().mergeFrom(buildInternal());
            }

            /**
             * Each setter like this one replaces its field whole, rejects null before any change,
             * and sets one mask bit; none merges with the earlier value.
             */
            public final Builder setRating(Extra.Rating value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.rating_ = value;
                this.bitField1_ |= 0x10;
                return this;
            }

            public final Builder setPoll(Extra.Poll value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.poll_ = value;
                this.bitField1_ |= 0x2;
                return this;
            }

            public final Builder setSurvey(Extra.Survey value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.survey_ = value;
                this.bitField1_ |= 0x4;
                return this;
            }

            public final Builder setBallot(Extra.Ballot value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ballot_ = value;
                this.bitField1_ |= 0x8;
                return this;
            }

            /**
             * notice has no counterpart to this setter, which is why mergeFromStream stores it
             * directly.
             */
            public final Builder setPoster(Notification.Poster value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.poster_ = value;
                this.bitField1_ |= 0x800;
                return this;
            }

            public final Builder setRichText(ChatContent.RichText value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.richText_ = value;
                this.bitField0_ |= 0x10000;
                return this;
            }

            public final Builder setReference(ChatContent.Reference value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.reference_ = value;
                this.bitField0_ |= 0x10;
                return this;
            }

            public final Builder setTag(ChatContent.Tag value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.tag_ = value;
                this.bitField0_ |= 0x20000;
                return this;
            }

            public final Builder setQuote(ChatContent.Quote value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.quote_ = value;
                this.bitField0_ |= 0x20;
                return this;
            }

            public final Builder setMention(ChatContent.Mention value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.mention_ = value;
                this.bitField0_ |= 0x40;
                return this;
            }

            public final Builder setApp(MessageProto.IdSet value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.app_ = value;
                this.bitField1_ |= 0x80000;
                return this;
            }

            public final Builder setVoice(MessageProto.Length value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.voice_ = value;
                this.bitField0_ |= 0x100;
                return this;
            }

            public final Builder setWallet(MessageProto.Flagged value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.wallet_ = value;
                this.bitField1_ |= 0x4000;
                return this;
            }

            public final Builder setFile(MessageProto.Credentials value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.file_ = value;
                this.bitField0_ |= 0x800;
                return this;
            }

            public final Builder setAudio(MessageProto.Record2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.audio_ = value;
                this.bitField0_ |= 0x200;
                return this;
            }

            /**
             * 0x80000000 sets the sign bit of bitField0_, which hasCommand and the build copy test
             * against Integer.MIN_VALUE.
             */
            public final Builder setCommand(MessageProto.Offset value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.command_ = value;
                this.bitField0_ |= 0x80000000;
                return this;
            }

            public final Builder setOrder(MessageProto.Profile value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.order_ = value;
                this.bitField1_ |= 0x40;
                return this;
            }

            public final Builder setTicket(MessageProto.ContentPacket value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ticket_ = value;
                this.bitField1_ |= 0x800000;
                return this;
            }

            public final Builder setSms(MessageProto.Timestamp value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.sms_ = value;
                this.bitField1_ |= 0x40000;
                return this;
            }

            public final Builder setMarket(MessageProto.Blob value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.market_ = value;
                this.bitField1_ |= 0x200;
                return this;
            }

            public final Builder setBill(MessageProto.TimeRange value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bill_ = value;
                this.bitField1_ |= 0x200000;
                return this;
            }

            public final Builder setInvoice(MessageProto.Ack value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.invoice_ = value;
                this.bitField1_ |= 0x400000;
                return this;
            }

            public final Builder setEmoticon(MessageProto.ChatMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.emoticon_ = value;
                this.bitField0_ |= 0x80;
                return this;
            }

            public final Builder setPayment(MessageProto.IdBatch value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.payment_ = value;
                this.bitField1_ |= 0x100000;
                return this;
            }

            public final Builder setVideo(MessageProto.Counter value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.video_ = value;
                this.bitField0_ |= 0x400;
                return this;
            }

            /**
             * Sets bit 0x1 of bitField1_, not bitField0_; event is the first field past the 32
             * that fit in the first mask.
             */
            public final Builder setEvent(MessageProto.Delta value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.event_ = value;
                this.bitField1_ |= 0x1;
                return this;
            }

            /**
             * Applies Envelope's merge rule to all 56 sub-message fields: take other's value when
             * this builder lacks a non-default one, otherwise merge both through that type's
             * builder. rawData, the only non-message field, is overwritten. Passing the shared
             * default changes nothing.
             */
            public final Builder mergeFrom(ChatMessage other) {
                if (other != ChatMessage.getDefaultInstance()) {
                    if (other.hasClientInfo()) {
                        Transport.Envelope value = other.getClientInfo();
                        // Example: both sides hold a clientInfo, so a new Transport.Envelope is
                        // built from this one merged with other's; if only other holds one,
                        // other's instance is kept as is.
                        if ((this.bitField0_ & 0x1) == 0x1 && this.clientInfo_ != Transport.Envelope.getDefaultInstance()) {
                            this.clientInfo_ = Transport.Envelope.newBuilder(this.clientInfo_).mergeFrom(value).buildInternal();
                        } else {
                            this.clientInfo_ = value;
                        }
                        // Set after either branch so hasClientInfo turns true even when other's
                        // value was the default instance.
                        this.bitField0_ |= 0x1;
                    }
                    if (other.hasServerInfo()) {
                        Transport.Body value = other.getServerInfo();
                        if ((this.bitField0_ & 0x2) == 0x2 && this.serverInfo_ != Transport.Body.getDefaultInstance()) {
                            this.serverInfo_ = Transport.Body.newBuilder(this.serverInfo_).mergeFrom(value).buildInternal();
                        } else {
                            this.serverInfo_ = value;
                        }
                        this.bitField0_ |= 0x2;
                    }
                    if (other.hasSignature()) {
                        Interaction.Signature value = other.getSignature();
                        if ((this.bitField0_ & 0x4) == 0x4 && this.signature_ != Interaction.Signature.getDefaultInstance()) {
                            this.signature_ = Interaction.Signature.newBuilder(this.signature_).mergeFrom(value).buildInternal();
                        } else {
                            this.signature_ = value;
                        }
                        this.bitField0_ |= 0x4;
                    }
                    if (other.hasLocation()) {
                        Interaction.Location value = other.getLocation();
                        if ((this.bitField0_ & 0x8) == 0x8 && this.location_ != Interaction.Location.getDefaultInstance()) {
                            this.location_ = Interaction.Location.newBuilder(this.location_).mergeFrom(value).buildInternal();
                        } else {
                            this.location_ = value;
                        }
                        this.bitField0_ |= 0x8;
                    }
                    if (other.hasReference()) {
                        ChatContent.Reference value = other.getReference();
                        if ((this.bitField0_ & 0x10) == 0x10 && this.reference_ != ChatContent.Reference.getDefaultInstance()) {
                            this.reference_ = ChatContent.Reference.newBuilder(this.reference_).mergeFrom(value).buildInternal();
                        } else {
                            this.reference_ = value;
                        }
                        this.bitField0_ |= 0x10;
                    }
                    if (other.hasQuote()) {
                        ChatContent.Quote value = other.getQuote();
                        if ((this.bitField0_ & 0x20) == 0x20 && this.quote_ != ChatContent.Quote.getDefaultInstance()) {
                            this.quote_ = ChatContent.Quote.newBuilder(this.quote_).mergeFrom(value).buildInternal();
                        } else {
                            this.quote_ = value;
                        }
                        this.bitField0_ |= 0x20;
                    }
                    if (other.hasMention()) {
                        ChatContent.Mention value = other.getMention();
                        if ((this.bitField0_ & 0x40) == 0x40 && this.mention_ != ChatContent.Mention.getDefaultInstance()) {
                            this.mention_ = ChatContent.Mention.newBuilder(this.mention_).mergeFrom(value).buildInternal();
                        } else {
                            this.mention_ = value;
                        }
                        this.bitField0_ |= 0x40;
                    }
                    if (other.hasEmoticon()) {
                        MessageProto.ChatMessage value = other.getEmoticon();
                        if ((this.bitField0_ & 0x80) == 0x80 && this.emoticon_ != MessageProto.ChatMessage.getDefaultInstance()) {
                            // MessageProto types merge through mergeContent rather than mergeFrom,
                            // here as in mergeFromStream.
                            this.emoticon_ = MessageProto.ChatMessage.newBuilder(this.emoticon_).mergeContent(value).buildInternal();
                        } else {
                            this.emoticon_ = value;
                        }
                        this.bitField0_ |= 0x80;
                    }
                    if (other.hasVoice()) {
                        MessageProto.Length value = other.getVoice();
                        if ((this.bitField0_ & 0x100) == 0x100 && this.voice_ != MessageProto.Length.getDefaultInstance()) {
                            this.voice_ = MessageProto.Length.newBuilder(this.voice_).mergeContent(value).buildInternal();
                        } else {
                            this.voice_ = value;
                        }
                        this.bitField0_ |= 0x100;
                    }
                    if (other.hasAudio()) {
                        MessageProto.Record2 value = other.getAudio();
                        if ((this.bitField0_ & 0x200) == 0x200 && this.audio_ != MessageProto.Record2.getDefaultInstance()) {
                            this.audio_ = MessageProto.Record2.newBuilder(this.audio_).mergeContent(value).buildInternal();
                        } else {
                            this.audio_ = value;
                        }
                        this.bitField0_ |= 0x200;
                    }
                    if (other.hasVideo()) {
                        MessageProto.Counter value = other.getVideo();
                        if ((this.bitField0_ & 0x400) == 0x400 && this.video_ != MessageProto.Counter.getDefaultInstance()) {
                            this.video_ = MessageProto.Counter.newBuilder(this.video_).mergeContent(value).buildInternal();
                        } else {
                            this.video_ = value;
                        }
                        this.bitField0_ |= 0x400;
                    }
                    if (other.hasFile()) {
                        MessageProto.Credentials value = other.getFile();
                        if ((this.bitField0_ & 0x800) == 0x800 && this.file_ != MessageProto.Credentials.getDefaultInstance()) {
                            this.file_ = MessageProto.Credentials.newBuilder(this.file_).mergeContent(value).buildInternal();
                        } else {
                            this.file_ = value;
                        }
                        this.bitField0_ |= 0x800;
                    }
                    if (other.hasSticker()) {
                        Interaction.Sticker value = other.getSticker();
                        if ((this.bitField0_ & 0x1000) == 0x1000 && this.sticker_ != Interaction.Sticker.getDefaultInstance()) {
                            this.sticker_ = Interaction.Sticker.newBuilder(this.sticker_).mergeFrom(value).buildInternal();
                        } else {
                            this.sticker_ = value;
                        }
                        this.bitField0_ |= 0x1000;
                    }
                    if (other.hasPicture()) {
                        Interaction.Picture value = other.getPicture();
                        if ((this.bitField0_ & 0x2000) == 0x2000 && this.picture_ != Interaction.Picture.getDefaultInstance()) {
                            this.picture_ = Interaction.Picture.newBuilder(this.picture_).mergeFrom(value).buildInternal();
                        } else {
                            this.picture_ = value;
                        }
                        this.bitField0_ |= 0x2000;
                    }
                    if (other.hasLink()) {
                        Interaction.Link value = other.getLink();
                        if ((this.bitField0_ & 0x4000) == 0x4000 && this.link_ != Interaction.Link.getDefaultInstance()) {
                            this.link_ = Interaction.Link.newBuilder(this.link_).mergeFrom(value).buildInternal();
                        } else {
                            this.link_ = value;
                        }
                        this.bitField0_ |= 0x4000;
                    }
                    if (other.hasCard()) {
                        Interaction.Card value = other.getCard();
                        if ((this.bitField0_ & 0x8000) == 0x8000 && this.card_ != Interaction.Card.getDefaultInstance()) {
                            this.card_ = Interaction.Card.newBuilder(this.card_).mergeFrom(value).buildInternal();
                        } else {
                            this.card_ = value;
                        }
                        this.bitField0_ |= 0x8000;
                    }
                    if (other.hasRichText()) {
                        ChatContent.RichText value = other.getRichText();
                        if ((this.bitField0_ & 0x10000) == 0x10000 && this.richText_ != ChatContent.RichText.getDefaultInstance()) {
                            this.richText_ = ChatContent.RichText.newBuilder(this.richText_).mergeFrom(value).buildInternal();
                        } else {
                            this.richText_ = value;
                        }
                        this.bitField0_ |= 0x10000;
                    }
                    if (other.hasTag()) {
                        ChatContent.Tag value = other.getTag();
                        if ((this.bitField0_ & 0x20000) == 0x20000 && this.tag_ != ChatContent.Tag.getDefaultInstance()) {
                            this.tag_ = ChatContent.Tag.newBuilder(this.tag_).mergeFrom(value).buildInternal();
                        } else {
                            this.tag_ = value;
                        }
                        this.bitField0_ |= 0x20000;
                    }
                    if (other.hasMeta()) {
                        Pair value = other.getMeta();
                        if ((this.bitField0_ & 0x40000) == 0x40000 && this.meta_ != Pair.getDefaultInstance()) {
                            this.meta_ = Pair.newBuilder(this.meta_).mergeFrom(value).buildInternal();
                        } else {
                            this.meta_ = value;
                        }
                        this.bitField0_ |= 0x40000;
                    }
                    if (other.hasSettings()) {
                        Transport.Payload value = other.getSettings();
                        if ((this.bitField0_ & 0x80000) == 0x80000 && this.settings_ != Transport.Payload.getDefaultInstance()) {
                            this.settings_ = Transport.Payload.newBuilder(this.settings_).mergeFrom(value).buildInternal();
                        } else {
                            this.settings_ = value;
                        }
                        this.bitField0_ |= 0x80000;
                    }
                    if (other.hasAttachments()) {
                        Interaction.Attachments value = other.getAttachments();
                        if ((this.bitField0_ & 0x100000) == 0x100000 && this.attachments_ != Interaction.Attachments.getDefaultInstance()) {
                            this.attachments_ = Interaction.Attachments.newBuilder(this.attachments_).mergeFrom(value).buildInternal();
                        } else {
                            this.attachments_ = value;
                        }
                        this.bitField0_ |= 0x100000;
                    }
                    if (other.hasForward()) {
                        Interaction.Forward value = other.getForward();
                        if ((this.bitField0_ & 0x200000) == 0x200000 && this.forward_ != Interaction.Forward.getDefaultInstance()) {
                            this.forward_ = Interaction.Forward.newBuilder(this.forward_).mergeFrom(value).buildInternal();
                        } else {
                            this.forward_ = value;
                        }
                        this.bitField0_ |= 0x200000;
                    }
                    if (other.hasReply()) {
                        Interaction.Reply value = other.getReply();
                        if ((this.bitField0_ & 0x400000) == 0x400000 && this.reply_ != Interaction.Reply.getDefaultInstance()) {
                            this.reply_ = Interaction.Reply.newBuilder(this.reply_).mergeFrom(value).buildInternal();
                        } else {
                            this.reply_ = value;
                        }
                        this.bitField0_ |= 0x400000;
                    }
                    if (other.hasVote()) {
                        Interaction.Vote value = other.getVote();
                        if ((this.bitField0_ & 0x800000) == 0x800000 && this.vote_ != Interaction.Vote.getDefaultInstance()) {
                            this.vote_ = Interaction.Vote.newBuilder(this.vote_).mergeFrom(value).buildInternal();
                        } else {
                            this.vote_ = value;
                        }
                        this.bitField0_ |= 0x800000;
                    }
                    if (other.hasContact()) {
                        Interaction.Contact value = other.getContact();
                        if ((this.bitField0_ & 0x1000000) == 0x1000000 && this.contact_ != Interaction.Contact.getDefaultInstance()) {
                            this.contact_ = Interaction.Contact.newBuilder(this.contact_).mergeFrom(value).buildInternal();
                        } else {
                            this.contact_ = value;
                        }
                        this.bitField0_ |= 0x1000000;
                    }
                    if (other.hasGroup()) {
                        Interaction.Group value = other.getGroup();
                        if ((this.bitField0_ & 0x2000000) == 0x2000000 && this.group_ != Interaction.Group.getDefaultInstance()) {
                            this.group_ = Interaction.Group.newBuilder(this.group_).mergeFrom(value).buildInternal();
                        } else {
                            this.group_ = value;
                        }
                        this.bitField0_ |= 0x2000000;
                    }
                    if (other.hasAddress()) {
                        Interaction.Address value = other.getAddress();
                        if ((this.bitField0_ & 0x4000000) == 0x4000000 && this.address_ != Interaction.Address.getDefaultInstance()) {
                            this.address_ = Interaction.Address.newBuilder(this.address_).mergeFrom(value).buildInternal();
                        } else {
                            this.address_ = value;
                        }
                        this.bitField0_ |= 0x4000000;
                    }
                    if (other.hasSchedule()) {
                        Interaction.Schedule value = other.getSchedule();
                        if ((this.bitField0_ & 0x8000000) == 0x8000000 && this.schedule_ != Interaction.Schedule.getDefaultInstance()) {
                            this.schedule_ = Interaction.Schedule.newBuilder(this.schedule_).mergeFrom(value).buildInternal();
                        } else {
                            this.schedule_ = value;
                        }
                        this.bitField0_ |= 0x8000000;
                    }
                    if (other.hasRedPacket()) {
                        Finance.RedPacket value = other.getRedPacket();
                        if ((this.bitField0_ & 0x10000000) == 0x10000000 && this.redPacket_ != Finance.RedPacket.getDefaultInstance()) {
                            this.redPacket_ = Finance.RedPacket.newBuilder(this.redPacket_).mergeFrom(value).buildInternal();
                        } else {
                            this.redPacket_ = value;
                        }
                        this.bitField0_ |= 0x10000000;
                    }
                    if (other.hasTransfer()) {
                        Finance.Transfer value = other.getTransfer();
                        if ((this.bitField0_ & 0x20000000) == 0x20000000 && this.transfer_ != Finance.Transfer.getDefaultInstance()) {
                            this.transfer_ = Finance.Transfer.newBuilder(this.transfer_).mergeFrom(value).buildInternal();
                        } else {
                            this.transfer_ = value;
                        }
                        this.bitField0_ |= 0x20000000;
                    }
                    if (other.hasReceipt()) {
                        Finance.Receipt value = other.getReceipt();
                        if ((this.bitField0_ & 0x40000000) == 0x40000000 && this.receipt_ != Finance.Receipt.getDefaultInstance()) {
                            this.receipt_ = Finance.Receipt.newBuilder(this.receipt_).mergeFrom(value).buildInternal();
                        } else {
                            this.receipt_ = value;
                        }
                        this.bitField0_ |= 0x40000000;
                    }
                    if (other.hasCommand()) {
                        MessageProto.Offset value = other.getCommand();
                        // Same sign-bit test as hasCommand, combined with the identity check
                        // against the default.
                        if ((this.bitField0_ & 0x80000000) == Integer.MIN_VALUE && this.command_ != MessageProto.Offset.getDefaultInstance()) {
                            this.command_ = MessageProto.Offset.newBuilder(this.command_).mergeContent(value).buildInternal();
                        } else {
                            this.command_ = value;
                        }
                        this.bitField0_ |= 0x80000000;
                    }
                    if (other.hasEvent()) {
                        MessageProto.Delta value = other.getEvent();
                        // From here the merge reads and sets bits in bitField1_.
                        if ((this.bitField1_ & 0x1) == 0x1 && this.event_ != MessageProto.Delta.getDefaultInstance()) {
                            this.event_ = MessageProto.Delta.newBuilder(this.event_).mergeContent(value).buildInternal();
                        } else {
                            this.event_ = value;
                        }
                        this.bitField1_ |= 0x1;
                    }
                    if (other.hasPoll()) {
                        Extra.Poll value = other.getPoll();
                        if ((this.bitField1_ & 0x2) == 0x2 && this.poll_ != Extra.Poll.getDefaultInstance()) {
                            this.poll_ = Extra.Poll.newBuilder(this.poll_).mergeFrom(value).buildInternal();
                        } else {
                            this.poll_ = value;
                        }
                        this.bitField1_ |= 0x2;
                    }
                    if (other.hasSurvey()) {
                        Extra.Survey value = other.getSurvey();
                        if ((this.bitField1_ & 0x4) == 0x4 && this.survey_ != Extra.Survey.getDefaultInstance()) {
                            this.survey_ = Extra.Survey.newBuilder(this.survey_).mergeFrom(value).buildInternal();
                        } else {
                            this.survey_ = value;
                        }
                        this.bitField1_ |= 0x4;
                    }
                    if (other.hasBallot()) {
                        Extra.Ballot value = other.getBallot();
                        if ((this.bitField1_ & 0x8) == 0x8 && this.ballot_ != Extra.Ballot.getDefaultInstance()) {
                            this.ballot_ = Extra.Ballot.newBuilder(this.ballot_).mergeFrom(value).buildInternal();
                        } else {
                            this.ballot_ = value;
                        }
                        this.bitField1_ |= 0x8;
                    }
                    if (other.hasRating()) {
                        Extra.Rating value = other.getRating();
                        if ((this.bitField1_ & 0x10) == 0x10 && this.rating_ != Extra.Rating.getDefaultInstance()) {
                            this.rating_ = Extra.Rating.newBuilder(this.rating_).mergeFrom(value).buildInternal();
                        } else {
                            this.rating_ = value;
                        }
                        this.bitField1_ |= 0x10;
                    }
                    if (other.hasProduct()) {
                        Interaction.Product value = other.getProduct();
                        if ((this.bitField1_ & 0x20) == 0x20 && this.product_ != Interaction.Product.getDefaultInstance()) {
                            this.product_ = Interaction.Product.newBuilder(this.product_).mergeFrom(value).buildInternal();
                        } else {
                            this.product_ = value;
                        }
                        this.bitField1_ |= 0x20;
                    }
                    if (other.hasOrder()) {
                        MessageProto.Profile value = other.getOrder();
                        if ((this.bitField1_ & 0x40) == 0x40 && this.order_ != MessageProto.Profile.getDefaultInstance()) {
                            this.order_ = MessageProto.Profile.newBuilder(this.order_).mergeContent(value).buildInternal();
                        } else {
                            this.order_ = value;
                        }
                        this.bitField1_ |= 0x40;
                    }
                    if (other.hasCoupon()) {
                        Interaction.Coupon value = other.getCoupon();
                        if ((this.bitField1_ & 0x80) == 0x80 && this.coupon_ != Interaction.Coupon.getDefaultInstance()) {
                            this.coupon_ = Interaction.Coupon.newBuilder(this.coupon_).mergeFrom(value).buildInternal();
                        } else {
                            this.coupon_ = value;
                        }
                        this.bitField1_ |= 0x80;
                    }
                    if (other.hasMenu()) {
                        Interaction.Menu value = other.getMenu();
                        if ((this.bitField1_ & 0x100) == 0x100 && this.menu_ != Interaction.Menu.getDefaultInstance()) {
                            this.menu_ = Interaction.Menu.newBuilder(this.menu_).mergeFrom(value).buildInternal();
                        } else {
                            this.menu_ = value;
                        }
                        this.bitField1_ |= 0x100;
                    }
                    if (other.hasMarket()) {
                        MessageProto.Blob value = other.getMarket();
                        if ((this.bitField1_ & 0x200) == 0x200 && this.market_ != MessageProto.Blob.getDefaultInstance()) {
                            this.market_ = MessageProto.Blob.newBuilder(this.market_).mergeContent(value).buildInternal();
                        } else {
                            this.market_ = value;
                        }
                        this.bitField1_ |= 0x200;
                    }
                    // Merged like any other field even though the builder has no setter for
                    // notice; the bit is set inline below.
                    if (other.hasNotice()) {
                        Notification.Notice value = other.getNotice();
                        if ((this.bitField1_ & 0x400) == 0x400 && this.notice_ != Notification.Notice.getDefaultInstance()) {
                            this.notice_ = Notification.Notice.newBuilder(this.notice_).mergeFrom(value).buildInternal();
                        } else {
                            this.notice_ = value;
                        }
                        this.bitField1_ |= 0x400;
                    }
                    if (other.hasPoster()) {
                        Notification.Poster value = other.getPoster();
                        if ((this.bitField1_ & 0x800) == 0x800 && this.poster_ != Notification.Poster.getDefaultInstance()) {
                            this.poster_ = Notification.Poster.newBuilder(this.poster_).mergeFrom(value).buildInternal();
                        } else {
                            this.poster_ = value;
                        }
                        this.bitField1_ |= 0x800;
                    }
                    if (other.hasMap()) {
                        Commerce.MapInfo value = other.getMap();
                        if ((this.bitField1_ & 0x1000) == 0x1000 && this.map_ != Commerce.MapInfo.getDefaultInstance()) {
                            this.map_ = Commerce.MapInfo.newBuilder(this.map_).mergeFrom(value).buildInternal();
                        } else {
                            this.map_ = value;
                        }
                        this.bitField1_ |= 0x1000;
                    }
                    if (other.hasCalendar()) {
                        Commerce.Calendar2 value = other.getCalendar();
                        if ((this.bitField1_ & 0x2000) == 0x2000 && this.calendar_ != Commerce.Calendar2.getDefaultInstance()) {
                            this.calendar_ = Commerce.Calendar2.newBuilder(this.calendar_).mergeFrom(value).buildInternal();
                        } else {
                            this.calendar_ = value;
                        }
                        this.bitField1_ |= 0x2000;
                    }
                    if (other.hasWallet()) {
                        MessageProto.Flagged value = other.getWallet();
                        if ((this.bitField1_ & 0x4000) == 0x4000 && this.wallet_ != MessageProto.Flagged.getDefaultInstance()) {
                            this.wallet_ = MessageProto.Flagged.newBuilder(this.wallet_).mergeContent(value).buildInternal();
                        } else {
                            this.wallet_ = value;
                        }
                        this.bitField1_ |= 0x4000;
                    }
                    if (other.hasMail()) {
                        Finance.Mail value = other.getMail();
                        if ((this.bitField1_ & 0x8000) == 0x8000 && this.mail_ != Finance.Mail.getDefaultInstance()) {
                            this.mail_ = Finance.Mail.newBuilder(this.mail_).mergeFrom(value).buildInternal();
                        } else {
                            this.mail_ = value;
                        }
                        this.bitField1_ |= 0x8000;
                    }
                    if (other.hasContactCard()) {
                        Commerce.ContactCard value = other.getContactCard();
                        if ((this.bitField1_ & 0x10000) == 0x10000 && this.contactCard_ != Commerce.ContactCard.getDefaultInstance()) {
                            this.contactCard_ = Commerce.ContactCard.newBuilder(this.contactCard_).mergeFrom(value).buildInternal();
                        } else {
                            this.contactCard_ = value;
                        }
                        this.bitField1_ |= 0x10000;
                    }
                    if (other.hasPhone()) {
                        Commerce.Phone value = other.getPhone();
                        if ((this.bitField1_ & 0x20000) == 0x20000 && this.phone_ != Commerce.Phone.getDefaultInstance()) {
                            this.phone_ = Commerce.Phone.newBuilder(this.phone_).mergeFrom(value).buildInternal();
                        } else {
                            this.phone_ = value;
                        }
                        this.bitField1_ |= 0x20000;
                    }
                    if (other.hasSms()) {
                        MessageProto.Timestamp value = other.getSms();
                        if ((this.bitField1_ & 0x40000) == 0x40000 && this.sms_ != MessageProto.Timestamp.getDefaultInstance()) {
                            this.sms_ = MessageProto.Timestamp.newBuilder(this.sms_).mergeContent(value).buildInternal();
                        } else {
                            this.sms_ = value;
                        }
                        this.bitField1_ |= 0x40000;
                    }
                    if (other.hasApp()) {
                        MessageProto.IdSet value = other.getApp();
                        if ((this.bitField1_ & 0x80000) == 0x80000 && this.app_ != MessageProto.IdSet.getDefaultInstance()) {
                            this.app_ = MessageProto.IdSet.newBuilder(this.app_).mergeContent(value).buildInternal();
                        } else {
                            this.app_ = value;
                        }
                        this.bitField1_ |= 0x80000;
                    }
                    if (other.hasPayment()) {
                        MessageProto.IdBatch value = other.getPayment();
                        if ((this.bitField1_ & 0x100000) == 0x100000 && this.payment_ != MessageProto.IdBatch.getDefaultInstance()) {
                            this.payment_ = MessageProto.IdBatch.newBuilder(this.payment_).mergeContent(value).buildInternal();
                        } else {
                            this.payment_ = value;
                        }
                        this.bitField1_ |= 0x100000;
                    }
                    if (other.hasBill()) {
                        MessageProto.TimeRange value = other.getBill();
                        if ((this.bitField1_ & 0x200000) == 0x200000 && this.bill_ != MessageProto.TimeRange.getDefaultInstance()) {
                            this.bill_ = MessageProto.TimeRange.newBuilder(this.bill_).mergeContent(value).buildInternal();
                        } else {
                            this.bill_ = value;
                        }
                        this.bitField1_ |= 0x200000;
                    }
                    if (other.hasInvoice()) {
                        MessageProto.Ack value = other.getInvoice();
                        if ((this.bitField1_ & 0x400000) == 0x400000 && this.invoice_ != MessageProto.Ack.getDefaultInstance()) {
                            this.invoice_ = MessageProto.Ack.newBuilder(this.invoice_).mergeContent(value).buildInternal();
                        } else {
                            this.invoice_ = value;
                        }
                        this.bitField1_ |= 0x400000;
                    }
                    if (other.hasTicket()) {
                        MessageProto.ContentPacket value = other.getTicket();
                        if ((this.bitField1_ & 0x800000) == 0x800000 && this.ticket_ != MessageProto.ContentPacket.getDefaultInstance()) {
                            this.ticket_ = MessageProto.ContentPacket.newBuilder(this.ticket_).mergeContent(value).buildInternal();
                        } else {
                            this.ticket_ = value;
                        }
                        this.bitField1_ |= 0x800000;
                    }
                    // rawData is replaced outright through setRawData rather than combined with
                    // this builder's bytes.
                    if (other.hasRawData()) {
                        setRawData(other.getRawData());
                    }
                }
                return this;
            }

            /**
             * Replaces meta whole; use mergeFrom to combine Pair fields instead.
             */
            public final Builder setMeta(Pair value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.meta_ = value;
                this.bitField0_ |= 0x40000;
                return this;
            }

            public final Builder setRedPacket(Finance.RedPacket value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.redPacket_ = value;
                this.bitField0_ |= 0x10000000;
                return this;
            }

            public final Builder setReceipt(Finance.Receipt value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.receipt_ = value;
                this.bitField0_ |= 0x40000000;
                return this;
            }

            public final Builder setTransfer(Finance.Transfer value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.transfer_ = value;
                this.bitField0_ |= 0x20000000;
                return this;
            }

            public final Builder setMail(Finance.Mail value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.mail_ = value;
                this.bitField1_ |= 0x8000;
                return this;
            }

            public final Builder setAddress(Interaction.Address value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.address_ = value;
                this.bitField0_ |= 0x4000000;
                return this;
            }

            public final Builder setForward(Interaction.Forward value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.forward_ = value;
                this.bitField0_ |= 0x200000;
                return this;
            }

            public final Builder setCard(Interaction.Card value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.card_ = value;
                this.bitField0_ |= 0x8000;
                return this;
            }

            public final Builder setSticker(Interaction.Sticker value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.sticker_ = value;
                this.bitField0_ |= 0x1000;
                return this;
            }

            public final Builder setLink(Interaction.Link value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.link_ = value;
                this.bitField0_ |= 0x4000;
                return this;
            }

            public final Builder setLocation(Interaction.Location value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.location_ = value;
                this.bitField0_ |= 0x8;
                return this;
            }

            public final Builder setProduct(Interaction.Product value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.product_ = value;
                this.bitField1_ |= 0x20;
                return this;
            }

            public final Builder setSignature(Interaction.Signature value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.signature_ = value;
                this.bitField0_ |= 0x4;
                return this;
            }

            public final Builder setCoupon(Interaction.Coupon value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.coupon_ = value;
                this.bitField1_ |= 0x80;
                return this;
            }

            public final Builder setContact(Interaction.Contact value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.contact_ = value;
                this.bitField0_ |= 0x1000000;
                return this;
            }

            public final Builder setReply(Interaction.Reply value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.reply_ = value;
                this.bitField0_ |= 0x400000;
                return this;
            }

            public final Builder setAttachments(Interaction.Attachments value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.attachments_ = value;
                this.bitField0_ |= 0x100000;
                return this;
            }

            public final Builder setPicture(Interaction.Picture value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.picture_ = value;
                this.bitField0_ |= 0x2000;
                return this;
            }

            public final Builder setMenu(Interaction.Menu value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.menu_ = value;
                this.bitField1_ |= 0x100;
                return this;
            }

            public final Builder setSchedule(Interaction.Schedule value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.schedule_ = value;
                this.bitField0_ |= 0x8000000;
                return this;
            }

            public final Builder setGroup(Interaction.Group value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.group_ = value;
                this.bitField0_ |= 0x2000000;
                return this;
            }

            public final Builder setVote(Interaction.Vote value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.vote_ = value;
                this.bitField0_ |= 0x800000;
                return this;
            }

            public final Builder setPhone(Commerce.Phone value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.phone_ = value;
                this.bitField1_ |= 0x20000;
                return this;
            }

            public final Builder setContactCard(Commerce.ContactCard value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.contactCard_ = value;
                this.bitField1_ |= 0x10000;
                return this;
            }

            public final Builder setCalendar(Commerce.Calendar2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.calendar_ = value;
                this.bitField1_ |= 0x2000;
                return this;
            }

            public final Builder setMap(Commerce.MapInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.map_ = value;
                this.bitField1_ |= 0x1000;
                return this;
            }

            public final Builder setClientInfo(Transport.Envelope value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.clientInfo_ = value;
                this.bitField0_ |= 0x1;
                return this;
            }

            public final Builder setServerInfo(Transport.Body value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.serverInfo_ = value;
                this.bitField0_ |= 0x2;
                return this;
            }

            public final Builder setSettings(Transport.Payload value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.settings_ = value;
                this.bitField0_ |= 0x80000;
                return this;
            }

            /**
             * Unlike the sub-message setters, the bit is set before the value is stored; after the
             * null check passes, the outcome is the same.
             */
            public final Builder setRawData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField1_ |= 0x1000000;
                this.rawData_ = value;
                return this;
            }

            /**
             * Build with the initialization check; since ChatMessage.isInitialized is always true,
             * the built message is returned.
             */
            public final ChatMessage buildChecked() {
                ChatMessage result = buildInternal();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field reference into a new ChatMessage and rebuilds both masks from the
             * builder's. Sub-messages are shared with the builder, so later setter calls on the
             * builder swap references without changing the returned message.
             */
            public final ChatMessage buildInternal() {
                ChatMessage result = new ChatMessage(this);
                // Both masks are read once into locals, and all the tests below use these copies.
                int from_bitField0_ = this.bitField0_;
                int from_bitField1_ = this.bitField1_;
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                    to_bitField0_ |= 0x1;
                }
                result.clientInfo_ = this.clientInfo_;
                if ((from_bitField0_ & 0x2) == 0x2) {
                    to_bitField0_ |= 0x2;
                }
                result.serverInfo_ = this.serverInfo_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x4;
                }
                result.signature_ = this.signature_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x8;
                }
                result.location_ = this.location_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x10;
                }
                result.reference_ = this.reference_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x20;
                }
                result.quote_ = this.quote_;
                if ((from_bitField0_ & 0x40) == 0x40) {
                    to_bitField0_ |= 0x40;
                }
                result.mention_ = this.mention_;
                if ((from_bitField0_ & 0x80) == 0x80) {
                    to_bitField0_ |= 0x80;
                }
                result.emoticon_ = this.emoticon_;
                if ((from_bitField0_ & 0x100) == 0x100) {
                    to_bitField0_ |= 0x100;
                }
                result.voice_ = this.voice_;
                if ((from_bitField0_ & 0x200) == 0x200) {
                    to_bitField0_ |= 0x200;
                }
                result.audio_ = this.audio_;
                if ((from_bitField0_ & 0x400) == 0x400) {
                    to_bitField0_ |= 0x400;
                }
                result.video_ = this.video_;
                if ((from_bitField0_ & 0x800) == 0x800) {
                    to_bitField0_ |= 0x800;
                }
                result.file_ = this.file_;
                if ((from_bitField0_ & 0x1000) == 0x1000) {
                    to_bitField0_ |= 0x1000;
                }
                result.sticker_ = this.sticker_;
                if ((from_bitField0_ & 0x2000) == 0x2000) {
                    to_bitField0_ |= 0x2000;
                }
                result.picture_ = this.picture_;
                if ((from_bitField0_ & 0x4000) == 0x4000) {
                    to_bitField0_ |= 0x4000;
                }
                result.link_ = this.link_;
                if ((from_bitField0_ & 0x8000) == 0x8000) {
                    to_bitField0_ |= 0x8000;
                }
                result.card_ = this.card_;
                if ((from_bitField0_ & 0x10000) == 0x10000) {
                    to_bitField0_ |= 0x10000;
                }
                result.richText_ = this.richText_;
                if ((from_bitField0_ & 0x20000) == 0x20000) {
                    to_bitField0_ |= 0x20000;
                }
                result.tag_ = this.tag_;
                if ((from_bitField0_ & 0x40000) == 0x40000) {
                    to_bitField0_ |= 0x40000;
                }
                result.meta_ = this.meta_;
                if ((from_bitField0_ & 0x80000) == 0x80000) {
                    to_bitField0_ |= 0x80000;
                }
                result.settings_ = this.settings_;
                if ((from_bitField0_ & 0x100000) == 0x100000) {
                    to_bitField0_ |= 0x100000;
                }
                result.attachments_ = this.attachments_;
                if ((from_bitField0_ & 0x200000) == 0x200000) {
                    to_bitField0_ |= 0x200000;
                }
                result.forward_ = this.forward_;
                if ((from_bitField0_ & 0x400000) == 0x400000) {
                    to_bitField0_ |= 0x400000;
                }
                result.reply_ = this.reply_;
                if ((from_bitField0_ & 0x800000) == 0x800000) {
                    to_bitField0_ |= 0x800000;
                }
                result.vote_ = this.vote_;
                if ((from_bitField0_ & 0x1000000) == 0x1000000) {
                    to_bitField0_ |= 0x1000000;
                }
                result.contact_ = this.contact_;
                if ((from_bitField0_ & 0x2000000) == 0x2000000) {
                    to_bitField0_ |= 0x2000000;
                }
                result.group_ = this.group_;
                if ((from_bitField0_ & 0x4000000) == 0x4000000) {
                    to_bitField0_ |= 0x4000000;
                }
                result.address_ = this.address_;
                if ((from_bitField0_ & 0x8000000) == 0x8000000) {
                    to_bitField0_ |= 0x8000000;
                }
                result.schedule_ = this.schedule_;
                if ((from_bitField0_ & 0x10000000) == 0x10000000) {
                    to_bitField0_ |= 0x10000000;
                }
                result.redPacket_ = this.redPacket_;
                if ((from_bitField0_ & 0x20000000) == 0x20000000) {
                    to_bitField0_ |= 0x20000000;
                }
                result.transfer_ = this.transfer_;
                if ((from_bitField0_ & 0x40000000) == 0x40000000) {
                    to_bitField0_ |= 0x40000000;
                }
                result.receipt_ = this.receipt_;
                // Sign-bit test against Integer.MIN_VALUE, the same int as 0x80000000.
                if ((from_bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                    to_bitField0_ |= 0x80000000;
                }
                result.command_ = this.command_;
                // The tests switch to bitField1_ for event and every field after it.
                if ((from_bitField1_ & 0x1) == 0x1) {
                    to_bitField1_ |= 0x1;
                }
                result.event_ = this.event_;
                if ((from_bitField1_ & 0x2) == 0x2) {
                    to_bitField1_ |= 0x2;
                }
                result.poll_ = this.poll_;
                if ((from_bitField1_ & 0x4) == 0x4) {
                    to_bitField1_ |= 0x4;
                }
                result.survey_ = this.survey_;
                if ((from_bitField1_ & 0x8) == 0x8) {
                    to_bitField1_ |= 0x8;
                }
                result.ballot_ = this.ballot_;
                if ((from_bitField1_ & 0x10) == 0x10) {
                    to_bitField1_ |= 0x10;
                }
                result.rating_ = this.rating_;
                if ((from_bitField1_ & 0x20) == 0x20) {
                    to_bitField1_ |= 0x20;
                }
                result.product_ = this.product_;
                if ((from_bitField1_ & 0x40) == 0x40) {
                    to_bitField1_ |= 0x40;
                }
                result.order_ = this.order_;
                if ((from_bitField1_ & 0x80) == 0x80) {
                    to_bitField1_ |= 0x80;
                }
                result.coupon_ = this.coupon_;
                if ((from_bitField1_ & 0x100) == 0x100) {
                    to_bitField1_ |= 0x100;
                }
                result.menu_ = this.menu_;
                if ((from_bitField1_ & 0x200) == 0x200) {
                    to_bitField1_ |= 0x200;
                }
                result.market_ = this.market_;
                if ((from_bitField1_ & 0x400) == 0x400) {
                    to_bitField1_ |= 0x400;
                }
                result.notice_ = this.notice_;
                if ((from_bitField1_ & 0x800) == 0x800) {
                    to_bitField1_ |= 0x800;
                }
                result.poster_ = this.poster_;
                if ((from_bitField1_ & 0x1000) == 0x1000) {
                    to_bitField1_ |= 0x1000;
                }
                result.map_ = this.map_;
                if ((from_bitField1_ & 0x2000) == 0x2000) {
                    to_bitField1_ |= 0x2000;
                }
                result.calendar_ = this.calendar_;
                if ((from_bitField1_ & 0x4000) == 0x4000) {
                    to_bitField1_ |= 0x4000;
                }
                result.wallet_ = this.wallet_;
                if ((from_bitField1_ & 0x8000) == 0x8000) {
                    to_bitField1_ |= 0x8000;
                }
                result.mail_ = this.mail_;
                if ((from_bitField1_ & 0x10000) == 0x10000) {
                    to_bitField1_ |= 0x10000;
                }
                result.contactCard_ = this.contactCard_;
                if ((from_bitField1_ & 0x20000) == 0x20000) {
                    to_bitField1_ |= 0x20000;
                }
                result.phone_ = this.phone_;
                if ((from_bitField1_ & 0x40000) == 0x40000) {
                    to_bitField1_ |= 0x40000;
                }
                result.sms_ = this.sms_;
                if ((from_bitField1_ & 0x80000) == 0x80000) {
                    to_bitField1_ |= 0x80000;
                }
                result.app_ = this.app_;
                if ((from_bitField1_ & 0x100000) == 0x100000) {
                    to_bitField1_ |= 0x100000;
                }
                result.payment_ = this.payment_;
                if ((from_bitField1_ & 0x200000) == 0x200000) {
                    to_bitField1_ |= 0x200000;
                }
                result.bill_ = this.bill_;
                if ((from_bitField1_ & 0x400000) == 0x400000) {
                    to_bitField1_ |= 0x400000;
                }
                result.invoice_ = this.invoice_;
                if ((from_bitField1_ & 0x800000) == 0x800000) {
                    to_bitField1_ |= 0x800000;
                }
                result.ticket_ = this.ticket_;
                if ((from_bitField1_ & 0x1000000) == 0x1000000) {
                    to_bitField1_ |= 0x1000000;
                }
                result.rawData_ = this.rawData_;
                // Both masks are assigned last, after every field reference is in place.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                return result;
            }

            /**
             * Interface entry point that routes to buildChecked so the check runs.
             */
            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            /**
             * Returns the result without the initialization check.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * Both clear entry points share clearFields.
             */
            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            /**
             * This and the next three clone variants all return a new builder through copy.
             */
            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return copy();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return copy();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return copy();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return copy();
            }

            /**
             * Both default-instance getters return ChatMessage's shared default.
             */
            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return ChatMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return ChatMessage.getDefaultInstance();
            }

            /**
             * No required fields, so any builder state can be built.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream entry points use mergeFromStream.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * Casts to ChatMessage; any other message type throws ClassCastException.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
                return mergeFrom((ChatMessage) other);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }
        }
    }
}
