/*
 * Wraps Glide loads into an ImageView. Each method builds a Drawable request bound to the given
 * context, sets the URL, adds options where needed and a cross-fade, then starts the load with
 * into. loadVideoCover adds a fixed placeholder through placeholderOptions, and loadImage applies
 * no options.
 */
package com.pelvivel.lw.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.beilei.R;

public class ImageLoader {

    /**
     * Applies the caller's options as given, so placeholder and any transforms come entirely from
     * the caller.
     */
    public static void loadImageWithOptions(Context context, String url, RequestOptions options, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide
                .with(context)
                .asDrawable();
        builder.load(url);
        builder.apply(options);
        builder.transition(new DrawableTransitionOptions().crossFade());
        builder.into(imageView);
    }

    public static void loadVideoCover(Context context, String url, ImageView imageView){
        RequestBuilder<Drawable> builder = Glide
                .with(context)
                .asDrawable();
        builder.load(url);
        builder.apply(placeholderOptions(R.drawable.shape_video_default));
        // The fade lasts 300 ms, while the plain crossFade() in the other two methods uses Glide's
        // default duration.
        builder.transition(new DrawableTransitionOptions().crossFade(300));
        builder.into(imageView);
    }

    /**
     * 图片加载
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> builder = Glide
                .with(context)
                .asDrawable();
        builder.load(url);
        // No RequestOptions are applied, so the view shows no placeholder while loading.
        builder.transition(new DrawableTransitionOptions().crossFade());
        builder.into(imageView);
    }


    /**
     * 图片占位图
     */
    public static RequestOptions placeholderOptions(int id) {
        // Sets only the drawable resource shown while the load runs.
        return new RequestOptions().placeholder(id);
    }

}
