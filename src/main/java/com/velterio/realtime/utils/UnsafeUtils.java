package com.velterio.realtime.utils;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import sun.misc.Unsafe;
import sun.nio.ch.DirectBuffer;

public final class UnsafeUtils {

    // The buffer's cleaner is internal to the JDK since Java 9; Unsafe runs it for a direct buffer.
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeUtils() {
    }

    public static void releaseBuffer(DirectBuffer buf) {
        UNSAFE.invokeCleaner((ByteBuffer) buf);
    }

    public static void releaseBuffer(ByteBuffer buf) {
        try {
            UnsafeUtils.releaseBuffer((DirectBuffer) buf);
        } catch (Exception exc) {
            // not a releasable direct buffer; ignored
        }
    }
}
