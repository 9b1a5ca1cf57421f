package com.velterio.realtime.utils;

import java.nio.ByteBuffer;

import sun.nio.ch.DirectBuffer;

public final class UnsafeUtils {

    private UnsafeUtils() {
    }

    public static void releaseBuffer(DirectBuffer buf) {
        buf.cleaner().clean();
    }

    public static void releaseBuffer(ByteBuffer buf) {
        try {
            UnsafeUtils.releaseBuffer((DirectBuffer) buf);
        } catch (Exception exc) {
            // not a releasable direct buffer; ignored
        }
    }
}
