// Stand-in for the ImageSelector gallery picker library (not served by the registries): start()
// opens ImageSelectorActivity, which lists the pictures on the device, the ones already selected
// ticked, and returns the picked file paths under SELECT_RESULT.
package org.beahugs.imagepicker.utils;

import android.app.Activity;
import android.content.Intent;

import org.beahugs.imagepicker.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder collects a maximum count, single mode and preselected paths, and start() passes them as
 * extras to ImageSelectorActivity; in this stub useCamera, setCrop and canPreview ignore their
 * arguments.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String SELECTED = "selected";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int maxSelectCount = 9;
        private boolean single;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder useCamera(boolean useCamera) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            return this;
        }

        public Builder canPreview(boolean canPreview) {
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public Builder setSelected(List<String> selected) {
            this.selected = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(MAX_SELECT_COUNT, single ? 1 : maxSelectCount);
            intent.putStringArrayListExtra(SELECTED, selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
