/*
 * Builds a compound "rate this app" card. A constructor reads optional XML attributes into fields,
 * then a fixed initialization sequence inflates the layout, binds the child views, takes the app
 * name and icon from the host package's resources, applies text and colors with resource
 * fallbacks, and wires click handling. Clicks on the card or its button go to a caller-supplied
 * listener when one is set, and otherwise open the app's store page. The public view setters act
 * directly on the bound child views, so callers can restyle the card after construction.
 */
package zaltefen.ratingview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import zaltefen.util.ResourceUtils;

public class RateAppView extends LinearLayout {

    /**
     * Resource names looked up in the host app's own package when no app name or icon came from
     * XML: one is a string, the other a mipmap.
     */
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_APP_ICON = "ic_launcher";
    private String mAppName = "";
    /**
     * -1 means no icon was chosen; getResourceId uses the same default, so both a missing
     * attribute and the one-argument constructor lead to the launcher-icon lookup.
     */
    private int mAppIcon = -1;

    private OnLayoutClickListener mLayoutClickListener;
    private OnButtonClickListener mButtonClickListener;
    /**
     * Title, subtitle, button text and the colors below stay null unless XML sets them; bindData
     * then replaces each null with a default.
     */
    private String mTitle;
    private String mSubtitle;
    private String mButtonText;

    private ColorStateList mTitleTextColor;
    private ColorStateList mSubTitleTextColor;
    private ColorStateList mStarColor;
    private ColorStateList mButtonColor;
    private ColorStateList mButtonTextColor;

    private boolean isShowSubtitle = true;

    @BindView(R.id.text_title)
    protected TextView mTextTitle;
    @BindView(R.id.text_subtitle)
    protected TextView mTextSubtitle;
    @BindView(R.id.img_left)
    protected ImageView mLeftImage;
    @BindView(R.id.txt_button)
    protected AppCompatButton mButtonRate;
    @BindView(R.id.rating_bar)
    protected MaterialRatingBar mRatingBar;

    public RateAppView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Attributes are read before initialize() so that bindData sees the XML values; the
     * one-argument constructor skips this step and runs only on defaults.
     */
    public RateAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        initialize();
    }

    public RateAppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
        initialize();
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife can find the child views,
     * binding must come before bindData and initEvent because both dereference the bound fields,
     * and initVariable must fill in the app name and icon before bindData uses them.
     */
    private void initialize() {
        initView();
        initButterKnife();
        initVariable();
        bindData();
        initEvent();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_rate_app_view, this);
    }

    private void initButterKnife() {
        ButterKnife.bind(this);
    }

    private void initVariable() {
        // Null or empty triggers the lookup: the one-argument constructor leaves the "" default,
        // and the attribute read stores null when app_name is absent.
        if (TextUtils.isEmpty(mAppName)) {
            int identifier = ResourceUtils.getResourceIdentifier(getContext(), KEY_APP_NAME, "string");
            // getIdentifier returns 0 when no resource of that name and type exists, so a missing
            // resource leaves the field unchanged.
            if (identifier > 0) {
                mAppName = getContext().getString(identifier);
            }
        }

        if (mAppIcon == -1) {
            int identifier = ResourceUtils.getResourceIdentifier(getContext(), KEY_APP_ICON, "mipmap");
            if (identifier > 0) {
                mAppIcon = identifier;
            }
        }
    }

    private void initAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RateAppView, 0, 0);
        try {
            // getString returns null for an absent attribute, which is why initVariable checks for
            // null as well as empty.
            mAppName = typedArray.getString(R.styleable.RateAppView_app_name);
            mAppIcon = typedArray.getResourceId(R.styleable.RateAppView_app_img, -1);
            mTitle = typedArray.getString(R.styleable.RateAppView_text_title);
            mSubtitle = typedArray.getString(R.styleable.RateAppView_text_subtitle);
            isShowSubtitle = typedArray.getBoolean(R.styleable.RateAppView_show_subtitle, true);
            mButtonText = typedArray.getString(R.styleable.RateAppView_text_button);

            mButtonColor = typedArray.getColorStateList(R.styleable.RateAppView_button_color);
            mButtonTextColor = typedArray.getColorStateList(R.styleable.RateAppView_button_text_color);

            mTitleTextColor = typedArray.getColorStateList(R.styleable.RateAppView_title_color);
            mSubTitleTextColor = typedArray.getColorStateList(R.styleable.RateAppView_subtitle_color);
            mStarColor = typedArray.getColorStateList(R.styleable.RateAppView_star_color);
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            typedArray.recycle();
        }
    }

    private void bindData() {
        setLeftImage(mAppIcon);

        // Title and subtitle both default to the same localized string, formatted with mAppName as
        // its argument, so they show identical text unless XML overrides one of them.
        String appName = getResources().getString(R.string.text_please_rate_us, mAppName);

        if (mTitle == null) {
            mTitle = appName;
        }
        if (mSubtitle == null) {
            mSubtitle = appName;
        }

        setTitle(mTitle);
        setSubtitle(mSubtitle);

        if (!isShowSubtitle) {
            hideSubtitle();
        } else {
            showSubtitle();
        }

        // Without XML button text, the button keeps the label set in the inflated layout.
        if (mButtonText != null) {
            setButtonText(mButtonText);
        }

        // Each missing color falls back to one of the library's color resources, except the button
        // text, which defaults to the platform white.
        if (mTitleTextColor == null) {
            mTitleTextColor = ContextCompat.getColorStateList(getContext(), R.color.text_title_color);
        }
        if (mSubTitleTextColor == null) {
            mSubTitleTextColor = ContextCompat.getColorStateList(getContext(), R.color.text_subtitle_color);
        }
        if (mStarColor == null) {
            mStarColor = ContextCompat.getColorStateList(getContext(), R.color.star_color);
        }
        if (mButtonColor == null) {
            mButtonColor = ContextCompat.getColorStateList(getContext(), R.color.rate_button_color);
        }
        if (mButtonTextColor == null) {
            mButtonTextColor = ContextCompat.getColorStateList(getContext(), android.R.color.white);
        }

        setTitleTextColor(mTitleTextColor);
        setSubTitleTextColor(mSubTitleTextColor);
        setRateStarColor(mStarColor);
        setButtonColor(mButtonColor);
        setButtonTextColor(mButtonTextColor);
    }

    private void initEvent() {
        // This runs during construction, before the view has a parent, so getRootView() resolves
        // to this view itself and the whole card becomes clickable.
        getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so a listener set after construction still
                // takes effect.
                if (mLayoutClickListener != null) {
                    mLayoutClickListener.onLayoutClick();
                } else {
                    openStore();
                }

            }
        });

        mButtonRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonClickListener != null) {
                    mButtonClickListener.onButtonClick();
                } else {
                    openStore();
                }
            }
        });
    }


    /**
     * Tries the market: URI first; when no activity can handle it, falls back to the web store
     * page for the same package id. FLAG_ACTIVITY_NEW_TASK lets the start succeed when the view's
     * context is not an Activity.
     */
    private void openStore() {
        Context context = getContext();
        String appPackageName = getContext().getPackageName();

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void setLayoutClickListener(OnLayoutClickListener listener) {
        this.mLayoutClickListener = listener;
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        this.mButtonClickListener = listener;
    }

    public void showSubtitle() {
        mTextSubtitle.setVisibility(View.VISIBLE);
    }

    public void hideSubtitle() {
        // GONE rather than INVISIBLE, so the hidden subtitle takes up no layout space.
        mTextSubtitle.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        mTextTitle.setText(title);
    }

    public void setSubtitle(String title) {
        mTextSubtitle.setText(title);
    }

    public void setLeftImage(Bitmap bitmap) {
        mLeftImage.setImageBitmap(bitmap);
    }

    public void setLeftImage(int resource) {
        mLeftImage.setImageResource(resource);
    }

    public void setTitleTextColor(int color) {
        mTextTitle.setTextColor(color);
    }

    public void setTitleTextColor(ColorStateList stateList) {
        mTextTitle.setTextColor(stateList);
    }

    public void setSubTitleTextColor(int color) {
        mTextSubtitle.setTextColor(color);
    }

    public void setSubTitleTextColor(ColorStateList stateList) {
        mTextSubtitle.setTextColor(stateList);
    }

    /**
     * Unlike the int overloads for text colors, this int is a color resource id resolved through
     * getColorStateList, not a color value.
     */
    public void setButtonColor(int color) {
        mButtonRate.setSupportBackgroundTintList(ContextCompat.getColorStateList(getContext(), color));
    }

    public void setButtonColor(ColorStateList stateList) {
        mButtonRate.setSupportBackgroundTintList(stateList);
    }

    public void setButtonTextColor(int color) {
        mButtonRate.setTextColor(color);
    }

    public void setButtonTextColor(ColorStateList stateList) {
        mButtonRate.setTextColor(stateList);
    }

    /**
     * As with setButtonColor(int), the int is a color resource id, not a color value.
     */
    public void setRateStarColor(int color) {
        mRatingBar.setProgressTintList(ContextCompat.getColorStateList(getContext(), color));
    }

    public void setRateStarColor(ColorStateList stateList) {
        // Tints the rating bar's progress layer, which means the filled stars.
        mRatingBar.setProgressTintList(stateList);
    }

    public void setButtonText(String text) {
        mButtonRate.setText(text);
    }

    public void setRateStarNumber(float number) {
        mRatingBar.setRating(number);
    }

    public interface OnLayoutClickListener {
        void onLayoutClick();
    }

    public interface OnButtonClickListener {
        void onButtonClick();
    }
}
