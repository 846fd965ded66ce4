// Stand-in for Branch's BranchUniversalObject (deep-link service, not rebuilt): makes a link string, with no
// network, from the object's canonical identifier and the link properties given.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    private String canonicalIdentifier = "";
    private String title;
    private String contentDescription;
    private String contentImageUrl;
    private final Map<String, String> metadata = new LinkedHashMap<>();

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    public BranchUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        this.contentDescription = description;
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        this.contentImageUrl = imageUrl;
        return this;
    }

    public BranchUniversalObject addContentMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener callback) {
        Uri.Builder link = new Uri.Builder().scheme(context.getPackageName()).encodedAuthority("link")
                .appendEncodedPath(canonicalIdentifier);
        appendIfSet(link, "channel", properties.getChannel());
        appendIfSet(link, "feature", properties.getFeature());
        appendIfSet(link, "campaign", properties.getCampaign());
        callback.onLinkCreate(link.build().toString(), null);
    }

    private static void appendIfSet(Uri.Builder link, String name, String value) {
        if (value != null) {
            link.appendQueryParameter(name, value);
        }
    }
}
