/*
 * Lists the calls that create, read, list, update and delete system prompts, typed by request and
 * reply.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service melbedor.SystemPromptRepository; GrpcClient.create makes its GrpcSystemPromptRepositoryClient.
 */
public interface SystemPromptRepositoryClient : Service {
  public fun CreateSystemPrompt(): GrpcCall<CreateSystemPromptRequest, SystemPrompt>

  /**
   * Unit as the reply type means a successful delete returns no payload.
   */
  public fun DeleteSystemPrompt(): GrpcCall<DeleteSystemPromptRequest, Unit>

  public fun GetSystemPrompt(): GrpcCall<GetSystemPromptRequest, SystemPrompt>

  public fun ListSystemPrompts(): GrpcCall<ListSystemPromptsRequest, ListSystemPromptsResponse>

  public fun UpdateSystemPrompt(): GrpcCall<UpdateSystemPromptRequest, SystemPrompt>
}
