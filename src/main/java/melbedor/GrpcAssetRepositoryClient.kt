/*
 * Implements AssetRepositoryClient over gRPC by turning each service operation into a call on the
 * supplied GrpcClient. Every method builds a GrpcMethod from the service path and the request and
 * response adapters, then hands it to client.newCall. Nothing is sent until the caller executes
 * the returned GrpcCall. The adapters decide how request objects become bytes and how response
 * bytes become objects, so each method's type parameters must match its adapters.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

/**
 * All methods route through this one client, and the class keeps no other state.
 */
public class GrpcAssetRepositoryClient(
  private val client: GrpcClient,
) : AssetRepositoryClient {
  /**
   * Each invocation returns a new GrpcCall from client.newCall, so callers obtain one per request.
   * The path follows the /package.Service/Method form that gRPC uses to route calls.
   */
  public override fun CloneAsset(): GrpcCall<CloneAssetRequest, AssetMetadata> = client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/CloneAsset",
      requestAdapter = CloneAssetRequest.ADAPTER,
      responseAdapter = AssetMetadata.ADAPTER,
    )
  )

  public override fun CreateAsset(): GrpcCall<CreateAssetRequest, AssetMetadata> = client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/CreateAsset",
      requestAdapter = CreateAssetRequest.ADAPTER,
      responseAdapter = AssetMetadata.ADAPTER,
    )
  )

  /**
   * ProtoAdapter.EMPTY decodes the reply to Unit, so the caller gets no data back, only completion
   * or an error.
   */
  public override fun DeleteAsset(): GrpcCall<DeleteAssetRequest, Unit> = client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/DeleteAsset",
      requestAdapter = DeleteAssetRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  public override fun GetAssetMetadata(): GrpcCall<GetAssetMetadataRequest, AssetMetadata> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/GetAssetMetadata",
      requestAdapter = GetAssetMetadataRequest.ADAPTER,
      responseAdapter = AssetMetadata.ADAPTER,
    )
  )

  /**
   * This is one of six methods here whose response is AssetMetadata, along with clone, create,
   * get, restore and update, so all six decode through the same adapter.
   */
  public override
      fun GetLatestAssetMetadataVersion(): GrpcCall<GetLatestAssetMetadataVersionRequest, AssetMetadata> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/GetLatestAssetMetadataVersion",
      requestAdapter = GetLatestAssetMetadataVersionRequest.ADAPTER,
      responseAdapter = AssetMetadata.ADAPTER,
    )
  )

  public override
      fun GetStorageUsageInfo(): GrpcCall<GetStorageUsageInfoRequest, GetStorageUsageInfoResponse> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/GetStorageUsageInfo",
      requestAdapter = GetStorageUsageInfoRequest.ADAPTER,
      responseAdapter = GetStorageUsageInfoResponse.ADAPTER,
    )
  )

  public override
      fun ListAllAssetVersions(): GrpcCall<ListAllAssetVersionsRequest, ListAllAssetVersionsResponse> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/ListAllAssetVersions",
      requestAdapter = ListAllAssetVersionsRequest.ADAPTER,
      responseAdapter = ListAllAssetVersionsResponse.ADAPTER,
    )
  )

  public override
      fun ListAssetMetadata(): GrpcCall<ListAssetMetadataRequest, ListAssetMetadataResponse> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/ListAssetMetadata",
      requestAdapter = ListAssetMetadataRequest.ADAPTER,
      responseAdapter = ListAssetMetadataResponse.ADAPTER,
    )
  )

  /**
   * Like DeleteAsset, this returns Unit and carries no response data.
   */
  public override
      fun ResetAssetConversation(): GrpcCall<ResetAssetConversationRequest, Unit> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/ResetAssetConversation",
      requestAdapter = ResetAssetConversationRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  public override
      fun RestoreAssetVersion(): GrpcCall<RestoreAssetVersionRequest, AssetMetadata> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/RestoreAssetVersion",
      requestAdapter = RestoreAssetVersionRequest.ADAPTER,
      responseAdapter = AssetMetadata.ADAPTER,
    )
  )

  public override fun SearchAssetMetadata():
      GrpcCall<SearchAssetMetadataRequest, SearchAssetMetadataResponse> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/SearchAssetMetadata",
      requestAdapter = SearchAssetMetadataRequest.ADAPTER,
      responseAdapter = SearchAssetMetadataResponse.ADAPTER,
    )
  )

  public override fun ShareAsset(): GrpcCall<ShareAssetRequest, ShareAssetResponse> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/ShareAsset",
      requestAdapter = ShareAssetRequest.ADAPTER,
      responseAdapter = ShareAssetResponse.ADAPTER,
    )
  )

  /**
   * This takes the same DeleteAssetRequest as DeleteAsset, but its different path sends it to a
   * separate server method, so the two are not interchangeable.
   */
  public override
      fun SoftDeleteAssetMetadata(): GrpcCall<DeleteAssetRequest, Unit> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/SoftDeleteAssetMetadata",
      requestAdapter = DeleteAssetRequest.ADAPTER,
      responseAdapter = ProtoAdapter.EMPTY,
    )
  )

  /**
   * The response is decoded with AssetMetadata.ADAPTER, so the caller receives the asset's
   * metadata as the server returns it after the update.
   */
  public override fun UpdateAsset(): GrpcCall<UpdateAssetRequest, AssetMetadata> =
      client.newCall(GrpcMethod(
      path = "/melbedor.AssetRepository/UpdateAsset",
      requestAdapter = UpdateAssetRequest.ADAPTER,
      responseAdapter = AssetMetadata.ADAPTER,
    )
  )
}
