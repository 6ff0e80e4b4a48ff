package topics;

/** Stand-in for androidx.privacysandbox's GetTopicsRequest (its fields are never read here). */
public final class TopicsRequest {
}
