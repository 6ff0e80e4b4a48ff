// Stand-in for androidx.privacysandbox's GetTopicsRequest (its fields are never read here).
package topics;

public final class TopicsRequest {
}
