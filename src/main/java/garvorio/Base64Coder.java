package garvorio;

/************************************************************************
 * <pre>
 * base64编码解码类.
 * </pre>
 ***********************************************************************/

public abstract class Base64Coder {
  /**
   * Buffer for streaming.
   */
  protected byte[] buffer;
  /**
   * Position where next character should be written in the buffer.
   */
  protected int pos;
  /**
   * Position where next character should be read from the buffer.
   */
  private int readPos;
  /**
   * Boolean flag to indicate the EOF has been reached.
   */
  protected boolean eof;
  /**
   * State counter for subclasses; reset at the start of each round.
   */
  protected int modulus;
  /**
   * Work area for subclasses; reset at the start of each round.
   */
  protected int workArea;
  /**
   * Padding byte '='.
   */
  protected final byte pad = '=';
  /**
   * Size of a chunk before encoding, in bytes.
   */
  private final int unencodedSize;
  /**
   * Size of a chunk after encoding, in bytes.
   */
  private final int encodedSize;
  /**
   * Line length used for chunking; 0 if chunking is disabled.
   */
  protected final int lineLength;
  /**
   * Size of the line separator in bytes.
   */
  private final int lineSeparatorSize;
  /**
   * Defines the default buffer size - currently {@value}
   */
  private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Note <code>lineLength</code> is rounded down to the nearest multiple of the encoded chunk size (
     * <code>encodedSize</code>). If <code>lineSeparatorSize</code> is zero or less, then chunking is disabled.
     *
     * @param unencodedSize
     *            the size of a pre encoding chunk.
     * @param encodedSize
     *            the size of a post encoding chunk.
     * @param lineLength
     *            if > 0, use chunking with a length <code>lineLength</code>.
     * @param lineSeparatorSize
     *            the size of chunk separator (in bytes, not base64 encoded characters) during the encoding process. If <code>0</code> (or less), then
     *            chunking is disabled.
     */
  protected Base64Coder(final int unencodedSize, final int encodedSize,
      final int lineLength, final int lineSeparatorSize) {
    this.unencodedSize = unencodedSize;
    this.encodedSize = encodedSize;
    // Line length is rounded down to a multiple of encodedSize, e.g. 76 with encodedSize 4 stays
    // 76, 78 becomes 76; 0 disables chunking.
    this.lineLength = (lineLength > 0 && lineSeparatorSize > 0) ? (lineLength / encodedSize * encodedSize) : 0;
    this.lineSeparatorSize = lineSeparatorSize;
  }

  protected void ensureCapacity(int size) {
    // Grows when fewer than size bytes remain after pos; a single doubling is assumed to be
    // enough.
    if (buffer == null || buffer.length < pos + size) {
      resizeBuffer();
    }
  }

  private void resizeBuffer() {
    if (buffer == null) {
      //content in the buffer is at scratch
      buffer = new byte[getDefaultBufferSize()];
      pos = 0;
      readPos = 0;
    } else {
      //content in the buffer is important. So let's resize and copy.
      byte[] b = new byte[buffer.length * 2];
      System.arraycopy(buffer, 0, b, 0, buffer.length);
      buffer = b;
    }
  }

  protected int getDefaultBufferSize() {
    return DEFAULT_BUFFER_SIZE;
  }

  /**
   * Called at the start of every encode or decode so state never leaks between calls.
   */
  private void reset() {
    //starting a new round. We need to drop everything.
    buffer = null;
    pos = 0;
    readPos = 0;

    // Reset the state variables
    modulus = 0;
    workArea = 0;
    eof = false;
  }

  /**
   * <p>Returns the amount of buffered data available for reading.</p>
   *
   * @return The amount of buffered data available for reading.
   */
  int available() {
    // Zero once the buffer is dropped after a full read.
    return buffer != null ? pos - readPos : 0;
  }

  int readResults(final byte[] b, final int bPos, final int bAvail) {
    if (buffer != null) {
      final int len = this.available();
      final int numBytes = Math.min(len, bAvail);
      System.arraycopy(buffer, readPos, b, bPos, numBytes);
      // Buffer is released once all bytes are read; a later call returns -1 if eof is set, else 0.
      readPos += numBytes;
      if (readPos >= pos) {
        buffer = null; // all buffered data has been read
      }
      return numBytes;
    }
    if (eof) {
      return -1;
    }
    return 0;
  }

  /**
   * Decodes the provided data, starting at inPos, for inAvail bytes. Called once with the data to decode, and
   * once with inAvail set to "-1" to signal the end of the input.
   *
   * @param data
   *            byte[] array of ascii data to decode.
   * @param inPos
   *            Position within data[] to start reading.
   * @param inAvail
   *            Number of bytes available within data[] to be read.
   */
  abstract void decode(final byte[] data, int inPos, int inAvail);

  /**
   * Encodes the provided data, starting at inPos, for inAvail bytes. Called once with the data to encode, and
   * once with inAvail set to "-1" to signal the end of the input.
   *
   * @param in
   *            byte[] array of binary data to encode.
   * @param inPos
   *            Position within "in" to start looking for data.
   * @param inAvail
   *            Number of bytes in "in" available for reading.
   */
  abstract void encode(final byte[] in, int inPos, int inAvail);


  /**
   * Encodes binary data.
   *
   * @param binaryData
   *            binary data to encode
   * @return byte[] containing the encoded characters.
   */
  public byte[] encode(final byte[] binaryData) {
    reset();
    if (binaryData == null || binaryData.length == 0) {
      // Null or empty input is returned as is, not a new array.
      return binaryData;
    }
    encode(binaryData, 0, binaryData.length); // encode the data
    // inAvail -1 tells the subclass to flush padding and the last partial chunk.
    encode(binaryData, 0, -1); // signal the encoder to finish
    // Sized from pos because readPos is still 0 after reset.
    final byte[] result = new byte[pos];
    readResults(result, 0, result.length);
    return result;
  }

  /**
   * Decodes a byte[] containing containing characters in the Base-N alphabet.
   *
   * @param pArray
   *            A byte array containing Base-N character data
   * @return a byte array containing binary data
   */
  public byte[] decode(final byte[] pArray) {
    reset();
    if (pArray == null || pArray.length == 0) {
      return pArray;
    }
    decode(pArray, 0, pArray.length); // decode
    decode(pArray, 0, -1); // force a finish
    // Any output already consumed is excluded from the result.
    final byte[] result = new byte[pos - readPos];
    readResults(result, 0, result.length);
    return result;
  }

  /**
   * Returns whether or not the <code>octet</code> is in the current alphabet. Does not allow whitespace or pad.
   *
   * @param value
   *            The value to test
   * @return <code>true</code> if the value is defined in the the current alphabet, <code>false</code>
   *         otherwise.
   */
  protected abstract boolean isInAlphabet(final byte value);

  /**
   * Tests a given byte array to see if it contains any characters within the alphabet or PAD.
   *
   * @param arrayOctet
   *            byte array to test
   * @return <code>true</code> if any byte is a valid character in the alphabet or PAD; <code>false</code> otherwise
   */
  protected boolean containsAlphabetOrPad(final byte[] arrayOctet) {
    if (arrayOctet == null) {
      return false;
    }
    for (final byte element : arrayOctet) {
      // The pad byte counts as a match even though isInAlphabet excludes it.
      if (pad == element || isInAlphabet(element)) {
        return true;
      }
    }
    return false;
  }


  /**
   * Calculates the amount of space needed to encode the supplied array.
   *
   * @param pArray
   *            byte[] array which will later be encoded
   *
   * @return amount of space needed to encoded the supplied array. Returns a long since a max-len array will
   *         require > Integer.MAX_VALUE
   */
  public long estimateEncodedLength(final byte[] pArray) {
    // Calculate non-chunked size - rounded up to allow for padding
    // cast to long is needed to avoid possibility of overflow
    long len = ((pArray.length + unencodedSize - 1) / unencodedSize) * (long) encodedSize;

    if (lineLength > 0) { // We're using chunking
      // Round up to nearest multiple
        len += ((len + lineLength - 1) / lineLength) * lineSeparatorSize;
    }

    return len;
  }
}
