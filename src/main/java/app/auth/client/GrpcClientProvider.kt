/*
 * Builds one Wire service client, chosen by an integer type code, from the GrpcClient held by the
 * given ClientRegistry. The result is typed as Any, so callers must cast it to the client type
 * that matches the code they passed.
 */
package app.auth.client

import selbetra.AuthFrontendClient
import com.squareup.wire.GrpcClient
import pellevo.ChatClient
import pellevo.LivekitClient
import pellevo.MediaClient
import pellevo.ModelsClient
import pellevo.SettingsClient
import melbedor.GrokTasksClient
import melbedor.SubscriptionsClient
import melbedor.SystemPromptRepositoryClient

class GrpcClientProvider(
    private val clientHolder: ClientRegistry,
    private val clientType: Int,
) : () -> Any {
    /**
     * Codes 0 to 7 map to fixed clients. Any other value, negatives included, falls through to
     * SystemPromptRepositoryClient. Each invoke calls create again, and nothing is cached here.
     */
    override fun invoke(): Any = when (clientType) {
        0 -> clientHolder.environment.get().create<ChatClient>()
        1 -> clientHolder.environment.get().create<AuthFrontendClient>()
        2 -> clientHolder.environment.get().create<ModelsClient>()
        3 -> clientHolder.environment.get().create<SettingsClient>()
        4 -> clientHolder.environment.get().create<GrokTasksClient>()
        5 -> clientHolder.environment.get().create<SubscriptionsClient>()
        6 -> clientHolder.environment.get().create<LivekitClient>()
        7 -> clientHolder.environment.get().create<MediaClient>()
        else -> clientHolder.environment.get().create<SystemPromptRepositoryClient>()
    }
}
