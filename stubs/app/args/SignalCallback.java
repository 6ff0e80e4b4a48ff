// Stand-in for GMA's mediation.rtb.SignalCallbacks (the code only casts to it).
package app.args;

public interface SignalCallback {
}
