/*
 * Checks that SessionHandle objects with the same session id count as one element in a HashSet,
 * whatever their user name.
 */
package MITI.server.services.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SessionHandleTest {

    private static SessionHandle handle(int sessionId, String userName) {
        SessionHandle handle = new SessionHandle();
        handle.setSessionId(sessionId);
        handle.setUserName(userName);
        return handle;
    }

    @Test
    void handlesWithTheSameSessionCountOnce() {
        Set<SessionHandle> sessions = new HashSet<>();
        sessions.add(handle(7, "ann"));
        sessions.add(handle(7, "bob"));
        sessions.add(handle(8, "ann"));

        // Handles 7/ann and 7/bob collapse into one entry and 8/ann stays separate. So 2 rather
        // than 3 means equals and hashCode are expected to follow the session id alone.
        assertEquals(2, sessions.size());
    }
}
