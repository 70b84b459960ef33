/*
 * Sets a fixed title, copies the description extra into one text view, and finishes when the back
 * view is tapped.
 */
package com.valrerel.chintmall.activity.electric;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;

/**
 * Desc:电工简介, the text passed in the "description" extra.
 */
public class DescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing description extra leaves the text view empty, since TextView shows null as no
        // text.
        setContentView(R.layout.activity_description);
        ((TextView) findViewById(R.id.title)).setText("电工简介");
        ((TextView) findViewById(R.id.txtDescription)).setText(getIntent().getStringExtra("description"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
