/*
 * Keeps billing state. The trial flag and purchase time are read from the "Preference" shared
 * preferences at construction and exposed as LiveData. updateProducts replaces product details and
 * publishes the plan list through a state flow. savePurchaseTime updates the LiveData first and
 * then persists the value read back from it, so both hold the same time.
 */
package app.feature;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import gallery.model.Plan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingViewModel
        extends androidx.lifecycle.AndroidViewModel {
    public final SharedPreferences preferences;
    public final MutableStateFlow billingRepository;
    public final MutableStateFlow activeRepository;
    public final ArrayList productDetails;
    public final MutableLiveData purchaseTime;
    public final MutableLiveData purchaseStatus;
    public final MutableLiveData trialUsed;
    public final MutableLiveData products;

    public BillingViewModel(Application application) {
        super(application);
        this.trialUsed = new MutableLiveData();
        this.products = new MutableLiveData();
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        SharedPreferences appConfig = application.getSharedPreferences("Preference", 0);
        this.preferences = appConfig;
        MutableStateFlow holder = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.billingRepository = holder;
        // Both fields refer to one state flow, so updates through billingRepository are seen
        // through activeRepository.
        this.activeRepository = holder;
        this.productDetails = new ArrayList();
        this.purchaseTime = new MutableLiveData();
        this.purchaseStatus = new MutableLiveData();
        // On first run the defaults apply: no trial used and a purchase time of 0.
        this.trialUsed.setValue(appConfig.getBoolean("use_trial", false));
        this.purchaseTime.setValue(appConfig.getLong("purchase_time", 0L));
    }

    /**
     * productDetails is refilled in place with details. Then a new plan list of the same size and
     * order as plans is built and published; for example, three plans give three entries, with
     * only the first rebuilt. An empty plans list publishes an empty list.
     */
    public final void updateProducts(List details, List plans) {
        ArrayList arrayList = this.productDetails;
        arrayList.clear();
        arrayList.addAll(details);
        ArrayList updatedPlans = new ArrayList(plans.size());
        Iterator iterator = plans.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index can only become negative after int overflow past Integer.MAX_VALUE elements,
            // and that case throws instead of continuing.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            Plan plan = (Plan) next;
            // The first plan is replaced by a copy whose last flag is true
            if (index == 0) {
                plan = new Plan(plan.productId, plan.basePlanId, plan.offerId, plan.name, plan.price, plan.salePrice, plan.billingPeriod, plan.recurrenceMode, true);
            }
            updatedPlans.add(plan);
            index = nextIndex;
        }
        this.billingRepository.setValue(updatedPlans);
    }

    public final void savePurchaseTime(long time) {
        MutableLiveData purchaseTime = this.purchaseTime;
        // LiveData.setValue must run on the main thread, so this method and the constructor carry
        // the same requirement.
        purchaseTime.setValue(time);
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Long stored = (Long) purchaseTime.getValue();
        // A null value is stored as 0, and apply writes in the background without reporting
        // success or failure.
        editor.putLong("purchase_time", stored != null ? stored.longValue() : 0L);
        editor.apply();
    }
}
