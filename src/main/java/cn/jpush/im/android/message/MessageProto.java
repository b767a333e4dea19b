/*
 * Implements a family of immutable protobuf-lite message types, each paired with a mutable builder
 * and an empty marker interface that both sides implement. Data reaches a message in one of two
 * ways: through a builder's setters and mergeContent, or through mergeFromStream, which reads a
 * CodedInputStream tag by tag. buildInternal then copies the builder's fields and presence bits
 * into a new message. Each message records which optional fields are present in a bitField0_ mask,
 * caches its encoded length in getSerializedSize, and writeTo emits only present fields, in
 * ascending field-number order. Repeated fields follow a copy-on-write rule: buildInternal freezes
 * the builder's list and shares it with the message, and the builder copies the list again before
 * its next change. EntryBatchList nests EntryBatch, which nests Entry, and
 * EntryBatchList.parseFrom is the only static parse method these classes define.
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
 * Has no fields or methods of its own; it only gathers the nested message, builder and interface
 * types under one outer name.
 */
public final class MessageProto {
    /**
     * Immutable message with four fields: an int code (field 1), a ByteString payload (field 2), a
     * boolean urgent flag (field 3) and a repeated list of long ids (field 4). Bits 1, 2 and 4 of
     * bitField0_ record which of the three singular fields were set. The ids list has no presence
     * bit; an empty list means no ids.
     */
    public static final class ContentPacket extends GeneratedMessageLite implements
            ContentPacketOrBuilder {

        /**
         * A shared instance with every presence bit clear. Each builder's mergeContent compares
         * against it by identity, so merging it is a no-op. getDefaultInstanceForType returns it
         * as the type's prototype.
         */
        private static final ContentPacket DEFAULT_INSTANCE;

        static {
            // Built with the private no-arg constructor, so both memo fields start at -1. The
            // defaults assigned next make ids_ an empty list instead of null, which
            // getSerializedSize and writeTo need because they iterate it without a null check.
            ContentPacket contentpacket = new ContentPacket();
            DEFAULT_INSTANCE = contentpacket;
            contentpacket.code_ = 0;
            contentpacket.payload_ = ByteString.a;
            contentpacket.urgent_ = false;
            contentpacket.ids_ = Collections.emptyList();
        }

        public static ContentPacket getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ContentPacketBuilder newBuilder() {
            return ContentPacketBuilder.create();
        }

        /**
         * Presence is read only from bit 1, which buildInternal copies from the builder. A code
         * explicitly set to 0 therefore still reports true, while the default instance reports
         * false even though getCode returns 0 in both cases.
         */
        public final boolean hasCode() {
            return (((bitField0_ & 1) == 1) ? true : false);
        }

        public final int getCode() {
            return code_;
        }

        /**
         * Bit 2 is set by setPayload, by the tag-18 branch of the parser, or through mergeContent;
         * a payload equal to the default value still counts as present once any of these ran.
         */
        public final boolean hasPayload() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final ByteString getPayload() {
            return payload_;
        }

        public final boolean hasUrgent() {
            return (((bitField0_ & 4) == 4) ? true : false);
        }

        public final boolean getUrgent() {
            return urgent_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, using -1 to
         * mean not yet computed. The cache stays valid because only buildInternal and the static
         * initializer write the message's fields, and both finish before any caller can ask for
         * the size.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            // Only present fields contribute, and the bits tested here must match the bits tested
            // in writeTo. If the two disagreed, the cached length would differ from the number of
            // bytes actually written.
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.i(1, code_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.c(2, payload_);
            if ((bitField0_ & 4) == 4)
                i += CodedOutputStream.b(3, urgent_);
            // b sums only the per-value terms of the ids; the tag bytes for those values are added
            // separately on the next statement.
            int b = 0;
            for (int k = 0; k < ids_.size(); k++)
                b += CodedOutputStream.f(ids_.get(k).longValue());

            // Each id goes out as its own field-4 entry with wire type 0. Its tag is 4*8+0 = 32,
            // which fits in a single varint byte, so one byte per element is added. Example: three
            // ids add 3 bytes on top of b.
            int serializedSize1 = i + b + ids_.size() * 1;
            memoizedSerializedSize = serializedSize1;
            return serializedSize1;
        }

        /**
         * No field is required, so the memo only ever holds -1 or 1. The first call stores 1, and
         * every call returns true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return ContentPacketBuilder.create();
        }

        /**
         * Returns a fresh builder with every present field copied in. The ids list is adopted by
         * reference because the new builder's list starts empty; the builder's first change then
         * copies it through ensureIdsIsMutable.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return ContentPacketBuilder.create().mergeContent(this);
        }

        /**
         * Java serialization hook. The replacement object is whatever the superclass's
         * writeReplace returns, so the serialized form is decided there.
         */
        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // The returned size is discarded. The call is made for its side effect of filling
            // memoizedSerializedSize before any bytes are written.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.c(1, code_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, payload_);
            if ((bitField0_ & 4) == 4)
                codedOutputStream.a(3, urgent_);
            // Ids are written unpacked, one tag per element, which is why mergeFromStream also
            // accepts tag 32. A list that arrived packed under tag 34 is written back out in this
            // unpacked form.
            for (int k = 0; k < ids_.size(); k++)
                codedOutputStream.a(4, ids_.get(k).longValue());
        }

        /**
         * Used only by the static initializer for DEFAULT_INSTANCE. Both memo fields start at -1
         * so the first size query and the first initialization query each compute their value.
         */
        private ContentPacket() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * Passes the builder on to the superclass constructor and resets both memo fields;
         * buildInternal copies the actual field values in afterwards.
         */
        private ContentPacket(ContentPacketBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * The byte argument is ignored; buildInternal calls this overload with (byte) 0 and it
         * simply forwards to the private constructor.
         */
        ContentPacket(ContentPacketBuilder builder, byte b) {
            this(builder);
        }

        /**
         * Returns a builder seeded with the present fields of instance. It is equivalent to
         * toBuilder but typed as ContentPacketBuilder, so the typed setters can be chained without
         * a cast.
         */
        public static ContentPacketBuilder newBuilder(ContentPacket instance) {
            return ContentPacketBuilder.create().mergeContent(instance);
        }

        /**
         * Mutable counterpart that accumulates field values and presence bits until buildInternal
         * snapshots them. In this builder, bit 8 of bitField0_ means something different from the
         * message's bits: it marks ids_ as a private ArrayList this builder may change in place.
         */
        public static final class ContentPacketBuilder extends
                GeneratedMessageLite.Builder implements ContentPacketOrBuilder {

            private ContentPacketBuilder() {
            }

            /**
             * Builds, then checks initialization. Because ContentPacket.isInitialized always
             * returns true, this returns exactly the object buildInternal produced.
             */
            public final ContentPacket buildChecked() {
                ContentPacket contentPacket = buildInternal();
                if (!contentPacket.isInitialized())
                    throw newUninitializedMessageException(contentPacket);
                else
                    return contentPacket;
            }

            /**
             * Setting a value marks the field present even when it is 0, so the value will be
             * serialized. Only clearFields removes the bit again.
             */
            public final ContentPacketBuilder setCode(int code) {
                bitField0_ |= 1;
                code_ = code;
                return this;
            }

            /**
             * Rejects null with a NullPointerException before touching any state, so a failed call
             * leaves both payload_ and bit 2 as they were.
             */
            public final ContentPacketBuilder setPayload(ByteString payloadIn) {
                if (payloadIn != null) {
                    bitField0_ |= 2;
                    payload_ = payloadIn;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public final ContentPacketBuilder setUrgent(boolean urgent) {
                bitField0_ |= 4;
                urgent_ = urgent;
                return this;
            }

            /**
             * ensureIdsIsMutable must run first. ids_ may be Collections.emptyList or an
             * unmodifiable list shared with a built message, and adding to either would throw
             * UnsupportedOperationException.
             */
            public final ContentPacketBuilder addAllIds(Iterable<? extends Long> idsIn) {
                ensureIdsIsMutable();
                GeneratedMessageLite.Builder.addAll(idsIn, ids_);
                return this;
            }

            /**
             * The constructor is private, so this is how every builder for this type is obtained;
             * newBuilder, toBuilder and newBuilderForType all route through it.
             */
            static ContentPacketBuilder create() {
                return new ContentPacketBuilder();
            }

            /**
             * Resets every field to the value the default instance holds and clears its presence
             * bit. The masks -2, -3, -5 and -9 are the two's-complement complements of 1, 2, 4 and
             * 8, so each AND clears exactly one bit and keeps the rest.
             */
            private ContentPacketBuilder clearFields() {
                super.clear_2();
                code_ = 0;
                bitField0_ = bitField0_ & -2;
                payload_ = ByteString.a;
                bitField0_ = bitField0_ & -3;
                urgent_ = false;
                bitField0_ = bitField0_ & -5;
                // Clearing bit 8 together with resetting to the empty list means a later add will
                // copy into a new ArrayList instead of attempting to modify Collections.emptyList.
                ids_ = Collections.emptyList();
                bitField0_ = bitField0_ & -9;
                return this;
            }

            /**
             * The other message's singular fields overwrite this builder's values only where they
             * are present in that message; ids are appended, never replaced. The identity check
             * against the default instance skips all work when there is nothing to merge.
             */
            public final ContentPacketBuilder mergeContent(ContentPacket contentPacket) {
                if (contentPacket == ContentPacket.getDefaultInstance())
                    return this;
                if (contentPacket.hasCode())
                    setCode(contentPacket.getCode());
                if (contentPacket.hasPayload())
                    setPayload(contentPacket.getPayload());
                if (contentPacket.hasUrgent())
                    setUrgent(contentPacket.getUrgent());
                // If this builder has no ids yet, the other message's list is reused without
                // copying and bit 8 is cleared, marking it as not owned. Otherwise the local list
                // is made owned and the incoming ids are appended after the existing ones.
                // Example: local [1, 2] merged with [3] gives [1, 2, 3].
                if (!contentPacket.ids_.isEmpty())
                    if (ids_.isEmpty()) {
                        ids_ = contentPacket.ids_;
                        bitField0_ = bitField0_ & -9;
                    } else {
                        ensureIdsIsMutable();
                        ids_.addAll(contentPacket.ids_);
                    }
                return this;
            }

            /**
             * Reads tags until it meets tag 0 or parseUnknownField declines a tag. It dispatches
             * on the full tag value, which in the protobuf wire format equals field number times 8
             * plus wire type.
             */
            private ContentPacketBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        // Field numbers start at 1, so no valid field yields tag 0; reaching it
                        // ends the loop.
                        case 0:
                            done = true;
                            break;

                        // Tag 8 is field 1 with wire type 0 (varint), the code. A repeated
                        // occurrence overwrites the earlier value, so the last one on the wire
                        // wins.
                        case 8:
                            bitField0_ = bitField0_ | 1;
                            code_ = codedInputStream.m();
                            break;

                        // Tag 18 is field 2 with wire type 2 (length-delimited), the payload
                        // bytes.
                        case 18:
                            bitField0_ = bitField0_ | 2;
                            payload_ = codedInputStream.l();
                            break;

                        // Tag 24 is field 3 as a varint, the urgent flag.
                        case 24:
                            bitField0_ = bitField0_ | 4;
                            urgent_ = codedInputStream.j();
                            break;

                        // Tag 32 is field 4 as a single varint: one unpacked id per tag, appended
                        // in wire order.
                        case 32:
                            ensureIdsIsMutable();
                            ids_.add(codedInputStream.e());
                            break;

                        case 34: // packed repeated values
                            // Tag 34 is field 4 with wire type 2, a packed block of ids. The value
                            // j saved before the loop must be handed back to g after it, and
                            // values are read only while x() stays positive. The block's ids are
                            // therefore appended in order after any ids already present.
                            int j = codedInputStream.f(codedInputStream.s());
                            while (codedInputStream.x() > 0) {
                                long value = codedInputStream.e();
                                ensureIdsIsMutable();
                                ids_.add(value);
                            }
                            codedInputStream.g(j);
                            break;

                        default:
                            // Any other tag goes to the inherited parseUnknownField; when it
                            // returns false, parsing stops exactly as it does at tag 0.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            /**
             * Copies every field into the new message whether or not its bit is set, then rebuilds
             * the message's presence mask from builder bits 1, 2 and 4 only, so the ownership bit
             * 8 never reaches the message. Example: builder bits 0b1011 (code, payload, ids owned)
             * become message bits 0b0011.
             */
            public final ContentPacket buildInternal() {
                ContentPacket contentPacket = new ContentPacket(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                contentPacket.code_ = code_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                contentPacket.payload_ = payload_;
                if ((bitField0_ & 4) == 4)
                    i |= 4;
                contentPacket.urgent_ = urgent_;
                // Before sharing an owned list with the message, this wraps it as unmodifiable and
                // drops ownership. The built message then cannot observe later builder changes,
                // because the builder's next add copies the list first.
                if ((bitField0_ & 8) == 8) {
                    ids_ = Collections.unmodifiableList(ids_);
                    bitField0_ = bitField0_ & -9;
                }
                contentPacket.ids_ = ids_;
                contentPacket.bitField0_ = i;
                return contentPacket;
            }

            /**
             * Copy-on-write guard. When bit 8 is clear, ids_ may be shared or immutable, so it is
             * replaced by a fresh ArrayList copy and the bit is set. When the bit is already set,
             * the list is used as it is.
             */
            private void ensureIdsIsMutable() {
                if ((bitField0_ & 8) != 8) {
                    ids_ = new ArrayList<Long>(ids_);
                    bitField0_ = bitField0_ | 8;
                }
            }

            /**
             * Snapshots this builder through buildInternal and merges the snapshot into a new
             * builder. As a side effect, this builder's ids list is frozen and bit 8 cleared, so
             * both builders share one immutable list until either adds an id and copies it.
             */
            private ContentPacketBuilder cloneBuilder() {
                return new ContentPacketBuilder().mergeContent(buildInternal());
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            /**
             * Skips the initialization check that build performs; for this type both return
             * equivalent messages.
             */
            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            /**
             * clear_2 and clear are two inherited entry points with different return types; both
             * delegate to clearFields so they reset identically.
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
             * The four clone overrides differ only in declared return type and all return the same
             * cloneBuilder result.
             */
            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return ContentPacket.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return ContentPacket.getDefaultInstance();
            }

            /**
             * With no required fields, a builder counts as complete in any state.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Both stream-merge overrides delegate to mergeFromStream, so a parsing change made
             * there applies to each of them.
             */
            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // The cast assumes the argument is a ContentPacket; any other message type fails
                // with a ClassCastException before mergeContent runs.
                return mergeContent((ContentPacket) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bits 1, 2 and 4 mark code, payload and urgent as set; bit 8 marks ownership of ids_,
             * not presence.
             */
            private int bitField0_;
            private int code_;
            /**
             * Starts at ByteString.a, the same value clearFields restores and the default instance
             * holds.
             */
            private ByteString payload_ = ByteString.a;
            private boolean urgent_;
            /**
             * Starts as the shared immutable empty list; the first change replaces it through
             * ensureIdsIsMutable.
             */
            private List<Long> ids_ = Collections.emptyList();
        }

        /**
         * Presence mask written only by buildInternal: bit 1 for code, bit 2 for payload, bit 4
         * for urgent.
         */
        private int bitField0_;
        private int code_;
        private ByteString payload_;
        private boolean urgent_;
        /**
         * May be the same list object the producing builder still references. Either it is an
         * unmodifiable wrapper, or the builder has marked it as not owned, so neither side changes
         * it in place.
         */
        private List<Long> ids_;
        /**
         * Holds -1 until isInitialized first runs, then 1.
         */
        private int memoizedIsInitialized;
        /**
         * Holds -1 until getSerializedSize first runs, then the cached byte count that writeTo's
         * size call relies on.
         */
        private int memoizedSerializedSize;
    }

    /**
     * Declares no methods of its own; both ContentPacket and its builder implement it.
     */
    public interface ContentPacketOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long messageId (field 1, bit 1) and an optional int resultCode
     * (field 2, bit 2); it has no repeated fields.
     */
    public static final class Ack extends GeneratedMessageLite implements AckOrBuilder {

        /**
         * Identity sentinel for AckBuilder.mergeContent and the prototype returned by
         * getDefaultInstanceForType; both of its presence bits are clear.
         */
        private static final Ack DEFAULT_INSTANCE;

        static {
            Ack ack = new Ack();
            DEFAULT_INSTANCE = ack;
            ack.messageId_ = 0L;
            ack.resultCode_ = 0;
        }

        public static Ack getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static AckBuilder newBuilder() {
            return AckBuilder.create();
        }

        /**
         * True only when bit 1 was copied from a builder that set messageId, so a messageId of 0
         * that was set explicitly still reports present.
         */
        public final boolean hasMessageId() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getMessageId() {
            return messageId_;
        }

        public final boolean hasResultCode() {
            return (((bitField0_ & 2) == 2) ? true : false);
        }

        public final int getResultCode() {
            return resultCode_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Sums the terms of the two present fields and caches the result. When neither field is
         * set, the cached size is 0 and writeTo writes nothing.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, messageId_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.i(2, resultCode_);
            memoizedSerializedSize = i;
            return i;
        }

        @Override
        public final boolean isInitialized() {
            // The memo moves from -1 to 1 on the first call and never holds any other value, so
            // the result is always true.
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return AckBuilder.create();
        }

        /**
         * Creates a builder carrying over only the present fields; an absent messageId stays
         * absent in the builder.
         */
        @Override
        public final MessageLite.Builder toBuilder() {
            return AckBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Called only to fill the size cache before writing; the returned value is not used.
            getSerializedSize();
            // messageId is written before resultCode, in the same field order getSerializedSize
            // used to sum them.
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, messageId_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.c(2, resultCode_);
        }

        /**
         * Used for DEFAULT_INSTANCE; both memo fields start at -1 so their values are computed
         * lazily.
         */
        private Ack() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Ack(AckBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * The byte argument is ignored; buildInternal calls this overload with (byte) 0.
         */
        Ack(AckBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Same result as toBuilder, but typed as AckBuilder so the typed setters can be chained
         * directly.
         */
        public static AckBuilder newBuilder(Ack instance) {
            return AckBuilder.create().mergeContent(instance);
        }

        /**
         * Collects messageId and resultCode along with their presence bits. With no repeated
         * field, every bit here is a presence bit, unlike ContentPacketBuilder's ownership bit.
         */
        public static final class AckBuilder extends GeneratedMessageLite.Builder implements
                AckOrBuilder {

            /**
             * Marks resultCode present even for 0, so a message built afterwards will serialize
             * it.
             */
            public final AckBuilder setResultCode(int resultCode) {
                bitField0_ |= 2;
                resultCode_ = resultCode;
                return this;
            }

            public final AckBuilder setMessageId(long messageId) {
                bitField0_ |= 1;
                messageId_ = messageId;
                return this;
            }

            /**
             * Overwrites only the fields present in ack; a field absent in ack keeps this
             * builder's value and bit. Example: a builder with messageId 7 merged with an ack
             * holding only resultCode 2 ends with messageId 7 and resultCode 2.
             */
            public final AckBuilder mergeContent(Ack ack) {
                if (ack != Ack.getDefaultInstance()) {
                    if (ack.hasMessageId())
                        setMessageId(ack.getMessageId());
                    if (ack.hasResultCode())
                        setResultCode(ack.getResultCode());
                }
                return this;
            }

            /**
             * Because Ack.isInitialized always returns true, this returns the buildInternal result
             * unchanged.
             */
            public final Ack buildChecked() {
                Ack ack = buildInternal();
                if (!ack.isInitialized())
                    throw newUninitializedMessageException(ack);
                else
                    return ack;
            }

            private AckBuilder() {
            }

            /**
             * Tag 8 is field 1 as a varint (messageId) and tag 16 is field 2 as a varint
             * (resultCode). A repeated tag overwrites the earlier value, and tag 0 ends the loop.
             */
            private AckBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            messageId_ = codedInputStream.e();
                            break;

                        case 16:
                            bitField0_ = bitField0_ | 2;
                            resultCode_ = codedInputStream.m();
                            break;

                        default:
                            // Unrecognised tags are handed to the inherited parseUnknownField; a
                            // false result stops parsing.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            /**
             * Copies both values unconditionally and copies the presence bits one for one, since
             * in this builder bits 1 and 2 serve only as presence bits.
             */
            public final Ack buildInternal() {
                Ack ack = new Ack(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                ack.messageId_ = messageId_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                ack.resultCode_ = resultCode_;
                ack.bitField0_ = i;
                return ack;
            }

            static AckBuilder create() {
                return new AckBuilder();
            }

            /**
             * The masks -2 and -3 clear bits 1 and 2, leaving the builder indistinguishable from a
             * freshly created one.
             */
            private AckBuilder clearFields() {
                super.clear_2();
                messageId_ = 0L;
                bitField0_ = bitField0_ & -2;
                resultCode_ = 0;
                bitField0_ = bitField0_ & -3;
                return this;
            }

            /**
             * Round-trips through a built message, so only present fields reach the clone; a value
             * stored without its bit would not carry over, though the setters always set both.
             */
            private AckBuilder cloneBuilder() {
                return new AckBuilder().mergeContent(buildInternal());
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Ack.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Ack.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * The cast throws ClassCastException for any message that is not an Ack.
             */
            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                return mergeContent((Ack) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bit 1 marks messageId and bit 2 marks resultCode as set.
             */
            private int bitField0_;
            private long messageId_;
            private int resultCode_;
        }

        /**
         * Message presence mask, copied verbatim from the builder by buildInternal.
         */
        private int bitField0_;
        private long messageId_;
        private int resultCode_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface AckOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional ByteString key (field 1, bit 1) and a repeated list of embedded
     * Entry messages (field 2). The list has no presence bit; an empty list simply means no
     * entries.
     */
    public static final class EntryBatch extends GeneratedMessageLite implements
            EntryBatchOrBuilder {

        /**
         * Sentinel compared by identity in EntryBatchBuilder.mergeContent; its key is ByteString.a
         * and its entry list is empty.
         */
        private static final EntryBatch DEFAULT_INSTANCE;

        static {
            // The entry list is assigned an empty list so that getSerializedSize and writeTo can
            // loop over it without a null check.
            EntryBatch entrybatch = new EntryBatch();
            DEFAULT_INSTANCE = entrybatch;
            entrybatch.key_ = ByteString.a;
            entrybatch.entries_ = Collections.emptyList();
        }

        public static EntryBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static EntryBatchBuilder newBuilder() {
            return EntryBatchBuilder.create();
        }

        /**
         * Reads bit 1, set only when the builder or parser supplied a key.
         */
        public final boolean hasKey() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final ByteString getKey() {
            return key_;
        }

        /**
         * Returns the stored list itself, which may also be referenced by the builder that
         * produced this message; callers must treat it as read-only.
         */
        public final List<Entry> getEntriesList() {
            return entries_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the total under the -1 sentinel; each entry contributes its own term with field
         * number 2, in list order.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.c(1, key_);
            // An empty entries_ adds nothing, so a batch with only a key costs just the key's
            // term.
            for (int k = 0; k < entries_.size(); k++)
                i += CodedOutputStream.g(2, entries_.get(k));

            memoizedSerializedSize = i;
            return i;
        }

        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return EntryBatchBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return EntryBatchBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * The key goes first, then each entry in list order; parsing the output back through
         * mergeFromStream appends the entries in that same order.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing; the return value is unused.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, key_);
            for (int k = 0; k < entries_.size(); k++)
                codedOutputStream.c(2, entries_.get(k));
        }

        /**
         * Reserved for DEFAULT_INSTANCE; both memo fields start uncomputed at -1.
         */
        private EntryBatch() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private EntryBatch(EntryBatchBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * Ignores the byte argument; buildInternal calls it with (byte) 0.
         */
        EntryBatch(EntryBatchBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Bit 1 marks that a key is present; bit 2 marks that entries_ is an ArrayList this
         * builder owns and may change in place.
         */
        public static final class EntryBatchBuilder extends GeneratedMessageLite.Builder implements
                EntryBatchOrBuilder {

            private EntryBatchBuilder() {
            }

            /**
             * Copies the key only when it is present. The null check throws before any field is
             * changed, so a failed merge leaves this builder untouched.
             */
            public final EntryBatchBuilder mergeContent(EntryBatch entrybatch) {
                if (entrybatch == EntryBatch.getDefaultInstance())
                    return this;
                if (entrybatch.hasKey()) {
                    ByteString key = entrybatch.getKey();
                    if (key != null)
                    {
                        bitField0_ |= 1;
                        key_ = key;
                    } else {
                        throw new NullPointerException();
                    }
                }
                // Entries are appended, never replaced. An empty local list adopts the other list
                // by reference with bit 2 cleared; otherwise the local list is made owned and the
                // other entries are added at its end.
                if (!entrybatch.entries_.isEmpty())
                    if (entries_.isEmpty()) {
                        entries_ = entrybatch.entries_;
                        bitField0_ = bitField0_ & -3;
                    } else {
                        ensureEntriesIsMutable();
                        entries_.addAll(entrybatch.entries_);
                    }
                return this;
            }

            /**
             * Tag 10 is field 1 with wire type 2 (the key); tag 18 is field 2 with wire type 2,
             * carrying one embedded Entry per occurrence.
             */
            private EntryBatchBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 10:
                            bitField0_ = bitField0_ | 1;
                            key_ = codedInputStream.l();
                            break;

                        case 18:
                            // Each embedded entry is read into a fresh Entry builder through the
                            // stream's a method, built with buildInternal (skipping the
                            // initialization check), and appended. A batch carrying three entry
                            // tags ends with three entries in wire order.
                            Entry.EntryBuilder entry_builder = Entry.newBuilder();
                            codedInputStream.a(entry_builder, extensionregistrylite);
                            Entry entry = entry_builder.buildInternal();
                            // The guard must run before the add, because entries_ may still be
                            // Collections.emptyList or a frozen shared list.
                            ensureEntriesIsMutable();
                            entries_.add(entry);
                            break;

                        default:
                            // Unknown tags go to the inherited parseUnknownField; a false result
                            // ends the loop.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            /**
             * The only way to obtain this builder, since its constructor is private.
             */
            static EntryBatchBuilder create() {
                return new EntryBatchBuilder();
            }

            /**
             * The mask -2 clears the key bit and -3 clears the ownership bit, so the next add
             * copies away from the fresh empty list.
             */
            private EntryBatchBuilder clearFields() {
                super.clear_2();
                key_ = ByteString.a;
                bitField0_ = bitField0_ & -2;
                entries_ = Collections.emptyList();
                bitField0_ = bitField0_ & -3;
                return this;
            }

            /**
             * Snapshots through buildInternal, which freezes this builder's entry list and drops
             * its ownership, so the clone and the original share that list until one of them adds
             * an entry.
             */
            private EntryBatchBuilder cloneBuilder() {
                return new EntryBatchBuilder().mergeContent(buildInternal());
            }

            /**
             * Only the key's presence reaches the message, as bit 1; bit 2 tracks list ownership
             * and is not copied. An owned list is wrapped unmodifiable and ownership dropped, so
             * the message and the builder can share it.
             */
            public final EntryBatch buildInternal() {
                EntryBatch entrybatch = new EntryBatch(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                entrybatch.key_ = key_;
                if ((bitField0_ & 2) == 2) {
                    entries_ = Collections.unmodifiableList(entries_);
                    bitField0_ = bitField0_ & -3;
                }
                entrybatch.entries_ = entries_;
                entrybatch.bitField0_ = i;
                return entrybatch;
            }

            /**
             * Copy-on-write guard: a not-owned list is replaced by an ArrayList copy and bit 2 is
             * set; an owned list is used as it is.
             */
            private void ensureEntriesIsMutable() {
                if ((bitField0_ & 2) != 2) {
                    entries_ = new ArrayList<Entry>(entries_);
                    bitField0_ = bitField0_ | 2;
                }
            }

            /**
             * Performs the initialization check inline rather than through a buildChecked method,
             * with the same outcome: the message buildInternal produced, since isInitialized
             * always yields true.
             */
            @Override
            public final MessageLite build() {
                EntryBatch entrybatch = buildInternal();
                if (!entrybatch.isInitialized())
                    throw newUninitializedMessageException(entrybatch);
                else
                    return entrybatch;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return EntryBatch.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return EntryBatch.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // The cast throws ClassCastException unless the argument is an EntryBatch.
                return mergeContent((EntryBatch) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bit 1 is key presence; bit 2 is entries_ ownership.
             */
            private int bitField0_;
            private ByteString key_ = ByteString.a;
            /**
             * Starts as the immutable empty list; ensureEntriesIsMutable copies it before the
             * first add.
             */
            private List<Entry> entries_ = Collections.emptyList();
        }

        /**
         * Message mask with only bit 1 in use, for the key.
         */
        private int bitField0_;
        private ByteString key_;
        private List<Entry> entries_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface EntryBatchOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long timestamp (field 1, bit 1) and an optional int count (field 2,
     * bit 2); EntryBatch carries a list of these.
     */
    public static final class Entry extends GeneratedMessageLite implements EntryOrBuilder {

        /**
         * Identity sentinel for mergeContent; both fields default to 0 and both bits are clear.
         */
        private static final Entry DEFAULT_INSTANCE;

        static {
            Entry entry = new Entry();
            DEFAULT_INSTANCE = entry;
            entry.timestamp_ = 0L;
            entry.count_ = 0;
        }

        public static Entry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static EntryBuilder newBuilder() {
            return EntryBuilder.create();
        }

        /**
         * Reflects bit 1 only, so a stored timestamp of 0 is present exactly when a builder or
         * parser set it.
         */
        public final boolean hasTimestamp() {
            return (((bitField0_ & 1) == 1) ? true : false);
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        public final boolean hasCount() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final int getCount() {
            return count_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the summed terms of the present fields under the -1 sentinel; an Entry with
         * neither field set has size 0.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, timestamp_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.i(2, count_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only moves from -1 to 1, so the method returns true on every call.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return EntryBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return EntryBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Only fills the size cache; writing then follows field order, timestamp before count.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, timestamp_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.c(2, count_);
        }

        private Entry() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        /**
         * The superclass receives the builder; field values arrive afterwards through
         * buildInternal.
         */
        private Entry(EntryBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Entry(EntryBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Holds timestamp and count with presence bits 1 and 2; it has no repeated field and so no
         * ownership bit.
         */
        public static final class EntryBuilder extends GeneratedMessageLite.Builder implements
                EntryOrBuilder {

            private EntryBuilder() {
            }

            /**
             * No setters are defined in this builder, so mergeContent writes fields and bits
             * directly. As in the other builders, only values present in entry are copied, and a
             * present value overwrites the local one.
             */
            public final EntryBuilder mergeContent(Entry entry) {
                if (entry == Entry.getDefaultInstance())
                    return this;
                if (entry.hasTimestamp()) {
                    long timestamp = entry.getTimestamp();
                    bitField0_ |= 1;
                    timestamp_ = timestamp;
                }
                if (entry.hasCount()) {
                    int count = entry.getCount();
                    bitField0_ |= 2;
                    count_ = count;
                }
                return this;
            }

            /**
             * Tag 8 carries the timestamp and tag 16 the count, each as field-number-times-8 plus
             * wire type 0; tag 0 ends the loop and a repeated tag overwrites.
             */
            private EntryBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            timestamp_ = codedInputStream.e();
                            break;

                        case 16:
                            bitField0_ = bitField0_ | 2;
                            count_ = codedInputStream.m();
                            break;

                        default:
                            // A false result from parseUnknownField stops parsing, the same as tag
                            // 0.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static EntryBuilder create() {
                return new EntryBuilder();
            }

            /**
             * The masks -2 and -3 clear bits 1 and 2 after the values are reset to 0.
             */
            private EntryBuilder clearFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0_ = bitField0_ & -2;
                count_ = 0;
                bitField0_ = bitField0_ & -3;
                return this;
            }

            /**
             * The clone receives only fields whose bits are set, through mergeContent on the
             * snapshot.
             */
            private EntryBuilder cloneBuilder() {
                return new EntryBuilder().mergeContent(buildInternal());
            }

            /**
             * Both values are copied unconditionally; presence is rebuilt bit for bit. Example:
             * builder bits 2 (count only) produce a message that reports hasCount true and
             * hasTimestamp false, with getTimestamp returning the builder's 0.
             */
            public final Entry buildInternal() {
                Entry entry = new Entry(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                entry.timestamp_ = timestamp_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                entry.count_ = count_;
                entry.bitField0_ = i;
                return entry;
            }

            /**
             * The check is written inline; with isInitialized always true, the message from
             * buildInternal is returned unchanged.
             */
            @Override
            public final MessageLite build() {
                Entry entry = buildInternal();
                if (!entry.isInitialized())
                    throw newUninitializedMessageException(entry);
                else
                    return entry;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Entry.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Entry.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException for any argument that is not an Entry.
                return mergeContent((Entry) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bits 1 and 2 mark timestamp and count as set.
             */
            private int bitField0_;
            private long timestamp_;
            private int count_;
        }

        private int bitField0_;
        private long timestamp_;
        private int count_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface EntryOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Outermost container: a repeated list of EntryBatch messages in field 1. With no scalar
     * fields it needs no presence mask, so the message has no bitField0_.
     */
    public static final class EntryBatchList extends GeneratedMessageLite implements
            EntryBatchListOrBuilder {

        /**
         * Identity sentinel for mergeContent; its list is empty.
         */
        private static final EntryBatchList DEFAULT_INSTANCE;

        static {
            EntryBatchList entrybatchlist = new EntryBatchList();
            DEFAULT_INSTANCE = entrybatchlist;
            entrybatchlist.entries_ = Collections.emptyList();
        }

        public static EntryBatchList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Turns a whole byte array into a message. A fresh builder merges the bytes through the
         * inherited mergeFrom(byte[]), the result is cast back to EntryBatchListBuilder, and
         * buildParsed builds and checks it. The cast requires the inherited call to return an
         * EntryBatchListBuilder.
         */
        public static EntryBatchList parseFrom(byte abyte0[])
                throws InvalidProtocolBufferException {
            return EntryBatchListBuilder.buildParsed(
                    (EntryBatchListBuilder) EntryBatchListBuilder.create().mergeFrom(abyte0));
        }

        /**
         * Returns the stored list itself, possibly shared with the builder; treat it as read-only.
         */
        public final List<EntryBatch> getEntriesList() {
            return entries_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each batch contributes one field-1 term; with no batches the cached size is 0 and
         * writeTo emits nothing.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            for (int j = 0; j < entries_.size(); j++)
                i += CodedOutputStream.g(1, entries_.get(j));

            memoizedSerializedSize = i;
            return i;
        }

        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return EntryBatchListBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return EntryBatchListBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fills the size cache, then writes the batches in list order as field 1.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int j = 0; j < entries_.size(); j++)
                codedOutputStream.c(1, entries_.get(j));
        }

        /**
         * Used only by DEFAULT_INSTANCE, with both memo fields starting at -1.
         */
        private EntryBatchList() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private EntryBatchList(EntryBatchListBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        EntryBatchList(EntryBatchListBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Here bit 1 of bitField0_ does not mean presence; it marks ownership of entries_.
         */
        public static final class EntryBatchListBuilder extends GeneratedMessageLite.Builder
                implements EntryBatchListOrBuilder {

            private EntryBatchListBuilder() {
            }

            static EntryBatchListBuilder create() {
                return new EntryBatchListBuilder();
            }

            /**
             * Merging the default instance or a list without batches leaves this builder
             * untouched. Otherwise batches are appended, and an empty local list adopts the other
             * list by reference with bit 1 cleared.
             */
            public final EntryBatchListBuilder mergeContent(EntryBatchList entrybatchlist) {
                if (entrybatchlist != EntryBatchList.getDefaultInstance()
                        && !entrybatchlist.entries_.isEmpty())
                    if (entries_.isEmpty()) {
                        entries_ = entrybatchlist.entries_;
                        bitField0_ = bitField0_ & -2;
                    } else {
                        ensureEntriesIsMutable();
                        entries_.addAll(entrybatchlist.entries_);
                    }
                return this;
            }

            /**
             * Tag 10 is field 1 with wire type 2. Each occurrence is one embedded EntryBatch
             * parsed by its own builder, whose mergeFromStream parses its nested Entry messages in
             * turn, so the three levels are read depth first.
             */
            private EntryBatchListBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 10:
                            EntryBatch.EntryBatchBuilder entrybatch_builder = EntryBatch
                                    .newBuilder();
                            // The nested bytes are merged into the new batch builder through the
                            // stream's a method before that builder is built with buildInternal.
                            codedInputStream.a(entrybatch_builder, extensionregistrylite);
                            EntryBatch entrybatch = entrybatch_builder.buildInternal();
                            // The ownership guard must precede the add, because entries_ may still
                            // be the immutable empty list.
                            ensureEntriesIsMutable();
                            entries_.add(entrybatch);
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            /**
             * The build-and-check step of parseFrom. If initialization fails, it throws the result
             * of calling b() on the uninitialized-message exception rather than that exception
             * itself.
             */
            static EntryBatchList buildParsed(EntryBatchListBuilder builder)
                    throws InvalidProtocolBufferException {
                EntryBatchList entrybatchlist = builder.buildInternal();
                if (!entrybatchlist.isInitialized())
                    throw newUninitializedMessageException(entrybatchlist).b();
                return entrybatchlist;
            }

            /**
             * Resets to the immutable empty list and clears ownership, so the next add copies.
             */
            private EntryBatchListBuilder clearFields() {
                super.clear_2();
                entries_ = Collections.emptyList();
                bitField0_ = bitField0_ & -2;
                return this;
            }

            /**
             * The snapshot freezes this builder's list, so the original and the clone share it
             * until one of them adds.
             */
            private EntryBatchListBuilder cloneBuilder() {
                return new EntryBatchListBuilder().mergeContent(buildInternal());
            }

            /**
             * Private here, unlike the other builders' buildInternal. The message receives only
             * the list, frozen and disowned first if this builder owned it.
             */
            private EntryBatchList buildInternal() {
                EntryBatchList entrybatchlist = new EntryBatchList(this, (byte) 0);
                if ((bitField0_ & 1) == 1) {
                    entries_ = Collections.unmodifiableList(entries_);
                    bitField0_ = bitField0_ & -2;
                }
                entrybatchlist.entries_ = entries_;
                return entrybatchlist;
            }

            /**
             * When bit 1 is clear, entries_ is replaced by an ArrayList copy and ownership is
             * taken; otherwise the list is changed in place.
             */
            private void ensureEntriesIsMutable() {
                if ((bitField0_ & 1) != 1) {
                    entries_ = new ArrayList<EntryBatch>(entries_);
                    bitField0_ = bitField0_ | 1;
                }
            }

            /**
             * Inline checked build; given isInitialized always returns true, the result equals
             * buildInternal's.
             */
            @Override
            public final MessageLite build() {
                EntryBatchList entrybatchlist = buildInternal();
                if (!entrybatchlist.isInitialized())
                    throw newUninitializedMessageException(entrybatchlist);
                else
                    return entrybatchlist;
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return EntryBatchList.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return EntryBatchList.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // The cast fails with ClassCastException for any message that is not an
                // EntryBatchList.
                return mergeContent((EntryBatchList) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Ownership flag for entries_ only; bit 1 set means entries_ is an ArrayList this
             * builder created.
             */
            private int bitField0_;
            private List<EntryBatch> entries_ = Collections.emptyList();
        }

        /**
         * The only data field, so the message's encoding consists solely of field-1 entries.
         */
        private List<EntryBatch> entries_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface EntryBatchListOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with two optional longs, startTime (field 1, bit 1) and endTime (field 2, bit 2).
     * Nothing in the code checks that the start lies before the end.
     */
    public static final class TimeRange extends GeneratedMessageLite implements TimeRangeOrBuilder {

        /**
         * Sentinel with both times 0 and both bits clear; mergeContent skips it by identity.
         */
        private static final TimeRange DEFAULT_INSTANCE;

        static {
            TimeRange timerange = new TimeRange();
            DEFAULT_INSTANCE = timerange;
            timerange.startTime_ = 0L;
            timerange.endTime_ = 0L;
        }

        public static TimeRange getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TimeRangeBuilder newBuilder() {
            return TimeRangeBuilder.create();
        }

        /**
         * A start time of 0 set through the builder still reports true here; only the bit decides.
         */
        public final boolean hasStartTime() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getStartTime() {
            return startTime_;
        }

        public final boolean hasEndTime() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final long getEndTime() {
            return endTime_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the sum of the two present fields' terms; a range with neither field set has size
         * 0.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, startTime_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.f(2, endTime_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only ever holds -1 or 1, so the result is always true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return TimeRangeBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return TimeRangeBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fills the size cache, then writes startTime before endTime, matching getSerializedSize's
         * order.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, startTime_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, endTime_);
        }

        /**
         * Both memo fields begin at -1 so their values are computed on first use.
         */
        private TimeRange() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private TimeRange(TimeRangeBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        TimeRange(TimeRangeBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Typed shortcut equivalent to toBuilder.
         */
        public static TimeRangeBuilder newBuilder(TimeRange instance) {
            return TimeRangeBuilder.create().mergeContent(instance);
        }

        /**
         * Carries startTime and endTime with presence bits 1 and 2; every bit is a presence bit.
         */
        public static final class TimeRangeBuilder extends GeneratedMessageLite.Builder implements
                TimeRangeOrBuilder {

            public final TimeRangeBuilder setStartTime(long startTime) {
                bitField0_ |= 1;
                startTime_ = startTime;
                return this;
            }

            /**
             * Copies each time only when present in timeRange, overwriting any local value.
             * Example: a builder with start 10 and end 20 merged with a range holding only end 30
             * ends with start 10 and end 30.
             */
            public final TimeRangeBuilder mergeContent(TimeRange timeRange) {
                if (timeRange != TimeRange.getDefaultInstance()) {
                    if (timeRange.hasStartTime())
                        setStartTime(timeRange.getStartTime());
                    if (timeRange.hasEndTime())
                        setEndTime(timeRange.getEndTime());
                }
                return this;
            }

            /**
             * Returns the buildInternal result unchanged, since TimeRange.isInitialized is always
             * true.
             */
            public final TimeRange buildChecked() {
                TimeRange timeRange = buildInternal();
                if (!timeRange.isInitialized())
                    throw newUninitializedMessageException(timeRange);
                else
                    return timeRange;
            }

            private TimeRangeBuilder() {
            }

            /**
             * Tag 8 is field 1 and tag 16 is field 2, both varints. The last occurrence of each
             * wins, and tag 0 or a declined unknown tag ends the loop.
             */
            private TimeRangeBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            startTime_ = codedInputStream.e();
                            break;

                        case 16:
                            bitField0_ = bitField0_ | 2;
                            endTime_ = codedInputStream.e();
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static TimeRangeBuilder create() {
                return new TimeRangeBuilder();
            }

            /**
             * Marks endTime present even for 0, so the value will be serialized.
             */
            public final TimeRangeBuilder setEndTime(long endTime) {
                bitField0_ |= 2;
                endTime_ = endTime;
                return this;
            }

            /**
             * Copies both values and rebuilds the mask bit for bit, e.g. builder bits 3 give
             * message bits 3.
             */
            public final TimeRange buildInternal() {
                TimeRange timerange = new TimeRange(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                timerange.startTime_ = startTime_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                timerange.endTime_ = endTime_;
                timerange.bitField0_ = i;
                return timerange;
            }

            /**
             * The masks -2 and -3 remove the two presence bits after the times are reset to 0.
             */
            private TimeRangeBuilder clearFields() {
                super.clear_2();
                startTime_ = 0L;
                bitField0_ = bitField0_ & -2;
                endTime_ = 0L;
                bitField0_ = bitField0_ & -3;
                return this;
            }

            /**
             * Only fields whose bits are set carry over into the clone.
             */
            private TimeRangeBuilder cloneBuilder() {
                return new TimeRangeBuilder().mergeContent(buildInternal());
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return TimeRange.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return TimeRange.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless the argument is a TimeRange.
                return mergeContent((TimeRange) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bits 1 and 2 mark startTime and endTime as set.
             */
            private int bitField0_;
            private long startTime_;
            private long endTime_;
        }

        private int bitField0_;
        private long startTime_;
        private long endTime_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface TimeRangeOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long seqNo (field 1, bit 1) and a repeated long list seqNos (field
     * 2) that has no presence bit.
     */
    public static final class IdSet extends GeneratedMessageLite implements IdSetOrBuilder {

        private static final IdSet DEFAULT_INSTANCE;

        static {
            // The empty list assigned here lets the size and write loops run over seqNos_ without
            // a null check.
            IdSet idset = new IdSet();
            DEFAULT_INSTANCE = idset;
            idset.seqNo_ = 0L;
            idset.seqNos_ = Collections.emptyList();
        }

        public static IdSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdSetBuilder newBuilder() {
            return IdSetBuilder.create();
        }

        /**
         * Reads bit 1; a seqNo of 0 set through the builder still reports present.
         */
        public final boolean hasSeqNo() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getSeqNo() {
            return seqNo_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the sum under the -1 sentinel. The repeated part is the per-value sum b plus one
         * tag byte per element.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, seqNo_);
            int b = 0;
            for (int k = 0; k < seqNos_.size(); k++)
                b += CodedOutputStream.f(seqNos_.get(k).longValue());

            // Field 2 unpacked has tag 2*8+0 = 16, a single varint byte. Example: seqNo present
            // and four seqNos give the seqNo term plus b plus 4.
            int serializedSize1 = i + b + seqNos_.size() * 1;
            memoizedSerializedSize = serializedSize1;
            return serializedSize1;
        }

        /**
         * The memo only moves from -1 to 1, so this always returns true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return IdSetBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return IdSetBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fills the size cache before writing.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, seqNo_);
            // Each seqNo is written as its own field-2 entry, unpacked, in list order;
            // mergeFromStream reads both this form and the packed one.
            for (int k = 0; k < seqNos_.size(); k++)
                codedOutputStream.a(2, seqNos_.get(k).longValue());
        }

        private IdSet() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private IdSet(IdSetBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        IdSet(IdSetBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Seeds a builder from instance; its seqNos list is adopted by reference and copied on the
         * first change.
         */
        public static IdSetBuilder newBuilder(IdSet instance) {
            return IdSetBuilder.create().mergeContent(instance);
        }

        /**
         * Bit 1 of bitField0_ marks seqNo as set; bit 2 marks seqNos_ as an ArrayList this builder
         * owns.
         */
        public static final class IdSetBuilder extends GeneratedMessageLite.Builder implements
                IdSetOrBuilder {

            /**
             * Marks seqNo present even for 0.
             */
            public final IdSetBuilder setSeqNo(long seqNo) {
                bitField0_ |= 1;
                seqNo_ = seqNo;
                return this;
            }

            /**
             * The guard turns a shared or empty list into an owned ArrayList before the append;
             * without it the add would throw UnsupportedOperationException on a frozen list.
             */
            public final IdSetBuilder addAllSeqNos(Iterable<? extends Long> seqNosIn) {
                ensureSeqNosIsMutable();
                GeneratedMessageLite.Builder.addAll(seqNosIn, seqNos_);
                return this;
            }

            /**
             * seqNo is overwritten only when present in idSet; seqNos are appended. An empty local
             * list adopts idSet's list by reference with ownership bit 2 cleared.
             */
            public final IdSetBuilder mergeContent(IdSet idSet) {
                if (idSet == IdSet.getDefaultInstance())
                    return this;
                if (idSet.hasSeqNo())
                    setSeqNo(idSet.getSeqNo());
                if (!idSet.seqNos_.isEmpty())
                    if (seqNos_.isEmpty()) {
                        seqNos_ = idSet.seqNos_;
                        bitField0_ = bitField0_ & -3;
                    } else {
                        ensureSeqNosIsMutable();
                        seqNos_.addAll(idSet.seqNos_);
                    }
                return this;
            }

            /**
             * Because IdSet.isInitialized always returns true, this is the buildInternal result.
             */
            public final IdSet buildChecked() {
                IdSet idSet = buildInternal();
                if (!idSet.isInitialized())
                    throw newUninitializedMessageException(idSet);
                else
                    return idSet;
            }

            private IdSetBuilder() {
            }

            /**
             * Tag 8 is field 1 (seqNo, varint), tag 16 is one unpacked seqNo, and tag 18 is field
             * 2 with wire type 2, a packed block.
             */
            private IdSetBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            seqNo_ = codedInputStream.e();
                            break;

                        case 16:
                            ensureSeqNosIsMutable();
                            seqNos_.add(codedInputStream.e());
                            break;

                        case 18: // packed repeated values
                            // For the packed block, the value j saved before the loop must be
                            // passed to g afterwards. Values are read while x() stays positive and
                            // appended after any existing seqNos.
                            int j = codedInputStream.f(codedInputStream.s());
                            while (codedInputStream.x() > 0) {
                                long value = codedInputStream.e();
                                ensureSeqNosIsMutable();
                                seqNos_.add(value);
                            }
                            codedInputStream.g(j);
                            break;

                        default:
                            // Any other tag goes to the inherited parseUnknownField; a false
                            // result ends parsing.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static IdSetBuilder create() {
                return new IdSetBuilder();
            }

            /**
             * Clears seqNo and its bit with -2, then resets the list and clears ownership with -3.
             */
            private IdSetBuilder clearFields() {
                super.clear_2();
                seqNo_ = 0L;
                bitField0_ = bitField0_ & -2;
                seqNos_ = Collections.emptyList();
                bitField0_ = bitField0_ & -3;
                return this;
            }

            /**
             * buildInternal freezes this builder's list as a side effect, so the list ends up
             * shared with the clone until one of them adds.
             */
            private IdSetBuilder cloneBuilder() {
                return new IdSetBuilder().mergeContent(buildInternal());
            }

            /**
             * Only bit 1 reaches the message mask. Bit 2 triggers freezing: the owned list is
             * wrapped unmodifiable and disowned before the message and builder share it.
             */
            public final IdSet buildInternal() {
                IdSet idset = new IdSet(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                idset.seqNo_ = seqNo_;
                if ((bitField0_ & 2) == 2) {
                    seqNos_ = Collections.unmodifiableList(seqNos_);
                    bitField0_ = bitField0_ & -3;
                }
                idset.seqNos_ = seqNos_;
                idset.bitField0_ = i;
                return idset;
            }

            /**
             * Copy-on-write guard: a list without bit 2 is copied into a new ArrayList before any
             * change.
             */
            private void ensureSeqNosIsMutable() {
                if ((bitField0_ & 2) != 2) {
                    seqNos_ = new ArrayList<Long>(seqNos_);
                    bitField0_ = bitField0_ | 2;
                }
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return IdSet.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return IdSet.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException for arguments that are not an IdSet.
                return mergeContent((IdSet) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bit 1 is seqNo presence; bit 2 is seqNos_ ownership.
             */
            private int bitField0_;
            private long seqNo_;
            private List<Long> seqNos_ = Collections.emptyList();
        }

        private int bitField0_;
        private long seqNo_;
        /**
         * Possibly the same list object as in the builder or another message, but frozen or
         * disowned, so it is never changed in place.
         */
        private List<Long> seqNos_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface IdSetOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long baseId (field 1, bit 1) and a repeated long ids list (field
     * 2), laid out like IdSet.
     */
    public static final class IdBatch extends GeneratedMessageLite implements IdBatchOrBuilder {

        /**
         * Sentinel used by identity in mergeContent; baseId 0, no ids, mask 0.
         */
        private static final IdBatch DEFAULT_INSTANCE;

        static {
            IdBatch idbatch = new IdBatch();
            DEFAULT_INSTANCE = idbatch;
            idbatch.baseId_ = 0L;
            idbatch.ids_ = Collections.emptyList();
        }

        public static IdBatch getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdBatchBuilder newBuilder() {
            return IdBatchBuilder.create();
        }

        /**
         * Reports bit 1 only, which distinguishes an explicitly set baseId of 0 from an absent
         * one.
         */
        public final boolean hasBaseId() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getBaseId() {
            return baseId_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size. The ids part is the per-value sum b plus one byte each for the
         * single-byte tag 16 of unpacked field 2; e.g. two ids add 2 tag bytes.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, baseId_);
            int b = 0;
            for (int k = 0; k < ids_.size(); k++)
                b += CodedOutputStream.f(ids_.get(k).longValue());

            int serializedSize1 = i + b + ids_.size() * 1;
            memoizedSerializedSize = serializedSize1;
            return serializedSize1;
        }

        /**
         * The memo holds -1 or 1 only, so this always yields true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return IdBatchBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return IdBatchBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fills the size cache; the result is discarded.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, baseId_);
            // Ids are emitted unpacked, each under field 2, in list order.
            for (int k = 0; k < ids_.size(); k++)
                codedOutputStream.a(2, ids_.get(k).longValue());
        }

        private IdBatch() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private IdBatch(IdBatchBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        IdBatch(IdBatchBuilder builder, byte byte0) {
            this(builder);
        }

        /**
         * Typed equivalent of toBuilder.
         */
        public static IdBatchBuilder newBuilder(IdBatch instance) {
            return IdBatchBuilder.create().mergeContent(instance);
        }

        /**
         * Bit 1 marks baseId as set; bit 2 marks ids_ as owned by this builder.
         */
        public static final class IdBatchBuilder extends GeneratedMessageLite.Builder implements
                IdBatchOrBuilder {

            /**
             * Makes ids_ owned before appending, because it may still be an immutable empty list
             * or a list frozen by an earlier build.
             */
            public final IdBatchBuilder addAllIds(Iterable<? extends Long> idsIn) {
                ensureIdsIsMutable();
                GeneratedMessageLite.Builder.addAll(idsIn, ids_);
                return this;
            }

            /**
             * Marks baseId present even when it is 0.
             */
            public final IdBatchBuilder setBaseId(long baseId) {
                bitField0_ |= 1;
                baseId_ = baseId;
                return this;
            }

            /**
             * baseId is taken only when present in idBatch; ids are appended after any existing
             * ones, or adopted by reference with bit 2 cleared when the local list is empty.
             */
            public final IdBatchBuilder mergeContent(IdBatch idBatch) {
                if (idBatch == IdBatch.getDefaultInstance())
                    return this;
                if (idBatch.hasBaseId())
                    setBaseId(idBatch.getBaseId());
                if (!idBatch.ids_.isEmpty())
                    if (ids_.isEmpty()) {
                        ids_ = idBatch.ids_;
                        bitField0_ = bitField0_ & -3;
                    } else {
                        ensureIdsIsMutable();
                        ids_.addAll(idBatch.ids_);
                    }
                return this;
            }

            /**
             * Returns buildInternal's message; IdBatch.isInitialized is always true.
             */
            public final IdBatch buildChecked() {
                IdBatch idBatch = buildInternal();
                if (!idBatch.isInitialized())
                    throw newUninitializedMessageException(idBatch);
                else
                    return idBatch;
            }

            private IdBatchBuilder() {
            }

            /**
             * Tag 8 is baseId, tag 16 is one unpacked id, and tag 18 (field 2, wire type 2) is a
             * packed run of ids.
             */
            private IdBatchBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            baseId_ = codedInputStream.e();
                            break;

                        case 16:
                            ensureIdsIsMutable();
                            ids_.add(codedInputStream.e());
                            break;

                        case 18: // packed repeated values
                            // The value j taken before the loop must go back to g afterwards; ids
                            // are read while x() is positive and appended in order.
                            int j = codedInputStream.f(codedInputStream.s());
                            while (codedInputStream.x() > 0) {
                                long value = codedInputStream.e();
                                ensureIdsIsMutable();
                                ids_.add(value);
                            }
                            codedInputStream.g(j);
                            break;

                        default:
                            // Unknown tags are passed to parseUnknownField; a false result stops
                            // the loop.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static IdBatchBuilder create() {
                return new IdBatchBuilder();
            }

            /**
             * Each mask clears one bit: -2 the baseId bit and -3 the ownership bit.
             */
            private IdBatchBuilder clearFields() {
                super.clear_2();
                baseId_ = 0L;
                bitField0_ = bitField0_ & -2;
                ids_ = Collections.emptyList();
                bitField0_ = bitField0_ & -3;
                return this;
            }

            /**
             * The snapshot freezes and disowns this builder's ids, which the clone then shares
             * until one side changes them.
             */
            private IdBatchBuilder cloneBuilder() {
                return new IdBatchBuilder().mergeContent(buildInternal());
            }

            /**
             * Presence of baseId becomes message bit 1; the ownership bit is consumed by freezing
             * the list and never copied.
             */
            public final IdBatch buildInternal() {
                IdBatch idbatch = new IdBatch(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                idbatch.baseId_ = baseId_;
                if ((bitField0_ & 2) == 2) {
                    ids_ = Collections.unmodifiableList(ids_);
                    bitField0_ = bitField0_ & -3;
                }
                idbatch.ids_ = ids_;
                idbatch.bitField0_ = i;
                return idbatch;
            }

            /**
             * Replaces a not-owned list with an ArrayList copy and takes ownership; an owned list
             * is left as it is.
             */
            private void ensureIdsIsMutable() {
                if ((bitField0_ & 2) != 2) {
                    ids_ = new ArrayList<Long>(ids_);
                    bitField0_ = bitField0_ | 2;
                }
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return IdBatch.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return IdBatch.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless given an IdBatch.
                return mergeContent((IdBatch) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bit 1 baseId presence, bit 2 ids_ ownership.
             */
            private int bitField0_;
            private long baseId_;
            private List<Long> ids_ = Collections.emptyList();
        }

        private int bitField0_;
        private long baseId_;
        private List<Long> ids_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface IdBatchOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message holding a single optional long timestamp in field 1, with presence in bit 1.
     */
    public static final class Timestamp extends GeneratedMessageLite implements TimestampOrBuilder {

        /**
         * Identity sentinel for mergeContent, with timestamp 0 and no presence bit.
         */
        private static final Timestamp DEFAULT_INSTANCE;

        static {
            Timestamp timestamp = new Timestamp();
            DEFAULT_INSTANCE = timestamp;
            timestamp.timestamp_ = 0L;
        }

        public static Timestamp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TimestampBuilder newBuilder() {
            return TimestampBuilder.create();
        }

        public final boolean hasTimestamp() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size; it is 0 when the timestamp is absent, and in that case writeTo writes
         * nothing.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, timestamp_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only ever becomes 1, so the result is always true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return TimestampBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return TimestampBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fills the size cache before the single conditional write.
         */
        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, timestamp_);
        }

        private Timestamp() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Timestamp(TimestampBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Timestamp(TimestampBuilder builder, byte byte0) {
            this(builder);
        }

        public static TimestampBuilder newBuilder(Timestamp instance) {
            return TimestampBuilder.create().mergeContent(instance);
        }

        /**
         * Carries one value and one presence bit.
         */
        public static final class TimestampBuilder extends GeneratedMessageLite.Builder implements
                TimestampOrBuilder {

            /**
             * Marks the timestamp present even for 0.
             */
            public final TimestampBuilder setTimestamp(long timestamp) {
                bitField0_ |= 1;
                timestamp_ = timestamp;
                return this;
            }

            /**
             * Copies the timestamp only when the source is not the default instance and has it
             * set; otherwise this builder keeps its value.
             */
            public final TimestampBuilder mergeContent(Timestamp timestamp) {
                if (timestamp != Timestamp.getDefaultInstance() && timestamp.hasTimestamp())
                    setTimestamp(timestamp.getTimestamp());
                return this;
            }

            /**
             * With Timestamp.isInitialized always true, returns buildInternal's result.
             */
            public final Timestamp buildChecked() {
                Timestamp timestamp = buildInternal();
                if (!timestamp.isInitialized())
                    throw newUninitializedMessageException(timestamp);
                else
                    return timestamp;
            }

            private TimestampBuilder() {
            }

            /**
             * Tag 8 is field 1 as a varint; the last occurrence wins, and tag 0 or a declined
             * unknown tag ends the loop.
             */
            private TimestampBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            timestamp_ = codedInputStream.e();
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static TimestampBuilder create() {
                return new TimestampBuilder();
            }

            /**
             * Resets the value to 0 and clears bit 1 with mask -2.
             */
            private TimestampBuilder clearFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0_ = bitField0_ & -2;
                return this;
            }

            private TimestampBuilder cloneBuilder() {
                return new TimestampBuilder().mergeContent(buildInternal());
            }

            /**
             * Copies the value unconditionally and the bit exactly.
             */
            public final Timestamp buildInternal() {
                Timestamp timestamp = new Timestamp(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                timestamp.timestamp_ = timestamp_;
                timestamp.bitField0_ = i;
                return timestamp;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Timestamp.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Timestamp.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException for any other message type.
                return mergeContent((Timestamp) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long timestamp_;
        }

        private int bitField0_;
        private long timestamp_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface TimestampOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long timestamp (field 1, bit 1), an optional boolean urgent (field
     * 2, bit 2) and a repeated long ids list (field 3).
     */
    public static final class Flagged extends GeneratedMessageLite
            implements FlaggedOrBuilder {

        /**
         * Sentinel compared by identity in mergeContent, with every bit clear and an empty id
         * list.
         */
        private static final Flagged DEFAULT_INSTANCE;

        static {
            // The local name tline is just the instance under construction; the empty list keeps
            // the size and write loops free of null checks.
            Flagged tline = new Flagged();
            DEFAULT_INSTANCE = tline;
            tline.timestamp_ = 0L;
            tline.urgent_ = false;
            tline.ids_ = Collections.emptyList();
        }

        public static Flagged getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static FlaggedBuilder newBuilder() {
            return FlaggedBuilder.create();
        }

        /**
         * True only when bit 1 was copied from the builder; a timestamp of 0 that was set
         * explicitly still counts.
         */
        public final boolean hasTimestamp() {
            return ( bitField0_ & 1 ) == 1;
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        /**
         * Bit 2 separates an urgent flag explicitly set to false from an absent one, though
         * getUrgent returns false in both cases.
         */
        public final boolean hasUrgent() {
            return ( bitField0_ & 2 ) == 2;
        }

        public final boolean getUrgent() {
            return urgent_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the total under the -1 sentinel; present scalars first, then the ids.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if( serializedSize != -1 )
                return serializedSize;
            int i = 0;
            if( ( bitField0_ & 1 ) == 1 )
                i = 0 + CodedOutputStream.f( 1, timestamp_ );
            if( ( bitField0_ & 2 ) == 2 )
                i += CodedOutputStream.b( 2, urgent_ );
            int b = 0;
            for( int k = 0; k < ids_.size(); k++ )
                b += CodedOutputStream.f( ids_.get( k ).longValue() );
            // Field 3 unpacked uses tag 3*8+0 = 24, one varint byte, so each id adds one byte
            // beyond b. Example: five ids add 5 bytes.
            int serializedSize1 = i + b + ids_.size() * 1;
            memoizedSerializedSize = serializedSize1;
            return serializedSize1;
        }

        /**
         * The memo only moves from -1 to 1, so the result is always true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if( initialized != -1 )
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return FlaggedBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return FlaggedBuilder.create().mergeContent( this );
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo( CodedOutputStream codedOutputStream ) throws IOException {
            // Fills the size cache; the write order afterwards matches field numbers 1, 2 and then
            // 3.
            getSerializedSize();
            if( ( bitField0_ & 1 ) == 1 )
                codedOutputStream.a( 1, timestamp_ );
            if( ( bitField0_ & 2 ) == 2 )
                codedOutputStream.a( 2, urgent_ );
            // Ids are written unpacked under field 3; the parser accepts these and packed tag 26
            // alike.
            for( int k = 0; k < ids_.size(); k++ )
                codedOutputStream.a( 3, ids_.get( k ).longValue() );
        }

        /**
         * Used for DEFAULT_INSTANCE; both memo fields start at -1.
         */
        private Flagged() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Flagged( FlaggedBuilder builder ) {
            super( builder );
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Flagged( FlaggedBuilder builder, byte byte0 ) {
            this( builder );
        }

        /**
         * Returns a builder seeded with flagged's present fields and its ids by reference.
         */
        public static FlaggedBuilder newBuilder( Flagged flagged ) {
            return FlaggedBuilder.create().mergeContent( flagged );
        }

        /**
         * Bits 1 and 2 mark timestamp and urgent as present; bit 4 marks ids_ as an ArrayList this
         * builder owns.
         */
        public static final class FlaggedBuilder extends GeneratedMessageLite.Builder
                implements FlaggedOrBuilder {

            private FlaggedBuilder() {
            }

            /**
             * The guard must precede the append, since ids_ may be Collections.emptyList or a list
             * frozen by buildInternal.
             */
            public final FlaggedBuilder addAllIds( Iterable<? extends Long> idsIn ) {
                ensureIdsIsMutable();
                GeneratedMessageLite.Builder.addAll( idsIn, ids_ );
                return this;
            }

            /**
             * Marks urgent present even when false.
             */
            public final FlaggedBuilder setUrgent( boolean urgent ) {
                bitField0_ |= 2;
                urgent_ = urgent;
                return this;
            }

            /**
             * Timestamp and urgent are overwritten only when present in flag; ids are appended, or
             * adopted by reference with bit 4 cleared (mask -5) when the local list is empty.
             */
            public final FlaggedBuilder mergeContent( Flagged flag ) {
                if( flag == Flagged.getDefaultInstance() )
                    return this;
                if( flag.hasTimestamp() )
                    setTimestamp( flag.getTimestamp() );
                if( flag.hasUrgent() )
                    setUrgent( flag.getUrgent() );
                if( !flag.ids_.isEmpty() )
                    if( ids_.isEmpty() ) {
                        ids_ = flag.ids_;
                        bitField0_ = bitField0_ & -5;
                    }
                    else {
                        ensureIdsIsMutable();
                        ids_.addAll( flag.ids_ );
                    }
                return this;
            }

            /**
             * Since Flagged.isInitialized always returns true, this is the buildInternal result.
             */
            public final Flagged buildChecked() {
                Flagged flagged = buildInternal();
                if( !flagged.isInitialized() )
                    throw newUninitializedMessageException( flagged );
                else
                    return flagged;
            }

            private FlaggedBuilder mergeFromStream( CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite ) throws IOException {

                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    // The default branch comes first in the source, but a Java switch selects the
                    // matching case regardless of order, so tags 0, 8, 16, 24 and 26 still reach
                    // their own branches.
                    switch( tag ) {
                        default:
                            if( !parseUnknownField( codedInputStream, extensionregistrylite, tag ) )
                                done = true;
                            break;
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint, the timestamp; a repeated occurrence
                        // overwrites.
                        case 8:
                            bitField0_ = bitField0_ | 1;
                            timestamp_ = codedInputStream.e();
                            break;
                        // Tag 16 is field 2 as a varint, the urgent flag.
                        case 16:
                            bitField0_ = bitField0_ | 2;
                            urgent_ = codedInputStream.j();
                            break;
                        // Tag 24 is one unpacked id of field 3, appended in wire order.
                        case 24:
                            ensureIdsIsMutable();
                            ids_.add( codedInputStream.e() );
                            break;
                        case 26: // packed repeated values
                            // Tag 26 is field 3 with wire type 2. The value k saved here must be
                            // returned to g after the loop, and ids are appended while x() is
                            // positive.
                            int k = codedInputStream.f( codedInputStream.s() );
                            for( ; codedInputStream.x() > 0; ) {
                                long id = codedInputStream.e();
                                ensureIdsIsMutable();
                                ids_.add( id );
                            }
                            codedInputStream.g( k );
                            break;
                    }
                }
                while( !done );
                return this;
            }

            /**
             * Resets each field and clears its bit: -2 for timestamp, -3 for urgent, -5 for ids
             * ownership.
             */
            private FlaggedBuilder clearFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0_ = bitField0_ & -2;
                urgent_ = false;
                bitField0_ = bitField0_ & -3;
                ids_ = Collections.emptyList();
                bitField0_ = bitField0_ & -5;
                return this;
            }

            /**
             * buildInternal freezes and disowns this builder's ids, so the clone and the original
             * share one list until either adds.
             */
            private FlaggedBuilder cloneBuilder() {
                return new FlaggedBuilder().mergeContent( buildInternal() );
            }

            static FlaggedBuilder create() {
                return new FlaggedBuilder();
            }

            /**
             * Marks the timestamp present even for 0.
             */
            public final FlaggedBuilder setTimestamp( long timestamp ) {
                bitField0_ |= 1;
                timestamp_ = timestamp;
                return this;
            }

            /**
             * Message bits 1 and 2 come from builder bits 1 and 2; builder bit 4 only decides
             * whether the list is frozen and is not copied. Example: builder bits 7 give message
             * bits 3.
             */
            public final Flagged buildInternal() {
                Flagged flagged = new Flagged( this, (byte) 0 );
                int i = 0;
                if( ( bitField0_ & 1 ) == 1 )
                    i = 1;
                flagged.timestamp_ = timestamp_;
                if( ( bitField0_ & 2 ) == 2 )
                    i |= 2;
                flagged.urgent_ = urgent_;
                if( ( bitField0_ & 4 ) == 4 ) {
                    ids_ = Collections.unmodifiableList( ids_ );
                    bitField0_ = bitField0_ & -5;
                }
                flagged.ids_ = ids_;
                flagged.bitField0_ = i;
                return flagged;
            }

            /**
             * Copy-on-write: without bit 4, ids_ is copied into a new ArrayList and ownership is
             * taken.
             */
            private void ensureIdsIsMutable() {
                if( ( bitField0_ & 4 ) != 4 ) {
                    ids_ = new ArrayList<Long>( ids_ );
                    bitField0_ = bitField0_ | 4;
                }
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Flagged.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Flagged.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2( CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite ) throws IOException {
                return mergeFromStream( codedInputStream, extensionregistrylite );
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom( GeneratedMessageLite generatedmessagelite ) {
                // Throws ClassCastException unless the argument is a Flagged.
                return mergeContent( (Flagged) generatedmessagelite );
            }

            @Override
            public final MessageLite.Builder mergeFrom( CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite ) throws IOException {
                return mergeFromStream( codedInputStream, extensionregistrylite );
            }

            /**
             * Bits 1 and 2 are presence; bit 4 is ids_ ownership.
             */
            private int bitField0_;
            private long timestamp_;
            private boolean urgent_;
            private List<Long> ids_ = Collections.emptyList();
        }

        private int bitField0_;
        private long timestamp_;
        private boolean urgent_;
        /**
         * Shared with the producing builder but frozen or disowned, so it is never changed in
         * place.
         */
        private List<Long> ids_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface FlaggedOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long id (field 1, bit 1) and an optional ByteString data (field 2,
     * bit 2).
     */
    public static final class Blob extends GeneratedMessageLite implements BlobOrBuilder {

        /**
         * Sentinel with id 0 and data ByteString.a; mergeContent skips it by identity.
         */
        private static final Blob DEFAULT_INSTANCE;

        static {
            Blob blob = new Blob();
            DEFAULT_INSTANCE = blob;
            blob.id_ = 0L;
            blob.data_ = ByteString.a;
        }

        public static Blob getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static BlobBuilder newBuilder() {
            return BlobBuilder.create();
        }

        public final boolean hasId() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getId() {
            return id_;
        }

        /**
         * Bit 2 is set by setData, by parse tag 18 or through mergeContent; data equal to the
         * default value still reports present after any of them.
         */
        public final boolean hasData() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final ByteString getData() {
            return data_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the sum of the present fields' terms; a Blob with neither field set has size 0.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, id_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.c(2, data_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * Always true; the memo only takes the values -1 and 1.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return BlobBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return BlobBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing id and then data.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, id_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, data_);
        }

        private Blob() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Blob(BlobBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Blob(BlobBuilder builder, byte byte0) {
            this(builder);
        }

        public static BlobBuilder newBuilder(Blob instance) {
            return BlobBuilder.create().mergeContent(instance);
        }

        /**
         * Carries id and data with presence bits 1 and 2.
         */
        public static final class BlobBuilder extends GeneratedMessageLite.Builder implements
                BlobOrBuilder {

            public final BlobBuilder setId(long id) {
                bitField0_ |= 1;
                id_ = id;
                return this;
            }

            /**
             * Throws NullPointerException before changing state, so data_ and bit 2 keep their
             * previous values on failure.
             */
            public final BlobBuilder setData(ByteString dataIn) {
                if (dataIn != null) {
                    bitField0_ |= 2;
                    data_ = dataIn;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Overwrites only the fields present in blob; setData's null check applies to the
             * copied data as well.
             */
            public final BlobBuilder mergeContent(Blob blob) {
                if (blob != Blob.getDefaultInstance()) {
                    if (blob.hasId())
                        setId(blob.getId());
                    if (blob.hasData())
                        setData(blob.getData());
                }
                return this;
            }

            /**
             * With Blob.isInitialized always true, returns buildInternal's message.
             */
            public final Blob buildChecked() {
                Blob blob = buildInternal();
                if (!blob.isInitialized())
                    throw newUninitializedMessageException(blob);
                else
                    return blob;
            }

            /**
             * data_ has no initializer at its declaration, so the constructor sets it; without
             * this, a build without setData would hand the message a null data_.
             */
            private BlobBuilder() {
                data_ = ByteString.a;
            }

            /**
             * Tag 8 is field 1 (id, varint) and tag 18 is field 2 (data, length-delimited);
             * repeated tags overwrite.
             */
            private BlobBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            id_ = codedInputStream.e();
                            break;

                        case 18:
                            bitField0_ = bitField0_ | 2;
                            data_ = codedInputStream.l();
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static BlobBuilder create() {
                return new BlobBuilder();
            }

            /**
             * Clears id with mask -2 and data with mask -3, restoring the constructor state.
             */
            private BlobBuilder clearFields() {
                super.clear_2();
                id_ = 0L;
                bitField0_ = bitField0_ & -2;
                data_ = ByteString.a;
                bitField0_ = bitField0_ & -3;
                return this;
            }

            private BlobBuilder cloneBuilder() {
                return new BlobBuilder().mergeContent(buildInternal());
            }

            /**
             * Copies both values and rebuilds the mask bit for bit.
             */
            public final Blob buildInternal() {
                Blob blob = new Blob(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                blob.id_ = id_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                blob.data_ = data_;
                blob.bitField0_ = i;
                return blob;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Blob.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Blob.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless given a Blob.
                return mergeContent((Blob) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long id_;
            /**
             * Set by the constructor and replaced only by non-null values, so it is non-null
             * whenever buildInternal copies it.
             */
            private ByteString data_;
        }

        private int bitField0_;
        private long id_;
        private ByteString data_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface BlobOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with six optional fields: userId, createTime and updateTime (longs, fields 1 to 3),
     * gender (int, field 4), avatar (ByteString, field 5) and score (long, field 6), with presence
     * bits 1, 2, 4, 8, 0x10 and 0x20 in that order.
     */
    public static final class Profile extends GeneratedMessageLite implements ProfileOrBuilder {

        /**
         * Identity sentinel for mergeContent; every value is zero or ByteString.a and every bit is
         * clear.
         */
        private static final Profile DEFAULT_INSTANCE;

        static {
            Profile profile = new Profile();
            DEFAULT_INSTANCE = profile;
            profile.userId_ = 0L;
            profile.createTime_ = 0L;
            profile.updateTime_ = 0L;
            profile.gender_ = 0;
            profile.avatar_ = ByteString.a;
            profile.score_ = 0L;
        }

        public static Profile getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ProfileBuilder newBuilder() {
            return ProfileBuilder.create();
        }

        public final boolean hasUserId() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getUserId() {
            return userId_;
        }

        public final boolean hasCreateTime() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final long getCreateTime() {
            return createTime_;
        }

        public final boolean hasUpdateTime() {
            return (bitField0_ & 4) == 4 ? true : false;
        }

        public final long getUpdateTime() {
            return updateTime_;
        }

        public final boolean hasGender() {
            return (bitField0_ & 8) == 8 ? true : false;
        }

        public final int getGender() {
            return gender_;
        }

        /**
         * 0x10 is 16, so the mask and the comparison name the same bit; hasScore below does the
         * same with 0x20 and 32.
         */
        public final boolean hasAvatar() {
            return (bitField0_ & 0x10) == 16 ? true : false;
        }

        public final ByteString getAvatar() {
            return avatar_;
        }

        public final boolean hasScore() {
            return (bitField0_ & 0x20) == 32 ? true : false;
        }

        public final long getScore() {
            return score_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the sum over present fields only, so a Profile carrying just a userId costs only
         * that field's term.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.f(1, userId_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.f(2, createTime_);
            if ((bitField0_ & 4) == 4)
                i += CodedOutputStream.f(3, updateTime_);
            if ((bitField0_ & 8) == 8)
                i += CodedOutputStream.i(4, gender_);
            if ((bitField0_ & 0x10) == 16)
                i += CodedOutputStream.c(5, avatar_);
            if ((bitField0_ & 0x20) == 32)
                i += CodedOutputStream.f(6, score_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only becomes 1, so this always returns true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return ProfileBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return ProfileBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache, then writes the present fields in field order 1 through 6, the
            // same order the size was summed in.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, userId_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, createTime_);
            if ((bitField0_ & 4) == 4)
                codedOutputStream.a(3, updateTime_);
            if ((bitField0_ & 8) == 8)
                codedOutputStream.c(4, gender_);
            if ((bitField0_ & 0x10) == 16)
                codedOutputStream.a(5, avatar_);
            if ((bitField0_ & 0x20) == 32)
                codedOutputStream.a(6, score_);
        }

        /**
         * Reserved for DEFAULT_INSTANCE; the memo fields start at -1.
         */
        private Profile() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Profile(ProfileBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Profile(ProfileBuilder builder, byte byte0) {
            this(builder);
        }

        public static ProfileBuilder newBuilder(Profile instance) {
            return ProfileBuilder.create().mergeContent(instance);
        }

        /**
         * Accumulates the six fields and their bits; every bit is a presence bit because the type
         * has no repeated field.
         */
        public static final class ProfileBuilder extends GeneratedMessageLite.Builder implements
                ProfileOrBuilder {

            /**
             * Marks userId present even for 0.
             */
            public final ProfileBuilder setUserId(long userId) {
                bitField0_ |= 1;
                userId_ = userId;
                return this;
            }

            public final ProfileBuilder setCreateTime(long createTime) {
                bitField0_ |= 2;
                createTime_ = createTime;
                return this;
            }

            public final ProfileBuilder setUpdateTime(long updateTime) {
                bitField0_ |= 4;
                updateTime_ = updateTime;
                return this;
            }

            /**
             * gender is stored as a plain int; no range check is made, so any value is kept and
             * serialized.
             */
            public final ProfileBuilder setGender(int gender) {
                bitField0_ |= 8;
                gender_ = gender;
                return this;
            }

            /**
             * Bit 0x20 is score's presence bit; it is set whatever the value.
             */
            public final ProfileBuilder setScore(long score) {
                bitField0_ |= 0x20;
                score_ = score;
                return this;
            }

            /**
             * Rejects null with a NullPointerException before setting bit 0x10, so a failed call
             * changes nothing.
             */
            public final ProfileBuilder setAvatar(ByteString avatarIn) {
                if (avatarIn != null) {
                    bitField0_ |= 0x10;
                    avatar_ = avatarIn;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Copies each field present in profile through its setter, overwriting local values;
             * absent fields keep this builder's values. Example: a local userId 5 merged with a
             * profile holding only score 9 ends with both.
             */
            public final ProfileBuilder mergeContent(Profile profile) {
                if (profile == Profile.getDefaultInstance())
                    return this;
                if (profile.hasUserId())
                    setUserId(profile.getUserId());
                if (profile.hasCreateTime())
                    setCreateTime(profile.getCreateTime());
                if (profile.hasUpdateTime())
                    setUpdateTime(profile.getUpdateTime());
                if (profile.hasGender())
                    setGender(profile.getGender());
                if (profile.hasAvatar())
                    setAvatar(profile.getAvatar());
                if (profile.hasScore())
                    setScore(profile.getScore());
                return this;
            }

            /**
             * Because Profile.isInitialized always returns true, returns buildInternal's message.
             */
            public final Profile buildChecked() {
                Profile profile = buildInternal();
                if (!profile.isInitialized())
                    throw newUninitializedMessageException(profile);
                else
                    return profile;
            }

            /**
             * avatar_ has no initializer at its declaration, so the constructor sets it to
             * ByteString.a to match the default instance.
             */
            private ProfileBuilder() {
                avatar_ = ByteString.a;
            }

            /**
             * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; 42 is field 5 with wire type 2
             * (5*8+2); 48 is field 6 as a varint.
             */
            private ProfileBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            userId_ = codedInputStream.e();
                            break;

                        case 16:
                            bitField0_ = bitField0_ | 2;
                            createTime_ = codedInputStream.e();
                            break;

                        case 24:
                            bitField0_ = bitField0_ | 4;
                            updateTime_ = codedInputStream.e();
                            break;

                        case 32:
                            bitField0_ = bitField0_ | 8;
                            gender_ = codedInputStream.m();
                            break;

                        case 42:
                            bitField0_ = bitField0_ | 0x10;
                            avatar_ = codedInputStream.l();
                            break;

                        case 48:
                            bitField0_ = bitField0_ | 0x20;
                            score_ = codedInputStream.e();
                            break;

                        default:
                            // Unknown tags are handed to parseUnknownField, and a false result
                            // ends the loop.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static ProfileBuilder create() {
                return new ProfileBuilder();
            }

            /**
             * Each mask is the complement of one bit: -2, -3, -5, -9, -17 and -33 clear 1, 2, 4,
             * 8, 16 and 32 respectively.
             */
            private ProfileBuilder clearFields() {
                super.clear_2();
                userId_ = 0L;
                bitField0_ = bitField0_ & -2;
                createTime_ = 0L;
                bitField0_ = bitField0_ & -3;
                updateTime_ = 0L;
                bitField0_ = bitField0_ & -5;
                gender_ = 0;
                bitField0_ = bitField0_ & -9;
                avatar_ = ByteString.a;
                bitField0_ = bitField0_ & -17;
                score_ = 0L;
                bitField0_ = bitField0_ & -33;
                return this;
            }

            /**
             * Only present fields carry over, through mergeContent on the snapshot.
             */
            private ProfileBuilder cloneBuilder() {
                return new ProfileBuilder().mergeContent(buildInternal());
            }

            /**
             * The six bits map one for one. Example: builder bits 0x29 (userId, gender, score)
             * give message bits 0x29.
             */
            public final Profile buildInternal() {
                Profile profile = new Profile(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                profile.userId_ = userId_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                profile.createTime_ = createTime_;
                if ((bitField0_ & 4) == 4)
                    i |= 4;
                profile.updateTime_ = updateTime_;
                if ((bitField0_ & 8) == 8)
                    i |= 8;
                profile.gender_ = gender_;
                if ((bitField0_ & 0x10) == 16)
                    i |= 0x10;
                profile.avatar_ = avatar_;
                if ((bitField0_ & 0x20) == 32)
                    i |= 0x20;
                profile.score_ = score_;
                profile.bitField0_ = i;
                return profile;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Profile.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Profile.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless the argument is a Profile.
                return mergeContent((Profile) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long userId_;
            private long createTime_;
            private long updateTime_;
            private int gender_;
            /**
             * Set in the constructor and replaced only by non-null values through setAvatar or the
             * parser.
             */
            private ByteString avatar_;
            private long score_;
        }

        private int bitField0_;
        private long userId_;
        private long createTime_;
        private long updateTime_;
        private int gender_;
        private ByteString avatar_;
        private long score_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface ProfileOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a single optional long value in field 1, presence in bit 1.
     */
    public static final class Length extends GeneratedMessageLite implements
            LengthOrBuilder {

        /**
         * Sentinel with value 0 and bit 1 clear.
         */
        private static final Length DEFAULT_INSTANCE;

        static {
            Length length = new Length();
            DEFAULT_INSTANCE = length;
            length.value_ = 0L;
        }

        public static Length getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static LengthBuilder newBuilder() {
            return LengthBuilder.create();
        }

        public final boolean hasValue() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getValue() {
            return value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size; it is 0 when value is absent, and writeTo then writes nothing.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.g(1, value_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * Returns true on every call; the memo moves once from -1 to 1.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return LengthBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return LengthBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before the single conditional write.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.b(1, value_);
        }

        private Length() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Length(LengthBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Length(LengthBuilder builder, byte byte0) {
            this(builder);
        }

        public static LengthBuilder newBuilder(Length instance) {
            return LengthBuilder.create().mergeContent(instance);
        }

        /**
         * Holds one value and its presence bit.
         */
        public static final class LengthBuilder extends GeneratedMessageLite.Builder implements
                LengthOrBuilder {

            /**
             * Marks value present even for 0.
             */
            public final LengthBuilder setValue(long v) {
                bitField0_ |= 1;
                value_ = v;
                return this;
            }

            /**
             * Takes the value only from a non-default source that has it set.
             */
            public final LengthBuilder mergeContent(Length length) {
                if (length != Length.getDefaultInstance() && length.hasValue())
                    setValue(length.getValue());
                return this;
            }

            /**
             * With Length.isInitialized always true, returns buildInternal's result.
             */
            public final Length buildChecked() {
                Length length = buildInternal();
                if (!length.isInitialized())
                    throw newUninitializedMessageException(length);
                else
                    return length;
            }

            private LengthBuilder() {
            }

            /**
             * Tag 8 is field 1 as a varint; a later occurrence overwrites an earlier one.
             */
            private LengthBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            value_ = codedInputStream.f();
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static LengthBuilder create() {
                return new LengthBuilder();
            }

            /**
             * Resets value to 0 and clears bit 1 with mask -2.
             */
            private LengthBuilder clearFields() {
                super.clear_2();
                value_ = 0L;
                bitField0_ = bitField0_ & -2;
                return this;
            }

            private LengthBuilder cloneBuilder() {
                return new LengthBuilder().mergeContent(buildInternal());
            }

            /**
             * Copies the value and the bit exactly.
             */
            public final Length buildInternal() {
                Length length = new Length(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                length.value_ = value_;
                length.bitField0_ = i;
                return length;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Length.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Length.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException for anything other than a Length.
                return mergeContent((Length) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long value_;
        }

        private int bitField0_;
        private long value_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface LengthOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a single optional long id in field 1, presence in bit 1.
     */
    public static final class SingleId extends GeneratedMessageLite implements
            SingleIdOrBuilder {

        /**
         * Identity sentinel with id 0 and no presence bit.
         */
        private static final SingleId DEFAULT_INSTANCE;

        static {
            SingleId singleId = new SingleId();
            DEFAULT_INSTANCE = singleId;
            singleId.id_ = 0L;
        }

        public static SingleId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SingleIdBuilder newBuilder() {
            return SingleIdBuilder.create();
        }

        public final boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        public final long getId() {
            return id_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size; it is 0 without an id.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.g(1, id_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only ever becomes 1, so the method always returns true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return SingleIdBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return SingleIdBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing the optional id.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.b(1, id_);
        }

        private SingleId() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private SingleId(SingleIdBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        SingleId(SingleIdBuilder builder, byte byte0) {
            this(builder);
        }

        public static SingleIdBuilder newBuilder(SingleId instance) {
            return SingleIdBuilder.create().mergeContent(instance);
        }

        /**
         * Holds id and its presence bit.
         */
        public static final class SingleIdBuilder extends GeneratedMessageLite.Builder implements
                SingleIdOrBuilder {

            private SingleIdBuilder() {
            }

            /**
             * Marks id present even for 0.
             */
            public final SingleIdBuilder setId(long id) {
                bitField0_ |= 1;
                id_ = id;
                return this;
            }

            /**
             * Copies id only from a non-default source that has it set.
             */
            public final SingleIdBuilder mergeContent(SingleId singleId) {
                if (singleId != SingleId.getDefaultInstance() && singleId.hasId())
                    setId(singleId.getId());
                return this;
            }

            /**
             * Returns buildInternal's message, since SingleId.isInitialized is always true.
             */
            public final SingleId buildChecked() {
                SingleId singleId = buildInternal();
                if (!singleId.isInitialized())
                    throw newUninitializedMessageException(singleId);
                else
                    return singleId;
            }

            /**
             * Tag 8 is field 1 as a varint; tag 0 or a declined unknown tag ends the loop.
             */
            private SingleIdBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            id_ = codedInputStream.f();
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static SingleIdBuilder create() {
                return new SingleIdBuilder();
            }

            /**
             * Resets id to 0 and clears bit 1 with mask -2.
             */
            private SingleIdBuilder clearFields() {
                super.clear_2();
                id_ = 0L;
                bitField0_ = bitField0_ & -2;
                return this;
            }

            private SingleIdBuilder cloneBuilder() {
                return new SingleIdBuilder().mergeContent(buildInternal());
            }

            /**
             * Copies id and its bit unchanged.
             */
            public final SingleId buildInternal() {
                SingleId singleId = new SingleId(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                singleId.id_ = id_;
                singleId.bitField0_ = i;
                return singleId;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return SingleId.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return SingleId.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless the argument is a SingleId.
                return mergeContent((SingleId) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long id_;
        }

        private int bitField0_;
        private long id_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface SingleIdOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long timestamp (field 1, bit 1) and three optional ByteStrings:
     * token (field 2, bit 2), secret (field 3, bit 4) and extra (field 4, bit 8).
     */
    public static final class Credentials extends GeneratedMessageLite implements
            CredentialsOrBuilder {

        /**
         * Sentinel with timestamp 0, the three byte fields at ByteString.a and no bits set.
         */
        private static final Credentials DEFAULT_INSTANCE;

        static {
            Credentials credentials = new Credentials();
            DEFAULT_INSTANCE = credentials;
            credentials.timestamp_ = 0L;
            credentials.token_ = ByteString.a;
            credentials.secret_ = ByteString.a;
            credentials.extra_ = ByteString.a;
        }

        public static Credentials getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CredentialsBuilder newBuilder() {
            return CredentialsBuilder.create();
        }

        public final boolean hasTimestamp() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        /**
         * Bit 2 is set only by setToken, by parse tag 18 or through mergeContent.
         */
        public final boolean hasToken() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final ByteString getToken() {
            return token_;
        }

        public final boolean hasSecret() {
            return (bitField0_ & 4) == 4 ? true : false;
        }

        public final ByteString getSecret() {
            return secret_;
        }

        public final boolean hasExtra() {
            return (bitField0_ & 8) == 8 ? true : false;
        }

        public final ByteString getExtra() {
            return extra_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the sum of present fields; the byte fields contribute only when their bits are
         * set, however long their contents.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.g(1, timestamp_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.c(2, token_);
            if ((bitField0_ & 4) == 4)
                i += CodedOutputStream.c(3, secret_);
            if ((bitField0_ & 8) == 8)
                i += CodedOutputStream.c(4, extra_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only moves from -1 to 1, so the result is always true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return CredentialsBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return CredentialsBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache, then writes the fields in order 1 to 4.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.b(1, timestamp_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, token_);
            if ((bitField0_ & 4) == 4)
                codedOutputStream.a(3, secret_);
            if ((bitField0_ & 8) == 8)
                codedOutputStream.a(4, extra_);
        }

        /**
         * Reserved for DEFAULT_INSTANCE; both memo fields start at -1.
         */
        private Credentials() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Credentials(CredentialsBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Credentials(CredentialsBuilder builder, byte byte0) {
            this(builder);
        }

        public static CredentialsBuilder newBuilder(Credentials instance) {
            return CredentialsBuilder.create().mergeContent(instance);
        }

        /**
         * Accumulates the four fields with presence bits 1, 2, 4 and 8.
         */
        public static final class CredentialsBuilder extends GeneratedMessageLite.Builder implements
                CredentialsOrBuilder {

            /**
             * Throws NullPointerException on null before touching any state; setSecret and
             * setExtra below follow the same rule with bits 4 and 8.
             */
            public final CredentialsBuilder setToken(ByteString token) {
                if (token != null) {
                    bitField0_ |= 2;
                    token_ = token;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public final CredentialsBuilder setSecret(ByteString secret) {
                if (secret != null) {
                    bitField0_ |= 4;
                    secret_ = secret;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public final CredentialsBuilder setExtra(ByteString extra) {
                if (extra != null) {
                    bitField0_ |= 8;
                    extra_ = extra;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Copies each field present in credentials through its setter, so the null checks
             * apply to copied byte fields too; absent fields keep local values.
             */
            public final CredentialsBuilder mergeContent(Credentials credentials) {
                if (credentials != Credentials.getDefaultInstance()) {
                    if (credentials.hasTimestamp())
                        setTimestamp(credentials.getTimestamp());
                    if (credentials.hasToken())
                        setToken(credentials.getToken());
                    if (credentials.hasSecret())
                        setSecret(credentials.getSecret());
                    if (credentials.hasExtra())
                        setExtra(credentials.getExtra());
                }
                return this;
            }

            /**
             * Returns buildInternal's message; Credentials.isInitialized is always true.
             */
            public final Credentials buildChecked() {
                Credentials credentials = buildInternal();
                if (!credentials.isInitialized())
                    throw newUninitializedMessageException(credentials);
                else
                    return credentials;
            }

            /**
             * Marks the timestamp present even for 0.
             */
            public final CredentialsBuilder setTimestamp(long timestamp) {
                bitField0_ |= 1;
                timestamp_ = timestamp;
                return this;
            }

            /**
             * The three byte fields have no initializers at their declarations, so the constructor
             * sets them to ByteString.a, matching the default instance.
             */
            private CredentialsBuilder() {
                token_ = ByteString.a;
                secret_ = ByteString.a;
                extra_ = ByteString.a;
            }

            /**
             * Tag 8 is the timestamp as a varint; tags 18, 26 and 34 are fields 2, 3 and 4 with
             * wire type 2 (field*8+2).
             */
            private CredentialsBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            timestamp_ = codedInputStream.f();
                            break;

                        case 18:
                            bitField0_ = bitField0_ | 2;
                            token_ = codedInputStream.l();
                            break;

                        case 26:
                            bitField0_ = bitField0_ | 4;
                            secret_ = codedInputStream.l();
                            break;

                        case 34:
                            bitField0_ = bitField0_ | 8;
                            extra_ = codedInputStream.l();
                            break;

                        default:
                            // Unknown tags go to parseUnknownField; a false result stops parsing.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static CredentialsBuilder create() {
                return new CredentialsBuilder();
            }

            /**
             * The masks -2, -3, -5 and -9 clear the four presence bits one at a time as each field
             * is reset.
             */
            private CredentialsBuilder clearFields() {
                super.clear_2();
                timestamp_ = 0L;
                bitField0_ = bitField0_ & -2;
                token_ = ByteString.a;
                bitField0_ = bitField0_ & -3;
                secret_ = ByteString.a;
                bitField0_ = bitField0_ & -5;
                extra_ = ByteString.a;
                bitField0_ = bitField0_ & -9;
                return this;
            }

            /**
             * Only present fields carry over into the clone.
             */
            private CredentialsBuilder cloneBuilder() {
                return new CredentialsBuilder().mergeContent(buildInternal());
            }

            /**
             * Copies all four values and rebuilds the mask bit for bit. Example: builder bits
             * 0b0110 (token and secret) give a message reporting hasToken and hasSecret only.
             */
            public final Credentials buildInternal() {
                Credentials credentials = new Credentials(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                credentials.timestamp_ = timestamp_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                credentials.token_ = token_;
                if ((bitField0_ & 4) == 4)
                    i |= 4;
                credentials.secret_ = secret_;
                if ((bitField0_ & 8) == 8)
                    i |= 8;
                credentials.extra_ = extra_;
                credentials.bitField0_ = i;
                return credentials;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Credentials.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Credentials.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless given a Credentials.
                return mergeContent((Credentials) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long timestamp_;
            private ByteString token_;
            private ByteString secret_;
            private ByteString extra_;
        }

        private int bitField0_;
        private long timestamp_;
        private ByteString token_;
        private ByteString secret_;
        private ByteString extra_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface CredentialsOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long id (field 1, bit 1), an optional int type (field 2, bit 2) and
     * a repeated long values list (field 3).
     */
    public static final class IdRecord extends GeneratedMessageLite implements
            IdRecordOrBuilder {

        /**
         * Sentinel used by identity in mergeContent, with an empty values list and no bits set.
         */
        private static final IdRecord DEFAULT_INSTANCE;

        static {
            IdRecord record = new IdRecord();
            DEFAULT_INSTANCE = record;
            record.id_ = 0L;
            record.type_ = 0;
            record.values_ = Collections.emptyList();
        }

        public static IdRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdRecordBuilder newBuilder() {
            return IdRecordBuilder.create();
        }

        /**
         * Reads bit 1 only, so an id of 0 set explicitly still reports present.
         */
        public final boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        public final long getId() {
            return id_;
        }

        public final boolean hasType() {
            return (bitField0_ & 2) == 2;
        }

        public final int getType() {
            return type_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size: the present scalars, then the per-value sum b plus one byte per element
         * for the single-byte tag 24 of unpacked field 3.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.g(1, id_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.g(2, type_);
            int b = 0;
            for (int k = 0; k < values_.size(); k++)
                b += CodedOutputStream.g(values_.get(k).longValue());

            // Example: three values add 3 tag bytes on top of b.
            int serializedSize1 = i + b + values_.size() * 1;
            memoizedSerializedSize = serializedSize1;
            return serializedSize1;
        }

        /**
         * Always true; the memo holds only -1 or 1.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return IdRecordBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return IdRecordBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before the writes.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.b(1, id_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, type_);
            // Values are written unpacked under field 3; the parser accepts them this way and as
            // packed tag 26.
            for (int k = 0; k < values_.size(); k++)
                codedOutputStream.b(3, values_.get(k).longValue());
        }

        private IdRecord() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private IdRecord(IdRecordBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        IdRecord(IdRecordBuilder builder, byte byte0) {
            this(builder);
        }

        public static IdRecordBuilder newBuilder(IdRecord instance) {
            return IdRecordBuilder.create().mergeContent(instance);
        }

        /**
         * Bits 1 and 2 mark id and type as present; bit 4 marks values_ as an ArrayList this
         * builder owns.
         */
        public static final class IdRecordBuilder extends GeneratedMessageLite.Builder implements
                IdRecordOrBuilder {

            private IdRecordBuilder() {
            }

            /**
             * Marks type present even for 0.
             */
            public final IdRecordBuilder setType(int type) {
                bitField0_ |= 2;
                type_ = type;
                return this;
            }

            public final IdRecordBuilder setId(long id) {
                bitField0_ |= 1;
                id_ = id;
                return this;
            }

            /**
             * id and type are overwritten only when present in record; values are appended, or
             * adopted by reference with bit 4 cleared (mask -5) when the local list is empty.
             */
            public final IdRecordBuilder mergeContent(IdRecord record) {
                if (record != IdRecord.getDefaultInstance()) {
                    if (record.hasId())
                        setId(record.getId());
                    if (record.hasType())
                        setType(record.getType());
                    if (!record.values_.isEmpty())
                        if (values_.isEmpty()) {
                            values_ = record.values_;
                            bitField0_ = bitField0_ & -5;
                        } else {
                            ensureValuesIsMutable();
                            values_.addAll(record.values_);
                        }
                }
                return this;
            }

            /**
             * The guard must come first because values_ may be the immutable empty list or a
             * frozen shared list.
             */
            public final IdRecordBuilder addAllValues(Iterable<? extends Long> valuesIn) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(valuesIn, values_);
                return this;
            }

            /**
             * Since IdRecord.isInitialized is always true, returns buildInternal's message.
             */
            public final IdRecord buildChecked() {
                IdRecord record = buildInternal();
                if (!record.isInitialized())
                    throw newUninitializedMessageException(record);
                else
                    return record;
            }

            /**
             * Tag 8 is id, tag 16 is type, tag 24 is one unpacked value, and tag 26 (3*8+2) is a
             * packed block of values.
             */
            private IdRecordBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            id_ = codedInputStream.f();
                            break;

                        case 16:
                            bitField0_ = bitField0_ | 2;
                            type_ = codedInputStream.g();
                            break;

                        case 24:
                            ensureValuesIsMutable();
                            values_.add(codedInputStream.f());
                            break;

                        case 26: // packed repeated values
                            // The value j saved here must go back to g after the loop; values are
                            // read while x() is positive and appended in order.
                            int j = codedInputStream.f(codedInputStream.s());
                            while (codedInputStream.x() > 0) {
                                long value = codedInputStream.f();
                                ensureValuesIsMutable();
                                values_.add(value);
                            }
                            codedInputStream.g(j);
                            break;

                        default:
                            // A false return from parseUnknownField ends the loop.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static IdRecordBuilder create() {
                return new IdRecordBuilder();
            }

            /**
             * The masks -2, -3 and -5 clear the id bit, the type bit and list ownership in turn.
             */
            private IdRecordBuilder clearFields() {
                super.clear_2();
                id_ = 0L;
                bitField0_ = bitField0_ & -2;
                type_ = 0;
                bitField0_ = bitField0_ & -3;
                values_ = Collections.emptyList();
                bitField0_ = bitField0_ & -5;
                return this;
            }

            /**
             * The snapshot freezes and disowns this builder's values, which the clone then shares
             * until either side adds.
             */
            private IdRecordBuilder cloneBuilder() {
                return new IdRecordBuilder().mergeContent(buildInternal());
            }

            /**
             * Message bits 1 and 2 mirror the builder's; builder bit 4 only triggers freezing of
             * the list and never reaches the message.
             */
            public final IdRecord buildInternal() {
                IdRecord record = new IdRecord(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                record.id_ = id_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                record.type_ = type_;
                if ((bitField0_ & 4) == 4) {
                    values_ = Collections.unmodifiableList(values_);
                    bitField0_ = bitField0_ & -5;
                }
                record.values_ = values_;
                record.bitField0_ = i;
                return record;
            }

            /**
             * Copy-on-write guard: without bit 4, values_ is copied into a new ArrayList and
             * ownership is taken.
             */
            private void ensureValuesIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    values_ = new ArrayList<Long>(values_);
                    bitField0_ = bitField0_ | 4;
                }
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return IdRecord.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return IdRecord.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless the argument is an IdRecord.
                return mergeContent((IdRecord) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bits 1 and 2 are presence; bit 4 is values_ ownership.
             */
            private int bitField0_;
            private long id_;
            private int type_;
            private List<Long> values_ = Collections.emptyList();
        }

        private int bitField0_;
        private long id_;
        private int type_;
        private List<Long> values_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface IdRecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with an optional long id (field 1), an optional int exposed as type but stored in
     * timetag_ (field 2), a repeated long values list (field 3) and an optional ByteString payload
     * (field 4). Message presence bits are 1 for id, 2 for type and 4 for payload.
     */
    public static final class Record2 extends GeneratedMessageLite implements
            RecordOrBuilder {

        /**
         * Identity sentinel for mergeContent; the values list is empty and no bits are set.
         */
        private static final Record2 DEFAULT_INSTANCE;

        static {
            Record2 record = new Record2();
            DEFAULT_INSTANCE = record;
            record.id_ = 0L;
            record.timetag_ = 0;
            record.values_ = Collections.emptyList();
            record.payload_ = ByteString.a;
        }

        public static Record2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static RecordBuilder newBuilder() {
            return RecordBuilder.create();
        }

        public final boolean hasId() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final long getId() {
            return id_;
        }

        /**
         * Reports bit 2, which covers the value held in timetag_.
         */
        public final boolean hasType() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final int getType() {
            return timetag_;
        }

        /**
         * Message bit 4 is payload presence here; in the builder the same bit means values
         * ownership, which is why buildInternal translates it.
         */
        public final boolean hasPayload() {
            return (bitField0_ & 4) == 4 ? true : false;
        }

        public final ByteString getPayload() {
            return payload_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size in field order: id, the timetag_ value, the values with their tag bytes,
         * then the payload.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.g(1, id_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.g(2, timetag_);
            // Each value of unpacked field 3 carries the single-byte tag 24, hence one byte per
            // element added below.
            int b = 0;
            for (int k = 0; k < values_.size(); k++)
                b += CodedOutputStream.g(values_.get(k).longValue());

            // Example: two values and a present payload give the scalar terms, plus b, plus 2,
            // plus the payload term.
            int serializedSize1 = i + b + values_.size() * 1;
            if ((bitField0_ & 4) == 4)
                serializedSize1 += CodedOutputStream.c(4, payload_);
            memoizedSerializedSize = serializedSize1;
            return serializedSize1;
        }

        /**
         * Always true; the memo takes only the values -1 and 1.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return RecordBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return RecordBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache; writes then follow field order 1 to 4, with the payload after
            // all values.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.b(1, id_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, timetag_);
            for (int k = 0; k < values_.size(); k++)
                codedOutputStream.b(3, values_.get(k).longValue());

            // The payload is written only when message bit 4 is set, as mapped from builder bit 8
            // by buildInternal.
            if ((bitField0_ & 4) == 4)
                codedOutputStream.a(4, payload_);
        }

        private Record2() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private Record2(RecordBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        Record2(RecordBuilder builder, byte byte0) {
            this(builder);
        }

        public static RecordBuilder newBuilder(Record2 instance) {
            return RecordBuilder.create().mergeContent(instance);
        }

        /**
         * Builder bits: 1 for id, 2 for type, 4 for ownership of values_, and 8 for payload
         * presence.
         */
        public static final class RecordBuilder extends GeneratedMessageLite.Builder implements
                RecordOrBuilder {

            /**
             * Marks id present even for 0.
             */
            public final RecordBuilder setId(long id) {
                bitField0_ |= 1;
                id_ = id;
                return this;
            }

            /**
             * Singular fields present in record2 overwrite the local ones; values are appended, or
             * adopted by reference with bit 4 cleared when the local list is empty. The payload is
             * merged last through setPayload, which rejects null.
             */
            public final RecordBuilder mergeContent(Record2 record2) {
                if (record2 != Record2.getDefaultInstance()) {
                    if (record2.hasId())
                        setId(record2.getId());
                    if (record2.hasType())
                        setType(record2.getType());
                    if (!record2.values_.isEmpty())
                        if (values_.isEmpty()) {
                            values_ = record2.values_;
                            bitField0_ = bitField0_ & -5;
                        } else {
                            ensureValuesIsMutable();
                            values_.addAll(record2.values_);
                        }
                    if (record2.hasPayload())
                        setPayload(record2.getPayload());
                }
                return this;
            }

            /**
             * The guard must precede the append, since values_ may still be frozen or the empty
             * list.
             */
            public final RecordBuilder addAllValues(Iterable<? extends Long> valuesIn) {
                ensureValuesIsMutable();
                GeneratedMessageLite.Builder.addAll(valuesIn, values_);
                return this;
            }

            /**
             * Stores the value in timetag_, which getType on the built message returns; bit 2
             * marks it present.
             */
            public final RecordBuilder setType(int type) {
                bitField0_ |= 2;
                timetag_ = type;
                return this;
            }

            /**
             * Sets builder bit 8, not 4, because bit 4 here tracks ownership of values_; a null
             * argument throws before anything changes.
             */
            public final RecordBuilder setPayload(ByteString payload) {
                if (payload != null) {
                    bitField0_ |= 8;
                    payload_ = payload;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Returns buildInternal's message; Record2.isInitialized is always true.
             */
            public final Record2 buildChecked() {
                Record2 record2 = buildInternal();
                if (!record2.isInitialized())
                    throw newUninitializedMessageException(record2);
                else
                    return record2;
            }

            /**
             * Neither list nor payload has an initializer at its declaration, so the constructor
             * sets both to the defaults used by the default instance.
             */
            private RecordBuilder() {
                values_ = Collections.emptyList();
                payload_ = ByteString.a;
            }

            /**
             * Tag 8 is id, tag 16 the type value, tag 24 one unpacked value, tag 26 a packed
             * block, and tag 34 (4*8+2) the payload.
             */
            private RecordBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            id_ = codedInputStream.f();
                            break;

                        case 16:
                            bitField0_ = bitField0_ | 2;
                            timetag_ = codedInputStream.g();
                            break;

                        case 24:
                            ensureValuesIsMutable();
                            values_.add(codedInputStream.f());
                            break;

                        case 26: // packed repeated values
                            // The value j must be handed back to g after the loop; values are
                            // appended while x() stays positive.
                            int j = codedInputStream.f(codedInputStream.s());
                            while (codedInputStream.x() > 0) {
                                long value = codedInputStream.f();
                                ensureValuesIsMutable();
                                values_.add(value);
                            }
                            codedInputStream.g(j);
                            break;

                        case 34:
                            // Uses builder bit 8, the same bit setPayload sets, so parsed and set
                            // payloads are translated alike by buildInternal.
                            bitField0_ = bitField0_ | 8;
                            payload_ = codedInputStream.l();
                            break;

                        default:
                            // A false result from parseUnknownField stops parsing.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static RecordBuilder create() {
                return new RecordBuilder();
            }

            /**
             * Clears id (-2), type (-3), values ownership (-5) and payload presence (-9) while
             * resetting each field.
             */
            private RecordBuilder clearFields() {
                super.clear_2();
                id_ = 0L;
                bitField0_ = bitField0_ & -2;
                timetag_ = 0;
                bitField0_ = bitField0_ & -3;
                values_ = Collections.emptyList();
                bitField0_ = bitField0_ & -5;
                payload_ = ByteString.a;
                bitField0_ = bitField0_ & -9;
                return this;
            }

            /**
             * buildInternal freezes and disowns this builder's values, which the clone then shares
             * until either side adds.
             */
            private RecordBuilder cloneBuilder() {
                return new RecordBuilder().mergeContent(buildInternal());
            }

            /**
             * Builder bits 1 and 2 map directly; bit 4 triggers freezing of values_ and is
             * dropped. Example: builder bits 0b1101 (id, values owned, payload) give message bits
             * 0b0101.
             */
            public final Record2 buildInternal() {
                Record2 record2 = new Record2(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                record2.id_ = id_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                record2.timetag_ = timetag_;
                if ((bitField0_ & 4) == 4) {
                    values_ = Collections.unmodifiableList(values_);
                    bitField0_ = bitField0_ & -5;
                }
                record2.values_ = values_;
                // the builder keeps the payload under bit 8, the message under bit 4
                if ((bitField0_ & 8) == 8)
                    i |= 4;
                record2.payload_ = payload_;
                record2.bitField0_ = i;
                return record2;
            }

            /**
             * Copy-on-write guard: without bit 4, values_ is copied into a new ArrayList and
             * ownership is taken.
             */
            private void ensureValuesIsMutable() {
                if ((bitField0_ & 4) != 4) {
                    values_ = new ArrayList<Long>(values_);
                    bitField0_ = bitField0_ | 4;
                }
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return Record2.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return Record2.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless the argument is a Record2.
                return mergeContent((Record2) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bits 1, 2 and 8 are presence (id, type, payload); bit 4 is values_ ownership.
             */
            private int bitField0_;
            private long id_;
            private int timetag_;
            private List<Long> values_;
            private ByteString payload_;
        }

        /**
         * Message mask: bit 1 id, bit 2 type, bit 4 payload.
         */
        private int bitField0_;
        private long id_;
        private int timetag_;
        private List<Long> values_;
        private ByteString payload_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface RecordOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with a single optional long value in field 1, presence in bit 1.
     */
    public static final class SingleValue extends GeneratedMessageLite implements
            SingleValueOrBuilder {

        /**
         * Identity sentinel with value 0 and no presence bit.
         */
        private static final SingleValue DEFAULT_INSTANCE;

        static {
            SingleValue singleValue = new SingleValue();
            DEFAULT_INSTANCE = singleValue;
            singleValue.value_ = 0L;
        }

        public static SingleValue getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static SingleValueBuilder newBuilder() {
            return SingleValueBuilder.create();
        }

        public final boolean hasValue() {
            return (bitField0_ & 1) == 1;
        }

        public final long getValue() {
            return value_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the size; it is 0 when value is absent, so writeTo then writes nothing.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.g(1, value_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * Returns true on every call; the memo becomes 1 the first time.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return SingleValueBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return SingleValueBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before the single conditional write.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.b(1, value_);
        }

        private SingleValue() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private SingleValue(SingleValueBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        SingleValue(SingleValueBuilder builder, byte byte0) {
            this(builder);
        }

        public static SingleValueBuilder newBuilder(SingleValue instance) {
            return SingleValueBuilder.create().mergeContent(instance);
        }

        /**
         * Holds one value and its presence bit.
         */
        public static final class SingleValueBuilder extends GeneratedMessageLite.Builder implements
                SingleValueOrBuilder {

            private SingleValueBuilder() {
            }

            /**
             * Marks value present even when 0.
             */
            public final SingleValueBuilder setValue(long v) {
                bitField0_ |= 1;
                value_ = v;
                return this;
            }

            /**
             * Takes the value only from a non-default source that has it set.
             */
            public final SingleValueBuilder mergeContent(SingleValue singleValue) {
                if (singleValue != SingleValue.getDefaultInstance() && singleValue.hasValue())
                    setValue(singleValue.getValue());
                return this;
            }

            /**
             * Returns buildInternal's message, since SingleValue.isInitialized is always true.
             */
            public final SingleValue buildChecked() {
                SingleValue singleValue = buildInternal();
                if (!singleValue.isInitialized())
                    throw newUninitializedMessageException(singleValue);
                else
                    return singleValue;
            }

            /**
             * Tag 8 is field 1 as a varint; the last occurrence wins.
             */
            private SingleValueBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 8:
                            bitField0_ = bitField0_ | 1;
                            value_ = codedInputStream.f();
                            break;

                        default:
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static SingleValueBuilder create() {
                return new SingleValueBuilder();
            }

            /**
             * Resets value to 0 and clears bit 1 with mask -2.
             */
            private SingleValueBuilder clearFields() {
                super.clear_2();
                value_ = 0L;
                bitField0_ = bitField0_ & -2;
                return this;
            }

            private SingleValueBuilder cloneBuilder() {
                return new SingleValueBuilder().mergeContent(buildInternal());
            }

            /**
             * Copies value and bit unchanged.
             */
            public final SingleValue buildInternal() {
                SingleValue singleValue = new SingleValue(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                singleValue.value_ = value_;
                singleValue.bitField0_ = i;
                return singleValue;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return SingleValue.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return SingleValue.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless given a SingleValue.
                return mergeContent((SingleValue) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            private int bitField0_;
            private long value_;
        }

        private int bitField0_;
        private long value_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface SingleValueOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with seven optional fields: name and content (ByteStrings, fields 1 and 2), type,
     * status, timestamp and seq (fields 3 to 6, with timestamp a long), and extra (ByteString,
     * field 7). Presence bits run 1, 2, 4, 8, 0x10, 0x20 and 0x40 in field order.
     */
    public static final class ChatMessage extends GeneratedMessageLite implements
            ChatMessageOrBuilder {

        /**
         * Identity sentinel; every field holds zero or ByteString.a and no bit is set.
         */
        private static final ChatMessage DEFAULT_INSTANCE;

        static {
            ChatMessage chatmessage = new ChatMessage();
            DEFAULT_INSTANCE = chatmessage;
            chatmessage.name_ = ByteString.a;
            chatmessage.content_ = ByteString.a;
            chatmessage.type_ = 0;
            chatmessage.status_ = 0;
            chatmessage.timestamp_ = 0L;
            chatmessage.seq_ = 0;
            chatmessage.extra_ = ByteString.a;
        }

        public static ChatMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChatMessageBuilder newBuilder() {
            return ChatMessageBuilder.create();
        }

        public final boolean hasName() {
            return (bitField0_ & 1) == 1 ? true : false;
        }

        public final ByteString getName() {
            return name_;
        }

        public final boolean hasContent() {
            return (bitField0_ & 2) == 2 ? true : false;
        }

        public final ByteString getContent() {
            return content_;
        }

        public final boolean hasType() {
            return (bitField0_ & 4) == 4 ? true : false;
        }

        public final int getType() {
            return type_;
        }

        public final boolean hasStatus() {
            return (bitField0_ & 8) == 8 ? true : false;
        }

        public final int getStatus() {
            return status_;
        }

        /**
         * 0x10 equals 16, so the mask and the comparison test the same bit; the later checks pair
         * 0x20 with 32 and 0x40 with 64 likewise.
         */
        public final boolean hasTimestamp() {
            return (bitField0_ & 0x10) == 16 ? true : false;
        }

        public final long getTimestamp() {
            return timestamp_;
        }

        public final boolean hasSeq() {
            return (bitField0_ & 0x20) == 32 ? true : false;
        }

        public final int getSeq() {
            return seq_;
        }

        public final boolean hasExtra() {
            return (bitField0_ & 0x40) == 64 ? true : false;
        }

        public final ByteString getExtra() {
            return extra_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Caches the sum over present fields only; an instance with just a name costs only that
         * field's term.
         */
        @Override
        public final int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1)
                return serializedSize;
            int i = 0;
            if ((bitField0_ & 1) == 1)
                i = 0 + CodedOutputStream.c(1, name_);
            if ((bitField0_ & 2) == 2)
                i += CodedOutputStream.c(2, content_);
            if ((bitField0_ & 4) == 4)
                i += CodedOutputStream.g(3, type_);
            if ((bitField0_ & 8) == 8)
                i += CodedOutputStream.g(4, status_);
            if ((bitField0_ & 0x10) == 16)
                i += CodedOutputStream.g(5, timestamp_);
            if ((bitField0_ & 0x20) == 32)
                i += CodedOutputStream.g(6, seq_);
            if ((bitField0_ & 0x40) == 64)
                i += CodedOutputStream.c(7, extra_);
            memoizedSerializedSize = i;
            return i;
        }

        /**
         * The memo only ever holds -1 or 1, so this always returns true.
         */
        @Override
        public final boolean isInitialized() {
            int initialized = memoizedIsInitialized;
            if (initialized != -1)
                return initialized == 1;
            else
                memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
            return ChatMessageBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
            return ChatMessageBuilder.create().mergeContent(this);
        }

        @Override
        protected final Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache, then writes the present fields in field order 1 to 7, the same
            // order the size was summed in.
            getSerializedSize();
            if ((bitField0_ & 1) == 1)
                codedOutputStream.a(1, name_);
            if ((bitField0_ & 2) == 2)
                codedOutputStream.a(2, content_);
            if ((bitField0_ & 4) == 4)
                codedOutputStream.a(3, type_);
            if ((bitField0_ & 8) == 8)
                codedOutputStream.a(4, status_);
            if ((bitField0_ & 0x10) == 16)
                codedOutputStream.b(5, timestamp_);
            if ((bitField0_ & 0x20) == 32)
                codedOutputStream.a(6, seq_);
            if ((bitField0_ & 0x40) == 64)
                codedOutputStream.a(7, extra_);
        }

        /**
         * Reserved for DEFAULT_INSTANCE; both memo fields start at -1.
         */
        private ChatMessage() {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        private ChatMessage(ChatMessageBuilder builder) {
            super(builder);
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
        }

        ChatMessage(ChatMessageBuilder builder, byte byte0) {
            this(builder);
        }

        public static ChatMessageBuilder newBuilder(ChatMessage instance) {
            return ChatMessageBuilder.create().mergeContent(instance);
        }

        /**
         * Collects the seven fields with their bits. Setters exist for name, content, type, status
         * and extra only, so timestamp and seq can reach a builder only through mergeContent or
         * parsing.
         */
        public static final class ChatMessageBuilder extends GeneratedMessageLite.Builder implements
                ChatMessageOrBuilder {

            /**
             * Rejects null before setting bit 1, so a failed call changes nothing; setContent and
             * setExtra follow the same rule.
             */
            public final ChatMessageBuilder setName(ByteString nameIn) {
                if (nameIn != null) {
                    bitField0_ |= 1;
                    name_ = nameIn;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public final ChatMessageBuilder setContent(ByteString value) {
                if (value != null) {
                    bitField0_ |= 2;
                    content_ = value;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Marks type present even for 0; no range check is made.
             */
            public final ChatMessageBuilder setType(int type) {
                bitField0_ |= 4;
                type_ = type;
                return this;
            }

            public final ChatMessageBuilder setStatus(int status) {
                bitField0_ |= 8;
                status_ = status;
                return this;
            }

            public final ChatMessageBuilder setExtra(ByteString extra) {
                if (extra != null) {
                    bitField0_ |= 0x40;
                    extra_ = extra;
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            /**
             * Copies each field present in message, overwriting local values. Timestamp and seq
             * have no setters, so their values and bits 0x10 and 0x20 are written directly.
             * Example: a local seq 3 merged with a message holding seq 4 ends with seq 4.
             */
            public final ChatMessageBuilder mergeContent(ChatMessage message) {
                if (message != ChatMessage.getDefaultInstance()) {
                    if (message.hasName())
                        setName(message.getName());
                    if (message.hasContent())
                        setContent(message.getContent());
                    if (message.hasType())
                        setType(message.getType());
                    if (message.hasStatus())
                        setStatus(message.getStatus());
                    if (message.hasTimestamp()) {
                        long timestamp = message.getTimestamp();
                        bitField0_ |= 0x10;
                        timestamp_ = timestamp;
                    }
                    if (message.hasSeq()) {
                        int seq = message.getSeq();
                        bitField0_ |= 0x20;
                        seq_ = seq;
                    }
                    if (message.hasExtra())
                        setExtra(message.getExtra());
                }
                return this;
            }

            /**
             * With ChatMessage.isInitialized always true, returns buildInternal's message.
             */
            public final ChatMessage buildChecked() {
                ChatMessage message = buildInternal();
                if (!message.isInitialized())
                    throw newUninitializedMessageException(message);
                else
                    return message;
            }

            /**
             * The three ByteString fields have no initializers at their declarations, so the
             * constructor sets them to ByteString.a to match the default instance.
             */
            private ChatMessageBuilder() {
                name_ = ByteString.a;
                content_ = ByteString.a;
                extra_ = ByteString.a;
            }

            /**
             * Tags 10 and 18 are fields 1 and 2 with wire type 2; tags 24, 32, 40 and 48 are
             * fields 3 to 6 as varints; tag 58 (7*8+2) is extra.
             */
            private ChatMessageBuilder mergeFromStream(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                boolean done = false;
                do {
                    int tag = codedInputStream.a();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 10:
                            bitField0_ = bitField0_ | 1;
                            name_ = codedInputStream.l();
                            break;

                        case 18:
                            bitField0_ = bitField0_ | 2;
                            content_ = codedInputStream.l();
                            break;

                        case 24:
                            bitField0_ = bitField0_ | 4;
                            type_ = codedInputStream.g();
                            break;

                        case 32:
                            bitField0_ = bitField0_ | 8;
                            status_ = codedInputStream.g();
                            break;

                        case 40:
                            bitField0_ = bitField0_ | 0x10;
                            timestamp_ = codedInputStream.f();
                            break;

                        case 48:
                            bitField0_ = bitField0_ | 0x20;
                            seq_ = codedInputStream.g();
                            break;

                        case 58:
                            bitField0_ = bitField0_ | 0x40;
                            extra_ = codedInputStream.l();
                            break;

                        default:
                            // Unknown tags go to parseUnknownField; a false result stops the loop.
                            if (!parseUnknownField(codedInputStream, extensionregistrylite, tag))
                                done = true;
                            break;
                    }
                } while (!done);

                return this;
            }

            static ChatMessageBuilder create() {
                return new ChatMessageBuilder();
            }

            /**
             * The masks -2, -3, -5, -9, -17, -33 and -65 clear bits 1 through 64 one at a time as
             * each field is reset.
             */
            private ChatMessageBuilder clearFields() {
                super.clear_2();
                name_ = ByteString.a;
                bitField0_ = bitField0_ & -2;
                content_ = ByteString.a;
                bitField0_ = bitField0_ & -3;
                type_ = 0;
                bitField0_ = bitField0_ & -5;
                status_ = 0;
                bitField0_ = bitField0_ & -9;
                timestamp_ = 0L;
                bitField0_ = bitField0_ & -17;
                seq_ = 0;
                bitField0_ = bitField0_ & -33;
                extra_ = ByteString.a;
                bitField0_ = bitField0_ & -65;
                return this;
            }

            /**
             * Only present fields carry over into the clone, including timestamp and seq, through
             * mergeContent's direct assignments.
             */
            private ChatMessageBuilder cloneBuilder() {
                return new ChatMessageBuilder().mergeContent(buildInternal());
            }

            /**
             * All seven bits map one for one. Example: builder bits 0x51 (name, timestamp, extra)
             * give message bits 0x51.
             */
            public final ChatMessage buildInternal() {
                ChatMessage message = new ChatMessage(this, (byte) 0);
                int i = 0;
                if ((bitField0_ & 1) == 1)
                    i = 1;
                message.name_ = name_;
                if ((bitField0_ & 2) == 2)
                    i |= 2;
                message.content_ = content_;
                if ((bitField0_ & 4) == 4)
                    i |= 4;
                message.type_ = type_;
                if ((bitField0_ & 8) == 8)
                    i |= 8;
                message.status_ = status_;
                if ((bitField0_ & 0x10) == 16)
                    i |= 0x10;
                message.timestamp_ = timestamp_;
                if ((bitField0_ & 0x20) == 32)
                    i |= 0x20;
                message.seq_ = seq_;
                if ((bitField0_ & 0x40) == 64)
                    i |= 0x40;
                message.extra_ = extra_;
                message.bitField0_ = i;
                return message;
            }

            @Override
            public final MessageLite build() {
                return buildChecked();
            }

            @Override
            public final MessageLite buildPartial() {
                return buildInternal();
            }

            @Override
            public final GeneratedMessageLite.Builder clear_2() {
                return clearFields();
            }

            @Override
            public final MessageLite.Builder clear() {
                return clearFields();
            }

            @Override
            public final AbstractMessageLite.Builder clone_3() {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite.Builder clone_4() {
                return cloneBuilder();
            }

            @Override
            public final MessageLite.Builder clone_2() {
                return cloneBuilder();
            }

            @Override
            public final Object clone() throws CloneNotSupportedException {
                return cloneBuilder();
            }

            @Override
            public final GeneratedMessageLite getDefaultInstanceForType_2() {
                return ChatMessage.getDefaultInstance();
            }

            @Override
            public final MessageLite getDefaultInstanceForType() {
                return ChatMessage.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public final AbstractMessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            @Override
            public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite generatedmessagelite) {
                // Throws ClassCastException unless the argument is a ChatMessage.
                return mergeContent((ChatMessage) generatedmessagelite);
            }

            @Override
            public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream,
                    ExtensionRegistryLite extensionregistrylite) throws IOException {
                return mergeFromStream(codedInputStream, extensionregistrylite);
            }

            /**
             * Bits 1 to 0x40 mark name, content, type, status, timestamp, seq and extra as set.
             */
            private int bitField0_;
            private ByteString name_;
            private ByteString content_;
            private int type_;
            private int status_;
            private long timestamp_;
            private int seq_;
            private ByteString extra_;
        }

        /**
         * Message presence mask, copied bit for bit from the builder.
         */
        private int bitField0_;
        private ByteString name_;
        private ByteString content_;
        private int type_;
        private int status_;
        private long timestamp_;
        private int seq_;
        private ByteString extra_;
        private int memoizedIsInitialized;
        private int memoizedSerializedSize;
    }

    public interface ChatMessageOrBuilder extends MessageLiteOrBuilder {
    }
}
