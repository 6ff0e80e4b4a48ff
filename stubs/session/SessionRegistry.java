// Stand-in for CameraX's camera2 CaptureSessionRepository (not served): sessions in creation order
// and those closing.
package session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class SessionRegistry {
    public final Object lock = new Object();
    public final ArrayList<SessionState> sessions = new ArrayList<>();
    public final LinkedHashSet<SessionState> closing = new LinkedHashSet<>();

    public Collection<SessionState> getSessions() {
        return sessions;
    }
}
