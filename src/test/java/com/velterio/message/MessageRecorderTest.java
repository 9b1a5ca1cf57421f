package com.velterio.message;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Raw files go to the recording's raw directories, also when raw format is turned on late.
 */
public class MessageRecorderTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void rawFormatTurnedOnAfterSetupWritesIntoRecording() throws Exception {
		File recording = tmp.newFolder("rec");
		MessageRecorder recorder = new MessageRecorder(tmp.newFolder("home"));
		recorder.setRecordingDirectory(recording);
		recorder.setRecordRawFormat(true);
		PingMessage msg = new PingMessage();
		msg.setMessageId(Integer.valueOf(42));

		recorder.saveMessage(msg, true);

		assertTrue(new File(recording, "received/raw/00042_" + msg.getClassName()).isFile());
	}
}
