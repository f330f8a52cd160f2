package cn.com.jalmevan.widget.photos;

import android.os.Parcelable;

/**
 * A photo that the photo viewer can show.
 */
public interface Photos extends Parcelable {
}
