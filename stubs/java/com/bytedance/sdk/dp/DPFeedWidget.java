// Stand-in for a widget the ByteDance content SDK creates: its fragment marks the feed's place.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPFeedWidget implements IDPWidget {
    private final FeedFragment fragment;

    public DPFeedWidget(String text, Object params) {
        this.fragment = FeedFragment.newInstance(text);
        this.fragment.params = params;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** A centered text saying which feed belongs here. */
    public static class FeedFragment extends Fragment {
        private static final String ARG_TEXT = "text";
        /** The params the widget was made from; the SDK calls their listeners. */
        public Object params;

        static FeedFragment newInstance(String text) {
            FeedFragment fragment = new FeedFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TEXT, text);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(requireContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setText(requireArguments().getString(ARG_TEXT));
            return textView;
        }
    }
}
