package com.sollavex.compareprice;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** An item page: a price search for the item under "params", shown in a WebView. */
public class Tab1Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webpage, container, false);
        WebView webView = view.findViewById(R.id.webview02);
        // Keeps the search's links and redirects inside the page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.google.com/search?tbm=shop&q="
                + Uri.encode(getArguments().getString("params")));
        return view;
    }
}
