/*
 * Bundles reusable scratch state for converting between UTF-8 bytes and FastStringBuffer text: a
 * byte array, a string buffer, and a UTF-8 encoder and decoder set to replace malformed or
 * unmappable input instead of failing. Both buffers grow only when a request exceeds their current
 * size and are handed back without clearing. The encoder and decoder are reset at the start of
 * each conversion, so one instance can serve repeated calls.
 */
package com.velterio.message;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.locks.ReentrantLock;

class MarshallResources {
    public static final String UTF_8 = "UTF-8";
    private final int initialSize;
    final ReentrantLock lock = new ReentrantLock();
    private byte[] byteArray;
    private FastStringBuffer buffer;

    MarshallResources(int initialSize) {
        // A non-positive size falls back to 256, which is also the smallest size either buffer is
        // created with.
        this.initialSize = initialSize > 0 ? initialSize : 256;

        // If the UTF-8 lookup fails, cs stays null and both coding methods fall back to
        // String-based conversion.
        try {
            // UTF-8 always exists
            cs = Charset.forName(UTF_8);
            utfEncoder = cs.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);

            utfDecoder = cs.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
        } catch (UnsupportedCharsetException x) {
        }
    }

    /**
     * Example with initialSize 256: a request for 100 yields a 256-byte array, which later
     * requests up to 256 reuse; a request for 1000 replaces it with a 1000-byte array.
     */
    final byte[] getByteArray(int minSize) {
        if (byteArray == null || byteArray.length < minSize) {
            byteArray = new byte[Math.max(initialSize, minSize)];
        }
        return byteArray;
    }

    final FastStringBuffer getFastStringBuffer() {
        if (buffer == null) {
            buffer = new FastStringBuffer(initialSize);
        }
        return buffer;
    }

    private Charset cs;
    private CharsetEncoder utfEncoder;
    private CharsetDecoder utfDecoder;

    public final void decodeUTF8(byte[] data, int offset, int length, FastStringBuffer sb) {
        try {
	        if (cs==null){
	            sb.append(new String(data, offset, length, UTF_8));
	        } else {
	        	// Room is sized for the worst case so decoding can write straight into sb's char
	        	// array after its current content.
	        	int charLen=getMaxCharLen(length);
	        	int origSbLen=sb.length();
	        	sb.ensureCapacity(charLen+origSbLen);
	
	        	// Reset clears state left from an earlier call so the reused decoder starts fresh.
	        	utfDecoder.reset();
	            final ByteBuffer bb=ByteBuffer.wrap(data, offset, length);
	            CharBuffer cb=CharBuffer.wrap(sb.charArray(), origSbLen, charLen);
	            try {
	                CoderResult cr=utfDecoder.decode(bb,cb,true);
	                // Any result other than underflow is raised; flush then drains whatever the
	                // decoder still holds.
	                if(!cr.isUnderflow())
	                    cr.throwException();
	
	                cr=utfDecoder.flush(cb);
	                if(!cr.isUnderflow())
	                    cr.throwException();
	            } catch (CharacterCodingException x) {
	                // Substitution is always enabled,
	                // so this shouldn't happen
	                throw new Error(x);
	            }
	            // cb's position counts from the start of the array, not from origSbLen, so it
	            // already equals the new total length.
	            sb.setLength(cb.position());
	        }
        } catch(IOException ioex){
            // The String constructor that takes a charset name declares
            // UnsupportedEncodingException, an IOException, so it is rethrown unchecked.
            throw new RuntimeException(ioex);
        }
    }

    /**
     * Writes length chars of sb starting at srcStart into data at dstStart and returns the byte
     * count; data needs room for getMaxBytesLen(length) bytes past dstStart, or the wrap call
     * rejects the range.
     */
    public final int encodeUTF8(FastStringBuffer sb, int srcStart, byte[] data, int dstStart, int length){
        try {
            if(cs==null){
                String str=new String(sb.charArray(), srcStart, length);
                byte[] bytes=str.getBytes(UTF_8);
                System.arraycopy(bytes, 0, data, dstStart, bytes.length);
                return bytes.length;
            }

            int maxBytesLen=getMaxBytesLen(length);
            utfEncoder.reset();
            final ByteBuffer bb = ByteBuffer.wrap(data, dstStart, maxBytesLen);
            CharBuffer cb=CharBuffer.wrap(sb.charArray(), srcStart, length);
            try {
                CoderResult cr=utfEncoder.encode(cb,bb,true);
                if(!cr.isUnderflow())
                    cr.throwException();

                cr=utfEncoder.flush(bb);
                if(!cr.isUnderflow())
                    cr.throwException();
            } catch (CharacterCodingException x) {
                // Substitution is always enabled,
                // so this shouldn't happen
                throw new Error(x);
            }
            // bb's position started at dstStart, so subtracting it leaves only the bytes written
            // by this call.
            return bb.position() - dstStart;
        } catch(IOException ioex){
            throw new RuntimeException(ioex);
        }
    }

    public final int getMaxBytesLen(int charLen){
      	return scale(charLen, utfEncoder.maxBytesPerChar());
    }

	public final int getMaxCharLen(int length) {
		return scale(length, utfDecoder.maxCharsPerByte());
	}

	/**
	 * The cast truncates toward zero; for example, a factor of 3.0 turns 10 into 30.
	 */
	private static int scale(int length, float expansionFactor) {
        // Worst-case length for the given expansion factor, computed in double
        return (int)((double)length*(double)expansionFactor);
    }
}
