/*
 * Message carrying a current version string and a flag. The two-argument constructor stores both
 * under the key constants, and the no-argument constructor leaves them unset.
 */
package com.velterio.realtime.console.message;

import com.velterio.message.AbstractMessage;

public class AppIsOldVersionMessage extends AbstractMessage {

    public static final String CURRENTVERSIONNUMBER = "CURRENTVERSIONNUMBER";
    public static final String RESTARTWITHNOCONFIRM = "RESTARTWITHNOCONFIRM";

    public AppIsOldVersionMessage() {
    }

    public AppIsOldVersionMessage(String currentVersion, Boolean restartWithNoConfirm){
        this.setString(CURRENTVERSIONNUMBER, currentVersion);
        this.setBoolean(RESTARTWITHNOCONFIRM, restartWithNoConfirm);
    }

    public boolean isRestartWithNoConfirm(){
        Boolean b = getBoolean(RESTARTWITHNOCONFIRM);
        // An unset or null flag reads as false.
        return b == null?  false: b;
    }

}
