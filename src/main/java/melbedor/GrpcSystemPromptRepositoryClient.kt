/*
 * Exposes the system prompt repository's create, get, list, update and delete RPCs as GrpcCall
 * factories over one shared GrpcClient. Each method pairs the service path with its request and
 * response adapters and returns a new call for the caller to execute.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcSystemPromptRepositoryClient(
  private val client: GrpcClient,
) : SystemPromptRepositoryClient {
  /**
   * Create, Get and Update all decode into SystemPrompt, so callers handle one message type for
   * all three results.
   */
  override fun CreateSystemPrompt(): GrpcCall<CreateSystemPromptRequest, SystemPrompt> =
      client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/CreateSystemPrompt",
    requestAdapter = CreateSystemPromptRequest.ADAPTER,
    responseAdapter = SystemPrompt.ADAPTER
  ))

  /**
   * The empty response is decoded into Unit, so a successful delete carries no data back.
   */
  override fun DeleteSystemPrompt(): GrpcCall<DeleteSystemPromptRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/DeleteSystemPrompt",
    requestAdapter = DeleteSystemPromptRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun GetSystemPrompt(): GrpcCall<GetSystemPromptRequest, SystemPrompt> = client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/GetSystemPrompt",
    requestAdapter = GetSystemPromptRequest.ADAPTER,
    responseAdapter = SystemPrompt.ADAPTER
  ))

  /**
   * Listing returns its own ListSystemPromptsResponse wrapper rather than SystemPrompt messages
   * directly.
   */
  override fun ListSystemPrompts(): GrpcCall<ListSystemPromptsRequest, ListSystemPromptsResponse> =
      client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/ListSystemPrompts",
    requestAdapter = ListSystemPromptsRequest.ADAPTER,
    responseAdapter = ListSystemPromptsResponse.ADAPTER
  ))

  override fun UpdateSystemPrompt(): GrpcCall<UpdateSystemPromptRequest, SystemPrompt> =
      client.newCall(GrpcMethod(
    path = "/melbedor.SystemPromptRepository/UpdateSystemPrompt",
    requestAdapter = UpdateSystemPromptRequest.ADAPTER,
    responseAdapter = SystemPrompt.ADAPTER
  ))
}
