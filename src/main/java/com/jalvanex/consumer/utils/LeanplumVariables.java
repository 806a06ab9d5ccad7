package com.jalvanex.consumer.utils;

import com.leanplum.Var;

/**
 * Feature switches and limits set from the Leanplum dashboard. Until Leanplum has sent its values
 * (and whenever it has none), each getter gives the default defined here.
 */
public class LeanplumVariables {

    private static Var<Boolean> showBikerCount;
    private static Var<Boolean> showStationIcon;
    private static Var<Integer> maximumDropOffPoint;
    private static Var<Long> maximumCodAmount;
    /**
     * 0 opens InviteFriendsActivity, any other value InviteFriendsActivity_B.
     */
    private static Var<Integer> inviteFriendsType;
    private static Var<Boolean> lineLoginEnabled;
    private static Var<String> inviteFriendImage;
    private static Var<Boolean> enableInternationalPhoneNumber;
    private static Var<Boolean> enableGoMartCatalog;

    /**
     * Leanplum only asks the server for variables defined before it starts, so the application
     * calls this before starting it. Later calls find them defined and do nothing.
     */
    public static synchronized void define() {
        if (showBikerCount != null) {
            return;
        }
        showBikerCount = Var.define("showBikerCount", true);
        showStationIcon = Var.define("showStationIcon", true);
        maximumDropOffPoint = Var.define("maximumDropOffPoint", 5);
        maximumCodAmount = Var.define("maximumCodAmount", 5000L);
        inviteFriendsType = Var.define("inviteFriendsType", 0);
        lineLoginEnabled = Var.define("lineLoginEnabled", false);
        inviteFriendImage = Var.defineAsset("inviteFriendImage", "invite_friend.png");
        enableInternationalPhoneNumber = Var.define("enableInternationalPhoneNumber", true);
        enableGoMartCatalog = Var.define("enableGoMartCatalog", false);
    }

    public static boolean showBikerCount() {
        define();
        return showBikerCount.value();
    }

    public static boolean showStationIcon() {
        define();
        return showStationIcon.value();
    }

    public static int getMaximumDropOffPoint() {
        define();
        return maximumDropOffPoint.value();
    }

    public static long getMaximumCodAmount() {
        define();
        return maximumCodAmount.value();
    }

    public static int getInviteFriendsType() {
        define();
        return inviteFriendsType.value();
    }

    public static boolean getLineLoginEnabled() {
        define();
        return lineLoginEnabled.value();
    }

    public static Var<String> getInviteFriendImage() {
        define();
        return inviteFriendImage;
    }

    public static boolean enableInternationalPhoneNumber() {
        define();
        return enableInternationalPhoneNumber.value();
    }

    public static boolean enableGoMartCatalog() {
        define();
        return enableGoMartCatalog.value();
    }
}
