package sd.aqar.data.network;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;

import sd.aqar.domain.exceptions.ClientConnectionException;
import sd.aqar.domain.exceptions.TimeoutConnectionException;
import sd.aqar.domain.exceptions.UnexpectedException;

/**
 * Map a {@link Throwable} to be {@link rx.Observable} that will emit one of our
 * connection exceptions
 * @param <T> Response type
 */
public class ThrowableMapper<T> implements Func1 {
    @Override
    public Object call(Object throwableObject) {
        Throwable throwable = (Throwable) throwableObject;
        return mapError(throwable);
    }

    /**
     * Wrap the error {@link Throwable} in {@link rx.Observable}.
     *
     * @param throwable The error to wrap in {@link rx.Observable}
     * @return {@link rx.Observable} will emit {@link TimeoutConnectionException} when a timeout error
     * occur, {@link ClientConnectionException} when a connection failed, {@link UnexpectedException}
     * when unexpected error occur
     */
    public Observable<? extends Response<T>> mapError(Throwable throwable) {
        // Unknown host and refused connection are both reported as a client connection failure.
        // SocketTimeoutException is not a subtype of ConnectException, so the order of these
        // checks does not change the result.
        if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException) {
            return Observable.error(new ClientConnectionException(throwable.getMessage()));
        } else if (throwable instanceof SocketTimeoutException) {
            return Observable.error(new TimeoutConnectionException(throwable.getMessage()));
        } else {
            // Every other throwable becomes UnexpectedException. Only the message is passed on,
            // and the original stack trace is dropped.
            return Observable.error(new UnexpectedException(throwable.getMessage()));
        }
    }
}
