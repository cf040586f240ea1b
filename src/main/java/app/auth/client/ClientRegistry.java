package app.auth.client;

import app.core.LazyValue;

import app.environment.ApiEnvironment;

import app.util.LazyKt;

import selbetra.AuthFrontendClient;

import pellevo.ChatClient;
import pellevo.SettingsClient;

/**
 * 网络请求客户端注册表。
 */
public final class ClientRegistry {
    public final ApiEnvironment environment;

    public final LazyValue chatClientLazy;

    public final LazyValue authClientLazy;

    public final LazyValue sessionLazy;

    public final LazyValue settingsClientLazy;

    public final LazyValue mediaLazy;

    public final LazyValue userLazy;

    public final LazyValue analyticsLazy;

    public final LazyValue featureLazy;

    public final LazyValue configLazy;

    /**
     * Each client is built on first access, not here.
     */
    public ClientRegistry(ApiEnvironment apiEnvironment) {
        this.environment = apiEnvironment;
        // The integer picks which client the factory builds; indexes 0 to 8 must stay aligned with
        // the fields.
        this.chatClientLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 0));
        this.authClientLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 1));
        this.sessionLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 2));
        this.settingsClientLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 3));
        this.mediaLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 4));
        this.userLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 5));
        this.analyticsLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 6));
        this.featureLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 7));
        this.configLazy = LazyKt.lazy(new CallToActionTileContentSerializer(this, 8));
    }

    /**
     * The first call builds the client; later calls return the same instance.
     */
    public final AuthFrontendClient authFrontendClient() {
        return (AuthFrontendClient) this.authClientLazy.getValue();
    }

    public final ChatClient chatClient() {
        return (ChatClient) this.chatClientLazy.getValue();
    }

    public final SettingsClient settingsClient() {
        return (SettingsClient) this.settingsClientLazy.getValue();
    }
}
