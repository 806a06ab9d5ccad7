/*
 * Holds the content for the invite-friends feature: share text, title, description and image URL,
 * plus a heading and big and small descriptions. The fields use snake_case names while the
 * accessors use camelCase, so anything that fills fields by name depends on the field names, not
 * the getters. Of the sharing fields, only share_text has a setter here. Title, description and
 * image URL can only be read.
 */
package com.jalvanex.consumer.mvp.models;

public class InviteFriendsFeatureModel {
    private String share_text;
    private String heading;
    private String description_big;
    private String description_small;
    private String share_title;
    private String share_description;
    private String share_image_url;

    public String getShareText() {
        return share_text;
    }

    public String getShareTitle() {
        return share_title;
    }

    public String getShareDescription() {
        return share_description;
    }

    public String getShareImageUrl(){
        return share_image_url;
    }

    public void setShareText(String share_text) {
        this.share_text = share_text;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getDescriptionBig() {
        return description_big;
    }

    public void setDescriptionBig(String description_big) {
        this.description_big = description_big;
    }

    public String getDescriptionSmall() {
        return description_small;
    }

    public void setDescriptionSmall(String description_small) {
        this.description_small = description_small;
    }
}
