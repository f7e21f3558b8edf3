/*
 * Fills its screen with a WebView that shows a bundled HTML page each time the view is created;
 * the fragment keeps no state.
 */
package com.dalvilia.streamgo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvilia.streamgo.R;

/*******************************************
 * 积分用途
 *
 */
public class ScoreUsageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View screen = inflater.inflate(R.layout.fragment_use_score, container, false);

        WebView tutorialView = (WebView) screen.findViewById(R.id.wvBible);
        tutorialView.loadUrl("file:///android_asset/score_bible/use_score.html");

        return screen;
    }
}
