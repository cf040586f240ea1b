/*
 * Builds a lookup from SubscriptionTier ordinal to a case number from 1 to 6, so code can switch
 * on tiers by position; ordinals not listed keep 0.
 */
package app.auth.client;

import melbedor.SubscriptionTier;

public abstract class SubscriptionTierSwitchMap {
    public static final int[] $SwitchMap$melbedor$SubscriptionTier;

    static {
        int[] is = new int[SubscriptionTier.values().length];
        // Each write sits in its own try, so a tier constant absent at run time leaves its slot 0
        // while the rest still build; for example, GROK_PRO's ordinal maps to 2.
        try {
            is[SubscriptionTier.SUBSCRIPTION_TIER_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionTier.SUBSCRIPTION_TIER_X_BASIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$melbedor$SubscriptionTier = is;
    }
}
