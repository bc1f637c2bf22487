/*
 * A card that wraps a Google Mobile Ads AdView and stays hidden until an ad has loaded. Each
 * constructor runs initialize, which builds the AdView, reads the ad unit id from XML attributes
 * when there are any, installs a listener that shows the card once an ad loads, and adds the
 * AdView as the card's child. Nothing is requested at construction: callers must call load().
 * UIConfig.isAllowShowBanner decides both the starting visibility and whether a request is made.
 */
package com.android.apps.components.ads

import android.content.Context
import android.support.v7.widget.CardView
import android.util.AttributeSet
import android.view.View
import com.android.apps.R
import com.android.apps.extensions.getPx
import com.android.apps.utils.uiconfig.UIConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdView : CardView {
    private lateinit var mAdView: AdView

    /**
     * Without attributes, initAttributes is skipped, so neither an ad unit id nor the SMART_BANNER
     * size is set on the AdView.
     */
    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initialize(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleInt: Int)
            : super(context, attributeSet, defStyleInt) {
        initialize(attributeSet)
    }


    private var isAdLoaded = false

    private fun initialize(attributeSet: AttributeSet? = null) {
        mAdView = AdView(context)
        // Starts hidden so that an empty card takes no space before an ad arrives.
        this.visibility = View.GONE
        if (attributeSet != null) {
            initAttributes(attributeSet)
        }

        mAdView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The flag is set from the ad listener at the same time the card is made visible.
                this@BannerAdView.isAdLoaded = true
                this@BannerAdView.visibility = View.VISIBLE
            }
        }

        addView(mAdView)

        setContentPadding(0, 10.getPx().toInt(), 0, 10.getPx().toInt())

        if (!UIConfig.isAllowShowBanner()) {
            this.visibility = View.GONE
        }
    }

    private fun initAttributes(attributeSet: AttributeSet) {
        // Index 0 below is the first attribute in the BannerAdView styleable, and the array is
        // recycled in the finally block even if reading fails.
        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.BannerAdView
                , 0, 0)

        try {
            val adUnitId = typedArray.getString(0)
            // A missing or blank attribute leaves the AdView's current unit id unchanged.
            if (!adUnitId.isNullOrBlank()) {
                mAdView.adUnitId = adUnitId
            }
            // The size is set whether or not a unit id was found.
            mAdView.adSize = AdSize.SMART_BANNER
        } finally {
            typedArray.recycle()
        }
    }


    public fun load() {
        // No request where the config shows no banner: a loaded ad would show the card.
        if (UIConfig.isAllowShowBanner()) mAdView.loadAd(AdRequest.Builder().build())
    }

}
