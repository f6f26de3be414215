package com.calmetia.fastvpn.Home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.InputStream;

public class HomeActivity extends FragmentActivity {
    private static final String TAG = "HomeActivity";

    /**
     * Decodes an image from the app's assets, or returns null (and logs why) when it can't be read.
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Log.e(TAG, "getImageFromAssetsFile: " + fileName + ": " + e);
            return null;
        }
    }
}
