// Stand-in for room-rxjava2's RxRoom: the one createFlowable overload the generated DAOs call,
// which no served room-rxjava2 version has in this shape.
package androidx.room;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.Callable;

public final class RxRoom {
  private static final Object TABLES_CHANGED = new Object();

  private RxRoom() {
  }

  /**
   * Runs the query once at subscription and again each time one of the tables changes.
   * A null query result emits nothing.
   */
  public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
      final String[] tableNames, final Callable<T> callable) {
    final Scheduler scheduler = Schedulers.from(
        inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
    final Maybe<T> query = Maybe.fromCallable(callable);
    return tableChanges(database, tableNames)
        .subscribeOn(scheduler)
        .unsubscribeOn(scheduler)
        .observeOn(scheduler)
        .flatMapMaybe(changed -> query);
  }

  private static Flowable<Object> tableChanges(final RoomDatabase database, final String[] tableNames) {
    return Flowable.create(emitter -> {
      final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
        @Override
        public void onInvalidated(Set<String> tables) {
          if (!emitter.isCancelled()) {
            emitter.onNext(TABLES_CHANGED);
          }
        }
      };
      database.getInvalidationTracker().addObserver(observer);
      emitter.setDisposable(Disposables.fromAction(
          () -> database.getInvalidationTracker().removeObserver(observer)));
      // The first run needs no change: the subscriber gets the current result at once.
      emitter.onNext(TABLES_CHANGED);
    }, BackpressureStrategy.LATEST);
  }
}
