/*
 * Binds views from the fragment's layout into fields of the target RecommendFragment and sends
 * clicks on the update, popular and sort layouts to its onViewClicked method. The constructor
 * fills every field and attaches the listeners, while unbind clears them and detaches the
 * listeners. Inherited bindings are set up first through super and torn down last, so the subclass
 * works inside the base binding's lifetime.
 */
package com.welnebex.guagua.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnebex.guagua.R;
import com.welnebex.guagua.utils.view.TranslucentScrollView;
import com.welnebex.guagua.utils.view.TranslucentToolBar;
import com.youth.banner.Banner;

public class RecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
    private RecommendFragment target;
    /**
     * The raw clicked views are kept here so unbind can remove their listeners after the target's
     * fields have already been nulled.
     */
    private View idUpdateView;
    private View idPopularView;
    private View idSortView;

    @UiThread
    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        // The base class binds its own fields before this class adds the fragment-specific ones.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIv'", Banner.class);
        target.realBanner = Utils.findRequiredViewAsType(source, R.id.real_banner, "field 'realBanner'", RelativeLayout.class);
        // The view is looked up once and used twice, to fill the idUpdate field and to receive the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.id_update, "field 'idUpdate' and method 'onViewClicked'");
        target.idUpdate = Utils.castView(view, R.id.id_update, "field 'idUpdate'", LinearLayout.class);
        idUpdateView = view;
        // DebouncingOnClickListener from ButterKnife filters rapid repeat clicks. All three
        // listeners call the same onViewClicked, so the fragment must tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_popular, "field 'idPopular' and method 'onViewClicked'");
        target.idPopular = Utils.castView(view, R.id.id_popular, "field 'idPopular'", LinearLayout.class);
        idPopularView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_sort, "field 'idSort' and method 'onViewClicked'");
        target.idSort = Utils.castView(view, R.id.id_sort, "field 'idSort'", LinearLayout.class);
        idSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.translucentActionBar = Utils.findRequiredViewAsType(source, R.id.translucent_action_bar, "field 'translucentActionBar'", TranslucentToolBar.class);
        target.translucentScrollView = Utils.findRequiredViewAsType(source, R.id.translucent_scroll_view, "field 'translucentScrollView'", TranslucentScrollView.class);
        target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        var target = this.target;
        // The target is nulled on the first call, so calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerIv = null;
        target.realBanner = null;
        target.idUpdate = null;
        target.idPopular = null;
        target.idSort = null;
        target.translucentActionBar = null;
        target.translucentScrollView = null;
        target.recyclerHome = null;

        // Each listener captures the target fragment, so removing it stops these views from
        // holding the fragment after unbinding.
        idUpdateView.setOnClickListener(null);
        idUpdateView = null;
        idPopularView.setOnClickListener(null);
        idPopularView = null;
        idSortView.setOnClickListener(null);
        idSortView = null;

        // Inherited bindings are cleared last, which mirrors the order used by the constructor.
        super.unbind();
    }
}
