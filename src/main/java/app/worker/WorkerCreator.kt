package app.worker

/** A worker that GrokWorkerFactory builds with the user's graph (its `creators` map, by worker class name). */
class WorkerCreator
