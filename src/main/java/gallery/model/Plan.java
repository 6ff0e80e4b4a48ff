/*
 * Value holding an option's product id, optional base plan and offer ids, display name, price
 * strings, billing period, recurrence mode and selection flag. Equality and hashing cover all nine
 * fields; basePlanId and offerId are the only reference fields allowed to be null. Every field is
 * final, so a changed selection needs a new instance.
 */
package gallery.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plan option with its pricing and billing details.
 */
public final class Plan {
    public final String productId;
    public final String basePlanId;
    public final String offerId;
    public final String name;
    public final String price;
    public final String salePrice;
    public final String billingPeriod;
    /**
     * Stored and compared as a plain int; nothing here limits its range.
     */
    public final int recurrenceMode;
    public final boolean isSelected;

    public Plan(
        String productId,
        String basePlanId,
        String offerId,
        String name,
        String price,
        String salePrice,
        String billingPeriod,
        int recurrenceMode,
        boolean isSelected
    ) {
        // productId, name, price, salePrice and billingPeriod must be non-null; basePlanId and
        // offerId go unchecked.
        super();
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(salePrice, "salePrice");
        Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
        this.productId = productId;
        this.basePlanId = basePlanId;
        this.offerId = offerId;
        this.name = name;
        this.price = price;
        this.salePrice = salePrice;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Plan)) {
            return false;
        }
        Plan that = (Plan) other;

        // areEqual treats two nulls as equal, so plans that both lack an offerId can still match.
        return (Intrinsics.areEqual(this.productId, that.productId) &&
                Intrinsics.areEqual(this.basePlanId, that.basePlanId) &&
                Intrinsics.areEqual(this.offerId, that.offerId) &&
                Intrinsics.areEqual(this.name, that.name)             &&
                Intrinsics.areEqual(this.price, that.price)           &&
                Intrinsics.areEqual(this.salePrice, that.salePrice)   &&
                Intrinsics.areEqual(this.billingPeriod, that.billingPeriod) &&
                this.recurrenceMode == that.recurrenceMode &&
                this.isSelected == that.isSelected);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order; a null basePlanId or
        // offerId adds 0 instead of calling hashCode.
        int i = this.productId.hashCode();
        String basePlanId = this.basePlanId;
        int j = ((i * 31) + (basePlanId == null ? 0 : basePlanId.hashCode())) * 31;
        String offerId;
        // The offerId term is added, then name is added, and the sum is multiplied by 31 ready for
        // price.
        int rval = ((j + ((offerId = this.offerId) != null ? offerId.hashCode() : 0)) * 31 +
                      this.name.hashCode()) * 31;
        rval = (rval + this.price.hashCode()) * 31;
        rval = (rval + this.salePrice.hashCode()) * 31;
        rval = (rval + this.billingPeriod.hashCode()) * 31;
        rval = (rval + Integer.hashCode(this.recurrenceMode)) * 31;
        // The last step adds the flag's hash without a further multiply, so it shifts the result
        // by 1231 or 1237.
        return Boolean.hashCode(this.isSelected) + rval;
    }

    @Override
    public final String toString() {
        return "Plan(productId=" + this.productId +
               ", basePlanId=" + this.basePlanId +
               ", offerId=" + this.offerId +
               ", name=" + this.name +
               ", price=" + this.price +
               ", salePrice=" + this.salePrice +
               ", billingPeriod=" + this.billingPeriod +
               ", recurrenceMode=" + this.recurrenceMode +
               ", isSelected=" + this.isSelected + ')';
    }
}
