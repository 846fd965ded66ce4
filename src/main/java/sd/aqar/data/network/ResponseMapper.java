package sd.aqar.data.network;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;

import sd.aqar.domain.HttpErrorInfo;
import sd.aqar.domain.exceptions.ApiException;
import sd.aqar.domain.exceptions.ResponseConvertException;

/**
 * Map Api Response (success or error) to {@link rx.Observable} that can emit its type or an
 * exception of our exceptions.
 */
public class ResponseMapper<T> implements Func1 {

    private Converter<ResponseBody, HttpErrorInfo> converter;

    @Override
    public Object call(Object responseObject) {
        // Unchecked cast. The stream feeding this mapper must carry retrofit2.Response objects, or
        // a ClassCastException is thrown here.
        Response<T> response = (Response<T>) responseObject;
        return mapResponse(response);
    }

    public ResponseMapper(Converter<ResponseBody, HttpErrorInfo> converter) {
        this.converter = converter;
    }

    /**
     * Wrap the {@link retrofit2.Response} in {@link rx.Observable} that will emit its type
     * if it's successful, otherwise it will emit {@link ApiException} that contains {@link
     * sd.aqar.domain.HttpErrorInfo}.
     * If converting the {@link ResponseBody} has failed, {@link ResponseConvertException}
     * would be emitted by {@link Observable}
     *
     * @param response The response to wrap
     * @return {@link rx.Observable} that will emit its type with success response, otherwise will emit
     * one of our exceptions with information about error
     */
    public Observable<T> mapResponse(Response<T> response) {
        if (response.isSuccessful()) {
            return Observable.just(response.body());
        } else {
            ResponseBody errorBody = response.errorBody();
            HttpErrorInfo errorInfo;
            try {
                // The injected converter parses the error body. An IOException from parsing
                // becomes ResponseConvertException with only its message, so the cause is not
                // kept.
                errorInfo = converter.convert(errorBody);
                // The HTTP status code always overwrites any status the parsed body held.
                errorInfo.setStatus(response.code());
            } catch (IOException e) {
                return Observable.error(new ResponseConvertException(e.getMessage()));
            }
            return Observable.error(new ApiException(errorInfo));
        }
    }

}
