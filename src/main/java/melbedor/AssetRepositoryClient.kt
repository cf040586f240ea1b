package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service melbedor.AssetRepository; GrpcClient.create makes its GrpcAssetRepositoryClient.
 */
public interface AssetRepositoryClient : Service {
  public fun CloneAsset(): GrpcCall<CloneAssetRequest, AssetMetadata>

  public fun CreateAsset(): GrpcCall<CreateAssetRequest, AssetMetadata>

  public fun DeleteAsset(): GrpcCall<DeleteAssetRequest, Unit>

  public fun GetAssetMetadata(): GrpcCall<GetAssetMetadataRequest, AssetMetadata>

  public fun GetLatestAssetMetadataVersion(): GrpcCall<GetLatestAssetMetadataVersionRequest, AssetMetadata>

  public fun GetStorageUsageInfo(): GrpcCall<GetStorageUsageInfoRequest, GetStorageUsageInfoResponse>

  public fun ListAllAssetVersions(): GrpcCall<ListAllAssetVersionsRequest, ListAllAssetVersionsResponse>

  public fun ListAssetMetadata(): GrpcCall<ListAssetMetadataRequest, ListAssetMetadataResponse>

  public fun ResetAssetConversation(): GrpcCall<ResetAssetConversationRequest, Unit>

  public fun RestoreAssetVersion(): GrpcCall<RestoreAssetVersionRequest, AssetMetadata>

  public fun SearchAssetMetadata(): GrpcCall<SearchAssetMetadataRequest, SearchAssetMetadataResponse>

  public fun ShareAsset(): GrpcCall<ShareAssetRequest, ShareAssetResponse>

  public fun SoftDeleteAssetMetadata(): GrpcCall<DeleteAssetRequest, Unit>

  public fun UpdateAsset(): GrpcCall<UpdateAssetRequest, AssetMetadata>
}
