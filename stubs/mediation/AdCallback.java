// Stand-in for GMA's MediationAdCallback: what a mediated ad reports to GMA.
package mediation;

public interface AdCallback {
    void onOpened();

    void onClosed();

    void reportClick();

    void reportImpression();
}
