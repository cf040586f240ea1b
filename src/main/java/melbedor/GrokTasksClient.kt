package melbedor

import com.squareup.wire.GrpcCall
import com.squareup.wire.Service

/**
 * gRPC service melbedor.GrokTasks; GrpcClient.create makes its GrpcGrokTasksClient.
 */
public interface GrokTasksClient : Service {
  public fun AddTaskScheduleToTask(): GrpcCall<AddTaskScheduleToTaskRequest, Unit>

  public fun ArchiveTask(): GrpcCall<ArchiveTaskRequest, Unit>

  public fun BatchSetIsReadForTaskResult(): GrpcCall<BatchSetIsReadForTaskResultRequest, Unit>

  public fun CreateTask(): GrpcCall<CreateTaskRequest, TaskWithSchedule>

  public fun GetGrokCreatedTasksByConversationId(): GrpcCall<GetGrokCreatedTasksByConversationIdRequest, TaskIdsWithOriginResponseIds>

  public fun GetInactiveUserTasks(): GrpcCall<GetUserTasksRequest, UserTasks>

  public fun GetLatestUnreadTaskResult(): GrpcCall<getTaskResultsRequest, TaskResults>

  public fun GetStat(): GrpcCall<GetStatRequest, InternalStats>

  public fun GetTaskByConversationIdIfExists(): GrpcCall<GetTaskByConversationIdIfExistsRequest, OptionalTaskWithSchedule>

  public fun GetTaskResults(): GrpcCall<getTaskResultsRequest, TaskResults>

  public fun GetTaskTools(): GrpcCall<Unit, TaskToolsResults>

  public fun GetTaskUsage(): GrpcCall<TaskUsageRequest, TaskUsage>

  public fun GetUserTasks(): GrpcCall<GetUserTasksRequest, UserTasksWithUnreadResults>

  public fun PauseTaskSchedule(): GrpcCall<PauseTaskScheduleRequest, Unit>

  public fun UpdateTask(): GrpcCall<UpdateTaskRequest, TaskWithSchedule>
}
