/*
 * Moves MessageCallback notifications onto the Swing event dispatch thread. Each callback is
 * queued with SwingUtilities.invokeLater, so the matching edt-prefixed method that subclasses
 * implement runs later on that thread, not on the caller's.
 */
package com.velterio.realtime.connection;

import com.velterio.message.AbstractMessage;

import javax.swing.SwingUtilities;

public abstract class EDTMessageCallback implements MessageCallback {

    @Override
    public void onError(final Throwable exception) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                edtOnError(exception);
            }
        });
    }

    @Override
    public void onResponse(final AbstractMessage response) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                edtOnResponse(response);
            }
        });
    }

    public abstract void edtOnError(Throwable exception);

    public abstract void edtOnResponse(AbstractMessage response);
}
