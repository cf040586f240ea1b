/*
 * Binds each task RPC to a GrpcCall on the shared GrpcClient, pairing a fixed service path with
 * one ProtoAdapter that encodes the request and one that decodes the response. Nothing goes over
 * the network when one of these methods runs. Each invocation only builds a new GrpcCall, which
 * the caller then executes to get the decoded message back. The injected client is the only state,
 * so every call shares its transport and settings.
 */
package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcClient
import com.squareup.wire.GrpcMethod
import com.squareup.wire.ProtoAdapter

public class GrpcGrokTasksClient(
  private val client: GrpcClient,
) : GrokTasksClient {
  /**
   * ProtoAdapter.EMPTY on the response side decodes an empty message into Unit, so this method and
   * the other Unit-returning ones tell the caller only whether the call succeeded or failed, never
   * any data.
   */
  override fun AddTaskScheduleToTask(): GrpcCall<AddTaskScheduleToTaskRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/AddTaskScheduleToTask",
    requestAdapter = AddTaskScheduleToTaskRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun ArchiveTask(): GrpcCall<ArchiveTaskRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/ArchiveTask",
    requestAdapter = ArchiveTaskRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun BatchSetIsReadForTaskResult(): GrpcCall<BatchSetIsReadForTaskResultRequest, Unit> =
      client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/BatchSetIsReadForTaskResult",
    requestAdapter = BatchSetIsReadForTaskResultRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  override fun CreateTask(): GrpcCall<CreateTaskRequest, TaskWithSchedule> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/CreateTask",
    requestAdapter = CreateTaskRequest.ADAPTER,
    responseAdapter = TaskWithSchedule.ADAPTER
  ))

  /**
   * The path string must match the server's package, service and method names exactly. A mismatch
   * is not detected here and only surfaces as an error from the server when the call is executed.
   */
  override fun GetGrokCreatedTasksByConversationId(): GrpcCall<GetGrokCreatedTasksByConversationIdRequest,
      TaskIdsWithOriginResponseIds> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetGrokCreatedTasksByConversationId",
    requestAdapter = GetGrokCreatedTasksByConversationIdRequest.ADAPTER,
    responseAdapter = TaskIdsWithOriginResponseIds.ADAPTER
  ))

  /**
   * Takes the same GetUserTasksRequest as GetUserTasks but decodes the reply into UserTasks
   * instead of UserTasksWithUnreadResults, so one request object can be sent to either path.
   */
  override fun GetInactiveUserTasks(): GrpcCall<GetUserTasksRequest, UserTasks> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetInactiveUserTasks",
    requestAdapter = GetUserTasksRequest.ADAPTER,
    responseAdapter = UserTasks.ADAPTER
  ))

  /**
   * Uses the same request and response adapters as GetTaskResults. The two differ only in their
   * path, so which results come back is decided by the server.
   */
  override fun GetLatestUnreadTaskResult(): GrpcCall<getTaskResultsRequest, TaskResults> =
      client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetLatestUnreadTaskResult",
    requestAdapter = getTaskResultsRequest.ADAPTER,
    responseAdapter = TaskResults.ADAPTER
  ))

  override fun GetStat(): GrpcCall<GetStatRequest, InternalStats> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetStat",
    requestAdapter = GetStatRequest.ADAPTER,
    responseAdapter = InternalStats.ADAPTER
  ))

  override fun GetTaskByConversationIdIfExists(): GrpcCall<GetTaskByConversationIdIfExistsRequest,
      OptionalTaskWithSchedule> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetTaskByConversationIdIfExists",
    requestAdapter = GetTaskByConversationIdIfExistsRequest.ADAPTER,
    responseAdapter = OptionalTaskWithSchedule.ADAPTER
  ))

  override fun GetTaskResults(): GrpcCall<getTaskResultsRequest, TaskResults> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetTaskResults",
    requestAdapter = getTaskResultsRequest.ADAPTER,
    responseAdapter = TaskResults.ADAPTER
  ))

  /**
   * The request side is ProtoAdapter.EMPTY, so this call is started with Unit and sends an empty
   * message body.
   */
  override fun GetTaskTools(): GrpcCall<Unit, TaskToolsResults> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetTaskTools",
    requestAdapter = ProtoAdapter.EMPTY,
    responseAdapter = TaskToolsResults.ADAPTER
  ))

  override fun GetTaskUsage(): GrpcCall<TaskUsageRequest, TaskUsage> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetTaskUsage",
    requestAdapter = TaskUsageRequest.ADAPTER,
    responseAdapter = TaskUsage.ADAPTER
  ))

  override fun GetUserTasks(): GrpcCall<GetUserTasksRequest, UserTasksWithUnreadResults> =
      client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/GetUserTasks",
    requestAdapter = GetUserTasksRequest.ADAPTER,
    responseAdapter = UserTasksWithUnreadResults.ADAPTER
  ))

  override fun PauseTaskSchedule(): GrpcCall<PauseTaskScheduleRequest, Unit> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/PauseTaskSchedule",
    requestAdapter = PauseTaskScheduleRequest.ADAPTER,
    responseAdapter = ProtoAdapter.EMPTY
  ))

  /**
   * Decodes into the same TaskWithSchedule type as CreateTask, so code that handles a newly
   * created task can also handle an updated one.
   */
  override fun UpdateTask(): GrpcCall<UpdateTaskRequest, TaskWithSchedule> = client.newCall(GrpcMethod(
    path = "/melbedor.GrokTasks/UpdateTask",
    requestAdapter = UpdateTaskRequest.ADAPTER,
    responseAdapter = TaskWithSchedule.ADAPTER
  ))
}
