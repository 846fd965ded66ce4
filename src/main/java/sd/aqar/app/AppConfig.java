/*
 * Reads the API base address, the two path suffixes and the app icon address from string resources
 * once, at construction. It joins them into the URLs the app uses, and builds image URLs from a
 * fixed asset host.
 */
package sd.aqar.app;

import android.content.Context;

import sd.aqar.R;

public class AppConfig {

    private String baseUrl;
    private String apiResources;
    private String apiV2Resources;
    private String appIcon;

    public AppConfig(Context context) {
        baseUrl = context.getResources().getString(R.string.BASE_URL);
        apiResources = context.getResources().getString(R.string.API_RESOURCES);
        apiV2Resources = context.getResources().getString(R.string.API_V2_RESOURCES);
        appIcon = context.getResources().getString(R.string.app_icon);
    }

    /**
     * Plain concatenation inserts no separator, so any slash between base and path must already be
     * part of one of the two resource strings.
     */
    public String getApiUrl() {
        return baseUrl + apiResources;
    }

    public String getApiV2Url() {
        return baseUrl + apiV2Resources;
    }

    public String getAppIconUrl() {
        return appIcon;
    }

    /**
     * name is inserted as given with a _128.png suffix. For example, "pool" yields a path ending
     * in amenities/pool_128.png.
     */
    public String getAmenityImageUrl(String name) {
        return "http://www.listing-storage.example/assets/amenities/" + name + "_128.png";
    }

    public String getAttributeImageUrl(String name) {
        return "http://www.listing-storage.example/assets/attributes/" + name + "_128.png";
    }
}
