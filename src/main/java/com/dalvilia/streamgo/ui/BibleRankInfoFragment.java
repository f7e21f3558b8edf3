/*
 * Shows a bundled HTML page about rankings: the layout is inflated and its WebView is pointed at a
 * page in the app's assets folder.
 */
package com.dalvilia.streamgo.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvilia.streamgo.R;

public class BibleRankInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_rank_info, container,false);
        WebView webView = (WebView) view.findViewById(R.id.wvBible);
        webView.loadUrl("file:///android_asset/score_bible/rank_info.html");
        return view;
    }
}
