/*
 * Reads a JSON lookup file from the app's assets and emits its text as one string. The asset is
 * opened only when someone subscribes, on the subscribing thread. The whole text is emitted once
 * and then the stream completes.
 */
package sd.aqar.data.lookups;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import rx.Observable;
import rx.Subscriber;

import sd.aqar.domain.lookups.LookupApi;

public class LookupsDao implements LookupApi {
    private AssetManager mAssetManager;

    public LookupsDao(AssetManager assetManager) {
        mAssetManager = assetManager;
    }

    @Override
    public Observable<String> loadLookups(final String fileName) {

        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {

                try {
                    StringBuilder buf = new StringBuilder();
                    // The file name is resolved under the json/ assets folder, so "x.json" opens
                    // json/x.json.
                    InputStream json = mAssetManager.open("json/" + fileName);
                    BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
                    String str;

                    // readLine drops line terminators, so the lines are joined with no separator
                    // and the emitted string holds no newlines.
                    while ((str = in.readLine()) != null) {
                        buf.append(str);
                    }

                    in.close();

                    subscriber.onNext(buf.toString());
                    subscriber.onCompleted();

                } catch (IOException e) {
                    e.printStackTrace();
                    // Any IOException, including a missing asset or an unsupported encoding, ends
                    // the stream with an error and emits no value.
                    subscriber.onError(e);
                }
            }
        });
    }
}
