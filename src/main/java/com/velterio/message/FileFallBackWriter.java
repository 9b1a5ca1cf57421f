/*
 * Collects written bytes in a fixed-size array and, once a write no longer fits, moves everything
 * to a file named at construction, sending later writes straight to that file through a 4096-byte
 * buffer. The content is read back either as a UTF-8 string by getString, using pooled decoding
 * resources and reporting timings, or as raw bytes copied to another stream by writeTo. Both read
 * the file itself, so flush or close must come first for buffered bytes to be included, and
 * getString needs initializeStatsManager to have run. cleanup deletes the file.
 */
package com.velterio.message;

import com.velterio.core.util.IoUtils;
import com.velterio.logging.SystemStatisticsManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileFallBackWriter extends OutputStream {
    private static final int BUF_SIZE = 4096;

    /**
     * Sized to fileThreshold and set to null once the file takes over.
     */
    byte[] buffer;
    /**
     * Counts bytes up to and including the write that switched to the file; writes after that
     * return early and skip this count.
     */
    private int length;
    private int fileThreshold;
    private String fileName;
    private OutputStream fw;
    private File file;
    /**
     * Shared by every instance; getString borrows one entry per call and returns it in its finally
     * block.
     */
    private static final MarshallResourcesPool resourcePool = MarshallResourcesPool.getFileFallbackWriterInstance();
    private static SystemStatisticsManager statsMgr;

    public static void initializeStatsManager() {
        statsMgr = SystemStatisticsManager.getSpringInstance();
    }

    public FileFallBackWriter(int fileThreshold, String fileName) {
        this.fileThreshold = fileThreshold;
        this.fileName = fileName;
        this.buffer = new byte[this.fileThreshold];
    }

	public int getLength(){
		return length;
	}

    public void write(byte[] cbuf, int off, int len) throws IOException {
    	if (len==0)
    		return;
        if (fw!=null) {
            fw.write(cbuf, off, len);
            return;
        }

        // Example: threshold 10 with 7 held bytes leaves avail 3; a 3-byte write fits and makes
        // length 10, while a 4-byte write opens the file, writes the 7 held and then the 4 new
        // bytes, and makes length 11.
        int avail=fileThreshold - length;
        if (len>avail) {
            file = new File(fileName);
            fw = new FileOutputStream(file);
            fw = new BufferedOutputStream(fw, BUF_SIZE);
            // Held bytes go first so the file keeps the order in which bytes were written.
            if (length>0)
            	fw.write(buffer, 0, length);
            fw.write(cbuf, off, len);
            buffer = null;
        } else
            System.arraycopy(cbuf, off, buffer, length, len);
        length += len;
    }

    public void flush() throws IOException {
        if (fw!=null)
            fw.flush();
    }

    public void close() throws IOException {
        if (fw!=null)
            fw.close();
    }

    public void cleanup(){
        if (file!=null)
            file.delete();
    }

    public String getString(){
        if(file==null){
            if(length>0) {
            	long startLock = System.nanoTime();
                MarshallResources resources = resourcePool.get();
                // waitTime is how long the pool took to hand out resources; the finally block
                // subtracts it and reports the decode time and the wait, both in microseconds.
                long waitTime = System.nanoTime() - startLock;
                try {
                    FastStringBuffer buf = resources.getFastStringBuffer();
                    buf.truncateToLength(0);
                    resources.decodeUTF8(buffer, 0, length, buf);
                    return buf.toString();
                }
                finally {
                	resourcePool.release(resources);
                	long marshallTime=(System.nanoTime()-startLock-waitTime)/1000;
                	statsMgr.marshallTime(marshallTime, waitTime/1000);
                }
            }
        } else {
        	long startLock = System.nanoTime();
            MarshallResources resources = resourcePool.get();
            long waitTime = System.nanoTime() - startLock;
            FileInputStream fis=null;
            try {
                // The pooled array can be longer than the file, so only dataLen bytes are decoded.
                int dataLen=(int)file.length();
                byte[] arr = resources.getByteArray(dataLen);
                fis = new FileInputStream(file);
                fis.read(arr, 0, dataLen);

                FastStringBuffer buf = resources.getFastStringBuffer();
                buf.truncateToLength(0);
                resources.decodeUTF8(arr, 0, dataLen, buf);
                return buf.toString();
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
            	resourcePool.release(resources);
            	long marshallTime=(System.nanoTime()-startLock-waitTime)/1000;
            	statsMgr.marshallTime(marshallTime, waitTime/1000);
            	if (fis!=null) try {
            		fis.close();
            	} catch(IOException e){
            		//just ignore
            	}
            }
        }
        // Reached only with no file and nothing held, so empty content gives null rather than an
        // empty string.
        return null;
    }

    /**
     * I/O failures come out as RuntimeException because this method declares no checked
     * exceptions.
     */
    public void writeTo(OutputStream writer){
        if(file==null){
            if(length>0){
                try {
                    writer.write(buffer, 0, length);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        } else {
            FileInputStream fis=null;
            try {
                fis=new FileInputStream(file);
                IoUtils.copyStreams(fis,writer);
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                IoUtils.closeQuietly(fis);
            }
        }
    }

	public void write(int b) throws IOException {
		write(new byte[]{(byte)b}, 0, 1);
	}

}
