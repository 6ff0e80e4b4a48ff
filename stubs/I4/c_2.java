// Stand-in for com.google.android.gms.tasks.CancellationToken (Play services tasks): a token that is never cancelled here.
package I4;

public final class c_2 {
}
