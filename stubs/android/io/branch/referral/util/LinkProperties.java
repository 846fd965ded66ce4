// Stand-in for Branch's LinkProperties (deep-link service, not rebuilt): the properties a made link carries.
package io.branch.referral.util;

public class LinkProperties {
    private String channel;
    private String campaign;
    private String feature;

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkProperties setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public LinkProperties setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getFeature() {
        return feature;
    }
}
