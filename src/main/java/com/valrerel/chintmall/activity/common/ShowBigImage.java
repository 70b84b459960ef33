/*
 * Reads two extras and keeps no state of its own: the index becomes the caption text, and the
 * imgPath URL is loaded by Picasso into the one image view, which also acts as the close button.
 */
package com.valrerel.chintmall.activity.common;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valrerel.chintmall.R;
import com.valrerel.chintmall.base.BaseActivity;

/**
 * Shows the picture at the "imgPath" URL full screen, with its number ("index") on top. A tap
 * closes it.
 */
public class ShowBigImage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        // Without an index extra, the caption set next shows 1.
        ImageView image = (ImageView) findViewById(R.id.image);
        ((TextView) findViewById(R.id.txtIndex)).setText(String.valueOf(getIntent().getIntExtra("index", 1)));
        // The default product icon shows while the picture loads and remains if the load fails.
        Picasso.with(mContext)
                .load(getIntent().getStringExtra("imgPath"))
                .placeholder(R.drawable.product_default_icon)
                .error(R.drawable.product_default_icon)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
