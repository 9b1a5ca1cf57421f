package com.velterio.message;

import com.velterio.core.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps bytes in an array of threshold size until a write would reach the threshold; from then on
 * all bytes, the held ones first, go to a file that is also opened for reading, so writeTo can read
 * them back at their offset.
 */
public class FileBackedStream extends OutputStream {
	private boolean thresholdExceeded=false;
	private int threshold;
	byte[] buf;
	private String fileName;
	private OutputStream out;
	private InputStream in;
	/**
	 * Bytes now held in buf; offset instead counts every byte accepted since the last cleanup.
	 */
	private int written;
	private int read;
	private int offset;
	private File file;
	byte[] inBuf;
	private final int inBufSize;
	byte[] outBuf;
	
	public FileBackedStream(String fileName, int fileThreshold, int inBufSize) {
		threshold=fileThreshold;
		this.fileName=fileName;
		buf=new byte[threshold];
		this.inBuf=new byte[inBufSize];
		this.inBufSize=inBufSize;
		this.outBuf=new byte[inBufSize];
	}
	
	public int getWritten(){
		return written;
	}
	
	public int getOffset(){
		return offset;
	}
	
	protected void checkThreshold(int count) throws IOException {
		if (!thresholdExceeded && (written+count>=threshold)) {
			thresholdExceeded=true;
			thresholdReached();
		}
	}

	protected void thresholdReached() throws IOException {
		file=new File(fileName);
		out=new FileOutputStream(file);
		in=new FileInputStream(file);
		
		out.write(buf,0,written);
		written=0;
	}

	public void write(int b) throws IOException {
		checkThreshold(1);
		if(written>=threshold){
			flushBuffer();
		}
			
		buf[written++]=(byte)b;
		offset++;
	}

	public void write(byte b[], int off, int len) throws IOException {
		// Check if the threshold has been reached.  If it has, then we need to
		// copy any existing contents out to the file before we can write.
		checkThreshold(len);

		// A write at least as large as the buffer skips it, and staged bytes go out first so the
		// file keeps write order.
		if(len >= threshold){
			flushBuffer();
			out.write(b,off,len);
			offset+=len;
			return;
		}
		
		if(len>(buf.length-written))
			flushBuffer();
		
		System.arraycopy(b,off,buf,written,len);
		written+=len;
		offset+=len;
	}

	public void flush() throws IOException {
		flushBuffer();
		if(thresholdExceeded)
			out.flush();
	}
	
	private void flushBuffer() throws IOException {
		if(thresholdExceeded && written>0){
			out.write(buf,0,written);
			written=0;
		}
	}

	@Override
	public void close() throws IOException {
		flush();
		cleanup();
	}

	/**
	 * Deletes the file and resets all counters so the instance can be reused; close errors are
	 * ignored.
	 */
	public void cleanup() {
		IoUtils.closeQuietly(in);
		IoUtils.closeQuietly(out);
		if (file!=null)
			file.delete();

		out=null;
		in=null;
		thresholdExceeded = false;
		written=0;
		offset=0;
		read=0;
	}

	public void writeTo(OutputStream writer, int off, int len) throws IOException {
		// Once the threshold is reached the file holds every byte from offset 0, so ranges are
		// read from the file at off; end of file ends the copy early.
		if(thresholdExceeded){
			((FileInputStream)in).getChannel().position(off);
			int rem = len;
			while(rem>0){
				int bytesRead=in.read(inBuf,0,Math.min(rem,inBuf.length));
				if(bytesRead<0)
					return;
				writer.write(inBuf,0, bytesRead);
				rem-=bytesRead;
				read+=bytesRead;
			}
		}else{
			try {
			writer.write(buf,off,len);
			read+=len;
			} catch(IOException ioex){
			    throw new RuntimeException(ioex);
			}
		}
	}
}
