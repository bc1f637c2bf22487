/*
 * Assigns the five child-view fields of a RateAppView by looking up their ids inside a source
 * view, and clears them again on unbind. The ButterKnife.bind(this) call in RateAppView
 * corresponds to the one-argument constructor, which uses the card itself as the source.
 */
package zaltefen.ratingview;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateAppView_ViewBinding implements Unbinder {
    private RateAppView target;

    public RateAppView_ViewBinding(RateAppView target) {
        this(target, target);
    }

    public RateAppView_ViewBinding(RateAppView target, View source) {
        this.target = target;

        // Each lookup fails with an exception when the id is missing or the view has a different
        // type; the quoted field name is used in that message.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextSubtitle = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'mTextSubtitle'", TextView.class);
        target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mLeftImage'", ImageView.class);
        target.mButtonRate = Utils.findRequiredViewAsType(source, R.id.txt_button, "field 'mButtonRate'", AppCompatButton.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", MaterialRatingBar.class);
    }

    @Override
    public void unbind() {
        RateAppView target = this.target;
        // Nulling target makes unbind single-use: a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextSubtitle = null;
        target.mLeftImage = null;
        target.mButtonRate = null;
        target.mRatingBar = null;
    }
}
