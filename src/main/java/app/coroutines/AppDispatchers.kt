package app.coroutines

/**
 * The dispatchers handed to the like repository; it reads none of them yet.
 */
class AppDispatchers
