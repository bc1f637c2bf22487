package com.android.apps.components.block;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.apps.R;

import cyrivik.loadingrecyclerview.LoadingRecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A titled block of a screen: a header with the title and an action button, a divider, and a
 * list. The screen that owns it marks it loading and loaded, so that it loads its list once.
 */
public class BlockView extends LinearLayout {
    private final TextView mTitle;
    private final TextView mActionButton;
    private final View mDivider;
    private final LoadingRecyclerView mListItem;
    private boolean mIsLoading = false;
    private boolean mIsLoaded = false;

    public BlockView(Context context) {
        this(context, null);
    }

    public BlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_block_view, this, true);
        mTitle = findViewById(R.id.textBlockTitle);
        mActionButton = findViewById(R.id.buttonBlockAction);
        mDivider = findViewById(R.id.viewBlockDivider);
        mListItem = findViewById(R.id.listBlockItems);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlockView);
        mTitle.setText(typedArray.getString(R.styleable.BlockView_blockTitle));
        String actionText = typedArray.getString(R.styleable.BlockView_blockActionText);
        if (actionText != null) mActionButton.setText(actionText);
        typedArray.recycle();
    }

    public void setBlockTitleText(String title) {
        mTitle.setText(title);
    }

    public int getBlockTitleColor() {
        return mTitle.getCurrentTextColor();
    }

    public void setBlockTitleColor(int color) {
        mTitle.setTextColor(color);
    }

    public boolean isDividerVisible() {
        return mDivider.getVisibility() == VISIBLE;
    }

    public void setDividerVisible(boolean visible) {
        mDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Lets the owner set up the block's list (adapter, layout manager, loader). */
    public void setupListItem(Function1<LoadingRecyclerView, Unit> block) {
        block.invoke(mListItem);
    }

    /** Shows the action button and runs the block when it is clicked. */
    public void registerOnActionButtonClick(final Function1<View, Unit> block) {
        mActionButton.setVisibility(VISIBLE);
        mActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                block.invoke(view);
            }
        });
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        mIsLoaded = isLoaded;
    }

    public LoadingRecyclerView getListItem() {
        return mListItem;
    }
}
