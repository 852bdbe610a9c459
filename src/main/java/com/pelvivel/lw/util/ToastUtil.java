/*
 * Shows custom-layout toasts centred on screen. showIconToast and showSuccessToast inflate their
 * layouts with the application instance. showSuccessToastInActivity uses a caller-given Activity
 * and skips a null or finishing one. Each method sets its text into toast_text and catches
 * WindowManager.BadTokenException, so a failed show is only logged.
 */
package com.pelvivel.lw.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvivel.beilei.R;
import com.pelvivel.lw.LwVideoApp;

public class ToastUtil {//自定义toast

    /**
     * @param res 提示图片的资源id
     */
    public static void showIconToast(String text, int res) {
        try {
            // Built on the application instance, so this method needs no Activity.
            Toast toast = new Toast(LwVideoApp.getInstance());
            View view = LayoutInflater.from(LwVideoApp.getInstance()).inflate(R.layout.dialog_complains_success, null);
            TextView toastText = view.findViewById(R.id.toast_text);
            toastText.setText(text);
            ImageView toastImg = view.findViewById(R.id.toast_img);
            // The image is shown only for a positive resource id; 0 or a negative value hides it
            // and leaves a text-only toast.
            if (res>0) {
                toastImg.setVisibility(View.VISIBLE);
                toastImg.setImageResource(res);
            }else {
                toastImg.setVisibility(View.GONE);
            }

            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布成功的提示
     */
    public static void showSuccessToast(String text) {
        // Null or empty text returns before any view is inflated, so no blank toast appears.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            Toast toast = new Toast(LwVideoApp.getInstance());
            View view = LayoutInflater.from(LwVideoApp.getInstance()).inflate(R.layout.publish_success_tip, null);
            TextView toastText = view.findViewById(R.id.toast_text);
            toastText.setText(text);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布成功的提示
     */
    public static void showSuccessToastInActivity(Activity activity, String text) {
        // A null or finishing Activity gets no toast, so nothing is attached to an Activity that
        // is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            // The Activity serves as both the toast context and the inflater context, unlike the
            // other two methods, which use the application instance.
            Toast toast = new Toast(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.publish_success_tip, null);
            TextView toastText = view.findViewById(R.id.toast_text);
            toastText.setText(text);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
