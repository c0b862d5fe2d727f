// Stand-in for the content SDK's draw (short video feed) widget: a plain fragment with a close control.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

public class DPDrawFragment extends Fragment {
    private DPWidgetDrawParams params;

    static DPDrawFragment of(DPWidgetDrawParams params) {
        DPDrawFragment fragment = new DPDrawFragment();
        fragment.params = params;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        TextView video = new TextView(requireContext());
        video.setText("Video");
        video.setGravity(Gravity.CENTER);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1));
        // The close control: shown as "×" unless hidden; a tap goes to the app's hideClose listener.
        TextView close = new TextView(requireContext());
        close.setText(params.hideClose ? "" : "×");
        close.setGravity(Gravity.CENTER);
        close.setContentDescription("Close");
        close.setOnClickListener(params.closeListener);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(120, 120, Gravity.TOP | Gravity.START);
        lp.topMargin = params.titleTopMargin;
        root.addView(close, lp);
        return root;
    }
}
