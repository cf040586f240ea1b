/*
 * A concrete Semaphore that passes its permit counts straight to SemaphoreBase and adds nothing of
 * its own.
 */
package app.semaphore;

public final class SemaphoreSegmentStub extends SemaphoreBase implements Semaphore {
    public SemaphoreSegmentStub(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
