/*
 * Loads mobile codes page by page through GetMobileCodesUseCase, creates new ones through
 * GetMobileCodeUseCase, and reports each outcome to MobileCodesView. reload, search and refresh
 * reset the page to 0, while loadNextPage advances it; all four lead into fetchCodes, which reads
 * the shared page and query fields to build the filter. Work runs on the io scheduler and results
 * arrive on the Android main thread, so view calls happen there. Both requests map errors to the
 * view the same way: connection failures and timeouts, HTTP 400, and everything else.
 */
package sd.aqar.mobilecodes;

import android.text.TextUtils;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import sd.aqar.app.UserPreferences;
import sd.aqar.domain.mobilecodes.GetMobileCodeUseCase;
import sd.aqar.domain.mobilecodes.GetMobileCodesUseCase;
import sd.aqar.domain.mobilecodes.models.MobileCode;

public class MobileCodesPresenter {
    private MobileCodesView view;
    private GetMobileCodesUseCase listUseCase;
    private GetMobileCodeUseCase createUseCase;
    private UserPreferences session;
    /**
     * Zero-based index of the page most recently requested; only reload, search, refresh and
     * loadNextPage change it.
     */
    private int page;
    /**
     * Mobile filter for fetchCodes. reload clears it, search sets it, and refresh and loadNextPage
     * keep it, so paging and pull-to-refresh stay within a search.
     */
    private String query;

    public MobileCodesPresenter(
            MobileCodesView view,
            GetMobileCodesUseCase listUseCase,
            GetMobileCodeUseCase createUseCase,
            UserPreferences session) {
        this.view = view;
        this.listUseCase = listUseCase;
        this.createUseCase = createUseCase;
        this.session = session;
    }

    public void reload() {
        page = 0;
        view.showProgress();
        query = null;
        fetchCodes();
    }

    public void search(String query){
        page = 0;
        view.showProgress();
        this.query= query;
        fetchCodes();
    }

    public void loadNextPage() {
        page++;
        fetchCodes();
    }

    /**
     * Keeps the query and skips showProgress; it is called from the swipe layout, whose spinner
     * stays until a result arrives.
     */
    public void refresh() {
        page = 0;
        fetchCodes();
    }

    private void fetchCodes(){
        GetMobileCodesUseCase.MobileCodesFilter filter = new GetMobileCodesUseCase.MobileCodesFilter();
        filter.setCode(session.getUserPassword());
        // A null or empty query sends a null mobile filter.
        if(!TextUtils.isEmpty(query)) {
            filter.setMobile(query);
        } else {
            filter.setMobile(null);
        }
        filter.setPage(page);
        // Example: after reload the value is 0, and the result replaces the list through
        // showCodes; after two loadNextPage calls it is 2, and the result goes to appendCodes.
        final int requestedPage = page;
        filter.setPageSize(10);
        listUseCase.getMobileCodes(filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<MobileCode>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.v(MobileCodesPresenter.class.getSimpleName(), String.valueOf(e.getMessage()));
                        // ConnectException and SocketTimeoutException go to the timeout state, and
                        // an HTTP 400 goes to the business error state; any other failure shows
                        // its message.
                        if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                            view.showTimeout();
                        }
                        else if(e instanceof HttpException && ((HttpException)e).code() == 400) {
                            view.showBusinessError();
                        }
                        else {
                            view.showError(e.getMessage());
                        }
                    }
                    @Override
                    public void onNext(List<MobileCode> codes) {
                        handleCodes(codes);
                    }

                    public void handleCodes(List<MobileCode> codes) {
                        // The page is the one this request was made for, not the current one.
                        if (requestedPage == 0) {
                            view.showCodes(codes);
                        } else {
                            view.appendCodes(codes);
                        }
                    }
                });
    }

    /**
     * Shows a blocking dialog before the request. Both onNext and onError hide it, and then the
     * new code is prepended to the list or the error is shown.
     */
    public void generateCode(String mobile) {
        view.showLoadingDialog();
        GetMobileCodeUseCase.MobileCodeParams params =
                    new GetMobileCodeUseCase.MobileCodeParams(mobile, session.getUserPassword());
        createUseCase.getMobileCode(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MobileCode>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(MobileCodesPresenter.class.getSimpleName(), String.valueOf(e.getMessage()));
                        view.hideLoadingDialog();
                        if(e instanceof SocketTimeoutException||e instanceof ConnectException){
                            view.showTimeout();
                        }
                        else if(e instanceof HttpException && ((HttpException)e).code() == 400) {
                            view.showBusinessError();
                        }
                        else {
                            view.showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MobileCode code) {
                        handleCode(code);
                    }

                    public void handleCode(MobileCode code) {
                        view.hideLoadingDialog();
                        view.addCode(code);
                    }
                });
    }
}
