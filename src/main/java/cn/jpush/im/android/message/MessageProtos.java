/*
 * Defines four protocol-buffer lite message types, each with its own builder. Body and Payload
 * each carry one optional byte-string field. Header carries six optional numeric and boolean
 * fields. Envelope carries four optional fields and a repeated list of Header messages. Values
 * reach a builder through setters, through merging another message, or through parsing a
 * CodedInputStream, and buildPartial then copies the values and presence bits into a new message
 * instance. Each message records in bitField0 which optional fields were set, caches its
 * serialized size in memoizedSerializedSize, and writes only the set optional fields plus every
 * listed Header.
 */
package cn.jpush.im.android.message;

import com.google.protobuf.jpush.ByteString;
import com.google.protobuf.jpush.CodedInputStream;
import com.google.protobuf.jpush.CodedOutputStream;
import com.google.protobuf.jpush.ExtensionRegistryLite;
import com.google.protobuf.jpush.GeneratedMessageLite;
import com.google.protobuf.jpush.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageProtos
{
  /**
   * Shared by Body and BodyBuilder; it declares nothing beyond MessageLiteOrBuilder.
   */
  public static abstract interface BodyOrBuilder extends MessageLiteOrBuilder
  {
  }

  /**
   * A Body's fields are assigned only by its two constructors and by BodyBuilder.buildPartial, so
   * a built instance does not change afterwards. Field 1 (data_) is optional, and bit 0x1 of
   * bitField0 records whether it was set.
   */
  public static final class Body extends GeneratedMessageLite
    implements MessageProtos.BodyOrBuilder
  {
    private int bitField0;
    private ByteString data_;
    /**
     * -1 means not yet computed; the only value ever stored is 1.
     */
    private int memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; after the first getSerializedSize call it holds the encoded byte
     * count.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Created through the private no-arg constructor, so every presence bit is clear; the
     * builders' mergeFrom compares against it by identity to skip work.
     */
    private static final Body defaultInstance = new Body();

    private Body()
    {
      // Only the default instance uses this constructor; data_ holds ByteString.a with bit 0x1
      // clear, so hasData is false.
      this.data_ = ByteString.a;
    }

    private Body(MessageProtos.Body.BodyBuilder builder)
    {
      // Fields stay at Java defaults here; buildPartial assigns data_ and bitField0 right after
      // construction.
      super(builder);
    }

    public static MessageProtos.Body.BodyBuilder newBuilder(Body prototype)
    {
      // Starts from an empty builder and copies only the fields set in the prototype; passing the
      // default instance returns an empty builder.
      return newBuilder().mergeFrom(prototype);
    }

    public static Body getDefaultInstance()
    {
      return defaultInstance;
    }

    public Body getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public final boolean hasData()
    {
      return (this.bitField0 & 0x1) == 1;
    }

    public final ByteString getData()
    {
      return this.data_;
    }

    /**
     * No field is checked, so the first call stores 1 and every call returns true.
     */
    public final boolean isInitialized()
    {
      int isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Called only for its side effect of filling memoizedSerializedSize before writing; the
      // returned size is discarded.
      getSerializedSize();
      // An unset field writes nothing, so a Body with bit 0x1 clear encodes to zero bytes.
      if ((this.bitField0 & 0x1) == 1) {
        output.a(1, this.data_);
      }
    }

    public final int getSerializedSize()
    {
      // The size is computed once and reused; this holds because the fields never change after
      // buildPartial returns the instance.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0 & 0x1) == 1) {
        size += CodedOutputStream.c(1, this.data_);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static MessageProtos.Body.BodyBuilder newBuilder()
    {
      return new MessageProtos.Body.BodyBuilder();
    }

    public MessageProtos.Body.BodyBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public MessageProtos.Body.BodyBuilder toBuilder()
    {
      return newBuilder(this);
    }

    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Mutable counterpart of Body; its bitField0 bit 0x1 has the same meaning and is copied into
     * the message by buildPartial.
     */
    public static final class BodyBuilder extends GeneratedMessageLite.Builder
      implements MessageProtos.BodyOrBuilder
    {
      private int bitField0;
      private ByteString data_ = ByteString.a;

      private BodyBuilder()
      {
      }

      public MessageProtos.Body.BodyBuilder clear()
      {
        super.clear();
        this.data_ = ByteString.a;
        // -2 is ~1 in two's complement, so only bit 0x1 is cleared and hasData becomes false on
        // the next build.
        this.bitField0 &= -2;
        return this;
      }

      public MessageProtos.Body.BodyBuilder clone()
      {
        // Takes a snapshot with buildPartial and merges it into a fresh builder, so the clone
        // holds the same ByteString reference and presence bit.
        return new MessageProtos.Body.BodyBuilder().mergeFrom(buildPartial());
      }

      public Body getDefaultInstanceForType()
      {
        return MessageProtos.Body.getDefaultInstance();
      }

      public Body build()
      {
        // Because Body.isInitialized always returns true, this check never throws and build
        // returns the same result as buildPartial.
        Body result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Body buildPartial()
      {
        MessageProtos.Body result = new MessageProtos.Body(this);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // Only the presence bit is conditional; data_ is copied regardless, so an unset field
        // leaves the builder's default value in a message that still reports hasData false.
        if ((from_bitField0 & 0x1) == 1) {
          to_bitField0 |= 1;
        }
        result.data_ = this.data_;

        result.bitField0 = to_bitField0;
        return result;
      }

      public MessageProtos.Body.BodyBuilder mergeFrom(GeneratedMessageLite other)
      {
        // Casts to Body, so passing any other message type throws ClassCastException.
        return mergeFrom((MessageProtos.Body)other);
      }

      public MessageProtos.Body.BodyBuilder mergeFrom(MessageProtos.Body other) {
        // Identity check only: another instance with no fields set still goes through the checks
        // below and changes nothing.
        if (other == MessageProtos.Body.getDefaultInstance()) return this;
        // Only set fields overwrite; merging a Body whose data is unset keeps this builder's
        // current data.
        if (other.hasData()) {
          setData(other.getData());
        }

        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Reads tags until a tag of 0 or until parseUnknownField returns false. Under the protobuf
       * tag rule (field number << 3 | wire type), 10 is 1 << 3 | 2, field 1 as length-delimited
       * bytes; if field 1 appears twice, the later value overwrites the earlier one.
       */
      public MessageProtos.Body.BodyBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        while (true)
        {
          int tag = input.a();
          switch (tag)
          {
          case 0:
            return this;
          case 10:
            this.bitField0 |= 1;
            this.data_ = input.l();
            break;
          default:
            // Any tag other than 0 and 10 is passed to parseUnknownField; a false result ends
            // parsing and returns the builder with whatever was read so far.
            if (!parseUnknownField(input, extensionRegistry, tag))
            {
              return this;
            }
          }
        }
      }

      public MessageProtos.Body.BodyBuilder setData(ByteString value) {
        // Null is rejected before the bit or value changes, so a failed call leaves the builder
        // unchanged.
        if (value == null) throw new NullPointerException();
        this.bitField0 |= 1;
        this.data_ = value;
        return this;
      }
    }
  }

  public static abstract interface PayloadOrBuilder extends MessageLiteOrBuilder
  {
  }

  /**
   * Same shape as Body: one optional field 1 held in data_, with presence bit 0x1;
   * mergeFrom(GeneratedMessageLite) casts to Payload, so a Body cannot be merged into it.
   */
  public static final class Payload extends GeneratedMessageLite
    implements MessageProtos.PayloadOrBuilder
  {
    private int bitField0;
    private ByteString data_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Identity sentinel for PayloadBuilder.mergeFrom; all presence bits clear.
     */
    private static final Payload defaultInstance = new Payload();

    private Payload()
    {
      this.data_ = ByteString.a;
    }

    private Payload(MessageProtos.Payload.PayloadBuilder builder)
    {
      super(builder);
    }

    public static MessageProtos.Payload.PayloadBuilder newBuilder(Payload prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    public static Payload getDefaultInstance()
    {
      return defaultInstance;
    }

    public Payload getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public final boolean hasData()
    {
      return (this.bitField0 & 0x1) == 1;
    }

    public final ByteString getData()
    {
      return this.data_;
    }

    public final boolean isInitialized()
    {
      int isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Fills the size cache first; the size itself is not used by the write.
      getSerializedSize();
      if ((this.bitField0 & 0x1) == 1) {
        output.a(1, this.data_);
      }
    }

    public final int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0 & 0x1) == 1) {
        // Counted only when bit 0x1 is set, matching what writeTo emits, so an empty Payload has
        // size 0.
        size += CodedOutputStream.c(1, this.data_);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static MessageProtos.Payload.PayloadBuilder newBuilder()
    {
      return new MessageProtos.Payload.PayloadBuilder();
    }

    public MessageProtos.Payload.PayloadBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public MessageProtos.Payload.PayloadBuilder toBuilder()
    {
      return newBuilder(this);
    }

    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    public static final class PayloadBuilder extends GeneratedMessageLite.Builder
      implements MessageProtos.PayloadOrBuilder
    {
      private int bitField0;
      private ByteString data_ = ByteString.a;

      private PayloadBuilder()
      {
      }

      public MessageProtos.Payload.PayloadBuilder clear()
      {
        super.clear();
        this.data_ = ByteString.a;
        // Resets the value to ByteString.a and clears bit 0x1 (-2 == ~1), leaving any other bits
        // untouched.
        this.bitField0 &= -2;
        return this;
      }

      public MessageProtos.Payload.PayloadBuilder clone()
      {
        return new MessageProtos.Payload.PayloadBuilder().mergeFrom(buildPartial());
      }

      public Payload getDefaultInstanceForType()
      {
        return MessageProtos.Payload.getDefaultInstance();
      }

      public Payload build()
      {
        Payload result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Payload buildPartial()
      {
        MessageProtos.Payload result = new MessageProtos.Payload(this);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // Copies the presence bit only when it is set; data_ itself is copied either way.
        if ((from_bitField0 & 0x1) == 1) {
          to_bitField0 |= 1;
        }
        result.data_ = this.data_;

        result.bitField0 = to_bitField0;
        return result;
      }

      public MessageProtos.Payload.PayloadBuilder mergeFrom(GeneratedMessageLite other)
      {
        return mergeFrom((MessageProtos.Payload)other);
      }

      public MessageProtos.Payload.PayloadBuilder mergeFrom(MessageProtos.Payload other) {
        // Returns at once for the shared default instance; other empty instances fall through and
        // change nothing.
        if (other == MessageProtos.Payload.getDefaultInstance()) return this;
        if (other.hasData()) {
          setData(other.getData());
        }

        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public MessageProtos.Payload.PayloadBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        while (true)
        {
          // Tag 10 is field 1 with wire type 2; a tag of 0 ends the loop, and so does a false
          // result from parseUnknownField for any other tag.
          int tag = input.a();
          switch (tag)
          {
          case 0:
            return this;
          case 10:
            this.bitField0 |= 1;
            this.data_ = input.l();
            break;
          default:
            if (!parseUnknownField(input, extensionRegistry, tag))
            {
              return this;
            }
          }
        }
      }

      public MessageProtos.Payload.PayloadBuilder setData(ByteString value) {
        // Rejecting null keeps data_ non-null, which getSerializedSize and writeTo rely on when
        // bit 0x1 is set.
        if (value == null) throw new NullPointerException();
        this.bitField0 |= 1;
        this.data_ = value;
        return this;
      }
    }
  }

  public static abstract interface EnvelopeOrBuilder extends MessageLiteOrBuilder
  {
  }

  /**
   * Optional fields 1 to 4 are sender_, receiver_, kind_ and extra_, tracked by bits 0x1, 0x2, 0x4
   * and 0x8. Field 5 is the repeated headers_ list, which has no presence bit in the message; an
   * empty list means no headers.
   */
  public static final class Envelope extends GeneratedMessageLite
    implements MessageProtos.EnvelopeOrBuilder
  {
    private int bitField0;
    private ByteString sender_;
    private ByteString receiver_;
    private int kind_;
    private ByteString extra_;
    /**
     * In a built message this is Collections.emptyList, a list frozen by
     * EnvelopeBuilder.buildPartial, or a list shared from another built message.
     */
    private List<MessageProtos.Header> headers_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final Envelope defaultInstance = new Envelope();

    private Envelope()
    {
      this.sender_ = ByteString.a;

      this.receiver_ = ByteString.a;

      this.kind_ = 0;

      this.extra_ = ByteString.a;

      // The shared immutable empty list; builders copy it into an ArrayList before adding
      // anything.
      this.headers_ = Collections.emptyList();
    }

    private Envelope(MessageProtos.Envelope.EnvelopeBuilder builder) {
      super(builder);
    }

    public static MessageProtos.Envelope.EnvelopeBuilder newBuilder(Envelope prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }

    public static Envelope getDefaultInstance() {
      return defaultInstance;
    }

    public Envelope getDefaultInstanceForType() {
      return defaultInstance;
    }

    public final boolean hasSender() {
      return (this.bitField0 & 0x1) == 1;
    }

    public final ByteString getSender() {
      return this.sender_;
    }

    public final boolean hasReceiver() {
      return (this.bitField0 & 0x2) == 2;
    }

    public final ByteString getReceiver() {
      return this.receiver_;
    }

    public final boolean hasKind() {
      return (this.bitField0 & 0x4) == 4;
    }

    public final int getKind() {
      return this.kind_;
    }

    public final boolean hasExtra() {
      return (this.bitField0 & 0x8) == 8;
    }

    public final ByteString getExtra() {
      return this.extra_;
    }

    /**
     * Returns the stored list itself, not a copy; buildPartial hands over only lists that its
     * builder no longer writes into.
     */
    public final List<MessageProtos.Header> getHeadersList() {
      return this.headers_;
    }

    public final boolean isInitialized() {
      int isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Fills memoizedSerializedSize before any bytes are written; the returned value is unused
      // here.
      getSerializedSize();
      if ((this.bitField0 & 0x1) == 1) {
        output.a(1, this.sender_);
      }
      if ((this.bitField0 & 0x2) == 2) {
        output.a(2, this.receiver_);
      }
      if ((this.bitField0 & 0x4) == 4) {
        // kind_ is written as field 3 only when bit 0x4 is set, so a kind of 0 that was set
        // explicitly is still emitted.
        output.a(3, this.kind_);
      }
      if ((this.bitField0 & 0x8) == 8) {
        output.a(4, this.extra_);
      }
      // Headers follow fields 1 to 4, each written as field 5 in list order; an empty list adds
      // nothing.
      for (int i = 0; i < this.headers_.size(); i++) {
        output.c(5, this.headers_.get(i));
      }
    }

    public final int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0 & 0x1) == 1) {
        size += CodedOutputStream.c(1, this.sender_);
      }
      if ((this.bitField0 & 0x2) == 2) {
        size += CodedOutputStream.c(2, this.receiver_);
      }
      if ((this.bitField0 & 0x4) == 4) {
        size += CodedOutputStream.g(3, this.kind_);
      }
      if ((this.bitField0 & 0x8) == 8) {
        size += CodedOutputStream.c(4, this.extra_);
      }
      // Each Header adds its own field-5 size, so the total matches the loop in writeTo.
      for (int i = 0; i < this.headers_.size(); i++) {
        size += CodedOutputStream.g(5, this.headers_.get(i));
      }

      this.memoizedSerializedSize = size;
      return size;
    }

    public static MessageProtos.Envelope.EnvelopeBuilder newBuilder()
    {
      return new MessageProtos.Envelope.EnvelopeBuilder();
    }

    public MessageProtos.Envelope.EnvelopeBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public MessageProtos.Envelope.EnvelopeBuilder toBuilder() {
      return newBuilder(this);
    }

    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Bits 0x1 to 0x8 mirror the message's presence bits. Bit 0x10 has a different meaning: it is
     * set only while headers_ is an ArrayList this builder created and may change in place.
     */
    public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder
      implements MessageProtos.EnvelopeOrBuilder
    {
      private int bitField0;
      private ByteString sender_ = ByteString.a;

      private ByteString receiver_ = ByteString.a;

      private int kind_ = 0;

      private ByteString extra_ = ByteString.a;

      /**
       * Starts as the immutable empty list with bit 0x10 clear, so the first add goes through
       * ensureHeadersIsMutable.
       */
      private List<MessageProtos.Header> headers_ = Collections.emptyList();

      private EnvelopeBuilder() {
      }

      public MessageProtos.Envelope.EnvelopeBuilder clear()
      {
        super.clear();
        this.sender_ = ByteString.a;
        this.bitField0 &= -2;
        this.receiver_ = ByteString.a;
        this.bitField0 &= -3;
        this.kind_ = 0;
        this.bitField0 &= -5;
        this.extra_ = ByteString.a;
        this.bitField0 &= -9;
        this.headers_ = Collections.emptyList();
        // -17 is ~16; the builder gives up ownership of the list together with resetting it to the
        // immutable empty list.
        this.bitField0 &= -17;
        return this;
      }

      public MessageProtos.Envelope.EnvelopeBuilder clone() {
        // buildPartial freezes the header list, so the clone and this builder share it until
        // either one copies it in ensureHeadersIsMutable.
        return new MessageProtos.Envelope.EnvelopeBuilder().mergeFrom(buildPartial());
      }

      public Envelope getDefaultInstanceForType() {
        return MessageProtos.Envelope.getDefaultInstance();
      }

      public Envelope build() {
        Envelope result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Envelope buildPartial() {
        MessageProtos.Envelope result = new MessageProtos.Envelope(this);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x1) == 1) {
          to_bitField0 |= 1;
        }
        result.sender_ = this.sender_;
        if ((from_bitField0 & 0x2) == 2) {
          to_bitField0 |= 2;
        }
        result.receiver_ = this.receiver_;
        if ((from_bitField0 & 0x4) == 4) {
          to_bitField0 |= 4;
        }
        result.kind_ = this.kind_;
        if ((from_bitField0 & 0x8) == 8) {
          to_bitField0 |= 8;
        }
        result.extra_ = this.extra_;
        // Freeze the list so the built message and this builder can share it
        if ((this.bitField0 & 0x10) == 16) {
          this.headers_ = Collections.unmodifiableList(this.headers_);
          // With 0x10 cleared, the next add or merge copies the list first, so the list held by
          // the returned message is never changed afterwards.
          this.bitField0 &= -17;
        }
        // When bit 0x10 was already clear, the list is the empty list or one shared from another
        // message, and this builder has not written into it.
        result.headers_ = this.headers_;

        result.bitField0 = to_bitField0;
        return result;
      }

      public MessageProtos.Envelope.EnvelopeBuilder mergeFrom(GeneratedMessageLite other)
      {
        return mergeFrom((MessageProtos.Envelope)other);
      }

      public MessageProtos.Envelope.EnvelopeBuilder mergeFrom(MessageProtos.Envelope other)
      {
        if (other == MessageProtos.Envelope.getDefaultInstance()) return this;
        if (other.hasSender()) {
          setSender(other.getSender());
        }
        if (other.hasReceiver()) {
          setReceiver(other.getReceiver());
        }
        if (other.hasKind()) {
          setKind(other.getKind());
        }
        if (other.hasExtra()) {
          setExtra(other.getExtra());
        }
        // Example: if the builder holds [A] and other holds [B, C], the result is [A, B, C]; if
        // the builder's list is empty, it takes other's list by reference without copying.
        if (!other.headers_.isEmpty()) {
          if (this.headers_.isEmpty()) {
            // Share the other message's list until this builder has to modify it
            this.headers_ = other.headers_;
            this.bitField0 &= -17;
          } else {
            // Copies the list first if it is still shared or frozen, so addAll never changes
            // another message's list.
            ensureHeadersIsMutable();
            this.headers_.addAll(other.headers_);
          }

        }

        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Under the protobuf tag rule, 10, 18 and 34 are fields 1, 2 and 4 with wire type 2 (for
       * example 34 = 4 << 3 | 2), 24 is field 3 with wire type 0, and 42 is field 5 with wire type
       * 2. Repeated scalar fields overwrite, while each field-5 entry is appended.
       */
      public MessageProtos.Envelope.EnvelopeBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        while (true)
        {
          int tag = input.a();
          switch (tag) {
          case 0:
            return this;
          case 10:
            this.bitField0 |= 1;
            this.sender_ = input.l();
            break;
          case 18:
            this.bitField0 |= 2;
            this.receiver_ = input.l();
            break;
          case 24:
            this.bitField0 |= 4;
            this.kind_ = input.g();
            break;
          case 34:
            this.bitField0 |= 8;
            this.extra_ = input.l();
            break;
          case 42: {
            // Each field-5 occurrence is parsed into its own fresh HeaderBuilder and built with
            // buildPartial, so no initialization check runs on it.
            MessageProtos.Header.HeaderBuilder subBuilder = MessageProtos.Header.newBuilder();
            input.a(subBuilder, extensionRegistry);
            MessageProtos.Header header = subBuilder.buildPartial();
            // Must come before add: without it, the add would go to the immutable empty list or to
            // a list shared with a built message.
            ensureHeadersIsMutable();
            this.headers_.add(header);
            break;
          }
          default:
            if (parseUnknownField(input, extensionRegistry, tag))
              continue;
            return this;
          }
        }
      }

      public MessageProtos.Envelope.EnvelopeBuilder setSender(ByteString value) {
        if (value == null) throw new NullPointerException();
        this.bitField0 |= 1;
        this.sender_ = value;
        return this;
      }

      public MessageProtos.Envelope.EnvelopeBuilder setReceiver(ByteString value) {
        if (value == null) throw new NullPointerException();
        this.bitField0 |= 2;
        this.receiver_ = value;
        return this;
      }

      /**
       * Takes a primitive, so there is no null check; any int, negative values included, is stored
       * and marks bit 0x4.
       */
      public MessageProtos.Envelope.EnvelopeBuilder setKind(int value) {
        this.bitField0 |= 4;
        this.kind_ = value;
        return this;
      }

      public MessageProtos.Envelope.EnvelopeBuilder setExtra(ByteString value) {
        if (value == null) throw new NullPointerException();
        this.bitField0 |= 8;
        this.extra_ = value;
        return this;
      }

      /**
       * Copies the current list into a new ArrayList once and sets bit 0x10; later calls do
       * nothing until buildPartial, clear or a sharing merge clears the bit again. Example: after
       * a buildPartial, the next add copies [A] into a new list, so the built message keeps its
       * own [A].
       */
      private void ensureHeadersIsMutable() {
        if ((this.bitField0 & 0x10) != 16) {
          this.headers_ = new ArrayList<>(this.headers_);
          this.bitField0 |= 16;
        }
      }
    }
  }

  public static abstract interface HeaderOrBuilder extends MessageLiteOrBuilder
  {
  }

  /**
   * Six optional scalars as fields 1 to 6, in the order timestamp_, count_, size_, index_,
   * enabled_ and limit_, tracked by bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20.
   */
  public static final class Header extends GeneratedMessageLite
    implements MessageProtos.HeaderOrBuilder
  {
    private int bitField0;
    private long timestamp_;
    private int count_;
    private int size_;
    private int index_;
    private boolean enabled_;
    private int limit_;
    private int memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private static final Header defaultInstance = new Header();

    /**
     * Only the default instance uses this constructor; all values are zero or false and every
     * presence bit is clear.
     */
    private Header()
    {
      this.timestamp_ = 0L;

      this.count_ = 0;

      this.size_ = 0;

      this.index_ = 0;

      this.enabled_ = false;

      this.limit_ = 0;
    }

    private Header(MessageProtos.Header.HeaderBuilder builder) {
      super(builder);
    }

    public static Header getDefaultInstance() {
      return defaultInstance;
    }

    public Header getDefaultInstanceForType() {
      return defaultInstance;
    }

    public final boolean hasTimestamp() {
      return (this.bitField0 & 0x1) == 1;
    }

    public final long getTimestamp() {
      return this.timestamp_;
    }

    public final boolean hasCount() {
      return (this.bitField0 & 0x2) == 2;
    }

    public final int getCount() {
      return this.count_;
    }

    public final boolean hasSize() {
      return (this.bitField0 & 0x4) == 4;
    }

    public final int getSize() {
      return this.size_;
    }

    public final boolean hasIndex() {
      return (this.bitField0 & 0x8) == 8;
    }

    public final int getIndex() {
      return this.index_;
    }

    public final boolean hasEnabled() {
      // 0x10 is 16, the presence bit for enabled_; getEnabled returns false both when the field is
      // unset and when it was set to false.
      return (this.bitField0 & 0x10) == 16;
    }

    public final boolean getEnabled() {
      return this.enabled_;
    }

    public final boolean hasLimit() {
      return (this.bitField0 & 0x20) == 32;
    }

    public final int getLimit() {
      return this.limit_;
    }

    public final boolean isInitialized() {
      int isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Fills the size cache before writing; Envelope's size loop can also fill it when a Header
      // is nested.
      getSerializedSize();
      if ((this.bitField0 & 0x1) == 1) {
        output.a(1, this.timestamp_);
      }
      if ((this.bitField0 & 0x2) == 2) {
        output.a(2, this.count_);
      }
      if ((this.bitField0 & 0x4) == 4) {
        output.c(3, this.size_);
      }
      if ((this.bitField0 & 0x8) == 8) {
        output.c(4, this.index_);
      }
      if ((this.bitField0 & 0x10) == 16) {
        output.a(5, this.enabled_);
      }
      // The fields are written in field-number order, each only when its bit is set; a Header with
      // no bits set writes nothing.
      if ((this.bitField0 & 0x20) == 32)
        output.c(6, this.limit_);
    }

    public final int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0 & 0x1) == 1) {
        // timestamp_ is counted only when bit 0x1 is set; each check below mirrors one write in
        // writeTo, so the cached size matches what is emitted.
        size += CodedOutputStream.f(1, this.timestamp_);
      }
      if ((this.bitField0 & 0x2) == 2) {
        size += CodedOutputStream.g(2, this.count_);
      }
      if ((this.bitField0 & 0x4) == 4) {
        size += CodedOutputStream.i(3, this.size_);
      }
      if ((this.bitField0 & 0x8) == 8) {
        size += CodedOutputStream.i(4, this.index_);
      }
      if ((this.bitField0 & 0x10) == 16) {
        size += CodedOutputStream.b(5, this.enabled_);
      }
      if ((this.bitField0 & 0x20) == 32) {
        size += CodedOutputStream.i(6, this.limit_);
      }
      this.memoizedSerializedSize = size;
      return size;
    }

    public static MessageProtos.Header.HeaderBuilder newBuilder()
    {
      return new MessageProtos.Header.HeaderBuilder();
    }

    public MessageProtos.Header.HeaderBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public MessageProtos.Header.HeaderBuilder toBuilder() {
      // Copies only the fields whose presence bits are set into a fresh builder.
      return newBuilder().mergeFrom(this);
    }

    protected Object writeReplace() throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Fields start at Java defaults (0, 0L, false) with all bits clear. There are no setters, so
     * values reach the builder only through mergeFrom or parsing.
     */
    public static final class HeaderBuilder extends GeneratedMessageLite.Builder
      implements MessageProtos.HeaderOrBuilder
    {
      private int bitField0;
      private long timestamp_;
      private int count_;
      private int size_;
      private int index_;
      private boolean enabled_;
      private int limit_;

      private HeaderBuilder()
      {
      }

      public MessageProtos.Header.HeaderBuilder clear()
      {
        super.clear();
        this.timestamp_ = 0L;
        this.bitField0 &= -2;
        this.count_ = 0;
        this.bitField0 &= -3;
        this.size_ = 0;
        this.bitField0 &= -5;
        this.index_ = 0;
        this.bitField0 &= -9;
        this.enabled_ = false;
        this.bitField0 &= -17;
        this.limit_ = 0;
        // Each pair resets a value and then its bit: -2, -3, -5, -9, -17 and -33 are ~1, ~2, ~4,
        // ~8, ~16 and ~32, which together clear all six presence bits.
        this.bitField0 &= -33;
        return this;
      }

      public MessageProtos.Header.HeaderBuilder clone() {
        return new MessageProtos.Header.HeaderBuilder().mergeFrom(buildPartial());
      }

      public Header getDefaultInstanceForType() {
        return MessageProtos.Header.getDefaultInstance();
      }

      public Header build() {
        Header result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Each presence bit is copied only when set, while every value is copied unconditionally, so
       * unset fields carry the builder's defaults.
       */
      public Header buildPartial() {
        MessageProtos.Header result = new MessageProtos.Header(this);
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x1) == 1) {
          to_bitField0 |= 1;
        }
        result.timestamp_ = this.timestamp_;
        if ((from_bitField0 & 0x2) == 2) {
          to_bitField0 |= 2;
        }
        result.count_ = this.count_;
        if ((from_bitField0 & 0x4) == 4) {
          to_bitField0 |= 4;
        }
        result.size_ = this.size_;
        if ((from_bitField0 & 0x8) == 8) {
          to_bitField0 |= 8;
        }
        result.index_ = this.index_;
        if ((from_bitField0 & 0x10) == 16) {
          to_bitField0 |= 16;
        }
        result.enabled_ = this.enabled_;
        if ((from_bitField0 & 0x20) == 32) {
          to_bitField0 |= 32;
        }
        result.limit_ = this.limit_;

        result.bitField0 = to_bitField0;
        return result;
      }

      public MessageProtos.Header.HeaderBuilder mergeFrom(GeneratedMessageLite other)
      {
        return mergeFrom((MessageProtos.Header)other);
      }

      /**
       * Assigns each field and its bit directly, since the builder has no setters; only fields set
       * in other overwrite this builder's values.
       */
      public MessageProtos.Header.HeaderBuilder mergeFrom(MessageProtos.Header other) {
        if (other == MessageProtos.Header.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          this.bitField0 |= 1;
          this.timestamp_ = other.getTimestamp();
        }
        if (other.hasCount()) {
          this.bitField0 |= 2;
          this.count_ = other.getCount();
        }
        if (other.hasSize()) {
          this.bitField0 |= 4;
          this.size_ = other.getSize();
        }
        if (other.hasIndex()) {
          this.bitField0 |= 8;
          this.index_ = other.getIndex();
        }
        if (other.hasEnabled()) {
          this.bitField0 |= 16;
          this.enabled_ = other.getEnabled();
        }
        if (other.hasLimit()) {
          this.bitField0 |= 32;
          this.limit_ = other.getLimit();
        }

        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Tags 8, 16, 24, 32, 40 and 48 are fields 1 to 6 with wire type 0 (for example 40 = 5 << 3
       * | 0, the enabled_ field). A repeated tag overwrites the earlier value, and a tag of 0
       * returns the builder.
       */
      public MessageProtos.Header.HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        while (true)
        {
          int tag = input.a();
          switch (tag) {
          case 0:
            return this;
          case 8:
            this.bitField0 |= 1;
            this.timestamp_ = input.e();
            break;
          case 16:
            this.bitField0 |= 2;
            this.count_ = input.g();
            break;
          case 24:
            this.bitField0 |= 4;
            this.size_ = input.m();
            break;
          case 32:
            this.bitField0 |= 8;
            this.index_ = input.m();
            break;
          case 40:
            this.bitField0 |= 16;
            this.enabled_ = input.j();
            break;
          case 48:
            this.bitField0 |= 32;
            this.limit_ = input.m();
            break;
          default:
            // Unrecognized tags go to parseUnknownField; when it returns false, parsing stops and
            // the builder keeps what was read so far.
            if (parseUnknownField(input, extensionRegistry, tag))
              continue;
            return this;
          }
        }
      }
    }
  }
}
