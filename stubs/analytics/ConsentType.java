// Stand-in for the measurement SDK's consent types; the consent string lists them in this order.
package analytics;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
