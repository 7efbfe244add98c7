/*
 * Builds a list footer in code: a full-width padded FrameLayout with a centred ProgressBar,
 * wrapped in a holder. create and createLoadingFooter return the version with a visible spinner.
 * createFooter builds the same row and then hides the spinner, so both kinds share the same
 * padding.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The last row of a paged list: a spinner while the next page loads.
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    public final View root;
    public final View footer;
    public final ProgressBar progressView;

    private FooterViewHolder(FrameLayout root, ProgressBar progressView) {
        super(root);
        this.root = root;
        // root and footer point to the same FrameLayout, so changes made through either field
        // affect one view.
        this.footer = root;
        this.progressView = progressView;
    }

    public static FooterViewHolder create(ViewGroup parent) {
        return createLoadingFooter(parent);
    }

    public static FooterViewHolder createLoadingFooter(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = AndroidUtils.dpToPx(parent.getContext(), 12);
        root.setPadding(padding, padding, padding, padding);
        ProgressBar progress = new ProgressBar(parent.getContext());
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new FooterViewHolder(root, progress);
    }

    /** The end of the list: space only, no spinner. */
    public static FooterViewHolder createFooter(ViewGroup parent) {
        FooterViewHolder holder = createLoadingFooter(parent);
        // GONE, rather than INVISIBLE, gives the spinner no space. The row then keeps only its 12
        // dp padding on each side, 24 dp of height in all.
        holder.progressView.setVisibility(View.GONE);
        return holder;
    }
}
