// Stand-in for Play Billing's BillingFlowParams: what launchBillingFlow buys.
package flow;

import java.util.ArrayList;
import java.util.List;

import params.UpdateParams;

public final class FlowParamsBuilder {
    public boolean hasDetails;
    public UpdateParams updateParams;
    public ArrayList extraList;
    public List productParamsList;

    public FlowParamsBuilder(int kind) {
    }
}
