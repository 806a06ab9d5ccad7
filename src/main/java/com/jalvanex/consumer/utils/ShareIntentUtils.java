package com.jalvanex.consumer.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Parcelable;

import com.jalvanex.consumer.JalvaNexApplication;

import java.util.ArrayList;
import java.util.List;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

/**
 * Builds the invite link (a Branch link carrying the referral code) and the share sheet for it.
 */
public class ShareIntentUtils {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String FACEBOOK_MESSENGER_PACKAGE = "com.facebook.orca";

    /**
     * The shared content of an invite link.
     */
    public static BranchUniversalObject getBranchObject(String title, String description) {
        return new BranchUniversalObject()
                .setCanonicalIdentifier("invite_friends")
                .setTitle(title)
                .setContentDescription(description);
    }

    /**
     * The referral code rides in the link's data as "referral_code" and "referrer", which sign-up
     * reads back from Branch's referring params; imageUrl becomes the link preview image.
     */
    public static LinkProperties getLinkProperties(String imageUrl, String referralCode) {
        LinkProperties linkProperties = new LinkProperties()
                .setFeature(Branch.FEATURE_TAG_REFERRAL)
                .setChannel("app");
        if (imageUrl != null && !imageUrl.isEmpty()) {
            linkProperties.addControlParameter(Branch.OG_IMAGE_URL, imageUrl);
        }
        if (referralCode != null && !referralCode.isEmpty()) {
            linkProperties.addControlParameter("referral_code", referralCode);
            linkProperties.addControlParameter("referrer", referralCode);
        }
        return linkProperties;
    }

    /**
     * The apps with their own share buttons (Facebook, Messenger and LINE), left out of the
     * general share sheet.
     */
    public static ArrayList<String> getIntentWithFbLine() {
        ArrayList<String> packages = new ArrayList<>();
        packages.add(FACEBOOK_PACKAGE);
        packages.add(FACEBOOK_MESSENGER_PACKAGE);
        packages.add(Consts.LINE_APP_PACKAGE_NAME);
        return packages;
    }

    /**
     * A share sheet titled title for message as plain text, without the apps in excludedPackages.
     * The link is added on its own line when message does not already hold it.
     */
    public static Intent getIntentChooser(String title, String message, ArrayList<String> excludedPackages, String link) {
        String text = message != null ? message : "";
        if (link != null && !link.isEmpty() && !text.contains(link)) {
            text = text.isEmpty() ? link : text + "\n" + link;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);

        List<ResolveInfo> targets = JalvaNexApplication.getContext().getPackageManager()
                .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        List<ComponentName> excluded = new ArrayList<>();
        List<Intent> included = new ArrayList<>();
        for (ResolveInfo target : targets) {
            String packageName = target.activityInfo.packageName;
            ComponentName component = new ComponentName(packageName, target.activityInfo.name);
            if (excludedPackages != null && excludedPackages.contains(packageName)) {
                excluded.add(component);
            } else {
                included.add(new Intent(shareIntent).setComponent(component));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || excluded.isEmpty()) {
            Intent chooser = Intent.createChooser(shareIntent, title);
            if (!excluded.isEmpty()) {
                chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excluded.toArray(new ComponentName[0]));
            }
            return chooser;
        }
        // Before Android 7 the chooser cannot leave apps out, so it is given the remaining apps
        // one by one instead.
        if (included.isEmpty()) {
            return Intent.createChooser(shareIntent, title);
        }
        Intent chooser = Intent.createChooser(included.remove(0), title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, included.toArray(new Parcelable[0]));
        return chooser;
    }
}
