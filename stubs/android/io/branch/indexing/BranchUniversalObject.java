// Stand-in for Branch's BranchUniversalObject (deep-link service, not rebuilt): makes a link string, with no
// network, from the object's canonical identifier and the link properties given.
package io.branch.indexing;

import android.content.Context;
import android.net.Uri;

import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

public class BranchUniversalObject {
    private String canonicalIdentifier = "";

    public BranchUniversalObject setCanonicalIdentifier(String canonicalIdentifier) {
        this.canonicalIdentifier = canonicalIdentifier;
        return this;
    }

    /** The title, description, image and metadata describe a link's preview, which the stand-in does not make. */
    public BranchUniversalObject setTitle(String title) {
        return this;
    }

    public BranchUniversalObject setContentDescription(String description) {
        return this;
    }

    public BranchUniversalObject setContentImageUrl(String imageUrl) {
        return this;
    }

    public BranchUniversalObject addContentMetadata(String key, String value) {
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
