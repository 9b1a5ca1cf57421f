/*
 * Wraps another wire format and saves every message it sends or receives as a numbered file in a
 * directory, passing the bytes through to or from the delegate and logging running byte totals
 * after each one. Sending encodes into a file and then copies the file to the output. Receiving
 * copies the whole input to a file before the delegate decodes it, so the input must reach end of
 * stream before any message is returned.
 */
package com.velterio.realtime.wireformat;

import com.velterio.core.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatWireFormat implements WireFormat {

    private static final Logger log = LoggerFactory.getLogger(StatWireFormat.class);

    private File dir;
    private WireFormat delegate;
    private long recvSeq = 0;
    private long sendSeq = 0;

    private long bytesSent = 0;
    private long bytesRecv = 0;
    private long startTime;

    /**
     * Creates the directory if needed, deletes the files already listed in it, and starts the
     * clock used for file names and stats.
     */
    public StatWireFormat(WireFormat delegate, File dir) {
        this.delegate = delegate;
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File[] listFiles = dir.listFiles();
        for (File file : listFiles) {
            file.delete();
        }

        startTime = System.currentTimeMillis();
    }

    public String getName() {
        return delegate.getName();
    }

    /**
     * Version is not passed on to the delegate: setVersion does nothing and getVersion always
     * reports 0.
     */
    public void setVersion(int version) {
    }

    public int getVersion() {
        return 0;
    }

    public boolean canStream() {
        return delegate.canStream();
    }

    public boolean isBinary() {
        return delegate.isBinary();
    }

    /**
     * A name is the milliseconds since construction, the direction and a per-direction counter
     * padded to three digits; for example, the eighth send at 1500 ms is 1500_SEND_007.log. The
     * limit of three digits keeps only the low-order digits, so send counter 1234 is labelled 234.
     */
    private File getFileName(boolean recv) {
        NumberFormat f = NumberFormat.getIntegerInstance();
        f.setMinimumIntegerDigits(3);
        f.setMaximumIntegerDigits(3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (recv) {
            return new File(dir, elapsed + "_RECV_" + f.format(recvSeq++) + ".log");
        } else {
            return new File(dir, elapsed + "_SEND_" + f.format(sendSeq++) + ".log");
        }
    }

    public void printStats(String extra) {
        long elapsed = System.currentTimeMillis() - startTime;
        log.info("STATS(" + delegate.getName() + ") elapsed: " + IoUtils.formatTimeSpan(elapsed) + ", recv: " + IoUtils.formatMemory(bytesRecv) + ", sent: " + IoUtils.formatMemory(bytesSent) + " - " + extra);
    }

    public void marshal(Object command, OutputStream out) throws IOException {
        try {
            File file = getFileName(false);
            FileOutputStream fw = new FileOutputStream(file);
            try {
                delegate.marshal(command, fw);
            } finally {
                fw.close();
            }
            FileInputStream fr = new FileInputStream(file);
            try {
                IoUtils.copyStreams(fr, out);
            } finally {
                fr.close();
            }

            // Counts the size of the file, which holds the delegate's encoded bytes.
            bytesSent += file.length();
            printStats(file.getName());

        } catch (IOException e) {
            log.error("Error", e);
            throw e;
        }

    }

    public Object unmarshal(InputStream in) throws IOException {
        File file = getFileName(true);
        try {
            FileOutputStream writer = new FileOutputStream(file);
            try {
                IoUtils.copyStreams(in, writer);
            } finally {
                writer.close();
            }
            FileInputStream fis = new FileInputStream(file);
            Object obj;
            try {
                obj = delegate.unmarshal(fis);
            } finally {
                fis.close();
            }
            bytesRecv += file.length();
            printStats(file.getName());
            return obj;
        } catch (Throwable e) {
            throw new RuntimeException("File: " + file.getName(), e);
        }
    }

    public String getContentType() {
        return delegate.getContentType();
    }


}
