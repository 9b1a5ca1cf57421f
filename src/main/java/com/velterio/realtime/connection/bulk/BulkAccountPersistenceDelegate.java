/*
 * Checks whether a username has a row in USERAUTHENTICATION by running a select through a new
 * PersistenceManager and reporting whether a first row came back.
 */
package com.velterio.realtime.connection.bulk;

import com.velterio.database.AbstractDatabaseAccessService;
import com.velterio.database.PersistenceManager;

public class BulkAccountPersistenceDelegate extends AbstractDatabaseAccessService {

    // true if the user has an authentication record
    public static boolean isActiveUser(String username) {
        PersistenceManager pm = new PersistenceManager();
        String sql = " select PASSWORD from USERAUTHENTICATION where  USERNAME = " + toSQLValue(username);
        pm.executeQuery(sql);
        // Only whether a row exists matters; the selected PASSWORD value is never read.
        boolean hasNext = pm.next();
        pm.closeQuery();
        return hasNext;
    }
}
