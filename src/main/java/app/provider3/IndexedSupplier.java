/*
 * Provider that returns one stored object cast to the type chosen by index: 0 AppLifecycle, 1
 * FeedItem, 2 NetworkLogConfig, 3 StatsigManager, anything else SatisfactionSurveyManager. The
 * value is fixed at construction, so each get returns the same instance.
 */
package app.provider3;

import app.permission.AppLifecycle;
import app.permission.FeedItem;

import app.analytics.SatisfactionSurveyManager;
import app.analytics.StatsigManager;

import network.logging.NetworkLogConfig;

import app.inject.Provider;

public final class IndexedSupplier implements Provider {
    public final int index;
    public final Object value;

    public IndexedSupplier(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override  // app.inject.Provider
    public final Object get() {
        switch(this.index) {
            case 0: {
                return (AppLifecycle)this.value;
            }
            case 1: {
                return (FeedItem)this.value;
            }
            case 2: {
                return (NetworkLogConfig)this.value;
            }
            case 3: {
                return (StatsigManager)this.value;
            }
            // Negative indexes and any index above 3 land here; a value of another type throws
            // ClassCastException.
            default: {
                return (SatisfactionSurveyManager)this.value;
            }
        }
    }
}
