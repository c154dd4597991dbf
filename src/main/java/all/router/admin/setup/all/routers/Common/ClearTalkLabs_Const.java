package all.router.admin.setup.all.routers.Common;

/**
 * Ad settings. The unit ids are Google's published test units.
 */
public class ClearTalkLabs_Const {
    public static final boolean isActive_adMob = true;
    public static final String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
}
