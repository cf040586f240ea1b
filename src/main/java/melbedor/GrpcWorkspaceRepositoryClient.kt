/*
 * Turns each workspace repository RPC into a GrpcCall on the injected GrpcClient, giving the
 * service path plus the adapters that encode the request and decode the reply. Calls are built
 * here but not sent, and the caller executes the returned GrpcCall. Create, get and update decode
 * a Workspace. Delete and the asset and conversation add and remove methods decode an empty body
 * into Unit.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcWorkspaceRepositoryClient(
  private val client: GrpcClient,
) : WorkspaceRepositoryClient {
  /**
   * Adding and removing assets or conversations each use their own request type and return Unit,
   * so the caller learns whether the change took effect only from the call succeeding or failing.
   */
  override fun AddAsset(): GrpcCall<AddAssetRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/AddAsset",
    requestAdapter = AddAssetRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun AddConversation(): GrpcCall<AddConversationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/AddConversation",
    requestAdapter = AddConversationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun CreateWorkspace(): GrpcCall<CreateWorkspaceRequest, Workspace> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/CreateWorkspace",
    requestAdapter = CreateWorkspaceRequest.ADAPTER,
    responseAdapter = Workspace.ADAPTER
  ))

  override fun DeleteWorkspace(): GrpcCall<DeleteWorkspaceRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/DeleteWorkspace",
    requestAdapter = DeleteWorkspaceRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun GetWorkspace(): GrpcCall<GetWorkspaceRequest, Workspace> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/GetWorkspace",
    requestAdapter = GetWorkspaceRequest.ADAPTER,
    responseAdapter = Workspace.ADAPTER
  ))

  /**
   * Listing decodes into its own ListWorkspacesResponse wrapper rather than returning Workspace
   * messages directly.
   */
  override fun ListWorkspaces(): GrpcCall<ListWorkspacesRequest, ListWorkspacesResponse> =
      client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/ListWorkspaces",
    requestAdapter = ListWorkspacesRequest.ADAPTER,
    responseAdapter = ListWorkspacesResponse.ADAPTER
  ))

  override fun RemoveAsset(): GrpcCall<RemoveAssetRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/RemoveAsset",
    requestAdapter = RemoveAssetRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun RemoveConversation(): GrpcCall<RemoveConversationRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/RemoveConversation",
    requestAdapter = RemoveConversationRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  /**
   * Decodes into the same Workspace type as CreateWorkspace and GetWorkspace, so one handler can
   * process all three replies.
   */
  override fun UpdateWorkspace(): GrpcCall<UpdateWorkspaceRequest, Workspace> = client.newCall(GrpcMethod(
    path = "/melbedor.WorkspaceRepository/UpdateWorkspace",
    requestAdapter = UpdateWorkspaceRequest.ADAPTER,
    responseAdapter = Workspace.ADAPTER
  ))
}
