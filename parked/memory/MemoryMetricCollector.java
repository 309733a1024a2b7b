/*
 * Samples how much Java heap the process is using, either repeatedly at a fixed interval or once,
 * on a single background thread. startCollecting and collectOnce each give a task object this
 * collector and the caller's PerfSample, then hand it to the one-thread scheduler, so those tasks
 * run one after another. Both scheduling methods lock on the instance, and a rejected task is
 * logged, not thrown. toMetric builds a PerfMemoryUsage message from a PerfSample and the current
 * Runtime figures.
 */
package memory;

import android.annotation.SuppressLint;

import com.google.protobuf.q_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import proto.PerfMemoryUsage;
import runnables.MemoryPollTask;
import tasks.MemoryCollectTask;
import util.MemoryUtils;
import util.PerfSample;

public final class MemoryMetricCollector {
    /**
     * One worker thread, so periodic polls and one-shot collections never run at the same time.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * A concurrent queue, so it can be written and read from different threads without the
     * instance lock.
     */
    public final ConcurrentLinkedQueue<PerfMemoryUsage> samples = new ConcurrentLinkedQueue<>();
    public final Runtime runtime = Runtime.getRuntime();
    /**
     * Stays null until startCollecting first succeeds, and is replaced on each restart.
     */
    public ScheduledFuture collectFuture = null;

    /**
     * -1 means startCollecting has never been called; the value is stored even if scheduling then
     * fails.
     */
    public long intervalMs = -1;
    public static final Logger logger = Logger.getInstance();

    @SuppressLint({"ThreadPoolCreation"})
    public MemoryMetricCollector() {
    }

    public final synchronized void startCollecting(long intervalMs, PerfSample perfSample) {
        this.intervalMs = intervalMs;
        if (this.collectFuture != null) {
            // cancel(false) lets a poll that is already running finish; without it a second call
            // would leave two periodic polls scheduled.
            this.collectFuture.cancel(false);
        }
        try {
            // An initial delay of 0 takes the first sample at once; scheduleAtFixedRate throws an
            // uncaught IllegalArgumentException for a period of 0 or less.
            this.collectFuture = this.executor.scheduleAtFixedRate(new MemoryPollTask(this, 5, perfSample), 0L, intervalMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // On rejection collectFuture still holds the previous, already cancelled handle.
            logger.error("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final void collectOnce(final PerfSample perfSample) {
        synchronized (this) {
            try {
                MemoryCollectTask memorySingleCollectTask = new MemoryCollectTask(this, 6, perfSample);
                this.executor.schedule(memorySingleCollectTask, 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.error("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public final PerfMemoryUsage toMetric(PerfSample perfSample) {
        if (perfSample == null) {
            return null;
        }
        q_2.a_2 newBuilder = PerfMemoryUsage.newBuilder();
        long timestamp = perfSample.timestamp;
        newBuilder.s();
        // Stamp is the sum of timestamp and duration(), e.g. 1000 + 250 gives 1250.
        PerfMemoryUsage.setTimestampMs((PerfMemoryUsage) newBuilder.b, timestamp + perfSample.duration());
        // 67108864 total minus 16777216 free bytes gives 50331648 / 1024 = 49152 KB, which then
        // passes through MemoryUtils.clampToInt.
        long usedKb = (this.runtime.totalMemory() - this.runtime.freeMemory()) / 1024;
        newBuilder.s();
        PerfMemoryUsage.setUsedKb((PerfMemoryUsage) newBuilder.b, MemoryUtils.clampToInt(usedKb));
        return (PerfMemoryUsage) newBuilder.p();
    }

}
