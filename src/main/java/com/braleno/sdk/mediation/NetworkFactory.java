/*
 * Turns server-supplied network descriptions into ad adapters and drives each partner SDK's setup.
 * createAdapter builds the main fullscreen adapter and createSecondaryAdapter the banner-style
 * one. Both choose first by kind, sending API entries to a web adapter, then by the name resolved
 * through NetworkName.fromKey and, for some networks, by ad type. initNetwork and applyConsent
 * route init data and the personalize flag to each partner's initializer, and initNetworks runs
 * initNetwork over a whole array. getInstalledNetworks reports which partner SDK classes can be
 * loaded at runtime.
 */
package com.braleno.sdk.mediation;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.braleno.sdk.adcolony.AdColonyAdapter;
import com.braleno.sdk.admob.AdMobInitializer;
import com.braleno.sdk.admob.AdMobInterstitialAdapter;
import com.braleno.sdk.admob.AdMobRewardedAdapter;
import com.braleno.sdk.admob.FullscreenMobsterAdapter;
import com.braleno.sdk.applovin.AppLovinBannerAdapter;
import com.braleno.sdk.applovin.AppLovinInitializer;
import com.braleno.sdk.applovin.AppLovinInterstitialAdapter;
import com.braleno.sdk.applovin.AppLovinRewardedAdapter;
import com.braleno.sdk.chartboost.ChartboostAdapter;
import com.braleno.sdk.facebook.FacebookBannerAdapter;
import com.braleno.sdk.facebook.FacebookInterstitialAdapter;
import com.braleno.sdk.facebook.FacebookRewardedVideoAdapter;
import com.braleno.sdk.inmobi.InMobiAdapter;
import com.braleno.sdk.inmobi.InMobiBannerAdapter;
import com.braleno.sdk.inmobi.InMobiInitializer;
import com.braleno.sdk.mobvista.MobvistaBannerAdapter;
import com.braleno.sdk.mobvista.MobvistaInitializer;
import com.braleno.sdk.mobvista.MobvistaInterstitialAdapter;
import com.braleno.sdk.mobvista.MobvistaRewardedAdapter;
import com.braleno.sdk.models.AdResponse;
import com.braleno.sdk.models.AdType;
import com.braleno.sdk.models.Category;
import com.braleno.sdk.models.InitResponse;
import com.braleno.sdk.models.NetworkName;
import com.braleno.sdk.mytarget.MyTargetAdapter;
import com.braleno.sdk.mytarget.MyTargetBannerAdapter;
import com.braleno.sdk.mytarget.MyTargetInitializer;
import com.braleno.sdk.ogury.OguryInitializer;
import com.braleno.sdk.ogury.OguryInterstitialAdapter;
import com.braleno.sdk.ogury.OguryRewardedAdapter;
import com.braleno.sdk.startapp.StartAppAdapter;
import com.braleno.sdk.startapp.StartAppBannerAdapter;
import com.braleno.sdk.startapp.StartAppInitializer;
import com.braleno.sdk.tapjoy.TapjoyAdapter;
import com.braleno.sdk.tapjoy.TapjoyInitializer;
import com.braleno.sdk.unityads.UnityAdsAdapter;
import com.braleno.sdk.utils.Logger;
import com.braleno.sdk.vungle.VungleAdapter;
import com.braleno.sdk.web.WebActivityAdapter;
import com.braleno.sdk.web.WebBannerAdapter;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.i;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.mobvista.msdk.MobVistaSDK;
import com.my.target.common.MyTargetVersion;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import io.presage.Presage;

import java.util.ArrayList;
import java.util.List;

public class NetworkFactory {

    @Nullable
    public static FullscreenAdapter createAdapter(AdCallback callback, AdResponse.MediationNetwork ad) {
        // A null description yields no adapter, so callers must handle null here, as they must for
        // every unsupported combination.
        if (ad == null) return null;
        // Kind is checked before the name, so API entries need no name and always get the web
        // activity adapter.
        if (ad.kind == Category.Kind.API) {
            return new WebActivityAdapter(callback, ad);
        }
        // Non-API entries without a name get no adapter.
        if (ad.name == null) return null;
        //noinspection EnumSwitchStatementWhichMissesCases
        switch (NetworkName.fromKey(ad.name)) {
            case ADCOLONY:
                // A single adapter serves both fullscreen types; for REWARDED_VIDEO it installs
                // its reward listener itself.
                return new AdColonyAdapter(callback, ad);
            case MOBVISTA:
                // Networks with separate interstitial and rewarded adapters branch on adType, and
                // any other type returns null; for example, a MOBVISTA entry of another type gets
                // no fullscreen adapter.
                if (ad.adType == AdType.INTERSTITIAL) {
                    return new MobvistaInterstitialAdapter(callback, ad);
                } else if (ad.adType == AdType.REWARDED_VIDEO) {
                    return new MobvistaRewardedAdapter(callback, ad);
                } else {
                    return null;
                }
            case ADMOB:
                if (ad.adType == AdType.INTERSTITIAL) {
                    return new AdMobInterstitialAdapter(callback, ad);
                } else if (ad.adType == AdType.REWARDED_VIDEO) {
                    return new AdMobRewardedAdapter(callback, ad);
                } else {
                    return null;
                }
            case APPLOVIN:
                if (ad.adType == AdType.INTERSTITIAL) {
                    return new AppLovinInterstitialAdapter(callback, ad);
                } else if (ad.adType == AdType.REWARDED_VIDEO) {
                    return new AppLovinRewardedAdapter(callback, ad);
                } else {
                    return null;
                }
            // STARTAPP, CHARTBOOST, INMOBI, MYTARGET, TAPJOY, UNITY_ADS and VUNGLE each use one
            // adapter whatever the adType.
            case STARTAPP:
                return new StartAppAdapter(callback, ad);
            case OGURY:
                if (ad.adType == AdType.INTERSTITIAL) {
                    return new OguryInterstitialAdapter(callback, ad);
                } else if (ad.adType == AdType.REWARDED_VIDEO) {
                    return new OguryRewardedAdapter(callback, ad);
                } else {
                    return null;
                }
            case CHARTBOOST:
                return new ChartboostAdapter(callback, ad);
            case INMOBI:
                return new InMobiAdapter(callback, ad);
            case MYTARGET:
                return new MyTargetAdapter(callback, ad);
            case FACEBOOK:
                if (ad.adType == AdType.INTERSTITIAL) {
                    return new FacebookInterstitialAdapter(callback, ad);
                } else if (ad.adType == AdType.REWARDED_VIDEO) {
                    return new FacebookRewardedVideoAdapter(callback, ad);
                } else {
                    // other ad types fall back to the myTarget adapter
                    return new MyTargetAdapter(callback, ad);
                }
            case TAPJOY:
                return new TapjoyAdapter(callback, ad);
            case UNITY_ADS:
                return new UnityAdsAdapter(callback, ad);
            case VUNGLE:
                return new VungleAdapter(callback, ad);
            default:
                return null;
        }
    }

    /**
     * Seven networks have a secondary adapter; ADCOLONY, OGURY, CHARTBOOST, TAPJOY, UNITY_ADS,
     * VUNGLE and unknown names return null.
     */
    @Nullable
    public static BaseAdapter createSecondaryAdapter(AdCallback callback, AdResponse.MediationNetwork ad) {
        if (ad == null) return null;
        // As in createAdapter, API kind wins over the name, here giving the web banner adapter.
        if (ad.kind == Category.Kind.API) {
            return new WebBannerAdapter(callback, ad);
        }
        if (ad.name == null) return null;
        //noinspection EnumSwitchStatementWhichMissesCases
        switch (NetworkName.fromKey(ad.name)) {
            case ADMOB:
                // ADMOB's secondary slot uses FullscreenMobsterAdapter rather than a class with
                // Banner in its name.
                return new FullscreenMobsterAdapter(callback, ad);
            case APPLOVIN:
                return new AppLovinBannerAdapter(callback, ad);
            case STARTAPP:
                return new StartAppBannerAdapter(callback, ad);
            case INMOBI:
                return new InMobiBannerAdapter(callback, ad);
            case FACEBOOK:
                return new FacebookBannerAdapter(callback, ad);
            case MYTARGET:
                return new MyTargetBannerAdapter(callback, ad);
            case MOBVISTA:
                return new MobvistaBannerAdapter(callback, ad);
            default:
                return null;
        }
    }

    /**
     * Returns true when the name matched a case and its initializer returned without throwing. It
     * returns false for a null context, network or name and for names with no case. Exceptions
     * from partner code propagate to the caller.
     */
    public static boolean initNetwork(@Nullable Activity context, @Nullable InitResponse.InitNetwork network, boolean personalize) throws Throwable {
        if (context == null || network == null || network.name == null) return false;
        switch (NetworkName.fromKey(network.name)) {
            case ADCOLONY:
                // This returns true even when AdColony's configure reports failure, since
                // initialize only logs that outcome.
                com.braleno.sdk.adcolony.AdColonyAdapter.initialize(context, network, personalize);
                return true;
            // AdMob, StartApp, InMobi, Ogury and Unity Ads are set up with appId, and AppLovin and
            // Tapjoy with key. Chartboost and Mobvista get both, and MyTarget gets only the
            // personalize flag.
            case ADMOB:
                AdMobInitializer.initialize(context, network.appId, personalize);
                return true;
            case APPLOVIN:
                AppLovinInitializer.initialize(context, network.key, personalize);
                return true;
            case STARTAPP:
                StartAppInitializer.initialize(context, network.appId, personalize);
                return true;
            case CHARTBOOST:
                ChartboostAdapter.initialize(context, network.appId, network.key, personalize);
                return true;
            // FACEBOOK counts as initialized without any call here.
            case FACEBOOK:
                return true;
            case INMOBI:
                InMobiInitializer.initialize(context, network.appId, personalize);
                return true;
            case MOBVISTA:
                MobvistaInitializer.initialize(context, network.key, network.appId, personalize);
                return true;
            case MYTARGET:
                MyTargetInitializer.initialize(personalize);
                return true;
            case OGURY:
                // Ogury is the one network here that receives no personalize flag.
                OguryInitializer.initialize(context, network.appId);
                return true;
            case TAPJOY:
                TapjoyInitializer.initialize(context, network.key, personalize);
                return true;
            case UNITY_ADS:
                UnityAdsAdapter.initialize(context, network.appId, personalize);
                return true;
            case VUNGLE:
                // Vungle receives the values of extras as its placement list, in array order.
                List<String> placements = new ArrayList<>();
                for (int i = 0; i < network.extras.length; i++) {
                    placements.add(network.extras[i].value);
                }
                VungleAdapter.initialize(context, network.appId, placements, personalize);
                return true;
            // Names with no case return false; initNetworks ignores the result either way.
            default:
                return false;
        }
    }

    /**
     * Calls initNetwork for each entry. A null array and null entries are
     * skipped. A Throwable from one network is logged with that network's name, and the loop goes
     * on to the rest.
     */
    public static void initNetworks(@Nullable Activity context, @Nullable InitResponse.InitNetwork[] networks, boolean personalize) {
        if (networks == null) return;
        for (InitResponse.InitNetwork network : networks) {
            if (network != null) {
                try {
                    initNetwork(context, network, personalize);
                } catch (Throwable t) {
                    Logger.error("Error initializing partner", network.name + ": " + t);
                }
            }
        }
    }

    /**
     * Returns nothing, so callers cannot tell whether a network was matched. FACEBOOK has no case
     * and OGURY's case is empty, so both are left unchanged, as is any unlisted name. Exceptions
     * from partner code propagate.
     */
    public static void applyConsent(@Nullable Activity context, @Nullable InitResponse.InitNetwork network, boolean personalize) throws Throwable {
        if (context == null || network == null || network.name == null) return;
        //noinspection EnumSwitchStatementWhichMissesCases
        switch (NetworkName.fromKey(network.name)) {
            case ADCOLONY:
                // AdColony is configured again with the same extras ids and the three privacy
                // options recomputed from personalize.
                com.braleno.sdk.adcolony.AdColonyAdapter.configure(context, network, personalize);
                break;
            case ADMOB:
                AdMobInitializer.setConsent(personalize);
                break;
            case APPLOVIN:
                AppLovinInitializer.setConsent(context, personalize);
                break;
            case STARTAPP:
                StartAppInitializer.setConsent(context, personalize);
                break;
            case CHARTBOOST:
                // Chartboost's consent goes through applyDataCollection rather than a setConsent
                // method.
                ChartboostAdapter.applyDataCollection(context, personalize);
                break;
            case INMOBI:
                InMobiInitializer.setConsent(personalize);
                break;
            case MOBVISTA:
                MobvistaInitializer.setConsent(context, personalize);
                break;
            case MYTARGET:
                MyTargetInitializer.setConsent(personalize);
                break;
            case OGURY:
                break;
            case TAPJOY:
                TapjoyInitializer.setConsent(personalize);
                break;
            case UNITY_ADS:
                UnityAdsAdapter.setConsent(context, personalize);
                break;
            case VUNGLE:
                VungleAdapter.setConsent(personalize);
                break;
        }
    }

    @NonNull
    public static List<NetworkName> getInstalledNetworks() {
        // Each probe names a partner SDK class. If that library is absent at runtime, resolving
        // the class throws NoClassDefFoundError, which is swallowed so the network is simply left
        // out. The list order follows the probes. The capacity 6 only sizes the first allocation;
        // the list grows to hold all thirteen probes.
        List<NetworkName> networks = new ArrayList<>(6);
        try {
            //noinspection ConstantConditions
            AppLovinSdk.class.getName();
            // The add runs only once the class reference has resolved; the same holds for each
            // probe below.
            networks.add(NetworkName.APPLOVIN);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            InMobiSdk.class.getName();
            networks.add(NetworkName.INMOBI);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            MobVistaSDK.class.getName();
            networks.add(NetworkName.MOBVISTA);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            StartAppSDK.class.getName();
            networks.add(NetworkName.STARTAPP);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            Tapjoy.class.getName();
            networks.add(NetworkName.TAPJOY);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            UnityAds.class.getName();
            networks.add(NetworkName.UNITY_ADS);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            Chartboost.class.getName();
            networks.add(NetworkName.CHARTBOOST);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            AdColony.class.getName();
            networks.add(NetworkName.ADCOLONY);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            Vungle.class.getName();
            networks.add(NetworkName.VUNGLE);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            MobileAds.class.getName();
            // ADMOB is detected through MobileAds, and OGURY just below through Presage.
            networks.add(NetworkName.ADMOB);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            Presage.class.getName();
            networks.add(NetworkName.OGURY);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            i.class.getName();
            networks.add(NetworkName.FACEBOOK);
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            //noinspection ConstantConditions
            MyTargetVersion.class.getName();
            // MYTARGET uses MyTargetVersion as its probe.
            networks.add(NetworkName.MYTARGET);
        } catch (NoClassDefFoundError ignored) {
        }
        // The list is empty when no probe succeeds; it is never null.
        return networks;
    }
}
