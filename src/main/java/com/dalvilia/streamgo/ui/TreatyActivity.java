/*
 * Displays an agreement page. It sets a title, then reads treaty.txt from the app assets, renders
 * it as HTML and shows it in a text view.
 */
package com.dalvilia.streamgo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.dalvilia.streamgo.R;
import com.dalvilia.streamgo.api.FileUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TreatyActivity extends Activity {
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treaty);

        Bundle bundle = getIntent().getExtras();
        String title = this.getResources().getString(R.string.treaty_name);
        // The default title is replaced by the "title" entry whenever the intent carries any
        // extras at all.
        if (bundle != null) {
            title = bundle.getString("title");
        }

        TextView titleText = this.findViewById(R.id.tv_treaty_title);
        titleText.setText(title);

        try {
            InputStream is = FileUtil.getAssets().open("treaty.txt");

            InputStreamReader streamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(streamReader);
            String line;

            StringBuilder builder = new StringBuilder();
            // readLine drops line terminators and nothing is added between lines, so the file is
            // joined into one string; visible line breaks must come from HTML tags in the file.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            reader.close();
            streamReader.close();
            is.close();
            String text = builder.toString();

            TextView contentText = this.findViewById(R.id.tv_treaty);
            Spanned spanned = Html.fromHtml(text);
            contentText.setText(spanned);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
