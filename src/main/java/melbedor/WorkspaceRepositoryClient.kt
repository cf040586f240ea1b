/*
 * Declares the workspace service's calls for creating, reading, listing, updating and deleting
 * workspaces and for adding or removing assets and conversations.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service melbedor.WorkspaceRepository; GrpcClient.create makes its GrpcWorkspaceRepositoryClient.
 */
public interface WorkspaceRepositoryClient : Service {
  /**
   * Calls typed with Unit as the response return no payload on success; the others return a
   * Workspace or a list.
   */
  public fun AddAsset(): GrpcCall<AddAssetRequest, Unit>

  public fun AddConversation(): GrpcCall<AddConversationRequest, Unit>

  public fun CreateWorkspace(): GrpcCall<CreateWorkspaceRequest, Workspace>

  public fun DeleteWorkspace(): GrpcCall<DeleteWorkspaceRequest, Unit>

  public fun GetWorkspace(): GrpcCall<GetWorkspaceRequest, Workspace>

  public fun ListWorkspaces(): GrpcCall<ListWorkspacesRequest, ListWorkspacesResponse>

  public fun RemoveAsset(): GrpcCall<RemoveAssetRequest, Unit>

  public fun RemoveConversation(): GrpcCall<RemoveConversationRequest, Unit>

  public fun UpdateWorkspace(): GrpcCall<UpdateWorkspaceRequest, Workspace>
}
