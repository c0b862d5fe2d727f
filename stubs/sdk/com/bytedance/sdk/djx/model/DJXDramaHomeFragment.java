// Stand-in for the drama SDK's drama home: a plain fragment with one drama of its own data.
package com.bytedance.sdk.djx.model;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.djx.IDJXCustomView;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import java.util.HashMap;
import java.util.List;

public class DJXDramaHomeFragment extends Fragment {
    private final DJXDrama drama = new DJXDrama(1001L, "Drama", 6);
    private DJXDramaDetailConfig config;
    private FrameLayout root;
    private int unlocked;

    public static DJXDramaHomeFragment of(DJXDramaDetailConfig config) {
        DJXDramaHomeFragment fragment = new DJXDramaHomeFragment();
        fragment.config = config;
        fragment.unlocked = Math.min(config.freeSet, fragment.drama.total - 1);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(requireContext());
        showHome();
        return root;
    }

    private TextView text(String text) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    private String episode(int index) {
        return "Episode " + index + (index > unlocked ? " (locked)" : "");
    }

    private void show(LinearLayout page) {
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(page);
        root.removeAllViews();
        root.addView(scroll);
    }

    /** The drama and its episodes; a locked episode runs the unlock flow, an open one the detail. */
    private void showHome() {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(text(drama.title));
        for (int i = 1; i <= drama.total; i++) {
            int index = i;
            TextView row = text(episode(index));
            row.setOnClickListener(v -> {
                if (index > unlocked) unlock();
                else showDetail();
            });
            page.addView(row);
        }
        show(page);
    }

    private void unlock() {
        IDJXDramaUnlockListener listener = config.unlockListener;
        listener.unlockFlowStart(drama, info -> listener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String adId) {
            }

            @Override
            public void onRewardVerify(com.bytedance.sdk.djx.DJXRewardAdResult result) {
                if (result.verified) {
                    unlocked = Math.min(drama.total, unlocked + Math.max(1, info.lockSet));
                    if (config.adListener != null) config.adListener.onRewardVerify(new HashMap<>());
                }
                listener.unlockFlowEnd(drama, result.verified ? null
                        : IDJXDramaUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, null);
                if (isAdded()) showHome();
            }
        }), null);
    }

    /** The episodes with the provider's draw view at the provider's positions, bound once laid out. */
    private void showDetail() {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView back = text("Back");
        page.addView(back);
        if (!config.hideTopInfo) page.addView(text(drama.title));
        IDJXCustomView adView = config.adCustomProvider == null ? null : config.adCustomProvider.getDetailAdDrawView();
        List<Integer> positions = adView == null ? null : config.adCustomProvider.getDetailDrawAdPositions();
        for (int position = 0, index = 1; index <= drama.total; position++) {
            if (positions != null && positions.contains(position)) {
                FrameLayout slot = new FrameLayout(requireContext());
                int adPosition = position;
                new Handler(Looper.getMainLooper()).post(() -> {
                    adView.createHolder(adPosition, 0);
                    View view = adView.bindHolder(adPosition, 0);
                    if (view != null) slot.addView(view);
                });
                page.addView(slot);
            } else {
                page.addView(text(episode(index++)));
            }
        }
        if (!config.hideBottomInfo) page.addView(text(drama.total + " episodes"));
        back.setOnClickListener(v -> {
            if (adView != null) adView.onDestroy();
            if (config.listener != null) config.listener.onDJXClose();
            showHome();
        });
        show(page);
    }
}
