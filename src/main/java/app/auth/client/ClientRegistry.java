/*
 * Hands out network clients, each built on first request and then reused. The constructor wires
 * nine lazy slots, each backed by a GrpcClientProvider given this registry and a distinct index
 * from 0 to 8. The typed accessors read one slot each and cast its value.
 */
package app.auth.client;

import com.squareup.wire.GrpcClient;

import kotlin.Lazy;
import kotlin.LazyKt;

import melbedor.GrokTasksClient;
import melbedor.SubscriptionsClient;
import melbedor.SystemPromptRepositoryClient;

import selbetra.AuthFrontendClient;

import pellevo.ChatClient;
import pellevo.LivekitClient;
import pellevo.MediaClient;
import pellevo.ModelsClient;
import pellevo.SettingsClient;

/**
 * 网络请求客户端注册表。
 */
public final class ClientRegistry {
    /**
     * Dagger lazy handle to the GrpcClient; this class never calls get on it, so constructing the
     * registry does not build that client.
     */
    public final dagger.Lazy<GrpcClient> environment;

    public final Lazy chatClientLazy;

    public final Lazy authClientLazy;

    public final Lazy sessionLazy;

    public final Lazy settingsClientLazy;

    public final Lazy mediaLazy;

    public final Lazy userLazy;

    public final Lazy analyticsLazy;

    public final Lazy featureLazy;

    public final Lazy configLazy;

    /**
     * The index passed to each provider picks what it produces; accessors read the slots as
     * follows: 0 chat, 1 auth frontend, 2 models, 3 settings, 4 Grok tasks, 5 subscriptions, 6
     * LiveKit, 7 media, 8 system prompt repository.
     */
    public ClientRegistry(dagger.Lazy<GrpcClient> apiEnvironment) {
        this.environment = apiEnvironment;
        this.chatClientLazy = LazyKt.lazy(new GrpcClientProvider(this, 0));
        this.authClientLazy = LazyKt.lazy(new GrpcClientProvider(this, 1));
        this.sessionLazy = LazyKt.lazy(new GrpcClientProvider(this, 2));
        this.settingsClientLazy = LazyKt.lazy(new GrpcClientProvider(this, 3));
        this.mediaLazy = LazyKt.lazy(new GrpcClientProvider(this, 4));
        this.userLazy = LazyKt.lazy(new GrpcClientProvider(this, 5));
        this.analyticsLazy = LazyKt.lazy(new GrpcClientProvider(this, 6));
        this.featureLazy = LazyKt.lazy(new GrpcClientProvider(this, 7));
        this.configLazy = LazyKt.lazy(new GrpcClientProvider(this, 8));
    }

    /**
     * kotlin.lazy in its default mode computes the value once under a lock, so concurrent first
     * calls share one instance; the cast throws ClassCastException if the slot yields another
     * type.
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

    public final SubscriptionsClient subscriptionsClient() {
        return (SubscriptionsClient) this.userLazy.getValue();
    }

    public final ModelsClient modelsClient() {
        return (ModelsClient) this.sessionLazy.getValue();
    }

    public final GrokTasksClient grokTasksClient() {
        return (GrokTasksClient) this.mediaLazy.getValue();
    }

    public final MediaClient mediaClient() {
        return (MediaClient) this.featureLazy.getValue();
    }

    public final LivekitClient livekitClient() {
        return (LivekitClient) this.analyticsLazy.getValue();
    }

    public final SystemPromptRepositoryClient systemPromptRepositoryClient() {
        return (SystemPromptRepositoryClient) this.configLazy.getValue();
    }
}
