/*
 * Wire format that wraps another one and encrypts its output per session. marshal serializes
 * through the delegate into memory, then encrypts the whole payload with the KeyManager singleton
 * keyed by sessionId. unmarshal reads the entire input, decrypts it with the same session id and
 * hands the plaintext stream to the delegate. Both sides therefore need the same sessionId, and
 * the version, streaming, binary and content-type answers come from the delegate.
 */
package com.velterio.realtime.wireformat;

import com.velterio.crypto.KeyManager;
import com.velterio.util.FastByteArrayOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BouncyEncryptWireFormat implements WireFormat {
    private static final Logger log = LoggerFactory.getLogger(BouncyEncryptWireFormat.class);


    private WireFormat delegate;
    private String  sessionId;

    public BouncyEncryptWireFormat(WireFormat delegate, String sessionId) {
        this.delegate = delegate;
        this.sessionId = sessionId;
    }

    @Override
    public String getName() {
        return "gzip(" + delegate.getName() + ")";
    }

    @Override
    public void setVersion(int version) {

    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public boolean canStream() {
        return delegate.canStream();
    }

    @Override
    public boolean isBinary() {
        return delegate.isBinary();
    }

    @Override
    public void marshal(Object command, OutputStream out) throws IOException {

        FastByteArrayOutputStream baos = new FastByteArrayOutputStream();

        // The delegate's full output is buffered because encrypt takes one complete byte array.
        delegate.marshal(command, baos);
        baos.flush();
        byte[] data = baos.toByteArray();

        try {
            data = KeyManager.getInstance().encrypt(data, sessionId);
            out.write(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object unmarshal(InputStream in) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;

        FastByteArrayOutputStream bufferStream = new FastByteArrayOutputStream(1024);

        // Reads until read returns zero or -1, so the whole message is held in memory before
        // decryption.
        while ((bytesRead = in.read(buffer)) > 0) {
            bufferStream.write(buffer, 0, bytesRead);
        }

        try {

            byte[] data = bufferStream.toByteArray();
            InputStream decryptStream = KeyManager.getInstance().decrypt(data, sessionId);

            return delegate.unmarshal(decryptStream);

        } catch (Exception e) {
            // Any encryption or decryption failure is rethrown unchecked rather than as
            // IOException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getContentType() {
        return delegate.getContentType();
    }
}
