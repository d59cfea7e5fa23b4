// Stand-in for androidx.room:room-rxjava3 (RxRoom): a Flowable that runs a Room query when subscribed
// and again each time one of its tables changes, as told by the database's InvalidationTracker.
// A query that returns null emits nothing for that run.
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {

    private static final Object NOTHING = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction ? database.getTransactionExecutor()
                : database.getQueryExecutor());
        Flowable<Object> changes = Flowable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(NOTHING);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposable.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(NOTHING);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(o -> Maybe.fromCallable(callable));
    }
}
