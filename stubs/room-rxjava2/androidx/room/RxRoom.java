// Stand-in for room-rxjava2's RxRoom: the one createFlowable overload the generated DAOs call,
// which no served room-rxjava2 version has in this shape.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Turns a DAO query into a stream that answers again whenever its tables change. */
public final class RxRoom {

  private RxRoom() {
  }

  /**
   * The DAO's callers (the error publisher) want the query's current answer and then each new one
   * after a write to the named tables; a null answer is skipped and a failed query ends the stream.
   * The query runs on the database's executors, never on the subscriber's thread.
   */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    final Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
    return Flowable.<T>create(emitter -> {
      final FlowableEmitter<T> out = emitter.serialize();
      final Runnable answer = () -> {
        if (out.isCancelled()) return;
        try {
          T result = callable.call();
          if (result != null) out.onNext(result);
        } catch (Exception e) {
          out.tryOnError(e);
        }
      };
      final InvalidationTracker.Observer onWrite = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          executor.execute(answer);
        }
      };
      database.getInvalidationTracker().addObserver(onWrite);
      out.setCancellable(() -> database.getInvalidationTracker().removeObserver(onWrite));
      answer.run();
    }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.from(executor));
  }
}
